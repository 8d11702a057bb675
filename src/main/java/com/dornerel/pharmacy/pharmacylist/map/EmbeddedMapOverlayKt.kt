/*
 * Adds a MarkerOptions extension that draws a drawable resource into a bitmap at its intrinsic
 * size and uses it as the marker icon, returning the same options for chaining.
 */
@file:JvmName("EmbeddedMapOverlayKt")

package com.dornerel.pharmacy.pharmacylist.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

fun MarkerOptions.icon(context: Context, @DrawableRes vectorDrawable: Int):MarkerOptions{
    val bitmap = ContextCompat.getDrawable(context, vectorDrawable)?.run {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).also {
            draw(Canvas(it))
        }
    }
    // If the resource cannot be loaded, the bitmap is null and null is passed to icon.
    icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
    return this
}
