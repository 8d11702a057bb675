/*
 * Data-binding adapter that tints a TextView's start compound drawable according to a boolean.
 */
package com.dornerel.authenticator.util

import android.graphics.PorterDuff
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.dornerel.authenticator.R

object BindingAdapters {

    @BindingAdapter("textDrawableColor")
    @JvmStatic
    fun setTextDrawableColor(textView: TextView, waitFor30Sec: Boolean) {
        // Light gray while waitFor30Sec is true and primary variant otherwise; SRC_IN keeps the
        // drawable's shape, and nothing happens if there is no start drawable.
        textView.compoundDrawablesRelative[0]?.setColorFilter(
            if (waitFor30Sec) ContextCompat.getColor(textView.context, R.color.light_gray)
            else ContextCompat.getColor(textView.context, R.color.colorPrimaryVariant),
            PorterDuff.Mode.SRC_IN
        )
    }
}
