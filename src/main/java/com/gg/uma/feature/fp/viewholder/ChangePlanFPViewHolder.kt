/*
 * Binds one change-plan list row by putting the shared click listener, the model and the adapter
 * position into the generated binding, then evaluating its expressions.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.ChangePlanFPUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderChangePlanFpBinding

class ChangePlanFPViewHolder(
    private val viewBinding: ViewholderChangePlanFpBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ChangePlanFPUiModel>(viewBinding.root) {
    override fun onBindData(data: ChangePlanFPUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            // The position is read at bind time and can be RecyclerView.NO_POSITION (-1) if the
            // holder has no adapter position at that moment.
            position = bindingAdapterPosition
            executePendingBindings()
        }
    }
}
