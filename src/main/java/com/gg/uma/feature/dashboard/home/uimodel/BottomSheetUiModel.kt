package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.coreui.util.fromHtml

data class BottomSheetUiModel(
    var title : String? = null,
    var isVisible: Boolean = false,
    var subTitle: String? = null,
    var data : List<BaseUiModel>?,
    var isDsSheetHeadersEnabled: Boolean = false,
    /** True for the AEM see-all sheet (SeeAllAemCategoryTilesFragment). */
    var toShowSeeAllAemView: Boolean = false,
    /** The filter row shown above the see-all list, if any; the AEM category tiles sheet has none. */
    var seeAllFilterView: BaseUiModel? = null
) {

    /**
     * A null title gives null; otherwise the HTML is parsed and leading and trailing whitespace
     * trimmed.
     */
    fun getTitleFromHTML(): CharSequence?{
        return title?.fromHtml()?.trim()
    }

}
