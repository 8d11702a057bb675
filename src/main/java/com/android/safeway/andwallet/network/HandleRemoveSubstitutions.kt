/*
 * Builds the PATCH request that removes substitutions and passes the parsed RemoveSubstitutions or
 * the error to the delegate. The NWHandler base reads the get* methods to assemble the request,
 * then calls returnResult or returnError with the outcome. Only the module value "SHOP_EDIT_ORDER"
 * switches to the edit-order endpoint, uses the edit-order subscription key and adds orderId,
 * version and module query parameters. Every other module appends shopSettings.cartId to the
 * regular removal URL. versionNumber is read only for the edit-order query.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.RemoveSubstitutions
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleRemoveSubstitutions(
    private val delegate: BaseNetworkDelegate<RemoveSubstitutions>,
    private val settings: WalletSettings,
    private val shopSettings: ShopSettings,
    private val versionNumber: Int
) :
    NWHandler<RemoveSubstitutions>() {
    /**
     * The "shop" branch and the final else build the same string, so any module other than
     * "SHOP_EDIT_ORDER" targets the removal URL with cartId appended directly after the
     * environment path.
     */
    override fun getUrl(): String {
        return if (settings.module == "shop") {
            settings.environment.removeSubstitutions(settings.bannerName) + shopSettings.cartId
        } else if (settings.module == "SHOP_EDIT_ORDER") {
            settings.environment.removeEditOrderSubstitutions(settings.bannerName)
        } else {
            settings.environment.removeSubstitutions(settings.bannerName) + shopSettings.cartId
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    /**
     * Only "shop" and "SHOP_EDIT_ORDER" get an Ocp-Apim-Subscription-Key, each from its own Utils
     * helper keyed by the environment's string form. Any other module sends no key, while the
     * headers after this block are added for every module in the order shown.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = ArrayList()
        if (settings.module == "shop") {
            headers.add(
                Pair(
                    "Ocp-Apim-Subscription-Key",
                    Utils.getSubScriptionKeyForTEAndApplyFundsCheckOut(settings.environment.toString())
                )
            )
        } else if (settings.module == "SHOP_EDIT_ORDER") {
            headers.add(
                Pair(
                    "Ocp-Apim-Subscription-Key",
                    Utils.getSubScriptionKeyForRemoveSubsEditOrder(settings.environment.toString())
                )
            )
        }
        headers.add(Pair("Content-Type", "application/json"))
        headers.add(Pair("Accept", "application/json"))
        headers.add(Pair("x-swy-client-id", "mobile-android-shop"))
        headers.add(Pair("Ocp-Apim-Trace", "true"))
        headers.add(Pair("x-swy-banner", settings.bannerName))
        headers.add(Pair("banner", settings.bannerName))
        headers.add(Pair("showWalletResponse", "true"))
        headers.add(Pair("storeId", settings.storeId))
        headers.add(Pair("Authorization", "Bearer " + settings.accessToken))
        headers.add(Pair("platform", "android"))
        return headers
    }

    override fun getErrorLabelName(): String? {
        return "HandleRemoveSubstitutions"
    }

    /**
     * getAPIErrorCode returns errorString, or "" when it is null, so the delegate never sees a
     * null errorString.
     */
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<RemoveSubstitutions>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * For any module but "SHOP_EDIT_ORDER" an empty list is returned, not null. For example,
     * orderId "123" and versionNumber 4 give orderId=123, version=4, module=EDITCHECKOUT. A null
     * orderId would be sent as the text "null" by toString.
     */
    override fun getQueryParameters(): List<Pair<String, String>>? {
        val params: MutableList<Pair<String, String>> = ArrayList()
        if (settings.module == "SHOP_EDIT_ORDER") {
            params.add(Pair("orderId", shopSettings.orderId.toString()))
            params.add(Pair("version", versionNumber.toString()))
            params.add(Pair("module", "EDITCHECKOUT"))
        }
        return params
    }

    override fun getResponseType(): Class<RemoveSubstitutions> {
        return RemoveSubstitutions::class.java
    }
}
