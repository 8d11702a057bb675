/*
 * Wraps either a packed color int or a shader behind one type that can set itself on a Paint and
 * give back a color int.
 */
package me.lanleza.ui.contentview.models

import android.graphics.Color
import android.graphics.Paint

sealed class ContentColor {
    class Int(private val color: kotlin.Int) : ContentColor() {
        override fun applyToPaint(paint: Paint) {
            paint.color = color
        }

        override fun toAndroidColorInt(): kotlin.Int {
            return color
        }
    }

    class Shader(private val shader: android.graphics.Shader) : ContentColor() {
        override fun applyToPaint(paint: Paint) {
            paint.shader = shader
        }

        override fun toAndroidColorInt(): kotlin.Int {
            // A shader has no single color, so white is reported as its color int.
            return Color.WHITE
        }
    }

    abstract fun applyToPaint(paint: Paint)
    abstract fun toAndroidColorInt(): kotlin.Int
}
