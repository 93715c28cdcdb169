/*
 * Wraps a City as a SelectableItem; its id and name are read once at construction.
 */
package app.selection

import com.velmeren.api.entities.response.City

data class CityUiModel(private val selected:Boolean, val city: City) : SelectableItem {

	private val id = city.id
	private val name = city.name

	override fun getName() = name

	override fun isSelected() = selected

	override fun getId() = id
}
