/*
 * Binds a communication-preference subscribe row through data binding by setting the model and the
 * shared click callback as layout variables.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubscribeBinding

class CommPrefSubscribeViewHolder(
    private val binding: ItemCommPrefsSubscribeBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<CommPrefSubscribeUiModel>(binding.root) {

    override fun onBindData(data: CommPrefSubscribeUiModel) {
        with(binding) {
            uiModel = data
            listener = onClick
            // Applying the bindings now, not on the next frame, keeps a recycled row from briefly
            // showing the previous item.
            executePendingBindings()
        }
    }
}
