/*
 * Orders dwell banners by ascending rank; compareValues sorts a null before any value.
 */
package com.gg.uma.feature.dashboard.home.usecase

import com.dornerel.mcommerce.android.model.DwellBannerItem

class DwellBannerRankComparator : Comparator<DwellBannerItem> {
    override fun compare(left: DwellBannerItem, right: DwellBannerItem): Int {
        return compareValues(left.rank, right.rank)
    }
}
