/*
 * Runs the marketplace cart screen. It inflates FragmentCartMarketplaceBinding and binds it to a
 * MarketplaceViewModel, built through the inherited cartViewModelV2. It then turns that view
 * model's LiveData and ScreenNavigation events into dialogs, bottom sheets, snackbars and
 * MainActivity navigation calls. Arguments are read in onCreate, onViewCreated and prepareViews,
 * and the FLOW_ARG string there selects the redirect, checkout, aisle, made-to-order and seller or
 * wine landing behaviour. Undoable cart edits (remove, move to list, move all) show a snackbar
 * whose undo re-adds products through mainActivityViewModel.updateItemInCart and then refetches or
 * patches the basket. Express checkout can pass through a DFTA dialog before
 * placeOrderExpressCheckout, and its response returns through orderExpressCheckout. The binding
 * and snackbar fields are shared across all these paths: dismissAllSnackbars clears the snackbars
 * on pause and on hide or show, and onDestroy releases the binding.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.addSession
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.cartv2.adapter.EmptyCartAdapter
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.gifting.GiftingDetailFragment
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.personalization.dfta.ui.DftaFragment
import com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveIntroFragment
import com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetCallback
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Companion.setSecondaryClickListenerWithDismiss
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentCartMarketplaceBinding
import com.dornerel.mcommerce.android.databinding.LayoutCartBottomSheetMoreItemsBinding
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.findFragmentIndexInBackStack
import com.dornerel.mcommerce.android.util.getBaseProductsOnDataWrapper
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Extends CartFragmentV2 and also receives gifting form submissions as a
 * GiftingDetailFragment.GiftingDetailSubmitListener, because the gifting case in navigate passes
 * this fragment into GiftingDetailFragment.newInstance.
 */
class CartMarketPlaceFragment : CartFragmentV2(), DeeplinkProtocol, GiftingDetailFragment.GiftingDetailSubmitListener {

    /**
     * Holds the grocery rewards redeemed toast created by showCartGrRedeemSuccessToast, so that
     * dismissAllSnackbars can close it and drop the reference.
     */
    var redeemGROfferSnackbar: CustomSnackbarV2? = null
    /**
     * Assigned by createUnsubscribeSnackbar and closed and nulled by both dismissAllSnackbars and
     * dismissAllNonADASnackbars.
     */
    var snsUnsubscribeSnackbar: CustomSnackbar? = null

    override val viewModelClass: KClass<out CartViewModelV2>
        get() = MarketplaceViewModel::class
    private val pushSection: String = "magicalPush"

    override fun getPushSection(): String {
        return pushSection
    }
    /**
     * The view model is stored in this fragment's own store and built by CartBaseViewModelFactory.
     * With no context the factory producer is null, and the fragment's default factory is used.
     */
    override val cartViewModelV2: CartViewModelV2 by lazy {
        // Reading value forces creation on first access; because onCreate already reads
        // marketplaceViewModel, the view model exists from onCreate on and lives in this
        // fragment's own store.
        createViewModelLazy(
            viewModelClass,
            { viewModelStore },
            factoryProducer = context?.let { CartMarketPlaceFragmentCartViewModelV2Factory(it) }
        ).value
    }
    /**
     * Cast view of cartViewModelV2; it holds because viewModelClass returns MarketplaceViewModel,
     * and it would throw ClassCastException if that override returned another class.
     */
    val marketplaceViewModel: MarketplaceViewModel by lazy {
        cartViewModelV2 as MarketplaceViewModel
    }

    /**
     * Scoped to this fragment; action 4012 in navigate uses it to save the checkout arguments and
     * to load DFTA zone data before express checkout.
     */
    private val dftaViewModel: DftaViewModel by viewModels(factoryProducer = CartMarketPlaceFragmentDftaViewModelFactory)
    private var _marketPlaceFragmentBinding: FragmentCartMarketplaceBinding? = null
    /**
     * Read from the isFromHomeToWineLandingFlow argument in onCreate and forwarded unchanged when
     * launchWineAndCellarLanding fires the activity trigger.
     */
    var isFromHomeToWineLanding = false
    private var dftaDialogFragment: DftaFragment? = null

    /**
     * Non-null accessor over the nullable field; it throws if read before onCreateView assigns the
     * binding or after onDestroy clears it, so every method that touches views must run inside
     * that window.
     */
    val marketPlaceFragmentBinding get() = _marketPlaceFragmentBinding!!
    var isFromNewRedesignPdp: Boolean = false
    private var giftingSnackbar: CustomSnackbarV2? = null
    private var giftMessageSnackBar: CustomSnackbarV2? = null
    /**
     * Taken from the IS_FROM_OMNI_QUICK_START_CART argument in prepareViews; when true, both
     * closeCart and onBackPressed launch the home tab instead of popping the back stack.
     */
    private var isFromOmniQuickStartCart = false
    protected var isFromProducListByBloomReach = false
    /**
     * Turned true by the sellerLandingLaunched observer in prepareViews; nothing in this class
     * sets it back to false.
     */
    var launchedSellerLanding = false
    /**
     * When non-null, its value is copied into the order confirmation bundle under
     * DNFExpressCheckoutAction by openOrderConfirmationPage.
     */
    var dnfExpressCheckoutAction: CartAnalyticsConstants.Companion.DNFExpressCheckoutAction? = null
    var addItemToProductListSnackbar: CustomSnackbar? = null
    /**
     * Kept so onDestroy can remove a tooltip that is still showing; the tooltip's own onFinish
     * callback also clears it.
     */
    private var searchToolTip: TooltipPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Global flag marking the cart page as active; onHiddenChanged sets it again whenever the
        // fragment is shown and onDestroy clears it.
        CartAnalyticsConstants.isFromCartPage = true
        CartPreferences(context).isSlotSelectionVisible = false
        // The same flag is assigned again in prepareViews from the same argument, so both reads
        // give the same value for one fragment instance.
        marketplaceViewModel.isFromCheckoutStoreOrAddressChange =
            arguments?.getString(FLOW_ARG) == "cartRedirect"
        isFromProducListByBloomReach = arguments?.getString(FLOW_ARG) == "shopbyaislepod"
        // flowArg is inherited state that isFromSellerLanding and onBackPressed compare to
        // sellerLanding and wineLanding; a missing argument becomes an empty string, which matches
        // neither.
        var argData = arguments?.getString(FLOW_ARG) ?: ""
        flowArg = argData
        isFromHomeToWineLanding =
            arguments?.getBoolean("isFromHomeToWineLandingFlow", false) ?: false
        // Comparing with true turns a missing arguments bundle or missing key into false.
        isFromNewRedesignPdp = arguments?.getBoolean("navToCartFromNewPdp", false) == true
        // Arriving from the redesigned PDP starts the basket fetch here, before any view exists,
        // passing the analytics nav data the view model already holds.
        if (isFromNewRedesignPdp) {
            val bundle = Bundle().apply {
                // getting NavData from View Model
                putString("NAV_DATA", marketplaceViewModel.analyticsNavData)
            }
            fetchCartData(bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checkout mode comes from the fragment tag rather than from arguments, so the tag used
        // when this fragment is added decides it; only checkoutshoppingcart turns it on.
        cartViewModelV2.isCheckoutMode =
            tag?.equals("checkoutshoppingcart") == true
        cartViewModelV2.checkoutFlow = arguments?.getString(FLOW_ARG) == "checkout"
        val cartBundle  = arguments?.getString("NAV_DATA")
        // Only a non-empty NAV_DATA argument replaces the view model's analyticsNavData, so a
        // missing or empty one keeps whatever value the view model already had.
        if (!cartBundle.isNullOrEmpty()) {
            cartViewModelV2.analyticsNavData = arguments?.getString("NAV_DATA")
        }
        // prepareViews must run before observeProgressDialog, because prepareViews removes every
        // isProgressBarShown observer owned by the view lifecycle and would drop one added
        // earlier; super.initViews runs last, after all observers exist.
        prepareViews(marketPlaceFragmentBinding)
        configureApiStateObserver()
        observeScreenNavigation()
        observeGiftingResultData()
        observeProgressDialog()
        configureErrorAndProgressStateObserver()
        super.initViews(marketPlaceFragmentBinding.root)
    }

    fun observeScreenNavigation() {
        // Every ScreenNavigation emitted by the view model is routed to navigate with
        // isFromOrderConfirmation set to false.
        cartViewModelV2.getScreenNavigationObserver().observe(viewLifecycleOwner) {
            navigate(it, false)
        }
    }

    fun observeGiftingResultData() {
        marketplaceViewModel.giftSubmitMessageUiModel.observe(viewLifecycleOwner) {
            val message = it.message
            // A result is shown only when it has a message and its type is not NONE. Resetting the
            // LiveData afterwards keeps the same result from being shown again on a later
            // observation, and the basket is refetched so the gifting change appears in the cart.
            if (message != null && it.snackBarType != CustomSnackbarV2.Type.NONE) {
                showIconMessageSnackBar(
                    message = message,
                    typeMessage = it.snackBarType,
                    actionText = it.actionText,
                    adaText = it.adaText
                )
                marketplaceViewModel.resetGiftingMessageLiveData()
                fetchCartData()
            }
        }
    }

    private fun showIconMessageSnackBar(
        message: SpannableStringBuilder,
        typeMessage: CustomSnackbarV2.Type,
        actionText: String? = null,
        adaText: String? = null,
    ) {
        // Does nothing when the fragment has no view, so a late result after the view is gone
        // shows no snackbar.
        this.view?.let {

            // dynamically set the top margin to the CS Snackbar
            val topPaddingOrMargin: Int =
                it.context.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)

            // The snackbar is anchored above clCheckoutFlow only for a single-basket cart and gets
            // -1 otherwise. The content description falls back to the message when adaText is
            // null, and an action text is passed only when it is non-empty.
            giftMessageSnackBar = CustomSnackbarV2.make(
                view = it,
                message = SpannableStringBuilder(message),
                type = typeMessage,
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                anchorViewId = if (marketplaceViewModel.isSingleBasketCart()) marketPlaceFragmentBinding.clCheckoutFlow.id else -1,
                topPaddingOrMargin = topPaddingOrMargin,
                contentDescription = SpannableStringBuilder(adaText ?: message),
                actionText = if (actionText.isNotNullOrEmpty()) SpannableString(actionText.orEmpty()) else null,
                actionViewContentDescription = SpannableStringBuilder(getString(com.dornerel.mcommerce.android.R.string.gifting_close_toast_cd)),
            )
            // With ADA enabled, accessibility focus is requested on the snackbar before it is
            // shown.
            if (Utils.isAdaEnabled()) {
                giftMessageSnackBar?.setAccessibilityFocus(100, false, true)
            }
            giftMessageSnackBar?.show()

        }
    }

    /**
     * Inflate UI View using Data Binding or View Binding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding goes into the nullable field so onDestroy can release it; attachToParent is
        // false because the fragment manager attaches the returned root itself.
        _marketPlaceFragmentBinding = DataBindingUtil.inflate(
            inflater,
            com.dornerel.mcommerce.android.R.layout.fragment_cart_marketplace,
            container,
            false
        )
        return marketPlaceFragmentBinding.root
    }

    private fun navigateToSearch() {
        launchSearchContainerLanding()

    }

    private fun launchSearchContainerLanding() {
        // With ADA enabled the search fragment is launched directly with an empty query and
        // isFromCart set; otherwise an empty Bundle posted on triggerSearchContainerLanding asks
        // the activity side to open the search container.
        if (Utils.isAdaEnabled()) {
            mainActivityViewModel.isFromGlobalSearchFlow = true
            Utils.launchSearchFragment("", null, requireActivity().supportFragmentManager, isFromCart = true)
        } else {
            mainActivityViewModel.triggerSearchContainerLanding.value = Bundle()
        }
    }

    /**
     * Initialize, set click listen and prepare  our views.
     */
    override fun prepareViews(fragmentBinding: ViewDataBinding) {
        // Always works on marketPlaceFragmentBinding; setting lifecycleOwner lets data-bound
        // LiveData expressions in the layout update with the view lifecycle.
        marketPlaceFragmentBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = marketplaceViewModel
            mainViewModel = mainActivityViewModel
            onClickListener = marketplaceViewModel
            toolbarCartMarketplace.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // Both close buttons send the same close analytics event and then call closeCart,
            // whichever layout variant is visible.
            ctaClose.setOnClickListener {
                marketplaceViewModel.sendCartCloseTrackActionAnalyticEvent()
                closeCart()
            }


            ctaCloseV2.setOnClickListener {
                marketplaceViewModel.sendCartCloseTrackActionAnalyticEvent()
                closeCart()
            }
            ivSearch.setOnClickListener {
                navigateToSearch()
            }
            // From a search screen, shop now goes back to search when the cart has items and opens
            // the home tab when it is empty; from any other screen it always opens the home tab.
            setShopNowListener {
                val currentDisplayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(activity as? MainActivity)
                if (currentDisplayingUMAFragment is SearchContainerFragment || currentDisplayingUMAFragment is SearchWithAskAiFragment) {
                    if (marketplaceViewModel.isCartEmpty()) {
                        (activity as? MainActivity)?.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
                    } else {
                        onBackPressed()
                    }
                } else {
                    (activity as? MainActivity)?.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
                }
            }

            marketplaceViewModel.isFromCheckoutStoreOrAddressChange =
                arguments?.getString(FLOW_ARG) == "cartRedirect"
            marketplaceViewModel.isFromPDPMTO = arguments?.getString(FLOW_ARG) == "mtoCartFromPDP"
            isFromOmniQuickStartCart = arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) ?: false
            // The pair carries the place-order response and whether it came from express checkout;
            // a non-express result only clears the express checkout error flag and skips the order
            // handling.
            marketplaceViewModel.orderExpressCheckout.observe(viewLifecycleOwner) {
                val dataWrapper = it.first
                val isExpressCheckout = it.second
                if(isExpressCheckout) {
                    observeExpressCheckoutPlaceOrder(dataWrapper)
                } else {
                    updateExpressCheckoutPlaceOrderAPIErrorStatus(false)
                }
            }

            // The interceptor only closes opened slide-to-reveal rows and returns false, so taps
            // and swipes still reach the list items underneath.
            rvCartItemList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    closeOpenedSlides(rv, e)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })

            // Product ids from the view model are republished as UpdateProductListState.Success so
            // other product lists refresh those entries.
            marketplaceViewModel.getRefreshHpcCpcList().observe(viewLifecycleOwner) { productIdsList ->
                mainActivityViewModel.triggerProductListToBeRefresh.value =
                    UpdateProductListState.Success(productIdsList)
            }

            // The cart-to-list observers are attached only when the feature flag is on at view
            // creation; turning the flag on later does not add them.
            if (UtilFeatureFlagRetriever.isCartToListEnabled()) {
                marketplaceViewModel.getSaveProductsToRestore().observe(viewLifecycleOwner) {
                    // A non-empty restore list means items were moved or deleted in bulk, so the
                    // undo toast is shown with that list.
                    if (!it.isNullOrEmpty()) moveAllOrDeleteToast(it)
                }

                marketplaceViewModel.moveAllToListApiError
                    .observe(viewLifecycleOwner) { response ->
                        if (response.status === Status.ERROR) {
                            // Move-all errors offer a retry that calls addToListAPI again plus an
                            // OK that dismisses; the delete-all errors below offer only OK, with
                            // an empty positive label.
                            displayError(
                                response.errorCodeString,
                                response.message,
                                DialogInterface.OnClickListener { _, _ ->
                                    marketplaceViewModel.addToListAPI()
                                },
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                                Gravity.CENTER,
                                getString(com.dornerel.mcommerce.android.R.string.try_again),
                                getString(com.dornerel.mcommerce.android.R.string.ok)
                            )
                        }
                    }

                marketplaceViewModel.deleteAllListApiError
                    .observe(viewLifecycleOwner) { response ->
                        if (response.status === Status.ERROR) {
                            displayError(
                                response.errorCodeString,
                                response.message,
                                null,
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                                Gravity.CENTER,
                                "",
                                getString(com.dornerel.mcommerce.android.R.string.ok)
                            )
                        }
                    }
            }

            // Any emission on the schedule-and-save button text observer refetches the quick add
            // data.
            mainActivityViewModel.saveScheduledButtonTextChangeOberver.observe(viewLifecycleOwner) {
                marketplaceViewModel.fetchQuickAddBIAApi()
            }

            marketplaceViewModel.getEmptyCartLiveData()
                .observe(viewLifecycleOwner) { emptyCartProductList ->
                    if (layoutEmptyCart.rvEmptyCart.adapter.isNull()) {
                        layoutEmptyCart.rvEmptyCart.adapter =
                            EmptyCartAdapter(emptyCartProductList, marketplaceViewModel, mainActivityViewModel)
                    } else {
                        (layoutEmptyCart.rvEmptyCart.adapter as EmptyCartAdapter?)!!.refreshItems(
                            emptyCartProductList
                        )
                    }

                    if (emptyCartProductList.isNotEmpty()) {
                        marketplaceViewModel.emptyCartStaticLayoutVisibility = false
                        marketplaceViewModel.emptyCartDynamicLayoutVisibility = true
                    }
                }

            // Set bottom and top margin for last and first items
            rvCartItemList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // absoluteAdapterPosition and state.itemCount pick the edges. With 5 items,
                    // position 0 gets the margin_16 top offset and position 4 the margin_32 bottom
                    // offset; a single item gets both, and middle items get none.
                    val position: Int = parent.getChildViewHolder(view).absoluteAdapterPosition
                    val itemCount = state.itemCount
                    outRect.bottom =
                        if (position == itemCount - 1) resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_32) else 0
                    outRect.top =
                        if (position == 0) resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_16) else 0
                }
            })


            // Pull to refresh starts disabled; observeProgressDialog enables it each time the
            // progress bar is hidden.
            setIconForSwipeRefresh(swipeRefreshCart)
            swipeRefreshCart.isEnabled = false
            swipeRefreshCart.setOnRefreshListener {
                // A refresh runs only when online and only when the progress LiveData has a value
                // with the bar not shown. The spinner is stopped at once and the gesture disabled
                // again until the next load hides the progress bar.
                if (NetworkUtil.isNetworkAvailable(swipeRefreshCart.context)) {
                    val progressBar =
                        marketplaceViewModel.isProgressBarShown.value
                    if (progressBar != null) {
                        if (!progressBar.isProgressBarShown) {
                            marketplaceViewModel.isPulledToRefresh = true
                            swipeRefreshCart.isRefreshing = false
                            marketplaceViewModel.fetchBasketData()
                            swipeRefreshCart.isEnabled = false
                        }
                    }

                } else {
                    // Offline, a network error is shown and both the spinner and isPulledToRefresh
                    // are reset.
                    com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
                    swipeRefreshCart.isRefreshing = false
                    marketplaceViewModel.isPulledToRefresh = false
                }
            }
            // Removes every isProgressBarShown observer tied to the view lifecycle, then reassigns
            // viewModel on each change so the data-bound views re-read it.
            marketplaceViewModel.isProgressBarShown.removeObservers(viewLifecycleOwner)
            marketplaceViewModel.isProgressBarShown.observe(viewLifecycleOwner) {
                viewModel = marketplaceViewModel

            }

            marketplaceViewModel.isMtoCartItemReached.observe(viewLifecycleOwner) {
                if (it) {
                    // The limit message comes from the AEM made-to-order info when it has a max
                    // item message; otherwise the bundled string is formatted with
                    // Settings.getMaxQtyMTO().
                    val snackBarMsg =
                        if (AEMSupportPreferences.getInstance(requireActivity() as Context).madeToOrderInfo?.maxItemMessage.isNullOrEmpty()) {
                            requireActivity().resources.getString(
                                com.dornerel.mcommerce.android.R.string.mto_add_to_cart_bottom_sheet_limit_msg,
                                Settings.getMaxQtyMTO().toString()
                            )
                        } else {
                            AEMSupportPreferences.getInstance(requireActivity() as Context).madeToOrderInfo?.maxItemMessage.toString()
                        }
                    val parentView: View = requireActivity().findViewById(android.R.id.content)
                    Util.displayCustomSnackBar(
                        parentView,
                        SpannableStringBuilder().append(snackBarMsg),
                        CustomSnackbar.Type.INFO,
                        com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                        resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                        resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_10),
                        TimeUnit.SECONDS.toMillis(3L).toInt(),
                        2000L
                    )


                    // Resetting to false makes the snackbar appear once per limit hit, since the
                    // observer ignores false values.
                    marketplaceViewModel.isMtoCartItemReached.value = false
                }
            }

            marketplaceViewModel.sellerLandingLaunched.observe( viewLifecycleOwner ) {
                launchedSellerLanding = true
            }

            // Any result clears grDataAtScreenLoad. A failure records the error feature
            // PN:cart#F:GroceryRewards#A:cart#M:alert and the error code, empty when missing, then
            // shows a retry dialog; success shows the redeemed toast and other statuses do
            // nothing.
            marketplaceViewModel.grOfferRedeemedLiveEvent.observe(viewLifecycleOwner) {
                marketplaceViewModel.grDataAtScreenLoad = null
                when (it.status) {
                    com.dornerel.core.component.data.DataWrapper.STATUS.FAILED -> {
                        AnalyticsErrorTracking.currentErrorFeature = String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "cart",
                            "GroceryRewards",
                            "cart",
                            "alert"
                        )
                        AnalyticsErrorTracking.currentErrorCode = it.errorCode ?: ""
                        showCartGRRedeemErrorDialog()
                    }

                    com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                        showCartGrRedeemSuccessToast()
                    }

                    else -> {}
                }
            }
            marketplaceViewModel.grOfferDetailsClicked.observe(viewLifecycleOwner) {
                openRewardDetails()
            }

            // The gifting-removed snackbar is wired only when gifting is enabled at view creation.
            if (marketplaceViewModel.isGiftingFeatureEnabled()) {
                marketplaceViewModel.giftingRemoved.observe(viewLifecycleOwner) {
                    showIconMessageSnackBar(
                        message = SpannableStringBuilder(getString(com.dornerel.mcommerce.android.R.string.gifting_removed_toast)),
                        typeMessage = CustomSnackbarV2.Type.ERROR2,
                        adaText = null,
                        actionText = null
                    )
                }
            }
            marketplaceViewModel.checkoutCartIdentity =
                arguments?.getString(CHECKOUT_CART_IDENTITY)
            marketPlaceFragmentBinding.rvCartItemList.setMotionEventSplittingEnabled(false)
            // The listener registered here is removed in onDestroy before the binding is released,
            // which matters because the listener reads marketPlaceFragmentBinding.
            val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager?
            accessibilityManager?.addAccessibilityStateChangeListener(accessibilityStateChangeListener)

            marketplaceViewModel.fetchSnSAllSubscriptionList(mainActivityViewModel)
            if (UtilFeatureFlagRetriever.isCartProductSearchEnabled()) {
                marketplaceViewModel.showSearchToolTip.observe(viewLifecycleOwner) {
                    if (it) createSearchToolTip(marketPlaceFragmentBinding.ivSearch)
                }
            }
            // The express checkout preference is rewritten on every view creation and forced to
            // false when the express checkout flag is off.
            if(UtilFeatureFlagRetriever.isExpressCheckoutEnabled()) {
                CartPreferences(context).isExpressCheckout = marketplaceViewModel.isExpressCheckoutParamForCartApi()
            } else {
                CartPreferences(context).isExpressCheckout = false
            }
            if(UtilFeatureFlagRetriever.isCartSlotSelectionEnabled()) {
                (cartViewModelV2 as MarketplaceViewModel).cartSlotSelectionEOTValue = mainActivityViewModel.cartSlotSelectionEOTValue
            }
            configureUpdateUcaPreferenceApiStateObserver()
            observeZipcodeValidation()
            configAndObserveSNSFrequency()
            // Coming back from a checkout store or address change refetches Adobe Target data and
            // the basket right away; every other entry only loads the cached legal ask message.
            if (marketplaceViewModel.isFromCheckoutStoreOrAddressChange) {
                performAdobeTargetFetch()
                fetchCartData()
            } else {
                marketplaceViewModel.fetchDugLegalAskMessageAdobeTargetCache()
            }
        }
    }

    /**
     * Runs the base class's dismissal first, then closes and forgets each snackbar tracked here;
     * removeItemSnackbar is only nulled in this method.
     */
    override fun dismissAllSnackbars() {
        super.dismissAllSnackbars()
        addItemToProductListSnackbar?.dismiss()
        addItemToProductListSnackbar = null
        removeItemSnackbar = null
        redeemGROfferSnackbar?.dismiss()
        redeemGROfferSnackbar = null
        snsUnsubscribeSnackbar?.dismiss()
        snsUnsubscribeSnackbar = null
        giftMessageSnackBar?.dismiss()
        giftMessageSnackBar = null
    }

    /**
     * Leaves the gifting, rewards and remove-item snackbars alone and closes only the move-to-list
     * and unsubscribe snackbars.
     */
    override fun dismissAllNonADASnackbars() {
        super.dismissAllNonADASnackbars()
        addItemToProductListSnackbar?.dismiss()
        addItemToProductListSnackbar = null
        snsUnsubscribeSnackbar?.dismiss()
        snsUnsubscribeSnackbar = null
    }

    fun closeCart(){
        // Quick-start carts return to the home tab; every other cart goes through the activity's
        // back handling.
        if (isFromOmniQuickStartCart) {
            launchHome()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun updateSNSItemsCountForCheckout() {
        // Only in checkout mode is the subscription item count published as a fragment result on
        // the activity's fm under the key sns_item_count.
        if (marketplaceViewModel.isCheckoutMode) {
            val mainActivity = activity as? MainActivity
            mainActivity?.fm?.setFragmentResult(
                "sns_item_count",
                bundleOf("sns_item_count" to marketplaceViewModel.getSNSItemCount())
            )
        }
    }

    fun setIsBackNavFromSearch() {
        marketplaceViewModel.isBackNavFromSearch = true
    }

    /**
     * When accessibility services turn on, slide-to-reveal is turned off on the cart adapter, and
     * back on when they turn off; notifyDataSetChanged rebinds every row so the change applies at
     * once.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.AccessibilityStateChangeListener { isEnabled ->
            (marketPlaceFragmentBinding.rvCartItemList.adapter as? CartV2Adapter)?.let {
                it.isSlideToRevealEnabled = !isEnabled
                it.notifyDataSetChanged()
            }
        }

    private fun configAndObserveSNSFrequency() {
        mainActivityViewModel.updateDefaultFrequencyValue()
    }

    private fun createSearchToolTip(ivSearch: AppCompatImageView) {
        // The tooltip shows only while the user preference allows it and the fragment is visible;
        // finishing it turns the preference off and clears searchToolTip, so it does not return
        // afterwards.
        if (UserUtils.shouldShowCartSearchIconTooltip(Settings.GetSingltone().getAppContext())) {
            activity?.let { it ->
                searchToolTip =
                    TooltipPopup(
                        activity = it as Activity,
                        tooltipDataList =
                            arrayListOf(
                                TooltipData(
                                    message = R.string.forgot_something_quick_search_add,
                                    viewTargetId = ivSearch.id,
                                    viewTarget = ivSearch,
                                    dismissMsg = getString(R.string.common_text_got_it),
                                    showCloseButton = true,
                                    displayDirection = true,
                                ),
                            ),
                    ).apply {
                        // This method will display the tooltip for the above added view.
                        if (this@CartMarketPlaceFragment.isVisible) {
                            show(onFinish = {
                                UserUtils.disableShowCartSearchIconTooltip(
                                    Settings.GetSingltone().getAppContext()
                                )
                                searchToolTip = null
                            })
                        }
                    }
            }
        }
    }

    private fun configureUpdateUcaPreferenceApiStateObserver() {
        marketplaceViewModel.showUcaPreferenceApiError.observe(viewLifecycleOwner) {
            // On error the progress dialog is closed first. A non-empty message gets a retry that
            // reruns launchCheckout(true); a null or empty message falls back to the generic error
            // dialog.
            if (it.status === Status.ERROR) {
                dismissCartV2Progress()
                if (it.message?.isNotEmpty() == true) {
                    displayError(
                        it.errorCodeString,
                        it.message,
                        DialogInterface.OnClickListener { _, _ ->
                            marketplaceViewModel.launchCheckout(true)
                        },
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        Gravity.CENTER
                    )
                } else {
                    showGenericErrorDialog()
                }
            }
        }
    }

    override fun launchCheckout(
        extraData: Bundle?,
        addCartFragToBackStack: Boolean,
        isFromOrderConfirmation: Boolean,
    ) {
        // Adds IS_AUTO_ALLOCATE true to the passed bundle; a null bundle reaches the base class
        // without the flag.
        extraData?.putBoolean("IS_AUTO_ALLOCATE", true)
        super.launchCheckout(extraData, addCartFragToBackStack, isFromOrderConfirmation)
    }

    private fun showCartGrRedeemSuccessToast() {
        // Always anchored to clCheckoutFlow, with duration 10000 from
        // TimeUnit.SECONDS.toMillis(10); the close action's content description joins the redeemed
        // text and the close button text.
        redeemGROfferSnackbar = CustomSnackbarV2.make(
            view = marketPlaceFragmentBinding.root,
            message = SpannableStringBuilder(resources.getString(com.dornerel.mcommerce.android.R.string.cartv2_gr_rewards_redeemed)),
            type = CustomSnackbarV2.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            topPaddingOrMargin = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            anchorViewId = com.dornerel.mcommerce.android.R.id.clCheckoutFlow,
            duration = TimeUnit.SECONDS.toMillis(10).toInt(),
            actionViewContentDescription = SpannableStringBuilder(resources.getString(com.dornerel.mcommerce.android.R.string.cartv2_gr_rewards_redeemed) + resources.getString(com.dornerel.mcommerce.android.R.string.cartv2_gr_rewards_close_button_cd))
        )?.apply {
            setAccessibilityFocus(400, true, false)
        }
        redeemGROfferSnackbar?.show()
    }

    private fun showCartGRRedeemErrorDialog() {
        // The positive button, with an empty label, retries through retryApplyCartOffer; the
        // dismiss button only closes the dialog.
        displayError(
            getString(com.dornerel.mcommerce.android.R.string.service_problem_title),
            getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new),
            DialogInterface.OnClickListener { _, _ -> marketplaceViewModel.retryApplyCartOffer() },
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
            Gravity.CENTER,
            "",
            getString(com.dornerel.pharmacy.R.string.dismiss),
        )

    }

    private fun observeExpressCheckoutPlaceOrder(dataWrapper: DataWrapper<PlaceOrderResponse>){
        // The progress bar is hidden for every status, including those that are neither success
        // nor failure.
        marketplaceViewModel.hideProgressBar()
        if(dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // When the placed order includes subscriptions, the subscription list is refetched
            // after ALL_SUBSCRIPTIONS_API_DELAY on the main looper.
            if (dataWrapper.data?.order?.snsSubsExist == true) {
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityViewModel.fetchSnSAllSubscriptionList()
                }, ALL_SUBSCRIPTIONS_API_DELAY)
            }
            //If Successful placing order, remove the GlobalSub option selection
            CartPreferences(context).isGlobalSubChecked = false

            // The order summary count update runs on the IO dispatcher without being awaited, so
            // navigation to confirmation continues at once.
            GlobalScope.launch(Dispatchers.IO)  {
                marketplaceViewModel.updateOrderSummaryCount()
            }
            // Session tags mark the completed transaction; the order id tag is added only when the
            // response has a non-empty id.
            val orderId = dataWrapper.data?.order?.orderId ?: ""
            addSession("transaction_complete", "true")
            if (orderId.isNotEmpty()) {
                addSession("sf.orderId", orderId)
            }

            openOrderConfirmationPage()
        } else if(dataWrapper.status == DataWrapper.STATUS.FAILED) {
            // The failure code is stored for the error sheet's analytics, empty when missing.
            AnalyticsErrorTracking.currentErrorCode = dataWrapper.errorCode ?: ""
            launchExpressCheckoutPlaceOrderAPIErrorDialog()
        }
    }

    private fun observeDftaApiResponse() {
        // Earlier observers are removed first, so repeated express checkout taps leave a single
        // observer on apiResponse.
        dftaViewModel.apiResponse.removeObservers(viewLifecycleOwner)
        dftaViewModel.apiResponse.observe(viewLifecycleOwner) {
            dismissCartV2Progress()
            // When DFTA zone models exist they are stored on mainActivityViewModel and shown in a
            // DftaFragment, unless one is already added; without them the express order is placed
            // directly.
            if (it.data?.aemZoneUiModels != null) {
                mainActivityViewModel.setDftaApiResponse(it.data!!)
                if (dftaDialogFragment?.isAdded != true) {
                    dftaDialogFragment = DftaFragment.newInstance(true,
                        object : DftaFragment.DFTACartCallBack by CartMarketPlaceFragmentDftaCallback(this@CartMarketPlaceFragment) {
                            override fun onDataChangeOnUpdate() {
                                fetchCartData(null)
                            }

                        })
                    dftaDialogFragment?.show(childFragmentManager, "DftaFragment")
                }
            } else marketplaceViewModel.placeOrderExpressCheckout()
        }
    }

    private fun launchMoveAllConfirmationDialogue() {
        // The analytics action is sent when the sheet opens, before any choice; only the positive
        // button moves the items, through addToListAPI.
        AdobeAnalytics.trackAction("move-all-to-list", HashMap<String, Any?>())
        val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
        umaAlertBottomSheet.arguments = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                dialogMessage = getString(R.string.save_all_the_items_body),
                positiveButtonText = getString(R.string.yes_move_to_list),
                positiveButtonTopMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_50),
                formatDialogMessageFromHtml = false,
                showNegativeButton = true,
                negativeButtonText = getString(R.string.no_go_back),
                negativeButtonTopMargin = null,
                underlineNegativeButton = true,
                callback = object :
                    UmaAlertBottomSheetCallback {
                    override fun onCloseButtonClick() {
                    }

                    override fun onNegativeButtonClick() {
                    }

                    override fun onPositiveButtonClick() {
                        marketplaceViewModel.addToListAPI()
                    }
                },
                ctaCloseCd = null,
                dialogTitle = getString(R.string.move_all_to_list),
                dialogTitleGravity = Gravity.CENTER,
                dialogMessageGravity = null,
                isDialogMessageBold = false,
                showHandle = false,
                dialogMessageFontSize = null,
                isCancelable = false,
                dialogTitleTextSize = null,
                dialogMessageColor = R.color.neutral_brown_text_color,
                ctaCloseVisibility = true,
                dialogMessageTopMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_30),
                alertIcon = null,
                dialogTitleLeftMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_40),
                rootContainerBottomPadding = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_10),
                closeButtonTopMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_32),
                dialogMessageTextAlignment = 2,
                closeIcon = com.dornerel.andztp.R.drawable.ic_close_button,
            )
        )
        umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    private fun launchRemoveCartConfirmationDialogue(sellerId: String, cartId: String, isBannerCart: Boolean = false) {
        val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
        umaAlertBottomSheet.arguments = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                dialogMessage = getString(if((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart()) R.string.empty_cart_dialog_body else R.string.multi_cart_empty_cart_dialog_body),
                positiveButtonText = getString(R.string.yes_remove),
                positiveButtonTopMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_50),
                formatDialogMessageFromHtml = false,
                showNegativeButton = true,
                negativeButtonText = getString(R.string.no_go_back),
                negativeButtonTopMargin = null,
                underlineNegativeButton = true,
                callback = object :
                    UmaAlertBottomSheetCallback {
                    override fun onCloseButtonClick() {
                    }

                    override fun onNegativeButtonClick() {
                    }

                    override fun onPositiveButtonClick() {
                        marketplaceViewModel.removeCart(sellerId, cartId, isBannerCart, marketplaceViewModel.isExpressCheckoutParamForCartApi())
                    }
                },
                ctaCloseCd = null,
                dialogTitle = getString(R.string.empty_cart),
                dialogTitleGravity = Gravity.CENTER,
                dialogMessageGravity = null,
                isDialogMessageBold = false,
                showHandle = false,
                dialogMessageFontSize = null,
                isCancelable = false,
                dialogTitleTextSize = null,
                dialogMessageColor = R.color.neutral_brown_text_color,
                ctaCloseVisibility = true,
                dialogMessageTopMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_30),
                alertIcon = null,
                dialogTitleLeftMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_40),
                rootContainerBottomPadding = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_10),
                closeButtonTopMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_32),
                dialogMessageTextAlignment = 2,
                closeIcon = com.dornerel.andztp.R.drawable.ic_close_button,
            )
        )
        umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    private fun launchExpressCheckoutPlaceOrderAPIErrorDialog() {
        val errorTitle = getString(R.string.express_checkout_place_order_api_error_title)
        val errorDesc = getString(R.string.express_checkout_place_order_api_error_desc)
        val buttonText = getString(R.string.checkout_button)
        val topMarginSpace = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_50)
        val topMarginSpaceTitle : Int = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_30)
        val bottomMarginSpaceTitle : Int = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_40)
        val bottomMarginSpace : Int = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_0)

        // A view action and an error event are both tracked before the sheet is shown, and the
        // error uses the code stored by observeExpressCheckoutPlaceOrder.
        AdobeAnalytics.trackAction("checkout-something-went-wrong|view", HashMap<String, Any?>())

        val errorCode = AnalyticsErrorTracking.currentErrorCode
        AnalyticsErrorTracking.trackAction(
            "error",
            AnalyticsErrorTracking.getErrorConfig(
                errorCode,
                String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "express-checkout", "cart", "bottom-sheet"),
                errorDesc
            )
        )

        val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
        umaAlertBottomSheet.arguments = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                dialogMessage = errorDesc,
                positiveButtonText = buttonText,
                positiveButtonTopMargin = topMarginSpace,
                formatDialogMessageFromHtml = false,
                showNegativeButton = false,
                negativeButtonText = null,
                negativeButtonTopMargin = null,
                underlineNegativeButton = false,
                callback = object :
                    UmaAlertBottomSheetCallback {
                    // Closing and continuing both set the express checkout error status and move
                    // ADA focus to the checkout button; only continuing sends the continue
                    // analytics action.
                    override fun onCloseButtonClick() {
                        updateExpressCheckoutPlaceOrderAPIErrorStatus(true)
                        setADAFocusOnContinueButton()
                    }

                    override fun onNegativeButtonClick() {
                    }

                    override fun onPositiveButtonClick() {
                        updateExpressCheckoutPlaceOrderAPIErrorStatus(true)
                        setADAFocusOnContinueButton()
                        AdobeAnalytics.trackAction("checkout-something-went-wrong|continue", HashMap<String, Any?>())
                    }
                },
                ctaCloseCd = null,
                dialogTitle = errorTitle,
                dialogTitleGravity = Gravity.CENTER,
                dialogMessageGravity = null,
                isDialogMessageBold = false,
                showHandle = false,
                dialogMessageFontSize = null,
                isCancelable = false,
                dialogTitleTextSize = null,
                dialogMessageColor = R.color.neutral_brown_text_color,
                ctaCloseVisibility = true,
                dialogMessageTopMargin = topMarginSpaceTitle,
                alertIcon = null,
                dialogTitleLeftMargin = bottomMarginSpaceTitle,
                rootContainerBottomPadding = bottomMarginSpace,
                closeButtonTopMargin = null,
                dialogMessageTextAlignment = null,
                closeIcon = null
            )
        )
        umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    private fun updateExpressCheckoutPlaceOrderAPIErrorStatus(status : Boolean) {
        marketplaceViewModel.expressCheckoutPlaceOrderErrorStatus = status
        // A true status with the bag preference flag on also strips the bag fee rows from the
        // basket UI list; false only clears the status.
        if (status && UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled()) {
            marketplaceViewModel.removeBagFeeUIFromBasketUiModelList()
        }
    }

    private fun setADAFocusOnContinueButton()
    {
        if (Utils.isAdaEnabled()) {
            val button: AppCompatButton = marketPlaceFragmentBinding.checkoutButton
            // Posting runs the focus change on a later pass of the view's message queue; if the
            // button is detached its handler is null and nothing runs.
            button.handler?.post {
                button.requestFocus()
                button.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                com.dornerel.mcommerce.android.util.Utils.sendAccessibilityMessage(button.resources.getString(com.dornerel.mcommerce.android.R.string.pharmacy_selected))

            }
        }
    }

    override fun openOrderConfirmationPage() {
        // Uses the last express checkout response; with no data nothing happens. The item count
        // defaults to 0 when the order summary is missing.
        marketplaceViewModel.orderExpressCheckout.value?.first?.data?.let {
            val bundle = bundleOf(
                "ORDER_ARG" to it,
                "isFromCartExpressCheckout" to true,
                DataKeys.CART_ITEM_COUNT.toString() to (it.orderSummary?.uniqueItemsCount ?: 0)
            )
            dnfExpressCheckoutAction?.let { action ->
                bundle.putString("DNFExpressCheckoutAction", action.value)
            }
            marketplaceViewModel.navigateToOrderConfirmation(bundle)
        }
    }

    override fun fetchCartData(analyticsNavData: Bundle?) {
        marketplaceViewModel.fetchBasketData(analyticsNavData)
    }

    override fun observeProgressDialog() {
        // it?.run skips null values. Hiding the bar also enables pull to refresh and recomputes
        // the dynamic shipping alert.
        marketplaceViewModel.isProgressBarShown.observe(viewLifecycleOwner) {
            it?.run {
                if (it.isProgressBarShown) {
                    showCartV2Progress(it.progressTitle)
                } else {
                    dismissCartV2Progress()
                    marketPlaceFragmentBinding.swipeRefreshCart.isEnabled = true
                    setDynamicShippingAlert()
                }
            }
        }

    }

    override fun refreshProductList(dataWrapper: Any?) {
        marketPlaceFragmentBinding.apply {

            // Refreshes the cart adapter when one is set, then updates prices from the base
            // products found in dataWrapper; a null wrapper passes null to updateProductPrice.
            if (rvCartItemList.adapter != null) {
                (rvCartItemList.adapter as? CartV2Adapter)?.refreshList()
            }
            marketplaceViewModel.updateProductPrice(dataWrapper?.getBaseProductsOnDataWrapper())
        }

    }

    private fun openRewardDetails() {
        val rewardDetailBtcFragment = RewardDetailsFragment.getInstance()
        val bundle = Bundle()
        bundle.putParcelable(
            "data_model", marketplaceViewModel.rewardsItemUiDataForDetails as Parcelable?
        )
        rewardDetailBtcFragment.arguments = bundle
        // The observer uses the dialog fragment as lifecycle owner, so it ends with that dialog;
        // each dismiss action refetches the basket.
        rewardDetailBtcFragment.rewardsDetailDismissAction.observe(rewardDetailBtcFragment) {
            fetchCartData()
        }
        rewardDetailBtcFragment.show(
            childFragmentManager, CartMarketPlaceFragment.TAG
        )
    }


    /**
     * {@inheritDoc}
     */
    override fun addNotes(pos: Int, data: ProductModel, newNote: String) {
        // The note is written into the model and the row rebound only after the update succeeds;
        // other statuses leave the row unchanged, and offline no request is made.
        if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
            marketplaceViewModel.updateShoppersNotes(data, newNote).observe(viewLifecycleOwner) {
                when (it.status) {
                    com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                        data.comment = newNote
                        marketPlaceFragmentBinding.rvCartItemList.adapter?.notifyItemChanged(pos)
                    }
                    else -> {}
                }
            }
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }


    private fun displayCartItemMoreOptions(productModel: ProductModel, itemPosition: Int) {
        context?.let {
            val bottomSheetDialog =
                BottomSheetDialog(it, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
            val bottomSheetBinding =
                LayoutCartBottomSheetMoreItemsBinding.inflate(LayoutInflater.from(activity))
            bottomSheetBinding.product = productModel

            bottomSheetDialog.setContentView(bottomSheetBinding.root)
            InstrumentationCallbacks.setOnClickListenerCalled(bottomSheetBinding.btnClose) {
                bottomSheetDialog.dismiss()
            }
            InstrumentationCallbacks.setOnClickListenerCalled(bottomSheetBinding.closeButton) {bottomSheetDialog.dismiss()}
            InstrumentationCallbacks.setOnClickListenerCalled(bottomSheetBinding.AddNoteTitle) {
                // Analytics fire only for in-store delivery outside edit mode, with link
                // shopper-notes|view when the product has a comment and manage-item|view
                // otherwise; the add-note sheet opens in every case.
                if (UtilFeatureFlagRetriever.enableECommerceInStore() && com.dornerel.mcommerce.android.util.Utils.isInStoreDeliveryPreferenceSelected() && !cartViewModelV2.cartV2UiModel.isEditMode) {
                    val link = if(productModel.comment.isNotNullOrEmpty())  "shopper-notes|view" else "manage-item|view"
                    CartAdobeAnalytics.trackActionCart(
                        link ,
                        hashMapOf<DataKeys, Any?>(
                            DataKeys.ACTION to "modalView",
                            DataKeys.MODAL_LINK to link
                        )
                    )
                }
                marketplaceViewModel.navigateToAddNoteBottomSheet(productModel)
                bottomSheetDialog.dismiss()
            }
            // Removal goes through MainActivity's productListener with
            // mainActivityViewModel.productListForListToCart and the clicked position.
            InstrumentationCallbacks.setOnClickListenerCalled(bottomSheetBinding.RemoveItemTitle) {
                (activity as? MainActivity)?.productListener?.onItemRemoved(
                    mainActivityViewModel.productListForListToCart,
                    itemPosition,
                    false
                )
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(true)

            bottomSheetDialog.show()
        }
    }

    /**
     *  Method to handle all screen navigations
     *
     *  @param screenNavigation that fragment should navigate to
     */
    override fun navigate(screenNavigation: ScreenNavigation, isFromOrderConfirmation: Boolean) {
        // Actions without a case here fall through to the base class, which always receives false
        // for isFromOrderConfirmation.
        when (screenNavigation.screenNavigationAction) {
            3019 -> {
                // Revalidates the current zip code; observeZipcodeValidation handles the result.
                marketplaceViewModel.validateZipCode(mainActivityViewModel.getZipCode())
            }
            3020 ->{
                (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(R.id.walletContainerFragment)
            }
            3055 -> {
                // Missing seller extras become empty strings before the seller landing is
                // launched.
                val sellerId = screenNavigation.extraData?.getString("seller_id") ?: ""
                val sellerName = screenNavigation.extraData?.getString("seller_name") ?: ""
                launchMarketPlaceOnBoardingFragment(sellerId, sellerName)
            }
            3071 -> {
                launchWineAndCellarLanding()
            }

            3078 -> {
                (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
            }
            3083 -> {
                // data_model must hold a ProductModel, or the cast throws. The default frequency
                // is set from the product before the frequency sheet opens with its details.
                screenNavigation.extraData?.apply {
                    (get("data_model") as ProductModel).let {
                        mainActivityViewModel.updateDefaultFrequencyValue(it, true)
                        SetYourFrequencyFragment.getInstance().apply {
                            arguments = bundleOf(
                                "IS_FROM_CART" to true,
                                "PRODUCT_TITLE" to it.description,
                                "PRODUCT_IMAGE" to it.imageUrl,
                                "PRODUCT_ID" to it.id,
                                "PRODUCT_QUANTITY" to it.qty,
                                "PRODUCT_SUBSTITUTION_PREFERENCE" to it.substitutionValue,
                                "PRODUCT_COMMENTS" to it.comment
                            )
                            show(this@CartMarketPlaceFragment.childFragmentManager, SetYourFrequencyFragment.TAG)
                        }
                    }
                }
            }

            R.id.marketplaceCartDeleteBasket -> {
                val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
                // The seller name is formatted into the message. Confirming removes the cart with
                // seller_id, which may be null, and cart_id, defaulting to empty.
                umaAlertBottomSheet.arguments = bundleOf(
                    "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                        dialogMessage = getString(
                            R.string.cart_delete_basket_text,
                            screenNavigation.extraData?.getString("seller_name")
                        ),
                        positiveButtonText = getString(R.string.cart_delete_basket_yes),
                        positiveButtonTopMargin = null,
                        formatDialogMessageFromHtml = false,
                        showNegativeButton = false,
                        negativeButtonText = getString(R.string.cart_delete_basket_no),
                        negativeButtonTopMargin = null,
                        underlineNegativeButton = false,
                        callback = object :
                            UmaAlertBottomSheetCallback {
                            override fun onPositiveButtonClick() {
                                marketplaceViewModel.removeCart(
                                    screenNavigation.extraData?.getString(
                                        "seller_id"
                                    ), screenNavigation.extraData?.getString("cart_id") ?: "", isExpressCheckout = marketplaceViewModel.isExpressCheckoutParamForCartApi())
                            }

                            override fun onNegativeButtonClick() {

                            }
                        },
                        ctaCloseCd = null,
                        dialogTitle = getString(R.string.cart_delete_basket_title),
                        dialogTitleGravity = null,
                        dialogMessageGravity = null,
                        isDialogMessageBold = false,
                        showHandle = false,
                        dialogMessageFontSize = null,
                        isCancelable = false,
                        dialogTitleTextSize = null,
                        dialogMessageColor = null,
                        ctaCloseVisibility = null,
                        dialogMessageTopMargin = null,
                        alertIcon = null,
                        dialogTitleLeftMargin = null,
                        rootContainerBottomPadding = null,
                        closeButtonTopMargin = null,
                        dialogMessageTextAlignment = null,
                        closeIcon = null,
                    )
                )
                umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
            }

            4007 -> {
                screenNavigation.extraData?.apply {

                    // banner_cart defaults to false when absent.
                    launchRemoveCartConfirmationDialogue(getString("seller_id") ?: "", getString("cart_id") ?: "", getBoolean("banner_cart"))
                }
            }
            4003 -> {
                screenNavigation.extraData?.apply {
                    // data_model must hold a ProductModel; cartClickedPos defaults to 0 when
                    // absent.
                    displayCartItemMoreOptions(
                        get("data_model") as ProductModel,
                        getInt("cartClickedPos"))
                }
            }

            4006 -> {
                launchMoveAllConfirmationDialogue()
            }
            3096 -> {
                screenNavigation.extraData?.apply { launchQuickBasket(this) }
            }
            3092 -> {
                (activity as? MainActivity)?.launchAllDeals(true)
            }
            3093 -> {
                (activity as? MainActivity)?.launchProductsTab(true)
            }
            3095 -> {
                (activity as? MainActivity)?.launchBuyItAgainTab(true)
            }
            4008 -> {
                screenNavigation.extraData?.apply {
                    val product = (get("data_model") as ProductModel)
                    ScheduleAndSaveDropDownBottomSheet.getInstance(object :
                        ScheduleAndSaveDropDownBottomSheet.SNSDropDownCallBack {
                        override fun onSubmit(pm: ProductModel) {
                            // The submit reads the frequency currently selected on
                            // mainActivityViewModel rather than one carried by pm; count and unit
                            // can each be null.
                            val frequency = Frequency(
                                count = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value?.count,
                                unit = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value?.unit
                            )
                            updateSnsStatus(pm, frequency)
                        }
                    }).apply {
                        arguments = bundleOf(
                            "PRODUCT" to product,
                            "SNS_NEW_USER" to (UserPreferences(context).getSnSAllSubscriptionList()?.isNewSnSUser == true),
                        )
                        show(this@CartMarketPlaceFragment.childFragmentManager, ScheduleAndSaveDropDownBottomSheet.TAG)
                    }
                }
            }
            4016 -> {
                openSnsBottomSheetV3(screenNavigation)
            }
            4012 -> {
                // Shows progress and saves the fragment arguments for checkout before choosing a
                // path: with DFTA available, zone data is requested and observeDftaApiResponse
                // decides; otherwise the express order is placed at once.
                showCartV2Progress(getString(R.string.progress_dialog_label))
                dftaViewModel.saveCheckoutBundle(arguments)
                if (dftaViewModel.isDftaAvailable()) {
                    dftaViewModel.getDftaZoneDataFromApi()
                    observeDftaApiResponse()
                }
                else
                    marketplaceViewModel.placeOrderExpressCheckout()
            }
            R.id.navigateToGiftingBottomSheet -> {
                // The gifting sheet is prefilled from the current gift details, and its submit
                // returns through onGiftingDetailSubmitClicked.
                val giftingDetailFragment =
                    GiftingDetailFragment.newInstance(
                        this,
                        marketplaceViewModel.getGiftingData()?.giftDetails?.to,
                        marketplaceViewModel.getGiftingData()?.giftDetails?.from,
                        marketplaceViewModel.getGiftingData()?.giftDetails?.text,
                        "isFromCart",
                    )
                giftingDetailFragment.show(childFragmentManager, "GiftingDetailFragment")
            }
            R.id.navigateToScheduleAndSaveHowTo -> {
                screenNavigation.extraData?.apply {
                    val scheduleAndSaveIntroFragment = ScheduleAndSaveIntroFragment.getInstance()
                    // FREQUENCY defaults to 0 and PRODUCT_IMAGE_URL to null when absent.
                    scheduleAndSaveIntroFragment.arguments = bundleOf(
                        "PRODUCT_IMAGE_URL" to getString(
                            "PRODUCT_IMAGE_URL"
                        ), "FREQUENCY" to getInt(
                            "FREQUENCY"
                        )
                    )
                    scheduleAndSaveIntroFragment.show(
                        childFragmentManager, ScheduleAndSaveIntroFragment.TAG
                    )
                }
            }
            else -> super.navigate(screenNavigation, false)
        }
    }

    private fun updateSnsStatus(product: ProductModel, frequency: Frequency?) {
        frequency?.apply {
            // With a frequency, shouldSchedule is true unless a stored subscription already has
            // productBpn equal to product.id, so an item that is already subscribed gives false.
            // The update uses the frequency's unit and count and returns early.
            val shouldSchedule =
                UserPreferences(Settings.GetSingltone().getAppContext()).getSnSAllSubscriptionList()?.itemsSubscribed?.any { it.productBpn == product.id } != true
            if (cartViewModelV2 is MarketplaceViewModel) {
                (activity as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    product.id ?: "",
                    shouldSchedule,
                    true,
                    unit,
                    count,
                    product.qty
                )
                return
            }
        }
        // A null frequency sends an update without frequency data and with shouldFetchData set to
        // false.
        if (cartViewModelV2 is MarketplaceViewModel) {
            (activity as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                productId = product.id ?: "",
                shouldFetchData = false,
                quantity = product.qty
            )
        }
    }

    private fun openSnsBottomSheetV3(screenNavigation: ScreenNavigation) {
        screenNavigation.extraData?.apply {
            (get("data_model") as ProductModel).let { model ->
                SnsFrequencySelectionBottomSheetV3.getInstance(object :
                    SnsFrequencySelectionBottomSheetV3.SNSDropDownCallBack {
                    override fun onSubscribe(pm: ProductModel, frequency: Frequency) {
                        updateSnsStatus(pm, frequency)

                    }

                    override fun onUnSubscribe(pm: ProductModel) {
                        updateSnsStatus(pm, null)
                    }
                }).apply {
                    // SNS_NEW_USER is true when the product has no stored subscription frequency.
                    arguments = bundleOf(
                        "PRODUCT" to model, "SNS_NEW_USER" to (model.snsSub?.snsFrequency == null),
                    )
                    show(this@CartMarketPlaceFragment.childFragmentManager, SnsFrequencySelectionBottomSheetV3.TAG)
                }
            }
        }
    }

    private fun observeZipcodeValidation() {
        marketplaceViewModel.zipcodeValidationLiveData.observe(viewLifecycleOwner) {
            // Null data shows an error with a retry that revalidates the activity's zip code;
            // otherwise the service type screen opens with the returned data.
            if (it?.data == null) {
                displayError(
                    it.errorCode, it.message, { _, _ ->
                        marketplaceViewModel.validateZipCode((requireActivity() as MainActivity).viewModel.getZipCode())
                    }, { dialog, _ -> dialog.dismiss() }, Gravity.CENTER
                )
            } else {
                (this.activity as? MainActivity)?.launchSelectServiceTypeFragmentV2(it.data, true)
            }
        }
    }

    private fun launchQuickBasket(bundle: Bundle) {
        mainActivityViewModel.triggerLaunchQuickBasket.value = bundle
    }

    private fun launchWineAndCellarLanding(){
        mainActivityViewModel.triggerLaunchWineShopLanding.value = bundleOf("isFromHomeToWineLandingFlow" to isFromHomeToWineLanding)
    }

    private fun launchMarketPlaceOnBoardingFragment(sellerId: String, sellerName: String) {
        // Stores the seller in SellerDataHelper's shared selectedSellerItemUiModel, then fires
        // sellerLandingLaunched, whose observer sets launchedSellerLanding, and the activity
        // trigger.
        SellerDataHelper.selectedSellerItemUiModel = SellerListItemUiModel(
            sellerId,
            sellerName
        )
        marketplaceViewModel.sellerLandingLaunched.call()
        mainActivityViewModel.triggerLaunchSellerLanding.call()
    }

    fun onMarketPlaceItemRemoveOrUpdate(
        marketPlaceCart: MarketplaceCart?,
        productModel: ProductModel? = null,
    ) {
        // Without accessibility any earlier undo snackbar closes first; with it, the earlier one
        // stays until a new product replaces it.
        if (!com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
            removeItemSnackbar?.dismiss()
        }
        marketplaceViewModel.onMarketPlaceItemUpdated(marketPlaceCart)
        productModel?.apply {
            removeItemSnackbar?.dismiss()
            // Unavailable products get no undo snackbar. The new one requests accessibility focus
            // and is stored, so the next call or dismissAllSnackbars can close it.
            if (!productModel.isProductUnavailable()) {
                removeItemSnackbar = createRemoveItemSnackbar(this)
                removeItemSnackbar?.run {
                    setAccessibilityFocus(400, false, true)
                    show()
                }
            }
        }
        setDynamicShippingAlert()
    }

    fun onMarketPlaceItemSNSStatusUpdate(
        marketPlaceCart: MarketplaceCart?
    ) {
        marketplaceViewModel.onMarketPlaceItemUpdated(marketPlaceCart)
    }

    fun onMarketPlaceItemMoveToListUpdate(
        marketPlaceCart: MarketplaceCart?,
        productModel: ProductModel,
    ) {
        marketplaceViewModel.onMarketPlaceItemUpdated(marketPlaceCart)
        // Removing earlier observers keeps one per call. Success tracks the undo; a failure is
        // reported only when isMoveListUndo is set, and that flag is cleared first.
        mainActivityViewModel.deleteMyListResponseLiveData.removeObservers(viewLifecycleOwner)
        mainActivityViewModel.deleteMyListResponseLiveData.observe(viewLifecycleOwner) {
            if (it == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                undoMoveToListTrackAction(productModel)
            }
            else if (it == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED && mainActivityViewModel.isMoveListUndo) {
                mainActivityViewModel.isMoveListUndo = false
                AnalyticsErrorTracking.currentErrorFeature = String.format(
                    "PN:%s#F:%s#A:%s#M:%s",
                    "cart",
                    "add_to_list",
                    "cart",
                    "alert"
                )
                showMoveItemUndoFailure()
            }
        }
        moveItemToListTrackAction(productModel)
        createMoveItemToListSnackbar(productModel)
    }

    private fun moveItemToListTrackAction(productModel: ProductModel){
        // The products value joins id, qty and price with semicolons, so id 42, qty 2 and price
        // 3.5 give ;42;2;3.5;;.
        val analyticsValues = hashMapOf<DataKeys, Any>(
            DataKeys.USER_MESSAGES to "toast-message|" + getString(R.string.cart_move_item_to_list_alert),
            DataKeys.PRODUCTS to ";" + productModel.id + ";" + productModel.qty + ";" + productModel.price + ";;",
            DataKeys.SF_FEATURE to "list|shop-ex|347637|218631"
        )
        AdobeAnalytics.trackAction("list-tools|move_to_list", analyticsValues)
    }

    fun trackActionUndoMoveAllItemsToList(removedAllProductsCount: Int) {
        // Undoing a move of 3 products sends the user message tirfl-3.
        AdobeAnalytics.trackAction("list-tools|remove_all_from_list",
            hashMapOf<DataKeys, Any>(
                DataKeys.USER_MESSAGES to "tirfl-$removedAllProductsCount"
            ))
    }

    private fun moveAllOrDeleteToast(listToRestore: ArrayList<ProductModel>) {
        // The toast stays until dismissed. Undo maps each saved product to a request, re-adds them
        // in one updateItemInCart call and refetches on success; an empty list makes undo send
        // nothing.
        addItemToProductListSnackbar = CustomSnackbar.make(
            view = marketPlaceFragmentBinding.root,
            message = SpannableStringBuilder(marketplaceViewModel.toastMessage),
            duration = Snackbar.LENGTH_INDEFINITE,
            type = CustomSnackbar.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            anchorViewId = if (marketplaceViewModel.isSingleBasketCart()) marketPlaceFragmentBinding.clCheckoutFlow.id else -1,
            secondMessage = resources.getString(com.dornerel.mcommerce.android.R.string.undo_snackbar_action)
        )?.setSecondaryClickListenerWithDismiss() {
            if(listToRestore.isNotEmpty()) {
                val itemList = listToRestore.map{
                        productModel ->
                    mainActivityViewModel.convertProductModelToProductRequest(productModel, false, productModel.displayType != 3)
                }
                mainActivityViewModel.updateItemInCart(itemList).observe(viewLifecycleOwner) {
                    when (it.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            trackActionUndoMoveAllItemsToList(listToRestore.size)
                            fetchCartData()
                        }
                        DataWrapper.STATUS.FAILED -> {
                            showMoveItemUndoFailure()
                        }
                        else -> Unit
                    }
                }
            }
        }
        addItemToProductListSnackbar?.show()
    }

    fun createMoveItemToListSnackbar(productModel: ProductModel) {
        addItemToProductListSnackbar = CustomSnackbar.make(
            view = marketPlaceFragmentBinding.root,
            message = SpannableStringBuilder(getString(com.dornerel.mcommerce.android.R.string.cart_move_item_to_list_alert)),
            duration = Snackbar.LENGTH_INDEFINITE,
            type = CustomSnackbar.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            anchorViewId = if (marketplaceViewModel.isSingleBasketCart()) marketPlaceFragmentBinding.clCheckoutFlow.id else -1,
            secondMessage = resources.getString(com.dornerel.mcommerce.android.R.string.undo_snackbar_action)
        )?.setSecondaryClickListenerWithDismiss() {

            // Undo shows progress and re-adds the product, using quantity 1 when qty is 0 or less
            // and incrementWeight when no weight was selected; with the made-to-order flag on,
            // those items get entryId -1 first.
            showCartV2Progress(ProgressBarData(isProgressBarShown = true).progressTitle)
            if (com.dornerel.mcommerce.android.util.Utils.isMtoFFEnabled() && productModel.isMadeToOrderProduct) {
                productModel.entryId = -1
            }
            mainActivityViewModel.updateItemInCart(
                listOf(productModel),
                if (productModel.qty <= 0) 1 else productModel.qty,
                if (productModel.selectedWeight <= 0f) productModel.incrementWeight else productModel.selectedWeight,
                0,
                saveProductToRestore = true,
            ).observe(viewLifecycleOwner) {
                // Success updates the shared product model and refetches the basket; failure hides
                // progress and shows the undo failure dialog.
                when (it.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        mainActivityViewModel.updateProductModel(productModel)
                        fetchCartData()
                    }
                    DataWrapper.STATUS.FAILED -> {
                        dismissCartV2Progress()
                        showMoveItemUndoFailure()
                    }
                    else -> Unit
                }
            }
        }
        addItemToProductListSnackbar?.show()
    }

    fun createUnsubscribeSnackbar() {
        // Duration is 5000, from TimeUnit.SECONDS.toMillis(5), and the snackbar is anchored to the
        // checkout bar only for single-basket carts.
        snsUnsubscribeSnackbar = CustomSnackbar.make(
            view = marketPlaceFragmentBinding.root,
            message = SpannableStringBuilder(getString(com.dornerel.mcommerce.android.R.string.sns_unsubscribe_alert)),
            duration = TimeUnit.SECONDS.toMillis(5).toInt(),
            type = CustomSnackbar.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            anchorViewId = if (marketplaceViewModel.isSingleBasketCart()) marketPlaceFragmentBinding.clCheckoutFlow.id else -1,
        )
        snsUnsubscribeSnackbar?.show()
    }


    fun showMoveItemUndoFailure() {
        // Offers only an OK button, so the failed undo is not retried from here.
        displayError(
            getString(com.dornerel.mcommerce.android.R.string.service_problem),
            getString(com.dornerel.mcommerce.android.R.string.service_problem_undo_unavailable),
            null,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
            Gravity.CENTER,
            "",
            getString(com.dornerel.mcommerce.android.R.string.ok)
        )
    }

    private fun undoMoveToListTrackAction(productModel: ProductModel){
        val analyticsValues = hashMapOf<DataKeys, Any>(
            DataKeys.PRODUCTS to ";" + productModel.id + ";" + productModel.qty + ";" + productModel.price + ";;"
        )
        AdobeAnalytics.trackAction("list-tools|remove_from_list", analyticsValues)
    }

    override fun createRemoveItemSnackbar(pm: ProductModel): CustomSnackbar? {
        return CustomSnackbar.make(
            view = marketPlaceFragmentBinding.root,
            message = SpannableStringBuilder(
                getString(
                    com.dornerel.mcommerce.android.R.string.cart_remove_item_alert,
                    pm.description
                )
            ),
            duration = Snackbar.LENGTH_INDEFINITE,
            type = CustomSnackbar.Type.CHECK,
            secondMessage = getString(com.dornerel.mcommerce.android.R.string.undo_snackbar_action),
            anchorViewId = if (marketplaceViewModel.isSingleBasketCart()) marketPlaceFragmentBinding.clCheckoutFlow.id else -1,
            actionViewClickListener = {
                marketplaceViewModel.cartAnalyticsHelperV2.deleteItemDismissCartToastTrackAction(pm)
            },
            maxLines = 1,
        )?.setSecondaryClickListenerWithDismiss() {
            // Undo is ignored once the fragment is no longer visible.
            if (!isVisible) {
                return@setSecondaryClickListenerWithDismiss
            }
            showCartV2Progress(ProgressBarData(isProgressBarShown = true).progressTitle)
            if (com.dornerel.mcommerce.android.util.Utils.isMtoFFEnabled() && pm.isMadeToOrderProduct) {
                pm.entryId = -1
            }
            // The inherited originalItemQuantityForUndoRemove and originalItemWeightForUndoRemove
            // restore the amounts, with 1 and incrementWeight as fallbacks when not positive;
            // observeOnce takes a single emission.
            mainActivityViewModel.updateItemInCart(
                listOf(pm),
                if (originalItemQuantityForUndoRemove <= 0) 1 else originalItemQuantityForUndoRemove,
                if (originalItemWeightForUndoRemove <= 0f) pm.incrementWeight else originalItemWeightForUndoRemove,
                0,
                saveProductToRestore = true
            ).observeOnce(viewLifecycleOwner) {
                when (it.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        // Success patches the basket only when the response is a MarketplaceCart;
                        // qty is raised to at least 1 and refresh lists and analytics are updated.
                        // Progress is dismissed whatever the status.
                        if (it.data != null && it.data is MarketplaceCart) {
                            marketplaceViewModel.onMarketPlaceItemUpdated(it.data as MarketplaceCart)
                            if (pm.qty <= 0) {
                                pm.qty = 1
                            }
                            setDynamicShippingAlert()
                            mainActivityViewModel.updateProductModel(pm)
                            mainActivityViewModel.updateProductIdsToBeRefreshed(pm)
                            cartViewModelV2.cartAnalyticsHelperV2
                                .deleteItemUndoCartToastTrackAction(pm)
                        }
                    }
                    DataWrapper.STATUS.FAILED -> {

                    }
                    else -> {}
                }
                dismissCartV2Progress()
            }
        }
    }

    /**
     * True only when FLOW_ARG was sellerLanding.
     */
    fun isFromSellerLanding(): Boolean = flowArg == "sellerLanding"

    fun launchSNSErrorAlert(subscribed: Boolean) {
        val marginPositiveErrorButton = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_28)
        val headerTextMessageMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_16)
        val webAppAem = AEMWebAppMessagesPreference(requireContext())
        val title: String?
        val description: String?
        val button: String?
        if(subscribed) {
            title = webAppAem.snsCartSubscribeErrorTitle
            description = webAppAem. snsCartSubscribeErrorMessage
            button = webAppAem.snsCartSubscribeErrorAction
        }
        else {
            title = webAppAem.snsCartUnSubscribeErrorTitle
            description = webAppAem. snsCartUnSubscribeErrorMessage
            button = webAppAem.snsCartUnSubscribeErrorAction
        }

        val errorCode = AnalyticsErrorTracking.currentErrorCode
        AnalyticsErrorTracking.trackAction(
            "error",
            AnalyticsErrorTracking.getErrorConfig(
                errorCode,
                String.format("PN:%s#F:%s#A:%s#M:%s", "cart", "sns", "cart", "bottom-sheet"),
                description
            )
        )
        val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
        umaAlertBottomSheet.arguments = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                dialogMessage = description,
                positiveButtonText = button,
                positiveButtonTopMargin = marginPositiveErrorButton,
                formatDialogMessageFromHtml = false,
                showNegativeButton = false,
                negativeButtonText = null,
                negativeButtonTopMargin = null,
                underlineNegativeButton = false,
                callback = null,
                ctaCloseCd = null,
                dialogTitle = title,
                dialogTitleGravity = Gravity.CENTER,
                dialogMessageGravity = null,
                isDialogMessageBold = false,
                showHandle = false,
                dialogMessageFontSize = null,
                isCancelable = false,
                dialogTitleTextSize = null,
                dialogMessageColor = null,
                ctaCloseVisibility = false,
                dialogMessageTopMargin = headerTextMessageMargin,
                alertIcon = com.dornerel.mcommerce.android.R.drawable.ic_sns_alert,
                dialogTitleLeftMargin = null,
                rootContainerBottomPadding = null,
                closeButtonTopMargin = null,
                dialogMessageTextAlignment = null,
                closeIcon = null,
            )
        )
        umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    fun refreshCartItemList() {
        // Any exception from the refresh, including reading a released binding, is caught and
        // printed.
        try {
            marketPlaceFragmentBinding.rvCartItemList.adapter?.notifyDataSetChanged()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Quick-start carts and carts with the close button disabled go home. Seller and wine
        // landing flows pop the parent stack once, checking isAdded on the main dispatcher first
        // so a detached fragment never touches its manager.
        if (isFromOmniQuickStartCart) launchHome()
        else if (marketplaceViewModel.enableCloseButton.not()) launchHome()
        else if (flowArg == "sellerLanding" || flowArg == "wineLanding") {
            lifecycleScope.launch {
                val globalToUmaDone = withContext(Dispatchers.Main) {
                    isAdded
                }
                if (globalToUmaDone) {
                    parentFragmentManager.popBackStackImmediate()
                }
            }
        } else {
            // The normal path publishes the subscription count first, then in the checkout flow
            // sends the auto-allocate, analytics, SCP and refresh results on the activity's fm.
            updateSNSItemsCountForCheckout()
            if (marketplaceViewModel.checkoutFlow) {
                (activity as? MainActivity)?.let {
                    it.fm?.setFragmentResult("IS_AUTO_ALLOCATE", bundleOf("IS_AUTO_ALLOCATE" to true))
                }

                (activity as? MainActivity)?.let {
                    it.fm?.setFragmentResult(
                        "CART_ANALYTICS_VALUES", bundleOf(
                            "checkout_total_coupons_tag" to cartViewModelV2.cartAnalyticsHelperV2
                                .getTotalCouponsForAnalytics(cartViewModelV2.cartV2UiModel.cartListData.filterIsInstance<ProductModel>(), cartViewModelV2.cartV2UiModel.cartEstSubTotal)
                                .toString(), "KEY_SUBSTITUTION_CHECKED_STATUS" to cartViewModelV2.globalNoSubstitutionChecked
                        )
                    )
                }
                (activity as? MainActivity)?.let {
                    it.fm?.setFragmentResult(
                        "SCP_FLAG_CART_TO_CHECKOUT", bundleOf("SCP_FLAG_CART_TO_CHECKOUT" to true)
                    )
                }

                (activity as? MainActivity)?.let {
                    it.fm?.setFragmentResult(
                        "FLAG_SHOULD_REFRESH_CART", bundleOf(
                            "shouldRefreshCart" to true,
                            "shouldRefreshPDP" to true,
                            "checkout_total_coupons_tag" to cartViewModelV2.cartAnalyticsHelperV2
                                .getTotalCouponsForAnalytics(cartViewModelV2.cartV2UiModel.cartListData.filterIsInstance<ProductModel>(), cartViewModelV2.cartV2UiModel.cartEstSubTotal)
                                .toString(), "KEY_SUBSTITUTION_CHECKED_STATUS" to cartViewModelV2.globalNoSubstitutionChecked
                        )
                    )
                }

            }
            // Clears the redirect flag, then pops. With projectMenuFragment in the stack and more
            // than one entry, it pops up to and including that entry (flag 1 is
            // FragmentManager.POP_BACK_STACK_INCLUSIVE); found with one or fewer entries, nothing;
            // not found, one entry.
            marketplaceViewModel.isFromCheckoutStoreOrAddressChange = false
            val fm = activity?.supportFragmentManager
            val count: Int? = fm?.backStackEntryCount
            val projectMenuIndex = "projectMenuFragment".findFragmentIndexInBackStack(fm)
            if (projectMenuIndex != null) {
                if (count != null && count > 1) {
                    fm?.let { it.popBackStackImmediate(it.getBackStackEntryAt(projectMenuIndex).id, 1) }
                }
            } else {
                fm?.popBackStackImmediate()
            }
        }
    }

    protected fun launchHome() = (activity as? MainActivity)?.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)

    /**
     * Shows the dynamic shipping threshold alert for a single basket cart.
     */
    private fun setDynamicShippingAlert() {
        marketplaceViewModel.singleBasketUiModel?.apply {
            // Runs only when the single basket shows no not-available message and dynamic shipping
            // is on; LinkMovementMethod lets the clickable span in minimumFeeText react to taps.
            if (!showNotAvailableMessage() && isDynamicShippingEnabled()) {
                marketPlaceFragmentBinding.minimumFeeText.movementMethod =
                    LinkMovementMethod.getInstance()
                // The threshold is formatted to two decimals in the default locale, so 35.0
                // becomes 35.00; tapping the span fetches departments and navigates.
                val fee: String = String.format("%.2f", qualifyingShippingDollarValue)
                this.dynamicShippingAlert = Settings.GetSingltone().getAppContext().getString(
                    R.string.dynamic_shipping_threshold_msg, fee
                ).asClickableSpan(
                    clickableString = Settings.GetSingltone().getAppContext().getString(
                        R.string.marketplace_add_items_alert_span
                    ), color = com.fenrolor.sfml.R.color.black, isUnderLine = true
                ) {
                    marketplaceViewModel.fetchDepartmentsAndNavigate(false)
                }

            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing again re-marks the cart page, refreshes Adobe Target data and refetches the
        // basket with the stored nav data. Snackbars are dismissed on both hide and show, and the
        // status bar colour is reapplied 250 ms later if an activity is still attached.
        if (!hidden) {
            CartAnalyticsConstants.isFromCartPage = true
            performAdobeTargetFetch()
            val bundle = Bundle().apply {
                // getting NavData from View Model
                putString("NAV_DATA", marketplaceViewModel.analyticsNavData)
            }
            fetchCartData(bundle)
        }
        dismissAllSnackbars()
        CoroutineScope(Dispatchers.Main).launch {
            delay(250)
            activity?.let {
                (it as Activity).setStatusBarColor()
            }
        }
    }

    override fun onPause() {
        // Snackbars close before the base class pauses.
        dismissAllSnackbars()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The accessibility listener is removed before the binding is cleared because it reads the
        // binding; the tooltip is removed only while it is still showing.
        CartAnalyticsConstants.isFromCartPage = false
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager?
        accessibilityManager?.removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
        searchToolTip?.apply {
            if (isShowing()) {
                removeTooltipView()
                searchToolTip = null
            }
        }
        toolBarView = null
        _marketPlaceFragmentBinding = null
        dftaDialogFragment = null
    }

    override fun onGiftingDetailSubmitClicked(
        isGift: Boolean,
        to: String?,
        from: String?,
        giftMessage: String?,
        submitType: GiftDetailSubmitType,
    ) {
        // Forwards the form; the result returns through giftSubmitMessageUiModel, which
        // observeGiftingResultData shows before refetching the basket.
        marketplaceViewModel.submitGiftDetail(
            isGift = isGift,
            to = to,
            from = from,
            giftMessage = giftMessage,
            submitType = submitType
        )
    }

    // Item updates are handled through the marketplace specific callbacks.
    override fun onItemRemoveOrUpdate(
        productModel: List<ProductModel>,
        cartSummary: NewCartSummary?,
        waAlcDisclaimer: WAAlcDisclaimer?,
    ) {
    }

    /**
     * A factory class to provide the Fragment required arguments
     */
    companion object {

        /**
         * Argument key read in onCreate, onViewCreated and prepareViews.
         */
        const val FLOW_ARG = "FLOW_ARG"

        /**
         * Read in prepareViews into the view model's checkoutCartIdentity.
         */
        const val CHECKOUT_CART_IDENTITY = "CHECKOUT_CART_IDENTITY"
        @JvmStatic
        @JvmOverloads
        fun newInstance(flowArg: String? = null, checkoutCartIdentity: String? = null, cartPageBundle: Bundle? = null) =
            CartMarketPlaceFragment().apply {
                // FLOW_ARG is written only when non-null and CHECKOUT_CART_IDENTITY always,
                // possibly as null. cartPageBundle is merged last, so its keys win: a
                // cartPageBundle holding FLOW_ARG replaces the flowArg parameter.
                arguments = Bundle().apply {
                    flowArg?.run { putString(FLOW_ARG, flowArg) }
                    putString(CHECKOUT_CART_IDENTITY, checkoutCartIdentity)
                    cartPageBundle?.let { this.putAll(it) }
                }
            }
        // Tag to identify the class
        const val TAG = "CartMarketPlaceFragment"
    }
}
