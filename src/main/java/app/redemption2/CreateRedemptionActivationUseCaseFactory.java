/*
 * Builds CreateRedemptionActivationUseCase from a single RedemptionRepository. get takes the
 * repository from the held provider at call time and passes it to newInstance. create and the
 * constructor are equivalent ways to make the factory. Each get yields a new use case, whether or
 * not the repository is shared.
 */
package app.redemption2;

import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRedemptionActivationUseCaseFactory implements Factory<CreateRedemptionActivationUseCase> {
  private final Provider<RedemptionRepository> userServiceProvider;

  public CreateRedemptionActivationUseCaseFactory(Provider<RedemptionRepository> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CreateRedemptionActivationUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static CreateRedemptionActivationUseCaseFactory create(Provider<RedemptionRepository> userServiceProvider) {
    return new CreateRedemptionActivationUseCaseFactory(userServiceProvider);
  }

  public static CreateRedemptionActivationUseCase newInstance(RedemptionRepository userService) {
    return new CreateRedemptionActivationUseCase(userService);
  }
}
