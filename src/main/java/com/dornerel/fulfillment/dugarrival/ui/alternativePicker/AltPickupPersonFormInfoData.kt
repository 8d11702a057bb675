/*
 * Bundles order, fulfillment-order and store identifiers with alternate pickup person data; every
 * field is nullable and defaults to null.
 */
package com.dornerel.fulfillment.dugarrival.ui.alternativePicker

import com.dornerel.fulfillment.dugarrival.model.AlternatePickerData

data class AltPickupPersonFormInfoData (
    val orderId:String? =null,
    val fulfillmentOrderId: String? = null,
    val storeId: String? = null,
    val altPickupPersonFormInfoData: AlternatePickerData? = null,
)
