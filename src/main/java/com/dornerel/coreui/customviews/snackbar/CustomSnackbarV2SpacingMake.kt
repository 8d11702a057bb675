/*
 * Builds a CustomSnackbarV2 through the companion's other make, then adjusts its layout. The
 * duration is passed on only when given. The top margin and the left icon's height cap are applied
 * as pixel values, each only when it is not -1.
 */
package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * The make form of the cart toasts: the bar placed topPaddingOrMargin pixels below what is above
 * it, and the type's start icon kept within startDrawableMaxHeight pixels (-1 keeps the layout's
 * value for either). A null duration keeps the default time.
 */
fun CustomSnackbarV2.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbarV2.Type = CustomSnackbarV2.Type.NONE,
    duration: Int? = null,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    contentDescription: SpannableStringBuilder? = null,
    actionViewContentDescription: SpannableStringBuilder? = null,
    anchorViewId: Int = -1,
    actionText: SpannableString? = null,
    topPaddingOrMargin: Int = -1,
    startDrawableMaxHeight: Int = -1,
): CustomSnackbarV2? {
    // Two calls are needed because a null duration has to leave the argument out, so that the
    // other make's own default applies.
    val snackbar = if (duration != null) {
        make(
            view = view, message = message, type = type, duration = duration, icon = icon,
            contentDescription = contentDescription,
            actionViewContentDescription = actionViewContentDescription,
            anchorViewId = anchorViewId, actionText = actionText,
        )
    } else {
        make(
            view = view, message = message, type = type, icon = icon,
            contentDescription = contentDescription,
            actionViewContentDescription = actionViewContentDescription,
            anchorViewId = anchorViewId, actionText = actionText,
        )
    }
    // When make returns null, no adjustment runs and null is returned.
    return snackbar?.also { bar ->
        if (topPaddingOrMargin != -1) {
            (bar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = topPaddingOrMargin
                bar.view.layoutParams = params
            }
        }
        if (startDrawableMaxHeight != -1) {
            bar.view.findViewById<ImageView>(R.id.leftIcon)?.apply {
                // maxHeight only takes effect with adjustViewBounds on. The icon keeps its aspect
                // ratio while being held to the cap, so a cap of 24 shows a 48-pixel-tall drawable
                // 24 pixels tall.
                adjustViewBounds = true
                maxHeight = startDrawableMaxHeight
            }
        }
    }
}
