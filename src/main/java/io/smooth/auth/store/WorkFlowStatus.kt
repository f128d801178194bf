/*
 * Lists the lifecycle states a workflow execution record can hold.
 */
package io.smooth.auth.store

enum class WorkFlowStatus {
    NEW, EXECUTING, DONE, TERMINATED
}
