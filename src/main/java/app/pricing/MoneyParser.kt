package app.pricing

import datetime.toIsoDate
import org.joda.time.DateTime

/**
 * Reads the ISO 8601 timestamps the backend sends (created, booking_date and the like).
 */
object MoneyParser {

    fun parse(value: String): DateTime = value.toIsoDate()
}
