package app.venue

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import androidx.core.text.HtmlCompat
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * The description adapter of the binding component: shows an HTML description in a text view and
 * loads its images through the app's image loader, showing the text again as each one arrives.
 */
class DescriptionViewModel(private val imageLoader: ImageLoader) {

    fun setText(view: TextView, text: String?) {
        view.tag = text
        view.text = text?.let { render(view, it) }
    }

    private fun render(view: TextView, text: String) =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter(view, text), null)

    private fun imageGetter(view: TextView, text: String) = Html.ImageGetter { source ->
        val holder = LevelListDrawable()
        val request = ImageRequest.Builder(view.context)
            .data(source)
            .target { drawable: Drawable ->
                holder.addLevel(1, 1, drawable)
                holder.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.level = 1
                // Shown again only while the view still holds this description.
                if (view.tag == text) view.text = view.text
            }
            .build()
        imageLoader.enqueue(request)
        holder
    }
}
