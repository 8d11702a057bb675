/*
 * Turns rewards data into a contextual card and publishes it as the view model's rewards state.
 */
package com.gg.uma.feature.ism.viewmodel

import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData

class RewardSummaryUpdater(private val viewModel: IsmViewModel, private val data: RewardsUiData) {
    fun update() {
        viewModel.rewardsData.value = viewModel.getRewardsContextualCard(data)
    }
}
