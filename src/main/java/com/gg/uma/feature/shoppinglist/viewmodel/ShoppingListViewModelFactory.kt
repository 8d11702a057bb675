/*
 * Builds the shopping list screen's view model by wiring every collaborator by hand from the one
 * Context it is given. Each call to create constructs new preferences, use cases, repositories and
 * mappers. The Room database and the system preference come through getInstance lookups rather
 * than being built here. Any requested class that this view model cannot satisfy ends in an
 * exception rather than a null.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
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
 * The suppression covers the cast to T at the end of create, which is only reached after the
 * isAssignableFrom check has passed.
 */
@Suppress("UNCHECKED_CAST")
class ShoppingListViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ShoppingListViewModel itself or any supertype requested as T,
        // for example ViewModel, so the cast below holds in each accepted case.
        return if (modelClass.isAssignableFrom(ShoppingListViewModel::class.java)){
            // MyListSyncProductRepositoryImpl is built twice here: one instance is passed directly
            // and a separate one goes into MyListPersonalizationUseCase. AEMSupportPreferences
            // takes the app context from Settings instead of the context given to the factory.
            ShoppingListViewModel(
                UserPreferences(context),
                AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()),
                ShoppingListUseCase(ShoppingListRepository(context, UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase, MyListDatabase.instanceOfDB, MemoryUnreadCountDataSource,
                    ClipOfferDataMapper()
                ), MyListRepository(), ShoppingListDataMapper()
                ),
                MyListSyncProductUseCaseImpl(),  MyListSyncProductRepositoryImpl(), MyListPersonalizationUseCase(MyListSyncProductRepositoryImpl()),
                OfferRepository(),
                MyGroceryRewardsUseCaseImpl(MyGroceryRewardsRepositoryImpl(
                    context,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                    UMASystemPreference.getInstance(context)),
                    RedeemedHistoryDataMapper(context)),
                GoogleAdsUseCaseImpl(GoogleAdsRepositoryImpl())
            ) as T
        } else {
            // The message includes the requested class so an unmatched request can be identified.
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
