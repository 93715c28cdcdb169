/*
 * Holds a validation error as either literal text or a string resource with format arguments;
 * resolve turns either into display text using the given Resources.
 */
package app.validation

import android.content.res.Resources

sealed class ValidationMessage {

    fun resolve(resources: Resources): String = when (this) {
        is TextMessage -> text
        is ResourceMessage -> resources.getString(resId, *args)
    }

    class TextMessage protected constructor() : ValidationMessage() {
        lateinit var text: String
    }

    class ResourceMessage(val resId: Int, vararg val args: Any) : ValidationMessage()
}
