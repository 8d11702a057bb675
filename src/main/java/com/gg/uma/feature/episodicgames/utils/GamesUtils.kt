package com.gg.uma.feature.episodicgames.utils

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

/**
 * Helpers of the games screens: the point labels, the text styles and the redeem messages.
 */
object GamesUtils {

    /**
     * The text styles of the games messages.
     */
    enum class FontStyles(val style: Int) {
        POPPINS_REGULAR(R.style.header_title_poppins_small),
        NUNITO_SANS_REGULAR(R.style.fontNunitoSansRegular)
    }

    /**
     * The program's point label for that many points, in the plural unless it is one point, e.g.
     * "250 Perk Points", or "Perk Points" alone without the number.
     */
    fun getPointString(points: Int?, gamePointString: String?, withPoints: Boolean): String {
        val label = gamePointString.orEmpty()
        val pointLabel = if (points == 1 || label.isEmpty() || label.endsWith("s")) label else label + "s"
        return if (withPoints) "${points ?: 0} $pointLabel" else pointLabel
    }

    /**
     * Confirms a redemption with a check toast above the bottom navigation of the activity.
     */
    fun showToastMessage(message: String, activity: MainActivity, resources: Resources) {
        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        CustomSnackbarV2.make(
            rootView,
            SpannableStringBuilder(message),
            type = CustomSnackbarV2.Type.CHECK,
            marginBottom = resources.getDimensionPixelOffset(R.dimen.margin_70)
        )?.show()
    }

    /**
     * Tells that a redemption failed, in a dialog that the button dismisses.
     */
    fun showRedeemErrorAlertDialog(title: String, message: String, buttonText: String) {
        Utils.showMessageDialog(
            title,
            message,
            DialogButton(buttonText) { dialog, _ -> dialog.dismiss() },
            null,
            null,
            Gravity.CENTER
        )
    }
}
