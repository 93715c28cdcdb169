/*
 * Binds the visit detail screen to an attraction item, a progress value, three visibility flags
 * and a listener. It also drives an included app bar layout through that layout's own
 * AppBarVisitBinding. The constructor maps twelve slots, links the included binding and creates
 * one click listener. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the
 * included binding, and executeBindings runs it last. Each setter sets its own bit, and each group
 * in executeBindings tests that bit together with the full-rebind bit 0x80, so only the changed
 * parts of the screen are rewritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.attraction2.AttractionListItem;
import app.venue.VenueBookingVariableId;
import bindings.ViewVisibility;
import callback.ActionClickHandler;
import viewstate.ViewStateAdapter;
import app.visit.VisitDetailListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;

public class VisitDetailBinding extends AbstractVisitDetailBinding implements ActionClickHandler.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        // Twelve slots in total. The include sits inside the view in slot 6, the collapsing
        // toolbar, and its binding fills slot 10. The tags container in slot 11 is found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(6,
            new String[] {"app_bar_visit"},
            new int[] {10},
            new int[] {R.layout.app_bar_visit});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tags_container, 11);
    }
    // views
    private final CircularProgressBar firstProgress;
    private final CircularProgressBar secondProgress;
    // listeners
    private final View.OnClickListener actionClickListener;
    /**
     * The constructor's invalidateAll sets this to 0x80. The bits are: 0x1 included toolbar, 0x2
     * second progress flag, 0x4 progress, 0x8 item, 0x10 button flag, 0x20 first progress flag,
     * 0x40 listener, 0x80 full rebind.
     */
    private long mDirtyFlags = -1L;

    public VisitDetailBinding(@NonNull DataBindingComponent bindingModel, @NonNull View root) {
        this(bindingModel, root, mapBindings(bindingModel, root, 12, includedLayouts, viewIdMap));
    }
    private VisitDetailBinding(DataBindingComponent bindingModel, View root, Object[] bindings) {
        // One local field slot is declared, and onFieldChange handles slot 0 as the included
        // AppBarVisitBinding.
        super(bindingModel, root, 1
            , (AppBarLayout) bindings[5]
            , (AppBarVisitBinding) bindings[10]
            , (CollapsingToolbarLayout) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (RecyclerView) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[11]
            , (MaterialButton) bindings[4]
            );
        // Fails early without a component, because executeBindings calls both getObservableFields
        // and getVenueBookingVariableId on it.
        ensureBindingComponentIsNotNull(VenueBookingVariableId.class);
        this.appBar.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        // It gets no setTag call because it is a binding, not a view.
        setContainedBinding(this.toolbar);
        this.actionButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.coverImage.setTag(null);
        this.firstProgress = (CircularProgressBar) bindings[2];
        this.firstProgress.setTag(null);
        this.nameText.setTag(null);
        this.recyclerView.setTag(null);
        this.secondProgress = (CircularProgressBar) bindings[3];
        this.secondProgress.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.actionClickListener = new ActionClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so a full rebind here refreshes its views
        // too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 54, 40, 26, 58, 59 and 42 each match the id their setter notifies. Any other id
        // returns false, and a value of the wrong type fails its cast.
        if (54 == variableId) {
            setSecondProgressVisible((Boolean) variable);
        }
        else if (40 == variableId) {
            setProgress((Integer) variable);
        }
        else if (26 == variableId) {
            setItem((AttractionListItem) variable);
        }
        else if (58 == variableId) {
            setButtonVisible((Boolean) variable);
        }
        else if (59 == variableId) {
            setFirstProgressVisible((Boolean) variable);
        }
        else if (42 == variableId) {
            setListener((VisitDetailListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((AppBarVisitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedChanged(AppBarVisitBinding included, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which tells the base class the change
        // concerns this binding; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }



    @Override
    public void setItem(@Nullable AttractionListItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable Integer Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable VisitDetailListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x40, because the listener is read only inside
            // onClick.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSecondProgressVisible(@Nullable Boolean SecondProgressVisible) {
        this.secondProgressVisible = SecondProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setButtonVisible(@Nullable Boolean ButtonVisible) {
        this.buttonVisible = ButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setFirstProgressVisible(@Nullable Boolean FirstProgressVisible) {
        this.firstProgressVisible = FirstProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VisitDetailListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Copying the field into a local means a concurrent setListener cannot null it between the
        // check and the call. With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onActionClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean secondProgressVisible = this.secondProgressVisible;
        Integer progress = this.progress;
        AttractionListItem item = this.item;
        Boolean buttonVisible = this.buttonVisible;
        Boolean firstProgressVisible = this.firstProgressVisible;
        // This is assigned only when the first-progress group is dirty. Otherwise it stays false,
        // but then the app bar visibility is not written either.
        boolean appBarShown = false;
        // Mask 0x82 selects the second-progress flag or a full rebind; 0x84, 0x88, 0x90 and 0xa0
        // below follow the same pattern. For example, after setSecondProgressVisible(true) alone
        // the flags are 0x2, and 0x82 & 0x2 = 0x2. The second progress view is then shown and the
        // action button disabled, while every other group is skipped.
        long secondProgressDirty = 0x82L & dirtyFlags;
        boolean secondProgressShown;
        boolean actionButtonEnabled;
        if (secondProgressDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the second
            // progress view and leaves the action button enabled.
            secondProgressShown = ViewDataBinding.safeUnbox(secondProgressVisible);
            actionButtonEnabled = ViewDataBinding.safeUnbox(!secondProgressShown);
        } else {
            secondProgressShown = false;
            actionButtonEnabled = false;
        }
        long progressDirty = 0x84L & dirtyFlags;
        long itemDirty = 0x88L & dirtyFlags;
        String itemName;
        String itemImageUrl;
        String itemDistanceText;
        // If the item bits are set but the item is null, all three strings stay null and are still
        // written below. Both texts get null and loadImage receives a null url.
        if (itemDirty != 0L && item != null) {
            itemDistanceText = item.getDistanceText();
            itemImageUrl = item.getImageUrl();
            itemName = item.getName();
        } else {
            itemName = null;
            itemDistanceText = null;
            itemImageUrl = null;
        }
        long buttonVisibleDirty = 0x90L & dirtyFlags;
        // A null buttonVisible unboxes to false.
        boolean buttonShown = buttonVisibleDirty != 0L ? ViewDataBinding.safeUnbox(buttonVisible) : false;
        long firstProgressDirty = 0xa0L & dirtyFlags;
        boolean firstProgressShown;
        if (firstProgressDirty != 0L) {
            firstProgressShown = ViewDataBinding.safeUnbox(firstProgressVisible);
            // The app bar is shown exactly when the first progress view is not, so true shows the
            // progress view and hides the app bar.
            appBarShown = ViewDataBinding.safeUnbox(!firstProgressShown);
        } else {
            firstProgressShown = false;
        }
        if (firstProgressDirty != 0L) {
            this.appBar.setVisibility(ViewVisibility.toVisibility(appBarShown));
            this.firstProgress.setVisibility(ViewVisibility.toVisibility(firstProgressShown));
        }
        if (itemDirty != 0L) {
            // titleText receives the item's distance text, and nameText receives its name.
            TextViewBindingAdapter.setText(this.titleText, itemDistanceText);
            this.mBindingComponent.getObservableFields().loadImage(this.coverImage, itemImageUrl, null, 0, null, 0.0F, 0.0F, false, false, false, null);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        // Runs only on a full rebind, because the list's view state and the click listener depend
        // on no variable.
        if ((dirtyFlags & 0x80L) != 0L) {
            ViewStateAdapter.apply(this.recyclerView, false, false, false, false, true, false, false, false, false, false, false, false, false, false,
                    false, false, false);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if (secondProgressDirty != 0L) {
            this.secondProgress.setVisibility(ViewVisibility.toVisibility(secondProgressShown));
            // The button is disabled exactly while the second progress view is shown.
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if (progressDirty != 0L) {
            // The progress Integer, possibly null, reaches the action button through the
            // component's VenueBookingVariableId without being unboxed here.
            this.mBindingComponent.getVenueBookingVariableId().setProgress(this.actionButton, progress);
        }
        if (buttonVisibleDirty != 0L) {
            this.actionButton.setVisibility(ViewVisibility.toVisibility(buttonShown));
        }
        // Runs the included binding's pending bindings after this binding's own writes, in the
        // same pass.
        executeBindingsOn(this.toolbar);
    }
}
