/*
 * Wraps a shopped order item as a your-order row typed SHOPPED, with a random uniqueId by default.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import java.util.UUID

data class ShoppedItemModel(
    var shoppedModel: OrderItemsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SHOPPED
) : BaseItemModel
