package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the substitution screens: resIdForImage as the close icon, the bar
 * resIDForBgHorMargins pixels from the screen's sides, its (white) background padded
 * resIDForWhiteBgTopPadding pixels at the top (-1 keeps the layout's value for either), and the
 * bar anchored above the view with id anchorId.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes resIdForImage: Int = R.drawable.ic_close_circle_outline,
    resIDForBgHorMargins: Int = -1,
    resIDForWhiteBgTopPadding: Int = -1,
    contentDescription: SpannableStringBuilder? = null,
    anchorId: Int = -1,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    icon = resIdForImage,
    contentDescription = contentDescription,
    anchorViewId = anchorId,
)?.also { snackbar ->
    if (resIDForBgHorMargins != -1) {
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = resIDForBgHorMargins
            params.marginEnd = resIDForBgHorMargins
            snackbar.view.layoutParams = params
        }
    }
    if (resIDForWhiteBgTopPadding != -1) {
        snackbar.view.findViewById<View>(R.id.snackbar_layout)?.let { background ->
            background.setPadding(
                background.paddingLeft, resIDForWhiteBgTopPadding,
                background.paddingRight, background.paddingBottom
            )
        }
    }
}
