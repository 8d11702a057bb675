/*
 * Binds an AEM zone to the flex module layout: a Compose section header drawn by
 * FlexModuleSectionHeader, plus the model and click listener handed to the data binding.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.FlexModuleSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBinding

class AEMZoneFlexModuleViewHolder(
    private val binding: ViewholderAemZoneFlexModuleBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {
    var currentDataModel: AEMZoneUiModel? = null

    override fun onBindData(data: AEMZoneUiModel) {
        if (currentDataModel != data) {
            // setContent replaces any earlier composition in the ComposeView, so a rebind shows
            // the new header.
            binding.sectionHeaderComposeView.setContent {
                FlexModuleSectionHeader(data)
            }
            binding.setModel(data)
            binding.setListener(onClick)
        }
    }
}
