/*
 * Abstract data binding base that holds an ObservableText item for subclasses; each concrete
 * binding supplies setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.ObservableText;

public abstract class InputBinding extends ViewDataBinding {

    protected ObservableText item;

    protected InputBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ObservableText item);
}
