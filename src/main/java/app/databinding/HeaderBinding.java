/*
 * Wires three click targets in a header layout to a Listener presenter. The constructor creates
 * three ActionClickHandler objects, each carrying this binding and a source id. executeBindings
 * attaches them to countText, actionButton and confirmButton, but only on a full refresh. A click
 * comes back through onClick with its id, which calls onShow, onRefresh or onHide on whichever
 * presenter is current at that moment, so replacing the presenter needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velmeren.R;

import app.callback.Listener;

public class HeaderBinding extends ProfileActionsBinding implements callback.ActionClickHandler.ClickCallback {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views fill slots 4 to 7 of the eight-slot array; slots 0 to 3 are the tagged
        // views.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.logo_image, 7);
    }
    
    /**
     * Bits: 0x1 presenter, 0x2 full refresh. Starting at -1 keeps hasPendingBindings true until
     * the first pass.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener onHeaderClick;
    private final View.OnClickListener onSubtitleClick;
    private final View.OnClickListener onLogoClick;

    public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0
            , (TextView) os[3]
            , (Guideline) os[4]
            , (ExtendedFloatingActionButton) os[1]
            , (ImageView) os[7]
            , (MaterialButton) os[2]
            , (TextView) os[6]
            , (TextView) os[5]
            );
        countText.setTag(null);
        actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        confirmButton.setTag(null);
        setRootTag(view);
        // These ids are the ones onClick switches on: 3 for countText, 1 for actionButton and 2
        // for confirmButton, matching the listener assignments in executeBindings.
        this.onHeaderClick = new callback.ActionClickHandler(this, 3);
        this.onSubtitleClick = new callback.ActionClickHandler(this, 1);
        this.onLogoClick = new callback.ActionClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 makes executeBindings attach the listeners, so this call is what
            // installs them.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 42 is bound here and any other id returns false. A value that is not a Listener
        // throws ClassCastException.
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(Listener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests. The listeners already read mPresenter
            // on each click, so this rebind changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // An id without a case matches nothing and the click does nothing.
        switch(sourceId) {
            case 2:
                 {
                    // mPresenter is read into a local once, so the null check and the call use the
                    // same object even if setPresenter runs between them. With no presenter set,
                    // the click is ignored.
                    final Listener presenter = mPresenter;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onHide();
                    }
                    break;
                }
            case 3:
                 {
                    final Listener presenter = mPresenter;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onShow();
                    }
                    break;
                }
            case 1:
                 {
                    final Listener presenter = mPresenter;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.onRefresh();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only on a full refresh. Once attached they stay, because they look up
        // the presenter at click time.
        boolean listenersDirty = (dirtyFlags & 0x2) != 0;
        if (listenersDirty) {
            this.countText.setOnClickListener(this.onHeaderClick);
            this.actionButton.setOnClickListener(this.onSubtitleClick);
            this.confirmButton.setOnClickListener(this.onLogoClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
