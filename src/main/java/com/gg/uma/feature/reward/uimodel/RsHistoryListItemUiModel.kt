/*
 * Holds the preformatted strings, flags, colour and receipt data for one rewards history row.
 * Every field is nullable and has a default, so a row can be built from any subset of values.
 */
package com.gg.uma.feature.reward.uimodel

import com.gg.uma.api.model.reward.ActivityType
import com.gg.uma.api.model.reward.ReceiptInfo
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * showViewReceipt and showSubText default to false but stay nullable, so a caller may still pass
 * null instead of false.
 */
data class RsHistoryListItemUiModel(
    val date: String? = null,
    val eventSource: String? = null,
    val showViewReceipt: Boolean? = false,
    val showSubText: Boolean? = false,
    val subText: String? = null,
    val transactionPoints: String? = null,
    val transactionRewards: String? = null,
    val totalRewards: String? = null,
    val totalPoints: String? = null,
    val activityType: ActivityType? = null,
    val transactionNumber: String? = null,
    val listItemContentDesc: String? = null,
    val viewReceiptContentDesc: String? = null,
    val transactionPointsWithSign: String? = null,
    val transactionColor: TextToken.Color? = null,
    val receiptInfo: ReceiptInfo? = null
)
