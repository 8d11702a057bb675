/*
 * Binds one banner row of the my-list screen. The whole ProductBannerListUiModel and the shared
 * click listener go to the layout binding, and the pending bindings are flushed. Then the first
 * and second entries of inspiredBuildList become the models of the two nested banner bindings.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.dornerel.mcommerce.android.databinding.InspiredBuildListLayoutBinding

class InspiredBuildListBannerViewHolder (
    val bindings: InspiredBuildListLayoutBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        bindings.uiModel = (data)
        bindings.listener = onClick
        // Flushes the model and listener now instead of waiting for the next frame, so the row
        // shows the new item at once when it is recycled.
        bindings.executePendingBindings()
        if (data.inspiredBuildList.isNotEmpty()) {
            // Each entry is cast with as, so an element of any other type throws
            // ClassCastException here.
            bindings.inspiredMealsPlanBanner.uiModel = data.inspiredBuildList[0] as InspireBuildListUiModel
            bindings.inspiredWeeklyAdBanner.uiModel = data.inspiredBuildList[1] as InspireBuildListUiModel
        }
    }
}
