/*
 * Confirms an edited order by sending a V2 PUT to the store-and-order path, with a JSON body that
 * carries only the SCP-enabled target preference. Headers are the base set plus an optional
 * session id and a driver-tip flag. A response is accepted only when both the order and its
 * WYSIWYG summary are present. On failure, the error body is parsed into a PlaceOrderErrorObject
 * and handed to the delegate; if parsing fails, a generic service error is sent instead. The error
 * is then logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.Utils
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.EditOrderRequest
import com.dornerel.mcommerce.android.model.order.PlaceOrderErrorObject
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.TargetPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * HandleConfirmEditOrderUpdates handler
 * V2 API
 */
class HandleConfirmEditOrderUpdates : ErumsHandlerBase<PlaceOrderResponse> {

    private val orderId: String
    private val storeId: String
    /**
     * Nullable; it becomes the x-fds-id header only when it is non-null and non-empty.
     */
    private val profilingSessionId: String?
    private val isSCPEnabled: Boolean

    /**
     * Only storeId and orderId are required; without the optional arguments there is no delegate,
     * no session header and SCP is off.
     */
    constructor(
        delegate: Delegate<PlaceOrderResponse>? = null,
        storeId: String,
        orderId: String,
        profilingSessionId: String? = null,
        isSCPEnabled: Boolean = false
    ) : super(delegate) {
        this.storeId = storeId
        this.orderId = orderId
        this.profilingSessionId = profilingSessionId
        this.isSCPEnabled = isSCPEnabled
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT

    override fun getEndPoint(): String = "/orders/$storeId/$orderId"

    override fun getVersion(): Version = Version.V2

    override fun getRequestData(): String {
        // The body holds only the SCP flag, so isSCPEnabled = false serializes the target
        // preferences with that flag false and nothing else.
        val request: EditOrderRequest = EditOrderRequest(TargetPreferences(isSCPEnabled))
        return Gson().toJson(request)
    }

    override fun isValidResponse(response: PlaceOrderResponse?): Boolean {
        // Both parts are required: a response with an order but no WYSIWYG summary is rejected.
        return !response?.order.isNull() && !response?.wysiwygOrderSummary.isNull()
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // toMutableList makes a new list, so adding headers here leaves the base list untouched.
        val header = super.getHeaders().toMutableList()
        profilingSessionId?.let { sessionId ->
            if (sessionId.isNotNullOrEmpty()) header.add("x-fds-id" to sessionId)
        }

        // The flag is read on every header build, so a change takes effect on the next request.
        if (Utils.isDriverTipEnabled()) {
            header.add("driver-tip-enabled" to "true")
        }

        return header
    }

    override fun returnError(error: BaseNetworkError) {
        var errorTo: NetworkError?
        try {
            // Only fields marked @Expose in PlaceOrderErrorObject are read from the error body.
            val placeOrderErrorObject: PlaceOrderErrorObject =
                Gson().newBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .fromJson(error.errorString, PlaceOrderErrorObject::class.java)
            // When the body parses but has no errorCode, the generic SERVICE_ERROR code is used,
            // and the parsed object is still attached.
            errorTo = NetworkError(
                placeOrderErrorObject.errorCode
                    ?: NetworkErrorMessages.SERVICE_ERROR.errorCode,
                error.errorString,
                error.httpStatus,
                getHandlerErrorLabelName(),
                placeOrderErrorObject
            )
        } catch (e: Exception) {
            // Any parse failure, such as a non-JSON body, ends here, and the error sent on carries
            // no parsed error object.
            LogAdapter.error(TAG, "Unable to parse place order error response: ${e.message}")
            errorTo =
                NetworkError(
                    NetworkErrorMessages.SERVICE_ERROR.errorCode,
                    error.errorString,
                    error.httpStatus,
                    getHandlerErrorLabelName()
                )
        }
        // The delegate is called before logging; with a null delegate, only the logging runs.
        delegate?.onError(errorTo)

        // An error that carries a sub-error object is logged with its sub-error; otherwise the
        // plain response error is logged.
        if(!error.errorObject.isNull()) {
            logResponseWithSubError(TAG, error)
        } else {
            logResponseError(TAG, error)
        }
    }

    override fun getResponseType(): Class<PlaceOrderResponse> {
        return PlaceOrderResponse::class.java
    }

    override fun getService(): Int {

        return 2
    }

    companion object{
        private val TAG = HandleConfirmEditOrderUpdates::class.java.simpleName
    }
}
