/*
 * Room table row recording one workflow step execution, with its index, status, and serialized
 * input and result strings plus their class names.
 */
package io.smooth.flow.android.room.step

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.smooth.auth.store.step.StepStatus

/**
 * The id must be supplied by the caller because autoGenerate is off, and both result fields may be
 * null.
 */
@Entity
data class StepExecutionDetailsEntity(
    @PrimaryKey val id: Int,
    val workFlowName: String,
    val inputDataJson: String,
    val inputDataClassName: String,
    val stepClassName: String,
    val stepIndex :Int,
    val status: StepStatus,
    val resultJson:String?,
    val resultClassName: String?
)
