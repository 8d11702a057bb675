package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/**
 * Request class to validate the address for SNS scheduleOrder
 */
data class SnsAddressValidationRequest (
   /**
    * Represents an Address.
    */
   @SerializedName("address")
   var addresses: SnsAddress? = null,
   /**
    * Fulfillment Type
    */
   @SerializedName("fulfillmentType")
   var fulfillmentType: FulfillmentType? = null

)
