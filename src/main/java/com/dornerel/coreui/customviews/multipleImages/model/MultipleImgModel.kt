package com.dornerel.coreui.customviews.multipleImages.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One image (or video, by [type]) of a multiple image carousel. The url, description, placeholder
 * and type travel in the bundle to the full screen sheet; the selection and error flags are
 * screen state and start again there.
 */
@Parcelize
data class MultipleImgModel(
    val imageUrl: String,
    var imageDesc: String,
    var placeHolderImage: Int,
    val type: String? = null
) : Parcelable {

    @IgnoredOnParcel
    var isVideoType: Boolean = false

    /**
     * Whether this image is the selected one of the carousel.
     */
    @IgnoredOnParcel
    var isActive: Boolean = false

    @IgnoredOnParcel
    var contentDescForBottomView: String? = null

    @IgnoredOnParcel
    var showVideoErrorView: Boolean = false

    /**
     * Set when the page should drop its zoom on its next bind.
     */
    @IgnoredOnParcel
    var resetZoomOption: Boolean = false

    /**
     * Whether accessibility services read this page; the adapter sets it on every page.
     */
    @IgnoredOnParcel
    private var importantForAccessibility: Boolean = true

    fun setImportantForAccessibility(enabled: Boolean) {
        importantForAccessibility = enabled
    }
}
