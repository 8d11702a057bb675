package com.gg.uma.feature.household.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBinding

/**
 * One household member row: the member, its position in the list and the click listener go to the layout.
 */
class HouseholdMemberViewHolder(
    private val binding: ItemHouseholdMemberViewBinding,
    private val clickListener: OnClick<BaseUiModel>
) : BaseViewHolder<HouseholdMemberUiModel>(binding.root) {

    override fun onBindData(data: HouseholdMemberUiModel) {
        binding.uiModel = data
        binding.listPosition = bindingAdapterPosition
        binding.listener = clickListener
        binding.executePendingBindings()
    }
}
