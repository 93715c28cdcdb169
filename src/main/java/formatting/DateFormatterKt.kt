package formatting

import java.time.format.DateTimeFormatter

/** Date and time of a redemption as the redemption screen shows it, e.g. "12 Jan 2025, 14:05". */
fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm")
