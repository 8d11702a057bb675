package com.dornerel.twowaycomm.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order that a chat is about: its store and its number, which is also the unique name of the
 * order's conversation.
 */
@Parcelize
data class OrderDetails(
    val storeId: String? = null,
    val orderId: String? = null
) : Parcelable
