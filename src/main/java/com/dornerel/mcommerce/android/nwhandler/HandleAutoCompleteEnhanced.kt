/*
 * Builds a GET request for search suggestions from the server environment's suggest settings, the
 * user's store id and the typed text, then trims the parsed list and hands it to a delegate. These
 * overrides supply the method, URL, headers, query parameters and response type, and returnResult
 * receives the parsed SuggestResponse. The store id and environment are read once, when the
 * handler is constructed, so each instance keeps the settings of that moment. The delegate is kept
 * only through a weak reference, so a result arriving after the delegate has been collected is
 * dropped.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ListUtil
import com.dornerel.mcommerce.android.util.Settings
import java.lang.ref.WeakReference

class HandleAutoCompleteEnhanced(
    handleAutoCompleteNWDelegate: Delegate<List<Suggestion>>?,
    private val searchCriteria: String
) : NWHandlerBaseNetworkModule<SuggestResponse>(handleAutoCompleteNWDelegate) {

    companion object {
        private const val TAG: String = "HandleAutoCompleteEnhanced"
        private const val REQUEST_TYPE: String = "suggest"
    }

    /**
     * Held weakly: returnResult delivers only while the referent still exists.
     */
    private val autoCompleteDelegate =
        WeakReference<Delegate<List<Suggestion>>?>(handleAutoCompleteNWDelegate)

    private val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId

    init {
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }

    private val bloomReachEnv = Settings.getServerEnv().bloomReachEnv

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET
    override fun getUrl(): String
        = bloomReachEnv.suggestBaseEnhanced
    override fun getHeaders(): MutableList<Pair<String, String>>
        {
            // Copied into a new ArrayList so adding the key does not change the list commonHeaders
            // returned.
            val headers: MutableList<Pair<String, String>> = ArrayList(commonHeaders())
            headers.add(Pair(HDR.APIM_KEY.toString(), bloomReachEnv.subscriptionKey))
            return headers
        }


    override fun getQueryParameters(): List<Pair<String, String>>
        {
            // Both url and ref_url carry the same bannerUrl; view_id is the store id cached at
            // construction.
            val queries: MutableList<Pair<String, String>> = ArrayList()
            queries.add(Pair("account_id", bloomReachEnv.accountId))
            queries.add(Pair("domain_key", bloomReachEnv.domainKey))
            queries.add(Pair("request_id", bloomReachEnv.requestId))
            queries.add(Pair("_br_uid_2", bloomReachEnv.cookie2))
            queries.add(Pair("url", bloomReachEnv.bannerUrl))
            queries.add(Pair("ref_url", bloomReachEnv.bannerUrl))
            queries.add(Pair("request_type", REQUEST_TYPE))
            queries.add(Pair("q", searchCriteria))
            queries.add(Pair("view_id", storeId))
            return queries
        }


    /**
     * Worked example: the first suggestion has 5 filters, capped to 3, so the first 7 suggestions
     * are requested; with no suggestions or null filters, filterSize is 0 and 10 are requested.
     */
    override fun returnResult(res: BaseNetworkResult<SuggestResponse?>) {
        Log.d(TAG, "onDataReceivedInternally: $res")

        // Stays null if anything below throws, and then neither onSuccess nor any error callback
        // is called for this response.
        var pdpAutocompleteList: List<Suggestion>? = null
        try {
            // Filters of the first suggestion take up to three of the ten slots
            val filterSize = res.outputContent?.response?.suggestions?.firstOrNull()?.filters?.size ?: 0
            var filterSizeRes = filterSize
            if (filterSize > 3) {
                filterSizeRes = 3
            }
            // A missing body or response becomes an empty list, so getFirst gets a list to trim
            // rather than null.
            val suggestions = res.outputContent?.response?.suggestions ?: emptyList()
            val autocompleteSuggestions =
                ListUtil.getFirst(suggestions, (10 - filterSizeRes))

            pdpAutocompleteList = autocompleteSuggestions
        } catch (e: Exception) {
            Log.d(TAG, "onError: ${e.message}")
            reportError(e)
        }

        if ((null != autoCompleteDelegate.get()) && pdpAutocompleteList != null) {
            autoCompleteDelegate.get()?.onSuccess(pdpAutocompleteList)
        }
    }

    /**
     * Uses the server's error text when there is one, otherwise the generic service-problem
     * message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return if (error?.errorString != null) {
            error.errorString ?: ""
        } else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    override fun getResponseType(): Class<SuggestResponse>
        = SuggestResponse::class.java
}
