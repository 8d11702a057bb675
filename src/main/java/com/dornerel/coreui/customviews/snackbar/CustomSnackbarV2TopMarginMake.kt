package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the year-end review toasts: the snackbar of [CustomSnackbarV2.make] with a top
 * margin of marginTop pixels on the bar's view as well (-1 keeps the layout's margin).
 */
@Suppress("LongParameterList")
fun CustomSnackbarV2.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbarV2.Type = CustomSnackbarV2.Type.NONE,
    duration: Int,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    marginBottom: Int = -1,
    marginTop: Int,
    messageClickListener: View.OnClickListener? = null,
    contentDescription: SpannableStringBuilder? = null,
): CustomSnackbarV2? = make(
    view = view,
    message = message,
    type = type,
    duration = duration,
    icon = icon,
    marginBottom = marginBottom,
    messageClickListener = messageClickListener,
    contentDescription = contentDescription,
)?.also { snackbar ->
    if (marginTop != -1) {
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = marginTop
            snackbar.view.layoutParams = params
        }
    }
}
