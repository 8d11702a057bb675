// Stand-in for User of the Twilio Conversations SDK (com.twilio:conversations-android), which no
// registry serves: the chat user behind a participant, kept in memory.
package com.twilio.conversations

class User internal constructor(val identity: String) {

    var friendlyName: String = identity
        private set

    fun setFriendlyName(friendlyName: String, listener: StatusListener) {
        this.friendlyName = friendlyName
        listener.onSuccess()
    }

    /** The in-memory client reports no user updates, so no reason is ever given. */
    enum class UpdateReason
}
