/*
 * Renders the savings card with Jetpack Compose inside a ComposeView from the binding, replacing
 * its content on each bind.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.ui.FpSavingsCardView
import com.gg.uma.feature.fp.uimodel.FpSavingsCardViewUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpSavingsCardBinding

class FpSavingsCardViewHolder(val viewBinding: ViewholderFpSavingsCardBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {
    override fun onBindData(data: BaseUiModel) {
        // Throws ClassCastException if the adapter passes any other BaseUiModel type.
        val model = (data as FpSavingsCardViewUiModel)
        viewBinding.composeFpSavings.setContent {
            FpSavingsCardView(model)
        }
    }

}
