package app.selection;

import app.prefs.PermissionStore;

/**
 * Members-injector of LocationPermissionFragment: the store that remembers which permissions were
 * asked for.
 */
public final class SelectionFragmentInjector {
  private SelectionFragmentInjector() {
  }

  @SuppressWarnings("rawtypes")
  public static void injectDependency(LocationPermissionFragment instance, PermissionStore permissionStore) {
    instance.permissionStore = permissionStore;
  }
}
