/*
 * One program's reward figures as of a date; rewards and points share the Reward type, and JSON
 * keys must match property names.
 */
package com.gg.uma.api.model.reward

data class Scorecard(
    val asOfDate: String?,
    val dollar: Int?,
    val programType: String?,
    val rewardBalance: Int?,
    val balance: Int?,
    val rewards: List<Reward>?,
    val points: List<Reward>?,
    val willExpire: Int?,
    val dollarDiscount: Int?,
    val autoRewardsPoints: Int?
)
