/*
 * Gson model that binds abs_generic_list to a mutable AbsGenericListData, which is null by
 * default.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ResponsivegridData(
    @SerializedName("abs_generic_list")
    var abs_generic_list: AbsGenericListData? = null
)
