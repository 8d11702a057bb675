/*
 * Supplies bitmaps to the content view by identifier. A cached bitmap is returned at once;
 * otherwise the view gets a deferred request that loads the bitmap and caches it. Five fixed
 * background identifiers load bundled drawables, and any other identifier is looked up among URLs
 * registered through addDynamicImage and fetched with Glide. setMapImage puts the map bitmap
 * straight into the cache under MAP_ID, since getBitmap has no fixed case for it.
 */
package com.dornerel.ui.map.abwayfinder.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dornerel.ui.map.abwayfinder.R
import me.lanleza.ui.contentview.ImageProvider
import me.lanleza.ui.contentview.ImageRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppImageProvider : ImageProvider {
    /**
     * Bitmaps by identifier, filled by setMapImage and by successful deferred loads. No shown code
     * removes an entry.
     */
    private val imageCache = mutableMapOf<String, Bitmap>()
    /**
     * Maps an image identifier to a URL. It is read only for identifiers that match none of the
     * fixed drawable cases in getBitmap.
     */
    private val dynamicImageUrls = mutableMapOf<String, String>()

    /**
     * Identifiers the content view may request. Only the five background keys are mapped to
     * bundled drawables in getBitmap.
     */
    companion object {
        const val MAP_ID = "LanlezaMap"

        const val STAIRS_ID = "LanlezaFloorTransitionStairs"
        const val ELEVATOR_ID = "LanlezaFloorTransitionElevator"
        const val ESCALATOR_ID = "LanlezaFloorTransitionEscalator"
        const val RAMP_ID = "LanlezaFloorTransitionRamp"
        const val ARROW_UP_ID = "LanlezaFloorTransitionUp"
        const val ARROW_DOWN_ID = "LanlezaFloorTransitionDown"

        const val REGION_SELECTED_BACKGROUND = "region_selected_background"
        const val DEAL_BACKGROUND = "deal_background"
        const val HIGHLIGHTED_DEAL_BACKGROUND = "highlighted_deal_background"
        const val BILLBOARD_IMAGE_ID_BACKGROUND = "billboard_background"
        const val HIGHLIGHTED_BILLBOARD_IMAGE_ID_BACKGROUND = "highlighted_billboard_background"
    }

    /**
     * A cache hit returns synchronously. On a miss, the deferred block returns true and stores the
     * bitmap when one is found, so later calls hit the cache; it returns false otherwise.
     */
    override fun provideImage(context: Context, imageIdentifier: String): ImageRequest {
        imageCache[imageIdentifier]?.let {
            return ImageRequest.Bitmap(it)
        }

        return ImageRequest.Deferred {
            val bitmap = getBitmap(context, imageIdentifier)

            if (bitmap != null) {
                imageCache[imageIdentifier] = bitmap
                return@Deferred true
            }
            return@Deferred false
        }
    }

    /**
     * A fixed background key wins over a dynamic URL registered under the same identifier. An
     * unknown identifier with no registered URL yields null.
     */
    private suspend fun getBitmap(context: Context, imageIdentifier: String): Bitmap? =
        when (imageIdentifier) {
            REGION_SELECTED_BACKGROUND -> getResourceBitmap(context, R.drawable.ic_region_selected_indicator)
            DEAL_BACKGROUND -> getResourceBitmap(context, R.drawable.deals_icon)
            HIGHLIGHTED_DEAL_BACKGROUND -> getResourceBitmap(context, R.drawable.deals_icon_highlighted)
            BILLBOARD_IMAGE_ID_BACKGROUND -> getResourceBitmap(context, R.drawable.ic_product_image_indicator)
            HIGHLIGHTED_BILLBOARD_IMAGE_ID_BACKGROUND -> getResourceBitmap(context, R.drawable.ic_highlighted_product_image_indicator)
            else -> dynamicImageUrls[imageIdentifier]?.let {
                getDynamicBitmap(context, it)
            }
        }

    /**
     * Returns null when the drawable cannot be resolved. Otherwise degrees is passed through to
     * drawableToBitmap.
     */
    private fun getResourceBitmap(context: Context, resId: Int, degrees: Float? = null): Bitmap? =
        ResourcesCompat.getDrawable(context.resources, resId, context.theme)?.let {
            drawableToBitmap(it, degrees = degrees)
        }

    private fun drawableToBitmap(
        drawable: Drawable,
        width: Int = drawable.intrinsicWidth,
        height: Int = drawable.intrinsicHeight,
        degrees: Float? = null
    ): Bitmap {
        // A BitmapDrawable's own bitmap is returned as is, so width, height and degrees are
        // ignored for it.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Other drawables are drawn into a new ARGB_8888 bitmap, at their intrinsic size unless
        // width and height are given.
        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        // Any rotation request flips the image upside down
        degrees?.let { canvas.rotate(180f, canvas.width / 2f, canvas.height / 2f) }
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Stores the bitmap in the cache, so provideImage then returns it synchronously for MAP_ID. A
     * later call replaces it.
     */
    fun setMapImage(mapImage: Bitmap) {
        imageCache[MAP_ID] = mapImage
    }

    /**
     * Suspends until Glide reports a result, then resumes with the loaded bitmap or with null on
     * failure.
     */
    private suspend fun getDynamicBitmap(context: Context, url: String): Bitmap? =
        suspendCoroutine { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        continuation.resume(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        continuation.resume(null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // do nothing
                    }
                })
        }

    /**
     * Registers or replaces the URL for an identifier. This only affects identifiers not yet
     * cached, because a cached bitmap is served without checking URLs.
     */
    fun addDynamicImage(imageId: String, url: String) {
        dynamicImageUrls[imageId] = url
    }
}
