/*
 * Stand-in for the data-binding runtime (com.android.databinding:library), which no registry
 * serves: just what this app calls, going through the app's own DataBinderMapperImpl.
 */
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    /** Sets the layout as the activity's content and binds its root view. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) mapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }

    /** Binds a view inflated from a binding layout, found by its root tag. */
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        int layoutId = mapper.getLayoutId(tag instanceof String ? (String) tag : null);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper.getDataBinder(null, root, layoutId);
    }
}
