/*
 * Abstract data-binding base for a dialog layout that exposes its action button and holds a click
 * listener, which subclasses apply to the button when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogActionsBaseBinding extends ViewDataBinding {
  public final MaterialButton button;

  /**
   * Set by the subclass's setClickListener and read on the next executeBindings.
   */
  protected View.OnClickListener clickListener;

  protected DialogActionsBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView body, MaterialButton button, TextView subtitle, TextView title) {
    super((Object) bindingComponent, root, localFieldCount);
    this.button = button;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
