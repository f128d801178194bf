/*
 * Exposes a Room-backed store of step execution entities through the StepsStore interface,
 * converting with one mapper in both directions. Reads map each entity back with mapInverse and
 * keep a missing row as null; save maps the domain value forward. Deletes pass straight through.
 */
package io.smooth.flow.android

import io.smooth.auth.Step
import io.smooth.auth.store.step.StepExecutionDetails
import io.smooth.auth.store.step.StepsStore
import io.smooth.flow.android.mapper.Mapper
import io.smooth.flow.android.room.step.RoomStepExecutionDetailsStore
import io.smooth.flow.android.room.step.StepExecutionDetailsEntity
import io.smooth.store.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

class AndroidStepsStore(
  private val roomStepsStore: RoomStepExecutionDetailsStore,
  private val mapper: Mapper<StepExecutionDetails<*, *>, StepExecutionDetailsEntity>,
) : StepsStore {

  override suspend fun getByStep(
    step: KClass<out Step<*, *, *>>
  ): StepExecutionDetails<*, *>? {
    return roomStepsStore.getByStep(step)?.let { mapper.mapInverse(it) }
  }

  override suspend fun getByFlowNameAndIndex(
    flowName: String,
    stepIndex: Int,
  ): StepExecutionDetails<*, *>? {
    return roomStepsStore.getByFlowNameAndIndex(flowName, stepIndex)?.let { mapper.mapInverse(it) }
  }

  override suspend fun save(saveDto: Store.SaveDto<Int, StepExecutionDetails<*, *>>) {
    // Only the data is converted; the caller's id is reused as is.
    roomStepsStore.save(Store.SaveDto(saveDto.id, mapper.map(saveDto.data)))
  }

  override suspend fun getById(
    id: Int
  ): Flow<StepExecutionDetails<*, *>?> {
    // The mapping runs on each value the flow emits, only once it is collected, so later emissions
    // arrive mapped too.
    return roomStepsStore.getById(id).map { entity -> entity?.let { mapper.mapInverse(it) } }
  }

  override suspend fun getAll(): Flow<List<StepExecutionDetails<*, *>>> {
    return roomStepsStore.getAll().map { entities -> entities.map { mapper.mapInverse(it) } }
  }

  override suspend fun deleteById(id: Int): Boolean {
    // Returns the Room store's result unchanged.
    return roomStepsStore.deleteById(id)
  }

  override suspend fun deleteAll(): Boolean {
    return roomStepsStore.deleteAll()
  }
}
