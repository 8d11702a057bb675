/*
 * Prepares two-way chat for an in-progress order from the home screen. It fetches a token, builds
 * the chat module config with a ChatScreenCallback attached and, when isActiveSub is true, gets a
 * conversation id and asks the chat view model to create the client. Existing chat history resumes
 * a conversation, and otherwise one is loaded for the order. After a chat-message deep link, the
 * dashboard switches to its home tab and the chat flow starts.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.Util
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.setUpTwoWayComm(scope: CoroutineScope, orderDetails: OrderHistoryInProgressOrdersModel) {
    // The async call is awaited at once, so this suspends until the token arrives. A null token,
    // including one caused by a null view model, ends setup before any config is built.
    val token = scope.async { itemDetailsViewModel?.fetchTwilioToken("", false) }.await()
    if (token == null) {
        return
    } else {
        TwoWayCommHelper.setTwilioToken(token)
    }

    // Missing store or order numbers become empty strings. If the config helper returns null,
    // setup stops even though the token is already stored.
    val storeNumber = orderDetails.storeNumber.orEmpty()
    val orderId = orderDetails.orderNumber.orEmpty()
    // Update Two Way Communication Settings
    val config =
        Util.getTwoWayCommModuleConfig(
            storeNumber,
            orderId,
            null,
            false,
            orderDetails.isFeedbackSubmitted ?: false,
            isOrderAmendPhaseTwoAddItemEnabled = (orderDetails.isOrderAmendPhase2AddItemsEnabled)
        )
            ?: return

    // The callback is attached before any client is created, so the config later passed to
    // createClient and startTwoWayCommFlow carries it.
    val callbackListener = ChatScreenCallback(this, config as ModuleConfig<Parcelable, TwoWayCommSettings, Any>, orderDetails)
    config.callbackListener = callbackListener

    val isActiveSub = orderDetails.isActiveSub == true
    if (isActiveSub) {
        if (orderDetails.isChatHistoryAvailable == true) {
            // Resume Conversation
            val conversationDeferred = scope.async {
                resumeConversation()
            }

            val twoWayCommSetting = config.moduleData as TwoWayCommSettings?

            twoWayCommSetting?.apply {
                twilioToken = token
                // Awaiting here means the settings hold the token, conversation id and customer id
                // before createClient reads them.
                conversationSid = conversationDeferred.await()
                userUUID = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()
            }
            logDebug("two_way_client_creation", "client created from home screen", true)
            twoWayCommChatViewModel.createClient(null, config as ModuleConfig<Parcelable, TwoWayCommSettings, Any>, false)
        } else {
            val conversationDeferred = scope.async {
                loadConversation(this@setUpTwoWayComm, orderDetails)
            }

            val twoWayCommSetting = config.moduleData as TwoWayCommSettings?
            twoWayCommSetting?.apply {
                twilioToken = token
                conversationSid = conversationDeferred.await()
                userUUID = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()
            }

            logDebug("two_way_client_creation", "client created from home screen", true)
            twoWayCommChatViewModel.createClient(null, config as ModuleConfig<Parcelable, TwoWayCommSettings, Any>, false)
        }
    }

    // Runs for either value of isActiveSub. The flag is cleared first, so a repeated setup does
    // not reopen the chat.
    if (isFromChatMessageDeepLink) {

        isFromChatMessageDeepLink = false

        val dashboardFragment = Utils.getUMACurrentFragment(activity as BaseActivity) as? DashBoardFragment
        if (dashboardFragment != null) {
            withContext(Dispatchers.Main) {
                showChatMessage(dashboardFragment)
            }
        }
        TwoWayCommHelper.startTwoWayCommFlow(config, !isActiveSub)
    }

}

/**
 * Brings the dashboard to its home tab, so the chat that the message opens shows over the home
 * screen.
 */
private fun HomeFragment.showChatMessage(dashboardFragment: DashBoardFragment) {
    dashboardFragment.setBottomNavigationViewTab(R.id.homeContainerFragment)
}
