package com.gg.uma.feature.household.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBinding

/**
 * One household member row: the member, its position in the list, the click listener and the tags its remove
 * button (swiped row) and the row itself (edit mode) pass to it go to the layout.
 */
class HouseholdMemberViewHolder(
    private val binding: ItemHouseholdMemberViewBinding,
    private val clickListener: OnClick<BaseUiModel>
) : BaseViewHolder<HouseholdMemberUiModel>(binding.root) {

    override fun onBindData(data: HouseholdMemberUiModel) {
        binding.uiModel = data
        binding.listPosition = bindingAdapterPosition
        binding.listener = clickListener
        binding.clickItem = "REMOVE_HOUSEHOLD_MEMBER_WITH_SWIPE"
        binding.disableClickAction = "REMOVE_HOUSEHOLD_MEMBER_WITHOUT_SWIPE"
        binding.executePendingBindings()
    }
}
