/*
 * Supplies the text and width binding adapters. These take no dependencies, so get(), create() and
 * newInstance() need no providers, and each get() returns a new adapter.
 */
package app.venue;

import dagger.internal.Factory;

public final class VenueBookingVariableIdFactory implements Factory<VenueBookingVariableId> {
  public VenueBookingVariableIdFactory() {
  }

  @Override
  public VenueBookingVariableId get() {
    return newInstance();
  }

  public static VenueBookingVariableIdFactory create() {
    return new VenueBookingVariableIdFactory();
  }

  public static VenueBookingVariableId newInstance() {
    return new VenueBookingVariableId();
  }
}
