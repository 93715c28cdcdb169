package androidx.databinding;

import app.binding.ObservableFields;
import app.venue.DescriptionViewModel;
import app.venue.VenueBookingVariableId;

/**
 * The app's data-binding component (what the data-binding compiler generates for a module with
 * instance binding adapters): the bindings reach the adapter objects through these getters.
 */
public interface DataBindingComponent {

    DescriptionViewModel getDescriptionViewModel();

    ObservableFields getObservableFields();

    VenueBookingVariableId getVenueBookingVariableId();
}
