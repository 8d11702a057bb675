/*
 * Orders list models by the number formed from all digits in sectionTitle, so "Aisle 2" precedes
 * "Aisle 10"; titles without digits count as 0.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.MyListUiModel

class ParsedListSectionNumberComparator : Comparator<MyListUiModel?> {
	override fun compare(o1: MyListUiModel?, o2: MyListUiModel?): Int {
		return extractInt(o1) - extractInt(o2)
	}

	fun extractInt(s: MyListUiModel?): Int {
		val num = s?.sectionTitle?.replace("\\D".toRegex(), "")
		return if (num.isNullOrEmpty()) 0 else num.toInt()
	}

}
