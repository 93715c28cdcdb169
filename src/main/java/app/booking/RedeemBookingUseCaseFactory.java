/*
 * Builds RedeemBookingUseCase objects over the BookingApi. get() takes the API from its Provider
 * and passes it to newInstance, which calls the constructor, so each call returns a new use case.
 * create builds the factory from a provider, and newInstance also serves callers that already hold
 * the API.
 */
package app.booking;

import com.velmeren.api.v2.booking.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemBookingUseCaseFactory implements Factory<RedeemBookingUseCase> {
  private final Provider<BookingApi> bookingApiProvider;

  public RedeemBookingUseCaseFactory(Provider<BookingApi> bookingApiProvider) {
    this.bookingApiProvider = bookingApiProvider;
  }

  @Override
  public RedeemBookingUseCase get() {
    return newInstance(bookingApiProvider.get());
  }

  public static RedeemBookingUseCaseFactory create(Provider<BookingApi> bookingApiProvider) {
    return new RedeemBookingUseCaseFactory(bookingApiProvider);
  }

  public static RedeemBookingUseCase newInstance(BookingApi bookingApi) {
    return new RedeemBookingUseCase(bookingApi);
  }
}
