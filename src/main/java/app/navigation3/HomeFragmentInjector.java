package app.navigation3;

import com.velmeren.home.HomeFragment;

import session.SessionStore;
import app.di.ViewModelFactory;

/**
 * Writes dependencies straight into HomeFragment fields, so those fields must be visible from this
 * package.
 */
public final class HomeFragmentInjector {
    public static void injectCoordinator(HomeFragment homeFragment, ViewModelFactory<?> factory) {
        homeFragment.viewModelFactory2 = factory;
    }

    public static void injectPresenter(HomeFragment homeFragment, SessionStore sessionStore) {
        homeFragment.sessionStore = sessionStore;
    }
}
