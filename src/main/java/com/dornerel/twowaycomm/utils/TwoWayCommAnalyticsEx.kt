/*
 * Builds the analytics context for chat screens and reports it as a page state through the
 * analytics library. trackStateForSendMessage fills in the send-message fields and hands them to
 * trackState. trackState then adds the previous page, the chat subsection and the common values
 * taken from the repository settings before reporting. The previous page is shared state in the
 * repository's analytics settings: each call reads it and then replaces it with its own state
 * name, so successive calls chain page transitions.
 */
package com.dornerel.twowaycomm.utils

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.analytics.trackState
import com.dornerel.twowaycomm.repository.TwoWayCommRepository

private const val SF_ORDER_NUMBER = "sf.ordernumber"
private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"

const val MODAL_VIEW = "modalView"
private const val ACTION_KEY = "sf.action"
const val CHAT = "chat"
const val CHAT_ACTION = "$CHAT|send"
private const val PAGE_NAME_KEY = "sf.pageName"
private const val USER_MESSAGE_KEY = "sf.usermessage"
const val SCREENLOAD = "screenLoad"
private const val CHANNEL_KEY = "sf.channel"
private const val IS_UMA = "sf.uma"
private const val SHOP = "shop"
private const val SUBSECTION_1_KEY = "sf.subsection1"

fun trackState(contextData: MutableMap<String, Any?>, pagePath: PagePath? = null) {
    val appName = TwoWayCommRepository.settings?.banner

    // String interpolation writes a null banner or a null page path as the text "null" inside the
    // state name.
    val currentState = "appand:$appName:$pagePath"
    // The common variables are added after these, so a key in the settings' default map replaces a
    // same-named key from here or from the caller.
    contextData.putAll(getTrackStateContextVariables(CHAT))
    contextData.putAll(getCommonContextVariables(currentState))

    // This runs after the previous-page value was read above, so the next call reports this state
    // as its previous page; with no settings, nothing is stored.
    TwoWayCommRepository.settings?.analyticsSettings?.apply {
        analyticsPreviousPage = currentState
    }
    trackState(currentState, pagePath, contextData)
}

fun trackStateForSendMessage(message: String?, orderNumber: String?) {
    val pagePath = PagePath(SHOP, CHAT)

    val contextData = HashMap<String, Any?>().apply {
        put(ACTION_KEY, CHAT_ACTION)
        put(USER_MESSAGE_KEY, "$CHAT|$message")
        // A null order number is sent as an empty string, while a null message becomes
        // "chat|null".
        put(SF_ORDER_NUMBER, orderNumber.orEmpty())
    }

    trackState(contextData, pagePath)
}

private fun getCommonContextVariables(state: String? = null): Map<String, Any?> {
    return mutableMapOf<String, Any?>(
        CHANNEL_KEY to TwoWayCommRepository.settings?.analyticsSettings?.channel,
        PAGE_NAME_KEY to state,
        IS_UMA to TwoWayCommRepository.settings?.isUMAEnabled,
    ).apply {
        TwoWayCommRepository.settings?.analyticsSettings?.defaultMap?.forEach { (key, value) ->
            if (key != null) put(key, value)
        }
    }
}

private fun getTrackStateContextVariables(subsection1: String?): Map<String, String?> {
    return mapOf(
        PREVIOUS_PAGE_NAME_KEY to TwoWayCommRepository.settings?.analyticsSettings?.analyticsPreviousPage,
        SUBSECTION_1_KEY to subsection1
    )
}
