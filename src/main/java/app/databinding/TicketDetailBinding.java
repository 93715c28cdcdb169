/*
 * Binds a RedemptionViewModel and an active flag onto a ticket detail screen that has an included
 * close-action toolbar. setState registers the view model as observable local field 1, so its
 * property notifications reach onTicketChanged, which turns each field id into one bit of
 * dirtyFlags. executeBindings snapshots the bits, calls only the view model getters whose bits are
 * set and writes only the matching views. It then runs the include's pending bindings. Bit 2 means
 * the whole state changed, bit 4 the active flag and bit 262144 a full invalidation.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.widget.TicketHoldersSummaryView;
import com.velmeren.widget.TouchButton;

import app.redemption3.RedemptionViewModel;
import app.venue.VenueBookingVariableId;
import bindings.ViewVisibility;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingAdapters;
import viewstate.ViewStateAdapter;

public class TicketDetailBinding extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The view at slot 1 holds one include, inflated from app_bar_close_action, and its
        // binding goes to slot 17.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(1, new String[]{"app_bar_close_action"}, new int[]{17}, new int[]{com.velmeren.R.layout.app_bar_close_action});
        // These four views are found by resource id and take the slots after the tag-located ones,
        // ending at 21 in a 22-slot array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.velmeren.R.id.background_lottie_view, 18);
        VIEWS_WITH_IDS.put(com.velmeren.R.id.redeemed_lottie_view, 19);
        VIEWS_WITH_IDS.put(com.velmeren.R.id.ticketHolderSummary, 20);
        VIEWS_WITH_IDS.put(com.velmeren.R.id.action_container, 21);
    }

    private final FrameLayout frameContainer;
    private final TextView statusText;
    private final LinearLayout statusContainer;
    private final ImageView iconImage;
    private final TextView titleText;
    private final TextView referenceText;
    private final ImageView logoImage;
    private final TextView subtitleText;
    private final FrameLayout badgeContainer;
    private final TextView badgeText;
    private final TextView noteText;
    private final ConstraintLayout actionContainer;
    private final TextView actionText;
    private final CircularProgressBar progressBar;
    /**
     * Starts fully set; invalidateAll in the constructor narrows it to 262144 before the first
     * pass.
     */
    private long dirtyFlags = -1L;

    public TicketDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each recognised field id owns one bit. For example, fieldId 19 sets 16384, and among the
     * inner checks only the displayCode one (mask 278530 = 262144 + 16384 + 2) tests it, so only
     * titleText is rewritten. fieldId 0 means the whole object changed and sets bit 2, which every
     * state mask includes. Unknown ids return false and mark nothing.
     */
    private boolean onTicketChanged(RedemptionViewModel state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        // fieldIds 93, 87 and 88 drive subtitleText, badgeContainer's background and badgeText
        // respectively.
        if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        // fieldIds 27 and 28 feed noteText's text and visibility; 78 and 90 feed the status/action
        // containers and their hint text.
        if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        // fieldIds 9, 8, 32 and 10 all end up on iconImage: outline, barcode drawable, visibility
        // and width.
        if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 8192L;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 16384L;
            }
            return true;
        }
        // fieldId 81 reformats the reference text, 82 reapplies its flag and 4 re-resolves the
        // logo.
        if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 32768L;
            }
            return true;
        }
        if (fieldId == 82) {
            synchronized (this) {
                dirtyFlags |= 65536L;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(AbstractToolbarBinding status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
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
        // Pending work in the included toolbar counts as pending here too.
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 262144 is bit 18, and every mask in executeBindings includes it, so this forces
            // every branch to run on the next pass.
            dirtyFlags = 262144L;
        }
        info.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and local field 1 is the registered view model; any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((AbstractToolbarBinding) object, fieldId);
            case 1:
                return onTicketChanged((RedemptionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The include gets the same lifecycle owner, so its bindings observe alongside this one.
        info.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than 26 and 59 return false, so the caller knows the variable doesn't belong
        // to this layout.
        boolean variableSet = true;
        if (26 == variableId) {
            setState((RedemptionViewModel) value);
        } else if (59 == variableId) {
            setActive((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(RedemptionViewModel state) {
        // Registers the new view model as local field 1, replacing the previous one, so later
        // property notifications from it arrive in onFieldChange.
        updateRegistration(1, state);
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        // active is not registered for observation; it changes only through this setter, which
        // sets bit 4.
        this.active = active;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock, so a notification arriving mid-pass sets a bit for
        // the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RedemptionViewModel state = this.state;
        Boolean active = this.active;
        String stateTitle = null;
        boolean stateShowIcon = false;
        boolean stateRedeemedState = false;
        boolean booleanNot1 = false;
        boolean booleanNot2 = false;
        Drawable stateBackgroundDrawable = null;
        String statePurchaseReferenceGetResourcesGetStringPurchasedReferenceStatePurchaseReference = null;
        String stateStatusHint = null;
        Drawable stateOutlineDrawable = null;
        Drawable androidxDatabindingViewDataBindingDrawableStateLogoImageAndroidStringDrawableIdImgVelmerenLogoWhiteAndroidStringDrawableIdVelmerenRed = null;
        String stateActivationDate = null;
        String stateDisplayCode = null;
        boolean stateRedeemed = false;
        Drawable stateBarcodeDrawable = null;
        String stateStatusLabel = null;
        int stateBarcodeWidth = 0;
        boolean stateHasPurchaseReference = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxActive = false;
        // 524282 covers bit values 2 and 8 through 262144, leaving out 1 and 4. This block
        // therefore runs for any state-related change but not for an active-only or toolbar-only
        // one.
        if ((mDirtyFlags & 524282) != 0) {
            // Each inner mask is 262144 + 2 + one property bit. For example, 262154 is 262144 + 2
            // + 8, so the title is fetched on a full rebind, on a new state or on fieldId 93.
            if ((mDirtyFlags & 262154) != 0) {
                // With a null state every getter is skipped, and the defaults declared above
                // (null, false, 0) are bound instead.
                if (state != null) {
                    stateTitle = state.getTitle();
                }
            }
            if ((mDirtyFlags & 266242) != 0) {
                if (state != null) {
                    stateShowIcon = state.isBarcodeType();
                }
            }
            if ((mDirtyFlags & 262162) != 0) {
                if (state != null) {
                    stateBackgroundDrawable = state.getBackgroundDrawable();
                }
            }
            if ((mDirtyFlags & 294914) != 0) {
                if (state != null) {
                    statePurchaseReferenceGetResourcesGetStringPurchasedReferenceStatePurchaseReference = state.getPurchaseReference();
                }
                // The format runs even when state or the reference is null, passing that null into
                // the purchased_reference string.
                statePurchaseReferenceGetResourcesGetStringPurchasedReferenceStatePurchaseReference = referenceText.getResources().getString(com.velmeren.R.string.purchased_reference, statePurchaseReferenceGetResourcesGetStringPurchasedReferenceStatePurchaseReference);
            }
            if ((mDirtyFlags & 262402) != 0) {
                if (state != null) {
                    stateRedeemedState = state.isRedeemedState();
                }
                booleanNot2 = !stateRedeemedState;
            }
            if ((mDirtyFlags & 264194) != 0) {
                if (state != null) {
                    stateBarcodeDrawable = state.getBarcodeDrawable();
                }
            }
            if ((mDirtyFlags & 278530) != 0) {
                // The displayCode value is written to titleText, while getTitle's value goes to
                // subtitleText.
                if (state != null) {
                    stateDisplayCode = state.getDisplayCode();
                }
            }
            if ((mDirtyFlags & 262178) != 0) {
                if (state != null) {
                    stateStatusLabel = state.getStatusLabel();
                }
            }
            // hasPurchaseReference is read under its own bit, separately from
            // getPurchaseReference, so the flag and the text can update on different passes.
            if ((mDirtyFlags & 327682) != 0) {
                if (state != null) {
                    stateHasPurchaseReference = state.hasPurchaseReference();
                }
            }
            if ((mDirtyFlags & 262658) != 0) {
                if (state != null) {
                    stateStatusHint = state.getStatusHint();
                }
            }
            if ((mDirtyFlags & 263170) != 0) {
                if (state != null) {
                    stateOutlineDrawable = state.getOutlineDrawable();
                }
            }
            boolean androidxDatabindingViewDataBindingSafeUnboxStateIsFluorescent = false;
            // Mask 393218 is 262144 + 131072 + 2, so the logo is re-resolved only on a full
            // rebind, on a new state or on fieldId 4.
            if ((mDirtyFlags & 393218) != 0) {
                if (state != null) {
                    androidxDatabindingViewDataBindingSafeUnboxStateIsFluorescent = state.isFluorescent();
                }
                if ((mDirtyFlags & 393218) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxStateIsFluorescent) {
                        mDirtyFlags |= 1048576;
                    } else {
                        mDirtyFlags |= 524288;
                    }
                }
                // The logo is img_velmeren_logo_white when fluorescent and velmeren_red otherwise.
                // Both are resolved against the logo view's context.
                androidxDatabindingViewDataBindingDrawableStateLogoImageAndroidStringDrawableIdImgVelmerenLogoWhiteAndroidStringDrawableIdVelmerenRed = AppCompatResources.getDrawable(this.logoImage.getContext(), androidxDatabindingViewDataBindingSafeUnboxStateIsFluorescent ? com.velmeren.R.drawable.img_velmeren_logo_white : com.velmeren.R.drawable.velmeren_red);
            }
            if ((mDirtyFlags & 262210) != 0) {
                if (state != null) {
                    stateActivationDate = state.getActivationDate();
                }
            }
            if ((mDirtyFlags & 270338) != 0) {
                if (state != null) {
                    stateBarcodeWidth = state.getBarcodeWidth();
                }
            }
            if ((mDirtyFlags & 262274) != 0) {
                if (state != null) {
                    stateRedeemed = state.isRedeemed();
                }
            }
        }
        if ((mDirtyFlags & 262148) != 0) {
            // safeUnbox maps a null active to false, so with no value set, checkmark and
            // actionButton get true and progressBar gets false.
            androidxDatabindingViewDataBindingSafeUnboxActive = ViewDataBinding.safeUnbox(active);
            booleanNot1 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxActive);
            if ((mDirtyFlags & 262148) != 0) {
                this.checkmark.setVisibility(ViewVisibility.of(booleanNot1));
                this.progressBar.setVisibility(ViewVisibility.of(androidxDatabindingViewDataBindingSafeUnboxActive));
                this.actionButton.setVisibility(ViewVisibility.of(booleanNot1));
            }
        }
        if ((mDirtyFlags & 262144) != 0) {
            // Runs only on a full invalidation and applies a fixed set of options to the root
            // frame.
            ViewStateAdapter.apply(this.frameContainer, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((mDirtyFlags & 262402) != 0) {
            // statusContainer takes isRedeemedState and actionContainer takes its negation, so the
            // two are always driven oppositely.
            this.statusContainer.setVisibility(ViewVisibility.of(stateRedeemedState));
            this.actionContainer.setVisibility(ViewVisibility.of(booleanNot2));
        }
        if ((mDirtyFlags & 262658) != 0) {
            // The same status hint goes into both statusText and actionText.
            TextViewBindingAdapter.setText(this.statusText, stateStatusHint);
            TextViewBindingAdapter.setText(this.actionText, stateStatusHint);
        }
        // iconImage is driven by four separate bits: outline background (1024), barcode drawable
        // (2048), visibility from isBarcodeType (4096) and width (8192). A change to one of them
        // leaves the others untouched.
        if ((mDirtyFlags & 263170) != 0) {
            ViewBindingAdapter.setBackground(this.iconImage, stateOutlineDrawable);
        }
        if ((mDirtyFlags & 264194) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, stateBarcodeDrawable);
        }
        if ((mDirtyFlags & 266242) != 0) {
            this.iconImage.setVisibility(ViewVisibility.of(stateShowIcon));
        }
        if ((mDirtyFlags & 270338) != 0) {
            // The width is set through the binding component's VenueBookingVariableId, whose
            // presence the constructor checks.
            this.mBindingComponent.getVenueBookingVariableId().setWidth(this.iconImage, stateBarcodeWidth);
        }
        if ((mDirtyFlags & 278530) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stateDisplayCode);
        }
        if ((mDirtyFlags & 294914) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, statePurchaseReferenceGetResourcesGetStringPurchasedReferenceStatePurchaseReference);
        }
        if ((mDirtyFlags & 327682) != 0) {
            // referenceText gets its formatted text from bit 32768 and the hasPurchaseReference
            // flag from bit 65536, through BindingAdapters.applyFlag.
            BindingAdapters.applyFlag(this.referenceText, stateHasPurchaseReference);
        }
        if ((mDirtyFlags & 393218) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, androidxDatabindingViewDataBindingDrawableStateLogoImageAndroidStringDrawableIdImgVelmerenLogoWhiteAndroidStringDrawableIdVelmerenRed);
        }
        if ((mDirtyFlags & 262154) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, stateTitle);
        }
        if ((mDirtyFlags & 262162) != 0) {
            ViewBindingAdapter.setBackground(this.badgeContainer, stateBackgroundDrawable);
        }
        if ((mDirtyFlags & 262178) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, stateStatusLabel);
        }
        if ((mDirtyFlags & 262210) != 0) {
            // noteText takes its text from the activation date (bit 64) and its visibility from
            // isRedeemed (bit 128).
            TextViewBindingAdapter.setText(this.noteText, stateActivationDate);
        }
        if ((mDirtyFlags & 262274) != 0) {
            this.noteText.setVisibility(ViewVisibility.of(stateRedeemed));
        }
        // The include's own pending bindings run last, after every view of this layout is updated.
        ViewDataBinding.executeBindingsOn(this.info);
    }

    private TicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 21, 18, 19 and 20 are the id-mapped views and slot 17 is the toolbar include; the
        // parent class keeps these plus slots 1, 8 and 9.
        super(bindingComponent, root, 2, (FrameLayout) bindings[21], (LottieAnimationView) bindings[18], (LottieAnimationView) bindings[8], (LinearLayout) bindings[1], (LottieAnimationView) bindings[19], (TouchButton) bindings[9], (TicketHoldersSummaryView) bindings[20], (AbstractToolbarBinding) bindings[17]);
        // Fails now rather than at the first bind if no binding component was given, since
        // executeBindings calls getVenueBookingVariableId on it.
        this.ensureBindingComponentIsNotNull(VenueBookingVariableId.class);
        // Views found by binding tag have their tags cleared once captured; the id-mapped views
        // keep theirs.
        this.checkmark.setTag(null);
        this.container.setTag(null);
        // The remaining views are held only in this class, each taken from its tag-located slot:
        // 0, 2 to 7 and 10 to 16.
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.statusContainer = (LinearLayout) bindings[11];
        this.statusContainer.setTag(null);
        this.statusText = (TextView) bindings[12];
        this.statusText.setTag(null);
        this.iconImage = (ImageView) bindings[13];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.referenceText = (TextView) bindings[15];
        this.referenceText.setTag(null);
        this.logoImage = (ImageView) bindings[16];
        this.logoImage.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[3];
        this.badgeContainer.setTag(null);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        this.noteText = (TextView) bindings[5];
        this.noteText.setTag(null);
        this.actionContainer = (ConstraintLayout) bindings[6];
        this.actionContainer.setTag(null);
        this.actionText = (TextView) bindings[7];
        this.actionText.setTag(null);
        this.actionButton.setTag(null);
        this.setContainedBinding(this.info);
        this.setRootTag(root);
        // Sets bit 262144 and invalidates the include, so the first pass binds every view.
        this.invalidateAll();
    }

}
