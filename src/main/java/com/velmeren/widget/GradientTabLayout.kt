package com.velmeren.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout

/**
 * The home screen's tab strip, whose selected-tab indicator is a drawable (a gradient).
 */
class GradientTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    fun setIndicatorDrawable(@DrawableRes id: Int) = setSelectedTabIndicator(id)
}
