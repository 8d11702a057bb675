/*
 * Predicate over order list items, true only for the shopping-in-progress title.
 */
package com.gg.uma.feature.yourorder.viewmodel

import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.YourOrderItemTitleModel
import com.gg.uma.feature.yourorder.model.YourOrderUIType

/**
 * Matches the shopping-in-progress title item.
 */
internal object IsShoppingInProgressTitle : (BaseItemModel) -> Boolean {
  /**
   * The type check comes first so the smart cast allows getHeadingType.
   */
  override fun invoke(it: BaseItemModel): Boolean =
    it is YourOrderItemTitleModel && it.getHeadingType() == YourOrderUIType.SHOPPING_IN_PROGRESS
}
