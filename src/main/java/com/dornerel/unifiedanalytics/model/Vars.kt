/*
 * A key-value pair of nullable strings, mapped to JSON through Gson.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class Vars (

  @SerializedName("key"   ) var key   : String? = null,
  @SerializedName("value" ) var value : String? = null

)
