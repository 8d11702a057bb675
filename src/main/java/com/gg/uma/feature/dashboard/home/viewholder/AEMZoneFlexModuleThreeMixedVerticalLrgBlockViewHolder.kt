package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.FlexModuleSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding

/**
 * ViewHolder for an [AEMZoneUiModel] flex module with three mixed blocks.
 *
 * This class is responsible for managing the binding and data presentation for a specific type of view
 * within a flexible layout. It holds a data model, [AEMZoneUiModel], and binds it to the view using
 * [binding]. The [onClick] listener is also set on the binding object for handling user interactions.
 * The [BaseViewHolder] class provides the foundational methods for managing this data.
 *
 */

class AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(
  private val binding: ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding,
  private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

  /**
   * Last model bound here. Null means nothing is stored, so any data passes the check below.
   */
  var currentDataModel: AEMZoneUiModel? = null

  override fun onBindData(data: AEMZoneUiModel) {
    // Equality uses equals(). When data matches the stored model, nothing is rebound.
    if (currentDataModel != data) {
      // The new content replaces any header composed for an earlier model.
      binding.sectionHeaderComposeView.setContent {
        FlexModuleSectionHeader(data)
      }
      binding.setModel(data)
      binding.setListener(onClick)
    }
  }
}
