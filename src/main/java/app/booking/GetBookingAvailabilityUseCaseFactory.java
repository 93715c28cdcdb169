/*
 * Builds GetBookingAvailabilityUseCase objects over the BookingApi. get() asks the stored Provider
 * for the API and passes it to newInstance, which calls the constructor, so every call returns a
 * new use case while the API object may be shared, depending on the provider's binding. create
 * wraps a provider in a factory.
 */
package app.booking;

import com.velmeren.api.v2.booking.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookingAvailabilityUseCaseFactory implements Factory<GetBookingAvailabilityUseCase> {
  private final Provider<BookingApi> bookingApiProvider;

  public GetBookingAvailabilityUseCaseFactory(Provider<BookingApi> bookingApiProvider) {
    this.bookingApiProvider = bookingApiProvider;
  }

  @Override
  public GetBookingAvailabilityUseCase get() {
    return newInstance(bookingApiProvider.get());
  }

  public static GetBookingAvailabilityUseCaseFactory create(Provider<BookingApi> bookingApiProvider) {
    return new GetBookingAvailabilityUseCaseFactory(bookingApiProvider);
  }

  public static GetBookingAvailabilityUseCase newInstance(BookingApi bookingApi) {
    return new GetBookingAvailabilityUseCase(bookingApi);
  }
}
