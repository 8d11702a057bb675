/*
 * Describes a collapsed profile row with image, title, subtitle and index, drawn with its own
 * unexpanded layout and an optional new-label flag.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class ProfileUnexpandUiModel(
    val image: Int?,
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_profile_preferences_unexpand_view,
    var newLabelVisibility: Boolean = false
) : BaseUiModel
