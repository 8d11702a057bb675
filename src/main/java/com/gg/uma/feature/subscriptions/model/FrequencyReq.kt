package com.gg.uma.feature.subscriptions.model

/**
 * SubscriptionFrequency
 *
 * @property count
 * @property unit
 */
data class FrequencyReq(
    val count: Int? = null,
    val unit: String? = null
)
