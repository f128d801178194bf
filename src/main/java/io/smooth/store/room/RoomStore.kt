package io.smooth.store.room

import io.smooth.store.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * A [Store] over a Room [ModelDao]; Room refuses blocking DAO calls on the main thread,
 * so writes run on [Dispatchers.IO].
 */
abstract class RoomStore<T>(private val dao: ModelDao<T>) : Store<Int, T> {

    override suspend fun save(saveDto: Store.SaveDto<Int, T>) =
        withContext(Dispatchers.IO) { dao.insert(saveDto.data) }

    override suspend fun getById(id: Int): Flow<T?> = dao.getById(id)

    override suspend fun getAll(): Flow<List<T>> = dao.getAll()

    override suspend fun deleteById(id: Int): Boolean =
        withContext(Dispatchers.IO) { dao.deleteById(id); true }

    override suspend fun deleteAll(): Boolean =
        withContext(Dispatchers.IO) { dao.deleteAll(); true }
}
