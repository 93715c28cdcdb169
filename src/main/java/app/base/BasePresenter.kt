/*
 * Base for list items that wrap one data value of type D, shown through a view holder V.
 */
package app.base

import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder

abstract class BasePresenter<D, V : FlexibleViewHolder>(
    item: D
) : FlexibleItem<D, Void, V>(item, null)
