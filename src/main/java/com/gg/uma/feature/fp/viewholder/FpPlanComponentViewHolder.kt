package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanContainerBinding

/**
 * ViewHolder class representing each plan component item in the list.
 * It manages the view binding and assigns the ClickListener to the view which requires it.
 * @param viewBinding The plan container view binding.
 */
class FpPlanComponentViewHolder(
    private val viewBinding: ViewholderFpPlanContainerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FpBasePlanUiModel>(viewBinding.root) {
    /**
     * Unlike the sibling holders, this one passes no position to the layout, so the layout can
     * tell rows apart only through their model.
     */
    override fun onBindData(data: FpBasePlanUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }

}
