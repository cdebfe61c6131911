/*
 * Application-wide holder for the shared quote list, a temporary Bitmap and the AdMob ads.
 * onCreate reads the ad ids from string resources, initialises the SDK, starts loading one banner
 * AdView and loads an interstitial. Screens move that banner into their own layout through loadAd.
 * loadInterstitial shows the interstitial on alternating calls, using a flag kept in
 * SharedPreferences. Whenever the interstitial closes or is not ready, the onFullAdClick callback
 * fires so the caller can carry on. Banner load results reach the AdsCallBack passed to requestAd.
 */
package com.alnonex.funnyquotes.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.listner.onFullAdClick;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Application extends android.app.Application {

    /**
     * Holds the last banner outcome: true after onAdLoaded, false after onAdFailedToLoad.
     * isAdLoaded reads it.
     */
    private boolean adLoaded;
    InterstitialAd interstitialAd;
    AdView adView;

    private String admobappid;
    private String admobbannerid;
    private String fullAdid;
    String deviceID="";
    /**
     * Mutable list shared by any code that holds the Application instance.
     */
    public List<String> quotes=new ArrayList<>();

    AdsCallBack adsCallBackListner;

    /**
     * Single-slot holder: a later set replaces the earlier Bitmap, and get returns null until
     * something is set.
     */
    public void setTempBitmap(Bitmap tempBitmap) {
        this.tempBitmap = tempBitmap;
    }

    public Bitmap getTempBitmap() {
        return tempBitmap;
    }

    Bitmap tempBitmap;

    @Override
    public void onCreate() {
        // The ad ids come from string resources, which can already be read before super.onCreate
        // runs.
        admobappid=getString(R.string.admobAppId);
        admobbannerid=getString(R.string.bannerAds);
        fullAdid=getString(R.string.fullAds);

        super.onCreate();

            //initialize AdmobSDK
            MobileAds.initialize(this, admobappid);

            // One banner view serves the whole process; loadAd moves it between layouts rather
            // than creating a new one per screen.
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(admobbannerid);

            //Create BannerAd
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Both load outcomes are recorded in adLoaded and passed to the callback
                    // registered through requestAd, if there is one.
                    adLoaded = false;
                    if (adsCallBackListner != null) {
                        adsCallBackListner.checkAdLoaded(false);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                    if (adsCallBackListner != null) {
                        adsCallBackListner.checkAdLoaded(true);
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });

            //Create InterstitialAd
            requestForAdMobInterstitial(fullAdid);
    }

    onFullAdClick onFullAdClickListner;
    public void setAdCloseCallback( onFullAdClick clickListner){
        onFullAdClickListner = clickListner;
    }

    /**
     * Builds a fresh InterstitialAd on each call and starts loading it. The listener drops the
     * reference on failure or close, which lets loadInterstitial see that no ad is ready and
     * request another.
     */
    private void requestForAdMobInterstitial( String fullAdid) {

        try {
            this.fullAdid=fullAdid;
            //Create InterstitialAd
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId( fullAdid);

            //Create AdMobInterstitialAd
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    interstitialAd = null;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing clears the old ad, lets the caller continue through onAdClose, then
                    // starts preloading the next interstitial.
                    interstitialAd = null;

                    if (onFullAdClickListner != null) {
                        onFullAdClickListner.onAdClose();
                    }
                    requestForAdMobInterstitial(Application.this.fullAdid);
                }
            });
        }catch (Exception e){
                e.printStackTrace();
        }

    }

    /**
     * Toggles the alternate-show rule in loadInterstitial.
     */
    public void savePrefernce(boolean showAds) {
        // commit writes synchronously, so the next getPrefernce call sees the new value.
        SharedPreferences.Editor editor = getSharedPreferences("DoodlePref", MODE_PRIVATE).edit();
        editor.putBoolean("showAds", showAds);
        editor.commit();
    }

    public boolean getPrefernce() {
        return getSharedPreferences("DoodlePref", MODE_PRIVATE).getBoolean("showAds", false);
    }

    public boolean loadInterstitial(){
        // Trace with the flag at its default false and an ad ready. The first call skips the ad,
        // fires onAdClose and sets the flag. The second call shows the ad and clears the flag;
        // onAdClose then comes from the ad's listener when it closes. Both calls return true.
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            // The interstitial is shown only on every other call
            if (getPrefernce()) {
                savePrefernce(false);
                interstitialAd.show();

            } else {
                if(onFullAdClickListner != null) {
                    onFullAdClickListner.onAdClose();
                }
                savePrefernce(true);
            }

            return true;
        } else {
            // With no ready ad, a new load starts and onAdClose fires at once, so the caller never
            // waits; the method returns false.
            if (interstitialAd == null || !interstitialAd.isLoaded()) {
                requestForAdMobInterstitial( fullAdid);
                if (onFullAdClickListner != null) {
                    onFullAdClickListner.onAdClose();
                }
            }
        }
        return false;
    }


   /**
    * Hashes ANDROID_ID with MD5 and formats the 16 digest bytes as 32 uppercase hex characters.
    * For example, byte 0x0A becomes "a", is padded to "0a" and ends as "0A". Any exception gives
    * an empty string.
    */
   public static final String getTestDeviceId(Context context) {

        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String deviceIdEncoded = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(deviceId.getBytes());
            byte[] byteData = messageDigest.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0, count = byteData.length; i < count; ++i) {
                String tmp = Integer.toHexString(0xFF & byteData[i]);
                if (tmp.length() == 1) {
                    sb.append("0").append(tmp);
                } else {
                    sb.append(tmp);
                }
            }
            deviceIdEncoded = sb.toString().toUpperCase(Locale.getDefault());
        } catch (Exception e) {
            deviceIdEncoded = "";
        }

        return deviceIdEncoded;
    }

    public interface AdsCallBack {
        void checkAdLoaded(boolean loaded);
    }

    public void loadAd(LinearLayout layout) {

            // A View can have only one parent, so the banner leaves its previous layout first;
            // otherwise addView would throw IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            layout.addView(adView);

    }

    public void requestAd(AdsCallBack adsCallBackListner) {
        this.adsCallBackListner = adsCallBackListner;
        // A new load replaces the current banner content. Its result reaches the new callback
        // through the listener set in onCreate.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }
}
