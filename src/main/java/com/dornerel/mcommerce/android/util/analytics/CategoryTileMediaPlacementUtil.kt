/*
 * Turns a pipe-separated zone analytics string and a featured flag into a "#"-joined media
 * placement value. For example, ("z01|a|b|p123", "carousel-tile", "true") takes part 0, "z01", and
 * changes it to "r01", then takes part 3, "p123", and changes it to "123". The result is
 * "carousel-tile#sponsored#r01#123".
 */
package com.dornerel.mcommerce.android.util.analytics

object CategoryTileMediaPlacementUtil {

    /**
     * Builds the media placement attribute for a category tile.
     * Returns null when there is no zone data or no featured flag.
     * **/
    fun setFeaturedCategoryTileMediaPlacement(
        aemZoneAnalytics: String?,
        action: String = "carousel-tile",
        isFeaturedCategoryTile: String?
    ): String? {
        return aemZoneAnalytics?.let {
            val splitAemZoneAnalyticsData = it.split("\\|".toRegex())
            // "filter-pill" always uses zone "r00". getOrElse turns missing parts into "", so a
            // string with fewer than four parts does not throw.
            val aemZone = if (action == "filter-pill") "r00" else splitAemZoneAnalyticsData.getOrElse(0){""}
            val cmsSfClickLinkTrackingId = splitAemZoneAnalyticsData.getOrElse(3){""}
            val isFeaturedCategoryTileTemp = isFeaturedCategoryTile.orEmpty()
            // A flag that is null, empty or the text "null" in any case gives null. Any other flag
            // that is not "true" maps to "non-sponsored".
            if (isFeaturedCategoryTileTemp.isNotEmpty() && isFeaturedCategoryTileTemp.equals("null", ignoreCase = true).not()) listOf(
                action,
                if (isFeaturedCategoryTileTemp.equals("true", ignoreCase = true)) "sponsored" else "non-sponsored",
                aemZone.replace('z', 'r'),
                cmsSfClickLinkTrackingId.replace("p", "")
            ).joinToString("#") else null
        }
    }
}
