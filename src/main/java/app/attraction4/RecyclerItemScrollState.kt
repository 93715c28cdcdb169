/*
 * Value holder for an item position and offset, with equality, hash and text written by hand from
 * both fields.
 */
package app.attraction4

class RecyclerItemScrollState(
    val position: Int,
    val offset: Int
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RecyclerItemScrollState) return false
        return position == o.position && offset == o.offset
    }

    override fun hashCode(): Int {
        var result = position
        // Folds in offset with factor 31, so (position 1, offset 0) hashes to 31 and (0, 1) to 1.
        result = 31 * result + offset
        return result
    }

    override fun toString(): String {
        return "RecyclerItemScrollState(position=$position, offset=$offset)"
    }
}
