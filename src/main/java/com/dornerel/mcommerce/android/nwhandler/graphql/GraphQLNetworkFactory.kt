/*
 * Supplies GraphQL request handlers. The nutrition handler gets the order id, store number and
 * products, plus the delegate that this BaseFactory subclass gets from getDelegate().
 */
package com.dornerel.mcommerce.android.nwhandler.graphql

import com.dornerel.mcommerce.android.nwhandler.BaseFactory
import com.dornerel.mcommerce.android.nwhandler.graphql.nutrition.HandleGetNutritionData
import com.dornerel.nutrition.type.ProductData

class GraphQLNetworkFactory : BaseFactory<GraphQLNetworkFactory>() {

    fun getNutritionData(
        orderId: String,
        storeNumber: Int,
        products: List<ProductData>,
    ): HandleGetNutritionData {
        return HandleGetNutritionData(orderId, storeNumber, products, getDelegate())
    }
}
