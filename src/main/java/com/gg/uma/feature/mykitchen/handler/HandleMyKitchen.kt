/*
 * Fetches a store's planned meals with a GET request and passes the parsed response to the
 * caller's delegate. The base network module calls these overrides to build the request from the
 * URL, headers and query parameters, parse the body into the type from getResponseType, and hand
 * the outcome to returnResult or to the error accessors.
 */
package com.gg.uma.feature.mykitchen.handler

import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * The delegate must also implement ExternalNWDelegate, or the cast passed to the superclass throws
 * ClassCastException at construction.
 */
class HandleMyKitchen(private val storeId: String, private val delegate: NWHandlerBaseNetworkModule.Delegate<MyKitchenResponse>):
    NWHandlerBaseNetworkModule<MyKitchenResponse>(delegate as ExternalNWDelegate) {
    companion object {
        private const val EXPIRY_DATE_QUERY = "notOlderThan"
        private const val EXPIRY_DAY = "30"
        private const val STORE_ID = "storeId"
        private const val END_POINT_URL = "/v1/planned-meals"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_ACCEPT_HEADER = "Accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val TAG = "HandleMyKitchen"
    }

    /**
     * The base URL comes from the current meals-recipe environment on each call, with
     * "/v1/planned-meals" appended.
     */
    override fun getUrl() = Settings.getServerEnv().getMealsRecipeEnv().url + END_POINT_URL
    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    /**
     * Common headers come first, then Accept, content type and the subscription key; the auth
     * header is added only when a session token exists.
     */
    override fun getHeaders() = mutableListOf<Pair<String, String>>().apply {
        addAll(commonHeaders())
        add(CONTENT_ACCEPT_HEADER to CONTENT_ACCEPT_HEADER_VALUE)
        add(CONTENT_TYPE_HEADER to CONTENT_TYPE_HEADER_VALUE)
        add(OCP_APIM_SUBSCIPTION_KEY to Settings.getServerEnv().getMealsRecipeEnv().subscriptionKey)
        UserSession.token?.let {
            add(it.headerName to it.headerValue)
        }
    }

    /**
     * A result with null output content produces no delegate callback here.
     */
    override fun returnResult(res: BaseNetworkResult<MyKitchenResponse>) {
        res.getOutputContent()?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * For store "123" this gives the pairs storeId=123 and notOlderThan=30.
     */
    override fun getQueryParameters() = listOf<Pair<String, String>>(
        STORE_ID to storeId,
        EXPIRY_DATE_QUERY to EXPIRY_DAY,
    )

    /**
     * A null error or null errorString becomes an empty message; the error code is always empty.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?) = error?.errorString ?: ""
    override fun getAPIErrorCode(error: BaseNetworkError?) = ""
    override fun getErrorLabelName() = TAG
    override fun getResponseType() = MyKitchenResponse::class.java
}
