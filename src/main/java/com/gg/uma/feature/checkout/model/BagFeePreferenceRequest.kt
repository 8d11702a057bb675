package com.gg.uma.feature.checkout.model

/**
 * Represents the request to update the bag fee UserPreference
 */
class BagFeePreferenceRequest(
    // The ID of the cart
    val cartId: String,
    // Whether the bag fee toggle is enabled
    val bagToggleEnabled: Boolean
)
