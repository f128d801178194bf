/*
 * Two-way conversion contract between a domain type and another representation.
 */
package io.smooth.flow.android.mapper

interface Mapper<From,To> {
    fun map(from:From):To
    fun mapInverse(to:To):From
}
