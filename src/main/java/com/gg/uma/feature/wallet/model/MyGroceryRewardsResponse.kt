package com.gg.uma.feature.wallet.model

/**
 * Data Models to hold Mygrocery Rewards response
 * */

data class MyGroceryRewardsResponse(
    val ack: String?,
    val errors: List<Error>?,
    val resultCount: Int?,
    val myGroceryRewardsList: List<MyGroceryRewardItem>?,
)
