/*
 * Row holder for the updated build-list item layout. Each bind hands the InspireBuildListUiModel
 * and click callback to data binding and flushes at once, leaving display and click wiring to the
 * layout's expressions.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel
import com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding

class InspireBuildListUpdatedViewHolder(
    val bindings: ItemProductBuildListUpdatedBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<InspireBuildListUiModel>(bindings.root) {
    override fun onBindData(data: InspireBuildListUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()
    }
}
