/*
 * Binds a dialogue block by giving its layout the click listener and model and then flushing.
 * Unlike most rows here, it sets no adapter position, and the layout's listener variable is named
 * onClick.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding

class FPDialogueViewHolder(
    private val viewBinding: LayoutFpDialogueBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPDialogueUIModel>(viewBinding.root) {
    override fun onBindData(data: FPDialogueUIModel) {
        viewBinding.onClick = onClick
        viewBinding.model = data
        // Runs the binding at once so the dialogue's content matches the new model before the row
        // is drawn.
        viewBinding.executePendingBindings()
    }
}
