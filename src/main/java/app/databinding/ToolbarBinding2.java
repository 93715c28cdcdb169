/*
 * Binds a toolbar and its action button to a label string and a Resettable presenter. The label is
 * written to the button's text whenever it changes or a full rebind happens. The two click
 * listeners are attached only on a full rebind. Both listeners are ActionClickHandler instances
 * that call onClick with a source id, and onClick reads the presenter at click time. Id 1, from
 * the toolbar's navigation icon, calls refresh; id 2, from the action button, calls reset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ActionClickHandler;
import app.navigation3.AuthState;
import app.selection.Resettable;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public class ToolbarBinding2 extends AbstractToolbarBinding implements ActionClickHandler.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id map: the toolbar in slot 0 and the button in slot 1 are
        // both found through binding tags.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener callback9;
    /**
     * callback9 carries source id 1 and goes on the toolbar navigation; callback8 carries id 2 and
     * goes on the action button.
     */
    private final View.OnClickListener callback8;
    private long mDirtyFlags = -1L;

    public ToolbarBinding2(@NonNull DataBindingComponent bindingModel, @NonNull View root) {
        this(bindingModel, root, mapBindings(bindingModel, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2(DataBindingComponent bindingModel, View root, Object[] bindings) {
        super(bindingModel, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialToolbar) bindings[0]
            );
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.callback9 = new ActionClickHandler(this, 1);
        // Both listeners are built after the super call because they take this as their callback.
        // They are assigned before invalidateAll so that the first executeBindings can attach
        // them.
        this.callback8 = new ActionClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 42 and 25 match those notified by setPresenter and setLabel. Other ids return false.
        if (42 == variableId) {
            setPresenter((Resettable) variable);
        }
        else if (25 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // The bits are presenter 0x1, label 0x2 and full rebind 0x4. The presenter bit is
            // never tested in executeBindings, because only onClick reads the presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Resettable Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The field is copied once, so a concurrent setPresenter cannot null it between the
            // check and the call. With a null presenter the click does nothing.
            case 1: {
                // localize variables for thread safety
                // presenter
                Resettable presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.refresh();
                }
                break;
            }
            // Same pattern as case 1, but for the action button, calling reset.
            case 2: {
                // localize variables for thread safety
                // presenter
                Resettable presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.reset();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;

        // Mask 0x6 means label changed or full rebind. After setLabel alone the flags are 0x2, so
        // the text is rewritten but the listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.actionButton, label);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener objects are final and never replaced, so attaching them on a full
            // rebind is enough.
            this.actionButton.setOnClickListener(callback8);
            this.toolbar.setNavigationOnClickListener(callback9);
        }
    }
    /*flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): label
    flag mapping end*/
}
