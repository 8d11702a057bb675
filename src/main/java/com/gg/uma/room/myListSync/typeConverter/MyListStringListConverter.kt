/*
 * Converts a list of strings to a JSON array string and back with Gson.
 */
package com.gg.uma.room.myListSync.typeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyListStringListConverter {
    fun convertStringListToJson(dataList: List<String>?): String? {
        // A null list yields null without calling Gson, so a missing list stays distinct from an
        // empty one.
        return dataList?.let {
            Gson().toJson(dataList)
        }
    }

    fun convertJsonToListOfString(stringListJson: String?): List<String>? {
        return stringListJson?.let {
            Gson().fromJson(
                stringListJson,
                object : TypeToken<List<String>>() {}.type
            )
        }
    }
}
