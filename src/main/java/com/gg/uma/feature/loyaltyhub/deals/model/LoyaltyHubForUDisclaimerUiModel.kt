/*
 * Carries a disclaimer row's title, type and optional link strings, shown by default with the
 * disclaimer layout.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.api.model.fp.LinkStr
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class LoyaltyHubForUDisclaimerUiModel(
    var title: String? = "",
    var type: String? = "",
    var linkStr: List<LinkStr>? = null,
    override var uiType: Int = R.layout.view_holder_loyaltyhub_disclaimer_item
) : BaseUiModel {
    /**
     * True only for the exact lowercase "link"; a null or empty type gives false.
     */
    fun isLink() = type == "link"
}
