/*
 * Keeps only characters listed in acceptableChars: SpannableStringBuilder input is trimmed in
 * place and returned, while other input is copied into a new string holding the allowed characters
 * in their original order.
 */
package app.validation

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class CharacterAllowlistFilter(val acceptableChars: String) : InputFilter {
    private val allowedChars: Map<Char, Boolean> =
        acceptableChars.toCharArray()
            .associateWith { true }
        .toMutableMap()

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source is SpannableStringBuilder) {
            // Walks backward so that deleting a character never shifts the indices still to be
            // visited; removing index 3 leaves indices 0 to 2 where they were.
            for (index in end - 1 downTo start) {
                val sourceChar = source[index]
                if (allowedChars[sourceChar] != true) {
                    source.delete(index, index + 1)
                }
            }
            return source
        } else {
            val filteredStringBuilder = StringBuilder()
            for (index in start until end) {
                val sourceChar = source!![index]
                if (allowedChars[sourceChar] == true) {
                    filteredStringBuilder.append(sourceChar)
                }
            }
            return filteredStringBuilder.toString()
        }
    }
}
