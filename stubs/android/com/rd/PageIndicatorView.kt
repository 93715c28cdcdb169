/*
 * Dot radius, gap and colours are fixed here and only app:piv_viewPager is read, whereas the
 * library's view also takes its sizes and colours from other piv_ attributes.
 */
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velmeren.R

/**
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): one dot per page
 * of the ViewPager named by app:piv_viewPager, the current page's dot dark and the others light.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {

    private val viewPagerId: Int
    private var viewPager: ViewPager? = null
    private val radius = 4 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var count = 0
    private var selection = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView)
        viewPagerId = a.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID)
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewPager == null && viewPagerId != View.NO_ID) {
            (rootView.findViewById<View>(viewPagerId) as? ViewPager)?.let(::setViewPager)
        }
    }

    fun setViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        pager.addOnAdapterChangeListener { _, _, adapter -> update(adapter?.count ?: 0, pager.currentItem) }
        update(pager.adapter?.count ?: 0, pager.currentItem)
    }

    private fun update(pages: Int, selected: Int) {
        count = pages
        selection = selected
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0 else (count * 2 * radius + (count - 1) * gap).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + radius
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + gap), cy, radius, paint)
        }
    }

    override fun onPageSelected(position: Int) {
        selection = position
        invalidate()
    }

    /**
     * This stub draws nothing while a page scrolls, whereas the library's view can move the
     * selected dot along with the scroll.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
