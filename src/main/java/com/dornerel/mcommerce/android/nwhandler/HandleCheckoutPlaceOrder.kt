/*
 * Builds the place-order network call for a cart by filling in the hooks of the generic handler
 * base. It supplies a POST to the place-order endpoint, a JSON body assembled from the constructor
 * values, extra headers and an optional zip-code query parameter. The body, headers and version
 * are produced on demand from the stored properties. The driver-tip and V2 feature checks are read
 * each time their hook runs. A response counts as valid only when it carries an order id. Failures
 * are parsed into a NetworkError, handed to the delegate and then logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.Utils
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.ButtonMerchantRequest
import com.dornerel.mcommerce.android.model.order.DeliveryInfo
import com.dornerel.mcommerce.android.model.order.PlaceOrderErrorObject
import com.dornerel.mcommerce.android.model.order.PlaceOrderRequest
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.SlotInfo
import com.dornerel.mcommerce.android.model.order.TargetPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull

/**
 * Holds every request input as constructor state. deliveryZipcode, profilingSessionId,
 * isTokenChanged and orderCutOffTime may be null, and a null isMarketplaceOrder is handled the
 * same as false when the body is built.
 */
class HandleCheckoutPlaceOrder(delegate: Delegate<PlaceOrderResponse>? = null,
                               private val cartId: String,
                               private val slotId: String,
                               private val buttonReference: String,
                               private val adId: String,
                               private val profilingSessionId: String? = null,
                               private var deliveryZipcode: String? = null,
                               private val isSCPEnabled: Boolean = false,
                               private val isTokenChanged: Boolean? = null,
                               private val orderCutOffTime: String? = null,
                               private val isMarketplaceOrder: Boolean?,
                               private val isDeliOrder: Boolean = false) : ErumsHandlerBase<PlaceOrderResponse>(delegate) {
    companion object {
        private val TAG = HandleCheckoutPlaceOrder::class.java.simpleName
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String? {
        val gson = Gson()
        // Only an explicit true selects the marketplace shape, which passes just the cut-off time
        // to DeliveryInfo; false or null wraps the slot id in a SlotInfo instead.
        val deliveryInfo = if (isMarketplaceOrder == true) {
            DeliveryInfo(orderCutOffTime = orderCutOffTime)
        } else {
            DeliveryInfo(slotInfo = SlotInfo(slotId = slotId))
        }

        // A blank reference (empty or whitespace only) leaves the merchant block null. Otherwise
        // the reference is paired with the advertising id as device id under a fixed merchant
        // name.
        val buttonMerchantRequest: ButtonMerchantRequest? = if (buttonReference.isBlank()) null else ButtonMerchantRequest(deviceId = adId, name = "IBOTTA", referenceNumber = buttonReference)
        val targetPreferences = TargetPreferences(isSCPEnabled)

        val placeOrderRequest = PlaceOrderRequest(deliveryInfo, buttonMerchantRequest, cartId, null, targetPreferences = targetPreferences, isTokenChanged = isTokenChanged)
        return gson.toJson(placeOrderRequest)
    }

    override fun isValidResponse(response: PlaceOrderResponse?): Boolean {
        return (response?.order?.orderId != null)
    }

    override fun getResponseType(): Class<PlaceOrderResponse> {
        return PlaceOrderResponse::class.java
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val baseHeaders = super.getHeaders().toMutableList()
        baseHeaders.add(Pair("x-swy-client-id", "mobile-android-portal"))
        baseHeaders.add(Pair("clientId", "CC"))
        // The x-fds-id header is added only when a non-null, non-empty session id was passed in;
        // the base headers are copied first, so these entries are appended after them.
        if (!profilingSessionId.isNullOrEmpty())
            baseHeaders.add(Pair("x-fds-id", profilingSessionId))
        if (Utils.isDriverTipEnabled())
            baseHeaders.add(Pair<String, String>("driver-tip-enabled", "true"))

        return baseHeaders
    }

    override fun getService(): Int {
        return 2
    }

    override fun getEndPoint(): String {
        return "/orders/placeOrder"
    }

    override fun getVersion(): Version {
        // V2 is chosen for every non-deli order, and for deli orders when the flag is on. Only a
        // deli order with the flag off, for example isDeliOrder=true and enableV2ForMTO()=false,
        // falls back to V1.
        return if(!isDeliOrder || UtilFeatureFlagRetriever.enableV2ForMTO()){
            Version.V2
        }else{
            Version.V1
        }
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        if (!deliveryZipcode.isNullOrBlank()) {
            // The elvis operator is needed because deliveryZipcode is a var property, so Kotlin
            // cannot smart-cast it to non-null after the blank check.
            queryParams.add("deliveryZipCode" to (deliveryZipcode ?: ""))
        }
        return queryParams
    }

    override fun returnError(error: BaseNetworkError) {
        val responseError = try {
            // Parses the raw error body with a Gson that reads only @Expose-annotated fields of
            // PlaceOrderErrorObject. A missing errorCode falls back to the SERVICE_ERROR code,
            // while the raw string and HTTP status are kept as received.
            val erumsError = Gson().newBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
                error.errorString,
                PlaceOrderErrorObject::class.java,
            )
            NetworkError(errorCode = erumsError.errorCode
                ?: NetworkErrorMessages.SERVICE_ERROR.errorCode,
                errorString = error.errorString,
                httpStatusCode = error.httpStatus,
                errorSource = handlerErrorLabelName,
                errorObject = erumsError
            )
        } catch (e: Exception) {
            // Any exception while parsing or reading the parsed object lands here, producing a
            // NetworkError with the generic service code and no errorObject.
            LogAdapter.error(TAG, "Unable to parse place order error response: ${e.message}")
            NetworkError(errorCode = NetworkErrorMessages.SERVICE_ERROR.errorCode, errorString = error.errorString, httpStatusCode = error.httpStatus, errorSource = handlerErrorLabelName)
        }
        // The delegate is told first and logging follows. The log adds the first sub-error message
        // only when a parsed error object exists, using an empty string if that object has no
        // sub-errors.
        delegate?.onError(responseError)
        if (!responseError.errorObject.isNull()) {
            LogAdapter.error(TAG, "Error Code: ${getAPIErrorCode(error)}, Error Message: ${getAPIErrorMessage(error)}, SubError: ${responseError.errorObject?.subError?.firstOrNull()?.message ?: ""}, Handler: $TAG", true)
        } else {
            LogAdapter.error(TAG, "Error Code: ${getAPIErrorCode(error)}, Error Message: ${getAPIErrorMessage(error)}, Handler: $TAG", true)
        }
    }

    override fun isPIRequestData(): Boolean {
        return true
    }
}
