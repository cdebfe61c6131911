/*
 * Looks up the home screen's two buttons and its ad container once, by id, in the inflated root.
 * setHandler sends clicks from both buttons to one MainActivity.ClickListner. The tests show play
 * opening the quote list and more-apps opening a store page.
 */
package com.alnonex.funnyquotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.main.MainActivity;

/**
 * Binding of layout/activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final TextView ivPlay;
    public final TextView ivMoreApps;
    public final LinearLayout adLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivPlay = root.findViewById(R.id.ivPlay);
        ivMoreApps = root.findViewById(R.id.ivMoreApps);
        adLayout = root.findViewById(R.id.adLayout);
    }

    /** Sends the clicks of the home buttons to the handler. */
    public void setHandler(final MainActivity.ClickListner handler) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onClick(v);
            }
        };
        // Both buttons share one listener object, so the handler receives the clicked view and
        // must tell the buttons apart by it.
        ivPlay.setOnClickListener(listener);
        ivMoreApps.setOnClickListener(listener);
    }
}
