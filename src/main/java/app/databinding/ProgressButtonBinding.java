/*
 * Holds the views and included bindings passed in by a subclass constructor as public final fields
 * that stay fixed for the binding's life. The two models are kept as protected fields, visible to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navigation2.ContentModel;
import app.navigation2.HeaderModel;

/**
 * Base for a layout with five TextInputFieldBinding children, a frame container and a label. Subclasses bind
 * the header and content models. The local field count sets how many fields a subclass can
 * observe.
 */
public abstract class ProgressButtonBinding extends ViewDataBinding {

    public final TextInputFieldBinding headerBinding;
    public final TextInputFieldBinding titleBinding;
    public final TextInputFieldBinding bodyBinding;
    public final TextInputFieldBinding actionBinding;
    public final FrameLayout frameContainer;
    public final TextInputFieldBinding agreementBinding;
    public final TextView label;
    /**
     * Null until assigned, as Java does for any object field.
     */
    protected ContentModel contentModel;
    protected HeaderModel headerModel;

    protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputFieldBinding headerBinding
            , TextInputFieldBinding titleBinding
            , TextInputFieldBinding bodyBinding
            , TextInputFieldBinding actionBinding
            , FrameLayout frameContainer
            , TextInputFieldBinding agreementBinding
            , TextView label
    ) {
        // Passes the local field count to ViewDataBinding, which sizes its table of observed
        // objects from it. The references are stored exactly as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.titleBinding = titleBinding;
        this.bodyBinding = bodyBinding;
        this.actionBinding = actionBinding;
        this.frameContainer = frameContainer;
        this.agreementBinding = agreementBinding;
        this.label = label;
    }

    public abstract void setHeaderModel(HeaderModel headerModel);

    public abstract void setContentModel(ContentModel contentModel);

}
