package app.base;

import app.base2.BaseActivity;
import app.di.ViewModelFactory;

/**
 * Members-injector of BaseActivity: writes the activity's view-model factory field.
 */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void injectViewModelFactory(BaseActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
