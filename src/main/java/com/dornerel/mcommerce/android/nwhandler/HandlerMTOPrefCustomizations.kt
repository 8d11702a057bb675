/*
 * Fetches preferred customizations for one bpn at one store with a GET to the AEM environment's
 * x-API base URL plus a fixed path, sending bpn and storeId as query parameters. The base network
 * module calls these overrides to build the request, then passes the outcome to returnResult,
 * which either hands the parsed body to the delegate or routes it through returnError. returnError
 * turns the empty-response marker into a success carrying a default response, and every other
 * failure into a NetworkError for onError. With a null delegate, results are dropped silently.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.mto.model.PreferedCustomizationsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class HandlerMTOPrefCustomizations(
    private val bpn: String,
    private val storeId: String,
    private val delegate: Delegate<PreferedCustomizationsResponse>?
) : NWHandlerBaseNetworkModule<PreferedCustomizationsResponse>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders())
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().AEMEnv.subscriptionKey))
        // The access token header is added only when the session holds a token; without one the
        // request still goes out with just the common and subscription-key headers.
        UserSession.token?.let {
            headers.add(Pair(X_ACCESS_TOKEN, "${it.rawValue}"))
        }
        return headers
    }

    public override fun getUrl(): String {
        return "${Settings.getServerEnv().AEMEnv.xAPIBaseUrl}$END_POINT"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Starts from the base class parameters, or a new mutable list when there are none, and
        // appends to that list, so bpn and storeId come after anything the base supplies.
        val queryParameters =
            super.getQueryParameters().ifEmpty { mutableListOf() } as MutableList<Pair<String, String>>
        queryParameters.add(Pair(BPN_ID, bpn))
        queryParameters.add(Pair(STORE_ID, storeId))
        return queryParameters
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.error(
            TAG,
            "MTOPrefCustomizationsResponse ${error.httpStatus} ${error.errorString} - returnSuspendedError",
            true
        )
        // The upstream error text fills the error-code slot of NetworkError, the message slot is
        // left empty, and the HTTP status is carried over.
        val err = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        // An empty response is delivered as a success with no customizations
        if (error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            delegate?.onSuccess(PreferedCustomizationsResponse())
        } else {
            delegate?.onError(err)
        }
    }

    override fun returnResult(res: BaseNetworkResult<PreferedCustomizationsResponse>) {
        res.outputContent?.run {
            // A parsed body is turned into an empty-response error whenever bpn is empty, and
            // returnError then delivers it to onSuccess as a default response; a null body passes
            // on the result's own error text and status.
            if (bpn.isEmpty()) returnError(
                BaseNetworkError(
                    BaseNetworkError.EMPTY_RESPONSE,
                    BaseNetworkError.EMPTY_RESPONSE_CODE
                )
            )
            else delegate?.onSuccess(this)
        }
            ?: returnError(BaseNetworkError(res.error.errorString, res.error.httpStatus))
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = this.pageName,
            medium = "APPD",
            apiName = "getPrefCustomizations",
            teamName = "Catalog",
        )
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<PreferedCustomizationsResponse> {
        return PreferedCustomizationsResponse::class.java
    }

}

private const val END_POINT = "/product/getPrefCustomizations"
private const val BPN_ID = "bpn"
private const val STORE_ID = "storeId"
private const val X_ACCESS_TOKEN = "x-access-token"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val TAG = "HandlerMTOPrefCustomizations"
