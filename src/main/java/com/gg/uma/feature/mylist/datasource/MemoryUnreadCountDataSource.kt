package com.gg.uma.feature.mylist.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the unread count in memory for the app's lifetime, shared by every repository that is
 * given it; observers get the latest count first.
 */
object MemoryUnreadCountDataSource : UnreadCountDataSource {

    private val unreadCount = MutableStateFlow(0)

    override fun updateUnreadCount(newCount: Int) {
        unreadCount.value = newCount
    }

    override fun observeUnreadCount(): Flow<Int> = unreadCount
}
