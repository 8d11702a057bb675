/*
 * Adds, changes or removes one item in a placed order, addressed by store, order number and
 * product id under orderItems, on V2 of service 2. The HTTP method is chosen from the product's
 * quantity. The body carries the quantity, a comment and the long-form substitution value. A
 * response counts as valid only when it carries a wysiwygOrderSummary.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils
import kotlin.text.isNullOrBlank

class HandleErumsUpdateOrderedCartV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>? = null,
    private val storeId: String?,
    private val orderNumber: String?,
    private val product: ProductObject?
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        // A null product puts "null" in place of the item id.
        return "/orders/$storeId/$orderNumber/orderItems/${product?.productId}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // The quantity is converted with toInt before the test. For example, 3 gives POST, while 0
        // or a null product gives DELETE.
        return if (product != null && product.quantity.toInt() > 0){
            NetworkModuleHttpMethods.POST
        }else{
            NetworkModuleHttpMethods.DELETE
        }
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getRequestData(): String {
        val gson = Gson()
        var comment: String? = null
        // A non-blank commentTemp takes priority over comment. For example, commentTemp " " with
        // comment "no nuts" sends "no nuts". A null product leaves the comment null.
        if (!product?.commentTemp.isNullOrBlank()){
            comment = product?.commentTemp
        }else {
            comment = product?.comment
        }
        // The same body is built for DELETE as well; with a null product, quantity and comments
        // are null.
        val orderItem = OrderItems(quantity = product?.quantity?.toInt(), comments = comment ,substitutionPreference = Utils.getSubstitutionValueLongForm(product?.substitutionValue))
        return gson.toJson(orderItem)
    }


    override fun isValidResponse(response: EditOrder?): Boolean {
        return response?.wysiwygOrderSummary != null
    }

    override fun getService(): Int {
        return 2
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }
}
