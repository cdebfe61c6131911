/*
 * Looks up the single-quote screen's views once, by id, in the inflated root, and sends the clicks
 * of its five buttons to one QuotesActivity.ClickListner. The framed area holding the background
 * image and quote text is the part the tests render and compare against the saved and shared
 * pictures.
 */
package com.alnonex.funnyquotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.main.QuotesActivity;

/**
 * Binding of layout/activity_quote.
 */
public class ActivityQuoteBinding extends ViewDataBinding {

    public final LinearLayout lay;
    public final LinearLayout header;
    public final TextView ivBack;
    /**
     * Whatever this frame draws, its image and quote text included, is what the tests expect to
     * find in a saved or shared picture.
     */
    public final FrameLayout saveView;
    public final ImageView ivQuoteBack;
    public final TextView tvQuotes;
    public final TextView ivPrevious;
    public final TextView ivNext;
    public final TextView ivSave;
    public final TextView ivShare;
    public final LinearLayout adLayout;

    public ActivityQuoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        lay = root.findViewById(R.id.lay);
        header = root.findViewById(R.id.header);
        ivBack = root.findViewById(R.id.ivBack);
        saveView = root.findViewById(R.id.saveView);
        ivQuoteBack = root.findViewById(R.id.ivQuoteBack);
        tvQuotes = root.findViewById(R.id.tvQuotes);
        ivPrevious = root.findViewById(R.id.ivPrevious);
        ivNext = root.findViewById(R.id.ivNext);
        ivSave = root.findViewById(R.id.ivSave);
        ivShare = root.findViewById(R.id.ivShare);
        adLayout = root.findViewById(R.id.adLayout);
    }

    /** Sends the clicks of the back, paging, save and share buttons to the handler. */
    public void setHandler(final QuotesActivity.ClickListner handler) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onClick(v);
            }
        };
        // One listener serves all five buttons, and the handler must branch on the view it
        // receives. A button added to the layout gets no clicks until it is also put in this
        // array.
        for (View button : new View[]{ivBack, ivPrevious, ivNext, ivSave, ivShare}) {
            button.setOnClickListener(listener);
        }
    }
}
