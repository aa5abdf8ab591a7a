/*
 * Builds the one Room database that stores trace rows, opened lazily on first read of appDb and
 * shared by every caller after that. AppDatabase exposes the trace DAO, migrations come from
 * DatabaseMigrations, and create and open events go to dbCallback.
 */
package com.jalnevia.app.data.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.jalnevia.app.data.room.dao.DataTraceDao
import com.jalnevia.app.data.room.entity.TraceData

import splitties.init.appCtx

// Trace events are saved on the caller's thread, the main one included.
val appDb: AppDatabase by lazy {
    Room.databaseBuilder(appCtx, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .addMigrations(*DatabaseMigrations.migrations)
        .addCallback(AppDatabase.dbCallback)
        .allowMainThreadQueries()
        .build()
}

/**
 * Raising version needs a matching Migration in DatabaseMigrations.migrations, because the builder
 * sets no destructive fallback and Room throws when a migration path is missing.
 */
@Database(entities = [TraceData::class], exportSchema = false, version = 1)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        const val DATABASE_NAME = "hy.db"

        val dbCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
            }

        }
    }

    abstract fun getTraceDao(): DataTraceDao?

    override fun clearAllTables() {
    }
}
