/*
 * Asks whether tenders are eligible when an existing order is edited, POSTing to the environment's
 * edit-checkout URL with module, store and fulfillment query parameters. The result is parsed as
 * TenderEligibilityResponse and forwarded to the delegate; the class is internal, so only this
 * module can build it.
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

internal class HandleEditOrderEligibility(
    private val delegate: BaseNetworkDelegate<TenderEligibilityResponse>,
    private val settings: WalletSettings,
    private val shopSettings: ShopSettings
) : NWHandler<TenderEligibilityResponse>() {

    /**
     * A missing orderId is sent as an empty order value instead of stopping the request.
     */
    override fun getUrl() = settings.environment.getEditCheckoutOrderUrl(
        bannerName = settings.bannerName,
        storeId = settings.storeId,
        orderData = shopSettings.orderId ?: ""
    )

    override fun getHeaders() = Utils.getTenderEligibilityHeaders(settings)

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * Unlike the SNAP handlers, the error goes to the delegate as received, with errorString left
     * as it is, null included.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // A new list is built on each call, in the order module, storeId, fulfillmentType; module
        // always carries the fixed value EDITCHECKOUT.
        val params = mutableListOf<Pair<String, String>>()
        params.add("module" to "EDITCHECKOUT")
        params.add("storeId" to settings.storeId.toString())
        // If fulfillmentType can be null, toString turns it into the text "null", so that word is
        // what the server receives.
        params.add("fulfillmentType" to shopSettings.fulfillmentType.toString())
        return params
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

    override fun getErrorLabelName(): String {
        return "HandleEditOrderEligibility"
    }

    override fun getResponseType(): Class<TenderEligibilityResponse> {
        return TenderEligibilityResponse::class.java
    }

}
