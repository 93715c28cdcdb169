/*
 * Declares the text input field layout's title, icon, message and text input views, plus an
 * InputField view model and a click handler as bindable variables. The getter returns the stored
 * model, while storing a model or handler and scheduling the rebind are left to the concrete
 * binding's setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.selection.InputField;

public abstract class TextInputFieldBinding extends ViewDataBinding {
  public final AppCompatTextView globalTitle;

  public final AppCompatImageView icon;

  public final AppCompatTextView messageView;

  public final TextInputLayout textInput;

  /**
   * Holds the model last set; the getter returns it without any copy or check.
   */
  protected InputField mViewModel;

  protected View.OnClickListener mClickHandler;

  protected TextInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView globalTitle, AppCompatImageView icon, AppCompatTextView messageView,
      TextInputLayout textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalTitle = globalTitle;
    this.icon = icon;
    this.messageView = messageView;
    this.textInput = textInput;
  }

  public InputField getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations are expected to store the model and trigger a rebind, as the other setters in
   * this package do.
   */
  public abstract void setViewModel(InputField viewModel);

  public abstract void setClickHandler(View.OnClickListener clickHandler);
}
