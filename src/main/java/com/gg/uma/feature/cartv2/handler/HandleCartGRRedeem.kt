/*
 * Redeems a GR offer against a marketplace cart with a V2 POST to the customer's offers endpoint,
 * returning the updated MarketplaceCart. Store, zip code, category list and service type go in the
 * query string. The body is a one-element JSON array naming the cart, store, category and offer.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartGRRedeemOffer
import com.gg.uma.feature.cartv2.model.CartGRRedeemRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

private const val STORE_ID = "storeId"
private const val ZIP_CODE = "zipCode"
private const val CATEGORY_LIST = "cartCategoryList"
private const val SERVICE_TYPE = "serviceType"

class HandleCartGRRedeem(
    delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>,
    val customerId: String?,
    val cartId:Int,
    val storeId: String,
    val category: String,
    val offerId: Int,
    val zipCode: String,
    val serviceType: String,
    val cartCategoryList: List<String>?
) : ErumsHandlerBase<MarketplaceCart>(delegate) {

    override fun getEndPoint(): String {
        return "/cart/customer/$customerId/offers"
    }
    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getQueryParameters(): List<Pair<String, String>> {
        val params = super.getQueryParameters().toMutableList()
        params.add(STORE_ID to storeId)
        params.add(ZIP_CODE to zipCode)
        // A null list adds no cartCategoryList parameter. For ["deli", "bakery"] the value is
        // "DELI,BAKERY", and an empty list yields an empty value.
        cartCategoryList?.let {
            val list = it.joinToString(",") { cat ->
                cat.uppercase()
            }.trim()
            params.add(CATEGORY_LIST to list)
        }
        params.add(SERVICE_TYPE to serviceType)

        return params
    }

    override fun getRequestData(): String {
        val data = listOf(CartGRRedeemRequest(cartId,
            if(storeId.isNotEmpty()) storeId.toInt() else 0,
            category,listOf(CartGRRedeemOffer("GR", offerId.toString()))))
        return Gson().toJson(data)
    }

    override fun addStoreID() = false
    override fun getResponseType() = MarketplaceCart::class.java

    override fun getService() = 7

}
