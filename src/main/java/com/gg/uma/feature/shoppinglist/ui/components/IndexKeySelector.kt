/*
 * Supplies lazy-list item keys from the position alone, ignoring the item itself.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel

internal object IndexKeySelector : (Int, BaseUiModel) -> Any {
    override fun invoke(
        index: Int,
        item: BaseUiModel,
    ): Any = index
}
