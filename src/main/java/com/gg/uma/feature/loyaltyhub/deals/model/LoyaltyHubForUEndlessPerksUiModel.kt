/*
 * Describes one loyalty hub perks row: display flags, image strings and a layout id in uiType,
 * plus a title styled once at construction with either a header style or a regular font.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import android.text.SpannableStringBuilder
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.customStyleSpan

data class LoyaltyHubForUEndlessPerksUiModel(
    var title: String? = "", var isForU: Boolean = false,
    var isFreshPass: Boolean = false,
    var type: String? = "",
    var forYouImage: String? = null,
    var freshPassImage: String? = null,
    var isViewLineVisible: Boolean = false,
    var isheader: Boolean = false,
    var contentDesc: String = "",
    var checkMarkImage: String? = null,
    var perksUnderlineImage: String? = null,
    override var uiType: Int = R.layout.viewholder_loyaltyhub_foru_endless_perks_item
) : BaseUiModel {
    /**
     * Fixed in init, so later changes to title or isheader don't restyle it; a null title gives
     * null.
     */
    val titleWithStyle: SpannableStringBuilder?

    init {
        titleWithStyle = if (isheader)
            title?.customStyleSpan(R.style.GetEndLessPerksHeaderStyle)
        else
            title?.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansRegular)
    }

    /**
     * Exact, case-sensitive match.
     */
    fun isItalic() = type == "italic"
}
