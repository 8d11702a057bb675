/*
 * Creates a cart or changes the items of an existing one through ErumsHandlerBase, and always
 * sends storeId as a query parameter. A cartId of -1 means there is no cart yet, so a PUT to /cart
 * carries the store and service type. Otherwise the items endpoint gets a POST, or a DELETE when
 * every item is zeroed. isRemove is fixed once in init and read by both getHttpMethod and
 * getRequestData, so the two always agree.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CartItemRequest
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleUpdateCart(
    delegate: Delegate<GetCartResponse>,
    private val cartId: Int,
    private val storeId: String,
    private val cartItems: List<ProductRequest>
) : ErumsHandlerBase<GetCartResponse>(delegate) {
    private var isRemove = false
    init {
        // The request removes items when every item has a zero weight or quantity
        if(cartItems.filter {cartItem->
                    (cartItem.displayType == 3 && cartItem.selectedWeight == 0f) ||
                            (cartItem.displayType != 3 && cartItem.quantity == 0)
        }.size == cartItems.size) {
            isRemove = true
        }
        logAppDynamics(TAG,NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // Creation wins over removal: cartId -1 is always a PUT, while cartId 42 is a DELETE when
        // all items are zeroed and a POST when any item is nonzero.
        return if(cartId == -1) {
            NetworkModuleHttpMethods.PUT
        } else {
            if(isRemove) {
                NetworkModuleHttpMethods.DELETE
            } else {
                NetworkModuleHttpMethods.POST
            }
        }
    }

    override fun getEndPoint(): String {
        return if(cartId == -1) {
            "/cart"
        } else {
            "/cart/$cartId/items"
        }
    }

    override fun getQueryParameters(): ArrayList<Pair<String, String>> {
        return arrayListOf("storeId" to storeId)
    }

    override fun getRequestData(): String {
        val gson = Gson()
        val createCartRequest = CreateCartRequest()
        val cartItemsList = cartItems.map {
            CartItemRequest().apply {
                // A null or non-numeric itemId is sent as 0.
                itemId = it.itemId?.toIntOrNull() ?: 0
                // Removals send only item ids; weight or quantity, comment and substitution are
                // filled in only for an add or update.
                if(!isRemove) {
                    if (it.displayType == 3) {
                        selectedWeight = it.selectedWeight
                    } else {
                        qty = it.quantity
                    }
                    comments = it.comment?.trim()
                    // The substitution preference is set only when both the raw value and its long
                    // form are non-blank.
                    it.substitutionValue?.takeIf { v-> v.isNotBlank() }?.let { value ->
                        Utils.getSubstitutionValueLongForm(value)?.takeIf { v-> v.isNotBlank() }?.let { sub ->
                            substitutionPreference = sub
                        }
                    }
                }
            }
        }
        createCartRequest.cartItemsList = ArrayList(cartItemsList)
        if(cartId == -1) {
            try {
                // A non-numeric storeId is logged and leaves createCartRequest.storeId at its
                // default, and the request still goes out.
                createCartRequest.storeId = storeId.toInt()
            } catch (ex:NumberFormatException) {
              LogAdapter.verbose(TAG, ex.message ?: "", true)

            }
            val deliveryPreference = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
            val serviceType = Utils.getServiceTypeStringForERUMs(deliveryPreference.getSelectedDeliveryPreferenceType())
            createCartRequest.serviceType = serviceType
            // deliveryType is set only when the service type is Delivery.
            if(serviceType == "Delivery") {
                Utils.getDeliveryTypeStringForERUMs(deliveryPreference.getSelectedDeliveryPreferenceType())
                    .let {
                        createCartRequest.deliveryType = it
                    }
            }
        }
        return gson.toJson(createCartRequest)
    }

    override fun getResponseType(): Class<GetCartResponse> {
        return GetCartResponse::class.java
    }

    override fun getService(): Int = 7
    companion object {
        private const val TAG = "HandleUpdateCart"
    }
}
