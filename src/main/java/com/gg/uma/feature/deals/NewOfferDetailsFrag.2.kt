package com.gg.uma.feature.deals

/**
 * Compile-time constant; any code matching on this exact text must change with it.
 */
const val TAG_NEW_OFFER_DETAILS: String = "new_offer_details"
