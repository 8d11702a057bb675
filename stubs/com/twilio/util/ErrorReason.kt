// Stand-in for ErrorReason of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: why a request of the in-memory client failed. The chat code tests for
// single reasons and leaves the rest to a default, so the reasons are constants, not an enum.
package com.twilio.util

class ErrorReason private constructor(val name: String) {

    override fun toString() = name

    companion object {
        val TokenExpired = ErrorReason("TokenExpired")
        val ConversationNotFound = ErrorReason("ConversationNotFound")
    }
}
