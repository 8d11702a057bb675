/*
 * Shrinks an encoded image so it fits a maximum height and width, then re-encodes it as JPEG.
 * compressAsImage first decodes bounds only and works out a target size that keeps the aspect
 * ratio. It then picks a sampling factor, decodes and draws the pixels scaled onto a target-sized
 * bitmap, rotates the result by its EXIF orientation, compresses it and recycles it. All helpers
 * share one BitmapFactory.Options, so its out sizes come from the bounds pass and its sample size
 * must be set before the full decode.
 */
package com.gg.uma.feature.mylist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * quality is the JPEG quality given to Bitmap.compress, from 0 to 100. An image already inside the
 * limits keeps its size but is still decoded and re-encoded.
 */
fun ByteArray.compressAsImage(maxHeight: Float, maxWidth: Float, quality: Int): ByteArray {
    var imageBitmap: Bitmap?
    val calculateBitMapOptions = getInitialBitmapOptions(this)
    val initialHeight: Int = calculateBitMapOptions.outHeight
    val initialWidth: Int = calculateBitMapOptions.outWidth
    val (requiredHeight, requiredWidth) = getTargetHeightAndWidth(
        initialHeight = initialHeight,
        initialWidth = initialWidth,
        maxHeight = maxHeight,
        maxWidth = maxWidth
    )
    calculateBitMapOptions.inSampleSize = calculateInSampleSize(
        initialHeight = initialHeight,
        initialWidth = initialWidth,
        requiredHeight = requiredHeight,
        requiredWidth = requiredWidth
    )
    // Turns off bounds-only mode so the next decode returns pixels; with it left on,
    // decodeByteArray returns no bitmap.
    calculateBitMapOptions.inJustDecodeBounds = false

    calculateBitMapOptions.inTempStorage = ByteArray(16 * 1024)
    imageBitmap = scaleBitmap(this, calculateBitMapOptions, requiredWidth, requiredHeight)

    // Rotation runs after scaling. For 90 or 270 degrees the output therefore swaps width and
    // height, and the limits were applied to the unrotated image.
    imageBitmap = rotateBitmap(this, imageBitmap!!)
    return ByteArrayOutputStream().use { outStream ->
        imageBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outStream)
        imageBitmap?.recycle()
        imageBitmap = null
        return@use outStream.toByteArray()
    }
}

private fun getInitialBitmapOptions(data: ByteArray): BitmapFactory.Options {
    val calculateBitMapOptions = BitmapFactory.Options()
    calculateBitMapOptions.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(data, 0, data.size, calculateBitMapOptions)
    return calculateBitMapOptions
}

/**
 * Fits the image inside the box by the tighter side and returns the pair as (height, width).
 * Example: height 3000 and width 4000 with a 1000 by 1000 maximum gives a ratio of 1.33, which is
 * above 1, so width becomes 1000 and height becomes 1000 / 4000 * 3000 = 750.
 */
private fun getTargetHeightAndWidth(
    initialHeight: Int,
    initialWidth: Int,
    maxHeight: Float,
    maxWidth: Float,
): Pair<Int, Int> {
    var requiredHeight: Int
    var requiredWidth: Int
    val originalAspectRatio =
        initialWidth.toFloat() / initialHeight.toFloat()
    val maxAspectRatio = maxWidth / maxHeight
    // Only shrinks. An image inside both limits keeps its original size.
    if (initialHeight > maxHeight || initialWidth > maxWidth) {
        if (originalAspectRatio < maxAspectRatio) {
            requiredHeight = maxHeight.toInt()
            requiredWidth =
                (maxHeight / initialHeight.toFloat() * initialWidth.toFloat()).toInt()
        } else if (originalAspectRatio > maxAspectRatio) {
            requiredHeight =
                (maxWidth / initialWidth.toFloat() * initialHeight.toFloat()).toInt()
            requiredWidth = maxWidth.toInt()
        } else {
            requiredHeight = maxHeight.toInt()
            requiredWidth = maxWidth.toInt()
        }
    } else {
        requiredHeight = initialHeight
        requiredWidth = initialWidth
    }
    return requiredHeight to requiredWidth
}

/**
 * Starts from the smaller rounded side ratio, then raises it until the sampled pixels are at most
 * twice the target pixels. Example: 3000 by 4000 into 750 by 1000 gives ratios 4 and 4. 12,000,000
 * / 16 = 750,000 is within the 1,500,000 cap, so the factor stays 4. BitmapFactory rounds a factor
 * that is not a power of two down, so 3 decodes as 2.
 */
private fun calculateInSampleSize(
    initialHeight: Int,
    initialWidth: Int,
    requiredHeight: Int,
    requiredWidth: Int,
): Int {
    var inSampleSize = if (initialHeight > requiredHeight ||
        initialWidth > requiredWidth
    ) {
        val heightRatio =
            (initialHeight.toFloat() / requiredHeight.toFloat()).roundToInt()
        val widthRatio =
            (initialWidth.toFloat() / requiredWidth.toFloat()).roundToInt()
        min(heightRatio, widthRatio)
    } else {
        1
    }
    // Keep the decoded pixel count at most twice the required pixel count
    val totalPixels = (initialWidth * initialHeight).toFloat()
    val totalReqPixelsCap = (requiredWidth * requiredHeight * 2).toFloat()
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
        inSampleSize++
    }
    return inSampleSize
}

/**
 * Reads the orientation from the original bytes, because a decoded bitmap carries no EXIF data. A
 * missing tag reads as 0. Any value other than the three rotations, mirrored ones included, leaves
 * the matrix unrotated.
 */
private fun rotateBitmap(data: ByteArray, scaledBitmap: Bitmap): Bitmap {
    val exif: ExifInterface = ExifInterface(ByteArrayInputStream(data))
    val orientation = exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        0
    )
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
    }
    return Bitmap.createBitmap(
        scaledBitmap, 0, 0, scaledBitmap.width,
        scaledBitmap.height, matrix, true
    )
}

/**
 * After a sampled decode, outWidth and outHeight hold the sampled size, so the ratios map the
 * decoded pixels onto the target. Example: a decoded width of 1500 into 1000 gives ratioX 0.667.
 * The source is drawn centered on the pivot that the scale uses, so after scaling it fills the new
 * ARGB_8888 bitmap exactly.
 */
private fun scaleBitmap(
    data: ByteArray, options: BitmapFactory.Options,
    requiredWidth: Int, requiredHeight: Int,
): Bitmap {
    val unscaledBitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
    val ratioX = requiredWidth.toFloat() / options.outWidth.toFloat()
    val ratioY = requiredHeight.toFloat() / options.outHeight.toFloat()
    val middleX = requiredWidth / 2.0f
    val middleY = requiredHeight / 2.0f
    val scaleMatrix = Matrix()
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
    val scaledBitmap = Bitmap.createBitmap(
        requiredWidth, requiredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(scaledBitmap)
    canvas.setMatrix(scaleMatrix)
    canvas.drawBitmap(
        unscaledBitmap,
        middleX - unscaledBitmap.width / 2, middleY - unscaledBitmap.height / 2,
        Paint(Paint.FILTER_BITMAP_FLAG)
    )
    return scaledBitmap
}
