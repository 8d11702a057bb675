/*
 * Tracks progress toward a target value in given units; it is parcelable, and its JSON field names
 * are fixed for Gson.
 */
package com.gg.uma.room.companion_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Continuity(
  @SerializedName("progressValue")
  val progressValue: Double,
  @SerializedName("targetValue")
  val targetValue: Double,
  @SerializedName("units")
  val units: String,
) : Parcelable {
  /**
   * Progress as a percentage of the target; for example, 3 of 5 gives 60.0.
   */
  val progressPercentage: Double
    get() = (progressValue * 100.0) / targetValue

  /**
   * Counts as achieved when progress equals or passes the target, so 5 of 5 returns true.
   */
  fun isChallengeAchieved(): Boolean {
    return targetValue <= progressValue
  }
}
