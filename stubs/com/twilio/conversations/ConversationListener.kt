// Stand-in for ConversationListener of the Twilio Conversations SDK
// (com.twilio:conversations-android), which no registry serves: what happens in one in-memory
// conversation, for the code that relays it to the chat screen.
package com.twilio.conversations

interface ConversationListener {
    fun onMessageAdded(message: Message)

    fun onMessageUpdated(message: Message)

    fun onParticipantAdded(participant: Participant)

    fun onParticipantDeleted(participant: Participant)
}
