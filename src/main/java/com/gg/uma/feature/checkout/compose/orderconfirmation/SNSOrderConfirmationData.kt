/*
 * Bundles the texts, icons, card flag and click callback for an SNS order confirmation.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import com.gg.uma.feature.checkout.model.SNSIcon

/**
 * Icons default to an empty list, the card flag to false and the click action to a no-op, so
 * callers may omit them.
 */
data class SNSOrderConfirmationData(
    val snsSubscriptionInfo: String,
    val cartSnsSubItemImageUrlSetV2: List<SNSIcon> = emptyList(),
    val snsDifferenceText: String,
    val scheduleDayAndTimeSlot: String,
    val recurringMessage: String,
    val isCreditCardUsed: Boolean = false,
    val snsClickAction: () -> Unit = {}
)
