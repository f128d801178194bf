/*
 * A Room row recording a workflow's name, version, status and the index of the last step run.
 */
package io.smooth.flow.android.room.workflow

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.smooth.auth.store.WorkFlowStatus

/**
 * Ids are not generated, so callers must supply them.
 */
@Entity
class WorkFlowExecutionEntity(
    @PrimaryKey val id: Int,
    val workFlowName: String,
    val workFlowVersion: Int,
    val workFlowStatus: WorkFlowStatus,
    val lastExecutedStepIndex: Int,
)
