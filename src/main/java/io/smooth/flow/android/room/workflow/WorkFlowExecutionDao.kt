/*
 * Room queries over the execution table that override the ModelDao reads and deletes and add a
 * name lookup.
 */
package io.smooth.flow.android.room.workflow

import androidx.room.Dao
import androidx.room.Query
import io.smooth.store.room.ModelDao
import kotlinx.coroutines.flow.Flow

/**
 * @suppress
 */
@Dao
interface WorkFlowExecutionDao: ModelDao<WorkFlowExecutionEntity> {

    /**
     * The returned Flow emits again whenever the table changes.
     */
    @Query("select * from WorkFlowExecutionEntity")
    override fun getAll(): Flow<List<WorkFlowExecutionEntity>>

    @Query("select * from WorkFlowExecutionEntity where id = :id")
    override fun getById(id: Int): Flow<WorkFlowExecutionEntity?>

    @Query("delete from WorkFlowExecutionEntity where id = :id")
    override fun deleteById(id: Int)

    /**
     * With no where clause, every execution row is removed.
     */
    @Query("delete from WorkFlowExecutionEntity ")
    override fun deleteAll()

    /**
     * Suspends for one result instead of streaming, and returns null when no row has this name.
     */
    @Query("select * from WorkFlowExecutionEntity where workFlowName = :workFlowName")
    suspend fun getByWorkFlowName(workFlowName: String): WorkFlowExecutionEntity?
}
