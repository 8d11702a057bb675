/*
 * Row model for a location's mBox value and optional selection; uiType defaults to its layout id.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DevSettingsEOTTagsUIModel(
    val locationName: String,
    var mBoxValue: String,
    var mBoxSelectedValue: String?,
    override var uiType: Int = R.layout.developer_settings_eot_tags_list_item
) : BaseUiModel
