/*
 * Reports whether the search agent stored for a server id is enabled, reading the agents table
 * through AgentsDb_. Because get is an operator, callers can write UserAgentsStates[context, id].
 * A missing row or any exception gives false.
 */
package com.elsanix.library.common

import android.content.Context
import com.elsanix.library.plugin.search.db.AgentsDb_
import com.elsanix.library.plugin.search.model.SearchAgent
import com.elsanix.library.provider.Contract

object UserAgentsStates {

    operator fun get(context: Context, serverId: Int): Boolean {
        try {
            val agentsDb = AgentsDb_.getInstance_(context)

            val db = agentsDb.readableDatabase
            val cursor = db.query(
                    "agents",
                    Contract.Agent.COLUMNS,
                    "server_id = ?",
                    arrayOf(serverId.toString()),
                    null, null, null
            )

            val searchAgent: SearchAgent? = SearchAgent.fromCursor(cursor)

            if (cursor != null && !cursor.isClosed)
                // The cursor is closed here, before both the early return and the fallback.
                cursor.close()

            if (searchAgent != null)
                return searchAgent.isEnabled

            NotificationsLogger.log("UserAgentsStates: searchAgent is null")
        } catch (e: Exception) {
            val errorMessage = e.message
            // An exception whose message is null or empty is swallowed without writing a log line.
            if (!errorMessage.isNullOrEmpty()) {
                NotificationsLogger.log(errorMessage)
            }
        }

        return false
    }

}
