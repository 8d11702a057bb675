package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackWrongAisleBinding

/**
 * View Holder class for the wrong aisle row of the aisle feedback; it shows the item only.
 */
class AisleFeedbackWrongAisleViewHolder(
    private val binding: ViewholderFeedbackWrongAisleBinding
) : BaseViewHolder<AisleFeedbackUiModel>(binding.root) {

    override fun onBindData(data: AisleFeedbackUiModel) {
        binding.item = data
        binding.executePendingBindings()
    }
}
