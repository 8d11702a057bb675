/*
 * Bundles optional order, store, lane, sequence and date strings, all null by default, into one
 * Serializable value.
 */
package com.android.safeway.receipts.model

import java.io.Serializable

data class PointHistoryParams(
    val orderId: String? = null,
    val storeId: String? = null,
    val laneNumber: String? = null,
    val sequenceNumber: String? = null,
    val date: String? = null
) : Serializable
