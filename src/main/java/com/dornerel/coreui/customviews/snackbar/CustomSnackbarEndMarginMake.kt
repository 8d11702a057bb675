package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the order detail toasts: a parent view, the message and its spoken text, and a
 * right (close) icon placed endMarginForIcon pixels from the bar's end (-1 keeps the layout's
 * margin).
 */
fun CustomSnackbar.Companion.make(
    parentView: View,
    text: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes rightIcon: Int = R.drawable.ic_close_circle_outline,
    endMarginForIcon: Int = -1,
    contentDescription: SpannableStringBuilder? = null,
): CustomSnackbar? = make(
    view = parentView,
    message = text,
    type = type,
    icon = rightIcon,
    contentDescription = contentDescription,
)?.also { snackbar ->
    if (endMarginForIcon != -1) {
        snackbar.view.findViewById<ImageView>(R.id.iconView)?.let { iconView ->
            (iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd = endMarginForIcon
                iconView.layoutParams = params
            }
        }
    }
}
