/*
 * Builds GetPotentialBookingUseCase, a class from app.redemption2, from a single
 * RedemptionRepository, although the factory itself sits in app.usecase. get resolves that
 * repository when called, and newInstance constructs a new use case from it each time. create only
 * wraps the provider.
 */
package app.usecase;

import app.redemption2.GetPotentialBookingUseCase;
import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPotentialBookingUseCaseFactory implements Factory<GetPotentialBookingUseCase> {
  private final Provider<RedemptionRepository> userServiceProvider;

  public GetPotentialBookingUseCaseFactory(Provider<RedemptionRepository> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetPotentialBookingUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static GetPotentialBookingUseCaseFactory create(Provider<RedemptionRepository> userServiceProvider) {
    return new GetPotentialBookingUseCaseFactory(userServiceProvider);
  }

  public static GetPotentialBookingUseCase newInstance(RedemptionRepository userService) {
    return new GetPotentialBookingUseCase(userService);
  }
}
