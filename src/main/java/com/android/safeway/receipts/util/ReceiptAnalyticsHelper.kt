package com.android.safeway.receipts.util

import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds and sends the analytics of the receipts screens, like ZTPAnalyticsHelper does for the
 * pay screens. The screens name the same things in more than one way (settings or
 * receiptsSettings, screenName or containerName, source or receiptSource...); each group is read
 * as one value, the first non-empty one.
 */
object ReceiptAnalyticsHelper {

    private const val CHANNEL = "loyalty"
    private const val SUBSECTION = "receipts"
    private const val KEY_NAV = "sf.nav"

    private var previousSfPagename = ""

    /**
     * Sends a screen load, or an action when [isAction] or [user] is set. The action is
     * [actionType] or [event]; a modal ([modalName] or [component]) and a link the user followed
     * ([cta], [destinationPage] or [newEvsPath]) go with it when given.
     */
    @Suppress("LongParameterList")
    fun track(
        settings: ReceiptSettings? = null,
        receiptsSettings: ReceiptSettings? = null,
        screenName: String = "",
        containerName: String = "",
        isAction: Boolean = false,
        user: Boolean = false,
        actionType: String = "",
        event: String = "",
        modalName: String = "",
        component: String = "",
        isModal: Boolean = false,
        cta: String = "",
        destinationPage: String = "",
        newEvsPath: String = "",
        source: String = "",
        receiptSource: String = "",
        isNavigationFromWallet: Boolean = false,
        isNavigatedFromWallet: Boolean = false,
        isNavFromWallet: Boolean = false
    ) {
        val receiptSettings = settings ?: receiptsSettings
        val screen = screenName.ifEmpty { containerName }.ifEmpty { "list" }
        val action = actionType.ifEmpty { event }.ifEmpty { "screenLoad" }
        val modal = modalName.ifEmpty { component }
        val nav = cta.ifEmpty { destinationPage }.ifEmpty { newEvsPath }
        val receiptFrom = source.ifEmpty { receiptSource }
        val fromWallet = isNavigationFromWallet || isNavigatedFromWallet || isNavFromWallet

        // Built and sent on an IO coroutine, so the screens never wait on analytics.
        val sfPageName = "appand:${receiptSettings?.bannerName}:$CHANNEL:$SUBSECTION:$screen"
        val previousPage = synchronized(this) {
            previousSfPagename.also {
                // Only screen loads become the previous page of the next screen.
                if (!(isAction || user)) previousSfPagename = sfPageName
            }
        }
        CoroutineScope(Dispatchers.IO).launch {

            val data = hashMapOf<String, Any?>()
            data["sf.banner"] = receiptSettings?.bannerName
            data["sf.channel"] = CHANNEL
            data["sf.subsection1"] = SUBSECTION
            data["sf.subsection2"] = screen
            data["sf.pagename"] = sfPageName
            data["sf.action"] = action
            data["sf.previouspage"] = previousPage
            data["sf.loginstate"] = "logged in"
            data["sf.deliverypreference"] = receiptSettings?.deliveryPreference ?: ""
            if (receiptFrom.isNotEmpty()) data["sf.receiptsource"] = receiptFrom
            if (isModal || modal.isNotEmpty()) data["sf.modalname"] = modal
            if (nav.isNotEmpty()) data[KEY_NAV] = nav
            data["sf.fromwallet"] = fromWallet

            if (isAction || user) {
                trackAction(action, data)
            } else {
                trackState(sfPageName, data)
            }
        }
    }

    /** Forgets the previous page when the receipts close. */
    fun clearData() {
        synchronized(this) {
            previousSfPagename = ""
        }
    }
}
