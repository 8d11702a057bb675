/*
 * Builds RedeemedHistoryViewModel by wiring all its dependencies from one Context. A single Room
 * database and a single UMASystemPreference are shared by MyGroceryRewardsRepositoryImpl and
 * GalleryOfferRewardRepoImpl, and the same database also feeds RewardSummaryRepoImpl. Three use
 * cases are passed to the view model: redeemed grocery history, reward reclaim and rewards.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.repository.RewardsReclaimRepoImpl
import com.gg.uma.feature.reward.usecase.RewardReclaimUseCaseImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider

class RedeemedHistoryViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class check runs before any repository or database object is created, so an
        // unsupported request builds nothing.
        if (!modelClass.isAssignableFrom(RedeemedHistoryViewModel::class.java)) {
            throw IllegalArgumentException("Class not found:$modelClass")
        }

        val userPreference = UMASystemPreference.getInstance(context)
        val db = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val repository = MyGroceryRewardsRepositoryImpl(context, db, userPreference)
        val dataMapper = RedeemedHistoryDataMapper(context)
        val useCase = MyGroceryRewardsUseCaseImpl(repository, dataMapper)

        val offerDetailsRepository = ShoppingListRepository.getInstance(context)
        val offerDataMapper = ClipOfferDataMapper()

        val rewardDM = RewardDataMapper(context)
        val galleryRepo = GalleryOfferRewardRepoImpl(context, db, userPreference)
        // Reclaim combines a fresh RewardsReclaimRepoImpl with the shopping list repository and
        // the clip offer mapper built above.
        val rewardReclaimUC = RewardReclaimUseCaseImpl(RewardsReclaimRepoImpl(), offerDetailsRepository, offerDataMapper)
        val rewardRepo = RewardSummaryRepoImpl(context, db)
        val rewardUseCase = RewardsUseCaseImpl(rewardDM, galleryRepo, rewardRepo)
        // The cast is unchecked, but the isAssignableFrom check above keeps it from failing for
        // the accepted classes.
        @Suppress("UNCHECKED_CAST")
        return RedeemedHistoryViewModel(
            context, useCase, rewardReclaimUC, rewardUseCase
        ) as T
    }
}
