/*
 * Asks the list OCR service, with a GET request, for the status of one job, and hands the parsed
 * MyListOCRGetStatusResponse to the delegate. The job is named by the statusId passed to the
 * constructor. Each override supplies one piece of the request to NWHandlerBaseNetworkModule. The
 * URL and subscription key come from the current server environment's listOCREnv, and the headers
 * also carry JSON accept and content-type values. When a session token exists, an Authorization
 * header is added. The id travels as a query parameter.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

class HandleMyListOCRGetStatus(
    private val statusId: String,
    private val delegate: Delegate<MyListOCRGetStatusResponse>
) : NWHandlerBaseNetworkModule<MyListOCRGetStatusResponse>(delegate) {
    companion object {
        private const val TAG = "HandleMyListOCRGetStatus"
        private const val END_POINT_URL = "/v1/mylist/status?"
        private const val STATUS_ID = "id"
        private const val AUTHORIZATION = "Authorization"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
    }

    /**
     * Read from Settings on every call, so a switch of server environment applies to the next
     * request; the path already ends with a question mark.
     */
    override fun getUrl(): String =
        Settings.getServerEnv().listOCREnv.baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = commonHeaders(false).toMutableList()
        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(
            Pair(
                OCP_APIM_SUBSCIPTION_KEY,
                Settings.getServerEnv().listOCREnv.subscriptionKey
            )
        )
        // With no token in UserSession the request is still built, just without an Authorization
        // header.
        UserSession.token?.let { token ->
            headers.add(Pair(AUTHORIZATION, token.headerValue))
        }
        return headers
    }

    override fun getResponseType(): Class<MyListOCRGetStatusResponse> =
        MyListOCRGetStatusResponse::class.java

    override fun getErrorLabelName(): String = TAG

    /**
     * No API error code is extracted; this always returns an empty string whatever the error
     * holds.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    /**
     * A null error or a null errorString both yield an empty string.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String =
        error?.errorString.orEmpty()

    /**
     * If the response parsed to null outputContent, this method makes no delegate call at all.
     */
    override fun returnResult(res: BaseNetworkResult<MyListOCRGetStatusResponse>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Keeps whatever parameters the base class supplies and appends id only when statusId has
     * visible text; for example "abc" adds id=abc, while "" or "   " sends no id.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        if (statusId.isNotBlank()) queryParams.add(Pair(STATUS_ID, statusId))
        return queryParams
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            getPageName(),
            "SILENT",
            "listScanOcrStatus",
            teamName = "List"
        )
    }

}
