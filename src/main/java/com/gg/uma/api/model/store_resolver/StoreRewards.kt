/*
 * Groups a store's gas rewards, rewards program and store ids, all optional.
 */
package com.gg.uma.api.model.store_resolver

data class StoreRewards(
    val gasRewardsId: String? = null,
    val rewardsProgramId: String? = null,
    val storeId: String? = null
)
