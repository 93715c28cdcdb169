package app.di

import android.app.Application
import android.content.Context
import app.prefs.PermissionStore
import app.prefs.UserStore
import app.selection.ErrorHandler

/**
 * The application's component, implemented by ApplicationComponent2. Members join as their types
 * join the build; still to come: getUserService(): AuthService, sessionBuilder():
 * OrderConfirmationViewModel.OrderConfirmationFactory, getUserRepository(): CardTokenService,
 * inject(VelmerenApplication), adsBuilder(): redemption.RedemptionViewModel.AssistedFactory,
 * createCitiesRepository(): CitiesStore, getAuthRepository(): RedemptionRepository,
 * venueBookBuilder(): BookVenueViewModel.AssistedFactory, buyBuilder():
 * BuyKreditsViewModel.AssistedFactory, getLocaleManager(): SchedulersProvider, bindingComponent():
 * BindingComponent, analytics(): EventTracker, getAppScope(): AnalyticsTracker, getCacheStore():
 * Clock, createCategoriesRepository(): CategoriesStore, profileBuilder():
 * VisitAttractionViewModel.AssistedFactory, getSettingsService(): ContentService, and
 * Builder.setNetworkModule(AnalyticsTracker).
 */
interface ApplicationComponent {

    fun getVenueDataSource(): ErrorHandler

    fun getSessionCache(): UserStore

    fun getPreferences(): PermissionStore

    interface Builder {
        fun setContext(context: Context): Builder

        fun setApplication(application: Application): Builder

        fun build(): ApplicationComponent
    }
}
