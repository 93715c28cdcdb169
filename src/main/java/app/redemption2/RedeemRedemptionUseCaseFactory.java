/*
 * Builds RedeemRedemptionUseCase around one RedemptionRepository. The repository is read from its
 * provider only inside get, and newInstance then constructs the use case, so every get returns a
 * new object. newInstance can also be called directly with a repository.
 */
package app.redemption2;

import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemRedemptionUseCaseFactory implements Factory<RedeemRedemptionUseCase> {
  private final Provider<RedemptionRepository> userServiceProvider;

  public RedeemRedemptionUseCaseFactory(Provider<RedemptionRepository> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RedeemRedemptionUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static RedeemRedemptionUseCaseFactory create(Provider<RedemptionRepository> userServiceProvider) {
    return new RedeemRedemptionUseCaseFactory(userServiceProvider);
  }

  public static RedeemRedemptionUseCase newInstance(RedemptionRepository userService) {
    return new RedeemRedemptionUseCase(userService);
  }
}
