package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The dwell banner section of the home screen, built from the AEM dwell banners in rank order: the
 * first banner is the main one and the next two the sub banners. The layout shows the main banner
 * only when banners is 3.
 */
data class DwellBannerUiData(
    var title: String? = null,
    var dwellBannersList: List<DwellBannerUiItem> = emptyList(),
    override var uiType: Int = R.layout.viewholder_dwell_banner
) : BaseUiModel {
    val dwellMainBanner: DwellBannerUiItem?
        get() = dwellBannersList.getOrNull(0)

    val dwellSubBanner1: DwellBannerUiItem?
        get() = dwellBannersList.getOrNull(1)

    val dwellSubBanner2: DwellBannerUiItem?
        get() = dwellBannersList.getOrNull(2)

    val banners: Int?
        get() = dwellBannersList.size
}
