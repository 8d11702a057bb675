package com.gg.uma.util

import com.dornerel.coreui.customviews.carousel.model.Carousel

/**
 * Builds the carousels the home and marketplace view holders add to their CarouselViews: an
 * id, a heading, the items and the adapter that shows them, ready to display.
 */
object CarouselViewUtils {

    fun getCarousel(
        carouselId: String,
        title: String,
        list: List<*>,
        viewAllVisible: Boolean,
        viewPDPAllVisible: Boolean,
        adapterSettings: Carousel.AdapterSettings,
        viewAllAction: (() -> Unit)?
    ): Carousel {
        return Carousel(
            id = carouselId,
            title = title,
            viewAllVisible = viewAllVisible,
            viewPDPAllVisible = viewPDPAllVisible,
            viewAllAction = viewAllAction,
            list = list,
            adapterSettings = adapterSettings,
            status = Carousel.Status.DONE
        )
    }

    /**
     * A carousel described by its section header: the title shows only with showHeader, and the
     * see-all link only with showSeeAll, running onSeeAllClick.
     */
    fun getCarousel(
        id: String,
        headerTitle: String,
        list: List<*>,
        showHeader: Boolean,
        showSeeAll: Boolean,
        onSeeAllClick: (() -> Unit)?,
        adapterSettings: Carousel.AdapterSettings
    ): Carousel = getCarousel(
        carouselId = id,
        title = if (showHeader) headerTitle else "",
        list = list,
        viewAllVisible = showSeeAll,
        viewPDPAllVisible = false,
        adapterSettings = adapterSettings,
        viewAllAction = onSeeAllClick
    )
}
