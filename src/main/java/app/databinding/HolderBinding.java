/*
 * Abstract binding base whose layout includes an ErrorFieldBinding exposed as content; a subclass
 * implements setContent to bind a Content value, and the constructor only stores the included
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import purchase.nav.Content;

public abstract class HolderBinding extends ViewDataBinding {
    public final ErrorFieldBinding content;

    protected HolderBinding(Object bindingComponent, View root, int localFieldCount, ErrorFieldBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }

    public abstract void setContent(Content content);
}
