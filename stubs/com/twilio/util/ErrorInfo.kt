// Stand-in for ErrorInfo of the Twilio Conversations SDK (com.twilio:conversations-android), which
// no registry serves: the reason, HTTP-like status and message of a failed request.
package com.twilio.util

class ErrorInfo(
    val reason: ErrorReason,
    val status: Int,
    val message: String,
)
