/*
 * Styles a TextPaint as an underlined link in coffee grey, with the colour resolved from the
 * Context passed to invoke.
 */
package com.gg.uma.feature.itemdetails.ui

import android.content.Context
import android.text.TextPaint
import androidx.core.content.ContextCompat

internal class TextPaintLinkStyle(private val ds: TextPaint) : (Context) -> Unit {
    override fun invoke(contextData: Context) {
        ds.color = ContextCompat.getColor(contextData, com.dornerel.mcommerce.android.R.color.n700_coffee_grey)
        ds.isUnderlineText = true
    }
}
