/*
 * Comparison given to autoNotify: two UI models count as the same item only when == holds.
 */
package com.gg.uma.feature.mylist.adapter

import com.gg.uma.base.BaseUiModel

internal object ItemsAreEqual : (BaseUiModel, BaseUiModel) -> Boolean {
    override fun invoke(old: BaseUiModel, new: BaseUiModel): Boolean = (old == new)
}
