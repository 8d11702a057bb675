/*
 * Binds a selected-plan review row for the rebranded layout from a plan-option model. Along with
 * the listener, the model and the position, the layout also receives a shared FPBaseViewModel that
 * is supplied through the constructor.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBinding

class FPPlanRebrandingViewHolder(
    private val viewBindingNew: ViewholderRebrandingReviewSelectedPlanBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val fpBaseViewModel: FPBaseViewModel
) : BaseViewHolder<FPPlanOptionsUiModel>(viewBindingNew.root) {
    override fun onBindData(data: FPPlanOptionsUiModel) {
        with(viewBindingNew) {
            listener = onClick
            model = data
            position = bindingAdapterPosition
            executePendingBindings()
            // The view model is assigned after executePendingBindings, so expressions that read it
            // are evaluated on the next scheduled binding pass and not in the flush above.
            viewmodel = fpBaseViewModel
        }
    }
}
