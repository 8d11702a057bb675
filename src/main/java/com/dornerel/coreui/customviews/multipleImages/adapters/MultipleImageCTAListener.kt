package com.dornerel.coreui.customviews.multipleImages.adapters

import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/**
 * Clicks and touches on the images of the multiple image adapters.
 */
interface MultipleImageCTAListener {
    fun multipleProductImageOnClick(selectedPosition: Int, dataModel: MultipleImgModel)

    /**
     * Called when the image pager's touch handling starts (true) or ends (false), e.g. while the
     * image is zoomed.
     */
    fun onTouchListener(pageListenerCall: Boolean)
}
