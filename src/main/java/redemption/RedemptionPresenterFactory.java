/*
 * Implements the view model's assisted factory. It keeps seven providers, and on each create it
 * combines the caller's state and activation args with one get from each provider to build a
 * RedemptionViewModel. Each provider is matched to a view model argument by position, following
 * the constructor's parameter order, not the field names.
 */
package redemption;

import com.velmeren.core.redemption.RedemptionState;
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs;

import app.analytics.AnalyticsTracker;
import app.booking.RedeemBookingUseCase;
import app.selection.ErrorHandler;
import javax.inject.Provider;
import app.velmeren.service.RedemptionRepository;
import app.analytics3.EventTracker;
import app.redemption2.CreateRedemptionActivationUseCase;
import app.redemption2.RedeemRedemptionUseCase;

public final class RedemptionPresenterFactory implements RedemptionViewModel.AssistedFactory {
	private final Provider<CreateRedemptionActivationUseCase> useCaseProvider;
	private final Provider<RedeemRedemptionUseCase> loaderProvider;
	private final Provider<RedeemBookingUseCase> repositoryProvider;
	private final Provider<RedemptionRepository> sessionProvider;
	private final Provider<ErrorHandler> settingsProvider;
	private final Provider<EventTracker> navigatorProvider;
	private final Provider<AnalyticsTracker> schedulerProvider;

	/**
	 * Only stores the providers; nothing is resolved until create.
	 */
	public RedemptionPresenterFactory(Provider<CreateRedemptionActivationUseCase> useCaseProvider, Provider<RedeemRedemptionUseCase> loaderProvider, Provider<RedeemBookingUseCase> repositoryProvider, Provider<RedemptionRepository> sessionProvider, Provider<ErrorHandler> settingsProvider, Provider<EventTracker> navigatorProvider, Provider<AnalyticsTracker> schedulerProvider) {
		this.useCaseProvider = useCaseProvider;
		this.loaderProvider = loaderProvider;
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.settingsProvider = settingsProvider;
		this.navigatorProvider = navigatorProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public RedemptionViewModel create(RedemptionState state, RedemptionActivationArgs args) {
		return new RedemptionViewModel(state, args, useCaseProvider.get(), loaderProvider.get(), repositoryProvider.get(), sessionProvider.get(), settingsProvider.get(), navigatorProvider.get(), schedulerProvider.get());
	}
}
