/*
 * Models a home deals carousel row holding its deals, display texts and a type string that
 * defaults to the default carousel view holder.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class HomeDealsCarouselUiModel (
    val dealsList : List<DealUiModel>,
    override var uiType: Int = R.layout.viewholder_deals_home_carousel_new,
    var forUImage :String = Settings.GetSingltone().appContext.getString(R.string.for_you),
    var title: String? = null,
    var numberOfDeals: String? = null,
    var type: String = "DEFAULT_CAROUSEL_VIEW_HOLDER"

    ): BaseUiModel {
    /**
     * Built once at construction, so later changes to title or numberOfDeals do not update it;
     * with title null and numberOfDeals "5" it reads forUImage, two spaces, then "\n 5 available
     * deals".
     */
    val salutationContentDescription: String =
        "${forUImage} ${title ?: ""} \n ${numberOfDeals?.let { "$it available deals" } ?: ""}"
}
