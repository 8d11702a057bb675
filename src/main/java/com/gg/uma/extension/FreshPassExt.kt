package com.gg.uma.extension

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Extensions related to Fresh Pass feature
 */


/**
 * Extension to set status bar color
 */

fun Activity.setFPStatusBarColor(isFPTab: Boolean, isMemberTab: Boolean): Job =
    CoroutineScope(Dispatchers.Main).launch {
        val whiteHeader = FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()
        // insetsController exists only from API 30, so the appearance flags are set only on those
        // versions. Older versions rely on the legacy flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The header-background flow and member tab V2 take precedence over isFPTab and always
            // get dark status bar icons. This matches the white background chosen by fPBgColor.
            if (whiteHeader) {
                @Suppress("DEPRECATION")
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else if (isFPTab) {
                // A value of 0 under the LIGHT mask clears only that bit, giving light icons on
                // the green Fresh Pass background.
                @Suppress("DEPRECATION")
                window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }

        }
        // This runs on every API level. On the Fresh Pass tab, outside the flows above, it clears
        // only the light bit and keeps the other flags. Otherwise it replaces all flags with just the light bit.
        window.decorView.systemUiVisibility = if (isFPTab && !whiteHeader) {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Adjust-pan is applied only on exactly API 30, not on later versions.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            (window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
        }

        // The colour follows the same precedence as the icon choice, so the icons and the
        // background stay paired.
        window.statusBarColor = fPBgColor(isFPTab, isMemberTab)
    }

/**
 * Extension to return background color based on divert cohort Fresh Pass or others.
 */
fun Context.fPBgColor(isFPTab: Boolean, isMemberTab: Boolean) =
    ContextCompat.getColor(this,
        when {
            // This condition is checked before isFPTab, so these flows stay white even on the
            // Fresh Pass tab.
            FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2() -> com.obrelia.sdk.R.color.white
            isFPTab -> com.dornerel.andztp.R.color.fresh_pass_color_green_tea
            else -> com.obrelia.sdk.R.color.white
        })

/**
 * Extension to return title text color based on divert cohort FreshPass and others.
 */
fun Context.fPTitleTextColor(isFPTab: Boolean) =
    ContextCompat.getColor(this,
        when (isFPTab) {
            true -> com.obrelia.sdk.R.color.white
            false -> com.dornerel.andztp.R.color.uma_primary_2
        }
    )

/**
 * Extension to return Text color based on divert cohort FreshPass or other.
 */
fun Context.fPTextColor(isFPTab: Boolean) =
    ContextCompat.getColor(this,
        when (isFPTab) {
            true -> com.dornerel.mcommerce.android.R.color.fresh_pass_tab_unselected_color
            false -> com.dornerel.andztp.R.color.uma_secondary_2
        }
    )

/**
 * Extension to return Selected Text color based on divert cohort FreshPass or other.
 */
fun Context.fPTextColorSelected(isFPTab: Boolean) =
    ContextCompat.getColor(this,
        when (isFPTab) {
            true -> com.obrelia.sdk.R.color.white
            false -> com.obdaria.menu.R.color.uma_primary_1
        }
    )
