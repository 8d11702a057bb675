/*
 * Builds the request for a customer's wallet payment methods and hands the outcome to a delegate.
 * The environment number picks the host, the path segment and the subscription-key environment,
 * and the customer guid goes into the path. Headers are rebuilt from the current token, store and
 * app version each time they are read. Query parameters are added only for the "otf" module.
 * Success passes the parsed response on, and failure passes the error on after its string is
 * normalised.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.util.Utils
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlin.Pair

class HandlePaymentMethodsForOTF(private val delegate: BaseNetworkDelegate<WalletPaymentMethodsResponse>,
                                 private val module : String,
                                 private val bannerName : String,
                                 var environment : Int,
                                 var accessToken : String,
                                 var storeId : String,
                                 var guid : String,
                                 var appVersion : String) : NWHandler<WalletPaymentMethodsResponse>()  {

    override fun getHttpMethod() = if(module == "otf") NetworkModuleHttpMethods.POST
    else
        NetworkModuleHttpMethods.POST

    override fun getUrl() = baseUrlForPayments
    /**
     * Computed on every read, so changes to the var environment or guid apply to the next request.
     * Environment 1 gives the www-qa2 host with the qaint segment, 3 gives www-qa1 with qa2int,
     * and any other value, including 0, gives the www host with int.
     */
    val baseUrlForPayments: String
        get() {
            return "abs".let { basePath ->
                when (environment) {
                    1 -> "https://www-qa2.$bannerName.com/$basePath/qaint/ospg/tokenvault/v4/wallet/customers/$guid/payment-methods"
                    3 -> "https://www-qa1.$bannerName.com/$basePath/qa2int/ospg/tokenvault/v4/wallet/customers/$guid/payment-methods"
                    else -> "https://www.$bannerName.com/$basePath/int/ospg/tokenvault/v4/wallet/customers/$guid/payment-methods"

                }
            }
        }

    override fun getHeaders(): List<Pair<String, String>> =
        walletPaymentHeadersLatest

    /**
     * Uses the same numbers as the URL: 3 gives QA1 and 1 gives QA2, matching the qa1 and qa2 host
     * prefixes, and every other value is treated as PROD.
     */
    private fun createEnv(environment: Int): String {
        return when (environment) {
            3 -> "QA1"
            1 -> "QA2"
            else -> "PROD"
        }
    }
    // Request headers for the payment methods call
    val walletPaymentHeadersLatest: List<Pair<String, String>>
        get() {
            // A new list is built on each read, so the Date header and bearer token hold their
            // values at the moment the request asks for headers.
            return arrayListOf<Pair<String, String>>().apply {
                add("Accept" to "application/vnd.safeway.v1+json")
                add("Content-Type" to "application/json")
                add("Authorization" to "Bearer $accessToken")
                add("x-swy-request-id" to "a1421bf2-8019-4404-99a6-1ba1b29de585")
                add("x-swy-client-name" to "mobile-android-shop")
                add("User-Agent" to "Mobile")
                add("storeId" to storeId)
                add("x-swy-correlation-id" to "dc1ddfce-39ed-11e8-b467-0ed5f89f718b")
                add("platform" to "android")
                add("Date" to Utils.getDate())
                add("Ocp-Apim-Subscription-Key" to Utils.getSubScriptionKeyForCreditType(createEnv(environment)))
                add("appVersion" to appVersion)
            }
        }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryList = arrayListOf<Pair<String, String>>()

        // Any module other than "otf" sends no query parameters.
        if(module == "otf") {
            queryList.add("paymentMethodContext" to "OTF")
            queryList.add("pageViewContext" to "DEFAULT_VIEW")
            queryList.add("applePayEligible" to "false")
        }
        return queryList
    }

    override fun getErrorLabelName(): String = "HandleGetAllAccounts"

    /**
     * getAPIErrorCode turns a null errorString into an empty string, so the delegate gets an empty
     * message rather than null.
     */
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<WalletPaymentMethodsResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String =
        error?.errorString ?: ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String =
        error?.errorString ?: ""

    override fun getResponseType(): Class<WalletPaymentMethodsResponse> =
        WalletPaymentMethodsResponse::class.java

    /**
     * The body is an empty JSON object, so the request data is carried only by the headers, path
     * and query parameters.
     */
    override fun getRequestData() = "{}"

}
