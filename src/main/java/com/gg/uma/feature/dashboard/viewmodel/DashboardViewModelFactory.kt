/*
 * Assembles a DashboardViewModel and the use cases and repositories it needs, all built from the
 * Context given to the factory. The store selection use case is built on preferences and a data
 * mapper taken from that same Context. Each call to create constructs new use case objects.
 */
package com.gg.uma.feature.dashboard.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.usecase.FirstOfferClipUseCase
import com.gg.uma.feature.clip.usecase.FirstOfferClipUseCaseImpl
import com.gg.uma.feature.dashboard.changestore.datamapper.SelectedStoreDataMapper
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepository
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCaseImpl
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.unread.usecase.MyListUnreadCountUseCase
import com.gg.uma.feature.mylist.unread.usecase.MyListUnreadCountUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase

class DashboardViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only DashboardViewModel or one of its supertypes passes this check. Any other class
        // falls through to the exception below.
        if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            // This one data source object goes to three consumers, so the unread count, first
            // offer clip and shopping list use cases all read from the same instance.
            val shoppingListUnreadIndicatorDataSource: ShoppingListDataSource =
                ShoppingListRepository.getInstance(context)
            val shoppingListUnreadCountUseCase: MyListUnreadCountUseCase =
                MyListUnreadCountUseCaseImpl(shoppingListUnreadIndicatorDataSource)
            val firstOfferClipUseCase: FirstOfferClipUseCase =
                FirstOfferClipUseCaseImpl(shoppingListUnreadIndicatorDataSource)
            val selectedStoreRepository: SelectedStoreRepository =
                SelectedStoreRepositoryImpl(context, UMASystemPreference.getInstance(context))
            val selectedStoreUseCase: SelectedStoreUseCase = SelectedStoreUseCaseImpl(
                SelectedStoreDataMapper(context),
                selectedStoreRepository
            )
            // The same repository instance is shared by the view model and the shopping list use case
            val shoppingListRepository = MyListRepository()
            val sluc = ShoppingListUseCase(
                shoppingListUnreadIndicatorDataSource,
                shoppingListRepository,
                ShoppingListDataMapper()
            )
            // The cast to T is unchecked. It holds because the check above ensures T is
            // DashboardViewModel or one of its supertypes.
            return DashboardViewModel(
                shoppingListUnreadCountUseCase,
                firstOfferClipUseCase,
                selectedStoreUseCase,
                shoppingListRepository,
                sluc
            ) as T
        }
        throw IllegalArgumentException("View model not found:" + modelClass)
    }

}
