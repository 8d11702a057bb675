/*
 * Rewards lookup request: optional household id, required program types, keys taken from property
 * names.
 */
package com.gg.uma.api.model.reward

data class RewardsRequest(
    val hhid : Long? = null,
    val programType: List<String>
)
