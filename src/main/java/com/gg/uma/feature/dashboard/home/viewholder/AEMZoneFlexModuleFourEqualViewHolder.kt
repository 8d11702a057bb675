/*
 * Binds an AEMZoneUiModel into the four-equal flex module layout. The section header is drawn in
 * Compose from the model, while the model and the click listener are handed to data binding for
 * the rest of the layout. Binding is skipped when the new model equals currentDataModel.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.FlexModuleSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBinding

class AEMZoneFlexModuleFourEqualViewHolder(
    private val binding: ViewholderAemZoneFlexModuleFourEqualBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    var currentDataModel: AEMZoneUiModel? = null

    override fun onBindData(data: AEMZoneUiModel) {
        // Prevent re-binding if same data
        if (currentDataModel == data) return
        
        binding.sectionHeaderComposeView.setContent {
            FlexModuleSectionHeader(data = data)
        }
        binding.model = data
        binding.listener = onClick
    }
}
