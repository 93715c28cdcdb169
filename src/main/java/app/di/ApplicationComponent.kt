/*
 * Declares what the application-wide graph hands out: services, stores, trackers, schedulers, the
 * data-binding component and view model factories, plus member injection for the Application
 * class. Callers pick a getter by the type it returns. Builder collects the Context, the
 * AnalyticsTracker and the Application, then build() returns the component.
 */
package app.di

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics3.EventTracker
import app.buy.OrderConfirmationViewModel
import app.payment2.Clock
import app.prefs.PermissionStore
import app.prefs.UserStore
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import app.store.CategoriesStore
import app.store.CitiesStore
import app.velmeren.service.AuthService
import app.velmeren.service.CardTokenService
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository

/**
 * The application's component, implemented by ApplicationComponent2.
 */
interface ApplicationComponent {

    fun getUserService(): AuthService

    fun sessionBuilder(): OrderConfirmationViewModel.OrderConfirmationFactory

    fun getUserRepository(): CardTokenService

    fun createCitiesRepository(): CitiesStore

    fun getAuthRepository(): RedemptionRepository

    fun getSessionCache(): UserStore

    fun getLocaleManager(): SchedulersProvider

    /**
     * Returns the DataBindingComponent, so binding adapters use the objects made in this graph.
     */
    fun bindingComponent(): BindingComponent

    fun analytics(): EventTracker

    fun getVenueDataSource(): ErrorHandler

    fun getAppScope(): AnalyticsTracker

    fun getCacheStore(): Clock

    fun createCategoriesRepository(): CategoriesStore

    fun getSettingsService(): ContentService

    fun getPreferences(): PermissionStore

    /**
     * Fills the application's injected fields. Call it after build() and before any of those
     * fields are read.
     */
    fun inject(application: com.velmeren.core.VelmerenApplication)

    /**
     * Each AssistedFactory getter lets a screen create its view model with values known only at
     * run time, while the graph supplies the rest.
     */
    fun adsBuilder(): redemption.RedemptionViewModel.AssistedFactory

    fun venueBookBuilder(): com.velmeren.v2.venue.book.BookVenueViewModel.AssistedFactory

    fun buyBuilder(): com.velmeren.v2.buy.BuyKreditsViewModel.AssistedFactory

    fun profileBuilder(): app.navigation.VisitAttractionViewModel.AssistedFactory

    /**
     * Each setter returns the builder, so the calls chain before build().
     */
    interface Builder {
        fun setContext(context: Context): Builder

        fun setNetworkModule(analyticsTracker: AnalyticsTracker): Builder

        fun setApplication(application: Application): Builder

        fun build(): ApplicationComponent
    }
}
