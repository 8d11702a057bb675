/*
 * Wraps the optional "marketplace" JSON entry, which stays null when absent.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

data class MpSlots(

	@SerializedName("marketplace") val marketplace: Marketplace? = null
)
