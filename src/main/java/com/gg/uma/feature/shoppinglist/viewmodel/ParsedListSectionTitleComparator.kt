/*
 * Sorts list UI models alphabetically by sectionTitle, placing null titles ahead of all others.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.MyListUiModel

class ParsedListSectionTitleComparator<T> : Comparator<MyListUiModel> {
	override fun compare(a: MyListUiModel, b: MyListUiModel): Int =
		compareValues(a.sectionTitle, b.sectionTitle)

}
