/*
 * Applies funds to a shop order by sending an ApplyFundsRequest as JSON and reading a
 * TenderEligibilityResponse. settings.module picks the variant. "shop" uses PUT, the apply-funds
 * URL, the tender eligibility headers, and storeId, fulfillmentType and cartId query parameters.
 * "SHOP_EDIT_ORDER" uses POST, an edit-order URL built from storeId and orderId, the edit-order
 * headers and a module=EDITCHECKOUT parameter. Any other module gets an empty URL, the tender
 * eligibility headers, POST and no query parameters. Results and errors go to the delegate
 * unchanged.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.ApplyFundsRequest
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

import kotlin.Pair

class HandleApplyFunds(
        private val delegate: BaseNetworkDelegate<TenderEligibilityResponse>,
        private val settings: WalletSettings,
        private val request: ApplyFundsRequest,
        private val shopSettings: ShopSettings,
        private val isSnapEnabledByUser: Boolean
) : NWHandler<TenderEligibilityResponse>() {

    /**
     * A null shopSettings.orderId goes into the edit-order URL as an empty string, not as the text
     * "null".
     */
    override fun getUrl(): String {
        return when (settings.module) {
            "shop" ->
                settings.environment.getApplyFundsURL(settings.bannerName)
            "SHOP_EDIT_ORDER" ->
                settings.environment.getEditOrderApplyFundsURL(settings.bannerName, settings.storeId, shopSettings.orderId
                        ?: "")
            else -> ""
        }
    }

    // The snap flag header is appended to the list returned by Utils
    override fun getHeaders(): List<Pair<String, String>>? = when (settings.module) {
        "shop" -> Utils.getTenderEligibilityHeaders(settings).apply {
            // The flag is added only when the user enabled SNAP, so a false value sends no header
            // at all rather than "false". The else branch never adds the flag, whatever its value.
            if (isSnapEnabledByUser) add("isSnapEnabledByUser" to "$isSnapEnabledByUser")
        }
        "SHOP_EDIT_ORDER" -> Utils.getEditOrderEligibilityHeaders(settings).apply {
            if (isSnapEnabledByUser) add("isSnapEnabledByUser" to "$isSnapEnabledByUser")
        }
        else -> Utils.getTenderEligibilityHeaders(settings)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return when (settings.module) {
            "shop" -> NetworkModuleHttpMethods.PUT
            "SHOP_EDIT_ORDER" -> NetworkModuleHttpMethods.POST
            else -> NetworkModuleHttpMethods.POST
        }
    }

    /**
     * The list starts empty, so a module matching neither branch returns an empty list, not null.
     */
    override fun getQueryParameters(): List<Pair<String, String>>? = ArrayList<Pair<String, String>>().apply {
        when (settings.module) {
            "shop" -> {
                // toString sends the text "null" for any of these values that is null, rather than
                // dropping the parameter.
                add("storeId" to settings.storeId.toString())
                add("fulfillmentType" to shopSettings.fulfillmentType.toString())
                add("cartId" to shopSettings.cartId.toString())
            }
            "SHOP_EDIT_ORDER" -> {
                // The edit-order variant leaves out cartId and tags the call with module
                // EDITCHECKOUT instead.
                add("module" to "EDITCHECKOUT")
                add("storeId" to settings.storeId.toString())
                add("fulfillmentType" to shopSettings.fulfillmentType.toString())
            }
        }
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(request)
    }

    override fun getResponseType(): Class<TenderEligibilityResponse> {
        return TenderEligibilityResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<TenderEligibilityResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun getErrorLabelName(): String? = "HandleApplyFunds"

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
