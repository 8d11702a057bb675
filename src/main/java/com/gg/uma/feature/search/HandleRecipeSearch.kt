/*
 * Builds a GET request to the recipe discovery service and hands its outcome to the supplied
 * delegate. The searchByCookBookID flag chooses both the endpoint path and which query parameters
 * are sent: cookbook id and size, or free text, size and offset. Headers add JSON content types,
 * the service subscription key and, when a session token exists, its auth header. A parsed body
 * goes to onSuccess. A missing body is reported as a parsing error. A 204 or empty response is
 * treated as success with an empty RecipeSearchResponse.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject

/**
 * Open so that variants such as the by-BPN search can reuse the headers, parameters and result
 * handling while changing the URL. Every nullable argument left null is simply omitted from the
 * query.
 */
open class HandleRecipeSearch(
    private val searchByCookBookID: Boolean = false,
    private val query: String? = null,
    private val size: Int? = null,
    private val from: Int? = null,
    private val cookBookID: String? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse>
) : NWHandlerBaseNetworkModule<RecipeSearchResponse>() {

    /**
     * The if expression is evaluated as a whole before concatenation, so the result is the
     * environment base URL plus one path. For example, searchByCookBookID = true gives the base
     * plus "/v2/recipe-discovery/by-cookbook".
     */
    protected override fun getUrl(): String {
        return Settings.getServerEnv().mealsRecipeEnv.url +
                if (searchByCookBookID) END_POINT_URL_COOKBOOKID else END_POINT_URL
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // toMutableList returns a new list, so the additions below do not change what
        // commonHeaders returned.
        val headerList = commonHeaders().toMutableList()
        headerList.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headerList.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        // The subscription key comes from the same mealsRecipeEnv as the URL, so both always match
        // the selected server environment.
        headerList.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().mealsRecipeEnv.subscriptionKey))
        // With no session token the request goes out without an auth header rather than failing
        // here.
        UserSession.token?.apply {
            headerList.add(Pair(this.headerName, this.headerValue))
        }
        return headerList
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queries = ArrayList<Pair<String, String>>()
        // storeId is read from stored preferences on every call and is always the first parameter.
        val storeId = UserPreferences(Settings.GetSingltone().getAppContext())
        queries.add(Pair(STORE_ID, storeId.storeId))
        // Cookbook mode ignores query and from, and search mode ignores cookBookID. For example,
        // query="soup", size=10, from=20 yields storeId, q=soup, size=10, from=20.
        if (searchByCookBookID) {
            cookBookID?.let { queries.add(Pair(ID, it)) }
            size?.let { queries.add(Pair(SIZE, it.toString())) }
        } else {
            query?.let { queries.add(Pair(Q, it)) }
            size?.let { queries.add(Pair(SIZE, it.toString())) }
            from?.let { queries.add(Pair(FROM, it.toString())) }
        }
        return queries
    }

    /**
     * Uses the raw error string as the code, or an empty string when no error object is given.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * A result with no parsed content becomes an error with code 1002 instead of a success with
     * null.
     */
    override fun returnResult(res: BaseNetworkResult<RecipeSearchResponse?>) {
        res.outputContent?.let { delegate.onSuccess(it) }
            ?: delegate.onError(NetworkError("parsingError", "", 1002, handlerErrorLabelName))
    }

    override fun returnError(error: BaseNetworkError) {
        val networkError = NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
        // Both a 204 status and the EMPTY_RESPONSE marker count as "no recipes", so callers see an
        // empty result instead of an error.
        if (error.httpStatus == 204 || error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            delegate.onSuccess(RecipeSearchResponse()) // Handle 204 No Content case here
        } else {
            delegate.onError(networkError)
        }
    }

    /**
     * Reads the "message" field of a JSON error body, falling back to the HTTP status as text. A
     * null error or error string gives the service-problem message. A body that is not JSON throws
     * inside the try and returns the JSON-parse error code.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.errorString?.let {
                val errorJson = JSONObject(it)
                if (errorJson.has(MESSAGE)) {
                    errorJson.getString(MESSAGE)
                } else {
                    error.httpStatus.toString()
                }
            } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * Cookbook lookups are tracked with "SILENT" and an empty message. Free-text search is tracked
     * with "ALERT" and the service-problem message.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        if (searchByCookBookID) {
            return AdobeGlobalErrorTracking(
                "search-results",
                "search-recipesTab",
                "recipe-discovery/by-cookbook",
                "SILENT",
                null,
                false,
                "",
                null
            )
        }
        return AdobeGlobalErrorTracking(
            "search-results",
            "search-recipesTab",
            "recipe-discovery/search",
            "ALERT",
            null,
            false,
            NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
            null)
    }

    /**
     * Names the class the response body is mapped to, matching the delegate's type.
     */
    override fun getResponseType(): Class<RecipeSearchResponse> {
        return RecipeSearchResponse::class.java
    }

    companion object {
        /**
         * TAG doubles as the error label returned by getErrorLabelName.
         */
        private val TAG: String = HandleRecipeSearch::class.java.simpleName
        private const val END_POINT_URL_COOKBOOKID = "/v2/recipe-discovery/by-cookbook"
        private const val END_POINT_URL = "/v2/recipe-discovery/search"
        private const val Q = "q"
        private const val SIZE = "size"
        private const val FROM = "from"
        private const val STORE_ID = "storeId"
        private const val ID = "id"
        private const val MESSAGE = "message"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "Accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
    }
}
