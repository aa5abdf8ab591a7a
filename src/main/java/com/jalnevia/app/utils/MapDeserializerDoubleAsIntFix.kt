/*
 * Converts a Gson JSON tree into plain maps, lists and primitives, keeping whole numbers as Long
 * instead of Gson's usual Double. read recurses through arrays and objects and maps each primitive
 * to Boolean, String, Long or Double. deserialize runs read on the root element and returns the
 * result only when that root is an object.
 */
package com.jalnevia.app.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Type

class MapDeserializerDoubleAsIntFix : JsonDeserializer<Map<String, Any>> {
    /**
     * A JSON null reaches the else branch and becomes null, so lists and maps can hold null
     * entries; LinkedTreeMap keeps the keys in the order they appear in the source.
     */
    fun read(json: JsonElement): Any? {
        when {
            json.isJsonArray -> {
                val list = ArrayList<Any?>()
                json.asJsonArray.iterator().forEach {
                    list.add(read(it))
                }
                return list
            }

            json.isJsonObject -> {
                val map = LinkedTreeMap<String, Any?>()
                json.asJsonObject.entrySet().forEach {
                    val key = it.key
                    val value = read(it.value)
                    map[key] = value
                }
                return map
            }

            json.isJsonPrimitive -> {
                json.asJsonPrimitive.let {
                    if (it.isBoolean) {
                        return it.asBoolean
                    } else if (it.isString) {
                        return it.asString
                    } else if (it.isNumber) {
                        val number = it.asNumber
                        // Whole values become Long and others Double, so 3.0 gives 3L and -2.5
                        // stays -2.5; a whole value beyond the Long range stays Double because the
                        // clamped Long no longer matches.
                        return if (number.toDouble() == number.toLong().toDouble()) number.toLong() else number.toDouble()
                    }
                }
            }

            else -> return null
        }
        return null
    }

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Map<String, Any>? {
        // A root that is an array or a primitive makes the safe cast fail, so the result is null
        // instead of a ClassCastException.
        return read(jsonElement) as? Map<String, Any>
    }
}
