/*
 * Lists all loaded quotes and opens the tapped one. Tapping a row stores its position and asks the
 * application to show an interstitial. Because onCreate registered this activity as the ad-close
 * callback, onAdClose then launches QuotesActivity with the stored position as "pos". The screen
 * also paints gradient backgrounds and places a banner on each resume.
 */
package com.alnonex.funnyquotes.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.adapter.QuoteAdapter;
import com.alnonex.funnyquotes.databinding.ActivityDisplayBinding;
import com.alnonex.funnyquotes.listner.onFullAdClick;

public class DisplayQuoteActivity extends BaseActivity implements onFullAdClick {

    //initialization
    private ActivityDisplayBinding displayBinding;
    private int sdk = Build.VERSION.SDK_INT;
    private QuoteAdapter quoteAdapter;
    /**
     * Position of the last tapped row, read in onAdClose, so a second tap before the ad closes
     * replaces the first.
     */
    private int clickPos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayBinding = DataBindingUtil.setContentView(activity, R.layout.activity_display);
        displayBinding.setHandler(new ClickListner());

        int[] colors = {Color.parseColor("#000033"), Color.parseColor("#082840")};
        int[] selectedColors = {Color.parseColor("#ed605e"), Color.parseColor("#e07b8e"), Color.parseColor("#fb52b4")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        GradientDrawable selectedColor = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,selectedColors);

        // setBackground needs API 16, so older versions fall back to the deprecated
        // setBackgroundDrawable.
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            displayBinding.lay.setBackgroundDrawable(gradientDrawable);
            displayBinding.header.setBackgroundDrawable(selectedColor);
        } else {
            displayBinding.lay.setBackground(gradientDrawable);
            displayBinding.header.setBackground(selectedColor);
        }

        // Registered before the list exists, since a row tap relies on this callback to open the
        // quote.
        app.setAdCloseCallback(this);
        initView();
    }

    void initView(){
        // The adapter receives the application's own list, so its positions match the indexes
        // QuotesActivity reads.
        quoteAdapter=new QuoteAdapter(activity, app.quotes, new QuoteAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                clickPos=position;
                app.loadInterstitial();
            }
        });
        displayBinding.rvQuotes.setAdapter(quoteAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a quote, so the banner request is
        // repeated each time.
        adViewToLayout(displayBinding.adLayout);
    }

    public class ClickListner {
        public void onClick(View v) {
            switch (v.getId()) {

                //back to home
                case R.id.ivBack:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onAdClose() {
        startActivity(new Intent(activity,QuotesActivity.class).putExtra("pos",clickPos));
    }
}
