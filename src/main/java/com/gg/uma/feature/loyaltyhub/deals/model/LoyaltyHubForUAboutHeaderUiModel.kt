/*
 * Holds the nullable header image, logo and title for the about header, with uiType defaulting to
 * zero.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel

data class LoyaltyHubForUAboutHeaderUiModel(
    var headerBgImageUrl: String? = null,
    var logoImageUrl: String? = null,
    var aboutBannerForUHeaderTitle: String? = null,
    override var uiType: Int = 0
) : BaseUiModel
