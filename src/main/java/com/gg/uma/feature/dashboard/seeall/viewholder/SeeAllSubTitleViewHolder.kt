package com.gg.uma.feature.dashboard.seeall.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel
import com.dornerel.mcommerce.android.databinding.ViewholderSubtitleBinding

/**
 * The subtitle header row of the see all list; the adapter makes it span the full width.
 */
class SeeAllSubTitleViewHolder(
    private val binding: ViewholderSubtitleBinding
) : BaseViewHolder<SubTitleUIModel>(binding.root) {

    override fun onBindData(data: SubTitleUIModel) {
        binding.model = data
        binding.executePendingBindings()
    }
}
