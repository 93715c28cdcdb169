package app.drawing

/**
 * A row whose view holds resources to release when its list goes away; a FlexibleItem row gets
 * recycle() from FlexibleItem.
 */
interface RecyclableViewItem {
    fun recycle()
}
