package com.gg.uma.feature.itemdetails.ui

import android.os.Parcelable

import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.utils.TwoWayCommHelper

import kotlinx.coroutines.Dispatchers

/**
 * Initiates Two-Way Communication (TwoWay Comm) as part of item details setup.
 *
 * Logic:
 *  - If isPostPickingEvent is anything but false: start the flow right away.
 *  - Otherwise ensure a Twilio token is available (cache → fetch); if still missing, show the retry dialog.
 *  - If the chat icon should be shown: start the flow.
 *  - Otherwise fetch the conversation SID; on success start the flow, on failure show the retry dialog.
 *
 * @param moduleConfig Module configuration used to start the chat flow.
 * @param orderDetailObject Order whose order and store numbers identify the conversation.
 */
internal suspend fun ItemDetailsFragment.startTwoWayCommSession(moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>, orderDetailObject: OrderDetailsObject.OSSClient) {
    // The chat flow takes a config whose listener may be null; the listener type is erased, so
    // this is the same object.
    @Suppress("UNCHECKED_CAST")
    val chatFlowConfig = moduleConfig as ModuleConfig<Parcelable, TwoWayCommSettings, Any?>
    val subOrderId: String? = orderDetailObject.orderNumber
    // The order number is the conversationSid unless a fetched SID overwrites it below.
    moduleConfig.moduleData?.conversationSid = subOrderId
    // A null result also counts as post-picking, so the token and conversation checks are skipped.
    if (itemDetailsViewModel.isPostPickingEvent() != false) {
        Dispatchers.Main.run {
            TwoWayCommHelper.startTwoWayCommFlow(moduleConfig = chatFlowConfig)
        }
        return
    }
    var token = TwoWayCommHelper.getTwilioToken()
    // Ensure Twilio token is available.
    if (token != null) {
        moduleConfig.moduleData?.twilioToken = token
    } else {
        // On a cache miss, fetch by order number; the result may still be null, which the check
        // below handles.
        token =
            itemDetailsViewModel.fetchTwilioToken(subOrderId, true)
        moduleConfig.moduleData?.twilioToken = token
    }
    // Reads moduleData's field, not token, so a null moduleData also leads to the pop-up.
    if (moduleConfig.moduleData?.twilioToken == null) {
        // Token is mandatory for chat: show retry dialog on failure
        showChatErrorPopUp(retryAction = ChatErrorRetryAction(this@startTwoWayCommSession, moduleConfig))
    } else {
        // Starts without fetching a conversation, so conversationSid stays the order number.
        if (itemDetailsViewModel.shouldShowChatIcon) {
            Dispatchers.Main.run {
                TwoWayCommHelper.startTwoWayCommFlow(moduleConfig = chatFlowConfig)
            }
            return
        }
        // Fetch the conversationSid; on success start, on failure show retry dialog.
        val conversationSid = itemDetailsViewModel.fetchTwilioConversation(
            subOrderId,
            orderDetailObject.storeNumber,
            true,
        )
        // A failed conversation fetch gets its own retry action, separate from the missing-token
        // case.
        if (conversationSid == null) {
            showChatErrorPopUp(retryAction = ChatErrorRetryFallbackAction(this@startTwoWayCommSession, moduleConfig))
        } else {
            moduleConfig.moduleData?.conversationSid = conversationSid  // Save conversation SID
            Dispatchers.Main.run {
                TwoWayCommHelper.startTwoWayCommFlow(moduleConfig = chatFlowConfig)
            }
        }
    }
}
