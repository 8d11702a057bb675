/*
 * Gson model whose title keeps its default label when the JSON omits the key; an explicit null
 * overwrites it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class NextSnSRecurringOrder(

    @SerializedName("title")
    var title: String? = "Next recurring order: "
)
