/*
 * Exposes the main activity layout's bottom navigation view and root constraint layout; the
 * constructor also receives the fragment container view but keeps no field for it, and the binding
 * has no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the navigation view directly instead of looking it up by
   * id.
   */
  public final BottomNavigationView navigation;

  public final ConstraintLayout root;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navigation, ConstraintLayout root, FragmentContainerView fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.root = root;
  }
}
