/*
 * List row model for member purchases, with a changeable subtitle, drawn with the member-purchases
 * item layout.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class MemberPurchasesUiModel(
    val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_member_purchases
) : BaseUiModel
