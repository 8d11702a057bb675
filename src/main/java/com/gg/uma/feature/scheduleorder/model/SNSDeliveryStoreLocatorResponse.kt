/*
 * Holds a store locator reply with every field nullable; stores is a single Stores value, not a
 * list.
 */
package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.Error

data class SNSDeliveryStoreLocatorResponse(val ack: String?, val errors : List<Error>?, val resultCount: Int?, val stores: Stores?)
