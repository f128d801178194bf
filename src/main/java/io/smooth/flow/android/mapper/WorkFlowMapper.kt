/*
 * Copies workflow execution fields one-to-one between the domain model and its Room entity, with
 * no transformation in either direction.
 */
package io.smooth.flow.android.mapper

import androidx.room.TypeConverter
import io.smooth.auth.store.WorkFlowExecution
import io.smooth.flow.android.room.workflow.WorkFlowExecutionEntity

class WorkFlowMapper : Mapper<WorkFlowExecution, WorkFlowExecutionEntity> {
    @TypeConverter
    override fun map(from: WorkFlowExecution): WorkFlowExecutionEntity {

        with(from){
            // The arguments are positional, so their order must match the constructor parameters.
            return WorkFlowExecutionEntity(id, workFlowName, workFlowVersion, workFlowStatus, lastExecutedStepIndex)
        }
    }

    @TypeConverter
    override fun mapInverse(to: WorkFlowExecutionEntity): WorkFlowExecution {
        with(to){
            return WorkFlowExecution(id, workFlowName, workFlowVersion, workFlowStatus, lastExecutedStepIndex)
        }

    }
}
