/*
 * Adapts a Room-backed store to the WorkFlowStore contract by translating between
 * WorkFlowExecution and WorkFlowExecutionEntity through the mapper. Writes convert with map before
 * reaching Room, reads convert back with mapInverse, and deletes pass straight through.
 */
package io.smooth.flow.android

import io.smooth.auth.store.WorkFlowExecution
import io.smooth.auth.store.WorkFlowStore
import io.smooth.flow.android.mapper.Mapper
import io.smooth.flow.android.room.workflow.RoomWorkFlowStore
import io.smooth.flow.android.room.workflow.WorkFlowExecutionEntity
import io.smooth.store.Store.SaveDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wrapper around Room implementation to use it as a [WorkFlowStore]
 */
class AndroidWorkFlowStore(
    private val roomWorkFlowStore: RoomWorkFlowStore,
    private val mapper: Mapper<WorkFlowExecution, WorkFlowExecutionEntity>
) : WorkFlowStore {

    /**
     * A missing row gives null without invoking the mapper.
     */
    override suspend fun getByWorkFlowName(workFlowName: String): WorkFlowExecution? =
        roomWorkFlowStore.getByWorkFlowName(workFlowName = workFlowName)?.let { mapper.mapInverse(it) }

    /**
     * Only the data is converted; the id is copied unchanged into a new SaveDto.
     */
    override suspend fun save(saveDto: SaveDto<Int, WorkFlowExecution>) {
        return roomWorkFlowStore.save(
            saveDto = SaveDto(id = saveDto.id, data = mapper.map(saveDto.data))
        )
    }

    /**
     * Conversion runs on each emission of the Room flow, and null emissions stay null.
     */
    override suspend fun getById(id: Int): Flow<WorkFlowExecution?> = roomWorkFlowStore.getById(id).map { it?.let { mapper.mapInverse(to = it) } }

    /**
     * Each emitted list is converted element by element, so an empty list stays empty.
     */
    override suspend fun getAll(): Flow<List<WorkFlowExecution>> = roomWorkFlowStore.getAll().map { workFlowExecutions -> workFlowExecutions.map { mapper.mapInverse(to = it) } }

    /**
     * The Boolean result comes unchanged from the Room store.
     */
    override suspend fun deleteById(id: Int): Boolean = roomWorkFlowStore.deleteById(id = id)

    override suspend fun deleteAll(): Boolean = roomWorkFlowStore.deleteAll()
}
