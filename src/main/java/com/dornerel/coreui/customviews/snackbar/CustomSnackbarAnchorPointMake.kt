package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the similar products screen: the close icon, the bar held anchorPoint above the
 * bottom of the screen, horizontalMargin on both sides, and actionText as the bar's spoken text
 * (as in the store map form). -1 keeps the layout's margin.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    anchorPoint: Int = -1,
    horizontalMargin: Int = -1,
    actionText: SpannableStringBuilder? = null,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    icon = icon,
    marginBottom = anchorPoint,
    contentDescription = actionText,
)?.also { bar ->
    if (horizontalMargin != -1) {
        (bar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = horizontalMargin
            params.marginEnd = horizontalMargin
            bar.view.layoutParams = params
        }
    }
}
