/*
 * Gson model that binds the JSON key abs_generic_list to absGenericList, which is null by default.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ResponseGrid(
    @SerializedName("abs_generic_list")
    val absGenericList: genericList? = null
)
