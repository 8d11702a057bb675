/*
 * Sends a GET request to the suggest base URL for a search text and passes the reply to the
 * delegate as a SuggestResponse. As a HandlePixel subclass it receives the result untyped, so
 * returnResult converts it through Gson. Environment values are read again on each
 * getQueryParameters call. Failures are logged, wrapped in a NetworkError and sent to the
 * delegate's onError.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.util.DomainApi
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val REQUEST_TYPE: String = "suggest"

private const val TAG: String = "HandleAutoSearchComplete"

class HandleAutoSearchComplete(
    private val searchCriteria: String,
    private val autoCompleteDelegate: Delegate<SuggestResponse>,
    private val bannerName: String
) : HandlePixel(autoCompleteDelegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET
    override fun getUrl(): String
        = Settings.getServerEnv().bloomReachEnv.suggestBase

    /**
     * The name of the DomainApi constant is what is returned, not a value held by the constant.
     */
    override fun getDomainKey(): String {
        return DomainApi.BLOOMREACH_SUGGEST.name
    }

    override fun getQueryParameters(): List<Pair<String, String>>
        {
            val queries: MutableList<Pair<String, String>> = ArrayList()
            queries.add(Pair("account_id", Settings.getServerEnv().bloomReachEnv.accountId))
            queries.add(Pair("domain_key", Settings.getServerEnv().bloomReachEnv.domainKey))
            queries.add(Pair("request_id", Settings.getServerEnv().bloomReachEnv.requestId))
            queries.add(Pair("_br_uid_2", Settings.getServerEnv().bloomReachEnv.cookie2))
            queries.add(Pair("url", "https://www.$bannerName.app"))
            queries.add(Pair("ref_url", ""))
            queries.add(Pair("request_type", REQUEST_TYPE))
            queries.add(Pair("q", searchCriteria))
            return queries
        }

    override fun returnResult(res: BaseNetworkResult<Any>) {
        // Serialising outputContent to JSON and parsing it back turns whatever object the generic
        // result holds into a SuggestResponse; JSON fields with no matching property are ignored.
        // A null outputContent becomes "null", which Gson parses back to null, and that null is
        // passed on.
        val autoCompleteV1Response = Gson().toJson(res.outputContent)
        val autoCompleteResponse =
            Gson().fromJson(autoCompleteV1Response, SuggestResponse::class.java)
        autoCompleteDelegate.onSuccess(autoCompleteResponse)
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnError:$error")
        // The second argument is always an empty string here; the label comes from the inherited
        // handlerErrorLabelName.
        val networkError = NetworkError(
            error.errorString,
            "",
            error.getHttpStatus(),
            handlerErrorLabelName
        )
        autoCompleteDelegate.onError(networkError)
    }
}
