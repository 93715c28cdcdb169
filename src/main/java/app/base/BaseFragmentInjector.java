package app.base;

import app.base2.BaseFragment;
import app.di.ViewModelFactory;

/**
 * Members-injector of BaseFragment: writes the screen's view-model factory field. The factory's
 * type argument names the screen's view model; the field takes it as it is.
 */
public final class BaseFragmentInjector {
  private BaseFragmentInjector() {
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void injectViewModelFactory(BaseFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
