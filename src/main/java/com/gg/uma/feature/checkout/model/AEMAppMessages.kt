/*
 * Gson model for an app-messages JSON payload: a nested messages object plus four
 * first-time-customer promo lists, split into Delivery and Dug variants, each with an Omni
 * counterpart.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys contain hyphens, so they cannot be Kotlin names. Every field defaults to
 * null, so any absent key stays null.
 */
data class AEMAppMessages(
    @SerializedName("messages")
    val messages: Messages? = null,

    @SerializedName("FirstTimeCustomerPromoMessage-Delivery")
    val firstTimeCustomerPromoMessageDeliveryList: List<FirstTimeCustomerPromoMessage>? = null,

    @SerializedName("FirstTimeCustomerPromoMessage-Dug")
    val firstTimeCustomerPromoMessageDugList: List<FirstTimeCustomerPromoMessage>? = null,

    @SerializedName("OmniFirstTimeCustomerPromoMessage-Delivery")
    val omniFirstTimeCustomerPromoMessageDeliveryList: List<FirstTimeCustomerPromoMessage>? = null,

    @SerializedName("OmniFirstTimeCustomerPromoMessage-Dug")
    val omniFirstTimeCustomerPromoMessageDugList: List<FirstTimeCustomerPromoMessage>? = null
)
