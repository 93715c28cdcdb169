package app.navigation3

import androidx.viewpager.widget.ViewPager

/**
 * The home screen as its layout's variable: it follows the tab pager.
 */
interface Order : ViewPager.OnPageChangeListener
