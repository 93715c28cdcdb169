/*
 * Connects a booking screen layout to a VisitAttractionViewModel: it locates the views once, keeps
 * them in step with thirteen LiveData values from the view model, and routes five buttons back to
 * view-model actions. Each observed value owns one bit in mDirtyFlags. A change sets that bit and
 * the base class schedules a rebind. executeBindings then snapshots and clears the bits and
 * refreshes only the views whose bits were set. The title and the insufficient-kredits hint each
 * show only when their own flag is true and the buy-kredits state is false. setViewModel and
 * invalidateAll mark everything dirty, so every LiveData is read again and observed again.
 */
package app.analytics2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velmeren.R;

import app.binding.BindingAdapters;
import app.venue.VenueBookingVariableId;
import callback.ActionClickHandler;
import viewstate.ViewStateAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.navigation.VisitAttractionViewModel;

public class BookingSummaryBinding extends VenueBookingBinding implements ActionClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 16 to 38 of the bindings array. Slots 0 to 15 are not listed here;
   * mapBindings fills them from the layout itself.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_start, 16);
    sViewsWithIds.put(R.id.guide_end, 17);
    sViewsWithIds.put(R.id.appbar, 18);
    sViewsWithIds.put(R.id.selected_people_label, 19);
    sViewsWithIds.put(R.id.kredits_adult, 20);
    sViewsWithIds.put(R.id.total_kredits_required, 21);
    sViewsWithIds.put(R.id.divider_people_selection_top, 22);
    sViewsWithIds.put(R.id.guide_second_start, 23);
    sViewsWithIds.put(R.id.adult_icon, 24);
    sViewsWithIds.put(R.id.select_adult_label, 25);
    sViewsWithIds.put(R.id.child_icon, 26);
    sViewsWithIds.put(R.id.select_child_label, 27);
    sViewsWithIds.put(R.id.child_label_interval, 28);
    sViewsWithIds.put(R.id.divider_middle, 29);
    sViewsWithIds.put(R.id.current_coins_icon, 30);
    sViewsWithIds.put(R.id.user_kredits, 31);
    sViewsWithIds.put(R.id.cost_coin_icon, 32);
    sViewsWithIds.put(R.id.kredits_required, 33);
    sViewsWithIds.put(R.id.divider_credit_summary, 34);
    sViewsWithIds.put(R.id.not_enough_kredits_coins_icon, 35);
    sViewsWithIds.put(R.id.not_enough_kredits_hint, 36);
    sViewsWithIds.put(R.id.divider_not_enough_kredits_summary, 37);
    sViewsWithIds.put(R.id.buy_kredits_button, 38);
  }

  /**
   * Each ActionClickHandler forwards a click to onClick with its own id, and that id, not the
   * field name, picks the action. For example, callback4 carries id 4, so it calls
   * decrementAdultCount.
   */
  private final View.OnClickListener callback3;

  private final View.OnClickListener callback4;

  private final View.OnClickListener callback5;

  /**
   * Slot 0 of bindings, the layout root. ViewStateAdapter is applied to it only on a full
   * invalidate.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Slot 2 of bindings. Its text comes from getAttractionName.
   */
  private final TextView attractionLabelText;

  private final View.OnClickListener callback1;

  private final View.OnClickListener callback2;

  /**
   * Bits 0x1 to 0x1000 mirror LiveData local ids 0 to 12, one bit each, set as 1 << id. 0x2000
   * marks a new view model and 0x4000 a full invalidate. Bits above 0x4000 exist only in
   * executeBindings' local copy. The field is read and written only under synchronized(this). The
   * starting value -1 is replaced by 0x4000 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public BookingSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // 39 is the slot count, one past the highest index, 38, in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private BookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 is the number of observed LiveData slots, local ids 0 to 12 as used by onFieldChange. The
    // casts fix which bindings slot feeds each base-class view. If the layout has a view of
    // another type in a slot, the cast throws ClassCastException here.
    super(bindingComponent, root, 13
        , (TextView) bindings[3]
        , (ImageView) bindings[24]
        , (FloatingActionButton) bindings[8]
        , (FloatingActionButton) bindings[4]
        , (TextView) bindings[10]
        , (AppBarLayout) bindings[18]
        , (TextView) bindings[38]
        , (TextView) bindings[5]
        , (ImageView) bindings[26]
        , (TextView) bindings[28]
        , (FloatingActionButton) bindings[6]
        , (FloatingActionButton) bindings[7]
        , (ImageView) bindings[32]
        , (ImageView) bindings[30]
        , (View) bindings[34]
        , (View) bindings[29]
        , (View) bindings[37]
        , (View) bindings[22]
        , (Group) bindings[12]
        , (Guideline) bindings[17]
        , (Guideline) bindings[23]
        , (Guideline) bindings[16]
        , (TextView) bindings[20]
        , (TextView) bindings[33]
        , (ImageView) bindings[35]
        , (Group) bindings[14]
        , (TextView) bindings[36]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (ImageView) bindings[9]
        , (TextView) bindings[25]
        , (TextView) bindings[27]
        , (TextView) bindings[19]
        , (MaterialToolbar) bindings[1]
        , (TextView) bindings[21]
        , (TextView) bindings[31]
        , (MaterialButton) bindings[15]
    );
    // Checks the component here, so a missing one fails at construction and not at the first bind.
    // executeBindings needs it to set the book button's label.
    this.ensureBindingComponentIsNotNull(VenueBookingVariableId.class);
    // Clears the tags that mapBindings used to find these views.
    this.headerText.setTag(null);
    this.addFab.setTag(null);
    this.removeFab.setTag(null);
    this.amountText.setTag(null);
    this.countText.setTag(null);
    this.shareFab.setTag(null);
    this.editFab.setTag(null);
    this.detailsGroup.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.attractionLabelText = (TextView) bindings[2];
    this.attractionLabelText.setTag(null);
    this.slotsGroup.setTag(null);
    this.priceText.setTag(null);
    this.dateText.setTag(null);
    this.logoImage.setTag(null);
    this.toolbar.setTag(null);
    this.bookButton.setTag(null);
    // Associates this binding with the root view so it can be looked up from that view.
    setRootTag(root);
    // The callbacks must exist before invalidateAll below, because the first bind attaches them as
    // click listeners.
    this.callback3 = new ActionClickHandler(this, 3);
    this.callback4 = new ActionClickHandler(this, 4);
    this.callback5 = new ActionClickHandler(this, 5);
    this.callback1 = new ActionClickHandler(this, 1);
    this.callback2 = new ActionClickHandler(this, 2);
    // Sets the full-invalidate bit and requests the first bind, which attaches the listeners and
    // reads every LiveData.
    this.invalidateAll();
  }

  /**
   * Reached through onFieldChange for local id 0. Only fieldId 0, a change of the whole value,
   * sets bit 0x1, which reruns the 0x6001 block and relabels bookButton. Any other fieldId returns
   * false and marks nothing dirty.
   */
  private boolean onChangeVisitButtonLabel(LiveData<Integer> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 refreshes bookButton's enabled state.
   */
  private boolean onChangeActionsEnabled(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 rebuilds the priceText plural string.
   */
  private boolean onChangeKreditsShortfall(LiveData<Integer> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 refreshes headerText with the adult count.
   */
  private boolean onChangeAdultCount(MutableLiveData<Integer> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 refreshes addFab's enabled state.
   */
  private boolean onChangeAdultMinusEnabled(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x100 refreshes removeFab's enabled state.
   */
  private boolean onChangeAdultPlusEnabled(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x80 recomputes the hint visibility, and it decides whether the buy-kredits value is read
   * again.
   */
  private boolean onChangeInsufficientKredits(MutableLiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 is part of three masks: 0x6040, 0x60c0 and 0x7040. One change of this value therefore
   * refreshes both groups, the hint and the title visibility.
   */
  private boolean onChangeBuyKreditsVisible(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 refreshes countText with the child count.
   */
  private boolean onChangeChildCount(MutableLiveData<Integer> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 refreshes shareFab's enabled state.
   */
  private boolean onChangeChildMinusEnabled(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x800 refreshes editFab's enabled state.
   */
  private boolean onChangeChildPlusEnabled(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x200 refreshes dateText's text, which is read from getAttractionTitle.
   */
  private boolean onChangeAttractionName(LiveData<String> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1000 recomputes dateText's visibility.
   */
  private boolean onChangeHasTitle(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit is set, for example between a setter call and the next
    // executeBindings.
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
      // The flags are assigned, not ORed. 0x4000 is in every block's mask, so it alone refreshes
      // all views and listeners, and other bits would add nothing.
      mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so these
    // cases must stay in step with those calls. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVisitButtonLabel((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeAdultCount((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeChildCount((MutableLiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeActionsEnabled((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeChildMinusEnabled((LiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeKreditsShortfall((LiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeBuyKreditsVisible((LiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeInsufficientKredits((MutableLiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeAdultPlusEnabled((LiveData<Boolean>) object, fieldId);
      case 9 :
        return onChangeAttractionName((LiveData<String>) object, fieldId);
      case 10 :
        return onChangeAdultMinusEnabled((LiveData<Boolean>) object, fieldId);
      case 11 :
        return onChangeChildPlusEnabled((LiveData<Boolean>) object, fieldId);
      case 12 :
        return onChangeHasTitle((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean _flag = true;
    // 99 is the id of the view model variable, and setViewModel passes the same id to
    // notifyPropertyChanged. Any other id returns false, so the caller can tell the variable was
    // not taken. A value of the wrong type throws ClassCastException.
    if (99 == variableId) {
      setViewModel((VisitAttractionViewModel) variable);
    } else {
      _flag = false;
    }
    return _flag;
  }

  @Override
  public final void onClick(int callbackId, View view) {
    // Ids 1 and 4 raise and lower the adult count, 3 and 2 raise and lower the child count, and 5
    // calls onVisit.
    switch (callbackId) {
      case 1: {
        // The view model is read at click time, so a click follows the current view model and does
        // nothing while it is null.
        VisitAttractionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.incrementAdultCount();
        }
        break;
      }
      case 2: {
        VisitAttractionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.decrementChildCount();
        }
        break;
      }
      case 3: {
        VisitAttractionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.incrementChildCount();
        }
        break;
      }
      case 4: {
        VisitAttractionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.decrementAdultCount();
        }
        break;
      }
      case 5: {
        VisitAttractionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onVisit();
        }
        break;
      }
    }
  }

  public void setViewModel(VisitAttractionViewModel viewModel) {
    // Only 0x2000 is set, not 0x4000. The rebind therefore reads and observes every LiveData from
    // the new model but does not reattach click listeners, which look up viewModel at click time
    // anyway.
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock. A LiveData change that arrives during
      // this pass sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VisitAttractionViewModel viewModel = this.viewModel;
    java.lang.Integer visitButtonLabel = null;
    java.lang.String attractionLabel = null;
    java.lang.String quantityString = null;
    boolean actionsEnabled = false;
    java.lang.String attractionName = null;
    java.lang.String adultCount = null;
    LiveData<Boolean> buyKreditsVisible_1 = null;
    java.lang.Boolean buyKreditsVisible = null;
    java.lang.String childCount = null;

    boolean childPlusEnabled = false;
    boolean adultPlusEnabled = false;
    boolean show = false;
    boolean insufficientKredits = false;
    boolean hasTitle = false;
    boolean childMinusEnabled = false;
    boolean adultMinusEnabled = false;
    // 0x7fff covers bits 0x1 to 0x4000. If none of them is set, no later step finds a bit and no
    // view is written.
    if ((dirtyFlags & 0x7fffL) != 0) {
      // Each block's mask is its own LiveData bit plus 0x2000 and 0x4000. For example, 0x6001 runs
      // on a new label value, a new view model or a full invalidate. updateLiveDataRegistration
      // ties slot 0 to the current LiveData, so its later changes come back through onFieldChange.
      if ((dirtyFlags & 0x6001L) != 0) {
        LiveData<Integer> visitButtonLabel_1 = null;
        if (viewModel != null) {
          visitButtonLabel_1 = viewModel.getVisitButtonLabel();
        }
        updateLiveDataRegistration(0, visitButtonLabel_1);
        if (visitButtonLabel_1 != null) {
          visitButtonLabel = visitButtonLabel_1.getValue();
        }
      }
      if ((dirtyFlags & 0x6002L) != 0) {
        java.lang.Integer value = null;
        LiveData<Integer> adultCount_1 = null;
        if (viewModel != null) {
          adultCount_1 = viewModel.getAdultCount();
        }
        updateLiveDataRegistration(1, adultCount_1);
        if (adultCount_1 != null) {
          value = adultCount_1.getValue();
        }
        // safeUnbox turns a null count into 0, so an unset count shows as "0".
        adultCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(value));
      }
      if ((dirtyFlags & 0x6004L) != 0) {
        LiveData<Integer> childCount_1 = null;
        if (viewModel != null) {
          childCount_1 = viewModel.getChildCount();
        }
        updateLiveDataRegistration(2, childCount_1);
        java.lang.Integer value_1 = null;
        if (childCount_1 != null) {
          value_1 = childCount_1.getValue();
        }
        childCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(value_1));
      }
      if ((dirtyFlags & 0x6008L) != 0) {
        LiveData<Boolean> actionsEnabled_1 = null;
        java.lang.Boolean actionsEnabledValue = null;
        if (viewModel != null) {
          actionsEnabled_1 = viewModel.getActionsEnabled();
        }
        updateLiveDataRegistration(3, actionsEnabled_1);
        if (actionsEnabled_1 != null) {
          actionsEnabledValue = actionsEnabled_1.getValue();
        }
        actionsEnabled = ViewDataBinding.safeUnbox(actionsEnabledValue);
      }
      if ((dirtyFlags & 0x6010L) != 0) {
        LiveData<Boolean> childMinusEnabled_1 = null;
        java.lang.Boolean childMinusEnabledValue = null;
        if (viewModel != null) {
          childMinusEnabled_1 = viewModel.getChildMinusEnabled();
        }
        updateLiveDataRegistration(4, childMinusEnabled_1);
        if (childMinusEnabled_1 != null) {
          childMinusEnabledValue = childMinusEnabled_1.getValue();
        }
        childMinusEnabled = ViewDataBinding.safeUnbox(childMinusEnabledValue);
      }
      // attractionLabel comes from a plain getter and is not observed. It refreshes only when the
      // view model changes or on invalidateAll.
      if ((dirtyFlags & 0x6000L) != 0) {
        if (viewModel != null) {
          attractionLabel = viewModel.getAttractionName();
        }
      }
      if ((dirtyFlags & 0x6020L) != 0) {
        java.lang.Integer requiredKredits = null;
        LiveData<Integer> kreditsShortfall = null;
        if (viewModel != null) {
          kreditsShortfall = viewModel.getKreditsShortfall();
        }
        updateLiveDataRegistration(5, kreditsShortfall);
        if (kreditsShortfall != null) {
          requiredKredits = kreditsShortfall.getValue();
        }
        priceText.getResources().getQuantityString(R.plurals.required_velmeren_credits,
            ViewDataBinding.safeUnbox(requiredKredits), requiredKredits);
        // The shortfall both picks the plural form and fills the format argument. For example, 1
        // selects the singular form with 1 inserted. A null shortfall counts as 0 when the form is
        // chosen.
        quantityString = priceText.getResources().getQuantityString(R.plurals.required_velmeren_credits,
            ViewDataBinding.safeUnbox(requiredKredits), requiredKredits);
      }
      if ((dirtyFlags & 0x6040L) != 0) {
        if (viewModel != null) {
          buyKreditsVisible_1 = viewModel.getBuyKreditsVisible();
        }
        updateLiveDataRegistration(6, buyKreditsVisible_1);
        if (buyKreditsVisible_1 != null) {
          buyKreditsVisible = buyKreditsVisible_1.getValue();
        }
        show = ViewDataBinding.safeUnbox(buyKreditsVisible);
      }
      // 0x60c0 also includes 0x40, because the hint depends on the buy-kredits state, so a change
      // in either value recomputes it. The outcome is recorded as 0x40000 when true and 0x20000
      // when false, in the local copy only.
      if ((dirtyFlags & 0x60c0L) != 0) {
        LiveData<Boolean> insufficientKredits_1 = null;
        java.lang.Boolean insufficientKreditsValue = null;
        if (viewModel != null) {
          insufficientKredits_1 = viewModel.getInsufficientKredits();
        }
        updateLiveDataRegistration(7, insufficientKredits_1);
        if (insufficientKredits_1 != null) {
          insufficientKreditsValue = insufficientKredits_1.getValue();
        }
        insufficientKredits = ViewDataBinding.safeUnbox(insufficientKreditsValue);
        if ((dirtyFlags & 0x60c0L) != 0) {
          if (insufficientKredits) {
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
          }
        }
      }
      if ((dirtyFlags & 0x6100L) != 0) {
        LiveData<Boolean> adultPlusEnabled_1 = null;
        java.lang.Boolean adultPlusEnabledValue = null;
        if (viewModel != null) {
          adultPlusEnabled_1 = viewModel.getAdultPlusEnabled();
        }
        updateLiveDataRegistration(8, adultPlusEnabled_1);
        if (adultPlusEnabled_1 != null) {
          adultPlusEnabledValue = adultPlusEnabled_1.getValue();
        }
        adultPlusEnabled = ViewDataBinding.safeUnbox(adultPlusEnabledValue);
      }
      if ((dirtyFlags & 0x6200L) != 0) {
        LiveData<String> attractionName_1 = null;
        if (viewModel != null) {
          attractionName_1 = viewModel.getAttractionTitle();
        }
        updateLiveDataRegistration(9, attractionName_1);
        if (attractionName_1 != null) {
          attractionName = attractionName_1.getValue();
        }
      }
      if ((dirtyFlags & 0x6400L) != 0) {
        LiveData<Boolean> adultMinusEnabled_1 = null;
        java.lang.Boolean adultMinusEnabledValue = null;
        if (viewModel != null) {
          adultMinusEnabled_1 = viewModel.getAdultMinusEnabled();
        }
        updateLiveDataRegistration(10, adultMinusEnabled_1);
        if (adultMinusEnabled_1 != null) {
          adultMinusEnabledValue = adultMinusEnabled_1.getValue();
        }
        adultMinusEnabled = ViewDataBinding.safeUnbox(adultMinusEnabledValue);
      }
      if ((dirtyFlags & 0x6800L) != 0) {
        LiveData<Boolean> childPlusEnabled_1 = null;
        java.lang.Boolean childPlusEnabledValue = null;
        if (viewModel != null) {
          childPlusEnabled_1 = viewModel.getChildPlusEnabled();
        }
        updateLiveDataRegistration(11, childPlusEnabled_1);
        if (childPlusEnabled_1 != null) {
          childPlusEnabledValue = childPlusEnabled_1.getValue();
        }
        childPlusEnabled = ViewDataBinding.safeUnbox(childPlusEnabledValue);
      }
      // 0x7040 also includes 0x40 for the same reason. A true hasTitle adds 0x10000 and a false
      // one adds 0x8000.
      if ((dirtyFlags & 0x7040L) != 0) {
        LiveData<Boolean> hasTitle_ = null;
        java.lang.Boolean hasTitleValue = null;
        if (viewModel != null) {
          hasTitle_ = viewModel.getHasTitle();
        }
        updateLiveDataRegistration(12, hasTitle_);
        if (hasTitle_ != null) {
          hasTitleValue = hasTitle_.getValue();
        }
        hasTitle = ViewDataBinding.safeUnbox(hasTitleValue);
        if ((dirtyFlags & 0x7040L) != 0) {
          if (hasTitle) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
      }
    }
    boolean buyKreditsHidden = false;
    // The buy-kredits state is re-read when a dependent visibility needs it
    if ((dirtyFlags & 0x50000L) != 0) {
      // Bits 0x40000 and 0x10000 come only from the true branches above, so the buy-kredits value
      // is fetched here only when a visibility can turn on. Slot 6 is registered again with the
      // same LiveData. When neither bit is set, buyKreditsHidden stays false.
      LiveData<Boolean> buyKreditsVisible_ = buyKreditsVisible_1;
      if (viewModel != null) {
        buyKreditsVisible_ = viewModel.getBuyKreditsVisible();
      }
      updateLiveDataRegistration(6, buyKreditsVisible_);
      java.lang.Boolean buyKreditsVisibleValue = buyKreditsVisible;
      if (buyKreditsVisible_ != null) {
        buyKreditsVisibleValue = buyKreditsVisible_.getValue();
      }
      show = ViewDataBinding.safeUnbox(buyKreditsVisibleValue);
      buyKreditsHidden = !show;
    }
    boolean titleVisible = false;
    // For example, hasTitle true with buy-kredits false gives titleVisible true. If buy-kredits is
    // true, or hasTitle is false, the title stays hidden.
    if ((dirtyFlags & 0x7040L) != 0) {
      if (hasTitle) {
        titleVisible = buyKreditsHidden;
      }
    }
    boolean insufficientHintVisible = false;
    // The hint follows the same rule. Insufficient kredits with buy-kredits false shows amountText
    // and logoImage; any other combination hides them.
    if ((dirtyFlags & 0x60c0L) != 0) {
      if (insufficientKredits) {
        insufficientHintVisible = buyKreditsHidden;
      }
    }
    if ((dirtyFlags & 0x6002L) != 0) {
      TextViewBindingAdapter.setText(this.headerText, adultCount);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      // addFab is enabled by adultMinusEnabled, and its click (callback4) calls
      // decrementAdultCount, so the enabled state and the action refer to the same step.
      // removeFab, shareFab and editFab pair up the same way below.
      this.addFab.setEnabled(adultMinusEnabled);
    }
    // Listeners and ViewStateAdapter are applied only when 0x4000 is set, that is on
    // invalidateAll, and not when the view model is swapped.
    if ((dirtyFlags & 0x4000L) != 0) {
      this.addFab.setOnClickListener(callback4);
        this.removeFab.setOnClickListener(callback1);
        this.shareFab.setOnClickListener(callback2);
        this.editFab.setOnClickListener(callback3);
        ViewStateAdapter.apply(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        ViewStateAdapter.apply(this.toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        this.bookButton.setOnClickListener(callback5);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      this.removeFab.setEnabled(adultPlusEnabled);
    }
    if ((dirtyFlags & 0x60c0L) != 0) {
      BindingAdapters.setVisible(this.amountText, insufficientHintVisible);
        BindingAdapters.setVisible(this.logoImage, insufficientHintVisible);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
      TextViewBindingAdapter.setText(this.countText, childCount);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      this.shareFab.setEnabled(childMinusEnabled);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      this.editFab.setEnabled(childPlusEnabled);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
      // show drives the two groups in opposite directions: detailsGroup through setHidden and
      // slotsGroup through setVisible.
      BindingAdapters.setHidden(this.detailsGroup, show);
        BindingAdapters.setVisible(this.slotsGroup, show);
    }
    if ((dirtyFlags & 0x6000L) != 0) {
      TextViewBindingAdapter.setText(this.attractionLabelText, attractionLabel);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      TextViewBindingAdapter.setText(this.priceText, quantityString);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
      // dateText's text (bit 0x200) and its visibility (mask 0x7040) are set by separate steps
      // that run independently.
      TextViewBindingAdapter.setText(this.dateText, attractionName);
    }
    if ((dirtyFlags & 0x7040L) != 0) {
      BindingAdapters.setVisible(this.dateText, titleVisible);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      this.bookButton.setEnabled(actionsEnabled);
    }
    if ((dirtyFlags & 0x6001L) != 0) {
      // visitButtonLabel comes from LiveData and may be null. It is handed to the component's
      // setTextRes adapter as it is.
      this.mBindingComponent.getVenueBookingVariableId().setTextRes(this.bookButton, visitButtonLabel);
    }
  }
}
