/*
 * Maps one trace event to a row of the trace table, storing its JSON payload as text through the
 * nested converter.
 */
package com.jalnevia.app.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters

import com.google.gson.JsonObject
import com.google.gson.JsonParser

@Entity(tableName = "trace")
@TypeConverters(TraceData.JsonObjectConverter::class)
class TraceData {

    class JsonObjectConverter {
        @TypeConverter
        fun fromJsonString(value: String?): JsonObject? {
            // A null column gives null, and text that is not a JSON object makes asJsonObject
            // throw.
            return value?.let { JsonParser.parseString(it).asJsonObject }
        }

        @TypeConverter
        fun toJsonString(json: JsonObject?): String? {
            return json?.toString()
        }
    }

    /**
     * Room generates an id only when this is 0, so each new row gets its own.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Stored as its JSON text, so {"a":1} is read back as an equal object.
     */
    var itemData: JsonObject = JsonObject()

    var isUpload: Boolean = false
}
