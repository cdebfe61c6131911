/*
 * Looks up the quote-list screen's views once, by id, in the inflated root, and passes back-button
 * clicks to a DisplayQuoteActivity.ClickListner. Each field is only as good as the root given to
 * the constructor: an id missing from that layout leaves its field null. The tests show a back
 * click finishing the list screen.
 */
package com.alnonex.funnyquotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.main.DisplayQuoteActivity;

/**
 * Binding of layout/activity_display.
 */
public class ActivityDisplayBinding extends ViewDataBinding {

    public final LinearLayout lay;
    public final LinearLayout header;
    public final TextView ivBack;
    public final RecyclerView rvQuotes;
    public final LinearLayout adLayout;

    public ActivityDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        lay = root.findViewById(R.id.lay);
        header = root.findViewById(R.id.header);
        ivBack = root.findViewById(R.id.ivBack);
        rvQuotes = root.findViewById(R.id.rvQuotes);
        adLayout = root.findViewById(R.id.adLayout);
    }

    /** Sends the clicks of the back button to the handler. */
    public void setHandler(final DisplayQuoteActivity.ClickListner handler) {
        // The handler gets the clicked view unchanged. Calling setHandler again replaces the
        // earlier listener, because a view keeps only one click listener.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onClick(v);
            }
        });
    }
}
