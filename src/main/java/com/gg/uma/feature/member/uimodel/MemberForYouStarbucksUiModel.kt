/*
 * Carries the Starbucks deal list for the member For You tab; uiType defaults to the Starbucks
 * offers layout.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class MemberForYouStarbucksUiModel(val starbucksList: List<DealUiModel> = listOf(), override var uiType: Int = R.layout.layout_member_for_you_starbucks_offers): BaseUiModel
