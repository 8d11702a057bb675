package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.FlexModuleSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding

/**
 * ViewHolder for an [AEMZoneUiModel] flex module with three mixed blocks.
 *
 * This class is responsible for managing the binding and data presentation for a specific type of view
 * within a flexible layout. It holds a data model, [AEMZoneUiModel], and binds it to the view using
 * [binding]. The [onClick] listener is also set on the binding object for handling user interactions.
 * The [BaseViewHolder] class provides the foundational methods for managing this data.
 */
class AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(
  private val binding: ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding,
  private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

  /**
   * Last model bound here. While it is null, no data can equal it and every bind updates the view.
   */
  var currentDataModel: AEMZoneUiModel? = null

  override fun onBindData(data: AEMZoneUiModel) {
    // Equal data (by equals(), not identity) leaves the header, binding model and listener
    // untouched.
    if (currentDataModel != data) {
      // Replaces the Compose header content with a header for the new data.
      binding.sectionHeaderComposeView.setContent {
        FlexModuleSectionHeader(data)
      }
      binding.setModel(data)
      binding.setListener(onClick)
    }
  }
}
