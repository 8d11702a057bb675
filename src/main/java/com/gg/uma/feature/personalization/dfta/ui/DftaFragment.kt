/*
 * Shows a full-height bottom sheet of product carousels and, whenever the user leaves it, either
 * hands off to checkout through a listener or reports an express-checkout action through a
 * callback. newInstance stores the callback and puts the express flag in the arguments. onCreate
 * reads that flag and sends landing analytics, and onCreateDialog expands the sheet and routes a
 * drag-to-hide to the same exit as the close button. onViewCreated sets the button visibility,
 * starts observers on the activity-scoped and fragment-scoped view models, and attaches scroll
 * listeners that report product and sponsored-ad impressions. The activity view model's
 * isDftaActive flag and the static tooltip flag are shared state that the exit and teardown paths
 * set back.
 */
package com.gg.uma.feature.personalization.dfta.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.RefreshDftaProductCarousels
import com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel
import com.gg.uma.util.getPlacementOnViewBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDontForgetToAddBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.getDynamicCarousel
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants.Companion.DNFExpressCheckoutAction
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Implements RefreshDftaProductCarousels so the activity view model can ask this sheet to redraw
 * its carousels; it registers itself in onCreateView.
 */
class DftaFragment: BottomSheetDialogFragment(), RefreshDftaProductCarousels {

    /**
     * Cleared at the start of each handleScroll pass and then set to the data model of the
     * carousel holder that getDynamicCarousel supplies, so it stays null when that holder is null.
     */
    var zoneDataModel: AEMZoneUiModel? = null

    /**
     * Used only on the express-checkout path: handlePlaceOrder calls onPlaceOrder once and then
     * drops the reference. onDataChangeOnUpdate has an empty default body, so implementers need
     * not override it.
     */
    interface DFTACartCallBack {
        fun onPlaceOrder(
            dnfExpressCheckoutAction: CartAnalyticsConstants.Companion.DNFExpressCheckoutAction
        )

        /** The cart behind the sheet changed and the host should refetch it; the sheet does not report it yet. */
        fun onDataChangeOnUpdate() {}
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so a callback
     * that fires after the view is gone does nothing.
     */
    private var binding: FragmentDontForgetToAddBinding? = null

    /**
     * Both view models are scoped to this fragment; the cart one is built with the application
     * context taken from the Settings singleton.
     */
    private val dftaViewModel: DftaViewModel by viewModels { DftaViewModel.Factory() }
    private val cartV2ViewModel: MarketplaceViewModel by viewModels { CartBaseViewModelFactory(Settings.GetSingltone().appContext)
    }
    /**
     * Activity-scoped and assigned in onCreateView, so onCreateView must run before anything that
     * reads it, including onCancel and onDestroy.
     */
    private lateinit var mainActViewModel: MainActivityViewModel
    /**
     * Held only in a plain field set by newInstance, not in the arguments Bundle, so a fragment
     * that the system recreates starts with it null.
     */
    private var dftaCartCallBack: DFTACartCallBack? = null
    /**
     * Decides every exit: when true, exits go through handlePlaceOrder and the callback; when
     * false, they go through the checkout listener.
     */
    var isExpressCheckoutEnabled : Boolean = false
    /**
     * Set by setListener; while it is null, the checkout hand-off is skipped without error.
     */
    private var mListener: NavigateToCheckoutListener? = null

    interface NavigateToCheckoutListener {
        fun navigateToCheckout(extraData: Bundle?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before onCreateDialog runs, which is why it is set here.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        // If the arguments or the key are missing, the value falls back to false, the non-express
        // path.
        isExpressCheckoutEnabled = arguments?.getBoolean(IS_EXPRESS_CHECKOUT_ENABLED) ?: false
        val analyticsData = AnalyticsReporter.mapWith(
            DataKeys.ACTION,
            "screenLoad"
        )
        analyticsData[DataKeys.NAV] = "cta:erums:cart:dnf|button|checkout"

        AnalyticsReporter.trackState(
            AnalyticsScreen.DNF_SCREEN_LANDING,
            analyticsData
        )
        trackServerSidePageLoadEvent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.fragment_dont_forget_to_add)

        // The show listener runs once the dialog is on screen, when the design_bottom_sheet frame
        // exists. If the dialog is not a BottomSheetDialog or the frame is missing, nothing is
        // configured.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.let { bottomSheetDialog ->
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    // Set height
                    setupBottomSheetHeight(it)
                    // Starting expanded with skipCollapsed set means a downward drag hides the
                    // sheet instead of stopping at the collapsed height, which brings about the
                    // STATE_HIDDEN case below.
                    val behavior = BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Dragging the sheet away is handled like the close button: on the
                            // express path it sends a CLOSE action, otherwise it continues to
                            // checkout.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                if(isExpressCheckoutEnabled) {
                                    handlePlaceOrder(DNFExpressCheckoutAction.CLOSE)
                                } else {
                                    continueToCheckout()
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainActViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Registers this fragment with the activity view model, which calls back into
        // onRefreshDeftaProductCarousels.
        mainActViewModel.setOnRefeshProductCarouselsListener(this)
        binding = FragmentDontForgetToAddBinding.inflate(inflater, container, false)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = dftaViewModel
            cartViewModel = cartV2ViewModel
            mainViewModel = mainActViewModel
            // Turns the static product-list tooltip flag off while this sheet is shown; onCancel
            // and onDestroy set it back to true.
            TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false

            InstrumentationCallbacks.setOnClickListenerCalled(btnToolbarClose) {
                if(isExpressCheckoutEnabled) {
                    handlePlaceOrder(DNFExpressCheckoutAction.CLOSE)
                } else {
                    continueToCheckout()
                }

            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the sheet as active for the activity view model; handleDismiss, onCancel and
        // onDestroy clear it.
        mainActViewModel.isDftaActive = true
        // Set AEM zone from API if the data is coming from DFTA API
        val dftaAemZone = mainActViewModel.dftaAemZoneFromApi
        // Only when the activity view model already holds a zone from the API. The progress bar
        // flag is raised at once, and the zone is handed to the view model 300 ms later through a
        // runnable posted on the list.
        dftaAemZone?.let { aemZone ->
            dftaViewModel.showProgressBar =  true
            binding?.rvDfta?.postDelayed({
                dftaViewModel.setAemZoneData(aemZone)
            }, 300)
        }
        // Exactly one of the two buttons is visible: place-order on the express path, checkout
        // otherwise.
        binding?.checkoutButton?.visibility = if(isExpressCheckoutEnabled) View.GONE else View.VISIBLE
        binding?.placeOrderButton?.visibility = if(isExpressCheckoutEnabled) View.VISIBLE else View.GONE
        binding?.placeOrderButton?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it) {
                // Sends the place-order analytics first; handlePlaceOrder then also sends the
                // close analytics before it calls the callback.
                handlePlaceOrderAnalytics()
                handlePlaceOrder(DNFExpressCheckoutAction.PLACE_ORDER)
            }
        }

        observeProductAdditionDeletionInList()
        observeCartChange()
        observeScreenNavigation()
        observeLandingDataList()
        addScrollListener()
        // Observed against the fragment itself rather than the view lifecycle. The value is reset
        // to false before dismissing so that a later observation of the same true does not dismiss
        // again; false and null are ignored.
        mainActViewModel.dismissDFTALiveData.observe(this) {
            if(it == true) {
                mainActViewModel.dismissDFTALiveData.value = false
                dismiss()
            }
        }
    }

    override fun onRefreshDeftaProductCarousels() {
        refreshAdapter()
    }

    /**
     * Does nothing if the binding or the adapter is null, and assumes that any adapter attached to
     * the list is a HomeDataAdapter.
     */
    fun refreshAdapter() {
        binding?.rvDfta?.apply {
            adapter?.let {
                (it as HomeDataAdapter).refreshProductCarousels()
            }
        }
    }

    private fun observeLandingDataList() {
        dftaViewModel.landingLiveData.observe(viewLifecycleOwner) { event ->
            val dataList = event.dataList
            // Copies each emitted data list to the activity view model, where it is kept for
            // analytics.
            mainActViewModel.dftaDataListForAnalytics = dataList
        }
    }

    private fun observeProductAdditionDeletionInList() {
        // The Boolean event means added when true and removed when false. When custom list v1 is
        // enabled, no snackbar is shown; otherwise the message is built from the selected item's
        // name with a count of 1.
        mainActViewModel.addRemoveProductToListEvent.observe(viewLifecycleOwner, Observer {
            context?.let { ctx ->
                if (mainActViewModel.isCustomListV1Enabled) {
                } else {
                    customSnackBarWithADA(
                        mainActViewModel,
                        getUnderlinedText(
                            ctx.getString(
                                if (it) R.string.product_added else R.string.product_removed,
                                Utils.getMessageForCustomSnackBar(
                                    requireContext(),
                                    mainActViewModel.selectedItemNameFromProductAdapter,
                                    1,
                                )
                            )
                        ), ctx
                    )
                }
            }
        })
    }

    private fun observeCartChange() {
        // Every emission of the cart count, whatever its value, triggers a fresh basket fetch.
        mainActViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            fetchCartData()
        }
    }

    private fun observeScreenNavigation() {
        // Only the navigateToCheckout action is handled; any other destination is ignored.
        cartV2ViewModel.getScreenNavigationObserver().observe(viewLifecycleOwner) { screenNavigation ->
            navigate(screenNavigation)
        }
    }

    /**
     * Order matters here: close analytics, then the callback, then the callback is cleared so that
     * a second exit can find nothing to call. For example, pressing close and then the sheet
     * reaching STATE_HIDDEN reports the action only once.
     */
    private fun handlePlaceOrder(dnfExpressCheckoutAction: DNFExpressCheckoutAction) {
        handleDFTACloseAnalytics()
        dftaCartCallBack?.onPlaceOrder(dnfExpressCheckoutAction)
        dftaCartCallBack = null
        handleDismiss()
    }

    private fun handleDismiss() {
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
        mainActViewModel.isDftaActive = false
    }

    private fun handleDFTACloseAnalytics() {
        val trackingData : HashMap<DataKeys, Any> = HashMap()
        trackingData[DataKeys.DNF_CLOSE] = "dnf_close"
        AdobeAnalytics.trackAction("close", trackingData)
    }

    private fun handlePlaceOrderAnalytics() {
        val trackingData : HashMap<DataKeys, Any?> = HashMap()
        trackingData[DataKeys.ACTION] = "dfta|exp-place-order-now"
        CartAdobeAnalytics.trackActionCart("dfta|exp-place-order-now", trackingData)
    }

    /**
     * The non-express exit: close analytics, then the view model's checkout bundle goes to the
     * listener, then the leave analytics, then the dismiss.
     */
    private fun continueToCheckout() {
        handleDFTACloseAnalytics()
        mListener?.navigateToCheckout(dftaViewModel.checkoutBundle)
        sendLeaveDftaAnalyticsAction()
        handleDismiss()
    }

    private fun navigate(screenNavigation: ScreenNavigation) {
        when (screenNavigation.screenNavigationAction) {
            R.id.navigateToCheckout -> {
                continueToCheckout()
            }
        }
    }

    private fun sendLeaveDftaAnalyticsAction() {
        // The leave analytics carry the carousel tag generated by the activity view model.
        dftaViewModel.sendDftaOnLeaveAnalytics(mainActViewModel.generateProductCarouselTag())
    }

    private fun fetchCartData() {
        cartV2ViewModel.fetchBasketData(null, false)
    }

    /**
     * Stretches the sheet's frame to the parent's height. When the frame has no layout params, no
     * height is set.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        // Full screen height
        bottomSheet.layoutParams = bottomSheet.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

    }


    /**
     * Runs on back press or an outside touch. The non-express branch repeats continueToCheckout's
     * steps except for the close analytics and the dismiss, since a cancel already closes the
     * dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
        if(isExpressCheckoutEnabled) {
            handlePlaceOrder(DNFExpressCheckoutAction.CLOSE)
        } else {
            mListener?.navigateToCheckout(dftaViewModel.checkoutBundle)
            sendLeaveDftaAnalyticsAction()
            mainActViewModel.isDftaActive = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Sets both shared flags back again, covering teardown that did not pass through an exit path.
     */
    override fun onDestroy() {
        super.onDestroy()
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
        mainActViewModel.isDftaActive = false
    }

    /**
     * Shows a check-type snackbar on the window's root view. Tapping the message hides the ISM
     * dialog screen and posts true to addToListLiveData. The spoken description is the message
     * followed by the link string.
     */
    private fun customSnackBarWithADA(
        viewModel: MainActivityViewModel,
        contentDescription: SpannableString, context: Context) {
        val positiveButtonClickListener = View.OnClickListener {
            mainActViewModel.hideIsmDialogScreen(true)
            viewModel.addToListLiveData.postValue(true)
        }
        binding?.root?.rootView?.let { rootView ->
            CustomSnackbar.make(
                rootView,
                SpannableStringBuilder().append(contentDescription),
                type = CustomSnackbar.Type.CHECK,
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                leftIconHeight = context.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                leftIconMargin = context.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                messageClickListener = positiveButtonClickListener,
                contentDescription = SpannableStringBuilder().append(contentDescription)
                    .append("")
                    .append(context.getString(com.dornerel.andztp.R.string.link)),
            )?.apply {
                // Requests accessibility focus with a zero delay so screen readers announce the
                // snackbar when it appears.
                setAccessibilityFocus(0L, false)
            }?.show()
        }
    }

    /**
     * Underlines and bolds the text from the first occurrence of the my-list string to the end.
     * The message must contain that string: with it starting at index 9 of a 16-character message,
     * both spans cover 9 to 16.
     */
    private fun getUnderlinedText(contentStr: String): SpannableString {
        return SpannableString(contentStr).apply {
            val productName: String = getString(R.string.my_list)
            setSpan(
                UnderlineSpan(), contentStr.indexOf(productName), contentStr.length,
                0
            )
            setSpan(
                StyleSpan(Typeface.BOLD), contentStr.indexOf(productName), contentStr.length,
                0
            )
        }
    }

    /**
     * One listener reports impressions while scrolling and again when scrolling settles to idle.
     */
    private fun addScrollListener() {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleScroll(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleScroll(recyclerView)
                }
            }
        }
        binding?.rvDfta?.apply {
            addOnScrollListener(listener)
            // Each layout change calls onScrolled with zero offsets, so impressions are also
            // reported when content appears or changes size without any scroll.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                binding?.rvDfta?.let { listener.onScrolled(it, 0, 0) }
            }
        }
    }

    private fun handleScroll(safewayRecyclerView: RecyclerView) {
        zoneDataModel = null
        safewayRecyclerView.getDynamicCarousel { holder ->
            holder?.getVisibleProductsInfo()?.let { visibleProductsInfo ->
                val productsAnalytics = ProductImpressionsAnalytics()
                // The row position comes from the first key of the visible-products map. A null
                // rowPosition becomes the text "null" through toString.
                productsAnalytics.reportProductImpressions(
                    visibleProductsInfo,
                    holder.curDataModel?.title,
                    holder.curDataModel?.subTitle,
                    holder.curDataModel?.preferencesType,
                    holder.curDataModel?.preferences,
                    dynamicCarouselRow = visibleProductsInfo[visibleProductsInfo.firstKey()]?.productModelForAnalytics?.rowPosition.toString())
            }
            // Each sponsored product's own view beacon is reported. When universal beacons are
            // enabled, one extra call is made with the first product's placement beacon, or an
            // empty string if the list is empty.
            holder?.getSponsoredProductsCriteo()?.let {
                reportCriteoImpression(it)
                if(dftaViewModel.isUniversalBeaconsEnabled()){
                    dftaViewModel.executeCriteoAdImpressionAPI(it.firstOrNull()?.getPlacementOnViewBeacon().orEmpty())
                }
            }
            zoneDataModel = holder?.curDataModel
        }
    }

    private fun reportCriteoImpression(products: List<ProductModel>?) {
        // A null list reports nothing, and products without an onViewBeacon are skipped.
        if (products == null) return
        for (productModel in products) {
            productModel.eventTracking?.beacons?.onViewBeacon?.let {
                dftaViewModel.executeCriteoAdImpressionAPI(it.beaconId("rm?"))
            }
        }
    }

    /**
     * The server-side page-load event is sent from onCreate, along with the Adobe screen-load
     * state.
     */
    private fun trackServerSidePageLoadEvent() {
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
                fromPage = "erums:cart:dnf",
                pagePath = AnalyticsScreen.DNF_SCREEN_LANDING.adobeName)
        )
    }

    companion object {
        private const val TAG_VALUE = "DftaFragment"
        const val IS_EXPRESS_CHECKOUT_ENABLED = "isExpressCheckoutEnabled"
        /**
         * Exposes the fixed tag string for use when the sheet is shown through a fragment manager.
         */
        val TAG get() = TAG_VALUE

        /**
         * The express flag goes into the arguments so it survives recreation, while the callback
         * is only stored in the field.
         */
        fun newInstance(isExpressCheckoutEnabled: Boolean = false, dftaCallBack: DFTACartCallBack? = null) = DftaFragment().apply {
            this.dftaCartCallBack = dftaCallBack
            arguments = Bundle().apply {
                putBoolean(IS_EXPRESS_CHECKOUT_ENABLED, isExpressCheckoutEnabled)
            }
        }
    }

    /**
     * The listener is read only at exit time, so it has to be set before the user leaves the
     * sheet.
     */
    fun setListener(listener: NavigateToCheckoutListener) {
        this.mListener = listener
    }
}
