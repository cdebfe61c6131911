/*
 * Feeds a RecyclerView with one card per quote string, each bound through ItemQuotesBinding. The
 * constructor lists the files under the "img" asset folder and reads a screen size once.
 * onBindViewHolder then sizes each row to a third of that size, loads one of the images with
 * Picasso scaled to the row, and sets the quote text. Taps travel from the holder to the
 * OnItemClick callback along with the adapter position.
 */
package com.alnonex.funnyquotes.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.databinding.ItemQuotesBinding;
import com.alnonex.funnyquotes.util.Constants;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> quotes;
    private Activity activity;
    private String[] quoteBack;
    OnItemClick onItemClickListner;
    private int[] size;

    public QuoteAdapter(Activity activity, List<String> quotes, OnItemClick onItemClick)
    {
        this.quotes=quotes;
        this.activity=activity;
        onItemClickListner=onItemClick;
        try {
            // On IOException, quoteBack stays null and only the stack trace is printed.
            quoteBack=this.activity.getAssets().list("img");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.size= Constants.getScreenSizeInPixels(this.activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.item_quotes,parent,false);
        return new ItemQuoteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemQuoteHolder quoteHolder=(ItemQuoteHolder)holder;

        RelativeLayout.LayoutParams relativeParams= (RelativeLayout.LayoutParams)quoteHolder.quotesBinding.lay.getLayoutParams();
        // Example: a first value of 1080 from getScreenSizeInPixels gives rows 360 wide; the
        // height keeps the value set in the layout.
        relativeParams.width=size[0]/3;
        // Images repeat every ten rows through position modulo 10, so rows 3, 13 and 23 all use
        // the fourth listed file. The resize uses the row's computed width and its layout height.
        Picasso.get().load("file:///android_asset/img/"+ quoteBack[position%10])
                .resize(relativeParams.width,relativeParams.height)
                .into(quoteHolder.quotesBinding.ivQuoteBack);
        quoteHolder.quotesBinding.lay.setLayoutParams(relativeParams);
        quoteHolder.quotesBinding.tvQuote.setText(quotes.get(position));

    }


    @Override
    public int getItemCount() {
        return quotes.size();
    }

    class ItemQuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemQuotesBinding quotesBinding;

        public ItemQuoteHolder(@NonNull View itemView) {
            super(itemView);
            // bind attaches the generated binding to the view inflated in onCreateViewHolder. That
            // view's root must carry the item_quotes tag that DataBinderMapperImpl checks.
            quotesBinding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(onItemClickListner != null){
                // The position is read at click time, so it reflects inserts or removals made
                // after the row was bound.
                onItemClickListner.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

}
