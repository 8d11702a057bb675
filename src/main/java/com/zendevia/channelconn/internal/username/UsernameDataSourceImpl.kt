/*
 * Sends username changes over the channel connection and exposes incoming username events as a
 * flow. updateUsername sends an update_username message. Only on a SuccessResult does it write or
 * clear the stored username, then push the stored value into the websocket presence payload before
 * building the success result. Timeout, no-connection and unknown-error results each map onto a
 * matching Failure variant and leave storage untouched. The event flow is built once from the
 * connection context and this instance, and UsernameFilterCollector reads replyEvents from the
 * companion.
 */
package com.zendevia.channelconn.internal.username

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.MessageSender
import com.zendevia.channelconn.internal.NoConnectionResult
import com.zendevia.channelconn.internal.SuccessResult
import com.zendevia.channelconn.internal.TimeOutResult
import com.zendevia.channelconn.internal.UnknownErrorResult
import com.zendevia.channelconn.username.LivestreamUsername
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.username.LivestreamUsernameUpdateResult
import kotlinx.coroutines.flow.Flow

internal class UsernameDataSourceImpl(
    messageObservable: MessageObservable,
    private val messageSender: MessageSender,
    private val usernameStorage: UsernameStorage
) : LivestreamUsernameDataSource {

    /**
     * Both constructor interfaces are cast to ChannelConnection, so any other implementation
     * throws ClassCastException here or on the first update.
     */
    override val usernameEventFlow: Flow<LivestreamUsername> = UsernameFlow(
        (messageObservable as ChannelConnection).context,
        this
    )

    override suspend fun updateUsername(username: String?): LivestreamUsernameUpdateResult {
        return when (
            val sendResult =
                (messageSender as ChannelConnection).send(
                    ChannelMessage("update_username", mapOf("username" to username), null)
                )
        ) {
            is SuccessResult -> {
                // Update the username in storage
                if (username != null) {
                    // A null request clears the key rather than writing a value.
                    usernameStorage.storage.setValue(UsernameDataSourceImpl.USERNAME_STORAGE_KEY, username)
                } else {
                    usernameStorage.storage.clearValue(UsernameDataSourceImpl.USERNAME_STORAGE_KEY)
                }

                // Refresh the presence payload with the stored username (blank counts as none)
                val channelConnection = messageSender as ChannelConnection
                val storedUsername =
                    channelConnection.usernameStorage.storage.getString(UsernameDataSourceImpl.USERNAME_STORAGE_KEY)
                // Whitespace-only stored text, such as "  ", is sent as a null username in the
                // presence payload.
                val presenceUsername = if (!storedUsername.isBlank()) storedUsername else null
                channelConnection.webSocketClient.updatePayload(
                    mapOf("uuid" to channelConnection.uuid, "username" to presenceUsername)
                )

                // The success value is the server's reply message, not the requested username, and
                // the cast throws if the reply has no String under message.
                val successfulUsernameUpdateResult = sendResult.message.payload["message"] as String

                LivestreamUsernameUpdateResult.Success(username = successfulUsernameUpdateResult)
            }
            is TimeOutResult -> LivestreamUsernameUpdateResult.Failure.TimeOut
            is NoConnectionResult -> LivestreamUsernameUpdateResult.Failure.NoConnection
            is UnknownErrorResult -> LivestreamUsernameUpdateResult.Failure.UnknownError(
                sendResult.error
            )
        }
    }

    companion object {
        const val USERNAME_STORAGE_KEY = "chat_username"
        val replyEvents = listOf("phx_reply")
    }
}
