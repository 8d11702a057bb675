/*
 * Request body for looking up a two-way chat conversation by order, customer and store.
 */
package com.gg.uma.api.model.two_way_chat

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Utils

data class GetTwilioConversationRequest(
        val orderNumber: String? = null,
        @SerializedName("id")
        val customerUUID: String? = null,
        val storeNumber: String? = null,
        val source: String = "uma",
        val banner: String = Utils.getAlternativeBannerName()
)
