/*
 * Gson model for the recurring-order sheet text. Every field defaults to English copy, so a key
 * missing from the JSON keeps its default, while an explicit JSON null replaces it with null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SnsRecurringOrderSheet (

    @SerializedName("title")
    var title: String? = "Add to your recurring order",

    @SerializedName("subTitle")
    var subTitle: String? = "Save 5% when you subscribe to this item.",

    @SerializedName("savingText")
    var savingText: String? = "Save 5%",

    @SerializedName("fulfillmentText")
    var fulfillmentText: String? = "Next %@: %@",

    @SerializedName("ctaText")
    var ctaText: String? = "Subscribe"
)
