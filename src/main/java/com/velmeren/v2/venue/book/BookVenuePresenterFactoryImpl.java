package com.velmeren.v2.venue.book;

import app.booking.BookVenueUseCase;
import app.booking.GetBookingAvailabilityUseCase;

import app.velmeren.service.ContentService;
import app.velmeren.service.RedemptionRepository;

import app.selection.ErrorHandler;

/**
 * Creates BookVenueViewModel instances from per-screen arguments plus dependencies taken from
 * injected providers.
 */
public final class BookVenuePresenterFactoryImpl implements BookVenueViewModel.AssistedFactory {
  private final di.Provider<GetBookingAvailabilityUseCase> bookingAvailabilityProvider;

  private final di.Provider<BookVenueUseCase> venueServiceProvider;

  private final di.Provider<ErrorHandler> venueAnalyticsProvider;

  private final di.Provider<RedemptionRepository> userServiceProvider;

  private final di.Provider<ContentService> settingsProvider;

  public BookVenuePresenterFactoryImpl(
      di.Provider<GetBookingAvailabilityUseCase> bookingAvailabilityProvider,
      di.Provider<BookVenueUseCase> venueServiceProvider,
      di.Provider<ErrorHandler> venueAnalyticsProvider,
      di.Provider<RedemptionRepository> userServiceProvider,
      di.Provider<ContentService> settingsProvider) {
    this.bookingAvailabilityProvider = bookingAvailabilityProvider;
    this.venueServiceProvider = venueServiceProvider;
    this.venueAnalyticsProvider = venueAnalyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each provider is queried on every create call. The order must match BookVenueViewModel's
   * constructor, which takes the five dependencies first and the screen arguments last.
   */
  @Override
  public BookVenueViewModel create(BookVenueFragment.Arguments arguments) {
    return new BookVenueViewModel(
        bookingAvailabilityProvider.get(),
        venueServiceProvider.get(),
        venueAnalyticsProvider.get(),
        userServiceProvider.get(),
        settingsProvider.get(),
        arguments);
  }
}
