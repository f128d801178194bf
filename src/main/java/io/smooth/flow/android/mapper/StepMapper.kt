/*
 * Converts step execution records to and from their Room entity form, serializing the input and
 * result payloads to JSON through the injected mapper. Payload types are resolved by reflection
 * from the stored class names, so those names must point to loadable classes both when writing and
 * when reading.
 */
package io.smooth.flow.android.mapper

import androidx.room.TypeConverter
import io.smooth.auth.store.step.StepExecutionDetails
import io.smooth.common.json.JsonMapper
import io.smooth.flow.android.room.step.StepExecutionDetailsEntity

class StepMapper(private val jsonMapper: JsonMapper) :
    Mapper<StepExecutionDetails<*, *>, StepExecutionDetailsEntity> {
    @TypeConverter
    override fun map(from: StepExecutionDetails<*, *>): StepExecutionDetailsEntity {
        with(from) {
            // The result is serialized only when it is present, and resultClassName must then be
            // non-null or the !! throws.
            return StepExecutionDetailsEntity(
                id,
                workFlowName,
                jsonMapper.toJson(
                    inputData,
                    Class.forName(inputDataClassName)
                ),
                inputDataClassName,
                stepClass.name,
                stepIndex, status,
                result?.let { jsonMapper.toJson(result, Class.forName(resultClassName!!)) },
                resultClassName,
            )
        }
    }

    @TypeConverter
    override fun mapInverse(to: StepExecutionDetailsEntity): StepExecutionDetails<*, *> {
        with(to) {
            // The step class is rebuilt from its stored name with Class.forName, which throws if
            // the class cannot be loaded.
            return StepExecutionDetails(
                id,
                workFlowName,
                jsonMapper.fromJson(
                    inputDataJson,
                    Class.forName(inputDataClassName)
                ),
                inputDataClassName,
                Class.forName(stepClassName),
                stepIndex, status,
                resultJson?.let { jsonMapper.fromJson(resultJson, Class.forName(resultClassName!!)) },
                resultClassName,
            )
        }
    }

}
