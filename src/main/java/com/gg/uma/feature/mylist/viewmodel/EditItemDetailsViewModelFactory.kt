/*
 * Builds an EditItemDetailsViewModel for ViewModelProvider and wires its dependencies by hand on
 * every create call. The context feeds a ShoppingListRepository along with system preferences, the
 * Room database, MyListDatabase.instanceOfDB, MemoryUnreadCountDataSource and a new
 * ClipOfferDataMapper. That repository, a MyListRepository and a ShoppingListDataMapper form the
 * ShoppingListUseCase, which is passed in next to a MyListSyncProductUseCaseImpl. Any other
 * requested class is rejected with an exception.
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
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.room.RoomDataBaseProvider

/**
 * The stored context is passed both to the view model and to the repository and preference lookups
 * below.
 */
class EditItemDetailsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is EditItemDetailsViewModel or one of its supertypes,
        // so a request for ViewModel::class.java also succeeds.
        if (modelClass.isAssignableFrom(EditItemDetailsViewModel::class.java)) {
            // The cast is unchecked because T is erased at runtime. The isAssignableFrom check
            // above keeps it from failing.
            @Suppress("UNCHECKED_CAST")
            return EditItemDetailsViewModel(
                context,
                shoppingListUseCase = ShoppingListUseCase(
                    ShoppingListRepository(
                        context,
                        UMASystemPreference.getInstance(context),
                        albertsonDataBase = RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                        myListDatabase = MyListDatabase.instanceOfDB,
                        unreadCountDataSource = MemoryUnreadCountDataSource,
                        clipOfferDataMapper = ClipOfferDataMapper()
                    ),
                    myListRepository = MyListRepository(),
                    shoppingListDataMapper = ShoppingListDataMapper()
                ),
                myListSyncProductUseCase = MyListSyncProductUseCaseImpl()
            ) as T
        }
        // Reached for any class the check rejects. The message names that class.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
