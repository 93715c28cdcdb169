/*
 * Abstract binding base that holds an Integer count for subclasses; TintBinding implements
 * setCount to store it and schedule the tint update.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
    protected Integer count;

    protected CountBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setCount(Integer count);
}
