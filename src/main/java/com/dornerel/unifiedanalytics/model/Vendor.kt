/*
 * Names a vendor and holds its list of Vars pairs, mapped through Gson.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

data class Vendor (

  @SerializedName("name"       ) var name       : String? = null,
  @SerializedName("vars" ) var vars : List<Vars>? = null

)
