/*
 * A Dagger factory for CreditPurchasePresenter that holds eight providers. create wraps them in a
 * new factory, newInstance builds a presenter straight from already resolved values, and get
 * resolves every provider and passes the results to newInstance. Each value reaches the presenter
 * by argument position, in the order shown, whatever the field names suggest.
 */
package redemption.presenter;

import app.analytics.AnalyticsTracker;
import app.selection.ErrorHandler;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.schedulers.SchedulersProvider;
import app.velmeren.service.AuthService;
import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;
import app.payment2.Clock;
import app.analytics3.EventTracker;

public final class RedemptionPresenterFactoryProvider implements Factory<CreditPurchasePresenter> {
	private final Provider<SchedulersProvider> repositoryProvider;
	private final Provider<ErrorHandler> settingsProvider;
	private final Provider<ContentService> apiProvider;
	private final Provider<AuthService> analyticsProvider;
	private final Provider<RedemptionRepository> sessionProvider;
	private final Provider<Clock> resourceProvider;
	private final Provider<EventTracker> navigatorProvider;
	private final Provider<AnalyticsTracker> schedulerProvider;

	/**
	 * Only stores the providers; nothing is resolved at construction.
	 */
	public RedemptionPresenterFactoryProvider(Provider<SchedulersProvider> repositoryProvider, Provider<ErrorHandler> settingsProvider, Provider<ContentService> apiProvider, Provider<AuthService> analyticsProvider, Provider<RedemptionRepository> sessionProvider, Provider<Clock> resourceProvider, Provider<EventTracker> navigatorProvider, Provider<AnalyticsTracker> schedulerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.settingsProvider = settingsProvider;
		this.apiProvider = apiProvider;
		this.analyticsProvider = analyticsProvider;
		this.sessionProvider = sessionProvider;
		this.resourceProvider = resourceProvider;
		this.navigatorProvider = navigatorProvider;
		this.schedulerProvider = schedulerProvider;
	}

	/**
	 * Same as the constructor; takes the providers in the same order.
	 */
	public static RedemptionPresenterFactoryProvider create(Provider<SchedulersProvider> repositoryProvider, Provider<ErrorHandler> settingsProvider, Provider<ContentService> apiProvider, Provider<AuthService> analyticsProvider, Provider<RedemptionRepository> sessionProvider, Provider<Clock> resourceProvider, Provider<EventTracker> navigatorProvider, Provider<AnalyticsTracker> schedulerProvider) {
		return new RedemptionPresenterFactoryProvider(repositoryProvider, settingsProvider, apiProvider, analyticsProvider, sessionProvider, resourceProvider, navigatorProvider, schedulerProvider);
	}

	/**
	 * Passes all eight values in the same order to the presenter constructor, so it can be called
	 * without any providers.
	 */
	public static CreditPurchasePresenter newInstance(SchedulersProvider repositoryProvider, ErrorHandler settingsProvider, ContentService apiProvider, AuthService analyticsProvider, RedemptionRepository sessionProvider, Clock resourceProvider, EventTracker navigatorProvider, AnalyticsTracker schedulerProvider) {
		return new CreditPurchasePresenter(repositoryProvider, settingsProvider, apiProvider, analyticsProvider, sessionProvider, resourceProvider, navigatorProvider, schedulerProvider);
	}

	@Override
	public CreditPurchasePresenter get() {
		return newInstance(repositoryProvider.get(), settingsProvider.get(), apiProvider.get(), analyticsProvider.get(), sessionProvider.get(), resourceProvider.get(), navigatorProvider.get(), schedulerProvider.get());
	}
}
