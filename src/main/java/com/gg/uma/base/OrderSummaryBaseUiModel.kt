package com.gg.uma.base

/**
 * Common parent of the order summary rows (order history carousel, order status carousel, orders
 * in progress), so a screen can find and replace its one summary row whatever its kind.
 */
abstract class OrderSummaryBaseUiModel(override var uiType: Int) : BaseUiModel
