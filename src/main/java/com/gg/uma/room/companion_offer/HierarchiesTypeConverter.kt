/*
 * Room converter that stores Hierarchies as a Gson JSON string and reads it back; a null value or
 * a null column stays null in either direction.
 */
package com.gg.uma.room.companion_offer

import androidx.room.TypeConverter
import com.google.gson.Gson

class HierarchiesTypeConverter {
  @TypeConverter
  fun fromHierarchies(hierarchies: Hierarchies?): String? {
    return hierarchies?.let {
      val gson = Gson()
      gson.toJson(it)
    }
  }

  @TypeConverter
  fun toHierarchies(hierarchiesString: String?): Hierarchies? {
    return hierarchiesString?.let {
      val gson = Gson()
      gson.fromJson(it, Hierarchies::class.java)
    }
  }
}
