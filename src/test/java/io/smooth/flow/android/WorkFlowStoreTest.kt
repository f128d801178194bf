/*
 * Exercises the workFlowStore of WorkFlowService against the Room database that startApp sets up
 * before each test. Two fixed executions, signUp and checkout, are saved and then found by id, by
 * flow name and as the whole list, and are deleted one by one or all at once. Further tests check
 * that saving under an id already stored replaces the row, and that lookups for ids or names never
 * saved give null.
 */
package io.smooth.flow.android

import io.smooth.auth.WorkFlowService
import io.smooth.auth.store.WorkFlowExecution
import io.smooth.auth.store.WorkFlowStatus
import io.smooth.store.Store.SaveDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class WorkFlowStoreTest {
    private val signUp = WorkFlowExecution(1, "signUp", 1, WorkFlowStatus.NEW, 0)
    private val checkout = WorkFlowExecution(2, "checkout", 3, WorkFlowStatus.DONE, 4)

    @Before
    fun start() = startApp()

    private val store get() = WorkFlowService.getInstance().workFlowStore

    @Test
    fun `executions are saved, found and deleted`() = runBlocking {
        store.save(SaveDto(signUp.id, signUp))
        store.save(SaveDto(checkout.id, checkout))

        assertEquals(listOf(signUp, checkout), store.getAll().first())
        assertEquals(checkout, store.getById(2).first())
        assertEquals(signUp, store.getByWorkFlowName("signUp"))

        store.deleteById(1)
        assertEquals(listOf(checkout), store.getAll().first())
        store.deleteAll()
        assertEquals(emptyList<WorkFlowExecution>(), store.getAll().first())
    }

    @Test
    fun `a save with an existing id replaces the row`() = runBlocking {
        store.save(SaveDto(signUp.id, signUp))
        val executing = signUp.copy(workFlowStatus = WorkFlowStatus.EXECUTING, lastExecutedStepIndex = 2)
        store.save(SaveDto(signUp.id, executing))

        assertEquals(listOf(executing), store.getAll().first())
    }

    @Test
    fun `an absent id or name gives null`() = runBlocking {
        store.save(SaveDto(signUp.id, signUp))

        // getById returns a Flow even for a missing row, and its first value is null.
        assertNull(store.getById(9).first())
        assertNull(store.getByWorkFlowName("checkout"))
    }
}
