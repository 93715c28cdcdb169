/*
 * Hosts the promo-code input include inside a LinearLayout and relays data binding work to it.
 * mapBindings fills two slots, the root at 0 and the included ErrorFieldBinding at 1, which the
 * parent class keeps as content. Pending-binding checks, invalidation, the lifecycle owner and
 * each bind pass are all forwarded to content, so the include behaves as part of this binding.
 * Whole-object changes set bit 1 for the input and bit 2 for the Content object; bit 4 is the full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velmeren.R;

import purchase.nav.Content;

/**
 * Wraps the included part_promo_code_input layout, held in content. Local field 0 is that include
 * and field 1 is a Content object.
 */
public class PromoCodeBinding extends HolderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, contains one include inflated from part_promo_code_input, and its
        // binding goes to slot 1.
        INCLUDES.setIncludes(0, new String[]{"part_promo_code_input"}, new int[]{1}, new int[]{R.layout.part_promo_code_input});
        VIEWS_WITH_IDS = null;
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public PromoCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private boolean onPromoStateChanged(Content promo, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the binding dirty; specific property ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onPromoInputChanged(ErrorFieldBinding input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here too.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidates the include as well, so a full rebind also refreshes its views.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPromoInputChanged((ErrorFieldBinding) object, fieldId);
            case 1:
                return onPromoStateChanged((Content) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its lifecycle-aware bindings observe alongside this
        // one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (26 == variableId) {
            setContent((Content) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(Content promo) {

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every dirty bit and binds no views of its own; only the include's pending
            // bindings are run.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(content);
    }

    private PromoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ErrorFieldBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.content);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
