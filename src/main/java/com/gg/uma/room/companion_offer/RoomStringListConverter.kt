/*
 * Room converter that stores a List of strings as JSON text and reads it back; null stays null in
 * both directions.
 */
package com.gg.uma.room.companion_offer

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RoomStringListConverter {

  @TypeConverter
  fun convertStringListToJson(dataList: List<String>?): String? {
    return dataList?.let {
      val gson = Gson()
      gson.toJson(it)
    }
  }

  @TypeConverter
  fun convertJsonToListOfString(stringListJson: String?): List<String>? {
    return stringListJson?.let {
      val gson = Gson()
      // The anonymous TypeToken subclass passes List<String> to Gson as the full generic target
      // type.
      gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
    }
  }

}
