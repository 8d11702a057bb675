/*
 * Fills one plan option row by passing the click listener, model, adapter position and a fixed
 * non-checkout flag to its data-binding layout, then applying them at once.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding

class FPRebrandPlanOptionsViewHolder(
    private val viewBindingNew: ViewholderFpRebrandPlanOptionsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPPlanOptionsUiModel>(viewBindingNew.root) {

    override fun onBindData(data: FPPlanOptionsUiModel) {
        viewBindingNew.listener = onClick
        viewBindingNew.model = data
        // Index within this holder's own adapter; RecyclerView gives -1 when it is unknown.
        viewBindingNew.position = bindingAdapterPosition
        viewBindingNew.isFpCheckout = false
        viewBindingNew.executePendingBindings()
    }
}
