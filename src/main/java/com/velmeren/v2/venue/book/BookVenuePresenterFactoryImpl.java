/*
 * Creates BookVenueViewModel instances from the caller's screen arguments plus five injected
 * services, asking each Provider for its object every time create runs.
 */
package com.velmeren.v2.venue.book;

import app.booking.BookVenueUseCase;
import app.booking.GetBookingAvailabilityUseCase;

import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import app.selection.ErrorHandler;

import javax.inject.Provider;

public final class BookVenuePresenterFactoryImpl implements BookVenueViewModel.AssistedFactory {
  private final Provider<GetBookingAvailabilityUseCase> bookingAvailabilityProvider;

  private final Provider<BookVenueUseCase> venueServiceProvider;

  private final Provider<ErrorHandler> venueAnalyticsProvider;

  private final Provider<RedemptionRepository> userServiceProvider;

  private final Provider<ContentService> settingsProvider;

  /**
   * The constructor only keeps the providers; none of them is resolved until create is called.
   */
  public BookVenuePresenterFactoryImpl(
      Provider<GetBookingAvailabilityUseCase> bookingAvailabilityProvider,
      Provider<BookVenueUseCase> venueServiceProvider,
      Provider<ErrorHandler> venueAnalyticsProvider,
      Provider<RedemptionRepository> userServiceProvider,
      Provider<ContentService> settingsProvider) {
    this.bookingAvailabilityProvider = bookingAvailabilityProvider;
    this.venueServiceProvider = venueServiceProvider;
    this.venueAnalyticsProvider = venueAnalyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BookVenueViewModel create(BookVenueFragment.Arguments arguments) {
    // The constructor order here puts the availability and booking use cases, the ErrorHandler,
    // the RedemptionRepository and the ContentService first, and the arguments last. That is the
    // reverse of the buy screen factory, so keep the positions aligned with BookVenueViewModel.
    return new BookVenueViewModel(
        bookingAvailabilityProvider.get(),
        venueServiceProvider.get(),
        venueAnalyticsProvider.get(),
        userServiceProvider.get(),
        settingsProvider.get(),
        arguments);
  }
}
