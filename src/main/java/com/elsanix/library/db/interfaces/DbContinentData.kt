/*
 * A read-only continent row with its ordering sequence and its states.
 */
package com.elsanix.library.db.interfaces

interface DbContinentData : WrapperModel {
    val id: String
    val name: String
    val sequence: Int
    val states: DbWrapperList<DbStateData>
}
