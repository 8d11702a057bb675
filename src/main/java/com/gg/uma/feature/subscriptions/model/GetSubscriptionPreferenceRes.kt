/*
 * Bundles available frequencies, next-order info and ids; only defaultFrequency may be null, with
 * no default values.
 */
package com.gg.uma.feature.subscriptions.model

data class GetSubscriptionPreferenceRes(
    val availableFrequencies: List<AvailableFrequency>,
    val customerId: String,
    val defaultFrequency: DefaultFrequency?,
    val nextOrderInfo: NextOrderInfo,
    val productId: String
)
