/*
 * Abstract binding base that holds a container and two text views as public final fields. It also
 * keeps a title string and a StatusModel as protected fields, which the abstract setters'
 * implementations can use.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.StatusModel;

public abstract class TextStatusBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected String title;
    protected StatusModel statusModel;

    protected TextStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , TextView primaryText
            , TextView secondaryText
    ) {
        // The references are stored as passed, and the local field count sizes ViewDataBinding's
        // table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setTitle(String title);

    public abstract void setStatusModel(StatusModel statusModel);

}
