/*
 * Models one card row. The type selects link or italic styling.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FPCardItemModel(
    var title: String? = "", var subTitle: String? = "",
    var type: String? = "",
    override var uiType: Int = R.layout.viewholder_more_fp_benefits_carousel
) : BaseUiModel {
    fun isLink() = type == "link"
    fun isItalic() = type == "italic"
    /**
     * Positions 4 and 5 are asterisked. Only 4 is a single asterisk, and 5 counts as the last
     * item.
     */
    fun isAsterisk(pos: Int) = pos == 4 || pos == 5
    fun isLastItem(pos: Int) = pos == 5
    fun isSingleAsterisk(pos: Int) = pos == 4
}
