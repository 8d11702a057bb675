/*
 * Builds a DealsForYouViewModel, with all its dependencies, for a ViewModelProvider. create first
 * builds the deal, promo, bogo, aisle and reward repositories, each over the albertsonDataBase it
 * reads from RoomDataBaseProvider and, for some, the UMASystemPreference instance. It then
 * combines them with their data mappers into a rewards use case and then DealsUseCaseImpl. It also
 * builds a clip use case that reuses the same deal repository. Any other requested class makes
 * create throw IllegalArgumentException.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider

class DealsForYouViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is DealsForYouViewModel or one of its
        // supertypes. A request for DealsViewModel or ViewModel itself therefore also gets a
        // DealsForYouViewModel.
        if (modelClass.isAssignableFrom(DealsForYouViewModel::class.java)) {
            // This deal repository is the one instance passed to both DealsUseCaseImpl and
            // ClipOfferUseCaseImpl below.
            val dealRepository = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val dealsDataMapper = DealsDataMapper(context)
            val promoRepositoryImpl = PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                roomDB = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val bogoDealsRepository = BogoDealsRepositoryImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                UMASystemPreference.getInstance(context)
            )
            val aisleDataMapper = AisleDataMapper(context)
            val aisleDataRepositoryImpl =
                AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
            val rewardSummaryRepoImpl = RewardSummaryRepoImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val rewardsDataMapper = RewardDataMapper(context)
            val galleryOfferRepoImpl = GalleryOfferRewardRepoImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                UMASystemPreference.getInstance(context)
            )

            // The rewards use case has to exist before DealsUseCaseImpl, which takes it as its
            // last argument.
            val rewardsUseCaseImpl = RewardsUseCaseImpl(
                rewardsDataMapper, galleryOfferRepoImpl, rewardSummaryRepoImpl
            )
            val featureDataMapper = FeatureDataMapper(context)
            val dealsUseCase = DealsUseCaseImpl(
                dealRepository,
                promoRepositoryImpl,
                bogoDealsRepository,
                dealsDataMapper,
                aisleDataMapper,
                aisleDataRepositoryImpl,
                featureDataMapper, rewardsUseCaseImpl
            )
            // The shopping list repository comes from its getInstance accessor and is not
            // constructed here like the other repositories.
            val shoppingListRepositoryImpl = ShoppingListRepository.getInstance(context)
            val clipDataMapper = ClipOfferDataMapper()
            val clipUseCaseImpl = ClipOfferUseCaseImpl(
                shoppingListRepositoryImpl,
                dealRepository,
                clipDataMapper
            )
            // The cast holds because the isAssignableFrom check above has already passed.
            @Suppress("UNCHECKED_CAST")
            return DealsForYouViewModel(context, dealsUseCase, clipUseCaseImpl) as T
        }
        // The message includes the rejected class, so it shows which request was not handled.
        throw IllegalArgumentException("Not found the view model:" + modelClass)
    }
}
