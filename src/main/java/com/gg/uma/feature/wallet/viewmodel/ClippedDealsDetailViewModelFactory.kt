/*
 * Builds ClippedDealsDetailViewModel and its dependencies from a single Context. A
 * ShoppingListRepository is created from preferences, the Room database, the list database, the
 * in-memory unread count source and a clip offer mapper. It is combined with a MyListRepository
 * and a data mapper into the ShoppingListUseCase that the view model receives. Any other requested
 * class is rejected with an exception.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl

class ClippedDealsDetailViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ClippedDealsDetailViewModel itself or any supertype of it, which is what
        // makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(ClippedDealsDetailViewModel::class.java)) {
            val shoppingListRepository = ShoppingListRepository(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                MyListDatabase.instanceOfDB,
                MemoryUnreadCountDataSource,
                ClipOfferDataMapper()
            )
            val myListRepository = MyListRepository()
            BuildListRepositoryImpl(
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
            return ClippedDealsDetailViewModel(
                context,
                ShoppingListUseCase(
                    shoppingListRepository,
                    myListRepository,
                    ShoppingListDataMapper()
                )
            ) as T
        }

        // The message includes the requested class, so the failing request can be identified.
        throw IllegalArgumentException(
            "Class not found:" + modelClass
        )
    }
}
