/*
 * Builds a PromoViewModel for the ViewModelProvider by constructing its dependencies by hand in
 * create. Deal, promo and bogo repositories over the app preferences and the Room database go into
 * a DealsUseCaseImpl. So do data mappers and a RewardsUseCaseImpl made from two reward
 * repositories. The view model then receives that use case, the same promo repository object
 * directly, and a loyalty hub preference.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference

class PromoViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for PromoViewModel or any of its supertypes, such as ViewModel::class.java; any
        // other class reaches the throw. The Suppress above covers the final cast of the result to
        // T.
        return (if (modelClass.isAssignableFrom(PromoViewModel::class.java)) {
            val dealRepositoryImpl: DealRepositoryImpl = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            // Gets its own DealsDataMapper, separate from the dealsDataMapper created below for
            // the use case, so the repository and the use case hold different mapper instances.
            val promoRepositoryImpl: PromoRepositoryImpl = PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                DealsDataMapper(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val bogoDealsRepositoryImpl = BogoDealsRepositoryImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                UMASystemPreference.getInstance(context)
            )
            val dealsDataMapper = DealsDataMapper(context)
            val aisleDataRepositoryImpl = AisleDataRepositoryImpl(
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val featureDataMapper = FeatureDataMapper(context)
            val preference = UMASystemPreference.getInstance(context)
            val albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val rewardSummaryRepo = RewardSummaryRepoImpl(context, albertsonDataBase)
            val rewardDataMapper = RewardDataMapper(context)
            val galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(context, albertsonDataBase, preference)
            val rewardsUseCase = RewardsUseCaseImpl(rewardDataMapper, galleryOfferRewardRepo, rewardSummaryRepo)
            // rewardsUseCase must exist before this call. The arguments follow the constructor's
            // order of repositories, then mappers, then the rewards use case.
            val dealsUseCase = DealsUseCaseImpl(
                dealRepositoryImpl,
                promoRepositoryImpl,
                bogoDealsRepositoryImpl,
                dealsDataMapper,
                AisleDataMapper(context),
                aisleDataRepositoryImpl,
                featureDataMapper,
                rewardsUseCase
            )
            // promoRepositoryImpl is passed here as well as inside dealsUseCase, so the view model
            // and the use case share one promo repository object.
            PromoViewModel(context, dealsUseCase, promoRepositoryImpl,AEMAppLoyaltyHubPreference(context))
        } else {
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }) as T
    }
}
