/*
 * Fetches the shipping methods available for a zip code with a GET to the AEM environment's x-API
 * base URL plus a fixed path, always sending a fixed Los Angeles time zone alongside the zip code.
 * Headers are the common set plus the subscription key, with no session token. returnResult hands
 * a body with at least one shipping method to the delegate. An empty list or a missing body goes
 * through returnError, which logs and records the failure, then reports the empty-response marker
 * as a success with a default response and anything else as a NetworkError.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.util.EmbraceHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class HandlerSellerShippingMethod (
    private val zipcode: String,
    private val delegate: Delegate<ShipMethodsResponse>?
) : NWHandlerBaseNetworkModule<ShipMethodsResponse>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            addAll(commonHeaders())
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().AEMEnv.subscriptionKey))
        }
    }

    override fun getUrl(): String {
        return "${Settings.getServerEnv().AEMEnv.xAPIBaseUrl}$END_POINT"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters =
            super.getQueryParameters().ifEmpty { mutableListOf() } as MutableList<Pair<String, String>>
        // Appends in place to the base parameters, or to a new list when the base has none, so
        // zipcode and timeZone come last.
        queryParameters.apply {
            add(Pair(ZIP_CODE, zipcode))
            add(Pair(TIME_ZONE, DEFAULT_DELIVERY_TIMEZONE))
        }
        return queryParameters
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "ShipMethodsResponse ${error.httpStatus} ${error.errorString} - returnSuspendedError", true)
        // Besides the log line, each failure leaves an Embrace breadcrumb and a network-failure
        // record, even in the empty-response case that ends in onSuccess.
        EmbraceHelper.addBreadCrumb(TAG, "ShipMethodsResponse ${error.httpStatus} ${error.errorString} - returnSuspendedError")
        EmbraceHelper.logNetworkFailure(error.errorString, error.httpStatus, getErrorLabelName())
        val err = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        // An empty response is delivered as a success with no shipping methods
        if (error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            delegate?.onSuccess(ShipMethodsResponse())
        } else {
            delegate?.onError(err)
        }
    }

    override fun returnResult(res: BaseNetworkResult<ShipMethodsResponse>) {
        res.outputContent?.run {
            // Example: a body whose shipMethods list is empty becomes an EMPTY_RESPONSE error, so
            // the delegate receives a fresh ShipMethodsResponse through onSuccess after the
            // failure has been logged.
            if (shipMethods.isEmpty()) returnError(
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
            apiName = "sellerAndShippingMethods",
            teamName = "Catalog",
        )
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    /**
     * This label also tags the Embrace failure records made in returnError.
     */
    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<ShipMethodsResponse> {
        return ShipMethodsResponse::class.java
    }
}

private const val END_POINT = "/preload/webpreload/sellerAndShippingMethods"
private const val ZIP_CODE = "zipcode"
private const val TIME_ZONE = "timeZone"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val TAG = "HandleFetchSellerList"
private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
