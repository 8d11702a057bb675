/*
 * Constructs a RewardsPointsHistoryViewModel by hand, because its constructor needs a use case
 * that the default factory cannot supply. A fresh data mapper and a repository built from the
 * given context are wired into RewardPointsHistoryUseCaseImpl, which becomes the view model's only
 * dependency. Any other requested class is rejected with an exception.
 */
package com.gg.uma.feature.reward.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.reward.datamapper.RewardPointsHistoryDataMapper
import com.gg.uma.feature.reward.repository.RewardPointsHistoryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardPointsHistoryUseCaseImpl

class RewardPointsHistoryViewModelFactory(private val context: Context) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RewardsPointsHistoryViewModel::class.java)) {

            val rsHistoryDataMapper = RewardPointsHistoryDataMapper()
            val rsHistoryLoadMoreListUseCase =
                RewardPointsHistoryUseCaseImpl(
                    rewardsHistoryRepo = RewardPointsHistoryRepoImpl(context),
                    rewardPointsHistoryDataMapper = rsHistoryDataMapper
                )

            // The unchecked cast is backed by the isAssignableFrom test at the top of create.
            @Suppress("UNCHECKED_CAST")
            return RewardsPointsHistoryViewModel(
                rewardsHistoryUseCase = rsHistoryLoadMoreListUseCase
            ) as T
        } else {
            throw IllegalArgumentException("View model not found:$modelClass")
        }
    }
}
