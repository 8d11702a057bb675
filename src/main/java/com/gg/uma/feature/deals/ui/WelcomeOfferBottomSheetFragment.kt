/*
 * Shows one welcome offer deal in a Material bottom sheet that opens expanded at 80% of the
 * display height and lets the user clip that offer. The deal is read from the fragment arguments
 * and bound in onViewCreated, which also creates the view model, so setObservers and any clip
 * press depend on onViewCreated having run first. A clip press checks the network, asks the view
 * model to clip, and then watches the clip error LiveData to either reset the button or move
 * focus. All dismissals end in onDismiss, which tracks the batch clip for the current page and
 * then calls onDismissCallback.
 */
package com.gg.uma.feature.deals.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.WelcomeOfferViewModel
import com.gg.uma.feature.deals.viewmodel.WelcomeOfferViewModelFactory
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.WelcomeOfferClipButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWelcomeOfferBottomSheetBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce

class WelcomeOfferBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol, OnClick<Any> {

    lateinit var binding: FragmentWelcomeOfferBottomSheetBinding
    /**
     * Called from onDismiss before the base dismissal runs; when it is null, no caller is
     * notified.
     */
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Read on first use from the "WELCOME_OFFER_BOTTOM_UI_MODEL" argument. It is null when there
     * are no arguments or nothing is stored under that key; the layout is then bound to null and a
     * clip press only runs the network check.
     */
    private val welcomeOfferDeal: DealUiModel? by lazy {
        arguments?.let {
            // API 33 and later use the typed getParcelable; earlier versions fall back to the
            // deprecated untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", DealUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DealUiModel>("WELCOME_OFFER_BOTTOM_UI_MODEL")
            }
        }
    }
    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using the view lifecycle as owner limits layout LiveData updates to the time the view
        // exists.
        binding = FragmentWelcomeOfferBottomSheetBinding.inflate(inflater,container,false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Exposes the fragment to the layout so bound views can call its click methods.
        binding.welcomeOfferFragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is assigned only when a context is attached. setObservers, on the next lines,
        // and onClick both read it.
        context?.let {
            viewModel = ViewModelProvider(
                viewModelStore,
                WelcomeOfferViewModelFactory(it)
            ) [WelcomeOfferViewModel::class.java]
        }
        binding.maybeWelcomeOfferTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.dealmodel = welcomeOfferDeal
        // The 50 ms post runs after the view has been attached. It gives the image both input
        // focus and accessibility focus, so a screen reader starts there.
        binding.forUWelcomeOfferIv.postDelayed({
            binding.forUWelcomeOfferIv.requestFocus()
            binding.forUWelcomeOfferIv.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }, 50L)
        setObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog fragment builds a BottomSheetDialog, which is what the cast expects.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.fragment_welcome_offer_bottom_sheet)

        // The sheet container is looked up inside the show listener, so the height, background and
        // state are applied once the dialog is showing.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            // A transparent container lets the layout's own background show through the sheet
            // frame.
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            bottomSheet?.let { sheet ->
                setupBottomSheetHeight(sheet)
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.isDraggable = true
                // Starting in the expanded state opens the sheet at the full height set above, not
                // at a peek height. Dragging can still collapse it.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Multiplies before dividing to keep integer precision. For example, a 2400 px display gives
     * 2400 * 80 / 100 = 1920 px. Without an activity the result is 0.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        return getWindowHeight() * 80 / 100
    }

    /**
     * Returns the height of the default display in pixels, or 0 when no activity is attached.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // getMetrics fills heightPixels in place. If the activity is missing, the safe-call chain
        // stops and heightPixels keeps its default of 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Assigned in onViewCreated; it must be set before setObservers or a clip press reads it.
     */
    private lateinit var viewModel: WelcomeOfferViewModel

    /**
     * Dismisses the sheet when the view model reports a close press.
     */
    fun setObservers() {
        // Observes with the fragment itself as lifecycle owner.
        viewModel.onWelcomeOfferClosePressed.observe(this) { handleOnClosePress() }
    }

    override fun onClick(
        dataModel: Any,
        pos: Int,
        tag: String,
        view: View?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Clips the welcome offer when the clip button is pressed, or dismisses the sheet if it is
     * already clipped.
     */
    override fun onClick(pos: Int, tag: String) {
        super.onClick(pos, tag)
        // Only the tag that matches the clip_deal string resource is handled; any other tag does
        // nothing here.
        if (tag == Settings.GetSingltone().appContext.getString(R.string.clip_deal)) {
            // Filled only when a logged-in user clips an unclipped offer. The OFFER_ID check below
            // uses it to decide whether to send tracking.
            val analyticsData = HashMap<DataKeys, Any>()

            val context: Context = Settings.GetSingltone().appContext
            // When offline, the error dialog is shown only if the fragment is added. The method
            // then returns before any haptics, clip or tracking.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                if (isAdded) { // Check if the fragment is attached to an activity
                    val validContext = requireContext() // Safely get context
                    ClipErrorDialogFactory.createAndDisplayDialog(validContext)
                }
                return
            }
            welcomeOfferDeal?.let { cardModel ->
                val id = cardModel.id

                // A null isClipped does nothing. false starts a clip, and true closes the sheet.
                cardModel.isClipped?.let {
                    if (!it) {
                        if (Utils.isVibrationAndHapticEnabled()) {
                            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                        }
                        // A logged-out user still gets the haptic feedback but causes no clip and
                        // no analytics event.
                        if (LoginPreferences(this.context).isLoggedIn) {

                            analyticsData[DataKeys.OFFER_ID] = id
                            analyticsData[DataKeys.CAROUSEL] = cardModel.carouselTitle.orEmpty()
                            viewModel.clipOffer(id)
                            // The button is looked up in the fragment view. If the view is gone,
                            // null is passed and the result handler has no button to update.
                            observerClipOfferError(cardModel.name?:"",view?.findViewById<WelcomeOfferClipButton>(R.id.clip_deal_button_welcome_offer))

                        }
                    } else {
                        // Pressing clip on an offer that is already clipped just closes the sheet.
                        dismissAllowingStateLoss()
                    }
                }
            }
            // Track only when an offer was clipped
            if (analyticsData.containsKey(DataKeys.OFFER_ID)) {
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon_clipped",
                    analyticsData
                )
            }
        }
    }


    /**
     * Observes the clip result once: shows the error dialog and resets the button on failure,
     * otherwise moves focus to the clipped deal view.
     */
    fun observerClipOfferError(offerTitle:String,view: View?) {
        // Handles the next value from the view model through observeOnce, with the fragment as
        // owner. Each clip press registers its own handler.
        viewModel.clipErrorDialogLiveData.observeOnce(this) {
            // true means the clip failed, so the dialog is shown and the button is set back to
            // unclipped.
            if (it) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                setCouponClipped(view, false)
            } else {
                Util.addFocusToClippedDealView(offerTitle, view)
            }
        }
    }


    /**
     * Sets the clipped state of the clip button, either the given view itself or the one next to
     * its clip background.
     */
    private fun setCouponClipped(
        view: View?,
        clipped: Boolean,
    ) {
        view?.run {
            // The button's state is changed only for a logged-in user.
            if(this is WelcomeOfferClipButton) {
                val context = this.context
                if (LoginPreferences(context).isLoggedIn) {
                    this.clipped = clipped
                }
            }
            else if (this.id == R.id.backgroundViewClip) {
                // A tap that arrives on the clip background view reaches the button through the
                // shared ConstraintLayout parent. Any other view is left unchanged.
                val cl = parent as? ConstraintLayout
                val clipButton = cl?.findViewById<WelcomeOfferClipButton>(R.id.clip_deal_button_welcome_offer)
                clipButton?.clipped = clipped
            }
        }
    }


    /**
     * Tracks the batch coupon clip for the current page and notifies the dismiss callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val adobeAnalytics = AdobeAnalytics.getCurrentPageName()
        // The page name is read under "sf.pagename", with "" when it is absent, and then cast to
        // String for the tracking call.
        val currenPageName = adobeAnalytics.getOrDefault("sf.pagename", "")
        DealsUtils.trackBatchCouponClip(
            fromPage = currenPageName as String
        )
        // The callback runs before super.onDismiss, so it fires for every dismissal path: the
        // maybe text, the close press and an already clipped offer.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    private fun handleOnClosePress() {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Creates a new instance of the fragment.
         */
        fun getInstance() = WelcomeOfferBottomSheetFragment()
    }
}
