/*
 * Requests suggestions from the v2 suggest URL and passes the parsed SuggestResponse straight to
 * the delegate, with no trimming. A server-side tagging feature flag, checked on every
 * getQueryParameters call, chooses between a short parameter set keyed by visitor id and the full
 * account and store set. The visitor id is fetched once, at construction. Errors are logged,
 * wrapped in a NetworkError and sent to onError, and a fixed error-tracking configuration is
 * supplied for this call.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage

private const val REQUEST_TYPE: String = "suggest"

private const val TAG: String = "HandleAutoSearchCompleteEnhanced"

class HandleAutoSearchCompleteEnhanced(
    private val searchCriteria: String,
    private val autoCompleteDelegate: Delegate<SuggestResponse>
) : NWHandlerBaseNetworkModule<SuggestResponse>(autoCompleteDelegate) {

    /**
     * Starts empty and is overwritten in the init block; initialisers and init blocks run in
     * declaration order, so the fetched value replaces this default.
     */
    private var absVisitorId: String = ""

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET
    override fun getUrl(): String
        = Settings.getServerEnv().bloomReachEnv.suggestBaseV2Url

    override fun getResponseType(): Class<SuggestResponse>
        = SuggestResponse::class.java

    init {
        absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    override fun getQueryParameters(): List<Pair<String, String>>
        {
            val queries: MutableList<Pair<String, String>> = ArrayList()
            // This branch uses "request-id" with a hyphen, while the other branch sends
            // "request_id" with an underscore.
            if (UtilFeatureFlagRetriever.isServerSideTagEnabled()) {
                queries.add(Pair("request-id", Settings.getServerEnv().bloomReachEnv.requestId))
                queries.add(Pair("visitorId", absVisitorId))
                queries.add(Pair("q", searchCriteria))
            } else {
                queries.add(Pair("account_id", Settings.getServerEnv().bloomReachEnv.accountId))
                queries.add(Pair("domain_key", Settings.getServerEnv().bloomReachEnv.domainKey))
                queries.add(Pair("request_id", Settings.getServerEnv().bloomReachEnv.requestId))
                queries.add(Pair("_br_uid_2", Settings.getServerEnv().bloomReachEnv.cookie2))
                queries.add(Pair("url", Settings.getServerEnv().bloomReachEnv.bannerUrl))
                queries.add(Pair("ref_url", Settings.getServerEnv().bloomReachEnv.bannerUrl))
                queries.add(Pair("request_type", REQUEST_TYPE))
                queries.add(Pair("q", searchCriteria))
                // The store id is read from preferences on each call here rather than cached at
                // construction.
                queries.add(
                    Pair(
                        "view_id",
                        UserPreferences(Settings.GetSingltone().appContext).storeId
                    )
                )
            }
            return queries
        }

    override fun getHeaders(): MutableList<Pair<String, String>>
        {
            // Copied so the added key header does not change the list commonHeaders returned.
            val headers: MutableList<Pair<String, String>> = ArrayList(commonHeaders())
            headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().bloomReachEnv.subscriptionKey))
            return headers
        }

    override fun returnResult(res: BaseNetworkResult<SuggestResponse>) {
        // Whatever the base class parsed is passed on unchanged.
        autoCompleteDelegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // Falls back to an empty string when there is no error text; no generic message is
        // substituted here.
        return error?.errorString ?: ""
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnError:$error")
        // Same shape as in HandleAutoSearchComplete: error text, an empty second field, HTTP
        // status and the inherited label.
        val networkError = NetworkError(
            error.errorString,
            "",
            error.getHttpStatus(),
            handlerErrorLabelName
        )
        autoCompleteDelegate.onError(networkError)
    }

    /**
     * A new object with the same literal values is built on every call; which field each
     * positional argument fills is fixed by the AdobeGlobalErrorTracking constructor.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking
        = AdobeGlobalErrorTracking(
            "search-landing",
            "autosuggest",
            "search/autosuggest",
            "SILENT",
            null,
            false,
            ""
        )
}
