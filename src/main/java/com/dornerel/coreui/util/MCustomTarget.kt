/*
 * Glide target that shows placeholders in imageView while loading and after clearing, and sets the
 * loaded bitmap either as is or rescaled to a size from getTargetSize with screenWidth. On failure
 * it treats video items and images differently.
 */
package com.dornerel.coreui.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener

/**
 * Custom target to handle aspect ratio for images
 * @args imageView: image view for image to be set
 * @args enableAspectRatio: Enable/Disable aspect ratio calculation
 * @args screenWidth: Width of the full screen
 */
class MCustomTarget(
    var imageView: ImageView,
    var enableAspectRatio: Boolean,
    var screenWidth: Int,
    var onVideoLoadSuccessOrFailure: OnVideoLoadListener?,
    var isVideoType: Boolean,
) : CustomTarget<Bitmap?>() {

    override fun onLoadStarted(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun onResourceReady(
        bimage: Bitmap,
        transition: Transition<in Bitmap?>?,
    ) {
        // The bitmap is scaled, without filtering, to the width and height pair that getTargetSize
        // returns.
        if (enableAspectRatio) {
            val targetSize: Pair<Int, Int> = getTargetSize(
                bimage.width,
                bimage.height,
                screenWidth,
            )
            val resizedBitmap = Bitmap.createScaledBitmap(
                bimage,
                targetSize.first,
                targetSize.second,
                false,
            )
            imageView.setImageBitmap(resizedBitmap)
        } else {
            imageView.setImageBitmap(bimage)
        }
    }


    /**
     * Glide calls this when it releases the resource, so the placeholder replaces a bitmap that
     * may no longer be valid.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // For video items the listener receives true and a fixed video error image is shown;
        // otherwise Glide's error drawable, which may be null, is set.
        if (isVideoType) {
            if (onVideoLoadSuccessOrFailure != null) onVideoLoadSuccessOrFailure?.onVideoLoadSuccessOrFailure(
                true
            )
            imageView.setImageResource(
                R.drawable.ic_video_error
            )
        } else {
            imageView.setImageDrawable(errorDrawable)
        }
    }
}
