package app.di

import com.velmeren.profile.details.ProfileDetailFragment

/**
 * Injects the screens: each fragment's injectDependencies calls its method here, which the
 * activity component implements. A screen adds its method when its fragment joins the build.
 */
interface FragmentInjector {
    fun injectProfileDetail(fragment: ProfileDetailFragment)
}
