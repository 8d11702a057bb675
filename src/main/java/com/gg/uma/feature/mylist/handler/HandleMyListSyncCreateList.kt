/*
 * Sends a POST to the list-sync service to create a list and hands the decoded response to the
 * caller's delegate. The base network module drives the request: it asks this handler for the URL,
 * method, headers, body and response class, then calls returnResult on success or the error hooks
 * on failure. getAPIErrorMessage stores the error in baseNetworkError, and getAddErrorMessage and
 * the analytics config read it from there, so the analytics message reflects an error only after
 * that hook has run.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import java.net.HttpURLConnection

/**
 * The delegate is cast to ExternalNWDelegate for the base class, so a delegate that does not also
 * implement that type throws ClassCastException when the handler is constructed.
 */
class HandleMyListSyncCreateList(
    private val requestData: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncCreateListResponse>
) : NWHandlerBaseNetworkModule<MyListSyncCreateListResponse>(delegate as ExternalNWDelegate) {
    /**
     * Holds the most recent error given to getAPIErrorMessage and stays null until an error hook
     * runs.
     */
    var baseNetworkError: BaseNetworkError? = null

    /**
     * The environment is read on every call, so a change of server environment affects later
     * requests.
     */
    override fun getUrl(): String = Settings.getServerEnv().getListSyncXapiEnv().baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val mHeaders = mutableListOf<Pair<String, String>>().apply {
            // Common headers come first, and the JSON and subscription-key headers are appended
            // after them.
            addAll(NWHandlerBaseNetworkModule.commonHeaders(false))
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().getListSyncXapiEnv().subscriptionKey))
            // The access-token header is added only when a session token exists, so a request
            // without a session goes out without it.
            val mToken = UserSession.token
            if (mToken != null) {
                add(Pair(X_ACCESS_TOKEN, mToken.rawValue.toString()))
            }
        }
        return mHeaders
    }

    override fun returnResult(res: BaseNetworkResult<MyListSyncCreateListResponse?>) {
        // If the body decoded to null, the delegate is never called, so the caller gets no success
        // callback for that case.
        res.outputContent.let {
            if (it != null) {
                delegate.onSuccess(it)
            }
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // This call also records the error for getAddErrorMessage and the analytics config.
        this.baseNetworkError = error
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getRequestData(): String {
        return requestData
    }

    override fun getResponseType(): Class<MyListSyncCreateListResponse> = MyListSyncCreateListResponse::class.java

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = "createListPage",
            medium = "SILENT",
            apiName = "createList",
            teamName = "List"
        )
    }

    /**
     * The error message is built from the stored error, so it reflects a failure only if
     * getAPIErrorMessage ran first.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = "createListPage",
            feature = "createList",
            apiName = "createList",
            medium = "SILENT",
            errorMessage = getAddErrorMessage(baseNetworkError)
        )
    }

    /**
     * Picks a banner string from the stored HTTP status. A 500, 400 or 404 gives the
     * create-failure text, and any other status or a null error gives the update-failure text; for
     * example, a 409 gives the update text. It stores the given error first, so passing
     * baseNetworkError leaves the field unchanged.
     */
    fun getAddErrorMessage(error: BaseNetworkError?): String {
        getAPIErrorMessage(error)
        val httpStatus = baseNetworkError?.httpStatus
        return if (httpStatus == HttpURLConnection.HTTP_INTERNAL_ERROR || httpStatus == HttpURLConnection.HTTP_BAD_REQUEST || httpStatus == HttpURLConnection.HTTP_NOT_FOUND) {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_create_msg)
        } else {
            BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }

    companion object {
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/dapi/occl/createList"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val TAG = "HandleMyListSyncCreateList"
    }
}
