/*
 * Assembles SeeAllRewardsViewModel and the three use cases it needs from a single context. The
 * rewards use case reads gallery offers and the reward summary through repositories that share one
 * database handle and one in-memory cache. The clip and reclaim use cases share one
 * ClipOfferDataMapper and one shopping list repository. The same RewardDataMapper goes to both the
 * rewards use case and the view model, and any other requested class throws
 * IllegalArgumentException.
 */
package com.gg.uma.feature.reward.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.repository.RewardsReclaimRepoImpl
import com.gg.uma.feature.reward.usecase.RewardReclaimUseCaseImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider

class SeeAllRewardViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SeeAllRewardsViewModel::class.java)) {

            val dataMapper = RewardDataMapper(context)
            // Fetched once here and passed to both reward repositories.
            val dataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val inMemoryCache: UMASystemPreference = UMASystemPreference.getInstance(context)
            val rewardsUseCase = RewardsUseCaseImpl(
                rewardDataMapper = dataMapper,
                galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(
                    context,
                    dataBase,
                    inMemoryCache
                ),
                rewardSummaryRepo = RewardSummaryRepoImpl(context, dataBase)
            )

            val shoppingListRepository = ShoppingListRepository.getInstance(context)
            val clipOfferDataMapper = ClipOfferDataMapper()
            // The deals repository shares inMemoryCache but asks RoomDataBaseProvider for the
            // database again instead of reusing dataBase.
            val clipOfferUseCaseImpl = ClipOfferUseCaseImpl(
                shoppingListRepository,
                clipOfferDataMapper = clipOfferDataMapper,
                dealsRepository = DealRepositoryImpl(
                    context = context,
                    inMemoryCache,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
            )

            // Unlike the other repositories, the reclaim repository is built without the context,
            // database or cache.
            val rewardReclaimUseCase = RewardReclaimUseCaseImpl(
                rewardReclaimRepo = RewardsReclaimRepoImpl(),
                clipOfferDataMapper = clipOfferDataMapper,
                shoppingListRepository = shoppingListRepository,
            )

            // The cast is unchecked but holds because the assignability test at the top of create
            // passed.
            @Suppress("UNCHECKED_CAST")
            return SeeAllRewardsViewModel(
                context = context,
                rewardsUseCase = rewardsUseCase,
                clipOfferUseCase = clipOfferUseCaseImpl,
                dataMapper = dataMapper,
                rewardsReclaimUseCase = rewardReclaimUseCase
            ) as T
        } else {
            throw IllegalArgumentException("View model not found:$modelClass")
        }
    }
}
