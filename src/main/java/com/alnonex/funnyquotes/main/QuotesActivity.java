/*
 * Shows one quote over a background image, starting at the position passed as the "pos" extra, or
 * 0 when it is missing. Next and previous move pos within the bounds of the application's quote
 * list and reload both the text and an asset image chosen by pos modulo 10. Save and share first
 * request storage permission through PermissionWrapper. Once permission is granted, the saveView
 * area is rendered to a bitmap and handed to Constants for saving or sharing. A banner is added on
 * every resume.
 */
package com.alnonex.funnyquotes.main;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.databinding.ActivityQuoteBinding;
import com.alnonex.funnyquotes.util.Constants;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class QuotesActivity extends BaseActivity {

    //initialization
    private ActivityQuoteBinding quoteBinding;
    private int sdk= Build.VERSION.SDK_INT;
    /**
     * File names listed under assets/img; stays null if listing fails.
     */
    private String[] quoteBack;
    private int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quoteBinding= DataBindingUtil.setContentView(activity,R.layout.activity_quote);
        quoteBinding.setHandler(new ClickListner());

        int[] colors = {Color.parseColor("#000033"), Color.parseColor("#082840")};
        int[] selectedColors = {Color.parseColor("#ed605e"), Color.parseColor("#e07b8e"), Color.parseColor("#fb52b4")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        GradientDrawable selectedColor = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,selectedColors);

        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            quoteBinding.lay.setBackgroundDrawable(gradientDrawable);
            quoteBinding.header.setBackgroundDrawable(selectedColor);
        } else {
            quoteBinding.lay.setBackground(gradientDrawable);
            quoteBinding.header.setBackground(selectedColor);
        }

        // pos indexes app.quotes directly; for example 12 shows the 13th line of text.txt over
        // image quoteBack[2].
        pos=getIntent().getIntExtra("pos",0);
        try {
            quoteBack=getAssets().list("img");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // pos % 10 cycles through the first ten names, so quote 23 reuses quoteBack[3]; this
        // relies on the img folder holding at least ten files.
        Picasso.get().load("file:///android_asset/img/"+quoteBack[pos%10]).into(quoteBinding.ivQuoteBack);
        quoteBinding.tvQuotes.setText(app.quotes.get(pos));

    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(quoteBinding.adLayout);
    }

    /**
     * v is final so the grant callback can tell which button asked. The bitmap is built from
     * saveView at grant time, so it matches what is on screen then. A denial does nothing.
     */
    private void onAskPermissionGallery(final View v){
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        switch (v.getId()){
                            case R.id.ivSave:
                                Constants.saveBitmapToGallery(activity,Constants.createBitmapFromView(quoteBinding.saveView));
                                break;
                            case R.id.ivShare:
                                Constants.shareBitmap(activity,Constants.createBitmapFromView(quoteBinding.saveView),null,"Choose App");
                                break;
                        }
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }

    public class ClickListner {
        public void onClick(View v) {
            switch (v.getId()) {

                //back to list activity
                case R.id.ivBack:
                    onBackPressed();
                    break;

                //next quote
                case R.id.ivNext:
                    // pos is only incremented below the last index, so on the last quote the same
                    // text is shown again; with 50 quotes pos stops at 49.
                    quoteBinding.tvQuotes.setText(app.quotes.get(pos<app.quotes.size()-1?++pos:pos));
                    // Uses the already updated pos, so text and image stay paired.
                    Picasso.get().load("file:///android_asset/img/"+quoteBack[pos%10]).into(quoteBinding.ivQuoteBack);
                    break;

                //previous quote
                case R.id.ivPrevious:
                    // pos is only decremented above 0, so it stops at the first quote.
                    quoteBinding.tvQuotes.setText(app.quotes.get(pos>0?--pos:pos));
                    Picasso.get().load("file:///android_asset/img/"+quoteBack[pos%10]).into(quoteBinding.ivQuoteBack);
                    break;

                //save or share the quote image
                case R.id.ivSave:
                case R.id.ivShare:
                    onAskPermissionGallery(v);
                    break;
            }
        }
    }
}
