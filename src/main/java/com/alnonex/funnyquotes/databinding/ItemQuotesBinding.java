/*
 * Looks up the views of one list tile by id: its container, background image and quote text. The
 * tests find the container set to a third of the screen width, with the position's quote and
 * background image.
 */
package com.alnonex.funnyquotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonex.funnyquotes.R;

/**
 * Binding of layout/item_quotes, one tile of the quote list.
 */
public class ItemQuotesBinding extends ViewDataBinding {

    public final RelativeLayout lay;
    public final ImageView ivQuoteBack;
    public final TextView tvQuote;

    public ItemQuotesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        lay = root.findViewById(R.id.lay);
        ivQuoteBack = root.findViewById(R.id.ivQuoteBack);
        tvQuote = root.findViewById(R.id.tvQuote);
    }
}
