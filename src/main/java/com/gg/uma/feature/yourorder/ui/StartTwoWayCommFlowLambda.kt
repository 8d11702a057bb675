/*
 * Builds a two-way chat module config from a scanned order client and then starts the chat flow.
 * If a token or conversation can't be obtained, it shows an error popup with a retry action
 * instead. The config's moduleData is changed in place: conversationSid and twilioToken are filled
 * in before startTwoWayCommFlow receives the config.
 */
package com.gg.uma.feature.yourorder.ui

import android.os.Parcelable
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.Dispatchers

internal suspend fun startTwoWayCommFlowLambda(
    moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any?>,
    scannedAssociate: OrderDetailsObject.OSSClient,
    yourOrderFragment: YourOrderFragment
) {
    // The order number is the default conversation id, and it is replaced only when a conversation
    // is fetched below.
    moduleConfig.moduleData?.conversationSid = scannedAssociate.orderNumber
    when {
        // A null viewModel makes this comparison false, so the flow starts from the else branch
        // with no token lookup. Token and conversation setup happen only for a non-post-picking
        // event.
        yourOrderFragment.viewModel?.isPostPickingEvent() == false -> {
            // A token already held by the helper is reused; otherwise the view model fetches one
            // for this order.
            val twilioToken = TwoWayCommHelper.getTwilioToken()
            if (twilioToken != null) {
                moduleConfig.moduleData?.twilioToken = twilioToken
            } else {
                moduleConfig.moduleData?.twilioToken = yourOrderFragment.viewModel?.fetchTwilioToken(
                    scannedAssociate.orderNumber, true
                )
            }

            if (moduleConfig.moduleData?.twilioToken == null) {
                // The retry action starts the flow with the same config and does not fetch a token
                // again.
                yourOrderFragment.showChatErrorPopUp(retryAction = {
                    TwoWayCommHelper.startTwoWayCommFlow(moduleConfig)
                })
            } else if (yourOrderFragment.viewModel?.shouldShowChatIcon == false) {
                // This fetch runs only while the chat icon isn't shown; when it is shown, the flow
                // starts with the order number as the conversation id.
                val conversationSid = yourOrderFragment.viewModel?.fetchTwilioConversation(
                    scannedAssociate.orderNumber,
                    scannedAssociate.storeNumber, true
                )
                if (conversationSid == null) {
                    yourOrderFragment.showChatErrorPopUp(retryAction = {
                        TwoWayCommHelper.startTwoWayCommFlow(moduleConfig)
                    })
                } else {
                    moduleConfig.moduleData?.conversationSid = conversationSid
                    with(Dispatchers.Main) {
                        TwoWayCommHelper.startTwoWayCommFlow(moduleConfig)
                    }
                }
            } else {
                with(Dispatchers.Main) {
                    TwoWayCommHelper.startTwoWayCommFlow(moduleConfig)
                }
            }
        }
        else -> {
            with(Dispatchers.Main) {
                TwoWayCommHelper.startTwoWayCommFlow(moduleConfig)
            }
        }
    }

}
