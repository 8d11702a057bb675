package com.dornerel.coreui.customviews.multipleImages.listener

/**
 * Lets the screen that shows a multiple image carousel track its analytics and open the full
 * screen sheet of its images of type [T].
 */
interface MultipleImageAnalyticsListener<T> {
    fun trackAnalyticsForMultipleImages(action: String)

    /**
     * Opens the full screen sheet on [selectedPosition] of [imageList]; the sheet reports through
     * [mMultipleImageAnalyticsListener].
     */
    fun navigateToProductImgBottomSheet(
        selectedPosition: Int,
        imageList: List<T>,
        mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<T>?
    )
}
