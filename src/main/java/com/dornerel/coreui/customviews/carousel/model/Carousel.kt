package com.dornerel.coreui.customviews.carousel.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

data class Carousel @JvmOverloads constructor(
    val id: String,
    val title: String = "",
    val viewAllVisible: Boolean = true,
    val viewPDPAllVisible: Boolean = true,
    val viewAllAction: (() -> Unit)? = null,
    val isDsSectionHeadersPart1Enabled: Boolean = false,
    val list: List<*>? = null,
    @Deprecated("use list separate paddings and item spacing")
    val listPadding: Int? = null,
    val adapterSettings: AdapterSettings? = null,
    val customViewSettings: CustomViewSettings? = null,
    val status: Status,
    val loadingSettings: LoadingSettings? = null,
    val listLeftPadding: Int? = null,
    val listRightPadding: Int? = null,
    val listBottomPadding: Int? = null,
    val listTopPadding: Int? = null,
    val listItemSpacing: Int? = null,
    val backgroundColor: Int? = null,
    val carouselTitleTextSize: Float? = null,
    val enableOnCarouselScrollListener: Boolean? = null,
    // A carousel set invisible is left out of the list (see CarouselView.setList).
    val isVisible: Boolean = true,
    // Set by the order confirmation's recipe carousel and the product page's carousels; no view
    // reads them yet.
    val isCarouselHorizontal: Boolean = true,
    val loadMore: Boolean = false,
    val isAdapterSettingsEnabled: Boolean = false,
    val navButtonsMarginEnd: Int? = null,
    val navButtonStartColor: Int? = null,
    val navButtonStartSize: Float? = null,
    /** Set by the search recipe carousel; no view of the carousel draws a shadow, so it is kept only. */
    val withShadow: Boolean = true,
    /** Spacing in dp that the recently viewed carousel names; no view of the carousel reads it yet. */
    val spacingDimenRes: Float? = null,
    /** Colour resource of the carousel title, set by the recently viewed carousel; the carousel adapter does not read it yet. */
    val textColor: Int? = null,
    /** Colour resource of a shape drawn left of the title; the carousel layout has no such shape, so it is kept only. */
    val leftDrawableShapeColor: Int? = null,
) {

    /**
     * The adapter is star-typed, so listSetter is where the list reaches the concrete adapter
     * type.
     */
    data class AdapterSettings(
        val adapter: RecyclerView.Adapter<*>,
        val listSetter: (RecyclerView.Adapter<*>, List<*>) -> Unit,
        val refresher: ((RecyclerView.Adapter<*>) -> Unit)? = null,
    )

    data class CustomViewSettings(
        val viewLayout: Int,
        val binder: (View) -> Unit,
    )

    data class LoadingSettings(
        val placeHolderAnimationRes: Int? = null,
        val placeHolderListRes: Int? = null,
    )

    enum class Status {
        LOADING, DONE
    }
}
