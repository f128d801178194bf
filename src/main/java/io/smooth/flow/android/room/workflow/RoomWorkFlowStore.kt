/*
 * Wraps the execution DAO in the generic RoomStore and adds a lookup by workflow name.
 */
package io.smooth.flow.android.room.workflow

import io.smooth.store.room.RoomStore

/**
 * @suppress
 */
class RoomWorkFlowStore(
    private val dao: WorkFlowExecutionDao,
): RoomStore<WorkFlowExecutionEntity>(dao) {
    /**
     * Null when no row has that name.
     */
    suspend fun getByWorkFlowName(workFlowName: String): WorkFlowExecutionEntity? =
        dao.getByWorkFlowName(workFlowName)
}
