/*
 * Abstract data-binding base for a form row holding a title, subtitle, visibility flag and click
 * listener; subclasses store each value, mark it dirty and apply it to views when bindings run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormItemBaseBinding extends ViewDataBinding {
  protected Boolean visible;

  protected String subtitle;

  protected View.OnClickListener clickListener;

  protected String title;

  protected FormItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super((Object) bindingComponent, root, localFieldCount);
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);

  public abstract void setVisible(Boolean visible);
}
