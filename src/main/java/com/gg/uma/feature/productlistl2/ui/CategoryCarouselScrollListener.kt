package com.gg.uma.feature.productlistl2.ui

import androidx.recyclerview.widget.RecyclerView

/** Scroll listener that checks sponsored ad view impressions as the category carousel scrolls. */
class CategoryCarouselScrollListener(private val fragment: ProductListL2Fragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Also fires with dx and dy zero after layout changes, not only on user scrolls.
        fragment.checkSponsoredAdViewImpressionForCategory()
    }
}
