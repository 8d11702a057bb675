package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the review screens' flag confirmation: the snackbar of [CustomSnackbar.make]
 * with a top margin of topMarginInPixels pixels on the bar's view as well (-1 keeps the layout's
 * margin).
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    topMarginInPixels: Int,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    icon = icon,
)?.also { snackbar ->
    if (topMarginInPixels != -1) {
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = topMarginInPixels
            snackbar.view.layoutParams = params
        }
    }
}
