/*
 * Defines a suspending keyed store: saves take an id with its data, and reads return flows.
 */
package io.smooth.store

import kotlinx.coroutines.flow.Flow

interface Store<Id, T> {
    data class SaveDto<Id, T>(val id: Id, val data: T)

    suspend fun save(saveDto: SaveDto<Id, T>)
    suspend fun getById(id: Id): Flow<T?>
    suspend fun getAll(): Flow<List<T>>
    suspend fun deleteById(id: Id): Boolean
    suspend fun deleteAll(): Boolean
}
