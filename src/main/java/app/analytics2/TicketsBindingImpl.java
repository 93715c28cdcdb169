/*
 * Binds a RedemptionViewModel to the ticket redemption screen. setViewModel stores the model and
 * marks it dirty, and each LiveData the model exposes is observed in one of nine slots whose
 * change handler sets that slot's own bit in pendingFlags. executeBindings takes and clears those
 * bits under the lock and reloads only the values whose bits are set. It then derives visibility
 * flags from combinations of those values and writes only to the views those bits affect.
 * invalidateAll sets a separate bit that forces every section to run, plus a one-time view state
 * setup on the root and toolbar.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;

import app.venue.VenueBookingVariableId;
import viewstate.ViewStateAdapter;
import redemption.RedemptionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;

/**
 * Data binding for the ticket redemption screen, driven by a {@link RedemptionViewModel}.
 */
public class TicketsBindingImpl extends TicketsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to their slots in the bindings array, covering slots 21 through 40; slots 0
     * to 20 hold the root and the views that carry bound values, found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.guide_start, 21);
        viewsWithIds.put(R.id.guide_end, 22);
        viewsWithIds.put(R.id.background_animation, 23);
        viewsWithIds.put(R.id.appbar, 24);
        viewsWithIds.put(R.id.velmeren_logo, 37);
        viewsWithIds.put(R.id.child_icon_barrier, 25);
        viewsWithIds.put(R.id.people_count, 26);
        viewsWithIds.put(R.id.people_count_barrier, 27);
        viewsWithIds.put(R.id.redeem_button_background_animation, 30);
        viewsWithIds.put(R.id.redeem_button_animation, 31);
        viewsWithIds.put(R.id.redemption_barcode_background, 34);
        viewsWithIds.put(R.id.redemption_barcode_image, 36);
        viewsWithIds.put(R.id.redemption_barcode_shim, 35);
        viewsWithIds.put(R.id.tickets_pager, 38);
        viewsWithIds.put(R.id.indicator, 39);
        viewsWithIds.put(R.id.status_banner, 28);
        viewsWithIds.put(R.id.guide_bottom_action, 29);
        viewsWithIds.put(R.id.guide_barcode_start, 32);
        viewsWithIds.put(R.id.guide_barcode_end, 33);
        viewsWithIds.put(R.id.velmeren_logo_tickets, 40);
    }

    /**
     * Pending work as bits: 0x1 to 0x100 mark a changed LiveData in slots 0 to 8, 0x200 a new view
     * model and 0x400 a full invalidation. It starts as all ones, so hasPendingBindings is true
     * until the constructor's invalidateAll sets it to 0x400.
     */
    private long pendingFlags = -1;

    /**
     * These views are kept privately because the base class does not expose them; each is written
     * in executeBindings.
     */
    private final CircularProgressBar progressBar;

    private final Group peopleGroup;

    private final Group redemptionGroup;

    private final TextView purchasedRefText;

    private final Group statusGroup;

    /**
     * mapBindings fills an array of 41, one entry for each slot index from 0 to 40.
     */
    public TicketsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 41, includes, viewsWithIds));
    }

    private TicketsBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes 9 as the local field count, one observer slot for each LiveData registered in
        // executeBindings (slots 0 to 8). Each view is taken from the bindings array at the index
        // its base constructor parameter position needs, slot 0 being the root.
        super(bindingComponent, root, 9,
            (com.google.android.material.appbar.AppBarLayout) bindings[24],
            (com.airbnb.lottie.LottieAnimationView) bindings[23],
            (androidx.constraintlayout.widget.Barrier) bindings[25],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (androidx.constraintlayout.widget.Guideline) bindings[33],
            (androidx.constraintlayout.widget.Guideline) bindings[32],
            (androidx.constraintlayout.widget.Guideline) bindings[29],
            (androidx.constraintlayout.widget.Guideline) bindings[22],
            (androidx.constraintlayout.widget.Guideline) bindings[21],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[5],
            (com.rd.PageIndicatorView) bindings[39],
            (android.widget.ImageView) bindings[37],
            (android.widget.ImageView) bindings[40],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[26],
            (androidx.constraintlayout.widget.Barrier) bindings[27],
            (android.widget.TextView) bindings[19],
            (com.velmeren.widget.TouchButton) bindings[10],
            (com.airbnb.lottie.LottieAnimationView) bindings[31],
            (com.airbnb.lottie.LottieAnimationView) bindings[30],
            (android.widget.TextView) bindings[15],
            (com.google.android.material.imageview.ShapeableImageView) bindings[34],
            (com.google.android.material.imageview.ShapeableImageView) bindings[36],
            (com.google.android.material.imageview.ShapeableImageView) bindings[35],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[18],
            (android.view.View) bindings[28],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[7],
            (androidx.viewpager.widget.ViewPager) bindings[38],
            (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        // Fails at construction when the binding component is missing, instead of later at the
        // getVenueBookingVariableId calls in executeBindings.
        this.ensureBindingComponentIsNotNull(VenueBookingVariableId.class);
        // Each view that receives bound values has its lookup tag cleared once it has been
        // captured.
        this.rootLayout.setTag(null);
        this.childIcon.setTag(null);
        this.peopleIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.creditsText.setTag(null);
        this.progressBar = (com.hr.circularprogress.CircularProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.peopleGroup = (androidx.constraintlayout.widget.Group) bindings[12];
        this.peopleGroup.setTag(null);
        this.redemptionGroup = (androidx.constraintlayout.widget.Group) bindings[16];
        this.redemptionGroup.setTag(null);
        this.purchasedRefText = (android.widget.TextView) bindings[2];
        this.purchasedRefText.setTag(null);
        this.statusGroup = (androidx.constraintlayout.widget.Group) bindings[20];
        this.statusGroup.setTag(null);
        this.purchasedText.setTag(null);
        this.bottomActionButton.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.peopleCountText.setTag(null);
        this.dateText.setTag(null);
        this.endDateText.setTag(null);
        this.timeText.setTag(null);
        this.ticketLabelText.setTag(null);
        this.ticketCountText.setTag(null);
        this.toolbar.setTag(null);
        // Associates the root view with this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 0x400, which every section mask in executeBindings includes, so the next
            // pass reloads all values and also applies the fixed view states to the root and
            // toolbar.
            pendingFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the initial all-ones value.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 99 is taken, and its value must be a RedemptionViewModel or the cast throws
        // ClassCastException; other ids return false.
        if (99 == variableId) {
            setViewModel((redemption.RedemptionViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable redemption.RedemptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every section mask except the full-invalidation check. A new model,
            // including null, therefore re-registers all nine LiveData slots and rewrites every
            // bound view, but does not reapply the fixed view states.
            pendingFlags |= 0x200L;
        }
        // Tells listeners of this binding that property 99 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in observer slot N to the handler that marks that slot's bit. The slot
        // numbers must match the updateLiveDataRegistration calls in executeBindings; for example,
        // slot 2 holds getStatusText and its handler sets 0x4. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onAvailableChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onSelectedChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onCountChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onTotalChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onVisibleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onReferenceChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 6:
                return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 7:
                return onEnabledChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 8:
                return onRedeemChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler follows the same rule: LiveData changes arrive with field id 0, and any other
     * id is ignored with false. Otherwise the slot's bit is ORed into pendingFlags under the lock
     * and true is returned, so the base class schedules a rebind. Slot 0, getRedeemed, sets 0x1.
     */
    private boolean onAvailableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000001L;
        }
        return true;
    }
    /**
     * Slot 1, getInUseOrUsed, sets 0x2, which drives the status group and the visibility of the
     * purchased and time texts.
     */
    private boolean onSelectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000002L;
        }
        return true;
    }
    /**
     * Slot 2, getStatusText, sets 0x4; only the people count text is rewritten.
     */
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000004L;
        }
        return true;
    }
    /**
     * Slot 3, getStatusHint, sets 0x8; only the ticket count text is rewritten.
     */
    private boolean onTotalChanged(androidx.lifecycle.LiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000008L;
        }
        return true;
    }
    /**
     * Slot 4, getLoading, sets 0x10, which updates the progress bar and the bottom action button.
     */
    private boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000010L;
        }
        return true;
    }
    /**
     * Slot 5, getUsedCode, sets 0x20, which rewrites the title and detail texts.
     */
    private boolean onReferenceChanged(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000020L;
        }
        return true;
    }
    /**
     * Slot 6, getNote, sets 0x40, which rewrites the time text.
     */
    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000040L;
        }
        return true;
    }
    /**
     * Slot 7, getInactiveOrActive, sets 0x80, which updates the people group and the bottom action
     * button.
     */
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000080L;
        }
        return true;
    }
    /**
     * Slot 8, getHasTickets, sets 0x100, which updates the redemption group and the title and
     * detail visibility.
     */
    private boolean onRedeemChanged(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 0x000100L;
        }
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change that arrives while
        // this pass runs sets a fresh bit and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // A local copy keeps one view model for the whole pass, even if setViewModel runs
        // meanwhile.
        RedemptionViewModel viewModel = this.viewModel;
        boolean noChildPasses;
        boolean notRedeeming;
        String timeValue;
        String purchasedTextString;
        Integer totalValue;
        boolean hasTickets;
        boolean availableValue;
        boolean redeemingValue;
        Integer countValue;
        String dateString;
        boolean hasTime;
        String creditsTextCredits;
        boolean noAdultPasses;
        boolean cannotCancel;
        boolean redemptionVisible;
        boolean canCancel;
        boolean hasPurchaseId;
        LiveData<Boolean> activeLiveData;
        String referenceString;
        Boolean activeValue;
        boolean selectedValue;
        boolean activeOrCompleted;
        String usedReference;
        // 0x7ff covers bits 0x1 through 0x400; when none of them is set, every value keeps its
        // false or null default from the else branch below.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // Mask 0x601 is slot 0's bit plus the model and invalidation bits, and the pattern of
            // 0x600 plus one slot bit decides every section. A change in getRedeemed alone gives
            // 0x1, so only this block and the ticket label visibility run.
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData<Boolean> availableLiveData;
                if (viewModel != null) {
                    availableLiveData = viewModel.getRedeemed();
                } else {
                    availableLiveData = null;
                }
                // Registering slot 0 replaces any LiveData observed there earlier, so swapping
                // models stops updates from the old one.
                updateLiveDataRegistration(0, availableLiveData);
                // safeUnbox turns a null value into false, so a missing model or unset value hides
                // the ticket label.
                availableValue = ViewDataBinding.safeUnbox(availableLiveData != null ? availableLiveData.getValue() : null);
            } else {
                availableValue = false;
            }
            // These plain getters are not observed, so their values refresh only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0L) {
                String purchaseId;
                boolean hasAdultPasses;
                boolean hasChildPasses;
                int numberOfCredits;
                if (viewModel != null) {
                    purchaseId = viewModel.getCode();
                    referenceString = viewModel.getRedemptionCode();
                    hasAdultPasses = viewModel.getHasAdultPasses();
                    hasChildPasses = viewModel.getHasChildPasses();
                    numberOfCredits = viewModel.getPassCount();
                    hasTickets = viewModel.getHasPasses();
                    dateString = viewModel.getVenueName();
                } else {
                    purchaseId = null;
                    referenceString = null;
                    hasAdultPasses = false;
                    hasChildPasses = false;
                    numberOfCredits = 0;
                    hasTickets = false;
                    dateString = null;
                }
                // The purchase code is formatted into the purchased_reference string.
                purchasedTextString = purchasedText.getResources().getString(R.string.purchased_reference, purchaseId);
                noAdultPasses = !hasAdultPasses;
                noChildPasses = !hasChildPasses;
                creditsText.getResources().getQuantityString(R.plurals.kredits, numberOfCredits, Integer.valueOf(numberOfCredits));
                // The plural form is picked from numberOfCredits, and the same number is formatted
                // into it; with no model the count is 0.
                creditsTextCredits = creditsText.getResources().getQuantityString(R.plurals.kredits, numberOfCredits, Integer.valueOf(numberOfCredits));
            } else {
                purchasedTextString = null;
                noAdultPasses = false;
                creditsTextCredits = null;
                noChildPasses = false;
                referenceString = null;
                hasTickets = false;
                dateString = null;
            }
            // Mask 0x602 covers slot 1. isNoteSet and getHasCode are read in this block too, so
            // they refresh whenever getInUseOrUsed changes, not only on a new model.
            long selectedMask = dirtyFlags & 0x602L;
            if (selectedMask != 0L) {
                LiveData<Boolean> selectedLiveData;
                if (viewModel != null) {
                    selectedLiveData = viewModel.getInUseOrUsed();
                    hasTime = viewModel.isNoteSet();
                    hasPurchaseId = viewModel.getHasCode();
                } else {
                    selectedLiveData = null;
                    hasTime = false;
                    hasPurchaseId = false;
                }
                updateLiveDataRegistration(1, selectedLiveData);
                if (selectedMask != 0L) {
                    dirtyFlags |= hasTime ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    dirtyFlags |= hasPurchaseId ? 0x10000L : 0x8000L;
                }
                // A null LiveData value counts as false, which later hides the status group and
                // the purchased and time texts.
                selectedValue = ViewDataBinding.safeUnbox(selectedLiveData != null ? selectedLiveData.getValue() : null);
            } else {
                selectedValue = false;
                hasTime = false;
                hasPurchaseId = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<Integer> countLiveData;
                if (viewModel != null) {
                    countLiveData = viewModel.getStatusText();
                } else {
                    countLiveData = null;
                }
                updateLiveDataRegistration(2, countLiveData);
                if (countLiveData != null) {
                    countValue = countLiveData.getValue();
                } else {
                    countValue = null;
                }
            } else {
                countValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<Integer> totalLiveData;
                if (viewModel != null) {
                    totalLiveData = viewModel.getStatusHint();
                } else {
                    totalLiveData = null;
                }
                updateLiveDataRegistration(3, totalLiveData);
                if (totalLiveData != null) {
                    totalValue = totalLiveData.getValue();
                } else {
                    totalValue = null;
                }
            } else {
                totalValue = null;
            }
            // 0x690 joins slot 4 (getLoading) and slot 7 (getInactiveOrActive), because the bottom
            // action button depends on both.
            long redeemingMask = dirtyFlags & 0x690L;
            if (redeemingMask != 0L) {
                LiveData<Boolean> redeemingLiveData;
                if (viewModel != null) {
                    redeemingLiveData = viewModel.getLoading();
                } else {
                    redeemingLiveData = null;
                }
                updateLiveDataRegistration(4, redeemingLiveData);
                redeemingValue = ViewDataBinding.safeUnbox(redeemingLiveData != null ? redeemingLiveData.getValue() : null);
                notRedeeming = !redeemingValue;
                // Bit 0x1000 is set only when loading is false, and it gates the second read of
                // the active state further down.
                if (redeemingMask != 0L) {
                    if (notRedeeming) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                redeemingValue = false;
                notRedeeming = false;
            }
            // 0x700 covers slot 8; getHasNote is a plain getter, re-read here whenever
            // getHasTickets changes.
            long animatingMask = dirtyFlags & 0x700L;
            if (animatingMask != 0L) {
                LiveData<Boolean> animatingLiveData;
                if (viewModel != null) {
                    canCancel = viewModel.getHasNote();
                    animatingLiveData = viewModel.getHasTickets();
                } else {
                    animatingLiveData = null;
                    canCancel = false;
                }
                updateLiveDataRegistration(8, animatingLiveData);
                if (animatingMask != 0L) {
                    dirtyFlags |= canCancel ? 0x100000L : 0x80000L;
                }
                cannotCancel = !canCancel;
                if ((dirtyFlags & 0x700L) != 0L) {
                    dirtyFlags |= cannotCancel ? 0x40000L : 0x20000L;
                }
                // The unboxed getHasTickets value, false when the value is null.
                redemptionVisible = ViewDataBinding.safeUnbox(animatingLiveData != null ? animatingLiveData.getValue() : null);
            } else {
                redemptionVisible = false;
                cannotCancel = false;
                canCancel = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData<String> usedReferenceLiveData;
                if (viewModel != null) {
                    usedReferenceLiveData = viewModel.getUsedCode();
                } else {
                    usedReferenceLiveData = null;
                }
                updateLiveDataRegistration(5, usedReferenceLiveData);
                if (usedReferenceLiveData != null) {
                    usedReference = usedReferenceLiveData.getValue();
                } else {
                    usedReference = null;
                }
            } else {
                usedReference = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData<String> timeLiveData;
                if (viewModel != null) {
                    timeLiveData = viewModel.getNote();
                } else {
                    timeLiveData = null;
                }
                updateLiveDataRegistration(6, timeLiveData);
                if (timeLiveData != null) {
                    timeValue = timeLiveData.getValue();
                } else {
                    timeValue = null;
                }
            } else {
                timeValue = null;
            }
            // Slot 7 is registered here only when its own section is dirty; the later 0x1000 block
            // registers it again whenever loading is false.
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    activeLiveData = viewModel.getInactiveOrActive();
                } else {
                    activeLiveData = null;
                }
                updateLiveDataRegistration(7, activeLiveData);
                if (activeLiveData != null) {
                    activeValue = activeLiveData.getValue();
                } else {
                    activeValue = null;
                }
                activeOrCompleted = ViewDataBinding.safeUnbox(activeValue);
            } else {
                activeLiveData = null;
                activeValue = null;
                activeOrCompleted = false;
            }
        } else {
            // With no dirty bits, every derived value stays at its default, and no view below is
            // touched because each write sits behind a mask.
            purchasedTextString = null;
            redemptionVisible = false;
            redeemingValue = false;
            cannotCancel = false;
            hasTickets = false;
            selectedValue = false;
            noAdultPasses = false;
            dateString = null;
            noChildPasses = false;
            usedReference = null;
            referenceString = null;
            creditsTextCredits = null;
            activeLiveData = null;
            activeOrCompleted = false;
            activeValue = null;
            availableValue = false;
            hasTime = false;
            hasPurchaseId = false;
            countValue = null;
            notRedeeming = false;
            canCancel = false;
            timeValue = null;
            totalValue = null;
        }
        long selectedDirty = dirtyFlags & 0x602L;
        boolean timeTextVisible;
        boolean purchasedTextVisible;
        if (selectedDirty != 0L) {
            // Example: getHasCode true and getInUseOrUsed holding true make purchasedText visible,
            // while either one false or a null LiveData value hides it. The time text follows the
            // same rule with isNoteSet.
            purchasedTextVisible = hasPurchaseId ? selectedValue : false;
            timeTextVisible = hasTime ? selectedValue : false;
        } else {
            purchasedTextVisible = false;
            timeTextVisible = false;
        }
        long animatingDirty = dirtyFlags & 0x700L;
        boolean detailTextVisible;
        boolean titleTextVisible;
        if (animatingDirty != 0L) {
            // At most one of detail and title is visible: detail when getHasNote is false, title
            // when it is true, and neither while getHasTickets is false or null.
            detailTextVisible = cannotCancel ? redemptionVisible : false;
            titleTextVisible = canCancel ? redemptionVisible : false;
        } else {
            detailTextVisible = false;
            titleTextVisible = false;
        }
        // The active state is only read when not redeeming
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Re-reads and re-registers slot 7 from the current model, so the active state is
            // fresh whenever loading is false, even if only the loading bit changed. With no model
            // it falls back to the value read earlier.
            LiveData<Boolean> activeData = viewModel != null ? viewModel.getInactiveOrActive() : activeLiveData;
            updateLiveDataRegistration(7, activeData);
            activeOrCompleted = ViewDataBinding.safeUnbox(activeData != null ? activeData.getValue() : activeValue);
        }
        long redeemingDirty = dirtyFlags & 0x690L;
        // Example: loading false and active true show the button, and loading true hides it
        // whatever the active value. When neither slot 4 nor slot 7 is dirty, the value goes
        // unused because the write below is skipped.
        boolean buttonVisible = redeemingDirty != 0L ? (notRedeeming ? activeOrCompleted : false) : false;
        // After construction only invalidateAll sets 0x400, so these fixed view states are applied
        // on the first pass and after a full invalidation, never on a model or LiveData change.
        if ((dirtyFlags & 0x400L) != 0L) {
            ViewStateAdapter.apply(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false);
            ViewStateAdapter.apply(this.toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false,
                    false, false, false);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // childIcon is marked inactive when there are no adult passes, and peopleIcon when
            // there are no child passes; the status icon and credits text both take their
            // visibility from getHasPasses.
            BindingAdapters.setInactive(this.childIcon, noAdultPasses);
            BindingAdapters.setInactive(this.peopleIcon, noChildPasses);
            BindingAdapters.setVisible(this.statusIcon, hasTickets);
            TextViewBindingAdapter.setText(this.creditsText, creditsTextCredits);
            BindingAdapters.setVisible(this.creditsText, hasTickets);
            TextViewBindingAdapter.setText(this.purchasedRefText, referenceString);
            TextViewBindingAdapter.setText(this.purchasedText, purchasedTextString);
            // Both date views show the venue name from the model.
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.endDateText, dateString);
        }
        if ((0x610L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.progressBar, redeemingValue);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.peopleGroup, activeOrCompleted);
        }
        if (animatingDirty != 0L) {
            BindingAdapters.setVisible(this.redemptionGroup, redemptionVisible);
            BindingAdapters.setVisible(this.titleText, titleTextVisible);
            BindingAdapters.setVisible(this.detailText, detailTextVisible);
        }
        if (selectedDirty != 0L) {
            BindingAdapters.setVisible(this.statusGroup, selectedValue);
            BindingAdapters.setVisible(this.purchasedText, purchasedTextVisible);
            BindingAdapters.setVisible(this.timeText, timeTextVisible);
        }
        if (redeemingDirty != 0L) {
            BindingAdapters.setVisible(this.bottomActionButton, buttonVisible);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            // Both texts get the same used code, and the visibility rule above decides which one
            // is seen.
            TextViewBindingAdapter.setText(this.titleText, usedReference);
            TextViewBindingAdapter.setText(this.detailText, usedReference);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // The Integer from getStatusText goes with the view to the binding component's
            // setTextRes; it is null when the model or the LiveData value is missing.
            this.mBindingComponent.getVenueBookingVariableId().setTextRes(this.peopleCountText, countValue);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // Visibility follows getRedeemed; the label is hidden when the value is null.
            BindingAdapters.setVisible(this.ticketLabelText, availableValue);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Same route as the people count, using getStatusHint for the ticket count text.
            this.mBindingComponent.getVenueBookingVariableId().setTextRes(this.ticketCountText, totalValue);
        }
    }
}
