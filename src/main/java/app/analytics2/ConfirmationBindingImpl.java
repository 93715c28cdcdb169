/*
 * Binds a booking-confirmation screen to a BookingConfirmationViewModel. The constructor lets
 * mapBindings fill a 15-slot view array, hands the views to ConfirmationBinding and invalidates
 * everything so the first frame is bound. setViewModel stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then snapshots and clears mDirtyFlags under the lock,
 * formats five strings from the booking info, reference code and formatted date-time, and pushes
 * them to text views. Bit 0x2, set only by invalidateAll, also reapplies fixed view-state
 * settings. No model fields are observed, so model changes appear only after setViewModel or
 * invalidateAll.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.R;

import booking.confirmation.BookingConfirmationViewModel;
import viewstate.ViewStateAdapter;

public class ConfirmationBindingImpl extends ConfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views with no binding expression to slots 8 to 14 of the bindings array; the
     * lower slots hold the tagged root and bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velmeren.R.id.appbar, 8);
        sViewsWithIds.put(com.velmeren.R.id.guide_start, 9);
        sViewsWithIds.put(com.velmeren.R.id.guide_end, 10);
        sViewsWithIds.put(com.velmeren.R.id.guide_image_end, 11);
        sViewsWithIds.put(com.velmeren.R.id.people_icon, 12);
        sViewsWithIds.put(com.velmeren.R.id.confirmation_people, 13);
        sViewsWithIds.put(com.velmeren.R.id.credits_icon, 14);
    }
    // views
    private  final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills a 15-slot array, which the private constructor then casts
     * into typed views.
     */
    public ConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot mapBindings filled; a wrong index throws ClassCastException
     * here or binds text to the wrong view. For example, slot 13 becomes creditText.
     */
    private ConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // The tags were needed only to locate views during mapBindings, so they are cleared once
        // the views are held.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings, so the screen binds even if
        // setViewModel is never called, using null values and a credit count of 0.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x2 left by construction, means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Assigns 0x2 instead of OR-ing it, which drops a pending 0x1; nothing is lost because
        // executeBindings treats 0x2 as covering every text update too.
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark anything dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 99 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (99 == variableId) {
            setViewModel((BookingConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BookingConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        // Schedules executeBindings rather than running it now, so several setViewModel calls
        // before the next pass are bound once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmeren.v2.venue.book.confirmation.BookingInfo viewModelBookingInfo = null;
        java.lang.String viewModelBookingInfoVenueName = null;
        java.lang.String javaLangStringFormatViewModelBookingInfoVenueName = null;
        java.lang.String javaLangStringFormatViewModelReferenceCode = null;
        BookingConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelScheduleLabel = null;
        java.lang.String javaLangStringFormatViewModelScheduleLabel = null;
        java.lang.String viewModelReferenceCode = null;
        java.lang.String javaLangStringFormatViewModelBookingInfoName = null;
        java.lang.String quantityStringCreditsViewModelBookingInfoKredits = null;
        int viewModelBookingInfoKredits = 0;
        java.lang.String viewModelBookingInfoName = null;

        // Runs for a new view model (0x1) or a full invalidate (0x2). Example: after setViewModel
        // alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all five strings are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the reference code, date label and booking info null
                // and the credit count at 0.
                if (viewModel != null) {
                    // read viewModel.bookingInfo
                    viewModelBookingInfo = viewModel.getBookingInfo();
                    // read viewModel.formattedDateTime
                    viewModelScheduleLabel = viewModel.getFormattedDateTime();
                    // read viewModel.referenceCode
                    viewModelReferenceCode = viewModel.getReferenceCode();
                }


                // Without booking info, name and venue name stay null and kredits stays 0, so the
                // plural lookup picks the form for quantity 0.
                if (viewModelBookingInfo != null) {
                    // read viewModel.bookingInfo.kredits
                    viewModelBookingInfoKredits = viewModelBookingInfo.getKredits();
                    // read viewModel.bookingInfo.name
                    viewModelBookingInfoName = viewModelBookingInfo.getName();
                    // read viewModel.bookingInfo.venueName
                    viewModelBookingInfoVenueName = viewModelBookingInfo.getVenueName();
                }


                // read @string/confirmation_date
                javaLangStringFormatViewModelScheduleLabel = timeText.getResources().getString(R.string.confirmation_date, viewModelScheduleLabel);
                // read @string/velmeren_confirmation_code
                javaLangStringFormatViewModelReferenceCode = subtitleText.getResources().getString(R.string.velmeren_confirmation_code, viewModelReferenceCode);
                // read android.content.res.Resources.getQuantityString(@plurals/velmeren_credits,viewModelBookingInfoKredits,viewModelBookingInfoKredits)
                dateText.getResources().getQuantityString(R.plurals.velmeren_credits, viewModelBookingInfoKredits, viewModelBookingInfoKredits);
                // read android.content.res.Resources.getQuantityString(@plurals/velmeren_credits,viewModelBookingInfoKredits,viewModelBookingInfoKredits)
                quantityStringCreditsViewModelBookingInfoKredits = dateText.getResources().getQuantityString(R.plurals.velmeren_credits, viewModelBookingInfoKredits, viewModelBookingInfoKredits);
                // read @string/confirmation_name
                javaLangStringFormatViewModelBookingInfoName = nameText.getResources().getString(R.string.confirmation_name, viewModelBookingInfoName);
                // read @string/booking_confirmed_message
                javaLangStringFormatViewModelBookingInfoVenueName = titleText.getResources().getString(R.string.booking_confirmed_message, viewModelBookingInfoVenueName);
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText gets the venue-name message, subtitleText the reference code, dateText the
            // credit plural, timeText the date label and nameText the booking name.
            TextViewBindingAdapter.setText(this.titleText, javaLangStringFormatViewModelBookingInfoVenueName);
            TextViewBindingAdapter.setText(this.subtitleText, javaLangStringFormatViewModelReferenceCode);
            TextViewBindingAdapter.setText(this.dateText, quantityStringCreditsViewModelBookingInfoKredits);
            TextViewBindingAdapter.setText(this.timeText, javaLangStringFormatViewModelScheduleLabel);
            TextViewBindingAdapter.setText(this.nameText, javaLangStringFormatViewModelBookingInfoName);
        }
        // Only a full invalidate reaches here: for 0x1 alone, 0x1 & 0x2 is 0, so replacing the
        // view model leaves these view-state settings untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewStateAdapter.apply(this.confirmButton, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
            ViewStateAdapter.apply(this.toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
