package app.common

import com.velmeren.api.entities.Error

object ErrorTextMapper {

    /**
     * The server's errors by the field they name; an error tied to no field is left out, and a
     * field named twice keeps its last message.
     */
    fun toMessages(errors: List<Error>): Map<String, String> =
        errors.mapNotNull { error -> error.field?.let { it to error.message } }.toMap()
}
