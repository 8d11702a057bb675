package com.gg.uma.feature.mylist.unread.usecase

import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Passes the shopping list data source's unread count flow through unchanged.
 */
class MyListUnreadCountUseCaseImpl(
    private val shoppingListRepository: ShoppingListDataSource
) : MyListUnreadCountUseCase {

    override fun observeUnreadCount(): Flow<Int> =
        shoppingListRepository.observeUnreadCount()
}
