/*
 * Records a workflow run's name, version, status and last step index.
 */
package io.smooth.auth.store

data class WorkFlowExecution(
    val id: Int,
    val workFlowName: String,
    val workFlowVersion: Int,
    val workFlowStatus: WorkFlowStatus,
    val lastExecutedStepIndex: Int,
)
