/*
 * Sets up a request for store-hierarchy (department) data from the personalization service on top
 * of HandleBloomReachBase, which receives either a regular or a suspended delegate. The overrides
 * give the endpoint, headers, query parameters and response class. A response counts as valid only
 * when it has a departments list. The visitor id is read once, at construction, and sent with
 * every query built from this instance.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.nwhandler.HandleBloomReachBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage

private const val END_POINT = "/xapi/%s/store-hierarchy"
private const val TAG = "HandleShopByAisle"

class HandleShopByAisle(
    delegate: NWHandlerBaseNetworkModule.Delegate<ShopByAisleResponse>? = null,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<ShopByAisleResponse>? = null
) : HandleBloomReachBase<ShopByAisleResponse>(
    suspendedDelegate, delegate
) {

    private var absVisitorId = ""

    /**
     * Fetched once here, so a visitor id that changes later is not picked up by this instance.
     */
    init {
        absVisitorId = UAELocalStorage(Settings.GetSingltone().getAppContext()).fetchAbsVisitorId()
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // With a null error both slots read "null". The message is also logged at error level
        // before it is returned.
        val message = "Error code: ${error?.httpStatus} message: ${error?.errorString}"
        LogAdapter.error(TAG, message)
        return message
    }

    override fun getEndPoint(): String {
        // Fills %s with "p13n", giving "/xapi/p13n/store-hierarchy".
        return String.format(END_POINT, "p13n")
    }

    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> {
        return ArrayList()
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Holds only the common headers plus the personalization subscription key; no content type
        // is added here.
        val headerList: ArrayList<Pair<String, String>> = ArrayList()

        headerList.addAll(commonHeaders())
        headerList.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().personalizationEnv.subscriptionKey
            )
        )

        return headerList
    }
    override fun isValidResponse(response: ShopByAisleResponse?): Boolean {
        return (response?.departments != null)
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // The base query parameters are extended in place.
        val additionalParameters = super.getQueryParameters() as ArrayList<Pair<String, String>>
        // hhid is added only when the stored household id is non-empty.
        if(!UserPreferences(Settings.GetSingltone().getAppContext()).hhid.isNullOrEmpty()) {
            additionalParameters.add(
                Pair(
                    "hhid",
                    UserPreferences(Settings.GetSingltone().getAppContext()).hhid ?: ""
                )
            )
        }
        // Always appended, even when the stored visitor id is an empty string.
        additionalParameters.add(Pair("visitorId", absVisitorId))

        return additionalParameters
    }

    override fun getResponseType(): Class<ShopByAisleResponse> {
        return ShopByAisleResponse::class.java
    }

}
