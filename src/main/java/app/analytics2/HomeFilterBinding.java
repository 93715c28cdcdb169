/*
 * Declares the base binding for the bottom-sheet home filter layout. It holds six of that layout's
 * views as public fields, plus a LocationSelectionViewModel slot for subclasses. A concrete
 * subclass passes every view into the constructor, and the static bind methods attach a binding to
 * a view that is already inflated.
 */
package app.analytics2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;

import app.selection.LocationSelectionViewModel;

public abstract class HomeFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final CircularProgressBar loadingIndicator;

  @NonNull
  public final CircularProgressBar progressIndicator;

  @NonNull
  public final MaterialButton resetButton;

  /**
   * Protected so that subclasses can store the view model they bind.
   */
  protected LocationSelectionViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding, and only six of the views are kept as
   * fields.
   */
  protected HomeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline divider, TextView labelSortBy, RecyclerView categoryList, TextView labelFilter,
      RecyclerView sortList, MaterialButton applyButton, Guideline end, Guideline start,
      CircularProgressBar loadingIndicator, CircularProgressBar progressIndicator,
      MaterialButton resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.sortList = sortList;
    this.applyButton = applyButton;
    this.loadingIndicator = loadingIndicator;
    this.progressIndicator = progressIndicator;
    this.resetButton = resetButton;
  }

  @NonNull
  public static HomeFilterBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set.
    return HomeFilterBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the bottom sheet home filter layout using the given binding component.
   */
  @NonNull
  @Deprecated
  public static HomeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the bottom_sheet_home_filter layout id; the cast assumes that view
    // is that layout's root.
    return (HomeFilterBinding)bind(component, view, R.layout.bottom_sheet_home_filter);
  }
}
