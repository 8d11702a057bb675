/*
 * Builds the member feature's view models from one Context. Each create call first builds the
 * whole graph of reward, gallery-offer, promo, grocery-rewards, deals, clip, reclaim and member
 * objects, and only then picks the class, so a request pays for all of them. MemberViewModel takes
 * just user preferences and the clip use case; RewardsViewModel and FPViewModel take larger shares
 * of the graph. Classes are matched in a fixed order with isAssignableFrom, and any other class
 * throws.
 */
package com.gg.uma.feature.member.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.fp.usecase.FPUseCaseImpl
import com.gg.uma.feature.member.usecase.MemberUseCaseImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepo
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepo
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.repository.RewardsReclaimRepoImpl
import com.gg.uma.feature.reward.usecase.RewardReclaimUseCaseImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Settings

/**
 * Keeps the given context and passes it to the repositories and to RewardsViewModel and
 * HowForUWorksViewModel.
 */
class MemberViewModelFactory(private val context: Context):ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val rewardDataMapper = RewardDataMapper(context)
        val roomDatabase = RoomDataBaseProvider.getInstance(argument = context).albertsonDataBase
        val userPreference = UMASystemPreference.getInstance(context)
        val rewardSummaryRepo: RewardSummaryRepo =
            RewardSummaryRepoImpl(context, roomDatabase);
        //provides galleryOffers- used in rewards.
        val galleryOfferRewardRepo: GalleryOfferRewardRepo =
            GalleryOfferRewardRepoImpl(context, roomDatabase, userPreference);

        val rewardsUseCase: RewardsUseCase =
            RewardsUseCaseImpl(rewardDataMapper,
                galleryOfferRewardRepo, rewardSummaryRepo)

        // The feature-level FPRepository, given to FPViewModel and the member use case.
        val fpRepository = FPRepository()
        val profileRepository = ProfileRepository()

        // The fully qualified name avoids a clash with the imported FPRepository; this is the
        // other class of that name and goes to FPViewModel and the member use case.
        val fpRepoUseCase = com.dornerel.mcommerce.android.repository.FPRepository()

        val userPreference2 = UMASystemPreference.getInstance(context)
        val dealsDataMapper = DealsDataMapper(context)
        val roomDatabasePromo = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val promoRepository: PromoRepository = PromoRepositoryImpl(context = context, preference = userPreference2,
            dataMapper = dealsDataMapper, roomDB = roomDatabasePromo)

        // These two preferences use the application context from Settings, not the factory's
        // context.
        val loginPreferences: LoginPreferences =
            LoginPreferences(Settings.GetSingltone().getAppContext())
        val aportalPreferences: AEMAppLoyaltyHubPreference =
            AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext())
        //**provides grocery rewards history**
        val myGroceryRewardsRepository = MyGroceryRewardsRepositoryImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase, UMASystemPreference.getInstance(context) )
        val redeemedHistoryDataMapper = RedeemedHistoryDataMapper(context)
        val myGroceryRewardsUseCase = MyGroceryRewardsUseCaseImpl(myGroceryRewardsRepository,redeemedHistoryDataMapper)
        val shoppingListRepository = ShoppingListRepository.getInstance(context)
        val dealsDataMapper1 = DealsDataMapper(context)
        val roomDatabase1 = RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val dealsRepository: DealsRepository = DealRepositoryImpl(
            context,
            userPreference,
            roomDatabase1
        )
        val clipOfferDataMapper = ClipOfferDataMapper()
        val clipOfferUseCase = ClipOfferUseCaseImpl(
            shoppingListRepository, dealsRepository,clipOfferDataMapper
        )
        val aisleDataRepository = AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val fpUseCase = FPUseCaseImpl(
            dealsRepository, aisleDataRepository,
            loginPreferences
        )
        // The member use case is passed only to RewardsViewModel.
        val memberUseCase = MemberUseCaseImpl(
                rewardsUseCase, rewardDataMapper, galleryOfferRewardRepo, fpRepository,
                dealsDataMapper1, dealsRepository,aisleDataRepository, fpRepoUseCase, profileRepository,myGroceryRewardsUseCase, aportalPreferences, loginPreferences
            )
        val rewardsReclaimRepo = RewardsReclaimRepoImpl()
        val rewardsReclaimUseCase = RewardReclaimUseCaseImpl(
            rewardsReclaimRepo,
            shoppingListRepository, clipOfferDataMapper
        )

        // isAssignableFrom is also true for supertypes of MemberViewModel, so asking for ViewModel
        // itself returns a MemberViewModel; that is why this check comes first.
        if (modelClass.isAssignableFrom(MemberViewModel::class.java))
            // The cast to T is unchecked; it holds because the check above matched.
            return MemberViewModel(UserPreferences(context),clipOfferUseCase) as T

        if (modelClass.isAssignableFrom(RewardsViewModel::class.java))
            return RewardsViewModel(
                context,memberUseCase, clipOfferUseCase,rewardsReclaimUseCase
            ) as T
        if (modelClass.isAssignableFrom(FPViewModel::class.java))
            return FPViewModel(
                fpRepository,fpUseCase,clipOfferUseCase,promoRepository,
                fpRepoUseCase,aportalPreferences
            ) as T
        if (modelClass.isAssignableFrom(HowForUWorksViewModel::class.java))
            return HowForUWorksViewModel(context) as T
        // Any class not matched above, such as an unrelated view model, ends here.
        throw IllegalArgumentException("Not found the view model:$modelClass")

    }
}
