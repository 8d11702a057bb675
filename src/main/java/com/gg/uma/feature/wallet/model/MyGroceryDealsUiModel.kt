package com.gg.uma.feature.wallet.model

/**
 * Data class holding ui data for the clipped deals card: the number of clipped deals that are
 * still clippable.
 */
data class MyGroceryDealsUiModel(
    val dealsCount: Int? = -1
) : MyGroceryRewardsAndDealsUiModel
