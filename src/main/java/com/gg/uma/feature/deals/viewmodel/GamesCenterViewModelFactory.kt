/*
 * Builds a GamesCenterViewModel for the ViewModelProvider by wiring its whole object graph by hand
 * in create. Repositories built over the app preferences and the Room database feed a
 * DealsUseCaseImpl. That use case also takes data mappers and a RewardsUseCaseImpl built from two
 * reward repositories. A ClipOfferUseCaseImpl is built beside it, and both use cases go into the
 * view model. Every constructor here runs again on each create call, so each view model gets its
 * own repositories, mappers and use cases.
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

class GamesCenterViewModelFactory constructor(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is GamesCenterViewModel or one of its
        // supertypes. For example, ViewModel::class.java passes, while an unrelated ViewModel
        // subclass falls through to the throw. The value of the whole if-expression is then cast
        // to T.
        return (if (modelClass.isAssignableFrom(GamesCenterViewModel::class.java)) {
            val dealRepositoryImpl: DealRepositoryImpl = DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            // Shared between the promo repository and the deals use case
            val dealsDataMapper = DealsDataMapper(context)
            val promoRepositoryImpl = PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                dealsDataMapper,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            val bogoDealsRepositoryImpl = BogoDealsRepositoryImpl(
                context,
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                UMASystemPreference.getInstance(context)
            )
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
            // Arguments must follow the DealsUseCaseImpl constructor's order: the three deal
            // repositories, then the deals mapper, the aisle mapper and repository, the feature
            // mapper, and finally the rewards use case. Because of that last argument,
            // rewardsUseCase has to be created before this call.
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

            // Reuses dealRepositoryImpl from the deals use case instead of building a second one,
            // so both use cases work through one deal repository object.
            val clipOfferUseCase = ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepositoryImpl, ClipOfferDataMapper())
            GamesCenterViewModel(context, dealsUseCase,clipOfferUseCase)
        } else {
            // Reached for any class that GamesCenterViewModel is not assignable to; the message
            // includes the requested class.
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }) as T
    }
}
