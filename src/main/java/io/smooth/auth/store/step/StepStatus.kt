/*
 * Lists the two states a step execution record can hold.
 */
package io.smooth.auth.store.step

enum class StepStatus {
    EXECUTING, DONE
}
