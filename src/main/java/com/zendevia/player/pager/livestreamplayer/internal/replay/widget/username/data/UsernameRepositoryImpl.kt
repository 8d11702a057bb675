package com.zendevia.player.pager.livestreamplayer.internal.replay.widget.username.data

import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat username in a replay: there is no live chat to join, so the viewer has no username and
 * cannot set one.
 */
internal class UsernameRepositoryImpl : UsernameRepository {

    private val username = MutableStateFlow("")

    override val usernameStateFlow: StateFlow<String> = username.asStateFlow()

    override suspend fun updateUsername(username: String): UpdateUsernameResult =
        UpdateUsernameResult.Failed("A replay has no live chat")

    override fun destroy() = Unit
}
