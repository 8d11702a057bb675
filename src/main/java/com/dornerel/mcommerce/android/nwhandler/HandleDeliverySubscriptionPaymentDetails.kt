/*
 * Requests a customer's stored tenders from a path built from customerId and parses them into
 * SubscriptionPaymentDetails through UCAHandlerBase hooks. The headers start from the base list,
 * with the subscription-key value replaced by the one from the server environment's token vault
 * settings, and two x-swy entries are then appended. The query adds a fixed storeId. Errors go to
 * the base handler first and are then logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.util.Settings

private const val xSwyRequestId = "x-swy-request-id"

private const val MobileAndroidShop = "mobile-android-shop"

private const val subscriptionKey = "Ocp-Apim-Subscription-Key"

private const val storeIdKey = "storeId"

private const val storeIdValue = "9999"

class HandleDeliverySubscriptionPaymentDetails(delegate: Delegate<SubscriptionPaymentDetails>?, val customerId: String) : UCAHandlerBase<SubscriptionPaymentDetails>(delegate) {

    /**
     * An empty customerId leaves a double slash, giving /customers//tenders.
     */
    override fun getEndPoint() = "/customers/$customerId/tenders"

    override fun getService(): Int = 2

    override fun getResponseType(): Class<SubscriptionPaymentDetails> = SubscriptionPaymentDetails::class.java

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = super.getHeaders().toMutableList()

        // Replacing by index keeps the header in its original position, and assigning an element
        // does not change the list size, so writing while iterating is allowed. If the base list
        // has no Ocp-Apim-Subscription-Key entry, nothing is replaced.
        headers.forEachIndexed { index, pair ->

            when (pair.first) {

                subscriptionKey -> headers[index] =
                    Pair(pair.first, Settings.getServerEnv().tokenVaultEnv.subscriptionKey)
            }
        }
        headers.apply {
            add(Pair(xSwyRequestId, "REQUEST_ID_PLACEHOLDER"))
            add(Pair("x-swy-client-name", MobileAndroidShop))

        }
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queries: MutableList<Pair<String, String>> = super.getQueryParameters().toMutableList()
        queries.apply {
            add(Pair(storeIdKey, storeIdValue))
        }
        return queries
    }


    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error);
    }

    companion object {
        private const val TAG = "HandleDeliverySubscriptionPaymentDetails"
    }
}
