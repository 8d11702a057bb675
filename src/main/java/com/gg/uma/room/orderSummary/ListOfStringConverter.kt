/*
 * Stores a nullable list of strings as a JSON array string using Gson, and reads it back.
 */
package com.gg.uma.room.orderSummary

import com.google.gson.Gson

class ListOfStringConverter {

    fun listToJson(value: List<String>?): String = Gson().toJson(value)

    fun jsonToList(value: String): List<String>? {
        val objects = Gson().fromJson(value, Array<String>::class.java)
        // A JSON null literal parses to null, which the safe call passes on.
        return objects?.toList()
    }
}
