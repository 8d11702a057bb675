/*
 * POSTs a JSON substitution request for a search term and forwards the outcome to the delegate.
 * getRequestData maps the numeric service type to a text mode and fills the request with store,
 * household, banner and site values. A parsed body goes to onSuccess. A null body is logged and
 * reported as a JSON-parse error. An EMPTY_RESPONSE error becomes a success with an empty
 * response. The suspend variants only defer to SubsHandlerBase.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.cartv2.handler.SubsHandlerBase
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

class HandleSearchSmartSubstitutionData(private val searchTerm:String, private val delegate: NWHandlerBaseNetworkModule.Delegate<ProductSmartSubstitutionResponse>,
                                        private val storeId:String, private val serviceType:Int, private val hhid:String?)
    : SubsHandlerBase<ProductSmartSubstitutionResponse>(delegate) {

    /**
     * These companion values are initialised once, on first use of the companion. A later change
     * of banner or environment in the same process is not picked up.
     */
    companion object {
        private val requestId = Settings.getServerEnv().bloomReachEnv.requestId
        private val bannerName = Settings.GetSingltone().appBanner.hostName.lowercase()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Builds the request body on demand from the constructor values. hhid may be null and is
     * passed through as is.
     */
    override fun getRequestData(): String {
        val storeId = storeId
        val userData = hhid
        // 3 is in-store, 6 is pickup, anything else is delivery
        val service = when(serviceType) {
            6 -> {
                "pickup"
            }
            3 -> {
                "instore"
            }
            else -> {
                "delivery"
            }
        }
        val netRequest = ProductSmartSubstitutionRequest(null, null, storeId, userData, service,
                PersonalizationPlacement.CART.value, bannerName, false, false, searchTerm,
                requestId, String.format(BANNER_WEB_SITE, bannerName),
                HTTPS + String.format(BANNER_WEB_SITE, bannerName))
        return Utils.toJson(netRequest)
    }

    /**
     * The base handler runs first, then the delegate is told separately. A null body is logged
     * with the serialized result and the real HTTP status before onError.
     */
    override fun returnResult(res: BaseNetworkResult<ProductSmartSubstitutionResponse>) {
        super.returnResult(res)
        res.outputContent?.apply {
            delegate.onSuccess(this)
        } ?: kotlin.run {
            val networkError = NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName)
            LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate.onError(networkError)
        }
    }

    /**
     * Unlike the recipe handlers, only the EMPTY_RESPONSE marker is treated as an empty success. A
     * 204 status with another error string still goes to onError.
     */
    override fun returnError(error: BaseNetworkError) {
        val networkError = NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
        if(error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            delegate.onSuccess(ProductSmartSubstitutionResponse())
        } else {
            delegate.onError(networkError)
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ProductSmartSubstitutionResponse>) {
        super.returnSuspendedResult(res)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
    }

    /**
     * Reads the "message" field of a JSON error body, falling back to the HTTP status. A null
     * error gives the service-problem message, and a non-JSON body returns the JSON-parse error
     * code.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.errorString?.let {
                val errorJson = JSONObject(it)
                if(errorJson.has("message")) {
                    errorJson.getString("message")
                } else {
                    error.httpStatus.toString()
                }
            } ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * TAG is the package-level value from HandleSearchSmartSubstitutionDataKt.
     */
    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Supplies only the path. No full URL is built in this class.
     */
    override fun getEndPoint(): String {
        return SMART_SEARCH_SUBSTITUTE_END_POINT
    }

    override fun getResponseType(): Class<ProductSmartSubstitutionResponse> {
        return ProductSmartSubstitutionResponse::class.java
    }
}
