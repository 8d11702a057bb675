/*
 * Gson-serialized phone change body carrying the new number, the replaced number, its purposes and
 * a type.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class PhoneRequest(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("oldNumber")
    var oldNumber: String? = null,
    @SerializedName("purposes")
    var purposes: ArrayList<Purposes> = arrayListOf(),
    @SerializedName("type")
    var type: String? = null
)
