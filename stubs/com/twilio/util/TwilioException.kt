// Stand-in for TwilioException of the Twilio Conversations SDK (com.twilio:conversations-android),
// which no registry serves: a failed request thrown from a suspending call.
package com.twilio.util

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)
