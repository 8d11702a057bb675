/*
 * Turns an optional drawable resource into a bitmap sized to the platform's large notification
 * icon dimensions. Bitmap resources are decoded directly, and vector resources are drawn at their
 * intrinsic size; either result is then scaled.
 */
package com.dornerel.fulfillment.geofence.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat

fun Context.resToBitmap(drawableRes: Int?): Bitmap? {
    if (drawableRes == null) {
        return null
    }

    // Any other drawable type yields null, so the scaling step below is skipped.
    return when (val drawable = ContextCompat.getDrawable(this, drawableRes)) {
        is BitmapDrawable -> {
            BitmapFactory.decodeResource(this.resources, drawableRes)
        }
        is VectorDrawable -> {
            drawable.getBitmap()
        }
        else -> {
            null
        }
    }?.let { bitmap ->
        val desiredHeight = this.resources.getDimension(android.R.dimen.notification_large_icon_height).toInt()
        val desiredWidth = this.resources.getDimension(android.R.dimen.notification_large_icon_width).toInt()
        // Scaling ignores the aspect ratio, and filtering is off, so pixels are picked by nearest
        // neighbour.
        Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, false)
    }
}

private fun VectorDrawable.getBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(
        this.intrinsicWidth,
        this.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The drawable paints only within its bounds, so they are set to the full bitmap before
    // drawing.
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)

    return bitmap
}
