/*
 * Implementers supply a JsonMapper, and the database comes with a default Room setup.
 */
package io.smooth.flow.android.starter

import android.content.Context
import androidx.room.Room
import io.smooth.common.json.JsonMapper
import io.smooth.flow.android.room.WorkFlowDatabase

interface WorkFlowServiceConfig {
    fun jsonMapper(): JsonMapper
    /**
     * Each call builds a new database, and a schema change with no migration wipes stored rows.
     */
    fun database(context: Context) =
        Room.databaseBuilder(
            context,
            WorkFlowDatabase::class.java, "work_flow.db"
        ).fallbackToDestructiveMigration()
            .build()
}
