// Stand-in for StatusListener of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: answers a request that yields no result.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

interface StatusListener {
    fun onSuccess()

    fun onError(errorInfo: ErrorInfo)
}
