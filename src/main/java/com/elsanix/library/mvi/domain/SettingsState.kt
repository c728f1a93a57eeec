/*
 * Single data state that passes an Android database Cursor to its consumer.
 */
package com.elsanix.library.mvi.domain

import android.database.Cursor

sealed class SettingsState {
    data class DataState(val cursor: Cursor) : com.elsanix.library.mvi.domain.SettingsState()
}
