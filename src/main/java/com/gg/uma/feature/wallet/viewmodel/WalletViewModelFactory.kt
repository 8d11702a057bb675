/*
 * Builds a WalletViewModel together with all of its dependencies, acting as a
 * ViewModelProvider.Factory. create first rejects any requested class that a WalletViewModel
 * cannot be assigned to. It then builds repositories over the Room database from
 * RoomDataBaseProvider and the UMASystemPreference instance, and wraps them in data mappers and
 * use cases. The grocery rewards, shopping list and deals use cases, plus preferences, go to the
 * view model. The factory keeps no state, and each create call builds new repository, mapper and
 * use case objects.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCaseImpl
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider

@Suppress("unused")
class WalletViewModelFactory(
    private val context: Context,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast on the return is backed by the check below: T must be WalletViewModel or
     * one of its supertypes, so the built object always fits T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is WalletViewModel or a supertype, such as
        // ViewModel itself. A subclass of WalletViewModel fails and gets the exception, because
        // this factory can only build the exact class.
        if (!modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            throw IllegalArgumentException("Class not found:$modelClass")
        }
        val clipRepository = MyGroceryRewardsRepositoryImpl(
            context,
            RoomDataBaseProvider.getInstance(context).albertsonDataBase,
            UMASystemPreference.getInstance(context)
        )
        val clipDataMapper = RedeemedHistoryDataMapper(context)
        val clipUseCase = MyGroceryRewardsUseCaseImpl(clipRepository, clipDataMapper)
        // Referenced without a constructor call, so every create hands the same unread-count
        // source to ShoppingListRepository.
        val unreadCountDataSource = MemoryUnreadCountDataSource
        // This one preferences reference is reused for the gallery reward repository and the view
        // model. The other repositories call getInstance again themselves.
        val sharedPreferencesUtility = UMASystemPreference.getInstance(context)
        val shoppingListRepository = ShoppingListRepository(
            context,
            UMASystemPreference.getInstance(context),
            RoomDataBaseProvider.getInstance(context).albertsonDataBase,
            MyListDatabase.instanceOfDB,
            unreadCountDataSource,
            ClipOfferDataMapper()
        )
        val myListRepository =
            MyListRepository()
        val shoppingListDataMapper = ShoppingListDataMapper()
        val shoppingListUseCase = ShoppingListUseCase(
            shoppingListRepository,
            myListRepository,
            shoppingListDataMapper
        )
        val dealsRepository =
            DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
        // The same mapper instance is given both to the promo repository and, further down, to
        // DealsUseCaseImpl.
        val promoDataMapper = DealsDataMapper(context)
        val promoRepository = PromoRepositoryImpl(
            context,
            UMASystemPreference.getInstance(context),
            promoDataMapper,
            RoomDataBaseProvider.getInstance(context).albertsonDataBase
        )
        val bogoDealsRepo = BogoDealsRepositoryImpl(
            context,
            RoomDataBaseProvider.getInstance(context).albertsonDataBase,
            UMASystemPreference.getInstance(context)
        )
        val aisleDataRepository =
            AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
        val featureDataMapper = FeatureDataMapper(context)
        // Held in a local so that both reward repositories below share one lookup of the database.
        val albertsonDataBase: AlbertsonDataBase =
            RoomDataBaseProvider.getInstance(context).albertsonDataBase
        val rewardRepository = RewardSummaryRepoImpl(
            context,
            albertsonDataBase
        )
        val rewardsDataMapper = RewardDataMapper(
            context
        )
        val galleryRepo = GalleryOfferRewardRepoImpl(
            context,
            albertsonDataBase,
            sharedPreferencesUtility
        )
        // Must be built before dealsUseCase, since DealsUseCaseImpl takes it as its last
        // constructor argument. Moving it below would not compile.
        val rewardsUsecase = RewardsUseCaseImpl(rewardsDataMapper, galleryRepo, rewardRepository)
        val dealsUseCase =
            DealsUseCaseImpl(
                dealsRepository,
                promoRepository,
                bogoDealsRepo,
                promoDataMapper,
                AisleDataMapper(context),
                aisleDataRepository,
                featureDataMapper,
                rewardsUsecase
            )
        // Only three of the use cases reach the view model directly. The rewards use case reaches
        // it only through dealsUseCase.
        return WalletViewModel(
            context,
            clipUseCase,
            shoppingListUseCase,
            sharedPreferencesUtility,
            dealsUseCase
        ) as T
    }
}
