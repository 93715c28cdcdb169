package app.datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The booking screens' dates, written as the backend writes a booking's date: dd/MM/yyyy.
 */
object DateFormatter {

    private val bookingDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    fun format(date: LocalDate): String = bookingDate.format(date)

    fun parse(value: String): LocalDate = LocalDate.parse(value, bookingDate)

    fun toTemporal(value: String): LocalDate = parse(value)
}
