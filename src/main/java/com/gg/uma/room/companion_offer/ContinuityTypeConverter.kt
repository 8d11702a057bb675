/*
 * Lets Room store a Continuity in one text column by turning it into Gson JSON and back; null
 * stays null in both directions.
 */
package com.gg.uma.room.companion_offer

import androidx.room.TypeConverter
import com.google.gson.Gson

class ContinuityTypeConverter {
  @TypeConverter
  fun fromContinuity(continuity: Continuity?): String? {
    return continuity?.let {
      val gson = Gson()
      gson.toJson(it)
    }
  }

  @TypeConverter
  fun toContinuity(continuityString: String?): Continuity? {
    return continuityString?.let {
      val gson = Gson()
      gson.fromJson(it, Continuity::class.java)
    }
  }
}
