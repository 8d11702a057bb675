/*
 * Defines how the current username is read as a StateFlow and changed through a suspending update
 * that reports an UpdateUsernameResult.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Username repository interface.
 */
internal interface UsernameRepository {
    /**
     * A StateFlow always holds a value, so new collectors get the current username at once.
     */
    val usernameStateFlow: StateFlow<String>
    suspend fun updateUsername(username: String): UpdateUsernameResult
    fun destroy()
}
