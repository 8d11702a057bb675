// Stand-in for CallbackListener of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: answers a request that yields a result.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

interface CallbackListener<T> {
    fun onSuccess(result: T)

    fun onError(errorInfo: ErrorInfo)
}
