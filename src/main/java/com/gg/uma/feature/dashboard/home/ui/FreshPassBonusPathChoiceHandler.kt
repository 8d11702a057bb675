/*
 * Records the user's choice on the FreshPass bonus path welcome message in app preferences, half a
 * second after the choice is made.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.os.Handler
import android.os.Looper
import com.gg.uma.common.UmaAppPreferences
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.dornerel.mcommerce.android.util.Settings

internal class FreshPassBonusPathChoiceHandler(
    private val freshPassBonusPathMsgBottomSheet: InAppMsgBottomSheetFragmentV2,
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // Runs on the main looper after 500 ms. True stores false for the show-again key and
        // dismisses the sheet; false stores true and leaves the sheet open.
        Handler(Looper.getMainLooper()).postDelayed({
            if (show) {
                UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext()).writeBoolean(
                    "show_again_fp_bonuspath_welcome_msg", false
                )
                freshPassBonusPathMsgBottomSheet.dismiss()
            } else {
                UmaAppPreferences.getInstance(Settings.GetSingltone().getAppContext()).writeBoolean(
                    "show_again_fp_bonuspath_welcome_msg", true
                )
            }
        }, 500L)
    }
}
