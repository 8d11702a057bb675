package com.gg.uma.api.model.rewards.gasstation

import com.google.gson.annotations.SerializedName

/**
 * The gas station search body; fuelStations is null when the key is absent.
 */
data class GasStationResponse(
	@SerializedName("fuelStations") val fuelStations : FuelStations? = null
)
