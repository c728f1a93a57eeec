/*
 * Names the two case modes, SENSITIVE and INSENSITIVE, as a closed enum.
 */
package com.elsanix.library.db.impls

enum class Case {
    SENSITIVE,
    INSENSITIVE
}
