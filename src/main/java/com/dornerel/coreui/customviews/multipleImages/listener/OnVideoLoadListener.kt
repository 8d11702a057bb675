package com.dornerel.coreui.customviews.multipleImages.listener

/**
 * Told whether a video thumbnail of the carousel failed to load.
 */
interface OnVideoLoadListener {
    fun onVideoLoadSuccessOrFailure(isLoadFailed: Boolean)
}
