/*
 * Records one step run: typed input, step class, position in its workflow, status and nullable
 * result.
 */
package io.smooth.auth.store.step

data class StepExecutionDetails<I, R>(
    val id: Int,
    val workFlowName: String,
    val inputData: I,
    val inputDataClassName: String,
    val stepClass: Class<*>,
    val stepIndex: Int,
    val status: StepStatus,
    val result: R?,
    val resultClassName: String?,
)
