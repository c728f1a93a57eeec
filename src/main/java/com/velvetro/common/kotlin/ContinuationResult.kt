/*
 * Holds a background result or a caught exception; isFaulted marks the exception case.
 */
package com.velvetro.common.kotlin

class ContinuationResult<T> constructor(
    val result: T?,
    val e: Exception?
) {

    val isFaulted: Boolean = e != null
}
