/*
 * Declares a badge source whose Int values reach subscribers through RxJava.
 */
package com.elsanix.library.mvi.data.interfaces

import io.reactivex.Observable

interface BadgeInteractor {
    fun onStateChangesObserver(): Observable<Int>
    fun update()
}
