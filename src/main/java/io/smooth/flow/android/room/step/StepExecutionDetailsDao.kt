/*
 * Room DAO for step execution records. The inherited reads return Flows that re-emit when the
 * table changes. The two extra lookups are one-shot suspend queries that return null when no row
 * matches.
 */
package io.smooth.flow.android.room.step

import androidx.room.Dao
import androidx.room.Query
import io.smooth.store.room.ModelDao
import kotlinx.coroutines.flow.Flow

@Dao
interface StepExecutionDetailsDao :
    ModelDao<StepExecutionDetailsEntity> {
    @Query("select * from StepExecutionDetailsEntity")
    override fun getAll(): Flow<List<StepExecutionDetailsEntity>>

    @Query("select * from StepExecutionDetailsEntity where id = :id")
    override fun getById(id: Int): Flow<StepExecutionDetailsEntity>

    @Query("delete from StepExecutionDetailsEntity where id = :id")
    override fun deleteById(id: Int)

    @Query("delete from StepExecutionDetailsEntity")
    override fun deleteAll()

    /**
     * If several rows share a step class name, Room returns only the first one.
     */
    @Query("select * from StepExecutionDetailsEntity where stepClassName = :stepClassName")
    suspend fun getByClassName(stepClassName:String):StepExecutionDetailsEntity?

    @Query("select * from StepExecutionDetailsEntity where workFlowName = :flowName and stepIndex = :stepIndex")
    suspend fun getByFlowNameAndIndex(flowName:String,stepIndex: Int):StepExecutionDetailsEntity?

}
