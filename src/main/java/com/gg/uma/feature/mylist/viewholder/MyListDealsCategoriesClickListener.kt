/*
 * Callback the deals-category pills use to report which department was tapped.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.feature.mylist.model.Dept

interface MyListDealsCategoriesClickListener {
    fun onPillsClicked(deptData: Dept, position: Int, isSelected: Boolean)
}
