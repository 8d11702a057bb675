/*
 * Posts an AddPaymentTypeRequest as JSON to the environment's create-token URL for the configured
 * banner, and expects an AddPaymentTypeResponse. Headers come ready-made from
 * Utils.getWalletAddPaymentHeaders. On success the parsed body goes to the delegate. On failure a
 * null errorString is first replaced with an empty string, and then the error is passed on.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.AddPaymentTypeRequest
import com.android.safeway.andwallet.model.AddPaymentTypeResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

import kotlin.Pair

class HandleAddNewPaymentCard(
    private val delegate: BaseNetworkDelegate<AddPaymentTypeResponse>,
    private val settings: WalletSettings,
    private val addPaymentTypeRequest: AddPaymentTypeRequest
) : NWHandler<AddPaymentTypeResponse>() {

    override fun getUrl(): String {
        // The URL is resolved on each call from settings.environment and settings.bannerName.
        return settings.environment.getCreditCardCreateToken(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Utils builds the whole header list from settings, and this class adds nothing to it.
        return Utils.getWalletAddPaymentHeaders(settings)
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(addPaymentTypeRequest)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST

    }

    override fun getErrorLabelName(): String? {
        return "HandleAddNewPaymentCard"
    }


    override fun returnError(error: BaseNetworkError) {
        // Running errorString through getAPIErrorCode means the delegate receives a non-null
        // string here.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<AddPaymentTypeResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * The code and the message are both errorString, or an empty string when the error or its
     * string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<AddPaymentTypeResponse> {
        return AddPaymentTypeResponse::class.java
    }


}
