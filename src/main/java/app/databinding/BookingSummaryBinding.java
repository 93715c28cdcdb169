/*
 * Binds a booking summary layout's text views to values held in fields of the TicketInfoBinding
 * superclass. Each setter stores its value, sets one bit in mDirtyFlags, notifies the property id
 * and asks for a rebind. executeBindings then takes and clears the flags under the same lock and
 * refreshes only the views whose mask overlaps a set bit. Bit 0x800 means a full refresh and is
 * part of every view update mask, so invalidateAll, which the constructor calls, fills every bound
 * view on the first pass. The reference text is the one derived choice: executeBindings adds
 * 0x1000 or 0x2000 to its local flags to pick one of two string formats.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.R;

import bindings.ViewVisibility;

public class BookingSummaryBinding extends TicketInfoBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each with its slot in the array that
     * mapBindings fills: tickets_count goes to slot 7 and bottom_divider_view to slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tickets_count, 7);
        sViewsWithIds.put(R.id.bottom_divider_view, 8);
    }
    
    private final LinearLayout rootLayout;
    private final TextView creditsText;
    private final TextView dateText;
    private final TextView referenceText;
    private final TextView purchasedText;
    /**
     * Bits: 0x2 labelText, 0x4 enabled, 0x8 hintText, 0x10 colorRes, 0x40 checked, 0x80 caption,
     * 0x100 badge, 0x200 selected, 0x400 expanded, 0x800 full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1;

    public BookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a nine-slot array from the inflated view, and the private constructor
        // then picks the views out of it by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private BookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slots 8, 6, 1 and 7 go to the superclass, which exposes them as named fields;
        // primaryText and secondaryText, used below, are among those fields.
        super(bindingComponent, view, 0
            , (View) os[8]
            , (TextView) os[6]
            , (TextView) os[1]
            , (TextView) os[7]
            );
        // After mapping, the binding no longer needs the tag that marked each bound view, so each
        // one is reset to null.
        primaryText.setTag(null);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.creditsText = (TextView) os[2];
        this.creditsText.setTag(null);
        this.dateText = (TextView) os[3];
        this.dateText.setTag(null);
        this.referenceText = (TextView) os[4];
        this.referenceText.setTag(null);
        this.purchasedText = (TextView) os[5];
        this.purchasedText.setTag(null);
        secondaryText.setTag(null);
        // Ties this binding to its root view so the library can find the binding from the view
        // again.
        setRootTag(view);
        // Sets the flags to 0x800 and schedules the first executeBindings, so every bound view
        // gets its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use; any nonzero bit
        // means a rebind is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them in, because 0x800 alone matches every view
            // mask and makes the individual bits unnecessary.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends a variable id to its setter and returns false for ids this layout does not bind.
        // The Boolean and Integer casts unbox, so a null value for id 20, 82, 14, 15 or 63 throws
        // NullPointerException.
        boolean variableSet = true;
        if (17 == variableId) {
            setSubtitle((String) variable);
        }
        else if (68 == variableId) {
            setLabelText((String) variable);
        }
        else if (20 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (19 == variableId) {
            setHintText((String) variable);
        }
        else if (63 == variableId) {
            setColorRes((Integer) variable);
        }
        else if (2 == variableId) {
            setHint((String) variable);
        }
        else if (82 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (29 == variableId) {
            setCaption((String) variable);
        }
        else if (81 == variableId) {
            setBadge((String) variable);
        }
        else if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (15 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelText(String LabelText) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x2 also reads
        // the new label. Every setter below keeps the same order.
        this.labelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
    }
    @Override
    public void setHint(String Title) {
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x400 is enough on its own to refresh the reference text, because the 0xc08 mask in
        // executeBindings includes it.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x200 feeds only the 0xa00 mask, so this changes only primaryText's visibility.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setColorRes(int ColorRes) {
        // Bit 0x10 reaches only the credits text, where the value is used as a plural count.
        this.colorRes = ColorRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setCaption(String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setBadge(String Badge) {
        this.badge = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setHintText(String HintText) {
        // Bit 0x8 is part of the 0xc08 mask, so a new hint text reformats whichever reference
        // string the expanded flag currently selects.
        this.hintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags in one step under the lock. A setter that runs
            // during this pass therefore sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so every view in this pass uses the same values.
        String labelText = this.labelText;
        boolean enabled = this.enabled;
        String hintText = this.hintText;
        int colorRes = this.colorRes;
        boolean checked = this.checked;
        String caption = this.caption;
        String badgeText = this.badge;
        boolean selected = this.selected;
        boolean expanded = this.expanded;
        // nameText formats R.string.confirmation_name with labelText when bit 0x2 or 0x800 is set.
        // Otherwise it stays null and secondaryText is left alone.
        String nameText = (dirtyFlags & 0x802L) != 0
                ? this.secondaryText.getResources().getString(R.string.confirmation_name, labelText)
                : null;
        String creditsQuantity;
        if ((dirtyFlags & 0x810L) != 0) {
            this.creditsText.getResources().getQuantityString(R.plurals.velmeren_credits, colorRes, Integer.valueOf(colorRes));
            // colorRes is both the count that picks the plural form and the number formatted into
            // it. For example, 3 selects the plural form for three and formats 3.
            creditsQuantity = this.creditsText.getResources()
                    .getQuantityString(R.plurals.velmeren_credits, colorRes, Integer.valueOf(colorRes));
        } else {
            creditsQuantity = null;
        }
        // The date line formats caption into R.string.confirmation_date on bit 0x80 or a full
        // refresh.
        String dateValue = (dirtyFlags & 0x880L) != 0
                ? this.dateText.getResources().getString(R.string.confirmation_date, caption)
                : null;
        // The purchased line formats badge into R.string.purchased_reference on bit 0x100 or a
        // full refresh.
        String purchasedValue = (dirtyFlags & 0x900L) != 0
                ? this.purchasedText.getResources().getString(R.string.purchased_reference, badgeText)
                : null;
        // When hintText, expanded or a full refresh is pending, expanded decides which extra bit
        // is added: true adds 0x2000 for R.string.booking_id, and false adds 0x1000 for
        // R.string.booking_reference. For example, if only setExpanded(true) ran, the flags 0x400
        // match 0xc08, 0x2000 is added, and bookingId formats the current hintText.
        if ((dirtyFlags & 0xc08L) != 0) {
            // Pick which reference format is resolved below
            if (expanded) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        String bookingReference;
        String bookingId;
        // The extra bits are set only inside the block above, so outside that case both strings
        // stay null.
        if ((dirtyFlags & 0x3000L) != 0) {
            bookingReference = (dirtyFlags & 0x1000L) != 0
                    ? this.referenceText.getResources().getString(R.string.booking_reference, hintText)
                    : null;
            bookingId = (dirtyFlags & 0x2000L) != 0
                    ? this.referenceText.getResources().getString(R.string.booking_id, hintText)
                    : null;
        } else {
            bookingId = null;
            bookingReference = null;
        }
        // Takes the same string that the extra bit selected; the other string is null at this
        // point.
        String referenceValue = (dirtyFlags & 0xc08L) != 0 ? (expanded ? bookingId : bookingReference) : null;
        // Each visibility update goes through ViewVisibility.toVisibility on its own bit: selected
        // drives primaryText, enabled drives referenceText and checked drives purchasedText.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.primaryText.setVisibility(ViewVisibility.toVisibility(selected));
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text has not changed, so a
            // full refresh leaves unchanged views as they are.
            TextViewBindingAdapter.setText(this.creditsText, creditsQuantity);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, referenceValue);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.referenceText.setVisibility(ViewVisibility.toVisibility(enabled));
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.purchasedText, purchasedValue);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.purchasedText.setVisibility(ViewVisibility.toVisibility(checked));
        }
        // The name line is applied last; its string was already formatted near the top of the
        // pass.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, nameText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
