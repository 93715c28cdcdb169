/*
 * Shows three strings held on the TextFieldsBinding superclass, firstName, lastName and phone, in
 * three AppCompatTextView fields. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings snapshots and clears the flags and sets text only on the views whose
 * mask overlaps. Bit 0x8 is the full refresh that invalidateAll, called from the constructor, uses
 * to fill all three views the first time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.R;

public class OpeningTimesBinding extends TextFieldsBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 and 5 are found by id and passed to the superclass; slots 0 to 3 are tagged
        // views that this class keeps.
        sViewsWithIds.put(R.id.opening_times_container, 4);
        sViewsWithIds.put(R.id.divider_people_selection_top, 5);
    }
    
    private final LinearLayout containerLayout;
    private final AppCompatTextView openingTimesText;
    private final AppCompatTextView peopleCountText;
    private final AppCompatTextView selectionText;
    /**
     * Bits: 0x1 lastName, 0x2 firstName, 0x4 phone, 0x8 full refresh. Starting at -1 means
     * bindings are pending until the first pass.
     */
    private long dirtyFlags = -1;

    public OpeningTimesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private OpeningTimesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0
            , (View) os[5]
            , (LinearLayout) os[4]
            );
        this.containerLayout = (LinearLayout) os[0];
        this.containerLayout.setTag(null);
        this.openingTimesText = (AppCompatTextView) os[1];
        this.openingTimesText.setTag(null);
        this.peopleCountText = (AppCompatTextView) os[2];
        this.peopleCountText.setTag(null);
        this.selectionText = (AppCompatTextView) os[3];
        this.selectionText.setTag(null);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 41, 30 and 95 map to the three setters. Any other id returns false, telling the
        // caller that this layout lacks that variable.
        boolean variableSet = true;
        if (41 == variableId) {
            setLastName((String) variable);
        }
        else if (30 == variableId) {
            setFirstName((String) variable);
        }
        else if (95 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastName(String LastName) {
        this.lastName = LastName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFirstName(String FirstName) {
        this.firstName = FirstName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPhone(String Phone) {
        this.phone = Phone;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swaps the flags out under the lock, so setters that run meanwhile mark the next pass
            // instead of this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String lastName = this.lastName;
        String firstName = this.firstName;
        String phone = this.phone;
        // Each mask is one variable bit plus 0x8: 0xa sends firstName to openingTimesText, 0x9
        // sends lastName to peopleCountText, and 0xc sends phone to selectionText. For example,
        // after only setPhone the flags are 0x4, so only selectionText changes.
        if ((dirtyFlags & 0xa) != 0) {
            TextViewBindingAdapter.setText(this.openingTimesText, firstName);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(this.peopleCountText, lastName);
        }
        if ((dirtyFlags & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.selectionText, phone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
