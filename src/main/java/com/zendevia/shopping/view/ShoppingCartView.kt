package com.zendevia.shopping.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * The cart icon of the shopping sheet (its image comes from the layout): tinted with the sheet's
 * icon colour, with a dot at its top end while the cart holds items.
 */
internal class ShoppingCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var isEmpty = true

    fun setColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        imageTintList = ColorStateList.valueOf(color)
        dotPaint.color = color
        invalidate()
    }

    fun setIsEmpty(isEmpty: Boolean) {
        if (this.isEmpty != isEmpty) {
            this.isEmpty = isEmpty
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isEmpty) {
            val radius = width.coerceAtMost(height) * DOT_RADIUS_SHARE
            canvas.drawCircle(width - paddingEnd - radius, paddingTop + radius, radius, dotPaint)
        }
    }

    private companion object {
        const val DOT_RADIUS_SHARE = 0.12f
    }
}
