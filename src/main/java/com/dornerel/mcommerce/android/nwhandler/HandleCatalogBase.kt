/*
 * Builds catalog and product requests for subclasses that supply a service id through getService
 * and a path through getEndPoint. getUrl joins the base URL picked for that service with the path,
 * and getHeaders adds a subscription key and a content type that also depend on the service.
 * Results go either to a callback delegate or, through the second constructor, to a suspending
 * delegate, and parsed output is passed on or turned into a parse error. Error code and message
 * come from a JSON error body, then the HTTP status, then parse-error defaults. The channel value
 * is read from the saved delivery preference.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.Locale

import org.json.JSONObject

abstract class HandleCatalogBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) : NWHandlerBaseNetworkModule<T>(delegate) {

    companion object {
        /**
         * Service ids returned by getService; getUrl, getHeaders and channel each branch on them.
         */
        const val CATALOG_SERVICES = 1
        const val PRODUCT_SERVICES = 2
        const val PRODUCT_DETAILS_SERVICES = 3
        const val CATALOG_DEALS = 4
        const val PRODUCT_DETAILS_SERVICE_NEW_ENDPOINT = 5
        const val NEW_CATALOG_SERVICES = 6
        const val PRODUCT_DETAILS_V2_NEW_ENDPOINT = 7
        private const val TAG = "HandleCatalogBase"
        private const val CONTENT_TYPE = "Content-Type"
        private const val CONTENT_TYPE_V1_VALUE = "application/vnd.safeway.catalog.v1+json"
        private const val CONTENT_TYPE_V2_VALUE = "application/vnd.safeway.product.xapi.v2+json"
        private const val PICKUP = "PUP"
        private const val DELIVERY = "DLY"
        private const val IN_STORE = "INSTORE"
        private const val PICKUP_FULL_NAME = "PICKUP"
        private const val DELIVERY_FULL_NAME = "DELIVERY"
    }
    abstract fun getService(): Int
    abstract fun getEndPoint(): String
    /**
     * Set only by the coroutine constructor; such instances have a null callback delegate, so
     * returnResult does nothing and results flow through returnSuspendedResult.
     */
    protected var suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null

    // Keyed by the selected delivery preference type
    protected var fulfillment = mapOf(
        3 to IN_STORE,
        6 to PICKUP,
        2 to DELIVERY
    )

    /**
     * Same keys as fulfillment but with lowercased long names, e.g. key 6 gives "pickup" instead
     * of "PUP"; only NEW_CATALOG_SERVICES reads this table.
     */
    protected var fulfillmentForXapi = mapOf(
        3 to IN_STORE.lowercase(Locale.ROOT),
        6 to PICKUP_FULL_NAME.lowercase(Locale.ROOT),
        2 to DELIVERY_FULL_NAME.lowercase(Locale.ROOT)
    )


    /** Constructor for Kotlin Coroutines */
    constructor(
        suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>
    ) : this(delegate = null) {
        // The primary constructor has already run with a null callback delegate, so this instance
        // reports only through the suspended delegate.
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * An unknown service id logs an error and yields an empty base, so the result is only the
     * endpoint path, e.g. "/channel-based-availability".
     */
    override fun getUrl(): String {
        val url: String = when (getService()) {
            CATALOG_SERVICES -> Settings.getServerEnv().getCatalogEnv().getCatalogUrl()
            PRODUCT_SERVICES -> Settings.getServerEnv().getCatalogEnv().getProductUrl()
            PRODUCT_DETAILS_SERVICES -> Settings.getServerEnv().getCatalogEnv()
                .getProductDetailsUrl()
            CATALOG_DEALS -> Settings.getServerEnv().getCatalogEnv().getCatalogDealsUrl()
            PRODUCT_DETAILS_SERVICE_NEW_ENDPOINT -> Settings.getServerEnv().getCatalogEnv()
                .getProductDetailsUrlNewEndPoint()
            NEW_CATALOG_SERVICES -> Settings.getServerEnv().getCatalogEnv().getNewCatalogUrl()
            PRODUCT_DETAILS_V2_NEW_ENDPOINT -> Settings.getServerEnv().getCatalogEnv()
                .getProductDetailsUrlV2NewEndPoint()
            else -> {
                LogAdapter.error(
                    this.javaClass.simpleName,
                    "the service should be either CATALOG_SERVICES or PRODUCT_SERVICES or CATALOG_DEALS"
                )
                ""
            }
        }
        return url + getEndPoint()
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        val outputContent = res.getOutputContent()
        if (outputContent != null) {
            // Copied to a local so the null check and the call see the same value of this mutable
            // property.
            val currentDelegate = suspendedDelegate
            if (currentDelegate != null) {
                currentDelegate.onSuccess(outputContent)
                return
            }
        }
        // Reached when output is null or no suspended delegate is set; in the second case nothing
        // is reported at all.
        if (suspendedDelegate != null) {
            val err = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                res.getHttpStatusCode(),
                getHandlerErrorLabelName()
            )
            LogAdapter.error(TAG, err.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            suspendedDelegate?.onError(err)
        }
    }

    /**
     * Request failures go to onFailure, kept apart from the onError call used for missing output.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    /** returnResult: Passes the parsed content to the delegate, or reports a parse error when there is none */
    override fun returnResult(res: BaseNetworkResult<T>) {
        val outputContent = res.getOutputContent()
        if (outputContent != null) {
            // delegate is a constructor val, so this check lets the calls below use it as
            // non-null.
            if (delegate != null) {
                delegate.onSuccess(outputContent)
                return
            }
        }
        // The parse error carries the response's HTTP status; with no delegate the result is
        // dropped.
        if (delegate != null) {
            val err = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                res.getHttpStatusCode(),
                getHandlerErrorLabelName()
            )
            LogAdapter.error(TAG, err.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate.onError(err)
        }
    }

    /**
     * Fallback order: the body's errorMessage field, then the HTTP status as text, then the
     * parse-error message when the body is null or not valid JSON; e.g. body {"errorCode":"E1"}
     * with status 500 yields "500".
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            if (error != null && error.getErrorString() != null) {
                val jsonObject = JSONObject(error.getErrorString()!!)
                if (jsonObject.has("errorMessage")) {
                    jsonObject.getString("errorMessage")
                } else {
                    error.getHttpStatus().toString()
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        }
    }

    /**
     * Same fallback order as getAPIErrorMessage, but reads errorCode and falls back to the
     * parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            if (error != null && error.getErrorString() != null) {
                val jsonObject = JSONObject(error.getErrorString()!!)
                if (jsonObject.has("errorCode")) {
                    jsonObject.getString("errorCode")
                } else {
                    error.getHttpStatus().toString()
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> =
            ArrayList(NWHandlerBaseNetworkModule.commonHeaders())
        val value: String
        // Deals and new-catalog calls use the deals key; PRODUCT_DETAILS_SERVICE_NEW_ENDPOINT uses
        // the product-detail key; every other service uses the general key.
        if (getService() == CATALOG_DEALS || getService() == NEW_CATALOG_SERVICES) {
            list.add(
                Pair(
                    NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(),
                    Settings.getServerEnv().getCatalogEnv().getDealsSubscriptionKey()
                )
            )
        } else {
            if (getService() == PRODUCT_DETAILS_SERVICE_NEW_ENDPOINT) {
                value = Settings.getServerEnv().getCatalogEnv().getProductDetailSubscriptionKey()
            } else {
                value = Settings.getServerEnv().getCatalogEnv().getSubscriptionKey()
            }
            list.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), value))
        }
        // Only PRODUCT_DETAILS_SERVICE_NEW_ENDPOINT gets the v2 content type; all other services,
        // PRODUCT_DETAILS_V2_NEW_ENDPOINT included, get v1.
        if (getService() == PRODUCT_DETAILS_SERVICE_NEW_ENDPOINT) {
            list.add(Pair(CONTENT_TYPE, CONTENT_TYPE_V2_VALUE))
        } else {
            list.add(Pair(CONTENT_TYPE, CONTENT_TYPE_V1_VALUE))
        }
        return list
    }

    protected fun getChannel(): Pair<String, String>? = channel

    /**
     * Renaming the getter keeps the property's JVM getter from sharing the name getChannel with
     * the function above.
     */
    @get:JvmName("channelValue")
    protected val channel: Pair<String, String>?
        get() {
            // Preferences are read on every access, so a changed delivery type applies to the next
            // request.
            val deliveryTypePreferences =
                DeliveryTypePreferences(Settings.GetSingltone().getAppContext())

            val channelValue = if (getService() == NEW_CATALOG_SERVICES) {
                fulfillmentForXapi[deliveryTypePreferences.getSelectedDeliveryPreferenceType()]
            } else {
                fulfillment[deliveryTypePreferences.getSelectedDeliveryPreferenceType()]
            }
            // A preference type other than 2, 3 or 6 finds no entry, so no channel pair is
            // returned.
            return channelValue?.let { Pair("channel", it) }
        }
}
