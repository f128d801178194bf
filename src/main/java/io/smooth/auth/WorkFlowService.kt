/*
 * Holds one shared service over a workflow store and a steps store; init must run before
 * getInstance, and a later init replaces the held instance.
 */
package io.smooth.auth

import io.smooth.auth.store.WorkFlowStore
import io.smooth.auth.store.step.StepsStore

class WorkFlowService private constructor(
    val workFlowStore: WorkFlowStore,
    val stepsStore: StepsStore,
) {
    companion object {
        private var instance: WorkFlowService? = null

        fun init(workFlowStore: WorkFlowStore, stepsStore: StepsStore) {
            instance = WorkFlowService(workFlowStore, stepsStore)
        }

        fun getInstance(): WorkFlowService =
            checkNotNull(instance) { "WorkFlowService.init has not been called" }
    }
}
