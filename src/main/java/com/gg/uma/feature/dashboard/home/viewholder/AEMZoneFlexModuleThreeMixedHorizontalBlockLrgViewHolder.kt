package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.FlexModuleSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding

/**
 * ViewHolder for an [AEMZoneUiModel] flex module with three mixed blocks.
 *
 * This class is responsible for managing the binding and data presentation for a specific type of view
 * within a flexible layout. It holds a data model, [AEMZoneUiModel], and binds it to the view using
 * [binding]. The [onClick] listener is also set on the binding object for handling user interactions.
 * The [BaseViewHolder] class provides the foundational methods for managing this data.
 */
class AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(
  private val binding: ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding,
  private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

  /**
   * Last model bound here. It is null until a caller sets it, and null never equals the non-null
   * data, so in that state every bind runs in full.
   */
  var currentDataModel: AEMZoneUiModel? = null

  override fun onBindData(data: AEMZoneUiModel) {
    // Compared with equals(), so an equal but distinct instance also skips the header, model and
    // listener updates.
    if (currentDataModel != data) {
      // Replaces the whole Compose header with one built from this data.
      binding.sectionHeaderComposeView.setContent {
        FlexModuleSectionHeader(data)
      }
      binding.setModel(data)
      binding.setListener(onClick)
    }
  }
}
