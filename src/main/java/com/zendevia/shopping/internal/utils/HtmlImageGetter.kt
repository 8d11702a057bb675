/*
 * Turns the image sources of HTML image tags into drawables no wider than maxWidth. getDrawable
 * picks how to load each source: an https URL is fetched and downsampled by loadUrlBitmap, a long
 * base64 source is decoded by Base64BitmapDecoder, and anything else gets the placeholder. Loading
 * failures are caught and also fall back to the placeholder. The network fetch blocks the calling
 * thread, so callers run it off the main thread.
 */
package com.zendevia.shopping.internal.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Patterns
import androidx.core.content.ContextCompat
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class HtmlImageGetter(
    private val context: Context,
    private val placeholderResId: Int,
    private val maxWidth: Int,
) : Html.ImageGetter {
    private val sizeHolder = lazy {
        DelayConfig().apply {
            longDelayMs = maxWidth
        }
    }

    private val decoderLazy = lazy { Base64BitmapDecoder() }

    @Throws(IOException::class)
    private fun loadUrlBitmap(url: String): BitmapDrawable {

        // Both requested dimensions come from maxWidth: longDelayMs is set to it at creation,
        // shortDelayMs here, and they are read back as height and width.
        sizeHolder.value.shortDelayMs = maxWidth

        val reqWidth = sizeHolder.value.shortDelayMs
        val reqHeight = sizeHolder.value.longDelayMs

        val options = BitmapFactory.Options().apply {
            this.inJustDecodeBounds = true
        }

        val url = URL(url)
        // This first pass opens its own connection and, with inJustDecodeBounds, only fills
        // outWidth and outHeight, so the image is downloaded twice in total.
        url.decodeBitmap(options)

        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Doubles the sample size while the halved size still fits the target. For a 2000x1000
            // image and maxWidth 500, sizes 1000 and 500 give 2, then 250 < 500 stops it, so the
            // image decodes at 1000x500.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize = inSampleSize shl 1
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false

        val bitmap = url.decodeBitmap(options)
        return BitmapDrawable(
            context.resources,
            bitmap ?: throw IOException("Image could not be decoded"),
        )
    }

    /**
     * Decodes the body of a new connection to this URL with [options]; the stream is closed and the
     * connection dropped afterwards, even on failure.
     */
    @Throws(IOException::class)
    private fun URL.decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val urlConnection = openConnection() as HttpURLConnection
        try {
            urlConnection.connect()
            return urlConnection.inputStream.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
        } finally {
            urlConnection.disconnect()
        }
    }

    override fun getDrawable(source: String?): Drawable {
        val placeHolder = ContextCompat.getDrawable(context, placeholderResId)!!
        placeHolder.setBounds(0, 0, 100, 100)
        // Sources shorter than 10 characters, plain http links and base64 strings of 200
        // characters or fewer all get the placeholder. Any exception or null bitmap also yields
        // the placeholder.
        var drawable =
            if (source.isNullOrEmpty() || source.length < 10) {
                placeHolder
            } else {
                var bitmapDrawable: Drawable? = null
                try {
                    bitmapDrawable =
                        if (source.contains("https://") && Patterns.WEB_URL.matcher(source)
                                .matches()
                        ) {
                            loadUrlBitmap(source)
                        } else if (source.contains("base64")) {
                            if (source.length > 200) {
                                val bitmap = decoderLazy.value.decodeBase64Bitmap(source)
                                bitmap?.let { BitmapDrawable(context.resources, it) }
                            } else {
                                placeHolder
                            }
                        } else {
                            placeHolder
                        }
                } catch (e: Exception) {
                }

                bitmapDrawable ?: placeHolder
            }

        var drawableWidth = drawable.intrinsicWidth
        var drawableHeight = drawable.intrinsicHeight

        // Scales down only, keeping the aspect ratio. The 1000x500 example has a ratio of 2, so it
        // becomes 500x250. The zero checks avoid dividing by zero and skip drawables that report
        // no intrinsic size.
        if (drawableWidth > maxWidth && drawableHeight > 0 && drawableWidth > 0) {
            val aspectRatio = drawableWidth.toFloat() / drawableHeight.toFloat()

            drawableHeight = (maxWidth.toFloat() / aspectRatio).toInt()
            drawableWidth = maxWidth
        }

        // These bounds replace the 100x100 set on the placeholder earlier.
        drawable.setBounds(
            0,
            0,
            drawableWidth,
            drawableHeight,
        ) /* define the size of image here, (0,0) are x,y co-ordinates */

        return drawable
    }
}
