/*
 * Lets Room store a Brand column as a Gson JSON string and rebuild it from that string.
 */
package com.gg.uma.room.gasstation.typeconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.gg.uma.api.model.rewards.gasstation.Brand
import com.google.gson.Gson

@ProvidedTypeConverter
object GasStationBrandTypeConverter {
    @TypeConverter
    fun brandToString(brand: Brand): String {
        return Gson().toJson(brand)
    }

    @TypeConverter
    fun stringToBrand(string: String): Brand {
        // The stored text must be JSON that Gson can map onto Brand.
        return Gson().fromJson(string, Brand::class.java)
    }
}
