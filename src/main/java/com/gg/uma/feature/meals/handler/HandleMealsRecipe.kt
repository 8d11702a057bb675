/*
 * Sends a POST to the recipe-discovery search endpoint and hands the parsed MealsRecipeResponse to
 * the caller's delegate. The base network module drives the call and asks this class for the URL,
 * headers, HTTP method, JSON body and response class. The request object given at construction is
 * the only input and is serialized fresh for each request. Errors reduce to the error string of
 * BaseNetworkError, which serves as both the error code and the message.
 */
package com.gg.uma.feature.meals.handler

import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.model.MealsRecipeResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class HandleMealsRecipe(private val mealsRecipeRequestData: MealsRecipeRequest) : NWHandlerBaseNetworkModule<MealsRecipeResponse>() {

    companion object {
        // API input headers
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_ACCEPT_HEADER = "Accept"

        // API input header values
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val CONTENT_ACCEPT_HEADER_VALUE ="application/json"
        private const val TAG = "HandleMealsRecipe"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/v1/recipe-discovery/search"
    }

    override fun getUrl(): String {
        // The base URL comes from the current server environment, so the endpoint follows any
        // environment switch, and the fixed search path is appended.
        return Settings.getServerEnv().mealsRecipeEnv.url + END_POINT_URL
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from the shared common headers, copied into a new list so the additions below do
        // not change that source.
        val headers: MutableList<Pair<String, String>> = commonHeaders().toMutableList()
        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        // The subscription key is also read per environment, alongside the base URL.
        headers.add(OCP_APIM_SUBSCIPTION_KEY to Settings.getServerEnv().mealsRecipeEnv.subscriptionKey)
        // The auth header is added only when a session token exists; without one, the request goes
        // out unauthenticated.
        UserSession.token?.let { headers.add(Pair(it.headerName, it.headerValue)) }
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // A request left at its defaults serializes as {"bpn":"","storeId":""}.
        return Gson().toJson(mealsRecipeRequestData)
    }

    override fun getAPIErrorCode(returnError: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "returnError:$returnError")
        // A null error gives an empty code, and the message below uses the same string.
        return returnError?.errorString ?: ""
    }

    override fun getAPIErrorMessage(returnError: BaseNetworkError?): String {
        return  returnError?.errorString ?: ""
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // Config for global error tracking of this call, with showLoader enabled.
        return AdobeGlobalErrorTracking(
            "product-details",
            "recipe-carousel",
            "recipeCarousel",
            "silent",
            showLoader = true
        )
    }

    override fun getErrorLabelName(): String {
        return  TAG
    }

    override fun getResponseType(): Class<MealsRecipeResponse> {
        // Tells the base class which type to parse the response body into before returnResult.
        return MealsRecipeResponse::class.java
    }

    /**
     * Hands the parsed recipes to the delegate that the caller set (errors reach it through the base class).
     */
    @Suppress("UNCHECKED_CAST")
    override fun returnResult(res: BaseNetworkResult<MealsRecipeResponse>) {
        (nwDelegate as Delegate<MealsRecipeResponse>?)?.onSuccess(res.outputContent)
    }
}
