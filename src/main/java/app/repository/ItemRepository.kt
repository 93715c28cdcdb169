/*
 * Contract for stored activation entities: fetch all, add one, remove by id, or clear.
 */
package app.repository

import activation.ActivationEntity
import io.reactivex.Single

interface ItemRepository {

    fun observeItems(): Single<List<ActivationEntity>>
    fun addItem(item: ActivationEntity)
    fun removeItem(itemId: String)
    fun clear()
}
