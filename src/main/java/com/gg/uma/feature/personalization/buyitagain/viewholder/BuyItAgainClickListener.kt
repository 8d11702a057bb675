/*
 * Callback contract reporting a clicked facet's Dept, position and selection state.
 */
package com.gg.uma.feature.personalization.buyitagain.viewholder

import com.gg.uma.feature.mylist.model.Dept

interface BuyItAgainClickListener {
    fun onFacetsClicked(deptData : Dept, position : Int, isSelected:Boolean)
}
