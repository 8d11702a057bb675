/*
 * Holds a slot's basket-size thresholds and delivery charges as Gson reads them; any key missing
 * from the JSON leaves its field null.
 */
package com.gg.uma.feature.scheduleSlotSelector.model

import com.google.gson.annotations.SerializedName

data class Charge(

	@field:SerializedName("minimumBasketSize")
	var minimumBasketSize: Int? = null,

	@field:SerializedName("deliveryCharge")
	var deliveryCharge: Double? = null,

	@field:SerializedName("reducedDeliveryCharge")
	var reducedDeliveryCharge: Double? = null,

    @field:SerializedName("alertBasketSize")
	var alertBasketSize: Int? = null

)
