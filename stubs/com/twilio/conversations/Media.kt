// Stand-in for Media of the Twilio Conversations SDK (com.twilio:conversations-android), which no
// registry serves: a file attached to a message, reachable at its content URL.
package com.twilio.conversations

class Media(
    val sid: String,
    internal val contentUrl: String,
)
