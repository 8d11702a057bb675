package com.gg.uma.ui.compose.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * A partner card of the loyalty partners screen: its title is tracked on click and its partner
 * name opens that partner's landing page.
 */
data class PartnerUiModel(
    val title: String = "",
    val partnerName: String = "",
    override var uiType: Int = 0
) : BaseUiModel
