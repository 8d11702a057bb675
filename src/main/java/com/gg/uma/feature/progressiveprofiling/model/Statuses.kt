/*
 * Gson model for one status on a phone, with its type, value, source, reference id and list of
 * codes. The source starts as an empty Source rather than null, and the codes list starts empty.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Statuses (

  @SerializedName("type")
  var type        : String?           = null,
  @SerializedName("value")
  var value       : String?           = null,
  @SerializedName("source")
  var source      : Source?           = Source(),
  @SerializedName("referenceId")
  var referenceId : String?           = null,
  @SerializedName("codes")
  var codes       : ArrayList<Codes>  = arrayListOf()
)
