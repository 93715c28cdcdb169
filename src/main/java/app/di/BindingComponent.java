package app.di;

import androidx.databinding.DataBindingComponent;

import app.binding.ObservableFields;
import app.venue.VenueBookingVariableId;

/**
 * The app's DataBindingComponent: hands the bindings the adapter objects the application
 * component made.
 */
public class BindingComponent implements DataBindingComponent {

    private final VenueBookingVariableId venueBookingVariableId;
    private final ObservableFields observableFields;

    public BindingComponent(VenueBookingVariableId venueBookingVariableId,
            ObservableFields observableFields) {
        this.venueBookingVariableId = venueBookingVariableId;
        this.observableFields = observableFields;
    }

    @Override
    public ObservableFields getObservableFields() {
        return observableFields;
    }

    @Override
    public VenueBookingVariableId getVenueBookingVariableId() {
        return venueBookingVariableId;
    }
}
