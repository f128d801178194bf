/*
 * Adds step-record lookups on top of the generic Room store, and each lookup delegates to the step
 * DAO.
 */
package io.smooth.flow.android.room.step

import io.smooth.auth.Step
import io.smooth.store.room.RoomStore
import kotlin.reflect.KClass

class RoomStepExecutionDetailsStore(private val dao:StepExecutionDetailsDao) :
    RoomStore<StepExecutionDetailsEntity>(dao) {

    /**
     * Queries by the step's JVM class name, which matches the stepClassName written by StepMapper.
     */
    suspend fun getByStep(step:KClass<out Step<*,*,*>>):StepExecutionDetailsEntity?{
        return dao.getByClassName(step.java.name)
    }

    suspend fun getByFlowNameAndIndex(flowName:String,stepIndex:Int):StepExecutionDetailsEntity?{
        return dao.getByFlowNameAndIndex(flowName,stepIndex)
    }
}
