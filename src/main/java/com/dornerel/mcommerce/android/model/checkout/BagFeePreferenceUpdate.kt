/*
 * Groups the order summary, the customer preferences and the bag fee preference into one
 * Gson-mapped object. Any of the three may be null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class BagFeePreferenceUpdate(
    @SerializedName("wysiwygOrderSummary")
    val wysiwygOrderSummary: WysiwygOrderSummary? = null,
    @SerializedName("customerPreferences")
    val customerPreferences: CustomerPreferences? = null,
    @SerializedName("bagFeePreference")
    val bagFeePreference: BagFeePreference? = null
)
