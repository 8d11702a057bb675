package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the add-to-list confirmations: the snackbar of [CustomSnackbar.make] whose left
 * (type) icon is leftIconHeight pixels tall with a margin of leftIconMargin pixels around it (-1
 * keeps the layout's value).
 */
@Suppress("LongParameterList")
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    leftIconHeight: Int,
    leftIconMargin: Int = -1,
    messageClickListener: View.OnClickListener? = null,
    contentDescription: SpannableStringBuilder? = null,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    icon = icon,
    messageClickListener = messageClickListener,
    contentDescription = contentDescription,
)?.also { snackbar ->
    snackbar.view.findViewById<ImageView>(R.id.leftIcon)?.let { leftIcon ->
        (leftIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            if (leftIconHeight != -1) params.height = leftIconHeight
            if (leftIconMargin != -1) params.setMargins(leftIconMargin, leftIconMargin, leftIconMargin, leftIconMargin)
            leftIcon.layoutParams = params
        }
    }
}
