/*
 * Builds UserVelmerenCardStore around a BuyApi. get takes the BuyApi from its provider at call
 * time and passes it to newInstance, which constructs a new store on each call. create is a static
 * shortcut to the constructor.
 */
package app.store;

import com.velmeren.api.v2.buy.BuyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVelmerenCardStoreFactory implements Factory<UserVelmerenCardStore> {
  private final Provider<BuyApi> buyApiProvider;

  public UserVelmerenCardStoreFactory(Provider<BuyApi> buyApiProvider) {
    this.buyApiProvider = buyApiProvider;
  }

  @Override
  public UserVelmerenCardStore get() {
    return newInstance(buyApiProvider.get());
  }

  public static UserVelmerenCardStoreFactory create(Provider<BuyApi> buyApiProvider) {
    return new UserVelmerenCardStoreFactory(buyApiProvider);
  }

  public static UserVelmerenCardStore newInstance(BuyApi buyApi) {
    return new UserVelmerenCardStore(buyApi);
  }
}
