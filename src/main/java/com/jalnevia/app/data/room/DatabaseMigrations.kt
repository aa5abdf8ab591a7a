/*
 * Holds the Migration array given to the database builder, which is built once on first read and
 * is empty.
 */
package com.jalnevia.app.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    val migrations: Array<Migration> by lazy { arrayOf<Migration>() }

    private val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
