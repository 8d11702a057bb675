package com.gg.uma.feature.productdetail.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

/**
 * Draws the spanned text (the "Show more" / "Show less" marker of the product description) on a
 * background drawable tinted with the given colour. The side padding is a quarter of the text
 * size of the view that shows the span, so the background grows with the text.
 */
class RoundedBackgroundSpan(
    context: Context,
    @DrawableRes backgroundRes: Int,
    @ColorRes backgroundColorRes: Int,
    private val textView: TextView
) : ReplacementSpan() {

    private val background: Drawable? = ContextCompat.getDrawable(context, backgroundRes)?.mutate()?.also {
        DrawableCompat.setTint(it, ContextCompat.getColor(context, backgroundColorRes))
    }

    private val padding: Float
        get() = textView.textSize / 4

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return (paint.measureText(text, start, end) + 2 * padding).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) return
        val width = paint.measureText(text, start, end) + 2 * padding
        background?.apply {
            setBounds(x.roundToInt(), top, (x + width).roundToInt(), bottom)
            draw(canvas)
        }
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
