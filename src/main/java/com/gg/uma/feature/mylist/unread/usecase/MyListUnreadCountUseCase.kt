package com.gg.uma.feature.mylist.unread.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Emits the number of unread My List items each time it changes.
 */
interface MyListUnreadCountUseCase {
    fun observeUnreadCount(): Flow<Int>
}
