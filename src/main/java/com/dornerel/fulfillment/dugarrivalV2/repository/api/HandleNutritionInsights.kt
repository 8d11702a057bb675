/*
 * Sets up an authenticated GET request to the insights summary endpoint for one order. The
 * constructor's order, store, banner and response-type strings become query parameters. The
 * network config and the optional delegates pass unchanged to FulfilmentHandlerBase. The overrides
 * only supply the endpoint, method, auth flag, parameters and response class.
 */
package com.dornerel.fulfillment.dugarrivalV2.repository.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.api.FulfilmentHandlerBase
import com.dornerel.fulfillment.dugarrivalV2.model.NutritionInsightsResponse

private const val END_POINT = "/getInsightsSummary"
private const val QRY_PARAM_ORDER_ID = "orderId"
private const val QRY_PARAM_BANNER = "banner"
private const val QRY_PARAM_STORE_ID = "storeId"
private const val QRY_PARAM_RESPONSE_TYPE = "returnType"

class HandleNutritionInsights(
    private val orderId : String,
    private val storeId : String,
    private val banner : String,
    private val responseType : String,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<NutritionInsightsResponse>? = null,
    delegate: BaseDelegate<NutritionInsightsResponse>? = null
) : FulfilmentHandlerBase<NutritionInsightsResponse>(
    delegate = delegate,
    suspendedDelegate = suspendedDelegate,
    networkConfig = networkConfig
) {

    override fun isAuthCall(): Boolean = true

    /**
     * The base handler is given this class as the type of the reply.
     */
    override fun getResponseType(): Class<NutritionInsightsResponse> = NutritionInsightsResponse::class.java

    override fun getEndPoint(): String = END_POINT

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Builds a new list on every call. Parameters are added in the order orderId, banner, storeId,
     * returnType, which differs from the constructor order. Values are added as given, with no
     * blank check.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
        add(Pair(QRY_PARAM_ORDER_ID, orderId))
        add(Pair(QRY_PARAM_BANNER, banner))
        add(Pair(QRY_PARAM_STORE_ID, storeId))
        add(Pair(QRY_PARAM_RESPONSE_TYPE, responseType))
    }
}
