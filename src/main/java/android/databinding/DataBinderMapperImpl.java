/*
 * Maps layout resource ids to generated binding classes for the app's five data-bound layouts.
 * getDataBinder first checks that the inflated root view carries the expected "layout/<name>_0"
 * tag, then builds the matching binding. getLayoutId turns such a tag back into the resource id.
 * convertBrIdToString turns a BR id into its name. Both lookup tables sit in static nested holder
 * classes, which Java initialises on first use.
 */
package android.databinding;

import android.view.View;

import com.alnonex.funnyquotes.databinding.ActivityDisplayBinding;
import com.alnonex.funnyquotes.databinding.ActivityMainBinding;
import com.alnonex.funnyquotes.databinding.ActivityQuoteBinding;
import com.alnonex.funnyquotes.databinding.ActivitySplashBinding;
import com.alnonex.funnyquotes.databinding.ItemQuotesBinding;

import java.util.HashMap;

class DataBinderMapperImpl extends DataBinderMapper {
    
  public DataBinderMapperImpl() {
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case follows one pattern. A missing tag throws a RuntimeException, a tag for another
    // layout throws an IllegalArgumentException, and a matching tag yields a new binding over the
    // view.
    switch(layoutId) {
      case  com.alnonex.funnyquotes.R.layout.activity_display: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_display_0".equals(tag)) {
          return new ActivityDisplayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
      }
      case  com.alnonex.funnyquotes.R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  com.alnonex.funnyquotes.R.layout.activity_quote: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_quote_0".equals(tag)) {
          return new ActivityQuoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quote is invalid. Received: " + tag);
      }
      case  com.alnonex.funnyquotes.R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  com.alnonex.funnyquotes.R.layout.item_quotes: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_quotes_0".equals(tag)) {
          return new ItemQuotesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quotes is invalid. Received: " + tag);
      }
    }
    // A layout id outside the five cases gives null instead of an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form of binding is handled for none of these layouts, so every id yields null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, which serves as the not-found value. For example,
    // "layout/item_quotes_0" returns R.layout.item_quotes.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The bounds check keeps out-of-range ids from throwing. With two names, id 1 gives "handler",
    // while 2 or -1 give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * Each name's array position must equal its BR constant, so _all stays at index 0 and handler
     * at index 1.
     */
    static final String[] sKeys = {"_all", "handler"};

  }

  private static class InnerLayoutIdLookup {
      /**
       * The map holds five tag-to-layout entries; the 6 is only the initial table capacity.
       */
      static final HashMap<String, Integer> sKeys = new HashMap<>(6);

      static {
          sKeys.put("layout/item_quotes_0", com.alnonex.funnyquotes.R.layout.item_quotes);
          sKeys.put("layout/activity_quote_0", com.alnonex.funnyquotes.R.layout.activity_quote);
          sKeys.put("layout/activity_main_0", com.alnonex.funnyquotes.R.layout.activity_main);
          sKeys.put("layout/activity_splash_0", com.alnonex.funnyquotes.R.layout.activity_splash);
          sKeys.put("layout/activity_display_0", com.alnonex.funnyquotes.R.layout.activity_display);
      }
  }
}
