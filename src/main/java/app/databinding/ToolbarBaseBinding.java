/*
 * Abstract data-binding base for a toolbar layout that exposes the MaterialToolbar and holds a
 * title and a Clearable view model, which subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.selection.Clearable;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  protected String title;

  protected Clearable viewModel;

  protected ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
      MaterialToolbar toolbar) {
    super((Object) bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setTitle(String title);

  public abstract void setViewModel(Clearable viewModel);
}
