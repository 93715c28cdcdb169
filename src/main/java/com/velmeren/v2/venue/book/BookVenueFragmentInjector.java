/*
 * Gives a BookVenueFragment its view-model factory by writing the fragment's assistedFactory
 * field.
 */
package com.velmeren.v2.venue.book;

public final class BookVenueFragmentInjector {

  public static void injectPresenterFactory(
      BookVenueFragment fragment, BookVenueViewModel.AssistedFactory assistedFactory) {
    fragment.assistedFactory = assistedFactory;
  }
}
