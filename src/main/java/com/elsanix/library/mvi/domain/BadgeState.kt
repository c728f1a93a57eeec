/*
 * Wraps an Int count as the only badge state.
 */
package com.elsanix.library.mvi.domain

sealed class BadgeState {
    data class CountState(val count: Int) : com.elsanix.library.mvi.domain.BadgeState()
}
