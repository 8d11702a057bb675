package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.dashboard.DashBoardFragment

/**
 * Hides all sticky banners on the dashboard.
 */
internal suspend fun hideStickyBanners(dashboardFrag: DashBoardFragment) {
    dashboardFrag.hideAllStickyBanners()
}
