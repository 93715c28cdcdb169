/*
 * Declares the chip binding for the item_filter layout and provides static inflate helpers. The
 * concrete binding supplies setFilter.
 */
package app.analytics2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectableItem;
import com.google.android.material.chip.Chip;
import com.velmeren.R;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected SelectableItem mFilter;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setFilter(@Nullable SelectableItem filter);

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself. The cast
    // assumes the binding for item_filter extends ItemFilterBinding.
    return (ItemFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }
}
