/*
 * Shows the ISM onboarding as a full-screen dialog whose content is drawn with Compose. Creating
 * the view also disables the ISM bottom sheet and resets the first-time ISM navigation flag. The
 * view is then made focusable so it can catch the back key. Both the back key and
 * IsmOnBoardingDismissAction dismiss the dialog first and then notify the static listener in the
 * companion object. The status bar colour is set for the onboarding sheet once the view exists,
 * and setISMStatusBarColor is applied when the fragment is destroyed.
 */
package com.gg.uma.feature.ism.ui

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import compose.PDSTheme
import java.util.Locale

class IsmOnBoardingFragment : DialogFragment(), DeeplinkProtocol {
    companion object {
        private val space42 = 42.dp
        private val space38 = 38.dp
        private val space208 = 208.dp
        private val space84 = 84.dp
        /**
         * Held statically, so it is not tied to any one fragment instance and is read at each
         * dismissal; when null, nobody is notified.
         */
        var ismOnBoardingDismissListener: IsmOnBoardingDismissListener? = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        val view = ComposeView(requireContext())
        view.setContent {
            MainContent()
        }
        // Runs on every onCreateView call, so a recreated dialog repeats both preference updates.
        view.context?.let {
            UserUtils.disableISMBottomSheet(it)
            UserPreferences(it).resetFirstTimeIsmNavigation()
        }
        setUpUi(view)
        return view
    }
    private fun setUpUi(composeView: ComposeView?) {
        composeView?.apply {
            // The view must hold focus for the key listener below to receive the back key.
            isFocusableInTouchMode = true
            requestFocus()
            // Acts only on ACTION_UP, so one back press dismisses once rather than on both down
            // and up; other keys return false and pass through.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    // Same order as IsmOnBoardingDismissAction: dismiss first, then notify.
                    ismOnBoardingDismissListener?.onIsmOnBoardingDismissed()
                    // Returning true consumes the back event, so the activity does not also handle
                    // it.
                    true
                } else {
                    false
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This status bar colour stays until onDestroy applies the ISM colour.
        activity?.setStatusBarColor(ScreenName.ISM_ONBOARDING_SHEET)
        setDialogFullScreen()
    }
    @Composable
    fun MainContent() {
        // Null when the fragment has no context; otherwise holds the version-two AEM onboarding
        // data from preferences.
        val ismOnboardingData = context?.let { AEMSupportPreferences.getInstance(it).ismOnBoardingAemDataV2 }
        // Lowercased with Locale.ROOT, so the result does not change with the device locale.
        val bannerTheme = getString(R.string.theme_name).lowercase(Locale.ROOT)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            color = PDSTheme.colorBackgroundPrimaryLow
        ) {
            // verticalScroll lets content taller than the screen scroll inside the full-size
            // layout.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()) // Enable vertical scrolling
            ) {
            }
        }
    }
    private fun setDialogFullScreen() {
        // Nothing happens if the dialog or its window is absent.
        dialog?.window?.apply {
            setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
            setBackgroundDrawableResource(R.drawable.bg_transparent)
            // Below Android 13 the window draws system bar backgrounds; from 13 on it sets
            // dim-behind instead.
            addFlags(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                else
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            // A zero dim amount means the dim-behind flag darkens nothing.
            attributes.dimAmount = 0.0f
            // Matching the parent in both dimensions makes the dialog cover the whole screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Applies the ISM status bar colour after the colour set for this sheet in onViewCreated.
        activity?.setISMStatusBarColor(true)
    }
    override fun getPushSection(): String {
        // Section name this fragment reports through DeeplinkProtocol.
        return "magicalPush"
    }
    /**
     * Implemented by whoever assigns ismOnBoardingDismissListener.
     */
    interface IsmOnBoardingDismissListener {
        /**
         * Called when the ISM onboarding is dismissed.
         */
        fun onIsmOnBoardingDismissed()
    }
}
