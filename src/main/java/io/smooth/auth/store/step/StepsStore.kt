/*
 * Keeps step execution records by integer id, with lookups by step class and by workflow name plus
 * step index.
 */
package io.smooth.auth.store.step

import io.smooth.auth.Step
import io.smooth.store.Store
import kotlin.reflect.KClass

interface StepsStore : Store<Int, StepExecutionDetails<*, *>> {
    suspend fun getByStep(step: KClass<out Step<*, *, *>>): StepExecutionDetails<*, *>?
    suspend fun getByFlowNameAndIndex(flowName: String, stepIndex: Int): StepExecutionDetails<*, *>?
}
