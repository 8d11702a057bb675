/*
 * Holds fulfillmentDate and needByDate as strings plus needItSoonerDates; all three are non-null.
 */
package com.gg.uma.feature.subscriptions.model

data class NextOrderInfo(
    val fulfillmentDate: String,
    val needByDate: String,
    val needItSoonerDates: List<String>
)
