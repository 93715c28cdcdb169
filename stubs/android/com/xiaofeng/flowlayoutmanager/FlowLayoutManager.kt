package com.xiaofeng.flowlayoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for FlowLayoutManager (com.xiaofeng.android:flowlayoutmanager, not served): lays the
 * items out left to right and wraps them onto a new row when the next one does not fit, each row
 * pushed to the left or the right. It lays out every item and does not scroll.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var alignment = Alignment.LEFT

    fun setAlignment(alignment: Alignment): FlowLayoutManager {
        this.alignment = alignment
        requestLayout()
        return this
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        val row = mutableListOf<View>()
        // Every position is fetched and attached in this one pass, so no view is ever recycled and
        // the list holds one view per item; the library's own manager scrolls vertically and keeps
        // only the rows in view.
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = widthWithMargins(view)
            if (x + w > right && row.isNotEmpty()) {
                layoutRow(row, y, right - x)
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
                row.clear()
            }
            row += view
            x += w
            val params = view.layoutParams as RecyclerView.LayoutParams
            rowHeight = maxOf(rowHeight, getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin)
        }
        layoutRow(row, y, right - x)
    }

    private fun widthWithMargins(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
    }

    private fun layoutRow(row: List<View>, top: Int, spare: Int) {
        var x = paddingLeft + if (alignment == Alignment.RIGHT) maxOf(spare, 0) else 0
        for (view in row) {
            val w = widthWithMargins(view)
            val params = view.layoutParams as RecyclerView.LayoutParams
            layoutDecoratedWithMargins(view, x, top, x + w, top + getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin)
            x += w
        }
    }
}
