/*
 * Home screen that binds its layout to a click handler. The handler opens the quote list or the
 * more-apps page, and a banner is put into the ad layout each time the screen resumes.
 */
package com.alnonex.funnyquotes.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.databinding.ActivityMainBinding;
import com.alnonex.funnyquotes.util.Constants;

public class MainActivity extends BaseActivity {

   private ActivityMainBinding mainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned in BaseActivity.onCreate, so super must run before this line.
        mainBinding= DataBindingUtil.setContentView(activity,R.layout.activity_main);
        mainBinding.setHandler(new ClickListner());
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(mainBinding.adLayout);
    }

    /**
     * Set as the binding's handler; the layout routes clicks here by view id, and ids not listed
     * are ignored.
     */
    public class ClickListner {
        public void onClick(View v) {
            switch (v.getId()) {

                //start activity for display quote list
                case R.id.ivPlay:
                    startActivity(new Intent(activity,DisplayQuoteActivity.class));
                    break;

                //show more apps
                case R.id.ivMoreApps:
                    Constants.showMoreApps(activity);
                    break;
            }
        }
    }
}
