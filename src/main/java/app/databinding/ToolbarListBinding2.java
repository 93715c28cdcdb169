/*
 * Abstract binding that keeps the logo, title, list and toolbar of a toolbar-with-list layout as
 * public final fields and declares setters for empty and loading. AppBarContentBinding extends it
 * and reads these views in its executeBindings; the app bar passed to the constructor is not kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    public final android.widget.ImageView logoImage;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final MaterialToolbar toolbar;

    protected ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, android.widget.ImageView logoImage
            , android.widget.TextView titleText, androidx.recyclerview.widget.RecyclerView itemList
            , com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.logoImage = logoImage;
        this.titleText = titleText;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    public abstract void setEmpty(boolean empty);

    public abstract void setLoading(boolean loading);

    /**
     * Written by the subclass setters and read by the subclass's executeBindings to choose which
     * views show.
     */
    protected boolean empty;
    protected boolean loading;
}
