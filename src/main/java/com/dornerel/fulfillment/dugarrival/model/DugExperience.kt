/*
 * Single-value enum whose ABS constant Gson maps to and from the JSON string "ABS".
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class DugExperience {

  @SerializedName("ABS") ABS,
}
