/*
 * Gives Java and Kotlin callers static entry points to the two-way chat module, and most of them
 * forward straight to TwoWayCommRepository's shared state and callbacks. It also holds metric and
 * network configuration names, a metric-reporting wrapper and a retry helper for Twilio calls that
 * hit rate limits. startTwoWayCommFlow initializes the repository from the module config and only
 * then opens the chat screen through the repository's callback listener.
 */
package com.dornerel.twowaycomm.utils

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.obdaria.core.analytics.audit.reportMetric
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.OrderDetails
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.config.UnReadMessageCallBack
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.twilio.util.TwilioException
import kotlinx.coroutines.delay

object TwoWayCommHelper {
    // Two Way Metrics
    const val TWO_WAY_INIT_METRIC = "InitializeChatSDK"
    const val TWO_WAY_CHAT_LOAD_METRIC = "CompleteChatInitialization"
    const val TWO_WAY_SENDING_MESSAGE_METRIC = "SendingMessageToTwilio"
    const val TWO_WAY_DUPLICATE_GREETING = "TwoWayDuplicateGreetingMessage"
    const val TWO_WAY_MESSAGE_SEND_FAILURE = "TwoWayChatMessageSendFailure"
    const val TWO_WAY_GET_CONVERSATION_FAIL = "GetConversationError"
    private const val TWO_WAY_TOO_MANY_REQUESTS = "TooManyRequestsError"

    // Network Configurations
    const val OSCC_NW_CONFIG = "oscc_network_config"
    const val SVSS_NW_CONFIG = "svss_network_config"

    // Retry Configurations
    private const val MAX_RETRIES = 3
    private const val MAX_DELAY = 20000L
    private const val BACKOFF_MULTIPLIER = 2.0

    @JvmStatic
    fun startTwoWayCommFlow(
        moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any?>,
        shouldShowHistory: Boolean = false
    ) {
        // Initialization must come first because the selected item passed to the chat screen is
        // read from the repository settings right after it; with no callback listener, no screen
        // opens.
        TwoWayCommRepository.initialize(moduleConfig)
        TwoWayCommRepository.callbackListener?.openChatScreen(
            TwoWayCommRepository.settings?.selectedItem,
            shouldShowHistory = shouldShowHistory
        )
    }

    @JvmStatic
    fun checkForUnReadMessages(
        activity: FragmentActivity,
        callback: UnReadMessageCallBack,
        orderNumber: String?
    ) {
        TwoWayCommRepository.checkForUnReadMessages(activity, callback, orderNumber)
    }

    @JvmStatic
    fun clearNewMessageCallback() {
        TwoWayCommRepository.clearNewMessageCallback()
    }

    @JvmStatic
    fun setNewMessageCallbackToPreExisting() {
        TwoWayCommRepository.setNewMessageCallbackToPreExisting()
    }

    @JvmStatic
    fun clearUnReadMessageAvailableCallback() {
        TwoWayCommRepository.clearUnReadMessageAvailableCallback()
    }

    @JvmStatic
    fun reloadYourOrder() {
        TwoWayCommRepository.callbackListener?.reloadYourOrder()
    }

    @JvmStatic
    fun getOrderDetails(): OrderDetails? {
        return TwoWayCommRepository.settings?.orderDetails
    }

    @JvmStatic
    fun getTwilioToken(): String? {
        // The token is held by the repository, so setTwilioToken and every reader share a single
        // value.
        return TwoWayCommRepository.token
    }

    @JvmStatic
    fun setTwilioToken(tokenData: String?) {
        TwoWayCommRepository.token = tokenData
    }

    @JvmStatic
    fun getTwoWayCommModuleConfig() = TwoWayCommRepository.moduleConfig

    // Retries the request while Twilio answers with 429, waiting a little longer each time
    suspend fun <T> executeWithRetry(
        request: suspend () -> T
    ): T {
        // Counts 429 responses; the loop runs at most MAX_RETRIES times, so at most three requests
        // are made.
        var currentAttempt = 0
        var lastException: TwilioException? = null

        while (currentAttempt < MAX_RETRIES) {
            try {
                return request()
            } catch (e: TwilioException) {
                lastException = e
                // Only status 429 is retried. Any other Twilio status is rethrown at once, and
                // exceptions that are not TwilioException are never caught here.
                when (e.errorInfo.status) {
                    429 -> {
                        twoWayReportMetric(TWO_WAY_TOO_MANY_REQUESTS, 1)
                        // The attempt count is read before it is incremented, so successive waits
                        // are 0, 750 and 1500 ms, each capped at MAX_DELAY.
                        val delayTime = minOf(currentAttempt * 750L, MAX_DELAY)
                        delay(delayTime)
                        currentAttempt++
                    }
                    else -> throw e
                }
            }
        }
        // This is reached only after three consecutive 429s, so lastException holds the third one;
        // the 1500 ms wait after that third response still happens before this rethrow.
        throw lastException!!
    }

    /**
     * This object's metrics reach the audit reporter through this call, and executeWithRetry
     * reports a value of 1 for each 429.
     */
    fun twoWayReportMetric(key: String, value: Long) {
        reportMetric(key, value)
    }
}
