/*
 * Names the two directions that DbWrapperResults.sort takes, ASCENDING and DESCENDING.
 */
package com.elsanix.library.db.impls

enum class Sort {
    ASCENDING,
    DESCENDING
}
