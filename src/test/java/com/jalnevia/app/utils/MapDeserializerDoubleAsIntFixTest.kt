/*
 * Checks that the map deserializer registered for Map<String, Any> turns JSON whole numbers into
 * Long, 4.0 and numbers inside lists and nested objects included, while 2.5 and -2.5 stay Double
 * and strings and booleans pass through unchanged.
 */
package com.jalnevia.app.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test

class MapDeserializerDoubleAsIntFixTest {
    private val type = object : TypeToken<Map<String, Any>>() {}.type
    private val gson = GsonBuilder().registerTypeAdapter(type, MapDeserializerDoubleAsIntFix()).create()

    @Test
    fun wholeNumbersBecomeLongOthersStayDouble() {
        val map: Map<String, Any> = gson.fromJson("""{"a":3,"b":2.5,"c":[1,"x",true],"d":{"e":4.0},"f":-2.5}""", type)
        assertEquals(3L, map["a"])
        assertEquals(2.5, map["b"])
        assertEquals(listOf(1L, "x", true), map["c"])
        assertEquals(mapOf("e" to 4L), map["d"])
        assertEquals(-2.5, map["f"])
    }
}
