/*
 * Holds one phone entry that Gson maps from the JSON keys number, purposes, statuses and type;
 * both lists start out empty.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Phones (

  @SerializedName("number")
  var number   : String?             = null,
  @SerializedName("purposes")
  var purposes : ArrayList<Purposes> = arrayListOf(),
  @SerializedName("statuses")
  var statuses : ArrayList<Statuses> = arrayListOf(),
  @SerializedName("type")
  var type     : String?             = null
)
