/*
 * Builds requests to the slot promise service and routes their results to callbacks. Subclasses
 * supply the path through getEndPoint and may override getVersion or getQueryParameters, and
 * getUrl joins these to the environment's base URL. getHeaders adds the base module's headers plus
 * the APIM trace and key headers and two client identifiers; the clientId value depends on whether
 * the handler was built for an order reschedule. Results go to the callback delegate through
 * returnResult, or to the coroutine delegate through returnSuspendedResult. Error bodies are read
 * as JSON for errorMessage and errorCode, with fixed fallback values.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import org.json.JSONObject

/**
 * Names for query parameters and headers; of these, only STORE_ID_QUERY_PARAM is used in this
 * file.
 */
const val LONG_QUERY_PARAM = "long"
const val LAT_QUERY_PARAM = "lat"
const val STORE_ID_QUERY_PARAM = "storeId"
const val ITEM_COUNT_QUERY_PARAM = "itemCount"
const val UNIQUE_ITEM_COUNT = "uniqueItemCount"
const val FULFILMENT_TYPE_QUERY_PARAM = "fulfillmentType"
const val PREP_TIME_QUERY_PARAM = "prepTime"
const val MTO_MAX_PREP_TIME_QUERY_PARAM = "mtoMaxPrepTime"
const val PREP_ITEM_QUERY_PARAM = "prepItem"
const val IS_MTO_ORDER_QUERY_PARAM = "isMTOOrder"
const val IS_REGULATED_ITEMS_ORDER = "isRegulatedItemsOrder"
const val SERVICE_LEVEL = "serviceLevel"
const val PREMIUM = "premium"
const val PAGE_SOURCE_HEADER = "pageSource"
const val DELIVERY_ZIP_CODE_QUERY_PARAM = "deliveryZipCode"
const val UNAVAILABLE_SLOTS = "unavailableSlots"
private const val MobileAndroidShop = "mobile-android-shop"

/**
 * delegate is handed to the base module and also kept here as a var; isFromOrderReschedule only
 * decides the clientId header value.
 */
abstract class PromiseHandlerBase<T>(var delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null, private val isFromOrderReschedule: Boolean = false): NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Set by the secondary constructor and read only by returnSuspendedResult.
     */
    var suspendedDelegate: SuspendedDelegate<T>? = null

    /**
     * Override the constructor when use Coroutine
     */
    constructor(suspendedDelegate: SuspendedDelegate<T>, delegate: Delegate<T>? = null) : this(delegate) {
        // Delegating to this(delegate) leaves isFromOrderReschedule false, so handlers built this
        // way always send clientId "CC".
        this.suspendedDelegate = suspendedDelegate
        this.nwDelegate = delegate
    }

    open fun getVersion(): Version {
        return Version.V1
    }

    override fun getUrl(): String {
        val urlOffersBase = Settings.getServerEnv().osdpEnv.url
        val version = getVersion()
        val endPoint = getEndPoint()
        // The endpoint is appended directly after "promise" with no separator, so getEndPoint must
        // supply its own leading slash.
        return "$urlOffersBase/slotpromiseservice/api/$version/promise$endPoint"
    }

    override fun getRequestData(): String? {
        // An empty string, not null, is sent as request data unless a subclass overrides this.
        return ""
    }

    //Override this only if any special query parameters. Check the override in implementing class.
    open override fun getQueryParameters(): List<Pair<String, String>> {
        val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
        val queryParameters = mutableListOf<Pair<String, String>>()
        // While an existing order is being modified, the store is the modify-order store;
        // otherwise it is the user's chosen store.
        queryParameters.add(Pair(STORE_ID_QUERY_PARAM, if (!orderPreferences.isInModifyOrderMode) UserPreferences(Settings.GetSingltone().appContext).storeId  else orderPreferences.modifyOrderStoreId))
        // The alcohol parameters are sent only when the flag is on, the cart has alcohol, and no
        // order is being modified; itemRetailSect is added only when it is not blank.
        if (UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled() && cartPreferences.hasAlcohol && !orderPreferences.isInModifyOrderMode) {
            queryParameters.add("hasAlcohol" to "true")
            if (cartPreferences.itemRetailSect.isNotBlank()) queryParameters.add("itemRetailSect" to cartPreferences.itemRetailSect)
        }
        return queryParameters
    }

    //Adding APIM headers for BFF calls.
    override fun getHeaders(): List<Pair<String, String>> {
        // The base headers are copied into a new list, so the four headers below are appended
        // after them.
        val mHeaders: MutableList<Pair<String, String>> = ArrayList(super.getHeaders())
        mHeaders.add(
            Pair(
                HDR.APIM_TRACE.toString(),
                "true"
            )
        )
        mHeaders.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().osdpEnv.subscriptionKey
            )
        )
        mHeaders.add(Pair(HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop)) // header for x-swy-client-id
        mHeaders.add(Pair("clientId", getClientId())) // header for clientId
        return mHeaders
    }

    /**
     * A success callback happens only when there is output content and a delegate. Otherwise
     * onError is called, which does nothing when the delegate is null.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let {
            if (delegate != null) {
                delegate?.onSuccess(it)
                return
            }
        }
        // The error code is the HTTP status unless it is 200. For example, a 500 response gives
        // "500", while a 200 response with no content gives the service-problem code.
        delegate?.onError(NetworkError(
            if(res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
            NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
            res.httpStatusCode,
            handlerErrorLabelName))
    }

    /**
     * Override the function to parse the Suspend result response
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // Applies the same rules as returnResult, but reports to suspendedDelegate through
        // onFailure.
        res.outputContent?.let {
            if (suspendedDelegate != null) {
                suspendedDelegate?.onSuccess(it)
                return
            }
        }
        suspendedDelegate?.onFailure(
            NetworkError(
                if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
        )
    }

    //Reads the error message from the BFF error body as a plain String.
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            // A null error or null errorString gives the JSON-parse message, and a body without
            // errorMessage gives the service-problem message. A body that is not valid JSON is
            // reported and also gives the JSON-parse message.
            error?.errorString?.let {
                val responseJsonObject = JSONObject(it)
                if (responseJsonObject.has("errorMessage")) {
                    return responseJsonObject.getString("errorMessage")
                }
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage;

        } catch (ex: java.lang.Exception) {
            reportError(ex)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    //Reads the error code from the BFF error body as a plain String.
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            error?.errorString?.let {
                val responseJsonObject = JSONObject(it)
                if (responseJsonObject.has("errorCode")) {
                    return responseJsonObject.getString("errorCode")
                }
                // A body without errorCode falls back to the HTTP status. For example, {"foo":1}
                // with status 404 gives "404".
                return error.httpStatus.toString()
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode;

        } catch (ex: java.lang.Exception) {
            reportError(ex)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * This value is sent as the clientId header by getHeaders.
     */
    private fun getClientId(): String =
        if (isFromOrderReschedule) "OMS-RESCHEDULED"  else "CC"

    abstract fun getEndPoint(): String

}
