package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes

/**
 * The form of [CustomSnackbar.make] that the list screens call: the bar is made on [parent] with
 * [iconLeftEndResId] as its close icon, [accessibilityText] as the message description,
 * [extraPadding] above the bottom of the screen and [margin] on both sides.
 */
fun CustomSnackbar.Companion.make(
    parent: View,
    messageText: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes iconLeftEndResId: Int,
    margin: Int = -1,
    accessibilityText: SpannableStringBuilder? = null,
    extraPadding: Int = -1,
): CustomSnackbar? = make(
    view = parent,
    message = messageText,
    type = type,
    icon = iconLeftEndResId,
    marginBottom = extraPadding,
    contentDescription = accessibilityText,
)?.apply {
    // -1 keeps the layout's own side margins.
    if (margin != -1) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = margin
            params.marginEnd = margin
            view.layoutParams = params
        }
    }
}
