/*
 * Builds and finishes requests for one family of backend services: it picks a base URL from the
 * current server environment by a numeric service code, adds a store-id query parameter and fixed
 * headers, and hands parsed results to a callback delegate or a suspending delegate. Subclasses
 * must supply getService and getEndPoint, and may override getVersion and getRequestData. A result
 * with content goes to onSuccess; otherwise a NetworkError is built, logged and passed to the
 * failure callback. The two error helpers read errorMessage and errorCode from a JSON error body,
 * falling back to the generic service-problem values.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ERumsEnv
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONException
import org.json.JSONObject

private const val MobileAndroidShop = "mobile-android-shop"
private const val True = "true"

abstract class ErumsHandlerBase<T>: NWHandlerBaseNetworkModule<T> {
    /**
     * Only returnSuspendedResult and showError read this delegate, so a handler built without it
     * never reports suspended results.
     */
    var suspendedDelegate: SuspendedDelegate<T>? = null
    /**
     * returnResult does nothing when this is null.
     */
    val delegate: Delegate<T>?

    /*
    **  Constructor
    */
    constructor(suspendedDelegate: SuspendedDelegate<T>?, delegate: Delegate<T>? = null): this(delegate) {
        // This is assigned after this(delegate) runs, because the chained constructor never sets
        // suspendedDelegate.
        this.suspendedDelegate = suspendedDelegate
    }

    constructor(delegate: Delegate<T>? = null) : super(delegate)
    {
        this.delegate = delegate
        // Every constructor ends up here, so expectingAck is false for every handler of this type.
        expectingAck = false
    }

    /**
     * The cast picks the Delegate overload; a bare null would match both this constructor and the
     * one above.
     */
    constructor(delegate: ExternalNWDelegate?) : this(null as Delegate<T>?) {
        nwDelegate = delegate
    }

    companion object {
        private val TAG = ErumsHandlerBase::class.java.simpleName

        /**
         * These codes are compared with getService() in getUrl and getHeaders, so a subclass must
         * return one of these values.
         */
        const val CHECKOUT_SERVICES = 1
        const val ORDER_SERVICES = 2

        const val SLOTS_SERVICES = 3
        const val STORE_SERVICES = 4
        const val GENERAL_SERVICES = 5
        const val PAYMENT_SERVICES = 6
        const val CART_SERVICES = 7
        const val SUBSCRIPTION_SERVICES = 8
        const val PREBOOK_SERVICES = 9

        /**
         * Of these names, only STORE_ID_QUERY_PARAM is used in this class.
         */
        const val CART_ID_QUERY_PARAM = "cartId"
        const val ORDER_ID_QUERY_PARAM = "orderId"
        const val STORE_ID_QUERY_PARAM = "storeId"
        const val SELLER_ID_QUERY_PARAM = "sellerId"
        const val FULFILLMENT_TYPE_QUERY_PARAM = "fulfillmentType"
    }

    /*
    **  It returns the  version of service as enum.
    */
    open fun getVersion(): Version
        = Version.V1

    /*
   **  It returns the end point of service as String.
   */
    abstract fun getEndPoint(): String

    /*
    **  Payload of service should be returned. Sub classes may override this method.
    */
    @Throws(JSONException::class)
    override fun getRequestData(): String?{
        // The default payload is an empty string, not null.
        return ""
    }

    /*
    **  It returns the service URL. Sub classes should return the service type
    **  through implementing getService method, the subclasses should also return
    **  the end point.
    */
    override fun getUrl():String? {
        val eServerEnv: ERumsEnv = Settings.getServerEnv().eRumsEnv
        val service = getService()
        // If the code is unknown, serviceUrl stays empty and the returned URL is the endpoint
        // alone. For example, a service of 10 logs an error and returns just getEndPoint().
        var serviceUrl = ""
        if (service == CHECKOUT_SERVICES) {
            serviceUrl = eServerEnv.getCheckoutUrl()
        } else if (service == ORDER_SERVICES) {
            // Only the order and cart URLs append the version, so overriding getVersion changes these
            // two services alone.
            serviceUrl = eServerEnv.getOrderUrl() + getVersion()
        } else if (service == SLOTS_SERVICES) {
            serviceUrl = eServerEnv.getSlotsUrl()
        } else if (service == STORE_SERVICES) {
            serviceUrl = eServerEnv.getStoreUrl()
        } else if (service == GENERAL_SERVICES) {
            serviceUrl = eServerEnv.getGeneralUrl()
        } else if (service == PAYMENT_SERVICES) {
            serviceUrl = eServerEnv.getPaymentV2Url()
        } else if (service == CART_SERVICES) {
            serviceUrl = eServerEnv.getCartUrl() + getVersion()
        } else if (service == SUBSCRIPTION_SERVICES) {
            serviceUrl = eServerEnv.getSubscriptionUrl()
        } else if (service == PREBOOK_SERVICES){
            serviceUrl = eServerEnv.getPrebookUrl()
        }else {
            LogAdapter.error(eServerEnv.javaClass.simpleName, "The service should be either CHECKOUT_SERVICES, ORDER_SERVICES, SLOT_SERVICES, or STORE_SERVICES")
        }
        return serviceUrl + getEndPoint()
    }

    /*
    **  Query parameter of service should be returned. Sub classes should override this method
    **  to return the desired parameters or null if no query parameter is needed.
    */
    override fun getQueryParameters(): List<HDRS> {
        // While an order is being modified, its store id is sent; otherwise the user's saved store
        // id is sent. The list always holds exactly this one pair.
        val orderPreferences = OrderPreferences(Settings.GetSingltone().getAppContext())
        val queryParameters = mutableListOf<HDRS>()
        var storeID = ""
        if (!orderPreferences.isInModifyOrderMode) {
            storeID = UserPreferences(Settings.GetSingltone().getAppContext()).storeId
        } else {
            storeID = orderPreferences.modifyOrderStoreId
        }

        queryParameters.add(Pair(STORE_ID_QUERY_PARAM, storeID))
        return queryParameters
    }

    /*
    **  Headers of ERUMS services should be returned. Sub classes should return list of HDRS object.
    */
    override fun getHeaders(): List<HDRS> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_TRACE.toString(), True))
        // Prebook services take priority for the key; only other services check isXApi to choose
        // between the two ERUMS keys.
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(),
            if(getService() == PREBOOK_SERVICES){
                Settings.getPrebookSubKey()
            }
            else if (isXApi()) Settings.getErumXApiSubKey() else Settings.getErumSubKey()))
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop))
        return headers
    }

    /*
    **  Subclasses should implement this method and return the service type as integer.
    */
    abstract fun getService(): Int

    /*
    **  It is the terminal method of the onRetrieve method.
    */
    override fun returnResult(res: BaseNetworkResult<T>) {
        // Success needs non-null outputContent; it is cast to T unchecked.
        if (res.outputContent != null && delegate != null) {
            delegate?.onSuccess(res.outputContent as T)
        } else if (delegate != null) {
            // A 200 with no content gets the generic service-problem code, since 200 would read as
            // success. Any other status becomes the code as text, for example 404 becomes "404".
            val error = NetworkError(
                if (res.httpStatusCode == 200) NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode else res.httpStatusCode.toString(),
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
            LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate?.onError(error)
        }
    }

    /*
    **  It is terminal method of the onRetrieve method to return the results as a suspend function.
    */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // This mirrors returnResult for suspended callers; with no suspended delegate, the result
        // is dropped.
        if (res.outputContent != null && suspendedDelegate != null) {
            suspendedDelegate?.onSuccess(res.outputContent as T)
        } else if (suspendedDelegate != null) {
            val error = NetworkError(
                if (res.httpStatusCode == 200) NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode else res.httpStatusCode.toString(),
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
            LogAdapter.error(TAG, "$error - returnSuspendedResult, Response: ${Utils.toJson(res)}", true)
            suspendedDelegate?.onFailure(error)
        }
    }

    /**
     * Only the suspended delegate is told about the error; the plain delegate gets no call here.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)

    }

    /**
     * A body of {"errorMessage":"Slot full"} yields "Slot full". A null error, a null body or a
     * missing key yields the generic message. A body that is not valid JSON is reported and also
     * yields the generic message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        var errorMessage: String = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        try {
            error?.errorString?.let {
                val jsonObj = JSONObject(it)
                errorMessage = if (jsonObj.has("errorMessage")){
                    jsonObj.getString("errorMessage")
                }else{
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } ?: run {
                errorMessage = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (ex: Exception) {
            errorMessage = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            reportError(ex)
        }
        return errorMessage
    }

    /**
     * The code comes from the body's errorCode; if the body lacks that key, the HTTP status is
     * used, for example "500". With no body, the status is used, or the generic code when error is
     * null. A parse failure is reported and gives the generic code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        var errorCode: String = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
        try {
            error?.errorString?.let {
                val jsonObj = JSONObject(it)
                errorCode = if (jsonObj.has("errorCode")){
                    jsonObj.getString("errorCode")
                }else{
                    error.httpStatus.toString()
                }
            } ?: run {
                errorCode = error?.httpStatus?.toString() ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
            }
        } catch (ex: Exception) {
            errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
            reportError(ex)
        }
        return errorCode
    }
}
