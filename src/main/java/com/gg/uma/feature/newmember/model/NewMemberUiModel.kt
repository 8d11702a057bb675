package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Tint and the new label default to off (shouldShowNewLabel marks the tiles that carry one); uiType defaults to the new member item layout.
 */
data class NewMemberUiModel(
    val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int?,
    val shouldApplyTint: Boolean = false,
    var isNewLabelVisible: Boolean = false,
    val shouldShowNewLabel: Boolean = false,
    override var uiType: Int = R.layout.item_new_member
) : BaseUiModel
