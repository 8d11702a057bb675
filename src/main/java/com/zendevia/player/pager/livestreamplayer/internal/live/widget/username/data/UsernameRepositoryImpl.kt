/*
 * Keeps the viewer's current chat username as a state flow. A collector started at construction
 * copies each username event from the data source into it, and a successful update writes the name
 * the channel returns; the latest write wins. destroy stops the collector.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.username.data

import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.username.LivestreamUsernameUpdateResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The viewer's chat username in a live livestream: the one the channel assigns or confirms, and
 * changes sent over the channel.
 */
internal class UsernameRepositoryImpl(
    private val livestreamId: String,
    private val usernameDataSource: LivestreamUsernameDataSource,
    private val logger: LivestreamLogger,
) : UsernameRepository {

    /**
     * Owned by this repository: it lives until destroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val username = MutableStateFlow("")

    override val usernameStateFlow: StateFlow<String> = username.asStateFlow()

    init {
        usernameDataSource.usernameEventFlow
            .onEach { username.value = it.username }
            .launchIn(scope)
    }

    /**
     * Sends the change over the channel and suspends until it answers.
     */
    override suspend fun updateUsername(username: String): UpdateUsernameResult =
        when (val result = usernameDataSource.updateUsername(username)) {
            is LivestreamUsernameUpdateResult.Success -> {
                // Stores the name from the result, not the argument; this. picks the field over
                // the parameter.
                this.username.value = result.username
                UpdateUsernameResult.Success
            }

            is LivestreamUsernameUpdateResult.Failure -> {
                // Failure is logged with the livestream id, and its text is returned to the
                // caller.
                logger.e("$livestreamId - Error updating username - $result")
                UpdateUsernameResult.Failed(result.toString())
            }
        }

    override fun destroy() {
        scope.cancel()
    }
}
