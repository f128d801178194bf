/*
 * Room DAO base whose insert replaces any row with the same primary key; reads return flows.
 */
package io.smooth.store.room

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kotlinx.coroutines.flow.Flow

interface ModelDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    fun getAll(): Flow<List<T>>

    fun getById(id: Int): Flow<T?>

    fun deleteById(id: Int)

    fun deleteAll()
}
