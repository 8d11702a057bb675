/*
 * Binds a feature item into the navigation layout that also shows a count, using the same steps as
 * the plain feature item holder.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBinding

class FeatureItemWithCountViewHolder(
    private val binding: ViewholderFeatureNavigationItemWithCountBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<FeatureItemUiModel>(binding.root) {

    override fun onBindData(data: FeatureItemUiModel) {
        binding.model = data
        binding.itemClickListener = onClick
        // The position is read at bind time, so if the item moves without being rebound, the
        // layout keeps the old value.
        binding.position = absoluteAdapterPosition
        binding.executePendingBindings()
    }
}
