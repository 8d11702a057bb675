/*
 * Requests tender eligibility for the current cart, or for an existing order when settings.module
 * is "SHOP_EDIT_ORDER". That one value changes every request part together: a URL built from
 * banner, storeId and orderId, the edit-order headers, POST instead of GET, and module and
 * fulfillmentType query parameters instead of cartId. Any other module, including "shop", uses the
 * regular eligibility URL, headers and GET. The delegate receives the parsed
 * TenderEligibilityResponse or the unchanged error.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleTenderEligibility(
    private val delegate: BaseNetworkDelegate<TenderEligibilityResponse>,
    private val settings: WalletSettings,
    private val shopSettings: ShopSettings
) :
    NWHandler<TenderEligibilityResponse>() {
    override fun getUrl(): String {
        return if (settings.module == "shop") {
            settings.environment.getTenderEligibilityURL(settings.bannerName)
        } else if (settings.module == "SHOP_EDIT_ORDER") {
            // A null orderId is replaced by an empty string, so the URL is still built without it.
            settings.environment.getEditCheckoutOrderUrl(
                settings.bannerName,
                settings.storeId,
                shopSettings.orderId ?: ""
            );
        } else {
            settings.environment.getTenderEligibilityURL(settings.bannerName)
        }
    }

    override fun getHeaders(): MutableList<Pair<String, String>>? {
        return if (settings.module == "shop") {
            Utils.getTenderEligibilityHeaders(settings)
        } else if (settings.module == "SHOP_EDIT_ORDER") {
            Utils.getEditOrderEligibilityHeaders(settings)
        } else {
            Utils.getTenderEligibilityHeaders(settings)
        }
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>>? {
        val parameters: MutableList<Pair<String, String>> = ArrayList()
        // sellerId is sent for every module, but only when it is non-null and non-empty, and it
        // always comes first in the list.
        if (shopSettings.sellerId != null && shopSettings.sellerId.isNotEmpty()) {
            parameters.add(Pair("sellerId", shopSettings.sellerId.toString()))
        }
        if (settings.module == "shop") {
            // For example, storeId "1234" and cartId "c9" add the pairs storeId=1234 and
            // cartId=c9. A null cartId would become the text "null".
            parameters.add(Pair("storeId", settings.storeId.toString()))
            parameters.add(Pair("cartId", shopSettings.cartId.toString()))
        } else if (settings.module == "SHOP_EDIT_ORDER") {
            parameters.add(Pair("module", "EDITCHECKOUT"))
            parameters.add(Pair("storeId", settings.storeId.toString()))
            parameters.add(Pair("fulfillmentType", shopSettings.fulfillmentType.toString()))
        }
        return parameters
    }

    /**
     * This must stay in step with getUrl and getHeaders, since the edit-order URL and headers are
     * the ones paired with POST.
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (settings.module == "shop") {
            NetworkModuleHttpMethods.GET;
        } else if (settings.module == "SHOP_EDIT_ORDER") {
            NetworkModuleHttpMethods.POST;
        } else {
            NetworkModuleHttpMethods.GET;
        }
    }

    override fun getErrorLabelName(): String? {
        return "HandleTenderEligibility"
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<TenderEligibilityResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<TenderEligibilityResponse> {
        return TenderEligibilityResponse::class.java
    }
}
