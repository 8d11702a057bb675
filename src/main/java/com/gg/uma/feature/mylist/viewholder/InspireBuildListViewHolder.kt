/*
 * Binds the model and click callback into ItemProductBuildListBinding. executePendingBindings then
 * applies them synchronously rather than on the next frame, so a recycled row never shows stale
 * data.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListBinding

class InspireBuildListViewHolder(
    val bindings: ItemProductBuildListBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<InspireBuildListUiModel>(bindings.root) {
    override fun onBindData(data: InspireBuildListUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()
    }
}
