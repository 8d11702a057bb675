/*
 * Shows a ten-second alert snackbar saying an offer could not be added, but only when the given
 * activity exists, is in the foreground and is not finishing. The snackbar attaches to the
 * window's root view, or to the content view when there is none, and is marked important for
 * accessibility before it is shown.
 */
package com.gg.uma.feature.wayfinder.utils

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.ViewCompat
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import java.util.concurrent.TimeUnit

object LBDUiUtils {

    fun showOfferClipFailedSnackBar(activity: MainActivity?) {
        if (activity == null) {
            return
        }

        if (!activity.isInForeground || activity.isFinishing)
            return

        // TimeUnit turns 10 seconds into 10000 ms. If make returns null, the safe calls below skip
        // both the accessibility flag and show.
        CustomSnackbar.make(
            activity.window?.decorView?.rootView
                ?: activity.findViewById<View>(android.R.id.content),
            SpannableStringBuilder(activity.getString(R.string.trouble_adding_offer)),
            CustomSnackbar.Type.ALERT,
            TimeUnit.SECONDS.toMillis(10).toInt(),
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            marginBottom = activity.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            radius = activity.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
        )
            ?.apply {
                view.importantForAccessibility =
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            ?.show()
    }
}
