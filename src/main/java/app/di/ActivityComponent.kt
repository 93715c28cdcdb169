package app.di

import app.base2.BaseActivity

/**
 * The activity's component, implemented by InjectorComponent; its router for the screens.
 */
interface ActivityComponent : FragmentInjector {

    fun inject(activity: com.velmeren.MainActivity)

    fun injectBuyRouter(fragment: com.velmeren.v2.buy.BuyRouterFragment)

    interface Builder {
        fun setDependencies(activity: BaseActivity<*, *>): Builder

        fun setAppComponent(applicationComponent: ApplicationComponent): Builder

        fun build(): ActivityComponent
    }
}
