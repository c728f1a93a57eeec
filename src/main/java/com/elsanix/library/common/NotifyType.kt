/*
 * Lists three notification kinds: DATA_SET_CHANGE, REMOVE and INSERT.
 */
package com.elsanix.library.common

enum class NotifyType {
    DATA_SET_CHANGE,
    REMOVE,
    INSERT
}
