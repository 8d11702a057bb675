/*
 * Derives the header display values from rewardsCount when built. The default of -1 sets
 * rewardsCountApiFailed, and only a count of exactly 0 makes the count view visible.
 */
package com.gg.uma.feature.wallet.model

import android.view.View
import com.dornerel.mcommerce.android.R

/**
 * Data class holding ui data for MyGroceryRewards header
 * */
data class MyGroceryRewardsUiModel(
    val rewardsCount: Int? = -1,
    val rewardsAndDealsTitleText: Int = if (rewardsCount != null && rewardsCount > 0) {
        R.string.wallet_rewards_deals_title_1
    } else {
        // Null, 0 and -1 all pick this title.
        R.string.wallet_rewards_deals_title_2
    },
    val rewardsCountApiFailed: Boolean = rewardsCount == -1,

    val rewardsCountVisibility: Int = if (rewardsCount == 0) View.VISIBLE else View.GONE,
    val myGroceryRewardsList: List<MyGroceryRewardItem>? = null
) : MyGroceryRewardsAndDealsUiModel
