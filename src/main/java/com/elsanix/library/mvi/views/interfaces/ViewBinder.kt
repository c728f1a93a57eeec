/*
 * A pair of no-argument, no-result calls for binding and unbinding.
 */
package com.elsanix.library.mvi.views.interfaces

interface ViewBinder {
    fun bind()
    fun unbind()
}
