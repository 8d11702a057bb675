package com.gg.uma.feature.subscriptions.model

/**
 *
 * @property productBpn
 * @property productUpc
 * @property isActiveSubscription
 * @property nextFulfillmentDate
 * @property quantity
 * @property frequency
 */
data class ItemsSubscribedRes(
    val productBpn: String? = null,
    val productUpc: String? = null,
    val isActiveSubscription: Boolean? = null,
    val nextFulfillmentDate: String? = null,
    val quantity: Double? = null,
    val frequency: FrequencyRes? = null
)
