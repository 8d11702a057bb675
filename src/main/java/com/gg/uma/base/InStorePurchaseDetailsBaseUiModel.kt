package com.gg.uma.base

/**
 * Common parent of the rows of the in-store purchase details screen (summary and products).
 */
abstract class InStorePurchaseDetailsBaseUiModel(override var uiType: Int) : BaseUiModel
