/*
 * Abstract binding base holding a title and a subtitle String that subclasses set through the two
 * abstract setters; the constructor only forwards the shared arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    protected String title;

    protected String subtitle;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
