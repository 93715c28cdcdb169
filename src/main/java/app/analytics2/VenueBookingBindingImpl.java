/*
 * Binds a venue-booking screen to a BookVenueViewModel and keeps it live. Ten LiveData values from
 * the model are observed under local field ids 0 to 9, each owning one dirty bit; bit 0x400 marks
 * a new view model and bit 0x800 a full invalidate. A LiveData emission reaches onFieldChange,
 * which sets its bit. executeBindings then re-reads only the LiveData whose masks match,
 * re-registers their observers and pushes visibility, enabled state, text and resource-based
 * messages to the views. The name field is two-way: edits flow back into the model's getUserName
 * LiveData through titleAttrChanged. A DataBindingComponent providing getVenueBookingVariableId is
 * required.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velmeren.v2.venue.book.BookVenueViewModel;

import app.venue.VenueBookingVariableId;
import viewstate.ViewStateAdapter;
import app.binding.BindingAdapters;

public class VenueBookingBindingImpl extends VenueBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 31 of the 32-slot bindings array are filled by ID for views with no binding
     * expression; the lower slots are the tagged root and bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velmeren.R.id.appbar, 14);
        sViewsWithIds.put(com.velmeren.R.id.container, 15);
        sViewsWithIds.put(com.velmeren.R.id.guide_start, 16);
        sViewsWithIds.put(com.velmeren.R.id.guide_end, 17);
        sViewsWithIds.put(com.velmeren.R.id.selected_people_label, 18);
        sViewsWithIds.put(com.velmeren.R.id.credits_adult, 19);
        sViewsWithIds.put(com.velmeren.R.id.credits_child, 20);
        sViewsWithIds.put(com.velmeren.R.id.booking_name_label, 21);
        sViewsWithIds.put(com.velmeren.R.id.select_date_label, 22);
        sViewsWithIds.put(com.velmeren.R.id.select_date_month, 23);
        sViewsWithIds.put(com.velmeren.R.id.select_date_recycler, 24);
        sViewsWithIds.put(com.velmeren.R.id.select_time_slot_label, 25);
        sViewsWithIds.put(com.velmeren.R.id.select_time_slot_recycler, 26);
        sViewsWithIds.put(com.velmeren.R.id.cancellation_policy, 27);
        sViewsWithIds.put(com.velmeren.R.id.cancellation_policy_message, 28);
        sViewsWithIds.put(com.velmeren.R.id.walk_in_type_illustration, 29);
        sViewsWithIds.put(com.velmeren.R.id.progress_bar, 30);
        sViewsWithIds.put(com.velmeren.R.id.loading_label, 31);
    }
    // views
    @NonNull
    private final android.widget.TextView bookingName;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final androidx.constraintlayout.widget.Group daysGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group dateGroup;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // listeners
    @NonNull
    private final androidx.databinding.InverseBindingListener titleAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in nameInput once the watcher is installed during a full
        // invalidate. It copies the text into getUserName's LiveData. That emission sets 0x1 and
        // rebinds nameInput with the same text, which TextViewBindingAdapter.setText skips when
        // unchanged, so the loop ends.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            String title = TextViewBindingAdapter.getTextString(nameInput);
            // Test whether we can update the model variable
            BookVenueViewModel venueBookViewModel = VenueBookingBindingImpl.this.venueBookViewModel;
            // With no view model, or a null LiveData, the edit is dropped rather than stored.
            if ((venueBookViewModel != null)) {

                androidx.lifecycle.MutableLiveData<java.lang.String> dateSummary = venueBookViewModel.getUserName();
                final boolean dateSummaryJavaLangObjectNull = (dateSummary == null);
                if (!dateSummaryJavaLangObjectNull) {
                    dateSummary.setValue(title);
                }
            }
        }
    };

    /**
     * mapBindings fills a 32-slot array from root, which the private constructor casts into views.
     */
    public VenueBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private VenueBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observed local fields and matches ids 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange; adding an observed LiveData means raising
        // it.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.hr.circularprogress.CircularProgressBar) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (com.hr.circularprogress.CircularProgressBar) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[9]
            );
        // executeBindings calls mBindingComponent.getVenueBookingVariableId() for two message
        // views, so a missing component is rejected here instead of failing at the first bind.
        this.ensureBindingComponentIsNotNull(VenueBookingVariableId.class);
        this.bookButton.setTag(null);
        this.loadingIndicator.setTag(null);
        this.nameInput.setTag(null);
        this.summaryGroup.setTag(null);
        this.detailsGroup.setTag(null);
        // Slots 0, 2, 3, 5 and 7 are views this class binds but does not pass to the base class;
        // slot 0 is the root coordinator layout.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.bookingName = (android.widget.TextView) bindings[2];
        this.bookingName.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.daysGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.daysGroup.setTag(null);
        this.dateGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.dateGroup.setTag(null);
        this.totalValue.setTag(null);
        this.toolbar.setTag(null);
        this.emptyGroup.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Sets 0x800 and schedules the first pass, which installs the text watcher and the fixed
        // view states and reads every LiveData, even with a null model.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any of the twelve bits is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Assigns 0x800 instead of OR-ing; nothing is lost because every mask in executeBindings
        // includes 0x800.
        synchronized(this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData emission, by the local field id it was registered under, to the
        // handler that owns the matching bit; ids outside 0 to 9 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedDate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPeopleCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeSlots((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAdultCredits((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelChildCredits((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCreditCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCancellable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which is all a LiveData reports; returning true
     * makes the caller schedule a rebind for bit 0x1.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isLoading with bit 0x2; the handlers below follow with bits 0x4 through
     * 0x200 in local-id order.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSelectedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeopleCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPeopleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeSlots(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTimeSlots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdultCredits(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdultCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChildCredits(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChildCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCreditCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancellable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCancellable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 99 is accepted; other ids return false.
        if (99 == variableId) {
            setViewModel((BookVenueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BookVenueViewModel ViewModel) {
        this.venueBookViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every recompute mask, so a new view model re-reads all ten LiveData
            // and re-registers each local field against the new model's instances.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData emission during this pass sets a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attractionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateSummary = null;
        java.lang.String viewModelDateSummaryGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDays = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWalkInTypeLabel = null;
        java.lang.Integer viewModelWalkInTypeLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetBookEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDaysEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDaysLive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimeSlotMessageRes = null;
        java.lang.Integer viewModelTimeSlotMessageResGetValue = null;
        // Each Boolean local starts false, and safeUnbox below turns a null LiveData value into
        // false instead of throwing when unboxed.
        BookVenueViewModel viewModel = venueBookViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSingleDayAvailable = null;
        java.lang.Boolean viewModelHasDaysLiveGetValue = false;
        java.lang.Boolean viewModelLoadingLiveGetValue = false;
        java.lang.Boolean viewModelDaysEmptyGetValue = false;
        boolean viewModelLoadingLiveGetValueNot = false;
        java.lang.Boolean viewModelGetBookEnabledGetValue = false;
        java.lang.Boolean viewModelHasDaysGetValue = false;
        java.lang.Boolean viewModelHasDaySelectedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDaySelected = null;
        java.lang.Boolean viewModelSingleDayAvailableGetValue = false;


        // 0xfff covers all twelve bits, so any dirty bit enters the recompute section.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: the user edits the name and bit 0x1 is set; 0x1 & 0xc01 is nonzero, so only
            // this block and the nameInput update below run, because every other mask gives zero.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateSummary
                        viewModelDateSummary = viewModel.getUserName();
                    }
                    // Re-registers local field 0 on the current LiveData, replacing the previous
                    // observer; passing null, as with no view model, just stops observing.
                    updateLiveDataRegistration(0, viewModelDateSummary);


                    if (viewModelDateSummary != null) {
                        // read viewModel.dateSummary.getValue()
                        viewModelDateSummaryGetValue = viewModelDateSummary.getValue();
                    }
            }
            // Loading example: isLoading emits true and bit 0x2 is set, so this block yields
            // loading true and its negation false; bookButton then gets visible false and
            // loadingIndicator visible true.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingLive
                        viewModelLoadingLive = viewModel.isLoading();
                    }
                    // isLoading is observed as local field 1; a null value is unboxed to false, so
                    // loading is treated as off.
                    updateLiveDataRegistration(1, viewModelLoadingLive);


                    if (viewModelLoadingLive != null) {
                        // read viewModel.loadingLive.getValue()
                        viewModelLoadingLiveGetValue = viewModelLoadingLive.getValue();
                    }


                    // read safeUnbox(viewModel.loadingLive.getValue())
                    viewModelLoadingLiveGetValue = ViewDataBinding.safeUnbox(viewModelLoadingLiveGetValue);
                // read !safeUnbox(viewModel.loadingLive.getValue())
                viewModelLoadingLiveGetValueNot = !viewModelLoadingLiveGetValue;
            }
            // Local field 2 observes isAvailabilityEmpty; its value drives detailsGroup
            // visibility.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.daysEmpty
                        viewModelDaysEmpty = viewModel.isAvailabilityEmpty();
                    }
                    updateLiveDataRegistration(2, viewModelDaysEmpty);


                    if (viewModelDaysEmpty != null) {
                        // read viewModel.daysEmpty.getValue()
                        viewModelDaysEmptyGetValue = viewModelDaysEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.daysEmpty.getValue())
                    viewModelDaysEmptyGetValue = ViewDataBinding.safeUnbox(viewModelDaysEmptyGetValue);
            }
            // The Integer from getWalkInMessage is not unboxed, so null passes straight through to
            // bindResource.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walkInTypeLabel
                        viewModelWalkInTypeLabel = viewModel.getWalkInMessage();
                    }
                    updateLiveDataRegistration(3, viewModelWalkInTypeLabel);


                    if (viewModelWalkInTypeLabel != null) {
                        // read viewModel.walkInTypeLabel.getValue()
                        viewModelWalkInTypeLabelGetValue = viewModelWalkInTypeLabel.getValue();
                    }
            }
            // isCalendarVisible, local field 4, drives summaryGroup visibility.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDaysLive
                        viewModelHasDaysLive = viewModel.isCalendarVisible();
                    }
                    updateLiveDataRegistration(4, viewModelHasDaysLive);


                    if (viewModelHasDaysLive != null) {
                        // read viewModel.hasDaysLive.getValue()
                        viewModelHasDaysLiveGetValue = viewModelHasDaysLive.getValue();
                    }


                    // read safeUnbox(viewModel.hasDaysLive.getValue())
                    viewModelHasDaysLiveGetValue = ViewDataBinding.safeUnbox(viewModelHasDaysLiveGetValue);
            }
            // isDaySelected, local field 5, drives dateGroup visibility.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDaySelected
                        viewModelHasDaySelected = viewModel.isDaySelected();
                    }
                    updateLiveDataRegistration(5, viewModelHasDaySelected);


                    if (viewModelHasDaySelected != null) {
                        // read viewModel.hasDaySelected.getValue()
                        viewModelHasDaySelectedGetValue = viewModelHasDaySelected.getValue();
                    }


                    // read safeUnbox(viewModel.hasDaySelected.getValue())
                    viewModelHasDaySelectedGetValue = ViewDataBinding.safeUnbox(viewModelHasDaySelectedGetValue);
            }
            // getAttractionName is read but not observed, so it refreshes only on a new view model
            // or a full invalidate; its mask contains no LiveData bit.
            if ((dirtyFlags & 0xc00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.attractionName
                        attractionName = viewModel.getAttractionName();
                    }
            }
            // getHasAvailableDays, local field 6, drives daysGroup visibility.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDays
                        viewModelHasDays = viewModel.getHasAvailableDays();
                    }
                    updateLiveDataRegistration(6, viewModelHasDays);


                    if (viewModelHasDays != null) {
                        // read viewModel.hasDays.getValue()
                        viewModelHasDaysGetValue = viewModelHasDays.getValue();
                    }


                    // read safeUnbox(viewModel.hasDays.getValue())
                    viewModelHasDaysGetValue = ViewDataBinding.safeUnbox(viewModelHasDaysGetValue);
            }
            // isBookEnabled, local field 7, drives bookButton's enabled state; a null value reads
            // as false, leaving the button disabled.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBookEnabled
                        viewModelGetBookEnabled = viewModel.isBookEnabled();
                    }
                    updateLiveDataRegistration(7, viewModelGetBookEnabled);


                    if (viewModelGetBookEnabled != null) {
                        // read viewModel.getBookEnabled.getValue()
                        viewModelGetBookEnabledGetValue = viewModelGetBookEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.getBookEnabled.getValue())
                    viewModelGetBookEnabledGetValue = ViewDataBinding.safeUnbox(viewModelGetBookEnabledGetValue);
            }
            // Mask 0xd00 pairs bit 0x100 with the model and invalidate bits; the Integer from
            // getSelectTimeSlotMessage may stay null.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeSlotMessageRes
                        viewModelTimeSlotMessageRes = viewModel.getSelectTimeSlotMessage();
                    }
                    updateLiveDataRegistration(8, viewModelTimeSlotMessageRes);


                    if (viewModelTimeSlotMessageRes != null) {
                        // read viewModel.timeSlotMessageRes.getValue()
                        viewModelTimeSlotMessageResGetValue = viewModelTimeSlotMessageRes.getValue();
                    }
            }
            // isWalkInType, local field 9, drives emptyGroup visibility.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleDayAvailable
                        viewModelSingleDayAvailable = viewModel.isWalkInType();
                    }
                    updateLiveDataRegistration(9, viewModelSingleDayAvailable);


                    if (viewModelSingleDayAvailable != null) {
                        // read viewModel.singleDayAvailable.getValue()
                        viewModelSingleDayAvailableGetValue = viewModelSingleDayAvailable.getValue();
                    }


                    // read safeUnbox(viewModel.singleDayAvailable.getValue())
                    viewModelSingleDayAvailableGetValue = ViewDataBinding.safeUnbox(viewModelSingleDayAvailableGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // Each apply step below uses the same mask as its recompute block, so a view is
            // touched only when its source may have changed.
            this.bookButton.setEnabled(viewModelGetBookEnabledGetValue);
        }
        // bookButton and loadingIndicator are set from one value and its negation, so they swap
        // visibility as loading changes.
        if ((dirtyFlags & 0xc02L) != 0) {

            BindingAdapters.setVisible(this.bookButton, viewModelLoadingLiveGetValueNot);
            BindingAdapters.setVisible(this.loadingIndicator, viewModelLoadingLiveGetValue);
        }
        // Runs only on a full invalidate: it installs the inverse-binding watcher once and applies
        // fixed view states that read nothing from the model.
        if ((dirtyFlags & 0x800L) != 0) {

            ViewStateAdapter.apply(this.bookButton, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
            ViewStateAdapter.apply(this.loadingIndicator, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
            // Passes titleAttrChanged as the inverse-binding listener with no before, on or after
            // callbacks, so each edit reaches titleAttrChanged.onChange.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, titleAttrChanged);
            ViewStateAdapter.apply(this.scrollView, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            ViewStateAdapter.apply(this.toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Writes the model's user name into the field; an identical value, such as one just
            // typed, is skipped by setText.
            TextViewBindingAdapter.setText(this.nameInput, viewModelDateSummaryGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            BindingAdapters.setVisible(this.summaryGroup, viewModelHasDaysLiveGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            BindingAdapters.setVisible(this.detailsGroup, viewModelDaysEmptyGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            TextViewBindingAdapter.setText(this.bookingName, attractionName);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            BindingAdapters.setVisible(this.daysGroup, viewModelHasDaysGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            BindingAdapters.setVisible(this.dateGroup, viewModelHasDaySelectedGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The bind-resource call comes from the binding component and takes the Integer from
            // getSelectTimeSlotMessage, which may be null.
            this.mBindingComponent.getVenueBookingVariableId().bindResource(this.totalValue, viewModelTimeSlotMessageResGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            BindingAdapters.setVisible(this.emptyGroup, viewModelSingleDayAvailableGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Same binding-component call for emptyText, with the Integer from getWalkInMessage.
            this.mBindingComponent.getVenueBookingVariableId().bindResource(this.emptyText, viewModelWalkInTypeLabelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateSummary
        flag 1 (0x2L): viewModel.loadingLive
        flag 2 (0x4L): viewModel.daysEmpty
        flag 3 (0x8L): viewModel.walkInTypeLabel
        flag 4 (0x10L): viewModel.hasDaysLive
        flag 5 (0x20L): viewModel.hasDaySelected
        flag 6 (0x40L): viewModel.hasDays
        flag 7 (0x80L): viewModel.getBookEnabled
        flag 8 (0x100L): viewModel.timeSlotMessageRes
        flag 9 (0x200L): viewModel.singleDayAvailable
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
