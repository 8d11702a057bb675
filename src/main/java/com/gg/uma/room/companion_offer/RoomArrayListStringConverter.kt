/*
 * Room converter that stores an ArrayList of strings as JSON array text and rebuilds it; null maps
 * to null.
 */
package com.gg.uma.room.companion_offer

import androidx.room.TypeConverter
import com.google.gson.Gson

class RoomArrayListStringConverter {

  @TypeConverter
  fun convertArrayListStringToJson(dataList: ArrayList<String>?): String? {
    return dataList?.let {
      val gson = Gson()
      gson.toJson(it)
    }
  }

  @TypeConverter
  fun convertJsonToArrayListOfString(stringListJson: String?): ArrayList<String>? {
    return stringListJson?.let {
      val gson = Gson()
      // The target is the raw ArrayList class, so Gson reads the elements without a declared
      // element type.
      gson.fromJson(it, arrayListOf<String>().javaClass)
    }
  }

}
