/*
 * Builds BookVenueUseCase objects around the booking API. get() reads the BookingApi from its
 * Provider and passes it to newInstance, which calls the constructor, so each get() yields a new
 * use case over whatever API instance the provider returns. create wraps a provider.
 */
package app.booking;

import com.velmeren.api.v2.booking.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookVenueUseCaseFactory implements Factory<BookVenueUseCase> {
  private final Provider<BookingApi> bookingApiProvider;

  public BookVenueUseCaseFactory(Provider<BookingApi> bookingApiProvider) {
    this.bookingApiProvider = bookingApiProvider;
  }

  @Override
  public BookVenueUseCase get() {
    return newInstance(bookingApiProvider.get());
  }

  public static BookVenueUseCaseFactory create(Provider<BookingApi> bookingApiProvider) {
    return new BookVenueUseCaseFactory(bookingApiProvider);
  }

  public static BookVenueUseCase newInstance(BookingApi bookingApi) {
    return new BookVenueUseCase(bookingApi);
  }
}
