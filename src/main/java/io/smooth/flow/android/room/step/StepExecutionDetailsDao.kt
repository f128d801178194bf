package io.smooth.flow.android.room.step

import androidx.room.Dao
import androidx.room.Query
import io.smooth.store.room.ModelDao
import kotlinx.coroutines.flow.Flow

@Dao
interface StepExecutionDetailsDao :
    ModelDao<StepExecutionDetailsEntity> {
    @Query("select * from StepExecutionDetailsEntity")
    fun getAll(): Flow<List<StepExecutionDetailsEntity>>

    @Query("select * from StepExecutionDetailsEntity where id = :id")
    fun getById(id: Int): Flow<StepExecutionDetailsEntity>

    @Query("delete from StepExecutionDetailsEntity where id = :id")
    fun deleteById(id: Int)

    @Query("delete from StepExecutionDetailsEntity")
    fun deleteAll()

    @Query("select * from StepExecutionDetailsEntity where stepClassName = :stepClassName")
    suspend fun getByClassName(stepClassName:String):StepExecutionDetailsEntity?

    @Query("select * from StepExecutionDetailsEntity where workFlowName = :flowName and stepIndex = :stepIndex")
    suspend fun getByFlowNameAndIndex(flowName:String,stepIndex: Int):StepExecutionDetailsEntity?

}
