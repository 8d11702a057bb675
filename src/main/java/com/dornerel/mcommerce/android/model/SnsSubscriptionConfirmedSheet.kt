/*
 * Gson model for the subscription-confirmed sheet text. Each field falls back to English copy when
 * its key is missing, and an explicit JSON null overrides that default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SnsSubscriptionConfirmedSheet (
    @SerializedName("title")
    var title: String? =  "Subscription confirmed",

    @SerializedName("subTitle")
    var subTitle: String? = "We’ve added this to your recurring order. Confirmation email will arrive shortly.",

    @SerializedName("fulfillmentText")
    var fulfillmentText: String? = "Next ",

    @SerializedName("arriveText")
    var arriveText: String? = "Arrives ",

    @SerializedName("readyText")
    var readyText: String? = "Ready",

    @SerializedName("frequencyText")
    var frequencyText: String? = "Scheduled for every %d %@",

    @SerializedName("frequencyUnit")
    var frequencyUnit: String? = "week",

    @SerializedName("haveChangeText")
    var haveChangeText: String? = "Have changes?",

    @SerializedName("msiCTALinkText")
    var msiCTALinkText: String? = "Manage Schedule & Save",

    @SerializedName("ctaText")
    var ctaText: String? = "Continue Shopping"
)
