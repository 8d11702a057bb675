/*
 * Hosts a Compose discount program list in a list row; each selection is written onto the bound
 * model as program type and segment, and the model is then passed to the shared click listener.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.components.DiscountProgramListView
import com.gg.uma.feature.newmember.model.DiscountProgramUiModel
import com.dornerel.mcommerce.android.databinding.ItemComposeViewBinding

class DiscountProgramViewHolder(private val binding: ItemComposeViewBinding, val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<DiscountProgramUiModel>(binding.root) {

    override fun onBindData(data: DiscountProgramUiModel) = with(binding) {
        with(itemComposeView) {
            setContent {
                DiscountProgramListView(data.discountProgramStateFlow) { discountType, segment ->
                    data.selectedProgramType = discountType
                    data.selectedSegment = segment
                    onClick.onClick(this, data)
                }
            }
        }
        executePendingBindings()
    }
}
