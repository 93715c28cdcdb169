/*
 * Holds three objects fixed at construction and returns each from its getter, so every binding
 * using this component sees the same instances. The getters are the ones DataBindingComponent
 * declares for the app's binding adapter classes. Adding an adapter class means adding a field, a
 * constructor parameter and a getter here, and passing the new object in BindingComponentFactory.
 */
package app.di;

import androidx.databinding.DataBindingComponent;

import app.binding.ObservableFields;
import app.venue.DescriptionViewModel;
import app.venue.VenueBookingVariableId;

/**
 * The app's DataBindingComponent: hands the bindings the adapter objects the application
 * component made.
 */
public class BindingComponent implements DataBindingComponent {

    private final VenueBookingVariableId venueBookingVariableId;
    private final ObservableFields observableFields;
    private final DescriptionViewModel descriptionViewModel;

    public BindingComponent(VenueBookingVariableId venueBookingVariableId,
            ObservableFields observableFields, DescriptionViewModel descriptionViewModel) {
        this.venueBookingVariableId = venueBookingVariableId;
        this.observableFields = observableFields;
        this.descriptionViewModel = descriptionViewModel;
    }

    @Override
    public DescriptionViewModel getDescriptionViewModel() {
        return descriptionViewModel;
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
