/*
 * Gson model holding nullable discounted review-page and confirmation-page content, each null when
 * its JSON key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PreChurnV1(
    @SerializedName("discountedReviewPage") val discountedReviewPage: DiscountedReviewPage? = null,
    @SerializedName("discountedConfirmationPage") val discountedConfirmationPage: DiscountedConfirmationPage? = null
)
