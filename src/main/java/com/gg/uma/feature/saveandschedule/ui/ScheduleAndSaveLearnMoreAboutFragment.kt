/*
 * Shows a help page in a WebView inside a bottom sheet dialog, picks one of two URLs by a feature
 * flag, and reports a view event to analytics. onCreateView reads the fragment arguments into
 * flags that later steps depend on. onActivityCreated runs after onCreateView, so the cart
 * drop-down flag is already set when it blocks cancelling. The show listener set in onCreateDialog
 * sizes the sheet to 95% of the window and keeps it expanded, and onClick sends a back-arrow event
 * and dismisses the dialog.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.gg.uma.api.util.AllWebviewUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveLearnMoreAboutBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class ScheduleAndSaveLearnMoreAboutFragment : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentScheduleAndSaveLearnMoreAboutBinding
    private var mBehavior: BottomSheetBehavior<View>? = null
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set from the arguments in onCreateView; it decides cancelability, skipCollapsed, which
     * analytics event is sent and the binding variable of the same name.
     */
    private var isFromCartFrequencyDropDown: Boolean = false
    private var isFromCartVThreeFrequencySelection: Boolean = false
    /**
     * "first" for a new user, otherwise "returning"; only the back-arrow event in onClick reads
     * it.
     */
    private var ssCustomerStatus: String = ""
    private var isSnsNewUser: Boolean = false


    /**
     * Any drag start sets the state back to expanded, so the sheet cannot be dragged down or
     * collapsed.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect on it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = com.dornerel.mcommerce.android.R.style.SaveScheduleDialogAnimation
        // With the drop-down flag, taps outside and the system back key do not close the dialog;
        // the back button handled in onClick dismisses it.
        if (isFromCartFrequencyDropDown) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleAndSaveLearnMoreAboutBinding.inflate(inflater, container, false)
        // Missing arguments or keys leave each flag false.
        isFromCartFrequencyDropDown = arguments?.getBoolean(IS_FROM_CART_FREQUENCY_DROP_DOWN) ?: false
        isFromCartVThreeFrequencySelection = arguments?.getBoolean(IS_FROM_CART_VTHREE_FREQUENCY_SELECTION) ?: false
        isSnsNewUser = arguments?.getBoolean(SNS_NEW_USER) ?: false
        ssCustomerStatus = if (isSnsNewUser) "first" else "returning"
        binding.isFromCartFrequencyDropDown = isFromCartFrequencyDropDown
        binding.onClickListener = this
        // INVISIBLE hides the text but keeps its layout space; the same flag also chooses the URL
        // below.
        binding.scheduleAndSaveTextView.visibility =
            if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled()) View.INVISIBLE
            else View.VISIBLE
        binding.learnMoreAboutWebview.clearSslPreferences()
        // A scale of 0 keeps the default, which together with overview mode and a wide viewport
        // fits the page to the screen width.
        binding.learnMoreAboutWebview.setInitialScale(0)
        binding.learnMoreAboutWebview.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.learnMoreAboutWebview.settings.setJavaScriptEnabled(true)
        binding.learnMoreAboutWebview.settings.loadWithOverviewMode = true
        binding.learnMoreAboutWebview.settings.useWideViewPort = true
        binding.learnMoreAboutWebview.isHorizontalScrollBarEnabled = false
        binding.learnMoreAboutWebview.settings.domStorageEnabled = true
        binding.learnMoreAboutWebview.settings.loadsImagesAutomatically = true
        // A secure page will not load insecure subresources.
        binding.learnMoreAboutWebview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.learnMoreAboutWebview.isFocusable = true
        binding.learnMoreAboutWebview.isFocusableInTouchMode = true
        binding.learnMoreAboutWebview.requestFocus(View.FOCUS_DOWN)
        // The spinner shows when a page starts and hides once its new content is first drawn,
        // rather than when loading fully ends.
        binding.learnMoreAboutWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.umaProgressDialog.visibility = View.VISIBLE
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                binding.umaProgressDialog.visibility = View.GONE
            }
        }

        binding.learnMoreAboutWebview.settings.setSupportZoom(true)
        binding.learnMoreAboutWebview.settings.builtInZoomControls = true
        binding.learnMoreAboutWebview.settings.displayZoomControls = true
        // The FAQ template gets the environment prefix joined directly in front of the banner host
        // name, while the schedule template gets the host name alone.
        var url = Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.faq_terms_url)
        url = String.format(url, AllWebviewUrl.envPrefix + Settings.GetSingltone().getAppBanner().hostName)
        var saveAndScheduleUrl = Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.schedule_save_about)
        saveAndScheduleUrl = String.format(saveAndScheduleUrl, Settings.GetSingltone().getAppBanner().hostName)
        if (UtilFeatureFlagRetriever.isFlexibleDiscountEnabled()) {
            binding.learnMoreAboutWebview.loadUrl(saveAndScheduleUrl)
        } else binding.learnMoreAboutWebview.loadUrl(url)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, after the flags have been read from the arguments.
        trackAnalytics()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent class builds a BottomSheetDialog, so this cast holds.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as? BottomSheetDialog
            // If the sheet container is not found, no sizing or behavior setup happens and
            // mBehavior stays null, so the drag callback changes nothing.
            val bottomSheet = d?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                mBehavior = BottomSheetBehavior.from(bottomSheet)
                setupBottomSheetHeight(bottomSheet)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                if (!isFromCartFrequencyDropDown) { //don't remove from cart frequency drop down customer need to select the option
                    mBehavior?.skipCollapsed = true
                }
                // The listener runs on each show, so the callback is added again every time the
                // dialog is shown.
                mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            }
        }
        return bottomSheetDialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Applied before the state change so the expanded sheet takes the new height.
        layoutParams.height = this.bottomSheetDialogDefaultHeight
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Integer math truncates, e.g. 1999 px gives 1999 * 95 / 100 = 1899.
     */
    private val bottomSheetDialogDefaultHeight: Int
        get() = windowHeight * 95 / 100

    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            // With no activity attached, the metrics keep their defaults, so the height is 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    companion object {
        val TAG: String = ScheduleAndSaveLearnMoreAboutFragment::class.java.getSimpleName()
        const val IS_FROM_CART_VTHREE_FREQUENCY_SELECTION: String = "IS_FROM_CART_VTHREE_FREQUENCY_SELECTION"
        const val IS_FROM_CART_FREQUENCY_DROP_DOWN: String = "IS_FROM_CART_FREQUENCY_DROP_DOWN"
        const val SNS_FAQ_BACK_ARROW: String = "faq-back-arrow"
        const val SNS_NEW_USER: String = "SNS_NEW_USER"
        const val PRODUCT_ID: String = "PRODUCT_ID"
        const val PRODUCT_TITLE: String = "PRODUCT_TITLE"
        const val PRODUCT_IMAGE: String = "PRODUCT_IMAGE"
        /**
         * Adds no arguments, so every flag stays false and the product id sent by trackAnalytics
         * is null unless the caller sets arguments.
         */
        fun getInstance(): ScheduleAndSaveLearnMoreAboutFragment {
            return ScheduleAndSaveLearnMoreAboutFragment()
        }
    }

    fun trackAnalytics() {
        // The drop-down case sends a cart event with the customer status; every other case sends
        // an about event with the product id from the arguments.
        if (isFromCartFrequencyDropDown) {
            val currentState = hashMapOf<DataKeys, Any?>()
            currentState[DataKeys.SSCUSTOMER_STATUS] = if (isSnsNewUser) "first" else "returning"
            CartAdobeAnalytics.trackActionCart("ar:learn-more|view", currentState)
        } else {
            val contextData: MutableMap<DataKeys, Any?> = mutableMapOf()
            contextData[DataKeys.PRODUCT_ID] = arguments?.getString(PRODUCT_ID)
            AdobeAnalytics.trackAction("ar:about|view", contextData)
        }
    }

    override fun onClick(v: View?) {
        // Only the back button is handled; clicks from any other view are ignored.
        if (v?.id == com.dornerel.mcommerce.android.R.id.btn_back) {
            // The V3 flag only affects this back-arrow event, not layout or cancelability.
            if (isFromCartVThreeFrequencySelection) {
                val currentState = hashMapOf<DataKeys, Any?>()
                currentState[DataKeys.SSCUSTOMER_STATUS] = ssCustomerStatus
                currentState[DataKeys.USER_MESSAGES] = SNS_FAQ_BACK_ARROW
                CartAdobeAnalytics.trackActionCart("ar:learn-more|view", currentState)
            }
            // The lateinit field is set in onCreateDialog, so the check skips dismissing if no
            // dialog was built.
            if (::bottomSheetDialog.isInitialized) {
                bottomSheetDialog.dismiss()
            }
        }
    }

}
