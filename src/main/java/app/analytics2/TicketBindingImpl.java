/*
 * Binds a ticket layout to a ProfileData. The constructor maps the layout into a 13-slot array,
 * hands the views to TicketBinding and invalidates everything; setTicket stores the ticket, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings snapshots and clears mDirtyFlags under the
 * lock and reads the subtitle, full name and wallet flag. It then uses that flag to pick one of
 * two background drawables and to switch between ticketGroup and ticketLabel. Ticket fields are
 * not observed, so changes show only after setTicket or invalidateAll.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velmeren.R;

import app.profile.ProfileData;
import app.binding.BindingAdapters;

public class TicketBindingImpl extends TicketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by ID into slots 6 to 12; the lower slots
        // hold the tagged root and bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velmeren.R.id.guide_background, 6);
        sViewsWithIds.put(com.velmeren.R.id.velmeren_logo, 7);
        sViewsWithIds.put(com.velmeren.R.id.kredits_count, 8);
        sViewsWithIds.put(com.velmeren.R.id.adult_count, 9);
        sViewsWithIds.put(com.velmeren.R.id.child_count, 10);
        sViewsWithIds.put(com.velmeren.R.id.expiration_date, 11);
        sViewsWithIds.put(com.velmeren.R.id.guide, 12);
    }
    // views
    private  final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot that mapBindings filled; for instance, slot 1 becomes
     * ticketExpiration and slot 3 becomes ticketRoot, whose background is set below.
     */
    private TicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.ticketLabel.setTag(null);
        this.ticketName.setTag(null);
        this.ticketGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ticketExpiration.setTag(null);
        this.ticketRoot.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so a layout with no ticket still binds its
        // null-ticket defaults.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing; a pending 0x1 is still covered because executeBindings
            // tests both bits together.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 80 is accepted; other ids return false.
        if (80 == variableId) {
            setTicket((ProfileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable ProfileData Ticket) {
        this.ticket = Ticket;
        synchronized(this) {
            // One bit covers the whole ticket, so any replacement reruns every binding below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketSubtitle = null;
        boolean ticketHasWallet = false;
        ProfileData ticket = this.ticket;
        android.graphics.drawable.Drawable ticketHasWalletGetContextDrawable = null;
        boolean ticketHasWalletNotTicketHasWallet = false;
        java.lang.String ticketFullName = null;

        // Either bit triggers the full recompute, so a new ticket and a full invalidate produce
        // the same result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no ticket, hasWallet stays false and both strings stay null.
                if (ticket != null) {
                    // read ticket.subtitle
                    ticketSubtitle = ticket.getSubtitle();
                    // read ticket.hasWallet
                    ticketHasWallet = ticket.getHasWallet();
                    // read ticket.fullName
                    ticketFullName = ticket.getFullName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketHasWallet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !ticket.hasWallet
                ticketHasWalletNotTicketHasWallet = !ticketHasWallet;
            // read ticket.hasWallet ? @drawable/img_ticketshape : @drawable/img_ticket_white
            ticketHasWalletGetContextDrawable = AppCompatResources.getDrawable(ticketRoot.getContext(), ticketHasWallet ? R.drawable.img_ticketshape : R.drawable.img_ticket_white);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // ticketLabel and ticketGroup are passed opposite values of the same flag, so only one
            // of them is set visible on each pass.
            BindingAdapters.setVisible(this.ticketLabel, ticketHasWalletNotTicketHasWallet);
            TextViewBindingAdapter.setText(this.ticketName, ticketFullName);
            BindingAdapters.setVisible(this.ticketGroup, ticketHasWallet);
            TextViewBindingAdapter.setText(this.ticketExpiration, ticketSubtitle);
            // Example: hasWallet true selects img_ticketshape; false, including a null ticket,
            // selects img_ticket_white, resolved against ticketRoot's context on every pass.
            ViewBindingAdapter.setBackground(this.ticketRoot, ticketHasWalletGetContextDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): null
        flag 2 (0x4L): ticket.hasWallet is false
        flag 3 (0x8L): ticket.hasWallet is true
    flag mapping end*/
}
