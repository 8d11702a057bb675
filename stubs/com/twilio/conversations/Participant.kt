// Stand-in for Participant of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: a user who joined a conversation, kept in memory.
package com.twilio.conversations

class Participant internal constructor(val identity: String) {

    private val user = User(identity)

    fun getAndSubscribeUser(listener: CallbackListener<User>) {
        listener.onSuccess(user)
    }
}
