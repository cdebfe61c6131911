/*
 * Shared base for the app's screens. On creation it hides the system bars, keeps a reference to
 * the application object, and fills the application's shared quote list from the text.txt asset
 * when that list is still empty. Subclasses call adViewToLayout from onResume to place a banner,
 * either at once if the application reports one loaded or after a request callback succeeds.
 * Immersive mode is reapplied on every resume and whenever the system bars reappear.
 */
package com.alnonex.funnyquotes.main;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alnonex.funnyquotes.application.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BaseActivity extends AppCompatActivity {

    Activity activity;
    Application app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hideNavigation();
        super.onCreate(savedInstanceState);
        // Subclasses use activity as the Context for bindings and intents, so it must be set
        // before their own onCreate code runs.
        activity=this;
        app=(Application)getApplication();

        // The quote list lives on the application object and outlives single activities, so this
        // check stops each new screen from appending a second copy of every line.
        if (app.quotes.isEmpty())
        getquotes();

    }

    /**
     * Adds each line of the asset, blank ones included, as one quote in file order, and
     * try-with-resources closes both reader and stream. On IOException the list keeps whatever
     * lines were read before the failure.
     */
    void getquotes(){
        try (InputStream is = getAssets().open("text.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line = reader.readLine();
            while(line != null) {
                app.quotes.add(line);
                Log.e("StackOverflow","lines : " + line);
                line = reader.readLine();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If no ad is ready, the request callback adds it only when loading succeeded, and on failure
     * the layout stays empty. The layout is final so the anonymous callback can capture it.
     */
    public void adViewToLayout(final LinearLayout layout){
        if (app.isAdLoaded()){
            app.loadAd(layout);
        } else {
            app.requestAd(new Application.AdsCallBack() {
                @Override
                public void checkAdLoaded(boolean isLoaded) {
                   if (isLoaded)
                        app.loadAd(layout);
                }
            });
        }
    }

    /**
     * Only runs on API 19 and up, where IMMERSIVE_STICKY exists, so older devices keep their bars
     * visible.
     */
    private void hideNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView=getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // When the fullscreen flag has been cleared, for example after the user swipes
                    // the bars in, the same flag set is restored so the bars hide again.
                    if ((visibility  & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
            });
        }
    }


    /**
     * Reapplies the flags because leaving and returning to the screen can bring the system bars
     * back.
     */
    protected void onResume() {
        super.onResume();
        hideNavigation();
    }
}
