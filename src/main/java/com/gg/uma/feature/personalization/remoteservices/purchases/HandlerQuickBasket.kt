/*
 * Fetches the stored household's smart-basket purchase list for the quick-add placement as a
 * PurchaseHistoryResponse. The URL and every query parameter are read from UserPreferences,
 * DeliveryTypePreferences and Settings when requested, so they follow the current household, store
 * and delivery type. Headers add the subscription key to the base set. returnResult uses the same
 * onSuccess-or-JSON-parse-error split as the purchase-history handler, while the error hooks
 * return the raw error body without parsing it.
 */
package com.gg.uma.feature.personalization.remoteservices.purchases

import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandlerQuickBasket(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse>? = null,
) : NWHandlerBaseNetworkModule<PurchaseHistoryResponse>(delegate) {

    companion object {
        private val TAG = HandlerQuickBasket::class.java.simpleName
        const val END_POINT = "/purchases/purchasehistory/smartbasket/"
        const val AVAILABILITY_CHECK = "availabilityCheck"
        const val PARAMS_PAGE_SIZE_KEY = "pageSize"
        /**
         * Sent as the string "50" under pageSize.
         */
        const val PARAMS_PAGE_SIZE_VALUE = 50
        const val CHANNEL = "channel"

    }
    /**
     * Base headers plus the personalization subscription key; the full list is written to the
     * debug log on each call.
     */
    @Override
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        headers.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().personalizationEnv.subscriptionKey
            )
        )
        LogAdapter.debug(TAG, "Get Headers for Quick Basket:$headers")
        return headers
    }

    override fun getUrl(): String {
        // Example: hhid 123 gives xAPIBaseUrl + /purchases/purchasehistory/smartbasket/123.
        return Settings.getServerEnv().getAEMEnv().xAPIBaseUrl + END_POINT + UserPreferences(Settings.GetSingltone().appContext).hhid
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params: MutableList<Pair<String, String>> = ArrayList()
        // The store id is sent under the STORE_ID header constant's name, not the storeId literal
        // used by the purchase-history handler.
        params.add(Pair(HDR.STORE_ID.toString(), UserPreferences(Settings.GetSingltone().appContext).storeId))
        params.add(Pair(AVAILABILITY_CHECK,"true"))
        params.add(Pair(PARAMS_PAGE_SIZE_KEY, PARAMS_PAGE_SIZE_VALUE.toString()))
        // The channel is derived from the delivery type currently selected, so switching the
        // delivery type changes the next request.
        params.add(Pair(CHANNEL,  Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType())))
        // PLACEMENT is the name declared in HandleAEMGetPurchaseHistory.kt, in the same package.
        params.add(Pair(PLACEMENT, PersonalizationPlacement.UMA_QUICK_ADD.value))
        return params
    }

    /**
     * Same split as the other handlers: content goes to onSuccess, and a null body goes to onError
     * as a logged JSON-parse error.
     */
    override fun returnResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
        val outputContent = res.getOutputContent()
        if (null != outputContent && null != delegate) {
            delegate.onSuccess(outputContent)
        } else if (null != delegate) {
            val error = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.getHttpStatusCode(),
                handlerErrorLabelName
            )
            LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate.onError(error)
        }
    }

    /**
     * Returns the raw error body, not a parsed message; a null error or a null body gives an empty
     * string.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return if (error != null) {
            error.getErrorString() ?: ""
        } else ""
    }

    /**
     * Same logic as getAPIErrorMessage, so the code and the message carry the same raw text.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return if (error != null) {
            error.getErrorString() ?: ""
        } else ""
    }

    /**
     * Same response class as the bia-carousel handler.
     */
    override fun getResponseType(): Class<PurchaseHistoryResponse> = PurchaseHistoryResponse::class.java
}
