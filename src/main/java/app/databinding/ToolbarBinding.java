/*
 * Binds a title onto a MaterialToolbar and turns its navigation click into a refresh of the
 * Clearable view model. Setters store their value, set a dirty bit (view model 0x1, title 0x2) and
 * request a rebind; invalidateAll sets 0x4. executeBindings rewrites the title when 0x6 hits, and
 * installs the navigation listener only on the full-rebind bit because that listener never
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import callback.ActionClickHandler;
import app.selection.Clearable;

public class ToolbarBinding extends ToolbarBaseBinding implements ActionClickHandler.ClickCallback{

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Built once in the constructor with this binding as its callback and source id 1.
   */
  private final View.OnClickListener navigationClickListener;

    private long dirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 42 sets the view model and 93 the title; other ids return false.
            if (42 == variableId) {
                setViewModel((Clearable) variable);
            }
            else if (93 == variableId) {
                setTitle((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(Clearable viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No view depends on the view model, so this bit selects no work in executeBindings;
            // onClick reads the field when the click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vaDImplTitle = this.title;
        if ((dirtyFlags & 0x6L) != 0) {
            // Rewritten on a title change or a full rebind (mask 0x6).
            this.toolbar.setTitle(vaDImplTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }

        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
            // sourceId is not checked, since the navigation listener is the only
            // ActionClickHandler this binding creates; a null view model makes the click do
            // nothing.
            Clearable vaDImpl = this.viewModel;
            if (vaDImpl != null) {
                vaDImpl.refresh();
            }
        }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialToolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings installs a non-null listener.
        navigationClickListener = new ActionClickHandler(this, 1);
        invalidateAll();
    }
}
