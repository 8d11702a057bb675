/*
 * Shared base for purchase-history requests built on NWHandler. It joins the environment's base
 * URL to each subclass's endpoint, builds the common header set, and turns network results into
 * calls on one optional delegate. Subclasses supply the endpoint and TAG, and usually add their
 * own headers to the list from getCommonHeaders; the TAG also serves as the error label.
 */
package com.gg.uma.feature.orderhistory.handler

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

abstract class InStorePurchaseHandlerBase<T>
(
    var delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null
) : NWHandler<T>() {

    companion object {
        const val KEY_CLUB_CARD = "clubcard"
        const val KEY_CLIENT_SECTION = "client-section"
        const val CLIENT_PURCHASE = "purchase"
        const val KEY_SWY_COREMA_CLUBCARD = "swycoremaclubcard"
        const val KEY_RET_NOT_FOUNT_204 = "ret-notfound-204"
        private const val VAL_X_SWY_CLIENT_ID = "ztp"
        private const val SUBSCRIPTION_KEY = "ocp-apim-subscription-key"
        private const val KEY_X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val KEY_SWY_HOUSEHOLD_ID = "swyhouseholdid"
        private const val KEY_X_SAFEWAY_BANNER = "x-safeway-banner"
    }

    override fun getUrl(): String {
        val baseUrl = Settings.getServerEnv().purchaseHistoryEnv.baseUrl
        return baseUrl + getEndPoint()
    }

    override fun getErrorLabelName() = getTAG()
    /**
     * With a null error, both methods return the text "null", because toString is called on the
     * null result of the ?. call.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = error?.getHttpStatus().toString()
    override fun getAPIErrorMessage(error: BaseNetworkError?) = error?.getErrorString().toString()

    fun getCommonHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        val subscriptionKey = Settings.getServerEnv().purchaseHistoryEnv.subscriptionKey
        headers.add(Pair(SUBSCRIPTION_KEY, subscriptionKey))
        headers.add(Pair(KEY_X_SWY_CLIENT_ID, VAL_X_SWY_CLIENT_ID))

        // A missing household id is sent as an empty header value; the header itself is still
        // included.
        val hhid = UserPreferences(Settings.GetSingltone().getAppContext()).hhid ?: ""
        headers.add(Pair(KEY_SWY_HOUSEHOLD_ID, hhid))

        // Lowercasing with Locale.ROOT keeps the banner value the same whatever the device locale
        // is.
        val banner = Settings.GetSingltone().getAppBanner().hostName.lowercase(Locale.ROOT)
        headers.add(Pair(KEY_X_SAFEWAY_BANNER, banner))

        headers.add(
            Pair(
                first = KEY_RET_NOT_FOUNT_204, second = "true"
            )
        )
        // The auth header is added only when a session token exists, and its name and value both
        // come from that token.
        UserSession.token?.let {
            val headerName = it.headerName
            val headerValue = it.headerValue
            headers.add(Pair(headerName, headerValue))
        }
        return headers
    }

    /**
     * Sends the status as text, the error string, and the cause message or an empty string;
     * nothing happens when delegate is null.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(
            NetworkError(
                error.getHttpStatus().toString(),
                error.getErrorString(),
                error.getCause()?.message ?: ""
            )
        )
    }

    /**
     * A result with null output content calls neither onSuccess nor onError, so the delegate gets
     * no callback.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        res.getOutputContent()?.let { delegate?.onSuccess(it) }
    }

    abstract fun getEndPoint(): String
    abstract fun getTAG(): String
    abstract fun setTAG(tag: String)

}
