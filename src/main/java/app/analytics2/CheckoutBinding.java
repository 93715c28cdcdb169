/*
 * Binds a credit purchase screen to a BuyKreditsViewModel. It pushes counts, visibility and
 * enabled states from the view model into the views, and sends six button clicks back to
 * view-model methods. Changes arrive as bits in dirtyFlags, set by invalidateAll, setViewModel or
 * onFieldChange, and each of these asks for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose masks match. Eleven LiveData values are observed under
 * local field ids 0 to 10, and each pass that reads one re-registers it, so a new view model moves
 * every observer onto its own LiveData. After construction, every read and write of dirtyFlags
 * happens under the binding's lock.
 */
package app.analytics2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckoutBinding extends BuyKreditsBinding implements callback.ActionClickHandler.ClickCallback {

  /**
   * No included layouts are declared, so mapBindings fills the array only from this layout's own
   * views.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 25 to 49 of the bindings array, and mapBindings locates those views by
   * resource id; the constructor clears no tag on them, unlike the views it binds.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each slot number here matches the index the constructor casts from bindings, for example
    // appbar at 25 becomes the AppBarLayout argument.
    sViewsWithIds.put(com.velmeren.R.id.appbar, 25);
    sViewsWithIds.put(com.velmeren.R.id.guide_start, 26);
    sViewsWithIds.put(com.velmeren.R.id.guide_end, 27);
    sViewsWithIds.put(com.velmeren.R.id.guide_kredits, 28);
    sViewsWithIds.put(com.velmeren.R.id.guide_summary, 29);
    sViewsWithIds.put(com.velmeren.R.id.guide_middle, 30);
    sViewsWithIds.put(com.velmeren.R.id.divider_summary, 31);
    sViewsWithIds.put(com.velmeren.R.id.add_people_label, 32);
    sViewsWithIds.put(com.velmeren.R.id.adult_icon, 33);
    sViewsWithIds.put(com.velmeren.R.id.adult_label, 34);
    sViewsWithIds.put(com.velmeren.R.id.child_icon, 35);
    sViewsWithIds.put(com.velmeren.R.id.child_label, 36);
    sViewsWithIds.put(com.velmeren.R.id.current_account_label, 37);
    sViewsWithIds.put(com.velmeren.R.id.current_kredits, 38);
    sViewsWithIds.put(com.velmeren.R.id.current_people, 39);
    sViewsWithIds.put(com.velmeren.R.id.kredits_icon, 40);
    sViewsWithIds.put(com.velmeren.R.id.kredits_min_required_desc, 41);
    sViewsWithIds.put(com.velmeren.R.id.additional_kredits_title, 42);
    sViewsWithIds.put(com.velmeren.R.id.additional_kredits_subtitle, 43);
    sViewsWithIds.put(com.velmeren.R.id.additional_kredits_icon, 44);
    sViewsWithIds.put(com.velmeren.R.id.kredits_summary, 45);
    sViewsWithIds.put(com.velmeren.R.id.kredits_value, 46);
    sViewsWithIds.put(com.velmeren.R.id.checkout_banner, 47);
    sViewsWithIds.put(com.velmeren.R.id.checkout_subtotal_label, 48);
    sViewsWithIds.put(com.velmeren.R.id.checkout_subtotal, 49);
  }
  // dirty flags
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
  /**
   * Shown only when showKreditsSection and kreditsPreset are both false; see peopleGroupVisible in
   * executeBindings.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group peopleGroup;
  /**
   * Visible while kreditsPreset is false.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group additionalKreditsGroup;
  /**
   * Visible while kreditsPreset is true, so it is the complement of additionalKreditsGroup in any
   * pass that sets both.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group kreditsSummaryGroup;
  /**
   * Shown while the loading LiveData holds true, which is also when checkoutButton is hidden.
   */
  @NonNull
  private final com.hr.circularprogress.CircularProgressBar progressBar;
  /**
   * Follows showKreditsSection, read from the view model only on view-model or full passes.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group accountGroup;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener firstClickListener;
  /**
   * Carries id 5, which onClick maps to clearPromoCode; it is attached to dropDownButton.
   */
  @NonNull
  private final android.view.View.OnClickListener fifthClickListener;
  /**
   * Carries id 6, which onClick maps to checkout; it is attached to checkoutButton.
   */
  @NonNull
  private final android.view.View.OnClickListener sixthClickListener;
  /**
   * Carries id 3, which onClick maps to decrementChildCount; it is attached to childMinusButton.
   */
  @NonNull
  private final android.view.View.OnClickListener thirdClickListener;
  /**
   * Carries id 4, which onClick maps to incrementChildCount; it is attached to childPlusButton.
   */
  @NonNull
  private final android.view.View.OnClickListener fourthClickListener;
  /**
   * Carries id 2, which onClick maps to incrementAdultCount; it is attached to adultPlusButton.
   */
  @NonNull
  private final android.view.View.OnClickListener secondClickListener;

  /**
   * Sizes the bindings array at 50, one slot for each view numbered 0 to 49, and passes the filled
   * array to the private constructor.
   */
  public CheckoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 0 to 24 hold the views that carry binding expressions, and slots 25 to 49 hold the views
   * found by id.
   */
  private CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 11 matches the eleven local field ids 0 to 10 that executeBindings hands to
    // updateLiveDataRegistration; the casts must agree with each slot's view type, or construction
    // fails with ClassCastException.
    super(bindingComponent, root, 11
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[32]
      , (com.google.android.material.chip.Chip) bindings[18]
      , (android.widget.TextView) bindings[16]
      , (android.widget.ImageView) bindings[44]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[42]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.TextView) bindings[34]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
      , (com.google.android.material.appbar.AppBarLayout) bindings[25]
      , (com.google.android.material.button.MaterialButton) bindings[23]
      , (android.view.View) bindings[47]
      , (android.widget.TextView) bindings[49]
      , (android.widget.TextView) bindings[48]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[35]
      , (android.widget.TextView) bindings[36]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[38]
      , (android.widget.TextView) bindings[39]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[31]
      , (androidx.constraintlayout.widget.Guideline) bindings[27]
      , (androidx.constraintlayout.widget.Guideline) bindings[28]
      , (androidx.constraintlayout.widget.Guideline) bindings[30]
      , (androidx.constraintlayout.widget.Guideline) bindings[26]
      , (androidx.constraintlayout.widget.Guideline) bindings[29]
      , (android.widget.AutoCompleteTextView) bindings[13]
      , (com.google.android.material.textfield.TextInputLayout) bindings[12]
      , (android.widget.ImageView) bindings[40]
      , (android.widget.TextView) bindings[41]
      , (android.widget.TextView) bindings[45]
      , (android.widget.TextView) bindings[46]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[19]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[22]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
      );
    // Clears the tags that mapBindings used to find the bound views, so those views keep no layout
    // tag once they are bound.
    this.peopleText.setTag(null);
    this.childCountTextView.setTag(null);
    this.childMinusButton.setTag(null);
    this.childPlusButton.setTag(null);
    this.hintText.setTag(null);
    this.totalKreditsText.setTag(null);
    this.titleText.setTag(null);
    // Slot 0 is the layout root, and executeBindings passes the kreditsPreset view state to it.
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.peopleGroup = (androidx.constraintlayout.widget.Group) bindings[10];
    this.peopleGroup.setTag(null);
    this.additionalKreditsGroup = (androidx.constraintlayout.widget.Group) bindings[15];
    this.additionalKreditsGroup.setTag(null);
    this.kreditsSummaryGroup = (androidx.constraintlayout.widget.Group) bindings[17];
    this.kreditsSummaryGroup.setTag(null);
    // Slot 24 is the last slot before the range found by id.
    this.progressBar = (com.hr.circularprogress.CircularProgressBar) bindings[24];
    this.progressBar.setTag(null);
    this.accountGroup = (androidx.constraintlayout.widget.Group) bindings[9];
    this.accountGroup.setTag(null);
    this.adultCountTextView.setTag(null);
    this.adultMinusButton.setTag(null);
    this.adultPlusButton.setTag(null);
    this.checkoutButton.setTag(null);
    this.childrenRow.setTag(null);
    this.dropDownButton.setTag(null);
    this.promoCodeLabel.setTag(null);
    this.promoCodeCostText.setTag(null);
    this.kreditsCostText.setTag(null);
    this.promoCodeButton.setTag(null);
    this.kreditsDropdownLayout.setTag(null);
    this.toolbar.setTag(null);
    // Links the root view to this binding so that later lookups from the view return this
    // instance.
    setRootTag(root);
    // listeners
    firstClickListener = new callback.ActionClickHandler(this, 1);
    fifthClickListener = new callback.ActionClickHandler(this, 5);
    sixthClickListener = new callback.ActionClickHandler(this, 6);
    thirdClickListener = new callback.ActionClickHandler(this, 3);
    fourthClickListener = new callback.ActionClickHandler(this, 4);
    secondClickListener = new callback.ActionClickHandler(this, 2);
    // Schedules the first full pass; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  /**
   * Replaces every pending bit with 0x1000. Every input mask in executeBindings includes that bit,
   * so no pending update is lost. It is also the only bit that reattaches the click listeners and
   * the toolbar state.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  /**
   * Reports true while any bit remains from invalidateAll, setViewModel or a LiveData change; only
   * executeBindings clears them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only variable id 99, the view model. Any other id returns false and leaves the binding
   * unchanged, and a value of the wrong type for id 99 throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (99 == variableId) {
        setViewModel((com.velmeren.v2.buy.BuyKreditsViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Null is accepted. executeBindings then reads every input as false, 0 or null and passes null
   * to each updateLiveDataRegistration, which drops the observers. Bit 0x800 is part of every
   * input mask, so the next pass rereads every getter and LiveData from the new instance.
   */
  public void setViewModel(@Nullable com.velmeren.v2.buy.BuyKreditsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x800L;
    }
    // Tells observers of this binding that property 99 changed, before the rebind is requested.
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  /**
   * Called when a LiveData observed under localFieldId emits. Each case sets bit 1 << localFieldId
   * and returns true so that a rebind follows. For example, local field 7 sets 0x80, and mask
   * 0x1880 then rewrites totalKreditsText. Ids outside 0 to 10 return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsReady((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelCurrentCredits((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelQuantity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelHasBanner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelIsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onChangeViewModelAdditionalCredits((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 8 :
        return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 9 :
        return onChangeViewModelCanCheckout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 10 :
        return onChangeViewModelIsValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts as a change here; any other id returns false without marking a bit.
   * Every handler below follows the same pattern with its own bit.
   */
  private boolean onChangeViewModelIsReady(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReady, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 reaches mask 0x1802, which decides the promo-code rows.
   */
  private boolean onChangeViewModelIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 reaches mask 0x1804, which rewrites adultCountTextView.
   */
  private boolean onChangeViewModelCurrentCredits(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentCredits, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 reaches mask 0x1808, which rewrites childCountTextView.
   */
  private boolean onChangeViewModelQuantity(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelQuantity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 reaches mask 0x1810, which sets whether checkoutButton is enabled.
   */
  private boolean onChangeViewModelHasBanner(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBanner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 reaches mask 0x1820, which sets whether childMinusButton is enabled.
   */
  private boolean onChangeViewModelIsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 reaches mask 0x1840, which enables or disables promoCodeButton and
   * kreditsDropdownLayout.
   */
  private boolean onChangeViewModelIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 reaches mask 0x1880, which rebuilds the plural credits text.
   */
  private boolean onChangeViewModelAdditionalCredits(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAdditionalCredits, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 reaches mask 0x1900, which sets whether adultPlusButton is enabled.
   */
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200 reaches mask 0x1a00, which sets whether adultMinusButton is enabled.
   */
  private boolean onChangeViewModelCanCheckout(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanCheckout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 reaches mask 0x1c00, which sets whether childPlusButton is enabled.
   */
  private boolean onChangeViewModelIsValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsValid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs one update pass. It takes and clears the pending bits, reads only the inputs whose masks
   * match, re-registers their LiveData, and then writes the matching views. Branch bits above
   * 0x1000 are ORed into the local copy only, so they steer this pass and are never kept.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a LiveData change that lands mid-pass sets a fresh
    // bit and starts another pass, instead of being wiped out.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reading mViewModel once keeps the whole pass on one instance, even if setViewModel runs
    // meanwhile.
    com.velmeren.v2.buy.BuyKreditsViewModel viewModel = this.mViewModel;
    // These defaults are what the views receive when viewModel is null or a LiveData holds null.
    boolean viewModelShowKreditsSection = false;
    int viewModelTitleRes = 0;
    boolean viewModelShowPeopleSection = false;
    boolean viewModelKreditsPreset = false;
    boolean notShowKreditsSection = false;
    boolean kreditsPreset = false;
    boolean notKreditsPreset = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    boolean viewModelIsLoadingBoolean = false;
    boolean notLoading = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasPromoCode = null;
    boolean viewModelHasPromoCodeBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelAdultCount = null;
    java.lang.String adultCountText = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelChildCount = null;
    java.lang.String childCountText = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasAdults = null;
    boolean viewModelHasAdultsBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChildMinusEnabled = null;
    boolean viewModelChildMinusEnabledBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasPersons = null;
    boolean viewModelHasPersonsBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelInitialKreditsCount = null;
    java.lang.Integer viewModelInitialKreditsCountGetValue = null;
    java.lang.String kreditsQuantityText = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdultPlusEnabled = null;
    boolean viewModelAdultPlusEnabledBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdultMinusEnabled = null;
    boolean viewModelAdultMinusEnabledBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChildPlusEnabled = null;
    boolean viewModelChildPlusEnabledBoolean = false;

    // 0x1fff covers bits 0 to 12, every input bit. When none is set, nothing below runs, because
    // every later test needs a bit that this block sets or tests.
    if ((dirtyFlags & 0x1fffL) != 0) {
        // 0x1800 means a new view model or a full rebind. The four plain getters are read only
        // then, because no observer watches them.
        if ((dirtyFlags & 0x1800L) != 0) {

                // With a null viewModel these stay false and 0.
                if (viewModel != null) {
                    // read viewModel.showKreditsSection
                    viewModelShowKreditsSection = viewModel.getShowKreditsSection();
                    // read viewModel.titleRes
                    viewModelTitleRes = viewModel.getTitleRes();
                    // read viewModel.showPeopleSection
                    viewModelShowPeopleSection = viewModel.getShowPeopleSection();
                    // read viewModel.kreditsPreset
                    viewModelKreditsPreset = viewModel.getKreditsPreset();
                }
            if((dirtyFlags & 0x1800L) != 0) {
                // Branch bits 0x100000/0x80000 record showPeopleSection true/false. Bits
                // 0x10000/0x8000 record kreditsPreset, and bits 0x40000/0x20000 record
                // !showKreditsSection.
                if(viewModelShowPeopleSection) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(viewModelKreditsPreset) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !viewModel.showKreditsSection
                notShowKreditsSection = !viewModelShowKreditsSection;
                // read !viewModel.kreditsPreset
                notKreditsPreset = !viewModelKreditsPreset;
            // For example, showKreditsSection false sets 0x40000, which later brings in the
            // kreditsPreset reread block.
            if((dirtyFlags & 0x1800L) != 0) {
                if(notShowKreditsSection) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // Feeds the visibility writes below; the 0x144000 block may reload it from the
                // getter.
                kreditsPreset = viewModelKreditsPreset;
        }
        // Mask 0x1801 combines full rebind, new view model, and a change on local field 0. Local
        // field 0 is registered to viewModel.getLoading() just below.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                // Observes this LiveData under field 0 and drops any earlier one. For example, a
                // value of null unboxes to false, which leaves checkoutButton visible and
                // progressBar hidden.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // read !viewModel.isLoading.getValue()
                notLoading = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPromoCode
                    viewModelHasPromoCode = viewModel.getHasPromoCode();
                }
                // Field 1 follows hasPromoCode, and a null value unboxes to false, which selects
                // bit 0x2000.
                updateLiveDataRegistration(1, viewModelHasPromoCode);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPromoCode.getValue())
                viewModelHasPromoCodeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPromoCode != null ? viewModelHasPromoCode.getValue() : null);
            if((dirtyFlags & 0x1802L) != 0) {
                // Bits 0x4000/0x2000 record hasPromoCode true/false. Bit 0x4000 is what brings the
                // later kreditsPreset re-read into play.
                if(viewModelHasPromoCodeBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adultCount
                    viewModelAdultCount = viewModel.getAdultCountData();
                }
                // String.valueOf on the unboxed count turns a null value into 0, so no adult count
                // yet shows 0.
                updateLiveDataRegistration(2, viewModelAdultCount);

                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adultCount.getValue()))
                adultCountText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdultCount != null ? viewModelAdultCount.getValue() : null));
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.childCount
                    viewModelChildCount = viewModel.getChildCountData();
                }
                // Field 3 follows the child count LiveData, with the same rule that null shows as
                // 0.
                updateLiveDataRegistration(3, viewModelChildCount);

                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.childCount.getValue()))
                childCountText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelChildCount != null ? viewModelChildCount.getValue() : null));
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAdults
                    viewModelHasAdults = viewModel.getHasAdults();
                }
                // Field 4 follows hasAdults, which later decides whether checkoutButton is
                // enabled.
                updateLiveDataRegistration(4, viewModelHasAdults);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasAdults.getValue())
                viewModelHasAdultsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAdults != null ? viewModelHasAdults.getValue() : null);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.childMinusEnabled
                    viewModelChildMinusEnabled = viewModel.getHasChildren();
                }
                // Field 5 follows getHasChildren, which decides whether childMinusButton is
                // enabled.
                updateLiveDataRegistration(5, viewModelChildMinusEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.childMinusEnabled.getValue())
                viewModelChildMinusEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChildMinusEnabled != null ? viewModelChildMinusEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPersons
                    viewModelHasPersons = viewModel.getHasPersons();
                }
                // Field 6 follows hasPersons, which enables both promoCodeButton and
                // kreditsDropdownLayout.
                updateLiveDataRegistration(6, viewModelHasPersons);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPersons.getValue())
                viewModelHasPersonsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPersons != null ? viewModelHasPersons.getValue() : null);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.initialKreditsCount
                    viewModelInitialKreditsCount = viewModel.getInitialKreditsCount();
                }
                // Field 7 follows initialKreditsCount, the source of the plural credits text.
                updateLiveDataRegistration(7, viewModelInitialKreditsCount);


                // A null LiveData or value leaves the boxed count null, and safeUnbox turns that
                // into 0. The count serves as both the plural quantity and the format argument, so
                // 3 picks the plural form for 3 and fills in 3.
                if (viewModelInitialKreditsCount != null) {
                    // read viewModel.initialKreditsCount.getValue()
                    viewModelInitialKreditsCountGetValue = viewModelInitialKreditsCount.getValue();
                }

                // read kreditsTextView.getResources().getQuantityString(com.velmeren.R.plurals.velmeren_credits, viewModelInitialKreditsCountGetValue, viewModelInitialKreditsCountGetValue)
                kreditsQuantityText = this.totalKreditsText.getResources().getQuantityString(com.velmeren.R.plurals.velmeren_credits, androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialKreditsCountGetValue), androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialKreditsCountGetValue));
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adultPlusEnabled
                    viewModelAdultPlusEnabled = viewModel.getAdultPlusEnabled();
                }
                // Field 8 follows adultPlusEnabled, which decides whether adultPlusButton is
                // enabled.
                updateLiveDataRegistration(8, viewModelAdultPlusEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adultPlusEnabled.getValue())
                viewModelAdultPlusEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdultPlusEnabled != null ? viewModelAdultPlusEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adultMinusEnabled
                    viewModelAdultMinusEnabled = viewModel.getHasAdults();
                }
                // Field 9 watches getHasAdults, the same getter that field 4 reads, and drives
                // adultMinusButton.
                updateLiveDataRegistration(9, viewModelAdultMinusEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adultMinusEnabled.getValue())
                viewModelAdultMinusEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdultMinusEnabled != null ? viewModelAdultMinusEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.childPlusEnabled
                    viewModelChildPlusEnabled = viewModel.getChildPlusEnabled();
                }
                // Field 10 follows childPlusEnabled, which decides whether childPlusButton is
                // enabled.
                updateLiveDataRegistration(10, viewModelChildPlusEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.childPlusEnabled.getValue())
                viewModelChildPlusEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChildPlusEnabled != null ? viewModelChildPlusEnabled.getValue() : null);
        }
    }

    // 0x144000 = 0x100000 | 0x40000 | 0x4000, the bits for showPeopleSection true,
    // !showKreditsSection true, and hasPromoCode true. When only hasPromoCode changed (bits 0x1802
    // clear), this is the only place kreditsPreset is read. Without it, notKreditsPreset would
    // keep its default false.
    if ((dirtyFlags & 0x144000L) != 0) {

            if (viewModel != null) {
                // read viewModel.kreditsPreset
                kreditsPreset = viewModel.getKreditsPreset();
            }
        // Branch bits are recorded again only on a view-model or full pass; a change to
        // hasPromoCode alone skips this.
        if((dirtyFlags & 0x1800L) != 0) {
            if(kreditsPreset) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
            // read !viewModel.kreditsPreset
            notKreditsPreset = !kreditsPreset;
    }

    // True only when the promo-code input was evaluated this pass, hasPromoCode is true, and
    // kreditsPreset is false. Example: hasPromoCode true with kreditsPreset true gives false.
    boolean promoCodeRowsVisible = false;
    // Requires mask 0x1802, so viewModelHasPromoCodeBoolean was actually read in this pass and is
    // not just its default false.
    if (((dirtyFlags & 0x1802L) != 0) && (viewModelHasPromoCodeBoolean)) {
        promoCodeRowsVisible = notKreditsPreset;
    }
    // Both values stay false when the 0x1800 block is skipped, and the writes that use them are
    // skipped as well.
    boolean peopleGroupVisible = false;
    boolean titleTextVisible = false;
    // Both values depend on kreditsPreset being false. Example: showKreditsSection false and
    // kreditsPreset false make peopleGroup visible. showPeopleSection true and kreditsPreset
    // false make titleText visible.
    if ((dirtyFlags & 0x1800L) != 0) {
        peopleGroupVisible = (notShowKreditsSection) ? (notKreditsPreset) : (false);
        titleTextVisible = (viewModelShowPeopleSection) ? (notKreditsPreset) : (false);
    }

    // Runs only on view-model or full passes, because every value used here comes from plain
    // getters or from kreditsPreset.
    if ((dirtyFlags & 0x1800L) != 0) {
        // getTitleRes supplies a string resource id, not text.
        this.hintText.setText(viewModelTitleRes);
        // peopleText and childrenRow show only while kreditsPreset is false.
        app.binding.BindingAdapters.setVisible(this.peopleText, notKreditsPreset);
        app.binding.BindingAdapters.setVisible(this.childrenRow, notKreditsPreset);
        app.binding.BindingAdapters.setVisible(this.titleText, titleTextVisible);
        // The only argument that varies here is viewModelKreditsPreset.
        viewstate.ViewStateAdapter.apply(this.constraintRoot, false, false, false, false, viewModelKreditsPreset, false, false, false, false, false, false, false, false, false, false, false, false);
        app.binding.BindingAdapters.setVisible(this.peopleGroup, peopleGroupVisible);
        app.binding.BindingAdapters.setVisible(this.additionalKreditsGroup, notKreditsPreset);
        // Takes kreditsPreset directly, so it shows exactly when additionalKreditsGroup is hidden.
        app.binding.BindingAdapters.setVisible(this.kreditsSummaryGroup, kreditsPreset);
        // accountGroup and kreditsCostText both follow showKreditsSection.
        app.binding.BindingAdapters.setVisible(this.accountGroup, viewModelShowKreditsSection);
        app.binding.BindingAdapters.setVisible(this.kreditsCostText, viewModelShowKreditsSection);
    }
    // Writes the plural text built from initialKreditsCount.
    if ((dirtyFlags & 0x1880L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalKreditsText, kreditsQuantityText);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultCountTextView, adultCountText);
    }
    // Uses field 9, which reads getHasAdults.
    if ((dirtyFlags & 0x1a00L) != 0) {
        this.adultMinusButton.setEnabled(viewModelAdultMinusEnabledBoolean);
    }
    // Tests 0x1000 alone, so listeners and the toolbar state are set once per full rebind and not
    // on setViewModel. The listeners read mViewModel at click time, so a new view model needs no
    // new listeners.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.adultMinusButton.setOnClickListener(firstClickListener);
        this.adultPlusButton.setOnClickListener(secondClickListener);
        this.checkoutButton.setOnClickListener(sixthClickListener);
        this.childMinusButton.setOnClickListener(thirdClickListener);
        this.childPlusButton.setOnClickListener(fourthClickListener);
        this.dropDownButton.setOnClickListener(fifthClickListener);
        // The toolbar gets a fixed state with one true flag that does not depend on the view
        // model.
        viewstate.ViewStateAdapter.apply(this.toolbar, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        this.adultPlusButton.setEnabled(viewModelAdultPlusEnabledBoolean);
    }
    // checkoutButton's enabled state follows hasAdults, while its visibility follows loading, so
    // it can be visible yet disabled.
    if ((dirtyFlags & 0x1810L) != 0) {
        this.checkoutButton.setEnabled(viewModelHasAdultsBoolean);
    }
    // Loading swaps the two views: true hides checkoutButton and shows progressBar, and false does
    // the reverse.
    if ((dirtyFlags & 0x1801L) != 0) {
        app.binding.BindingAdapters.setVisible(this.checkoutButton, notLoading);
        app.binding.BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingBoolean);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childCountTextView, childCountText);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        this.childMinusButton.setEnabled(viewModelChildMinusEnabledBoolean);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
        this.childPlusButton.setEnabled(viewModelChildPlusEnabledBoolean);
    }
    // The promo-code button and the credits dropdown are enabled only while hasPersons is true.
    if ((dirtyFlags & 0x1840L) != 0) {
        this.promoCodeButton.setEnabled(viewModelHasPersonsBoolean);
        this.kreditsDropdownLayout.setEnabled(viewModelHasPersonsBoolean);
    }
    // For example, hasPromoCode true with kreditsPreset false shows dropDownButton, promoCodeLabel
    // and promoCodeCostText; every other combination hides all three.
    if ((dirtyFlags & 0x1802L) != 0) {
        app.binding.BindingAdapters.setVisible(this.dropDownButton, promoCodeRowsVisible);
        app.binding.BindingAdapters.setVisible(this.promoCodeLabel, promoCodeRowsVisible);
        app.binding.BindingAdapters.setVisible(this.promoCodeCostText, promoCodeRowsVisible);
    }
  }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id that each ActionClickHandler was built with. Ids outside 1 to 6
        // fall through the switch and do nothing.
        switch(sourceId) {
            // Id 6 comes from checkoutButton and starts checkout.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velmeren.v2.buy.BuyKreditsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When mViewModel is null, a click arriving before setViewModel, or after it was
                // set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkout();
                }
                break;
            }
            // Id 2 comes from adultPlusButton.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velmeren.v2.buy.BuyKreditsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.incrementAdultCount();
                }
                break;
            }
            // Id 4 comes from childPlusButton.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velmeren.v2.buy.BuyKreditsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.incrementChildCount();
                }
                break;
            }
            // Id 1 comes from adultMinusButton.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velmeren.v2.buy.BuyKreditsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.decrementAdultCount();
                }
                break;
            }
            // Id 5 comes from dropDownButton, which shows only together with the promo-code rows,
            // and clears the promo code.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velmeren.v2.buy.BuyKreditsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearPromoCode();
                }
                break;
            }
            // Id 3 comes from childMinusButton.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velmeren.v2.buy.BuyKreditsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.decrementChildCount();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.isLoading
//   flag 1 (0x2L): viewModel.hasPromoCode
//   flag 2 (0x4L): viewModel.adultCount
//   flag 3 (0x8L): viewModel.childCount
//   flag 4 (0x10L): viewModel.hasAdults
//   flag 5 (0x20L): viewModel.childMinusEnabled
//   flag 6 (0x40L): viewModel.hasPersons
//   flag 7 (0x80L): viewModel.initialKreditsCount
//   flag 8 (0x100L): viewModel.adultPlusEnabled
//   flag 9 (0x200L): viewModel.adultMinusEnabled
//   flag 10 (0x400L): viewModel.childPlusEnabled
//   flag 11 (0x800L): viewModel
//   flag 12 (0x1000L): full rebind after invalidateAll
//   higher flags record the branches taken while evaluating the bindings
// -flag mapping
