/*
 * Stand-in for the data-binding runtime (com.android.databinding:library): the base of the
 * binding classes.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
    }
}
