/*
 * Checks that RecyclerItemAdapter keeps each row's position in step with the list through inserts,
 * removals and replacements. It also checks that binding links a holder to its row until that
 * holder is recycled; Row records bind and unbind in shown.
 */
package recycler

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.flexible.FlexibleItem
import app.flexible.FlexibleViewHolder
import com.velmeren.ListItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerItemAdapterTest {

    private class Row(name: String) : FlexibleItem<String, Unit, FlexibleViewHolder>(name, Unit) {
        var shown: String? = null
        override fun getType() = ListItemType.CREDIT_ITEM
        override fun getLayoutRes() = android.R.layout.simple_list_item_1
        override fun createViewHolder(view: View) = FlexibleViewHolder(view)
        override fun bind() { shown = itemData }
        override fun unbind() { shown = null }
    }

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty adapter.
     */
    private val adapter = RecyclerItemAdapter(RuntimeEnvironment.getApplication())

    @Test
    fun rowsKnowTheirPositionThroughEveryChange() {
        val (a, b, c, d) = listOf("a", "b", "c", "d").map(::Row)
        adapter.setItems(listOf(a, b))
        // Inserting at 1 moves b from 1 to 2.
        adapter.insertItem(1, c)
        assertEquals(listOf(0, 1, 2), listOf(a, c, b).map { it.position })

        // A row found by its position is removed or replaced in place, as the purchase screen does.
        adapter.removeItem(c.position)
        // Removing c has to renumber b from 2 back to 1 first, because b.position is read here to
        // choose the slot that d takes.
        adapter.replaceItem(b.position, d)
        assertEquals(listOf(a, d), adapter.items)
        // Rows taken out of the list, whether removed or replaced, are left at -1.
        assertEquals(listOf(0, 1, -1, -1), listOf(a, d, b, c).map { it.position })
    }

    @Test
    fun aRowBindsItsHolderUntilRecycled() {
        val row = Row("a")
        adapter.addItem(row)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The view type comes from the row at position 0, so Row.createViewHolder makes this
        // holder.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertSame(holder, row.holder)
        assertEquals("a", row.shown)

        adapter.onViewRecycled(holder)
        assertNull(row.holder)
        assertNull(row.shown)
    }
}
