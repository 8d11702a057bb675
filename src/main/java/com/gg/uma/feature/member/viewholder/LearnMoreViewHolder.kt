/*
 * Binds a "learn more" row, passing the listener, the model and the row's position to the layout.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderLearnMoreBinding

class LearnMoreViewHolder (private val viewBinding: ViewholderLearnMoreBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<LearnMoreUiModel>(viewBinding.root) {

    override fun onBindData(data: LearnMoreUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        // The position is read at bind time, so the layout's click handler reports the index the
        // adapter held when the row was last bound.
        viewBinding.position = bindingAdapterPosition
        viewBinding.executePendingBindings()
    }
}
