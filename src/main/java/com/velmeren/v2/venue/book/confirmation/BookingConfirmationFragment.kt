/*
 * Shows the confirmation screen for a booking whose details arrive as a BookingInfo navigation
 * argument. The view model is built from a factory seeded with that BookingInfo. Binding wires the
 * toolbar up arrow and the confirm button to navigate back, and writes a guest summary drawn from
 * the adult and child counts.
 */
package com.velmeren.v2.venue.book.confirmation

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.BindingFragment
import com.velmeren.R
import booking.confirmation.BookingConfirmationFragmentArgs
import booking.confirmation.BookingConfirmationViewModel
import app.analytics2.ConfirmationBinding
import app.di.FragmentInjector

class BookingConfirmationFragment :
  BindingFragment<BookingConfirmationViewModel, ConfirmationBinding>(
    R.layout.fragment_booking_confirmation
  ) {

  private val args by navArgs<BookingConfirmationFragmentArgs>()

  private fun onNavigateUpClick(view: View) {
    findNavController().navigateUp()
  }

  private fun onCloseClick(view: View) {
    findNavController().navigateUp()
  }

  override fun createViewModel(): BookingConfirmationViewModel {
    val args = args
    // ViewModelProvider hands back an existing view model for this fragment if there is one, so
    // the factory and the argument only matter on first creation.
    return ViewModelProvider(this, BookingConfirmationViewModel.factoryFor(args.bookingInfo))[BookingConfirmationViewModel::class.java]
  }

  override fun injectDependencies(injector: FragmentInjector) {
    injector.injectBookingConfirmation(this)
  }

  override fun bindViewModel(binding: ConfirmationBinding, viewModel: BookingConfirmationViewModel) {
    with(binding) {
      toolbar.setNavigationOnClickListener(::onNavigateUpClick)
      confirmButton.setOnClickListener(::onCloseClick)
      // Guest summary, e.g. "2 adults + 1 child"
      creditText.text = buildString {
        // The " + " separator appears only when both counts are positive: 0 adults and 2 children
        // gives just the child phrase, and 0 and 0 leave the text empty.
        if (args.bookingInfo.adultCount > 0) {
          // The count is passed twice, once to pick the plural form and once as the value
          // formatted into it.
          append(resources.getQuantityString(R.plurals.booking_adult, args.bookingInfo.adultCount, args.bookingInfo.adultCount))
          if (args.bookingInfo.childCount > 0) {
            append(" + ")
          }
        }
        if (args.bookingInfo.childCount > 0) {
          append(resources.getQuantityString(R.plurals.booking_child, args.bookingInfo.childCount, args.bookingInfo.childCount))
        }
      }
    }
  }
}
