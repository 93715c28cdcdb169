package dates

import datetime.toIsoDate
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.joda.time.DateTime

/** Reads a timestamp the backend sends (ISO 8601, e.g. a redemption's created). */
fun parseDate(value: String): DateTime = value.toIsoDate()

/** The same instant as a java.time date-time in the device's time zone, for java.time formatters. */
fun convertDate(date: DateTime): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(date.millis), ZoneId.systemDefault())
