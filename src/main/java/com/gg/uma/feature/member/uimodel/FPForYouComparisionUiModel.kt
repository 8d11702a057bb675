/*
 * One row of a two-column comparison: a title, plus a flag and an image resource for each column,
 * with header and divider flags.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FPForYouComparisionUiModel(
    var title: String? = "",
    var isForU: Boolean = false,
    var isFreshPass: Boolean = false,
    var type: String? = "",
    var forYouImage: Int,
    var freshPassImage: Int,
    var isViewLineVisible: Boolean = false,
    var isheader : Boolean = false,
    var contentDesc : String="",
    override var uiType: Int=  R.layout.viewholder_fp_for_u_comparision_item
            ) : BaseUiModel {
    /**
     * Only the exact type "italic" returns true.
     */
    fun isItalic() : Boolean = type == "italic"
}
