/*
 * Produces a same-size ARGB_8888 copy with all four corners rounded alike by one radius; whatever
 * lies outside the rounded rectangle stays transparent.
 */
package com.zendevia.imageloader.transformers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.zendevia.imageloader.FwImageLoader

/**
 * Rounds the corners of the bitmap by [radius] pixels.
 */
class FwImageLoaderRoundedCornerTransformer(private val radius: Float) : FwImageLoader.ImageTransformer {

    override fun transform(bitmap: Bitmap): Bitmap {
        // A radius of zero or less returns the input itself, not a new bitmap.
        if (radius <= 0f) return bitmap
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Passing the same radius on x and y gives circular corners.
        Canvas(output).drawRoundRect(rect, radius, radius, paint)
        return output
    }
}
