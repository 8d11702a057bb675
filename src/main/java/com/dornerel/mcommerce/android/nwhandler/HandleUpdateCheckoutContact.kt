/*
 * Builds the PUT request that saves a cart's checkout contact details. getRequestData turns the
 * constructor fields into a Checkout body with Gson. getQueryParameters and getHeaders add the
 * cart, store and optional seller identifiers, plus one header on top of the base handler's.
 * ErumsHandlerBase drives these overrides, and a reply counts as valid only when it carries
 * delivery information.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.OrderDeliveryInformation

class HandleUpdateCheckoutContact(
    delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null,
    private val cartId: String,
    private val phoneNumber: String,
    private val instructions: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?,
    private val isMessageToBeSent: Boolean?,
    private val storeId: String,
    private val sellerId: String
) : ErumsHandlerBase<Checkout>(delegate) {

    override fun isPIRequestData() = true

    override fun getHttpMethod() = NetworkModuleHttpMethods.PUT

    /**
     * Keeps every header from the base handler and appends showWalletResponse after them.
     */
    override fun getHeaders(): List<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
        addAll(super.getHeaders())
        add(Pair("showWalletResponse", "true"))
    }

    override fun isXApi() = true

    override fun getRequestData(): String {
        val orderDeliveryInformation =
            OrderDeliveryInformation(
                firstName,
                lastName,
                phoneNumber,
                email,
                isMessageToBeSent = isMessageToBeSent,
                // Empty instructions (ContactInfoViewModel passes "") are left out.
                deliveryNotes = instructions?.takeIf { it.isNotEmpty() },
            )
        // Only cartId and the delivery information are set on the Checkout, so Gson writes only
        // those fields plus any the model fills by default.
        val checkOutData = Checkout(cartId = cartId, orderDeliveryInformation = orderDeliveryInformation)
        return Gson().toJson(checkOutData)
    }

    /**
     * A null response, or one whose orderDeliveryInformation is null, is rejected.
     */
    override fun isValidResponse(response: Checkout?): Boolean {
        return response?.orderDeliveryInformation != null
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryList = mutableListOf<Pair<String, String>>()
        queryList.add(Pair("cartId", cartId))
        queryList.add(Pair("storeId", storeId))
        // An empty sellerId leaves the parameter out, so cartId "c1", storeId "s1" and sellerId ""
        // produce just two pairs.
        if (sellerId.isNotEmpty()) {
            queryList.add(Pair("sellerId", sellerId))
        }
        return queryList
    }

    override fun getEndPoint() = "/checkout/orderInfo"

    override fun getResponseType() = Checkout::class.java

    override fun getService(): Int = 1
}
