/*
 * Data for one disclaimer row, drawn with the terms-item layout by default.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.api.model.fp.LinkStr
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FPDisclaimerUiModel(
    var title: String? = "",
    var type: String? = "",
    var linkStr: List<LinkStr>? = null,
    override var uiType: Int = R.layout.view_holder_for_u_fp_card_terms_item
) : BaseUiModel{
    /**
     * Exact, case-sensitive match; a null, empty or other type gives false.
     */
    fun isLink(): Boolean = type == "link"
}
