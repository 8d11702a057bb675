/*
 * Binds a flyer list item into the FlyerListItemV2 layout. The model and click listener go to data
 * binding and pending bindings run at once; any other model type throws ClassCastException.
 */
package com.gg.uma.feature.fenrolor.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel
import com.dornerel.mcommerce.android.databinding.FlyerListItemV2Binding

class FlipItemViewHolderV2 (private val binding: FlyerListItemV2Binding, val onClick: OnClick<BaseUiModel>) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.model = data as FlyerListItemUIModel
        binding.flipItemClickListener = onClick
        binding.executePendingBindings()
    }
}
