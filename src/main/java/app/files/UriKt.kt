/*
 * Turns a file-scheme Uri into a File, throwing IllegalArgumentException otherwise or on a null
 * path.
 */
package app.files

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    if (scheme != "file") {
        throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
    }
    val path = path ?: throw IllegalArgumentException("Uri path is null: $this")
    return File(path)
}
