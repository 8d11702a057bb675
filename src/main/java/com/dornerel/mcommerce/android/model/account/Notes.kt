/*
 * Gson-mapped note holding a current type and value beside the previous type and value, all
 * nullable strings.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Notes(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("oldType")
    var oldType: String? = null,
    @SerializedName("oldValue")
    var oldValue: String? = null
)
