/*
 * Parcelable model of one tracked shipment, with a helper that joins its type and status into a
 * display label.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * DataClass for tracking order item
 */
@Keep
@Parcelize
data class TrackingOrdersObject(
    var type: String? = null,
    var trackingUrl: String? = null,
    val trackingNum: String? = null,
    var shipmentStatus: String? = null,
    var partnerName: String? = null
): Parcelable {

    fun trackOrderNameAndStatus(): String {
        // Null parts print as the word "null", so a missing status gives "Express - null".
        return "$type - ${shipmentStatus}"
    }
}
