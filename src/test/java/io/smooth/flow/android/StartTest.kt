/*
 * Starts the app under Robolectric the way a new process would, through startApp, and checks what
 * WorkFlowService offers afterwards. One test saves a WorkFlowExecution through the service's
 * workFlowStore, reads it back and checks that the work_flow.db file exists. The other starts with
 * a plain Application and expects startup to fail.
 */
package io.smooth.flow.android

import android.app.Application
import androidx.startup.StartupException
import io.smooth.auth.WorkFlowService
import io.smooth.auth.store.WorkFlowExecution
import io.smooth.auth.store.WorkFlowStatus
import io.smooth.store.Store.SaveDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    @Config(application = ExampleApp::class)
    fun `starting the app gives WorkFlowService stores over work_flow db`() = runBlocking {
        // Runs the startup initializer before the service is asked for, as a new process would.
        startApp()
        val service = WorkFlowService.getInstance()
        println("WorkFlowService: $service, workFlowStore: ${service.workFlowStore}, stepsStore: ${service.stepsStore}")

        val execution = WorkFlowExecution(1, "signUp", 2, WorkFlowStatus.EXECUTING, 0)
        service.workFlowStore.save(SaveDto(execution.id, execution))
        val readBack = service.workFlowStore.getById(execution.id).first()
        println("saved $execution, read back $readBack")

        assertEquals(execution, readBack)
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("work_flow.db").exists())
    }

    @Test
    @Config(application = Application::class)
    fun `an Application that is not a WorkFlowServiceConfig is refused`() {
        // With an Application that lacks WorkFlowServiceConfig, the failure comes out of startApp
        // as a StartupException. The message is passed to assertTrue so that a different message
        // shows up in the failure report.
        val error = assertThrows(StartupException::class.java) { startApp() }
        assertTrue(error.message, error.message!!.contains("Application class must extend"))
    }
}
