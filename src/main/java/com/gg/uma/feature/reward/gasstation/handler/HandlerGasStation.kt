/*
 * Configures and handles a GET request for nearby gas stations on top of
 * NWHandlerBaseNetworkModule. The coordinates, page size and radius given at construction become
 * query parameters. The URL and base headers come from GasStationEnv, with two ADRUM headers
 * appended. A non-null response body goes to the delegate's onSuccess, while a missing body or a
 * network error reaches onError as a NetworkError.
 */
package com.gg.uma.feature.reward.gasstation.handler

import com.gg.uma.api.model.rewards.gasstation.GasStationResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class HandlerGasStation(
    private val longitude: String, private val latitude: String, private val pageSize: String,
    private val radius: String, val delegate: NWHandlerBaseNetworkModule.Delegate<GasStationResponse>
) : NWHandlerBaseNetworkModule<GasStationResponse>(delegate) {
    /**
     * A result that has no parsed body is treated as a parsing error. The whole result is
     * serialised to JSON and logged before the delegate is told.
     */
    override fun returnResult(res: BaseNetworkResult<GasStationResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
        val outputContent = res.outputContent
        if (outputContent != null) {
            delegate.onSuccess(outputContent)
        } else {
            // The wrapper with code 1002 only builds the log text, and the delegate receives the
            // separate NetworkError.
            val networkError = NetworkErrorWrapper("parsingError", "", 1002)
            val error = NetworkError("parsingError", "parsingError", "")
            LogAdapter.error(
                TAG,
                networkError.logErrorResponse(Utils.toJson(res), "returnResult"),
                true
            )
            delegate.onError(error)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        // The HTTP status is converted to text and passed along with the error string.
        val networkError =
            NetworkError("", error.errorString, error.httpStatus.toString())
        delegate.onError(networkError)
    }

    /**
     * Both the error code and the error message are taken from errorString, so they return the
     * same text. A null error gives an empty string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getUrl(): String = GasStationEnv.getUrl()

    override fun getResponseType(): Class<GasStationResponse> = GasStationResponse::class.java

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val mutableList = GasStationEnv.getHeaders()
        // The two ADRUM headers are added after the entries in the list that GasStationEnv
        // returns.
        mutableList.add(Pair(ADRUM, ADRUM_VALUE))
        mutableList.add(Pair(ADRUM_1, ADRUM_1_VALUE))
        LogAdapter.debug(TAG, "getHeaders:$mutableList")
        return mutableList
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val mutableList = mutableListOf<Pair<String, String>>()

        // Values are sent as given, in this order, and the page size goes out under the key
        // "size".
        mutableList.add(Pair(LONGITUDE, longitude))
        mutableList.add(Pair(LATITUDE, latitude))
        mutableList.add(Pair(PAGE_SIZE, pageSize))
        mutableList.add(Pair(RADIUS, radius))

        LogAdapter.debug(TAG, "getQueryParameters:$mutableList")
        return mutableList
    }

    companion object {
        private const val TAG = "HandlerGasStation"

        private const val BANNER_VALUE = "obdaria"

        private const val ADRUM = "ADRUM"
        private const val ADRUM_1 = "ADRUM_1"
        private const val ADRUM_VALUE = "isAjax:true"
        private const val ADRUM_1_VALUE = "isMobile:true"

        private const val RADIUS = "radius"
        private const val LONGITUDE = "longitude"
        private const val LATITUDE = "latitude"
        private const val PAGE_SIZE = "size"
    }
}
