/*
 * Produces a square ARGB_8888 bitmap whose side is the shorter edge of the source, painting only a
 * circle filled from the source's centre, so everything outside the circle stays transparent.
 */
package com.zendevia.imageloader.transformers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.zendevia.imageloader.FwImageLoader

/**
 * Crops the bitmap to the largest circle centred in it.
 */
class FwImageLoaderCircleTransformer : FwImageLoader.ImageTransformer {

    override fun transform(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            // Shifts the source so its centre lands on the output's centre: a 300x200 bitmap gives
            // size 200, a shift of 50 to the left and none vertically.
            setTranslate(-(bitmap.width - size) / 2f, -(bitmap.height - size) / 2f)
        })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        return output
    }
}
