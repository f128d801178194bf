/*
 * Exercises the steps store of WorkFlowService against the Room database, with the Gson mapper
 * from ExampleApp carrying step inputs and outputs to JSON and back. The fixtures model a sign-up
 * flow in which CreateAccount takes Credentials and yields an Account, and SendWelcomeMail then
 * takes that Account. Each test saves rows and reads them back through the lookups the store
 * offers.
 */
package io.smooth.flow.android

import io.smooth.auth.Step
import io.smooth.auth.WorkFlowService
import io.smooth.auth.store.step.StepExecutionDetails
import io.smooth.auth.store.step.StepStatus
import io.smooth.store.Store.SaveDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

data class Credentials(val email: String, val password: String)
data class Account(val id: Long, val email: String)

class CreateAccount : Step<Credentials, Account, Unit>
class SendWelcomeMail : Step<Account, Unit, Unit>

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class StepsStoreTest {
    /**
     * Declared inside the test class, so its Java name contains a $ separator, and the second test
     * looks it up through getByStep.
     */
    class ConfirmEmail : Step<Account, Account, Unit>

    private val account = Account(7, "a@b.io")
    private val created = StepExecutionDetails(
        1, "signUp", Credentials("a@b.io", "secret"), Credentials::class.java.name,
        CreateAccount::class.java, 0, StepStatus.DONE, account, Account::class.java.name,
    )
    /**
     * This step is still executing, so it carries no output and no output class name.
     */
    private val mailing = StepExecutionDetails(
        2, "signUp", account, Account::class.java.name,
        SendWelcomeMail::class.java, 1, StepStatus.EXECUTING, null, null,
    )

    @Before
    fun start() = startApp()

    private val store get() = WorkFlowService.getInstance().stepsStore

    @Test
    fun `step details are saved as JSON, found and deleted`() = runBlocking {
        store.save(SaveDto(created.id, created))
        store.save(SaveDto(mailing.id, mailing))

        assertEquals(listOf(created, mailing), store.getAll().first())
        assertEquals(created, store.getById(1).first())
        assertEquals(mailing, store.getByStep(SendWelcomeMail::class))
        assertEquals(created, store.getByFlowNameAndIndex("signUp", 0))

        store.deleteById(2)
        assertEquals(listOf(created), store.getAll().first())
        store.deleteAll()
        assertEquals(emptyList<StepExecutionDetails<*, *>>(), store.getAll().first())
    }

    @Test
    fun `getByStep finds a step class declared inside another class`() = runBlocking {
        val confirming = mailing.copy(id = 3, stepClass = ConfirmEmail::class.java, stepIndex = 2)
        store.save(SaveDto(confirming.id, confirming))

        assertEquals(confirming, store.getByStep(ConfirmEmail::class))
    }
}
