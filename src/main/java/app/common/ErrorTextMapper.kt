package app.common

import com.velmeren.api.entities.Error

/**
 * The server's field errors as message text keyed by field name; errors tied to no field are
 * left out.
 */
object ErrorTextMapper {
    fun toMessages(errors: List<Error>): Map<String, String> =
        errors.filter { it.field != null }.associate { it.field!! to it.message }
}
