package com.gg.uma.feature.wallet.model

/**
 * This interface is implemented for [MyGroceryRewardsUiModel]
 */
interface MyGroceryRewardsAndDealsUiModel
