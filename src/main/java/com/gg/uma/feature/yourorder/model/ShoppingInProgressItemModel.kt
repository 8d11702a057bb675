/*
 * Wraps an order-items UI model as a Your Order list entry of type SHOPPING_IN_PROGRESS, with a
 * random UUID id unless one is given.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import java.util.UUID

data class ShoppingInProgressItemModel(
    var shoppingInProgressModel : OrderItemsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SHOPPING_IN_PROGRESS
) : BaseItemModel
