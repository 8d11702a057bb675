/*
 * Builds a POST request for the customer's saved payment methods, shaped by settings.module. The
 * corewallet and freshPass modules send an empty JSON object as the body and only a
 * paymentMethodContext query parameter. Every other module sends the serialized
 * ShopPaymentRequestData and adds a fulfillmentDate, and its context depends on whether
 * shopSettings has a seller id. Headers come from a shared Utils helper, and the decoded
 * WalletPaymentMethodsResponse or the error is passed to the delegate.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.ShopPaymentRequestData
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandlePaymentMethods(
    private val delegate: BaseNetworkDelegate<WalletPaymentMethodsResponse>,
    private val settings: WalletSettings,
    private val shopSettings: ShopSettings,
    private val addPaymentShopRequest: ShopPaymentRequestData
) : NWHandler<WalletPaymentMethodsResponse>() {

    /**
     * Both branches return POST, so the module value never changes the method.
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods =
        when (settings.module) {
            "corewallet", "freshPass" -> {
                NetworkModuleHttpMethods.POST
            }
            else -> {
                NetworkModuleHttpMethods.POST
            }
        }

    override fun getUrl(): String {
        return settings.environment.getPaymentsApi(settings.bannerName) + "/" + settings.guid + "/payment-methods"
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getWalletPaymentHeaders(settings)
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params: MutableList<Pair<String, String>> = mutableListOf()
        when (settings.module) {
            "corewallet", "freshPass" -> {
                params.add(Pair("paymentMethodContext", "${Utils.getModuleName(settings.module)}"))
            }
            else -> {
                // A null or empty sellerId keeps the module-derived context, while any non-empty
                // sellerId switches to SHOP_MKTP; for example, sellerId "s1" gives
                // paymentMethodContext=SHOP_MKTP.
                val context = if (shopSettings.sellerId.isNullOrEmpty()) {
                    "${Utils.getModuleName(settings.module)}"
                } else {
                    "SHOP_MKTP"
                }
                params.add(Pair("paymentMethodContext", context))
                // A missing fulfillment date is still sent, as an empty value.
                params.add(Pair("fulfillmentDate", shopSettings.fulFillmentDate ?: ""))
            }
        }
        return params
    }

    override fun getErrorLabelName(): String {
        return "HandleGetAllAccounts"
    }

    override fun returnError(error: BaseNetworkError) {
        // This is the same pass-through as in the other handlers: errorString is set to itself, or
        // to empty text if it was null.
        val messageCode: String = getAPIErrorCode(error)

        error.errorString = messageCode

        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<WalletPaymentMethodsResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getRequestData(): String? {
        // The body follows the same split as the query parameters: the two wallet modules send {}
        // and all other modules send the shop request.
        return when (settings.module) {
            "corewallet", "freshPass" -> {
                "{}"
            }
            else -> {
                Gson().toJson(addPaymentShopRequest)
            }
        }
    }

    override fun getResponseType(): Class<WalletPaymentMethodsResponse> =
        WalletPaymentMethodsResponse::class.java
}
