/*
 * Supplies the booking API. get() takes a Retrofit from its provider and passes it to the
 * inherited NetworkModule method provideBookingApi. This factory keeps no instance, so each get()
 * asks the module again, and the API shares whatever Retrofit that provider yields.
 */
package app.network;

import app.modules.ServiceModule;

import com.velmeren.api.v2.booking.BookingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookingApiFactory implements Factory<BookingApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BookingApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingApi get() {
    return provideBookingApi(module, retrofitProvider.get());
  }

  public static BookingApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new BookingApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ServiceModule#provideBookingApi(Retrofit)}.
   */
  public static BookingApi provideBookingApi(ServiceModule instance, Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException rather than returning a null
    // BookingApi.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingApi(retrofit));
  }
}
