/*
 * Fills a warning message row by giving its layout the click handler and model and applying them
 * at once; unlike the other rows here, it sets no position.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderWarningMsgViewBinding

class WarningMsgViewHolder(
    private val viewBinding: ViewholderWarningMsgViewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WarningMsgViewUiModel>(viewBinding.root) {

    override fun onBindData(data: WarningMsgViewUiModel) {
        // The layout names this variable onClick, not listener.
        viewBinding.onClick = onClick
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
