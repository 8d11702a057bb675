/*
 * Declares the callback that reports each quantity change on a recently viewed item's stepper.
 */
package com.gg.uma.feature.mylist.adapter

import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.dornerel.coreui.customviews.BaseStepperView

interface RecentlyViewedItemStepperListener {
    fun onAmountUpdateForAddToList(view: BaseStepperView,
        recentViewedItemUiModel: RecentViewedItemUiModel)
}
