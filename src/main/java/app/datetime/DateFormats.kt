package app.datetime

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateFormats {
    val londonZoneId = "Europe/London"

    val londonZone: DateTimeZone = DateTimeZone.forID(londonZoneId)

    /**
     * 12-hour clock with an AM/PM marker, for example "05 Mar 2024 at 03:07PM".
     */
    val passDateFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("dd MMM yyyy 'at' hh:mma")

    val shortDateFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("MMM dd, HH:mm ")

    val fullDateFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss")

    /**
     * 'Z' is literal text, not an offset: the formatter prints local fields without converting
     * them to UTC.
     */
    val isoDateFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
}

/**
 * When a visit was activated or used, as the history and the activation screen show it.
 */
val ACTIVATION_DATE_FORMATTER: DateTimeFormatter = DateFormats.passDateFormat

/**
 * A time sent to the backend (a booking's activated_on), in UTC as the backend writes its own.
 */
val HISTORY_DATE_FORMATTER: DateTimeFormatter = DateFormats.isoDateFormat.withZoneUTC()
