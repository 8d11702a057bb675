/*
 * Fetches help-card data with a GET request and hands the parsed HelpCardResponse or a
 * NetworkError to the delegate. HelpServiceEnv supplies the URL and headers. The HelpCardRequest's
 * store id and zip code become the query parameters. Successful responses arrive through
 * returnResult and failures through returnError, and each of these forwards to the delegate.
 */
package com.gg.uma.feature.dashboard.help.handler

import android.content.Context
import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.common.UMAHandlerBaseNetworkV2
import com.gg.uma.feature.dashboard.help.request.HelpCardRequest
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter

class HandlerHelpCards(
    context: Context,
    private val request: HelpCardRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<HelpCardResponse>
) : UMAHandlerBaseNetworkV2<HelpCardResponse>(true, delegate, context) {
    companion object {
        private const val TAG = "HandlerHelpCards"
        /**
         * The query parameter names sent with every request.
         */
        private const val QUERY_PARAM_STORE_ID = "storeId"
        private const val QUERY_PARAM_ZIP_CODE = "zipcode"
    }

    /**
     * Only logs before deferring to the base handler; the delegate is called from returnResult
     * instead.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<HelpCardResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:" + res)
        super.returnSuspendedResult(res)
    }

    /**
     * Only logs. Unlike returnError, this does not notify the delegate.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(errorLabelName, "returnSuspendedError:" + error?.errorString)
    }

    /**
     * These are BaseEnv's common headers plus the subscription-key header for the current build.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = HelpServiceEnv.getHeaders()
        LogAdapter.debug(TAG, "getHeaders:" + headers)
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // A new list is built on each call, with storeId first. For example, zipCode "94588" and
        // storeId "123" give [("storeId","123"), ("zipcode","94588")].
        return ArrayList<Pair<String, String>>().apply {
            add(Pair(QUERY_PARAM_STORE_ID, request.storeId))
            add(Pair(QUERY_PARAM_ZIP_CODE, request.zipCode))
            LogAdapter.debug(TAG, "getQueryParameters:" + this)
        }
    }

    override fun getUrl(): String {
        return HelpServiceEnv.getUrl()
    }

    override fun returnResult(res: BaseNetworkResult<HelpCardResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:" + res)
        super.returnResult(res)
        // A null body is reported as ERROR_JSON_PARSE, carrying the HTTP status and an empty
        // label. Any non-null body goes to onSuccess.
        res.outputContent?.let { delegate?.onSuccess(it) } ?: kotlin.run {
            delegate.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, ""
                )
            )
        }
    }

    override fun returnError(error: BaseNetworkError) {

        LogAdapter.debug(errorLabelName, "returnError:" + error)

        // The error string goes in the first position with an empty second field, followed by the
        // HTTP status and this handler's label.
        val errorObj: NetworkError = NetworkError(error.errorString, "", error.httpStatus, getHandlerErrorLabelName())
        delegate.onError(errorObj)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(errorLabelName, "getAPIErrorCode:" + error?.httpStatus.toString())
        // A null error gives the text "null", because toString is called on a null status.
        return error?.httpStatus.toString()

    }

    /**
     * A null error or error string yields an empty string. The message is logged at error level.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.error(errorLabelName, "APIErrorMessage:" + error?.errorString)
        return error?.errorString ?: ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * TAG doubles as the label passed into NetworkError and used for error logging.
     */
    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<HelpCardResponse> {
        return HelpCardResponse::class.java
    }
}
