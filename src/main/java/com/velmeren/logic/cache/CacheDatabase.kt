/*
 * Room database whose only shown accessor returns ItemRepository as its DAO.
 */
package com.velmeren.logic.cache

import androidx.room.RoomDatabase
import app.repository.ItemRepository

abstract class CacheDatabase : RoomDatabase() {
	abstract fun cacheDao(): ItemRepository
}
