package com.gg.uma.feature.browse.viewholder

import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.ui.compose.shop.MoreWaysToShopSectionHeaders
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionBinding

/**
 * The explore section of the browse tab: a section header and the row of its feature items,
 * which the aisle adapter shows as explore items.
 */
class BrowseExploreSectionViewHolder(
    private val binding: ViewholderBrowseExploreSectionBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<HaloNavUiModel>(binding.root) {

    override fun onBindData(data: HaloNavUiModel) {
        binding.model = data
        binding.listener = onClick
        binding.moreWaysSectionHeaderComposeView.setContent {
            MaterialTheme {
                MoreWaysToShopSectionHeaders()
            }
        }
        val adapter = AisleAdapter()
        adapter.setOnClickListener(onClick)
        adapter.setData(ArrayList(data.listOfFeatures))
        binding.rvExplore.adapter = adapter
        binding.executePendingBindings()
    }
}
