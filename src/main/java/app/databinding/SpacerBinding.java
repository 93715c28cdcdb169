/*
 * Binds an info row: code goes to titleText, subtitle to actionButton's text, description to an
 * image load on logoImage, and the active flag to rootView's visibility. Setters store into
 * InfoBaseBinding's protected fields, set a dirty bit and request a rebind. executeBindings takes
 * and clears the bits and updates only the views whose mask matches. The image load goes through
 * the ObservableFields object from the DataBindingComponent, which the constructor requires before
 * any binding runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

import app.binding.ObservableFields;
import bindings.ViewVisibility;

public class SpacerBinding extends InfoBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the Space is found by id, in slot 5; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.space, 5);
    }
    
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 code, 0x2 description, 0x4 subtitle, 0x10 active, 0x20 full refresh. Starting at
     * -1 keeps bindings pending until the first pass.
     */
    private long dirtyFlags = -1;

    public SpacerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private SpacerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0
            , (View) os[4]
            , (MaterialButton) os[3]
            , (ImageView) os[1]
            , (TextView) os[2]
            , (Space) os[5]
            );
        // Throws if no component was supplied, so a missing component shows up at construction
        // instead of inside executeBindings, which calls getObservableFields on it.
        ensureBindingComponentIsNotNull(ObservableFields.class);
        rootView.setTag(null);
        actionButton.setTag(null);
        logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 68, 49, 12, 33 and 34 go to the setters and unknown ids return false. The Boolean
        // cast for id 34 unboxes, so a null there throws NullPointerException.
        boolean variableSet = true;
        if (68 == variableId) {
            setCode((String) variable);
        }
        else if (49 == variableId) {
            setDescription((String) variable);
        }
        else if (12 == variableId) {
            setSubtitle((String) variable);
        }
        else if (33 == variableId) {
            setTitle((String) variable);
        }
        else if (34 == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 matches only the 0x24 mask, so only actionButton's text is refreshed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
    }

    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            // Bit 0x10 is only in the 0x30 mask, which changes rootView's visibility and nothing
            // else.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x2 triggers the image load in executeBindings, with this description passed
            // alongside logoImage.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setCode(String Code) {
        this.mCode = Code;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String code = mCode;
        String description = mDescription;
        String subtitle = mSubtitle;
        boolean active = mActive;
        // Each mask pairs one variable bit with 0x20. For example, after only setCode the flags
        // are 0x1, the 0x21 mask matches, and only titleText gets the new code.
        if ((dirtyFlags & 0x30) != 0) {
            this.rootView.setVisibility(ViewVisibility.toVisibility(active));
        }
        if ((dirtyFlags & 0x24) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, subtitle);
        }
        if ((dirtyFlags & 0x22) != 0) {
            // Every argument except logoImage and description is a constant, so only the
            // description changes from one load to the next.
            this.mBindingComponent.getObservableFields().loadImage(this.logoImage, description, null, 0, null, 0.0f, 0.0f, true, true, false, null);
        }
        if ((dirtyFlags & 0x21) != 0) {
            TextViewBindingAdapter.setText(this.titleText, code);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
