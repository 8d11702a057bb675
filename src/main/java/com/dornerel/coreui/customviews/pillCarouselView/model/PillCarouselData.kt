/*
 * Pill carousel kinds: recent pills come grouped into rows, trending and seasonal pills as flat
 * lists.
 */
package com.dornerel.coreui.customviews.pillCarouselView.model

sealed class PillCarouselData {
    class RecentPill(val dataList:MutableList<PillRowModel> ):PillCarouselData()
    class TrendingPill (val dataList:MutableList<PillCarouselUiModel> ):PillCarouselData()
    class SeasonalPill (val dataList:MutableList<PillCarouselUiModel> ):PillCarouselData()
}
