/*
 * Builds a MyListViewModel for a ViewModelProvider by wiring repositories, use cases, data mappers
 * and preferences from the Context given to the factory. On each create call, every repository,
 * use case and mapper is newly constructed and handed to the view model. System preferences, the
 * Room database and the AEM preferences are obtained through getInstance calls, and the list
 * database through MyListDatabase.instanceOfDB. The only required call order is inside create:
 * each repository is built before the use case that wraps it. Any class other than the view model
 * or its supertypes is rejected.
 */
package com.gg.uma.feature.mylist.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.MyListSwapProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.shopcard.datamapper.AndroidShopCardDataMapper
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSwapProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl
import com.dornerel.mcommerce.android.util.Settings

/**
 * Factory Method to create  ViewModel for MyList related screens
 */
class MyListViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The whole dependency graph is rebuilt on every call, so two providers asking for the view
     * model get separate repository and use case objects.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is MyListViewModel or one of its supertypes,
        // for example ViewModel itself, but fails for any subclass of it.
        if (modelClass.isAssignableFrom(MyListViewModel::class.java)) {
            // Built from the factory's context and passed straight to the view model as
            // userPreferences.
            val userPreferences = UserPreferences(context)
            // Combines system preferences, the Room database, the list database, an unread-count
            // source and a clip offer mapper into one repository for the shopping list use case.
            val shoppingListRepository =
                ShoppingListRepository(
                    context,
                    UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    MyListDatabase.instanceOfDB,
                    MemoryUnreadCountDataSource,
                    ClipOfferDataMapper()
                )

            val purchaseHistoryRepository =
                PurchaseHistoryRepository(
                    context,
                    UMASystemPreference.getInstance(context)
                )

            // Wraps the shopping list repository together with a separate MyListRepository and a
            // data mapper.
            val shoppingListUseCase =
                ShoppingListUseCase(
                    shoppingListRepository,
                    MyListRepository(),
                    ShoppingListDataMapper()
                )

            val purchaseHistoryUseCase =
                PurchaseHistoryUseCase(purchaseHistoryRepository)
            val googleAdsUseCaseImpl = GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl())
            val shopCardDataMapper = AndroidShopCardDataMapper(context)
            val swapProductRepositoryImpl = MyListSwapProductRepositoryImpl()
            // This instance is passed as myListSyncProductRepositoryImpl, while the
            // personalization use case below receives another newly constructed
            // MyListSyncProductRepositoryImpl.
            val listSyncProductRepository = MyListSyncProductRepositoryImpl()
            // The Room database and system preferences are fetched again here rather than reused
            // from the shopping list repository's arguments.
            val myGroceryRewardsRepository = MyGroceryRewardsRepositoryImpl(context, RoomDataBaseProvider.getInstance(context).albertsonDataBase, UMASystemPreference.getInstance(context))
            val redeemedHistoryDataMapper = RedeemedHistoryDataMapper(context)
            // Rewards use case pairs the rewards repository with the redeemed-history mapper built
            // just above.
            val myGroceryRewardsUseCase = MyGroceryRewardsUseCaseImpl(myGroceryRewardsRepository, redeemedHistoryDataMapper)
            val offerRepository = OfferRepository()
            // Uses the application context from Settings rather than the factory's own context.
            val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())

            // The cast cannot fail at runtime because the isAssignableFrom guard already ensured
            // that T is MyListViewModel or a supertype of it.
            @Suppress("UNCHECKED_CAST")
            return MyListViewModel(
                context = context,
                shoppingListUseCase = shoppingListUseCase,
                purchaseHistoryUseCase = purchaseHistoryUseCase,
                googleAdsUseCase = googleAdsUseCaseImpl,
                shopCardDataMapper = shopCardDataMapper,
                myGroceryRewardsUseCase = myGroceryRewardsUseCase,
                userPreferences = userPreferences,
                offersRepository = offerRepository,
                aemPreferences = aemSupportPreferences,
                myListSwapProductUseCaseImpl = MyListSwapProductUseCaseImpl(swapProductRepositoryImpl),
                myListSyncProductUseCaseImpl = MyListSyncProductUseCaseImpl(),
                myListSyncProductRepositoryImpl = listSyncProductRepository,
                myListPersonalizationUseCase = MyListPersonalizationUseCase(MyListSyncProductRepositoryImpl())
            ) as T
        } else {
            // Reached for every other requested class, and the exception message carries that
            // class.
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
