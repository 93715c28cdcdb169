/*
 * A Dagger factory that builds a BindingComponent. get() reads one object from each of its three
 * providers and passes them to newInstance, which calls the constructor. Every get() makes a new
 * BindingComponent. Whether its three objects are shared between components depends on how their
 * providers are scoped.
 */
package app.di;

import app.binding.ObservableFields;
import app.venue.DescriptionViewModel;
import app.venue.VenueBookingVariableId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingComponentFactory implements Factory<BindingComponent> {
  private final Provider<VenueBookingVariableId> venueBookingVariableIdProvider;

  private final Provider<ObservableFields> observableFieldsProvider;

  private final Provider<DescriptionViewModel> descriptionViewModelProvider;

  public BindingComponentFactory(Provider<VenueBookingVariableId> venueBookingVariableIdProvider, Provider<ObservableFields> observableFieldsProvider, Provider<DescriptionViewModel> descriptionViewModelProvider) {
    this.venueBookingVariableIdProvider = venueBookingVariableIdProvider;
    this.observableFieldsProvider = observableFieldsProvider;
    this.descriptionViewModelProvider = descriptionViewModelProvider;
  }

  @Override
  public BindingComponent get() {
    // The arguments follow the constructor's order: venue booking variable id, observable fields,
    // then description view model. Each has its own type, so a swap would fail to compile.
    return newInstance(venueBookingVariableIdProvider.get(), observableFieldsProvider.get(), descriptionViewModelProvider.get());
  }

  public static BindingComponentFactory create(Provider<VenueBookingVariableId> venueBookingVariableIdProvider, Provider<ObservableFields> observableFieldsProvider, Provider<DescriptionViewModel> descriptionViewModelProvider) {
    return new BindingComponentFactory(venueBookingVariableIdProvider, observableFieldsProvider, descriptionViewModelProvider);
  }

  /**
   * Static, so a caller holding the three objects can build the component without providers.
   */
  public static BindingComponent newInstance(VenueBookingVariableId venueBookingVariableId, ObservableFields observableFields, DescriptionViewModel descriptionViewModel) {
    return new BindingComponent(venueBookingVariableId, observableFields, descriptionViewModel);
  }
}
