/*
 * Wraps an out-of-stock item as a your-order row typed OUT_OF_STOCK, with a random uniqueId by
 * default.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import java.util.UUID

data class OutOfStockItemModel(
    var oosItem: OrderItemsOosNoSubsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.OUT_OF_STOCK
) : BaseItemModel
