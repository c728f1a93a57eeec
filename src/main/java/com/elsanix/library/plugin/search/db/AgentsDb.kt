/*
 * Defines the SQLite helper for agents.db at schema version 1, creating its one agents table when
 * the database is first made.
 */
package com.elsanix.library.plugin.search.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.elsanix.library.db.BaseDbHelper

open class AgentsDb(ctx: Context) : BaseDbHelper(ctx, "agents.db", 0x01)
{

    override fun onCreate(db: SQLiteDatabase?)
    {
        db?.execSQL(SQL_CREATE_AGENTS_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int)
    {

    }

    companion object
    {
        // Each row is one agent; category_abbr must be set, and server_id is UNIQUE, so inserting
        // a second row with an existing server_id fails with a constraint error.
        private const val SQL_CREATE_AGENTS_TABLE =
                "CREATE TABLE agents (_id INTEGER PRIMARY KEY, " +
                        "category_abbr TEXT NOT NULL, " +
                        "created TEXT, " +
                        "updated TEXT, " +
                        "display_name TEXT, " +
                        "enabled BOOL, " +
                        "is_smart_notification BOOL, " +
                        "freq TEXT, " +
                        "server_id INTEGER UNIQUE, " +
                        "last_found_count INTEGER, " +
                        "params TEXT)"
    }
}
