/*
 * Builds Picasso transformations that either cap a bitmap's longest side at MAX_SIZE while keeping
 * its proportions, or scale it to the image view's current width with a height set by a
 * width:height ratio.
 */
package com.dornerel.coreui.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.squareup.picasso.Transformation

class ImageTransformation {

    companion object {
        private const val MAX_SIZE = 2484
        fun getPicassoTransformation(
            imageView: ImageView,
            widthRatio: Int = 0,
            heightRatio: Int = 0,
        ) = object : Transformation {
            override fun transform(source: Bitmap): Bitmap {
                val result: Bitmap
                if (widthRatio == 0 && heightRatio == 0) {
                    if (source.width > MAX_SIZE || source.height > MAX_SIZE) {
                        // Both sides are scaled by MAX_SIZE over the longer side, so 4968 x 2484
                        // becomes 2484 x 1242.
                        val targetWidth = source.width * MAX_SIZE / maxOf(source.width, source.height)
                        val targetHeight = source.height * MAX_SIZE / maxOf(source.width, source.height)
                        result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false)
                    } else result = source
                } else if (imageView.width > 0) {
                    // Ratio mode needs a measured view; a 1080 px wide view with ratio 16:9 gets
                    // height 1080 * 9 / 16 = 607.
                    val targetWidth = imageView.width
                    val aspectRatio = heightRatio.toDouble() / widthRatio
                    val targetHeight = (targetWidth * aspectRatio).toInt()
                    result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false)
                } else result = source
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle()
                }
                return result
            }

            // The key includes the view width, so each width and ratio is cached separately.
            override fun key() = "transformation to the desired width $widthRatio:$heightRatio:${imageView.width}"
        }
    }
}
