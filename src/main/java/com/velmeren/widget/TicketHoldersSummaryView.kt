/*
 * Shows adult and child ticket counts as a text line, with one icon for each ticket type that is
 * present. showCounts rebuilds the icons and text, then registers a one-shot layout listener. Once
 * sizes are known, the listener either pads the text to start after the icons, or stretches the
 * icon row to full width and shifts the text right over a scrim when it does not fit.
 */
package com.velmeren.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.velmeren.R
import app.databinding.AbstractIconTextBinding as WidgetTicketHolderSummaryBinding
import app.viewbinding.ViewBindingDelegate

class TicketHoldersSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate =
        ViewBindingDelegate<WidgetTicketHolderSummaryBinding>(R.layout.widget_ticket_holder_summary)

    class SummaryLayoutListener(
        private val context: Context,
        private val textView: TextView,
        private val layout: LinearLayout,
        private val summaryView: TicketHoldersSummaryView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Worked example: a 300 px frame, 80 px of icons and 8 px of padding leave 212 px
            // free. A 150 px text fits, so its left padding becomes 88.
            val padding = context.resources.getDimension(R.dimen.space_small)
            textView.minHeight = layout.height
            val freeSpace = summaryView.binding.rootFrame.width -
                    layout.width - padding

            if (freeSpace > textView.width) {
                textView.setPadding(layout.width + padding.toInt(), 0, 0, 0)
            } else {
                // When the text is too wide, the icon row stretches to the frame width. The text's
                // left padding becomes the frame width minus the text's own width, pushing it
                // toward the right edge.
                layout.layoutParams.width = summaryView.binding.rootFrame.width
                textView.setPadding(
                    summaryView.binding.rootFrame.width - textView.width,
                    0, 0, 0
                )
                textView.setBackgroundResource(R.drawable.alpha_scrim_pupil_count)
            }
            // Removed after its first run, so each showCounts call adjusts the layout once.
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    val binding by bindingDelegate

    init {
        binding.executePendingBindings()
    }

    private fun formatCounts(
        pair: Pair<Int, Int>, res: Resources
    ): String {
        val builder = StringBuilder()
        val adults = pair.component1()
        val children = pair.component2()
        // Zero or negative counts are left out, so with both at zero the text is empty. For
        // example, (2, 1) gives the adult label, 2, two spaces, the child label and 1.
        if (adults > 0) {
            builder.append(res.getString(R.string.adult))
            builder.append(adults)
        }

        if (adults > 0 && children > 0) builder.append("  ")

        if (children > 0) {
            builder.append(res.getString(R.string.child))
            builder.append(children)
        }
        return builder.toString()
    }

    fun showCounts(adults: Int, children: Int) {
        val context = context
        val inflater = LayoutInflater.from(context)
        val pair = adults to children
        val layout = binding.iconContainer
        layout.removeAllViews()
        val textView = binding.textContainer
        textView.text = formatCounts(
            pair, context
                .resources
        )

        if (pair.first > 0) {
            inflater.inflate(R.layout.item_ticket_type_symbol, layout, true)
        }

        if (pair.second > 0) {
            // The child icon is inflated without attaching, so its width can be scaled to 70%
            // first; for example, 40 px becomes 28. The adult icon keeps its full width.
            inflater.inflate(R.layout.item_ticket_type_symbol, layout, false)
                .also { v ->
                    val lp = v.layoutParams
                    lp.width = (lp.width * 0.7).toInt()
                    layout.addView(v)
                }
        }

        val ob = layout.viewTreeObserver
        ob.addOnGlobalLayoutListener(SummaryLayoutListener(context, textView, layout, this))
    }
}
