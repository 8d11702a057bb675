package com.gg.uma.feature.mylist.datasource

import kotlinx.coroutines.flow.Flow

/**
 * The unread count of the shopping list (the badge of the list tab).
 */
interface UnreadCountDataSource {

    fun updateUnreadCount(newCount: Int)

    fun observeUnreadCount(): Flow<Int>
}
