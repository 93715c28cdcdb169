/*
 * Parses an ISO-8601 date-time string into a Joda DateTime and throws on malformed input.
 */
package datetime

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

fun String.toIsoDate(): DateTime =
    ISODateTimeFormat.dateTimeParser().parseDateTime(this)
