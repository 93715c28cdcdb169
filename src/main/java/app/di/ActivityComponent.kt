package app.di

import app.base2.BaseActivity

/**
 * The activity's component, implemented by InjectorComponent; its router for the screens.
 * inject(MainActivity) and injectBuyRouter join with their classes.
 */
interface ActivityComponent : FragmentInjector {

    interface Builder {
        fun setDependencies(activity: BaseActivity<*, *>): Builder

        fun setAppComponent(applicationComponent: ApplicationComponent): Builder

        fun build(): ActivityComponent
    }
}
