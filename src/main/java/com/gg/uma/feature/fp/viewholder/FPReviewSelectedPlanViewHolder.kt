/*
 * Binds the selected-plan review row by handing its layout the click listener, model, adapter
 * position and an FPBaseViewModel.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderReviewSelectedPlanBinding

class FPReviewSelectedPlanViewHolder(
    private val viewBinding: ViewholderReviewSelectedPlanBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val fpBaseViewModel: FPBaseViewModel,

    ) : BaseViewHolder<FPReviewSelectedPlanUiModel>(viewBinding.root) {

    override fun onBindData(data: FPReviewSelectedPlanUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.position = bindingAdapterPosition
        viewBinding.executePendingBindings()
        // This is set after the flush above, so bindings that use viewmodel are applied on the
        // next scheduled binding pass, not during this call.
        viewBinding.viewmodel = fpBaseViewModel
    }
}
