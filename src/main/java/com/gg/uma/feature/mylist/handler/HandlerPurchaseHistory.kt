/*
 * Builds a GET request for the purchase-history counts of one store and hands the parsed reply to
 * the delegate. The shared network module asks this class for the URL, method, headers, query
 * parameters and response class. Headers are the base headers plus a cookie carrying the session
 * token when one exists, and the query is the store id plus a fixed sort by category. A result
 * with parsed content goes to the delegate's onSuccess, while a result with no content becomes a
 * parsing NetworkError with status 1002. Failures from returnError also reach the delegate's
 * onError, and the suspended callbacks only log.
 */
package com.gg.uma.feature.mylist.handler

import android.content.Context
import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.mylist.model.PurchaseHistoryCountResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import kotlin.Pair

class HandlerPurchaseHistory(
    private val storeId: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryCountResponse>,
    context: Context,
) : NWHandlerBaseNetworkModule<PurchaseHistoryCountResponse>(delegate) {

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = arrayListOf<Pair<String, String>>().apply {
            addAll(super.getHeaders())
            // The token is read on each call, so the header follows the current session; with no
            // token the cookie header is left out and only the base headers are sent.
            val token: String? = UserSession.token?.rawValue
            if (token != null) {
                // The cookie value is the fixed prefix followed by the raw token, for example
                // prefix + "abc" for token "abc".
                add(Pair(COOKIE_TOKEN_KEY, COOKIE_TOKEN_VALUE_PREFIX + token))
            }
        }
        // Only header names are logged so the session token stays out of the log
        LogAdapter.debug(TAG, "getHeaders:${headers.map { it.first }}")
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {

        val queryParams: MutableList<Pair<String, String>> = arrayListOf<Pair<String, String>>().apply {
            // The store id is added exactly as passed into the constructor, with no blank check.
            add(Pair(QUERY_PARAM_STORE_ID, storeId))
            add(Pair(QUERY_PARAM_SORT, QUERY_PARAM_SORT_VALUE))
        }
        LogAdapter.debug(TAG, "getQueryParameters:$queryParams")
        return queryParams
    }

    /**
     * Both suspended callbacks only log; the delegate is told about results and errors only
     * through returnResult and returnError.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PurchaseHistoryCountResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnSuspendedError:$error")
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        // The second NetworkError field is always empty, and the label comes from
        // getHandlerErrorLabelName rather than from getErrorLabelName below.
        delegate.onError(
            NetworkError(
                error.errorString, "",
                error.httpStatus, getHandlerErrorLabelName()
            )
        )
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        // The host part depends on the current build configuration, and the path is fixed.
        return NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD) + PURCHASE_HISTORY_URL
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // A null error gives an empty string, and both the code and the message are taken from the
        // same errorString.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    public override fun returnResult(res: BaseNetworkResult<PurchaseHistoryCountResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
        // The base handling runs first, before the delegate is notified either way.
        super.returnResult(res)
        val response = res.outputContent
        // A result without parsed content is treated as a parse failure instead of a success.
        if (response != null) {
            delegate.onSuccess(response)
        } else {
            // The fixed label "parsingError" and status 1002 tell this case apart from errors that
            // come through returnError.
            val errorMsg = NetworkError(
                "parsingError",
                "",
                1002,
                getHandlerErrorLabelName()
            )
            // The whole result is serialized to JSON for the log, so the raw reply can be seen
            // when parsing fails.
            LogAdapter.error(
                TAG,
                errorMsg.logErrorResponse(Utils.toJson(res), "returnResult"),
                true
            )
            delegate.onError(errorMsg)
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "purchaseHistory",
            teamName = "Home"
        )
    }

    override fun getResponseType(): Class<PurchaseHistoryCountResponse> {
        // The base module uses this class to parse the response body.
        return PurchaseHistoryCountResponse::class.java
    }

    companion object {
        private const val TAG = "HandlerPurchaseHistory"
        private const val COOKIE_TOKEN_KEY = "Cookie"
        private const val COOKIE_TOKEN_VALUE_PREFIX = "swyConsumerDirectoryPro="
        private const val PURCHASE_HISTORY_URL = "/emmd/service/gallery/offer/purchasehistory"
        private const val QUERY_PARAM_SORT = "sort"
        private const val QUERY_PARAM_SORT_VALUE = "category"
        private const val QUERY_PARAM_STORE_ID = "storeId"
    }
}
