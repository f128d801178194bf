/*
 * Builds the shared WorkFlowService at app startup through androidx.startup. The Application
 * context must implement WorkFlowServiceConfig, which supplies the database and the JSON mapper.
 * One database feeds two stores: a workflow store and a steps store, each wrapping a Room store
 * with a mapper. Both stores are passed to WorkFlowService.init before getInstance returns the
 * result.
 */
package io.smooth.flow.android.starter

import android.content.Context
import androidx.startup.Initializer
import io.smooth.auth.WorkFlowService
import io.smooth.flow.android.AndroidStepsStore
import io.smooth.flow.android.AndroidWorkFlowStore
import io.smooth.flow.android.mapper.StepMapper
import io.smooth.flow.android.mapper.WorkFlowMapper
import io.smooth.flow.android.room.step.RoomStepExecutionDetailsStore
import io.smooth.flow.android.room.workflow.RoomWorkFlowStore

internal class FlowServiceInitializer: Initializer<WorkFlowService> {

    override fun create(context: Context): WorkFlowService {
        // Fails fast with IllegalArgumentException; past this check the smart cast lets the with
        // blocks below call the config's members.
        require(context is WorkFlowServiceConfig) { "Application class must extend ${WorkFlowServiceConfig::class}"}

        // A single database instance is shared by both stores.
        val database = context.database(context)

        val workFlowStore = with(context) {
            AndroidWorkFlowStore(
                roomWorkFlowStore = RoomWorkFlowStore(database.workFlowDao()),
                mapper = WorkFlowMapper()
            )
        }

        val stepsStore = with(context) {
            AndroidStepsStore(
                roomStepsStore = RoomStepExecutionDetailsStore(database.stepsDao()),
                mapper = StepMapper(jsonMapper())
            )
        }

        // init runs first so that getInstance returns the service built from these two stores.
        WorkFlowService.init(
            workFlowStore,
            stepsStore
        )
        return WorkFlowService.getInstance()
    }

    /**
     * An empty list means this initializer does not wait on any other initializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
