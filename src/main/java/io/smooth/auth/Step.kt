/*
 * Marks a step type by its input, result and context types.
 */
package io.smooth.auth

interface Step<Input, Result, Context>
