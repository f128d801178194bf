/*
 * Declares the Room database that holds the step and workflow execution tables and exposes one DAO
 * for each.
 */
package io.smooth.flow.android.room

import androidx.room.Database
import androidx.room.RoomDatabase
import io.smooth.flow.android.room.step.StepExecutionDetailsDao
import io.smooth.flow.android.room.step.StepExecutionDetailsEntity
import io.smooth.flow.android.room.workflow.WorkFlowExecutionDao
import io.smooth.flow.android.room.workflow.WorkFlowExecutionEntity

/**
 * Any schema change to either entity needs a higher version and a migration.
 */
@Database(
    entities = [StepExecutionDetailsEntity::class, WorkFlowExecutionEntity::class],
    exportSchema = false,
    version = 1
)
abstract class WorkFlowDatabase : RoomDatabase() {
    abstract fun workFlowDao(): WorkFlowExecutionDao
    abstract fun stepsDao(): StepExecutionDetailsDao

}
