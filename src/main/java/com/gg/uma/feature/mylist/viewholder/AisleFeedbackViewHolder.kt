package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackAisleItemBinding

/**
 * View Holder class for the aisle feedback item
 */
class AisleFeedbackViewHolder(
    private val binding: ViewholderFeedbackAisleItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AisleFeedbackUiModel>(binding.root) {

    /**
     * API used to bind specific Ui model data to views
     */
    override fun onBindData(data: AisleFeedbackUiModel) {
        binding.apply {
            item = data
            listener = onClick
            // Read once at bind time; it is NO_POSITION (-1) when detached and goes stale if rows
            // move without rebinding.
            pos = bindingAdapterPosition
        }.also {
            // Applies bindings now so the row is measured with this data, not on the next frame.
            binding.executePendingBindings()
        }
    }
}
