/*
 * Holds one settings row. uiType defaults to the toggle-item layout, and setting it to the header
 * layout makes the adapter render the row as a header.
 */
package com.gg.uma.feature.scan.settings.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class InAppSettingItemUiModel(
    val settingName: String? = null,
    val settingDescription: String? = null,
    val toggleContentDescription: String? = null,
    var isEnabled: Boolean = false,
    var tag: String = "",
    override var uiType: Int = R.layout.viewholder_in_app_setting_item,
    val isSelectionActive: Boolean = true
) : BaseUiModel
