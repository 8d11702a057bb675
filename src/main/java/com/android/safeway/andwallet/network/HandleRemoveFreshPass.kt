/*
 * Issues a DELETE that removes a FreshPass from the cart named in shopSettings. The URL is the
 * banner-specific removal base with the cart id appended. The headers carry the bearer token, the
 * store, the banner and a FreshPass subscription key, and query parameters are added only for shop
 * modules. No request body is built here, and the decoded RemoveFreshPassResponse or the error is
 * forwarded to the delegate.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.RemoveFreshPassResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleRemoveFreshPass(
    private var delegate: BaseNetworkDelegate<RemoveFreshPassResponse>,
    private var settings: WalletSettings,
    private var shopSettings: ShopSettings,
): NWHandler<RemoveFreshPassResponse>() {

    override fun getUrl(): String {
        // The cart id is joined with no separator, so the base returned by removeFreshPass must
        // already end where the id begins; cart id c gives base + c.
        return settings.environment.removeFreshPass(settings.bannerName)+shopSettings.cartId
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.DELETE

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = java.util.ArrayList()
        headers.add(Pair("appversion", settings.appVersion))
        headers.add(Pair("platform", "android"))
        headers.add(Pair("storeId", settings.storeId))
        // The banner name is sent under two header names: x-swy-banner here and banner at the end.
        headers.add(Pair("x-swy-banner", settings.bannerName))
        headers.add(Pair("Accept", "application/json"))
        headers.add(Pair("Authorization", "Bearer "+settings.accessToken))
        headers.add(Pair("Ocp-Apim-Subscription-Key",  Utils.getSubscriptionKeyForFreshPass(settings.environment.toString())))
        headers.add(Pair("Content-Type", "application/json"))
        headers.add(Pair("showWalletResponse", "true"))
        headers.add(Pair("x-swy-client-id", "mobile-android-shop"))
        headers.add(Pair("Ocp-Apim-Trace", "true"))
        headers.add(Pair("banner", settings.bannerName))

        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val parameters: MutableList<Pair<String, String>> = ArrayList()
        // Only the shop and SHOP_EDIT_ORDER modules get storeId and fulfillmentType; any other
        // module, including corewallet, sends no query parameters.
        when(settings.module) {
            "shop", "SHOP_EDIT_ORDER" -> {
                parameters.add(Pair("storeId", settings.storeId.toString()))
                parameters.add(Pair("fulfillmentType", shopSettings.fulfillmentType.toString()))
            }
        }
        return parameters
    }

    override fun getErrorLabelName(): String {
        return "HandleRemoveFreshPass"
    }

    override fun returnError(error: BaseNetworkError) {
        val messageCode: String = getAPIErrorCode(error)
        // As in the other handlers, this writes back the same errorString, or empty text if it was
        // null, before notifying the delegate.
        error.errorString = messageCode
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<RemoveFreshPassResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
    override fun getResponseType(): Class<RemoveFreshPassResponse> = RemoveFreshPassResponse::class.java
}
