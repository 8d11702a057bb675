/*
 * Models one benefits carousel item and builds its subtitle and description text. When the type is
 * the dugPilot value and the isFpDug5V2 flag is on, the expiration from the banner info fills a
 * placeholder.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.api.model.fp.DugPilotBannerInfo
import com.gg.uma.api.model.fp.SummerFuelBannerInfo
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

const val TYPE_SUMMER_FUEL = "summerFuel"

private const val AemDugPilotType = "dugPilot"
/**
 * replaceFirst treats this token literally and fills only its first occurrence in the subtitle.
 */
const val AT_SIGN = "%@"

data class FPBenefitsCarouselItemModel(
    var title: String? = "", var subTitle: String? = "",
    var imageUrl: String? = "", var type: String? = "",
    var headerTitleText: String? = "",
    val dugPilotBannerInfo: DugPilotBannerInfo? = null,
    val summerFuelBannerInfo: SummerFuelBannerInfo? = null,
    override var uiType: Int = R.layout.layout_fp_carousel_item_type_two
) : BaseUiModel {
    fun isItalic() = type == "italic"
    fun getSubTitleText(): String? {
        // Example: subTitle "Ends %@" with expiration "X" gives "Ends X". With no banner info it
        // gives "Ends ".
        return if (type == AemDugPilotType && UtilFeatureFlagRetriever.isFpDug5V2()) {
            subTitle?.replaceFirst(
                AT_SIGN,
                dugPilotBannerInfo?.expiration ?: ""
            )
        } else {
            subTitle
        }
    }

    /**
     * Uses the same rule as getSubTitleText but fills in expirationADA, so the description can
     * differ from the shown text.
     */
    fun getSubTitleADADescription(): String? {
        return if (type == AemDugPilotType && UtilFeatureFlagRetriever.isFpDug5V2()) {
            subTitle?.replaceFirst(
                AT_SIGN,
                dugPilotBannerInfo?.expirationADA ?: ""
            )
        } else {
            subTitle
        }
    }
}
