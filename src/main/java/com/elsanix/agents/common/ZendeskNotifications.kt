/*
 * Records notification ids in private shared preferences so a repeated id can be spotted and all
 * recorded ids can be cancelled later. addNotificationId stores an id and reports whether it was
 * new. cancelAllNotify cancels every stored id, plus a fixed id on Oreo and newer, then empties
 * the store.
 */
package com.elsanix.agents.common

import android.app.NotificationManager
import android.content.Context
import android.os.Build

object ZendeskNotifications {
    @JvmStatic
    fun addNotificationId(context: Context, notificationId: Int?): Boolean {
        val sp = context.getSharedPreferences("ZendeskNotifications", Context.MODE_PRIVATE)
        val spe = sp.edit()

        if (notificationId != null) {
            // clear() is only staged on the editor, so the later apply rewrites the file with just
            // the id set. When the id is a duplicate, nothing is applied.
            spe.clear()
            // Ids are kept as strings under "zendesk_ids" and parsed back to Int for comparison.
            val ids = sp.getStringSet("zendesk_ids", HashSet())
            if (ids != null) {
                // Check if the Id has already been handled
                for (stringId in ids) {
                    if (notificationId == Integer.parseInt(stringId)) {
                        // A repeated id returns false and leaves preferences unchanged.
                        return false
                    }
                }
            }
            ids?.add(notificationId.toString())
            spe.putStringSet("zendesk_ids", ids)
            spe.apply()
        }
        // A null id is not recorded and still yields true.
        return true
    }

    private fun atLeastOreo(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    @JvmStatic
    fun cancelAllNotify(context: Context): Boolean {
        val sp = context.getSharedPreferences("ZendeskNotifications", Context.MODE_PRIVATE)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val ids = sp.getStringSet("zendesk_ids", setOf())
        // Returns false with no cancel calls when nothing has been recorded.
        if (ids == null || ids.isEmpty()) {
            return false
        } else {
            for (stringId in ids) {
                nm.cancel(Integer.parseInt(stringId))
            }
            if (atLeastOreo()) {
                // Fixed notification id used on Oreo and newer
                nm.cancel(-1388976792)
            }
            val spe = sp.edit()
            spe.clear()
            // Leaves an empty set behind, so the next call returns false until new ids are added.
            spe.putStringSet("zendesk_ids", HashSet())
            spe.apply()
            return true
        }
    }
}
