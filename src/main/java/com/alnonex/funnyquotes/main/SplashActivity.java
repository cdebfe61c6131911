/*
 * Splash screen that shows its layout and, after 2.5 seconds, opens MainActivity. It then finishes
 * itself so that back does not return to it. The delay is posted from onCreate and removed in
 * onDestroy.
 */
package com.alnonex.funnyquotes.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {

    //initialization
    private ActivitySplashBinding splashBinding;
    /**
     * Created on the main thread, so the posted runnable runs on the UI thread.
     */
    private Handler handler=new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashBinding= DataBindingUtil.setContentView(activity,R.layout.activity_splash);
        // runnable is a field initialised when the object is built, so it already exists when this
        // post runs.
        handler.postDelayed(runnable,2500);


    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends cancels the move to the home screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    //move next screen after delay
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(activity,MainActivity.class));
            finish();
        }
    };
}
