package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the main activity's toasts (made-to-order preparation time, list updates): the
 * close icon, a bottom margin, a start margin of the bar (leftMargin) and a top margin of the close
 * icon (iconTopMargin). -1 keeps the layout's margin.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    duration: Int = -1,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    marginBottom: Int = -1,
    leftMargin: Int = -1,
    iconTopMargin: Int = -1,
): CustomSnackbar? {
    val snackbar = if (duration == -1) {
        make(view = view, message = message, type = type, icon = icon, marginBottom = marginBottom)
    } else {
        make(view = view, message = message, type = type, duration = duration, icon = icon, marginBottom = marginBottom)
    }
    return snackbar?.also { bar ->
        if (leftMargin != -1) {
            (bar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = leftMargin
                bar.view.layoutParams = params
            }
        }
        if (iconTopMargin != -1) {
            bar.view.findViewById<ImageView>(R.id.iconView)?.let { iconView ->
                (iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = iconTopMargin
                    iconView.layoutParams = params
                }
            }
        }
    }
}
