package com.gg.uma.feature.subscriptions.model

/**
 *
 * @property unit
 * @property count
 **/

data class FrequencyRes(
    val unit: String? = null,
    val count: Long? = null
)
