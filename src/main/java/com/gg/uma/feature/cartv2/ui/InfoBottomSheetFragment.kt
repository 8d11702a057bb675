/*
 * Shows a titled info message in a bottom sheet, with text, title colour and alert icon read from
 * the fragment arguments. The arguments are applied through data binding in onViewCreated, which
 * then sends the estimated taxes analytics state if the title matches. Focus then moves to the
 * close button when accessibility is on.
 */
package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentInfoBottomSheetBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class InfoBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read through safe calls, so code here skips its work while it is
     * null.
     */
    var binding: FragmentInfoBottomSheetBinding? = null
    /**
     * Null when there are no arguments; otherwise getBoolean gives false for a missing key.
     */
    private var isCheckoutMode: Boolean? = null

    companion object {
        fun getInstance() = InfoBottomSheetFragment()

        val TAG: String = "InfoBottomSheetFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // setting title and description dynamically for info sheet
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val title = arguments?.getString("BOTTOM_SHEET_TITLE") ?: ""
            // A missing key gives 0 and no arguments gives null; both fall back to uma_primary_2,
            // so 0 is never passed to getColor.
            val colorId =
                arguments?.getInt("BOTTOM_SHEET_TITLE_COLOR_ID").takeIf { it != 0 }
                    ?: R.color.uma_primary_2
            bottomSheetTitle = title
            bottomSheetTitleColor = resources.getColor(colorId)
            bottomSheetDescription =
                arguments?.getString("BOTTOM_SHEET_DESC") ?: ""
            // A missing icon key or no arguments both give 0.
            bottomSheetAlertIcon = arguments?.getInt("BOTTOM_SHEET_ALERT_ICON") ?: 0
            isCheckoutMode =
                arguments?.getBoolean("BOTTOM_SHEET_CHECK_OUT_MODE")
            InstrumentationCallbacks.setOnClickListenerCalled(ctaClose) { dismiss() }

            callForNewCheckoutAnalytics(title)
            // Applies the bound values now rather than on the next frame, so the views are filled
            // before focus is requested.
            executePendingBindings()
        }
        focusCloseButton()
    }

    private fun callForNewCheckoutAnalytics(title: String) {
        // Only a title equal to the stored checkout estimated taxes and fees title sends
        // analytics.
        if (title == BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext())
                .checkoutEstimatedTaxesAndFeesTitle
        ) {
            // True sends the checkout screen state and false the edit order one; null sends
            // nothing.
            when (isCheckoutMode) {
                true -> AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_ESTIMATED_TAXES)
                false -> AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_ESTIMATED_TAXES)
                else -> {}
            }
        }
    }

    private fun focusCloseButton() {
        contextWithNullCheck {
            // Sends a focused event and requests focus on the close button, so a screen reader
            // starts there.
            if (Utils.isAccessibilityEnabled(this)) {
                binding?.ctaClose?.let {
                    it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    it.requestFocus()
                }
            }
        }
    }
}
