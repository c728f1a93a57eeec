/*
 * Compares an old and a new Cursor of Location rows and tells a list adapter whether to do a full
 * refresh or which positions were removed or inserted. notifyAdapter chooses the case from the row
 * counts. The walkers then advance both cursors together, comparing rows only from position 2 on,
 * and leave the cursors wherever the walk stopped.
 */
package com.elsanix.library.common

import android.database.Cursor
import com.elsanix.library.model.Location

object AdapterNotificationHelper {
    @JvmStatic
    fun notifyAdapter(oldData: Cursor?, newData: Cursor?): HashMap<NotifyType, ArrayList<Int>> {
        val dataPositionMap: HashMap<NotifyType, ArrayList<Int>> =
            HashMap<NotifyType, ArrayList<Int>>()
        val oldDataSize = if (oldData != null) oldData.getCount() else 0
        val newDataSize = if (newData != null) newData.getCount() else 0
        // Null cursors count as zero rows. At most one row on either side, or equal counts, means
        // a full change with an empty list, so the map always holds exactly one key.
        if (oldDataSize <= 1 || newDataSize <= 1 || oldDataSize == newDataSize) {
            dataPositionMap.put(NotifyType.DATA_SET_CHANGE, ArrayList<Int>())
        } else if (oldDataSize > newDataSize) {
            dataPositionMap.put(NotifyType.REMOVE, removedNotify(oldData, newData))
        } else if (oldDataSize < newDataSize) {
            dataPositionMap.put(NotifyType.INSERT, insertedNotify(newData, oldData))
        }

        return dataPositionMap
    }

    private fun insertedNotify(newData: Cursor?, oldData: Cursor?): ArrayList<Int> {
        val dataPositions = ArrayList<Int>()
        if (newData == null || oldData == null) return dataPositions
        if (oldData.moveToFirst() && newData.moveToFirst()) {
            var position = 0
            do {
                // A mismatch marks the new row as inserted and steps the old cursor back, which
                // cancels its advance below, so the same old row meets the next new row. For
                // example, old A,B,C and new A,B,X,C give [2].
                if (position > 1) {
                    val oldLocation = Location.fromCursor(oldData)
                    val location = Location.fromCursor(newData)
                    if (oldLocation == null || oldLocation != location) {
                        dataPositions.add(position)
                        oldData.moveToPrevious()
                    }
                }

                // Once the old cursor sits on its last row while new rows remain, every later new
                // position counts as inserted.
                if (!newData.isLast() && oldData.isLast()) {
                    val newCount = newData.getCount()

                    for (i in position + 1..<newCount) {
                        dataPositions.add(i)
                    }
                    break
                }
                position++
                oldData.moveToNext()
            } while (newData.moveToNext())
        }
        return dataPositions
    }

    private fun removedNotify(oldData: Cursor?, newData: Cursor?): ArrayList<Int> {
        val dataPositions = ArrayList<Int>()
        if (oldData == null || newData == null) return dataPositions
        if (newData.moveToFirst() && oldData.moveToFirst()) {
            var position = 0
            do {
                // This mirrors the insert walk: a mismatch marks the old row as removed and holds
                // the new cursor back, so old A,B,X,C and new A,B,C give [2].
                if (position > 1) {
                    val location = Location.fromCursor(oldData)
                    val newLocation = Location.fromCursor(newData)
                    if (newLocation == null || location != newLocation) {
                        dataPositions.add(position)
                        newData.moveToPrevious()
                    }
                    if (newData.isLast() && !oldData.isLast()) {
                        val oldCount = oldData.getCount()
                        for (i in position + 1..<oldCount) {
                            dataPositions.add(i)
                        }
                        break
                    }
                }
                position++
                newData.moveToNext()
            } while (oldData.moveToNext())
        }
        return dataPositions
    }
}
