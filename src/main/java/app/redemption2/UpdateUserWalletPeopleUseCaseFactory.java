/*
 * Builds UpdateUserWalletPeopleUseCase from a RedemptionRepository, the same input the other
 * redemption use case factories take. get resolves the provider when called and passes the value
 * through newInstance, which calls the constructor, so each call makes a new use case.
 */
package app.redemption2;

import app.velmeren.service.RedemptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserWalletPeopleUseCaseFactory implements Factory<UpdateUserWalletPeopleUseCase> {
  private final Provider<RedemptionRepository> userServiceProvider;

  public UpdateUserWalletPeopleUseCaseFactory(Provider<RedemptionRepository> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UpdateUserWalletPeopleUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static UpdateUserWalletPeopleUseCaseFactory create(Provider<RedemptionRepository> userServiceProvider) {
    return new UpdateUserWalletPeopleUseCaseFactory(userServiceProvider);
  }

  public static UpdateUserWalletPeopleUseCase newInstance(RedemptionRepository userService) {
    return new UpdateUserWalletPeopleUseCase(userService);
  }
}
