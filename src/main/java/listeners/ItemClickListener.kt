package listeners

/**
 * Told when a list row is clicked; the row hands itself in.
 */
interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
