/*
 * Drives the venue booking screen. It shows the chosen adult and child counts and the credit
 * labels, fills the day and time-slot lists from the view model's LiveData, and turns the view
 * model's one-shot events into error messages or navigation. Each tap on a day, a slot or the book
 * button first hides the keyboard and clears the name field, then passes the action to the view
 * model. The view model is built from the assisted factory and the navigation arguments, so
 * injection has to happen before the view model is created.
 */
package com.velmeren.v2.venue.book

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.BindingFragment
import booking.BookVenueFragmentDirections
import booking.DayAdapter
import booking.TimeSlotAdapter
import com.velmeren.R
import com.velmeren.v2.extensions.showError
import com.velmeren.v2.venue.book.BookVenueViewModel.Event as BookVenueEvent
import app.analytics2.VenueBookBinding
import app.di.FragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.parcelize.Parcelize
import app.util2.hideKeyboard

class BookVenueFragment :
    BindingFragment<BookVenueViewModel, VenueBookBinding>(R.layout.fragment_book_venue) {

    /**
     * Both the view-model factory and the adult and child count labels read their values from
     * venueArgs.
     */
    private val args: BookVenueFragmentArgs by navArgs()

    /**
     * This field is lateinit, so reading it before injectDependencies has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: BookVenueViewModel.AssistedFactory

    override fun injectDependencies(injector: FragmentInjector) {
        injector.injectBookVenue(this)
    }

    override fun createViewModel(): BookVenueViewModel {
        val factory = BookVenueViewModel.createFactory(assistedFactory, args.venueArgs)
        // ViewModelProvider keeps the instance scoped to this fragment, so the factory runs only
        // on the first creation and not when the view is recreated.
        return ViewModelProvider(this, factory)[BookVenueViewModel::class.java]
    }

    override fun bindViewModel(binding: VenueBookBinding, viewModel: BookVenueViewModel) {

        // Every user action below calls this first, so the keyboard opened by the name input does
        // not stay up while the selection changes.
        fun dismissFocus() {
            binding.root.hideKeyboard()
            binding.nameInput.clearFocus()
        }

        fun navigateBack(view: View) = findNavController().navigateUp()

        val dayAdapter = DayAdapter { dayUiModel ->
            dismissFocus()
            viewModel.onDaySelected(dayUiModel)
        }

        val timeSlotAdapter = TimeSlotAdapter { timeSlotUiModel ->
            dismissFocus()
            viewModel.onTimeSlotSelected(timeSlotUiModel)
        }

        fun onBookClick(view: View) {
            dismissFocus()
            viewModel.onBookVenue()
        }

        fun addMonthScrollListener() = binding.timeList
            .addOnScrollListener(MonthScrollListener(viewModel, binding))

        // The title is set only when at least one adult was selected; otherwise it keeps its
        // layout text. For example, a value of 3 picks the plural form for 3 credits, and that is
        // placed next to the adult label.
        fun bindAdultLabel(value: Int) {
            if (args.venueArgs.selectedAdultCount > 0) {
                binding.summaryTitle.text = getString(
                    R.string.required_for_venue,
                    getString(R.string.adult),
                    resources.getQuantityString(R.plurals.velmeren_credits, value, value)
                )
            }
        }

        // This mirrors the adult label, but it depends on the selected child count and writes to
        // summaryText.
        fun bindChildLabel(value: Int) {
            if (args.venueArgs.selectedChildCount > 0) {
                binding.summaryText.text = getString(
                    R.string.required_for_venue,
                    getString(R.string.child),
                    resources.getQuantityString(R.plurals.velmeren_credits, value, value)
                )
            }
        }

        binding.apply {
            toolbar.setNavigationOnClickListener(::navigateBack)
            // The plural form of each count comes from the count itself, so 1 adult and 2 children
            // use the singular adult form and the plural child form.
            totalLabel.text = getString(
                R.string.booking_selected_count,
                resources.getQuantityString(
                    R.plurals.booking_adult,
                    args.venueArgs.selectedAdultCount,
                    args.venueArgs.selectedAdultCount
                ),
                resources.getQuantityString(
                    R.plurals.booking_child,
                    args.venueArgs.selectedChildCount,
                    args.venueArgs.selectedChildCount
                )
            )
            timeList.adapter = dayAdapter
            dateList.adapter = timeSlotAdapter
            // The listener reads dayUiModels from the view model and updates detailsText as the
            // list holding the day adapter scrolls.
            addMonthScrollListener()
            bookButton.setOnClickListener(::onBookClick)
        }

        viewModel.apply {
            dayUiModels.observe(viewLifecycleOwner, dayAdapter::submitList)
            timeSlotUiModels.observe(viewLifecycleOwner, timeSlotAdapter::submitList)
            // Each new points value runs the label binder, which may do nothing when no guests of
            // that kind were selected.
            adultPoints.observe(viewLifecycleOwner, ::bindAdultLabel)
            childPoints.observe(viewLifecycleOwner, ::bindChildLabel)
        }

        // Collection pauses while the view is below STARTED, so error messages and navigation
        // happen only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is BookVenueEvent.Error -> showError(event.message)
                    is BookVenueEvent.ErrorBookingVenue -> {
                        // The retry action calls onBookVenue directly, skipping the focus
                        // dismissal that the book button does.
                        showError(
                            event.message,
                            0,
                            retryLabel = R.string.try_again,
                            onRetry = viewModel::onBookVenue
                        )
                    }
                    is BookVenueEvent.BookingSuccessful -> {
                        findNavController().navigate(
                            BookVenueFragmentDirections.actionToBookingConfirmation(
                                booking = event.booking
                            )
                        )
                    }
                    BookVenueEvent.UserNameRequired -> {
                        showError(R.string.booking_name_empty_error)
                    }
                }
            }
        }
    }

    /**
     * Parcelize generates the Parcelable code so the class can travel in navigation arguments, and
     * Keep stops shrinking from removing or renaming it.
     */
    @Keep
    @Parcelize
    data class Arguments(
        val attractionId: String,
        val attractionName: String,
        val selectedAdultCount: Int,
        val selectedChildCount: Int
    ) : Parcelable
}
