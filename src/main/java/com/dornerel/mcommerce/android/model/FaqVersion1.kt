/*
 * Gson model holding the list of seller FAQ entries read from the faqData key.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.marketplace.model.SellerFAQListItem
import com.google.gson.annotations.SerializedName

data class FaqVersion1 (
    @SerializedName("faqData")
    val faqData: List<SellerFAQListItem>,
)
