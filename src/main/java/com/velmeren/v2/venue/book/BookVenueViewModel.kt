/*
 * Drives a booking screen for one attraction. On creation it fills the user name from the cached
 * account and requests availability, then exposes days, time slots, costs and flags as LiveData
 * built from a few state flows. The selected-day and selected-slot flows are the shared state:
 * choosing a day resets the slot, and every derived list and flag recombines when either changes.
 * Availability made of a single undated day counts as walk-in, and its first slot is chosen
 * without user input. Booking results and errors go out once through the events flow, which the
 * screen must collect.
 */
package com.velmeren.v2.venue.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.BookingDay
import booking.BookingRequest
import booking.BookingTimeSlots
import com.velmeren.R
import com.velmeren.api.entities.response.Attraction
import com.velmeren.v2.venue.book.confirmation.BookingInfo
import app.selection.ErrorHandler
import app.selection.ResultWrapper
import app.datetime.DateFormatter
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.velmeren.service.ContentService
import app.velmeren.service.RedemptionRepository as UserService
import app.booking.BookVenueUseCase
import app.booking.GetBookingAvailabilityUseCase

/**
 * Loads the booking availability of an attraction and books
 * the selected day and time slot.
 */
class BookVenueViewModel(
  private val getBookingAvailability: GetBookingAvailabilityUseCase,
  private val bookVenue: BookVenueUseCase,
  private val errorHandler: ErrorHandler,
  userService: UserService,
  private val contentService: ContentService,
  private val args: BookVenueFragment.Arguments
) : ViewModel() {

  /** Number of times the availability has been requested. */
  private var retryCount: Int = 0

  val attractionName: String = args.attractionName

  /** Full name of the current user, required for booking. */
  val userName: MutableLiveData<String> = MutableLiveData()

  /**
   * Null means no day is chosen; onDaySelected sets it, and timeSlotUiModels, isBookEnabled and
   * selectTimeSlotMessage recompute from it.
   */
  private val selectedDay: MutableStateFlow<BookingDay?> = MutableStateFlow(null)

  /**
   * Holds a slot of the selected day, or for walk-in availability the first slot of the only day,
   * set right after availability loads.
   */
  private val selectedTimeSlot: MutableStateFlow<BookingTimeSlots?> = MutableStateFlow(null)

  /**
   * The liveData builder runs the content request when this LiveData first gets an active
   * observer, so costs load only once the screen observes them.
   */
  private val attractionDetails: LiveData<Attraction> = liveData {
    emit(contentService.getAttractionById(args.attractionId))
  }

  val adultPoints: LiveData<Int> = attractionDetails.map { it.adultCost }

  val childPoints: LiveData<Int> = attractionDetails.map { it.childCost }

  /**
   * Filled by getAvailableDates. Before a response arrives, and after an empty response, it is
   * empty, which reads as no availability.
   */
  private val days: MutableStateFlow<List<BookingDay>> = MutableStateFlow(emptyList())

  /** Days that have a date, marked as selected when matching the selected day. */
  val dayUiModels: LiveData<List<DayUiModel>> = combine(days, selectedDay) { dayList, selected ->
    dayList.filter { it.date != null }.map { DayUiModel(it, it == selected) }
  }.asLiveData()

  /**
   * For example, 2 adults and 1 child give 3, which must be in a slot's validQuantities.
   */
  private val guestCount: Int = args.selectedAdultCount + args.selectedChildCount

  val hasAvailableDays: LiveData<Boolean> = dayUiModels.map { it.isNotEmpty() }

  val isDaySelected: LiveData<Boolean> = selectedDay.map { it != null }.asLiveData()

  /** A single day without a date means the attraction is a walk-in type. */
  private val isWalkInTypeFlow: Flow<Boolean> = days.map { dayList ->
    dayList.size == 1 && dayList.all { it.date == null }
  }

  val isWalkInType: LiveData<Boolean> = isWalkInTypeFlow.asLiveData()

  /**
   * Example: with 2 adults and 1 child, a walk-in slot whose validQuantities is [1, 2] yields
   * false, so walkInMessage shows the unavailable-quantity text and booking stays disabled while
   * no day is selected.
   */
  private val walkInBookingAllowed: Flow<Boolean> = combine(isWalkInTypeFlow, days) { isWalkIn, dayList ->
    var walkInSlot: BookingTimeSlots? = null
    // Only a first slot without a start is checked against the guest count.
    if (isWalkIn && dayList.getOrNull(0)?.timeSlots?.getOrNull(0)?.time == null) {
      walkInSlot = dayList.getOrNull(0)?.timeSlots?.getOrNull(0)
    }
    isWalkIn && walkInSlot != null && walkInSlot.validQuantities.contains(guestCount)
  }

  val walkInMessage: LiveData<Int> = walkInBookingAllowed.map { allowed ->
    if (!allowed) R.string.select_time_slot_unavailable_quantity_message_walk_in_type else R.string.walk_in_type
  }.asLiveData()

  val isAvailabilityEmpty: LiveData<Boolean> = days.map { it.isEmpty() }.asLiveData()

  val isCalendarVisible: LiveData<Boolean> = hasAvailableDays

  /**
   * Since && binds tighter than ||, booking is enabled when both a day and a slot are selected, or
   * when walk-in booking is allowed for the guest count.
   */
  val isBookEnabled: LiveData<Boolean> = combine(selectedDay, selectedTimeSlot, walkInBookingAllowed) { day, slot, walkInAllowed ->
    day != null && slot != null || walkInAllowed
  }.asLiveData()

  /**
   * With no day selected the list is empty; a slot is selectable only if it is available and
   * accepts the guest count.
   */
  val timeSlotUiModels: LiveData<List<TimeSlotUiModel>> = combine(selectedDay, selectedTimeSlot) { day, selectedSlot ->
    (day?.timeSlots ?: emptyList()).map { slot ->
      TimeSlotUiModel(
        slot,
        selectedSlot == slot,
        slot.isAvailable && slot.validQuantities.contains(guestCount)
      )
    }
  }.asLiveData()

  private val isBookingInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)

  val isLoading: LiveData<Boolean> = isBookingInProgress.asLiveData()

  /**
   * With the default of no replay, events emitted while nothing collects are dropped.
   */
  private val _events: MutableSharedFlow<Event> = MutableSharedFlow()

  val events: Flow<Event> = _events

  /**
   * Example: 3 guests on a day whose slots accept only 1 or 2 people get the unavailable-quantity
   * message.
   */
  val selectTimeSlotMessage: LiveData<Int> = selectedDay.map { day ->
    if (day != null && day.timeSlots.none { it.validQuantities.contains(guestCount) }) {
      R.string.select_time_slot_unavailable_quantity_message
    } else {
      R.string.select_time_slot_message
    }
  }.asLiveData()

  init {
    // Without a cached account this becomes a single space, which is blank, so onBookVenue asks
    // for a name instead of booking.
    userName.value = "${userService.getCachedAccount()?.firstName ?: ""} ${userService.getCachedAccount()?.lastName ?: ""}"
    getAvailableDates()
  }

  private fun areAllDaysUndated(): Boolean = days.value.all { it.date == null }

  /**
   * Requests the available dates from today on. Failed requests are retried
   * after a delay until the retry limit is reached.
   */
  private fun getAvailableDates() {
    // Counted before each request, so the first call makes it 1. Failures retry while it is at
    // most 5, giving up to six requests, and a sixth failure emits an error event.
    retryCount++
    viewModelScope.launch {
      val result = getBookingAvailability(
        GetBookingAvailabilityUseCase.Params(
          args.attractionId,
          args.selectedAdultCount,
          args.selectedChildCount,
          DateFormatter.format(LocalDate.now())
        )
      )
      when (result) {
        is ResultWrapper.Success -> {
          // Appends to the current list rather than replacing it.
          days.value = days.value + result.data.availableDays
          // For walk-in availability the first slot is preselected, so the user only needs to
          // confirm.
          if (areAllDaysUndated() && days.value.size == 1) {
            selectedTimeSlot.value = days.value[0].timeSlots.firstOrNull()
          }
        }
        is ResultWrapper.Failure -> {
          if (retryCount <= 5) {
            viewModelScope.launch {
              withContext(Dispatchers.IO) {
                // Waits five seconds before the next request; the repeated call starts its own
                // coroutine in viewModelScope.
                delay(5000L)
                getAvailableDates()
              }
            }
          } else {
            _events.emit(Event.Error(errorHandler.toUserMessage(result.error)))
          }
        }
      }
    }
  }

  /** Books the selected time slot, or the walk-in slot when no day has a date. */
  fun onBookVenue() {
    viewModelScope.launch {
      // Blank covers the single space set in init when no names are cached.
      if (userName.value.isNullOrBlank()) {
        _events.emit(Event.UserNameRequired)
        return@launch
      }
      val selectedSlot = selectedTimeSlot.value
      // Dated days require an explicit slot choice. Only when every day is undated may the code
      // fall back to the first slot of the first day.
      if (selectedSlot == null && !areAllDaysUndated()) {
        throw IllegalStateException("Selected time slot can't be null at this moment")
      }
      val timeSlot = selectedSlot
        ?: days.value[0].timeSlots.firstOrNull()
        ?: throw IllegalStateException("Selected time slot can't be null at this moment")
      // Returns at once when a booking is already running, so repeated taps send one request.
      if (!isBookingInProgress.compareAndSet(false, true)) return@launch
      val request = BookingRequest(
        selectedDay.value?.date,
        userName.value ?: "",
        timeSlot.time,
        args.selectedAdultCount,
        timeSlot.type,
        timeSlot.performanceId,
        args.attractionId,
        args.selectedChildCount,
        timeSlot.priceBand
      )
      when (val result = bookVenue(request)) {
        is ResultWrapper.Success -> {
          val booking = result.data
          // Total cost example: 2 adults at 100 points and 1 child at 50 give 2 × 100 + 1 × 50 =
          // 250.
          _events.emit(
            Event.BookingSuccessful(
              BookingInfo(
                booking.bookingName,
                booking.venue.name,
                booking.venue.image.thumbnail,
                booking.bookingDate,
                booking.selectedTimeSlot,
                booking.velmerenCode,
                booking.adultCount,
                booking.childCount,
                booking.adultCost * booking.adultCount + booking.childCost * booking.childCount
              )
            )
          )
        }
        is ResultWrapper.Failure -> {
          _events.emit(Event.ErrorBookingVenue(errorHandler.toUserMessage(result.error)))
        }
      }
      // Clears the in-progress flag once the result has been emitted, which allows another booking
      // and updates isLoading.
      isBookingInProgress.compareAndSet(true, false)
    }
  }

  /** Toggles the selection of [day] and clears the selected time slot. */
  fun onDaySelected(day: DayUiModel) {
    // Cleared first because slots belong to a day, and a slot from the previous day must not stay
    // selected.
    selectedTimeSlot.value = null
    // Passing the already-selected model unselects it, since its isSelected is true.
    selectedDay.value = if (!day.isSelected) day.day else null
  }

  /** Toggles the selection of an available [timeSlot]. */
  fun onTimeSlotSelected(timeSlot: TimeSlotUiModel) {
    // Taps on unavailable slots are ignored; tapping the selected slot unselects it.
    if (timeSlot.timeSlot.isAvailable) {
      selectedTimeSlot.value = if (timeSlot.isSelected) null else timeSlot.timeSlot
    }
  }

  /**
   * One-off messages to the screen, sent through events rather than LiveData so they are not
   * redelivered.
   */
  sealed class Event {
    object UserNameRequired : Event()

    data class Error(val message: String) : Event()

    data class ErrorBookingVenue(val message: String) : Event()

    data class BookingSuccessful(val booking: BookingInfo) : Event()
  }

  data class DayUiModel(val day: BookingDay, val isSelected: Boolean)

  data class TimeSlotUiModel(
    val timeSlot: BookingTimeSlots,
    val isSelected: Boolean,
    val isAllowedForSelection: Boolean
  )

  /**
   * Builds a ViewModelProvider factory that passes the screen arguments to the given
   * AssistedFactory and ignores the requested class.
   */
  companion object {
    fun createFactory(
      assistedFactory: AssistedFactory,
      args: BookVenueFragment.Arguments
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(args) as T
      }
    }
  }

  /**
   * Creates the view model for a given set of arguments; the factory from createFactory delegates
   * to it.
   */
  interface AssistedFactory {
    fun create(args: BookVenueFragment.Arguments): BookVenueViewModel
  }
}
