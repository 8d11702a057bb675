/*
 * Sorts list models by the digits of their section title joined into one integer, so "Aisle 2" (2)
 * precedes "Aisle 10" (10); a missing model or title, or one without digits, counts as 0.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.MyListUiModel

class SectionTitleNumberComparator : Comparator<MyListUiModel> {

    override fun compare(o1: MyListUiModel?, o2: MyListUiModel?): Int =
        extractInt(o1) - extractInt(o2)

    fun extractInt(myListUiModel: MyListUiModel?): Int {
        val sectionTitle = myListUiModel?.sectionTitle
        val num = sectionTitle?.replace("\\D".toRegex(), "")
        return if (num.isNullOrEmpty()) 0 else num.toInt()
    }
}
