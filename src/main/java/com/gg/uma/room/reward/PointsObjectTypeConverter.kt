/*
 * Room type converter that stores a nullable list of Reward as one JSON text column with Gson and
 * parses it back using the same list type.
 */
package com.gg.uma.room.reward

import androidx.room.TypeConverter
import com.gg.uma.api.model.reward.Reward
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PointsObjectTypeConverter {
    @TypeConverter
    fun fromObjectList(value: List<Reward>?): String {
        val type = object : TypeToken<List<Reward>>() {}.type
        // A null list is written as the JSON text null.
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toObjectList(value: String?): List<Reward>? {
        val type = object : TypeToken<List<Reward>>() {}.type
        return Gson().fromJson(value, type)
    }
}
