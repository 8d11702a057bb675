/*
 * Gson maps the JSON "container" object to VaccineModel values by key.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class AbsGenericList(
    @SerializedName("container") var container: Map<String, VaccineModel>? = null,
)
