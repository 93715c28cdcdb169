/*
 * Binds a dish item layout. Each of the three setters stores its value, sets its dirty bit (title
 * 0x1, image URL 0x2, description 0x4) and requests a rebind. executeBindings takes and clears the
 * bits under the instance lock and updates only the views whose own bit, or the full-rebind bit
 * 0x8, is set. The image is loaded through the ObservableFields adapter of the binding component,
 * so the constructor checks that component before invalidateAll queues the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.R;

import app.binding.ObservableFields;

public class DishItemBindingImpl extends DishItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only dish_misc is found by id, in slot 4; the other bound views are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dish_misc, 4);
    }

    public DishItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 image, 2 title, 3 description, 4 the view found by id, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DishItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // Fails at construction when the binding component cannot supply ObservableFields, since
        // executeBindings calls getObservableFields on it.
        ensureBindingComponentIsNotNull(ObservableFields.class);
        this.root.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in all three masks 0x9, 0xc and 0xa, so one full pass sets title,
                // description and image.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (68 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setDescription((android.text.Spannable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setDescription(android.text.Spannable Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.String ImageUrl = mImageUrl;
        android.text.Spannable Description = mDescription;
        // 0x9 is the title bit 0x1 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, Title);
        }
        // 0xc is the description bit 0x4 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.description, Description);
        }
        // 0xa is the image URL bit 0x2 with the full-rebind bit 0x8, so changing only the title
        // never reloads the image.
        if ((dirtyFlags & 0xaL) != 0) {
            ObservableFields imageAdapter = this.mBindingComponent.getObservableFields();
            ImageView view = this.imageView;
            // Passes the URL and the space_low dimension converted to pixels by getDimension; the
            // other arguments are fixed for every item.
            imageAdapter.loadImage(view, ImageUrl, null, 0, null, 0.0f, view.getResources().getDimension(R.dimen.space_low), false, true, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/
}
