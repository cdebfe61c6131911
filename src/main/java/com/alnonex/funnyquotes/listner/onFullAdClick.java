/*
 * Single-method callback passed to the application's setAdCloseCallback; DisplayQuoteActivity
 * implements it to open the chosen quote.
 */
package com.alnonex.funnyquotes.listner;

public interface onFullAdClick {

    void onAdClose();

}
