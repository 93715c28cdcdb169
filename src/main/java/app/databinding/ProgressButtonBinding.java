package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navigation2.ContentModel;
import app.navigation2.HeaderModel;

/**
 * Base for a layout with five ContentView children, a frame container and a label. Subclasses bind
 * the header and content models. The local field count sets how many fields a subclass can
 * observe.
 */
public abstract class ProgressButtonBinding extends ViewDataBinding {

    public final ContentView firstView;
    public final ContentView secondView;
    public final ContentView thirdView;
    public final ContentView fourthView;
    public final FrameLayout frameContainer;
    public final ContentView fifthView;
    public final TextView label;
    protected ContentModel contentModel;
    protected HeaderModel headerModel;

    protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ContentView firstView
            , ContentView secondView
            , ContentView thirdView
            , ContentView fourthView
            , FrameLayout frameContainer
            , ContentView fifthView
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.frameContainer = frameContainer;
        this.fifthView = fifthView;
        this.label = label;
    }

    public abstract void setHeaderModel(HeaderModel headerModel);

    public abstract void setContentModel(ContentModel contentModel);

}
