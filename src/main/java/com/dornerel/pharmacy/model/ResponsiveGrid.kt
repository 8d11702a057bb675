/*
 * Gson model whose mutable abs_generic_list holds an AbsGenericList and is null by default.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ResponsiveGrid(
    @SerializedName("abs_generic_list") var abs_generic_list: AbsGenericList? = null
)
