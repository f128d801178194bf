/*
 * Keeps workflow executions by integer id, with lookup by workflow name.
 */
package io.smooth.auth.store

import io.smooth.store.Store

interface WorkFlowStore : Store<Int, WorkFlowExecution> {
    suspend fun getByWorkFlowName(workFlowName: String): WorkFlowExecution?
}
