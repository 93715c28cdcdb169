/*
 * Wraps a Category as a SelectableItem, reading its id and name once at construction beside a
 * fixed selection flag.
 */
package app.selection

import com.velmeren.api.entities.response.Category

data class CategoryUiModel(private val selected:Boolean, val category: Category) : SelectableItem {

	private val id = category.id
	private val name = category.name

	override fun getName() = name

	override fun isSelected() = selected

	override fun getId() = id
}
