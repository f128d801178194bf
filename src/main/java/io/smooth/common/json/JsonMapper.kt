/*
 * Converts objects to and from JSON strings, with the class passed explicitly.
 */
package io.smooth.common.json

interface JsonMapper {
    fun toJson(obj: Any?, clazz: Class<*>): String
    fun <T> fromJson(json: String, clazz: Class<T>): T
}
