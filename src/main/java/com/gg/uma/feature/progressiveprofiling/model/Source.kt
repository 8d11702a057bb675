/*
 * Gson model naming where a status came from; the name may be null.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class Source (

  @SerializedName("name")
  var name: String? = null
)
