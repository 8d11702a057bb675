package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the response from the Validate address by given Address.
 */
data class SnsAddressValidationResponse(@SerializedName("addresses") var addresses: ArrayList<SnsAddress>? = null)
