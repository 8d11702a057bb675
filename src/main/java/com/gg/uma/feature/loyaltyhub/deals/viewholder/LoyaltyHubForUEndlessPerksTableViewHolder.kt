package com.gg.uma.feature.loyaltyhub.deals.viewholder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksTableBinding
import compose.PDSGlobal

/**
 * Row hosting the comparison table in Compose. Clicked values reach the shared listener unchanged.
 */
class LoyaltyHubForUEndlessPerksTableViewHolder(
    private val viewBinding: ViewholderLoyaltyhubForuEndlessPerksTableBinding,
    val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(viewBinding.root) {

    override fun onBindData(data: AEMZoneUiModel) {
        // setContent replaces any earlier composition, so a recycled holder shows only the latest
        // bound model.
        viewBinding.composeView.setContent {
            ComparisonTable(
                uiModel = data,
                onClick = { value -> onClick.onClick(value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space400)
            )
        }
    }
}
