/*
 * Bundles the cart, seller, checkout result, savings amounts and flags that one server-side
 * checkout analytics event needs.
 */
package com.gg.uma.feature.checkout.model

import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.io.Serializable

/**
 * Only subEvent is mutable, so it can be changed after creation; Java serialization needs every
 * non-null field value to be Serializable as well.
 */
data class ServerSideTagCheckoutAnalyticsData (
    var subEvent:String = "",
   val cartId: String?,
   val sellerId: String?,
   val checkout: DataWrapper<Checkout>?,
   val snapChecked :Boolean = false,
   val getCartCategory :CartCategory,
   val j4uSavings:Double,
   val rewardsSavings:Double,
   val employeeSavings:Double,
   val fulfillmentTypeChanged: Boolean = false
):Serializable
