package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListUiModel

/**
 * Matches my list items that belong to the given section
 */
class RemoveItemSectionFilter(
    private val category: String
) : (BaseUiModel) -> Boolean {
    /**
     * Items that are not MyListUiModel never match. Titles must be exactly equal, including case.
     */
    override fun invoke(it: BaseUiModel): Boolean {
        return it is MyListUiModel && it.sectionTitle == category
    }
}
