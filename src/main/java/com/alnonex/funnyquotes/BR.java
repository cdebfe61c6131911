/*
 * Bindable property ids; each value indexes its name in DataBinderMapperImpl's table.
 */
package com.alnonex.funnyquotes;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

}
