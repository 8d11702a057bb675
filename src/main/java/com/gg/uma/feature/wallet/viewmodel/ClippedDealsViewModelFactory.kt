/*
 * Builds the clipped-deals view models by wiring their dependency graph by hand. Each branch first
 * makes a shopping-list repository and wraps it in a use case. It then builds a deals use case
 * from the deals, promo, BOGO and aisle repositories plus a rewards use case. Each `create` call
 * builds new repositories and mappers. The Room database and preferences come from `getInstance`
 * lookups. A requested class that matches neither branch throws `IllegalArgumentException`.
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
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider

/**
 * View model factory class to create flavored eligible items view model.
 */
class ClippedDealsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The casts to `T` are unchecked. Each branch returns only after `isAssignableFrom` has
     * matched its own class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val context = context

        // `isAssignableFrom` is true when `modelClass` is `ClippedDealsViewModel` or any supertype
        // of it. So a request for plain `ViewModel` is served by this first branch.
        if (modelClass.isAssignableFrom(ClippedDealsViewModel::class.java)) {
            // Every repository in this branch is given this one preference object.
            val preference = UMASystemPreference.getInstance(context)
            // Combines the Room database, the `MyListDatabase` instance and the in-memory
            // unread-count source behind the `ShoppingListDataSource` interface.
            val shoppingListRepository: ShoppingListDataSource =
                ShoppingListRepository(
                    context = context,
                    umaSystemPreference = preference,
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    myListDatabase = MyListDatabase.instanceOfDB,
                    unreadCountDataSource = MemoryUnreadCountDataSource,
                    clipOfferDataMapper = ClipOfferDataMapper()
                )

            // The view model receives only this use case, never the repository directly.
            val myListUseCase: IShoppingListUseCase = ShoppingListUseCase(
                dataSource = shoppingListRepository,
                myListRepository = MyListRepository(),
                shoppingListDataMapper = ShoppingListDataMapper()
            )
            // Only the two reward repositories take this local. The other repositories call
            // `RoomDataBaseProvider.getInstance` again inline.
            val dataBase: AlbertsonDataBase =
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            // One mapper instance is shared by the promo repository and the deals use case
            val dealsDataMapper = DealsDataMapper(context = context)
            // The view model gets all of deals, promo, BOGO, aisle, feature and reward data
            // through this single use case.
            val dealsUseCase: DealsUseCase = DealsUseCaseImpl(
                dealsRepository = DealRepositoryImpl(
                    context = context,
                    umaSystemPreference = preference,
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                promoRepository = PromoRepositoryImpl(
                    context = context,
                    preference = preference,
                    dataMapper = dealsDataMapper,
                    roomDB = RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                bogoDealsRepository = BogoDealsRepositoryImpl(
                    context = context,
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    umaSystemPreference = preference
                ),
                dealsDataMapper = dealsDataMapper,
                aisleDataMapper = AisleDataMapper(context = context),
                aisleDataRepository = AisleDataRepositoryImpl(
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),

                featureDataMapper = FeatureDataMapper(context = context),
                rewardsUseCase = RewardsUseCaseImpl(
                    rewardDataMapper = RewardDataMapper(context),
                    galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(
                        context = context,
                        albertsonDataBase = dataBase,
                        umaSystemPreference = preference
                    ),
                    rewardSummaryRepo = RewardSummaryRepoImpl(
                        context = context,
                        albertsonDataBase = dataBase
                    )
                )
            )
            // This view model takes the context; the V2 constructor below does not.
            return ClippedDealsViewModel(
                context = context,
                shoppingListUseCase = myListUseCase,
                dealsUseCase = dealsUseCase
            ) as T
        }

        else if (modelClass.isAssignableFrom(ClippedDealsViewModelV2::class.java)) {
            // Builds the same dependency graph as the branch above, for the V2 view model.
            val preference = UMASystemPreference.getInstance(context)
            val shoppingListRepository: ShoppingListDataSource =
                ShoppingListRepository(
                    context = context,
                    umaSystemPreference = preference,
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    myListDatabase = MyListDatabase.instanceOfDB,
                    unreadCountDataSource = MemoryUnreadCountDataSource,
                    clipOfferDataMapper = ClipOfferDataMapper()
                )

            val myListUseCase: IShoppingListUseCase = ShoppingListUseCase(
                dataSource = shoppingListRepository,
                myListRepository = MyListRepository(),
                shoppingListDataMapper = ShoppingListDataMapper()
            )

            val dataBase: AlbertsonDataBase =
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            // Unlike the first branch, the promo repository and the use case each get their own
            // `DealsDataMapper` instance here.
            val dealsUseCase: DealsUseCase = DealsUseCaseImpl(
                dealsRepository = DealRepositoryImpl(
                    context = context,
                    umaSystemPreference = preference,
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                promoRepository = PromoRepositoryImpl(
                    context = context,
                    preference = preference,
                    dataMapper = DealsDataMapper(context = context),
                    roomDB = RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                bogoDealsRepository = BogoDealsRepositoryImpl(
                    context = context,
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    umaSystemPreference = preference
                ),
                dealsDataMapper = DealsDataMapper(context = context),
                aisleDataMapper = AisleDataMapper(context = context),
                aisleDataRepository = AisleDataRepositoryImpl(
                    albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase
                ),
                featureDataMapper = FeatureDataMapper(context = context),
                rewardsUseCase = RewardsUseCaseImpl(
                    rewardDataMapper = RewardDataMapper(context),
                    galleryOfferRewardRepo = GalleryOfferRewardRepoImpl(
                        context = context,
                        albertsonDataBase = dataBase,
                        umaSystemPreference = preference
                    ),
                    rewardSummaryRepo = RewardSummaryRepoImpl(
                        context = context,
                        albertsonDataBase = dataBase
                    )
                )
            )
            // No context is passed. V2 reads the application context through `Settings` where it
            // needs one.
            return ClippedDealsViewModelV2(
                shoppingListUseCase = myListUseCase,
                dealsUseCase = dealsUseCase,
            ) as T
        } else throw IllegalArgumentException("Class not found:$modelClass")
    }
}
