/*
 * Base two-call contract that every presenter interface here extends: bind receives a view of type
 * T and unbind takes nothing, and the authenticator activity calls them in onCreate and onDestroy.
 */
package com.elsanix.library.mvi.presenter.interfaces

interface Presenter<T> {

    fun bind(view: T)

    fun unbind()
}
