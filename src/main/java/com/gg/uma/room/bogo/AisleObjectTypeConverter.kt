/*
 * Lets Room keep a list of AisleObject in one text column by converting it to and from JSON with
 * Gson.
 */
package com.gg.uma.room.bogo

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.AisleObject

class AisleObjectTypeConverter {

    @TypeConverter
    fun fromObjectList(value: ArrayList<AisleObject>?): String {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose.
        val type = object : TypeToken<ArrayList<AisleObject>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toObjectList(value: String): ArrayList<AisleObject> {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<AisleObject>>() {}.type
        return gson.fromJson(value, type)
    }
}
