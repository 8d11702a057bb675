/*
 * Parcelable pair of category and event string lists, with field names fixed for Gson JSON
 * mapping.
 */
package com.gg.uma.room.companion_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Hierarchies(
  @SerializedName("categories")
  var categories: List<String>,
  @SerializedName("events")
  var events: List<String>,
) : Parcelable
