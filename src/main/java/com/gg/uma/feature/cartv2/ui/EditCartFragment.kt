/*
 * Drives editing of an already placed order's cart by overriding the shared cart screen. onCreate
 * reads launch arguments into flags on the EditCartViewModel, such as enhanced edit flow, recipe
 * or deeplink entry, and order and store ids. onViewCreated registers observers, and several of
 * them subscribe only when the enhanced flag is already set. LiveData and a flow from the view
 * model then drive the order summary, snackbars, error bottom sheets and navigation to checkout or
 * order confirmation. In the enhanced flow, profiling through SignifydUtils starts on resume, is
 * retried once after an incomplete session and is cancelled on destroy. Back presses either show a
 * save-changes sheet or leave edit mode.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.obdaria.core.analytics.audit.addSession
import com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment
import com.gg.uma.api.util.Utils.getCurrentFragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.ui.compose.CartGiftingTile
import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetCallback
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Companion.setSecondaryClickListenerWithDismiss
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.FragmentEditCartBinding
import com.dornerel.mcommerce.android.databinding.LayoutUnableToEditAlertBottomSheetBinding
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.CheckoutAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.getBaseProductsOnDataWrapper
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.util.refreshList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Edit Cart Flow
 */
class EditCartFragment : CartFragmentV2(), DeeplinkProtocol, EstimatedTotalAdapter.Listener {

    /**
     * Value handed out by getPushSection near the end of the class.
     */
    private val pushSection: String = "magicalPush"

    /**
     * The view model is scoped to this fragment's own store. If the fragment has no context when
     * this is first read, factoryProducer is null and the default factory is used instead of
     * CartBaseViewModelFactory.
     */
    override val cartViewModelV2: CartViewModelV2 by lazy {
        createViewModelLazy(
            viewModelClass,
            { viewModelStore },
            factoryProducer = context?.let { context -> { CartBaseViewModelFactory(context) } }
        ).value
    }
    /**
     * The cast holds because viewModelClass is overridden to EditCartViewModel::class, so the
     * lazily created cart view model is of this subtype; both properties refer to the same
     * instance.
     */
    val editCartViewModel by lazy { cartViewModelV2 as EditCartViewModel }
    /**
     * Snackbar shown after the cart summary loads when the screen was opened from a recipe; the
     * reference is kept so that dismissal paths and item edits can close it.
     */
    var recipeAddItemsSnackbar: CustomSnackbarV2? = null
    /**
     * Counterpart of recipeAddItemsSnackbar for a screen opened from an add-item deeplink.
     */
    var deepLinkAddItemsSnackbar: CustomSnackbarV2? = null
    /**
     * Guards so that each entry snackbar is shown at most once per fragment instance, even though
     * the cart summary LiveData emits on every cart refresh.
     */
    private var isAddRecipeSnackbarShown: Boolean = false
    private var isAddItemSnackbarShown: Boolean = false
    /**
     * Count of items added from a recipe, read from the launch arguments; -1 means the screen was
     * not opened from a recipe. It feeds the plural in the recipe snackbar.
     */
    private var itemsAddedFromReceiptForEditCart: Int? = -1
    /**
     * Number of comma-separated ids in the "itemid" argument, or -1 when that argument is absent;
     * for example "101,205,309" gives 3. It drives the deeplink flag and the plurals in
     * getItemName and the deeplink snackbar.
     */
    var itemsAddedFromDeeplinkForEditCart: Int = -1
    /**
     * Kept so that the same listener instance can be unregistered from the AccessibilityManager,
     * both in prepareViews before a new one is added and in onDestroy.
     */
    private var accessibilityStateChangeListener:
            AccessibilityManager.AccessibilityStateChangeListener? = null

    /**
     * Set when the order-amends error sheet is closed or its view-order button is used. With the
     * phase-zero flag on and an order-confirmation entry, onBackPressed then sends the user home
     * instead of popping the back stack.
     */
    var isOrderAmendsBottomSheetClose = false

    /**
     * LiveData of the current undo-remove request, held so that onPause can detach its observers
     * and drop it.
     */
    var undoRemoveCoLD: LiveData<DataWrapper<out Any>>? = null

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroy.
     */
    var _editCartFragmentBinding: FragmentEditCartBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroy, so every use
     * must fall inside that window.
     */
    val editCartFragmentBinding get() = _editCartFragmentBinding!!

    /**
     * Handles the place-order result in the enhanced edit flow; prepareViews attaches it to
     * editCartViewModel.order only when isEnhancedEditFlow is set. The progress bar is hidden for
     * every status, intermediate ones included.
     */
    override val mOrderObserver = Observer<DataWrapper<PlaceOrderResponse>> { dataWrapper ->
        editCartViewModel.hideProgressBar()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            dataWrapper.data?.order?.let { order ->
                if (order.snsSubsExist == true) {
                    // When the order's snsSubsExist is true, the subscription list is fetched
                    // again on the main looper after ALL_SUBSCRIPTIONS_API_DELAY milliseconds.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mainActivityViewModel.fetchSnSAllSubscriptionList()
                    }, ALL_SUBSCRIPTIONS_API_DELAY)
                }
            }
            Constants.isShowFlashToast = true
            Constants.isShowMTOToast = true
            CartPreferences(context).isGlobalSubChecked = false
            // The stored order updates are deleted on the IO dispatcher in GlobalScope, so the
            // deletion is not tied to this fragment's lifecycle while navigation to confirmation
            // goes on.
            GlobalScope.launch(Dispatchers.IO) {
                editCartViewModel.deleteOrderUpdates()
            }
            // A missing order id becomes an empty string, and in that case only the
            // transaction_complete session value is recorded.
            val orderId = dataWrapper.data?.order?.orderId ?: ""
            addSession("transaction_complete", "true")
            if (orderId.isNotEmpty()) {
                addSession("sf.orderId", orderId)
            }
            // Navigation happens only if the order data is still present in the LiveData; see
            // getOrderBundle.
            openOrderConfirmationPage()
        } else if (dataWrapper.status == DataWrapper.STATUS.FAILED) {
            // On failure the save is no longer marked as in progress, and every error detail the
            // result carries is packed into the bundle handed to checkout.
            editCartViewModel.isSaveOrderProcess = false
            val bundle = Bundle().apply {
                putString("CHECKOUT_DETAILS_ORDER_ID", editCartViewModel.orderId)
                putString("CHECKOUT_DETAILS_STORE_ID", editCartViewModel.storeId)
                putBoolean("CART_PLACE_ORDER_FAILURE", true)
                putString("CART_PLACE_ORDER_DATA_WRAPPER_MESSAGE", dataWrapper.message)
                putString("CART_PLACE_ORDER_DATA_WRAPPER_ERROR_CODE", dataWrapper.errorCode)
                putString(
                    "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_ERROR_CODE",
                    (dataWrapper.customErrorObject as? NetworkError)?.errorCode
                )
                // httpStatus falls back to 0 when the error object is not a NetworkError, so this
                // key is always present in the bundle.
                putInt(
                    "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_HTTP_STATUS",
                    (dataWrapper.customErrorObject as? NetworkError)?.httpStatus ?: 0
                )
                putString(
                    "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_ERROR_STRING",
                    (dataWrapper.customErrorObject as? NetworkError)?.errorString
                )
            }
            // Checkout is launched again with the failure flag and error details; because this
            // observer only runs in the enhanced flow, launchCheckout below also adds the
            // edit-cart keys to this bundle.
            launchCheckout(bundle, isFromOrderConfirmation = editCartViewModel.isFromOrderConfirmation)
        }
    }

    companion object {
        /**
         * Cap used by the session-completion observer in prepareViews. The counter is incremented
         * before the check, so only the first incomplete session triggers a new profiling attempt
         * (1 < 2), and the second does not (2 < 2 is false).
         */
        private const val SIGNIFYD_ERROR_MAX_RETRY = 2

        /**
         * Create a new instance of EditCartFragment with the given flow argument.
         * @param flow Flow argument, stored under `FLOW_ARG`.
         * @param analyticsNavData Bundle whose `NAV_DATA` value is copied into the arguments.
         * @return Newly created instance of `EditCartFragment` with the provided arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(flow: String? = null, analyticsNavData: Bundle? = null) = EditCartFragment().apply {
            // Arguments start empty. FLOW_ARG is added only for a non-null flow, and NAV_DATA only
            // when the given bundle holds a non-null string under that key, so otherwise
            // onViewCreated finds neither key.
            val args = Bundle()
            flow?.let {
                args.putString("FLOW_ARG", it)
            }
            if(analyticsNavData!=null){
                analyticsNavData.getString("NAV_DATA")?.let { rawNavData ->
                    args.putString("NAV_DATA",rawNavData)
                }
            }
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These process-wide analytics flags mark the session as checkout/order rather than the
        // cart page; onStop and onDestroy reset isFromCheckoutAndOrder to false.
        CheckoutAnalyticsConstants.isFromCheckoutAndOrder = true
        CartAnalyticsConstants.isFromCartPage = false
        // Entry from any of these four sources switches on the enhanced edit flow and stores the
        // order id as the edit-mode order in OrderPreferences; any other value, or none, leaves
        // the flag as the view model holds it.
        when (arguments?.getString("EDIT_CART_NAVIGATED_FROM")) {
            "home", "email", "chatBot", "checkout" -> {
                editCartViewModel.isEnhancedEditFlow = true
                OrderPreferences(requireContext()).editModeOrderId = arguments?.getString("CHECKOUT_DETAILS_ORDER_ID")
            }
        }
        editCartViewModel.apply {
            // The trailing ?: false covers a fragment created without arguments.
            isFromOrderConfirmation = arguments?.getBoolean("CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN",  false) ?: false
            orderId = arguments?.getString("CHECKOUT_DETAILS_ORDER_ID")
            storeId = arguments?.getString("CHECKOUT_DETAILS_STORE_ID")
            productIds = arguments?.getString("itemid")
            // A non-empty "itemid" argument marks the screen as opened from an edit-cart deeplink,
            // which is later passed as isComingFromDeepLink to order confirmation.
            isComingFromEditCartDeepLink = arguments?.getString("itemid").isNotNullOrEmpty()
        }
        // getInt returns the -1 default when the key is missing; any other value turns on the
        // recipe path and the enhanced flow.
        itemsAddedFromReceiptForEditCart = arguments?.getInt("recipeEditCartAddedItems", -1)
        if (itemsAddedFromReceiptForEditCart != -1) {
            editCartViewModel.isEditCartOpenedFromRecipe = true
            editCartViewModel.isEnhancedEditFlow = true
        }

        // For "itemid" = "101,205" this gives 2; without the argument the count stays -1 and the
        // add-item deeplink path stays off.
        itemsAddedFromDeeplinkForEditCart = arguments?.getString("itemid")
            ?.split(',')
            ?.size ?: -1

        if (itemsAddedFromDeeplinkForEditCart > 0) {
            editCartViewModel.isEditCartOpenedFromAddItemDeeplink = true
            editCartViewModel.isEnhancedEditFlow = true
        }
        editCartViewModel.isFromOrderDetails = arguments?.getBoolean("ARG_IS_FROM_ORDER_DETAILS") ?: false
        // Search reports back through the fragment result API; a true searchToEditCartBundleKey
        // marks the cart as changed in the view model, the same flag that item removals and
        // updates set.
        setFragmentResultListener("searchToEditCartRequestKey") { _, bundle ->
            val isItemAdded = bundle.getBoolean("searchToEditCartBundleKey")
            if(isItemAdded){
                editCartViewModel.isItemRemovedOrUpdated = true
            }
        }
        // Captured once at creation from the main cart count, before this screen changes anything.
        editCartViewModel.initialCartCount = mainActivityViewModel.getTotalItemsInCart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated into the backing field; the binding lives until onDestroy rather than
        // onDestroyView.
        _editCartFragmentBinding = FragmentEditCartBinding.inflate(inflater, container, false)
        return editCartFragmentBinding.root
    }

    /**
     * Extends the base dismissal with the two snackbars owned here and drops their references.
     */
    override fun dismissAllSnackbars() {
        super.dismissAllSnackbars()
        recipeAddItemsSnackbar?.dismiss()
        recipeAddItemsSnackbar = null
        deepLinkAddItemsSnackbar?.dismiss()
        deepLinkAddItemsSnackbar = null
    }

    /**
     * Applies the same extra cleanup of the recipe and deeplink snackbars as dismissAllSnackbars.
     */
    override fun dismissAllNonADASnackbars() {
        super.dismissAllNonADASnackbars()
        recipeAddItemsSnackbar?.dismiss()
        recipeAddItemsSnackbar = null
        deepLinkAddItemsSnackbar?.dismiss()
        deepLinkAddItemsSnackbar = null
    }

    override fun configureApiStateObserver() {
        // Only ERROR states are handled; other statuses are ignored here.
        editCartViewModel.apiProgressLiveData.observe(viewLifecycleOwner) { state ->
            if (state.status == Status.ERROR) {
                dismissCartV2Progress()
                // Matches the state's string error code against NoLongerEditableErrors
                // case-insensitively. A match means the order can no longer be edited, and a
                // bottom sheet is shown instead of a dialog.
                val isNoLongerEditableError = CartViewModelV2.Companion.NoLongerEditableErrors.entries.find {
                    it.errorCode.equals(state.errorCodeString, ignoreCase = true)
                }
                if (isNoLongerEditableError != null) {
                    AnalyticsErrorTracking.trackAction("error", AnalyticsErrorTracking.getErrorConfig(
                        state.errorCode.toString(),
                        String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "edit-cart", "order", "bottom-sheet"),
                        /**
                         * Full error message
                         */
                        getString(R.string.label_Unable_to_edit_desc)))
                    // With the phase-zero flag on, only ORDER_CANNOT_BE_EDITED_ERROR gets the
                    // order-amends sheet with a view-order button. The other matching codes, or
                    // any match with the flag off, get the generic alert sheet.
                    if (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled() &&
                        CartViewModelV2.Companion.NoLongerEditableErrors.ORDER_CANNOT_BE_EDITED_ERROR.errorCode.equals(
                            state.errorCodeString,
                            ignoreCase = true
                        )
                    ) {
                        showOrderAmendsErrorBottomSheet()
                    } else {
                        showErrorBottomSheetIfOrderAmendNotAvailable()
                    }
                } else {
                    // Errors that don't mean "no longer editable" record an alert-type feature
                    // string and the numeric code on AnalyticsErrorTracking before any dialog
                    // shows.
                    AnalyticsErrorTracking.currentErrorFeature =
                        String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "edit-cart", "cart", "alert")
                    AnalyticsErrorTracking.currentErrorCode = state.errorCode.toString()
                    // Without a message the generic dialog is used. With one, displayError shows
                    // it centred, with a retry that fetches the cart again and a second button
                    // that only dismisses.
                    if (state.message.isNullOrEmpty()) {
                        showGenericErrorDialog()
                    } else {
                        displayError(state.errorCodeString, state.message,
                            { _, _ ->
                                // Retry Operation
                                fetchCartData()
                            },
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }, Gravity.CENTER
                        )
                    }
                }
            }
        }
    }

    /**
     * Order amends Phase Zero code
     * Order amends error bottom sheet
     * for NoLongerEditableErrors
     */
    private fun showOrderAmendsErrorBottomSheet() {
        // Nothing is shown when the fragment has no context.
        context?.let {
            val dialog = BottomSheetDialog(it, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
            val sheetBinding = LayoutUnableToEditAlertBottomSheetBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(sheetBinding.root)
            // If the activity is not a MainActivity the sheet stays open. If it is one but the UMA
            // container does not hold a DashBoardFragment, the sheet closes without navigating.
            sheetBinding.ledBtnViewOrder.setOnClickListener {
                (activity as? MainActivity)?.let { mainActivity ->
                    dialog.dismiss()
                    isOrderAmendsBottomSheetClose = true
                    (getCurrentFragment(R.id.fragment_uma_container, mainActivity) as? DashBoardFragment)?.let { dashboardFragment ->
                        if (dashboardFragment.getSelectedItemId() == R.id.homeContainerFragment) {
                            launchHome(mainActivity)
                            mainActivity.navigateToOrderDetails(editCartViewModel.orderId, editCartViewModel.storeId)
                        } else {
                            launchHome(mainActivity)
                            dashboardFragment.view?.postDelayed({
                                mainActivity.navigateToOrderDetails(editCartViewModel.orderId, editCartViewModel.storeId)
                            }, 500L)
                        }
                    }
                }
            }
            // Shared close action for both close controls and for cancellation: it marks the sheet
            // as closed and runs this fragment's back handling, which may then return home (see
            // onBackPressed).
            val closeBottomSheet = View.OnClickListener {
                dialog.dismiss()
                isOrderAmendsBottomSheetClose = true
                onBackPressed()
            }
            sheetBinding.btnClose.setOnClickListener(closeBottomSheet)
            sheetBinding.closeButton.setOnClickListener(closeBottomSheet)
            // Cancellation goes through the same close action; the listener ignores its View
            // argument, so null is passed.
            dialog.setOnCancelListener {
                closeBottomSheet.onClick(null)
            }
            AccessibilityUtils.setAccessibilityDelegate(sheetBinding.ledBtnViewOrder, getString(com.dornerel.andztp.R.string.open))
            dialog.apply {
                // On an Android Dialog, setCanceledOnTouchOutside(true) turns cancelable back on.
                // After these two calls, an outside tap or a back press cancels the sheet, and the
                // cancel listener runs closeBottomSheet.
                setCancelable(false)
                setCanceledOnTouchOutside(true)
                show()
            }
        }
    }

    /**
     * Fetches the shared cart again, clears sub-screens and opens the home tab; used by the amends
     * sheet and by onBackPressed.
     */
    private fun launchHome(mainActivity: MainActivity) {
        mainActivityViewModel.fetchCart()
        mainActivity.clearAllSubScreensTillHome()
        mainActivity.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
    }

    /**
     * Handles the actions that open past purchases, scan or search from here. Every action, these
     * included, is then passed to the base navigate with the view model's isFromOrderConfirmation
     * rather than the parameter.
     */
    override fun navigate(screenNavigation: ScreenNavigation, isFromOrderConfirmation: Boolean) {
        when (screenNavigation.screenNavigationAction) {
            R.id.navigateToPastPurchases -> {
                (activity as? MainActivity)?.launchPurchaseFragment(false, false)
            }

            R.id.navigateToScan -> {
                (activity as? MainActivity)?.launchScanFromAnywhere()
            }

            R.id.navigateToSearch -> {
                // With the edit-search flag on, the search screen is picked by the user's ask-AI
                // preference and gets isFromCart and forceAdd; it is added with the "searchflow"
                // tag over "checkoutshoppingcart".
                if (UtilFeatureFlagRetriever.isEditSearchUpdateEnabled()) {
                    val fragment: BaseFragment? = context?.let {
                        if (UserPreferences(it).isAskAnythingAIEnabled()) SearchWithAskAiFragment() else SearchContainerFragment()
                    }
                    replaceFragmentDontHide(fragment?.apply {
                        arguments = Bundle().apply {
                            putBoolean("isFromCart", true)
                            putBoolean("forceAdd", true)
                        }
                    }, "searchflow", "checkoutshoppingcart")
                } else {
                    // With the flag off, the older search screen opens with fade transitions and
                    // the editCartToSearch flag.
                    replaceFragmentDontHide(SearchOldFragment().apply {
                        exitTransition = Fade()
                        enterTransition = Fade()
                        arguments = Bundle().apply {
                            putBoolean("editCartToSearch", true)
                        }
                    }, "searchflow", "checkoutshoppingcart")
                }
            }
        }
        super.navigate(screenNavigation, editCartViewModel.isFromOrderConfirmation)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Out-of-stock product state in Settings is cleared on every hide or show.
        Settings.clearOosProductModel()
        // Coming back into view reruns the target fetch and fetches the cart again with the stored
        // nav data, unless a cart call is already running.
        if (!hidden && !editCartViewModel.isCartCallInProgress) {

            performAdobeTargetFetch()
            fetchCartData(Bundle().apply {
                putString("NAV_DATA", editCartViewModel.analyticsNavData)
            })
        }
    }

    override fun onPause() {
        dismissAllSnackbars()
        // Removing the observers from the undo request stops its result from being applied after
        // the screen is paused.
        undoRemoveCoLD?.removeObservers(viewLifecycleOwner)
        undoRemoveCoLD = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Profiling restarts on every resume; startSignifydProfiling does nothing outside the
        // enhanced flow.
        startSignifydProfiling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checkout mode depends on the tag the fragment was added with; "checkoutshoppingcart" is
        // also the tag used when search is opened from here.
        cartViewModelV2.isCheckoutMode = tag == "checkoutshoppingcart"
        // Kotlin's nullable equals returns false for a missing FLOW_ARG, so checkoutFlow is true
        // only for exactly "checkout".
        cartViewModelV2.checkoutFlow = arguments?.getString("FLOW_ARG")
            .equals(
                "checkout"
            )
        // NAV_DATA overwrites the stored analytics data only when it is non-empty, so an earlier
        // value survives a launch without it.
        if(!arguments?.getString("NAV_DATA").isNullOrEmpty()){
            cartViewModelV2.analyticsNavData = arguments?.getString("NAV_DATA")
        }
        // Runs first so that the EstimatedTotalAdapter filled by the summary observer, the order
        // observer and the accessibility listener are in place before data arrives.
        prepareViews(editCartFragmentBinding)
        configureApiStateObserver()
        observeScreenNavigation()
        observeProgressDialog()
        configureErrorAndProgressStateObserver()
        observeRecommendationCarousel()
        observeCartSummaryLiveData()
        observePreorderLiveData()
        observeSaveEditFlow()
        observeEditOrderLiveData()
        // The carousel and cache fetches start only after their observers have been registered
        // above.
        editCartViewModel.fetchPersonalizedCarouselProducts()
        editCartViewModel.fetchDugLegalAskMessageAdobeTargetCache()
        // In the enhanced flow the SDK is initialised here and its team id is stored; onResume
        // then starts profiling.
        initializeSignifydSdk()
        super.initViews(editCartFragmentBinding.root)
    }

    fun observeScreenNavigation() {
        // Each emitted navigation is routed through this class's navigate override.
        cartViewModelV2.getScreenNavigationObserver().observe(viewLifecycleOwner) {
            navigate(it, editCartViewModel.isFromOrderConfirmation)
        }
    }

    override fun onDestroy() {
        // Clears the analytics flag and cancels any running profiling before references are
        // dropped.
        CheckoutAnalyticsConstants.isFromCheckoutAndOrder = false
        cancelSignifydProfiling()
        // Unregisters the accessibility listener added in prepareViews, so the system service no
        // longer calls into a destroyed fragment.
        accessibilityStateChangeListener?.let {
            val manager: AccessibilityManager? =
                requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            manager?.removeAccessibilityStateChangeListener(it)
        }
        // Dropping productsListener, the toolbar and the binding releases view references;
        // editCartFragmentBinding throws after this point.
        productsListener = null
        accessibilityStateChangeListener = null
        toolBarView = null
        _editCartFragmentBinding = null
        // Prices kept for products are cleared only when the phase-one amends flag is on.
        if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) {
            Settings.clearPricesForProducts()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        CheckoutAnalyticsConstants.isFromCheckoutAndOrder = false
        // Resets the profiling retry counter, so the next start again gets its single retry.
        editCartViewModel.signifydProfilingErrorRetry = 0
    }

    override fun prepareViews(fragmentBinding: ViewDataBinding) {
        (fragmentBinding as FragmentEditCartBinding).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = editCartViewModel
            mainViewModel = mainActivityViewModel
            onClickListener = editCartViewModel
            // Wires data binding to the view model for clicks and to productsListener for carousel
            // add-to-cart.
            addRecommendationListener = productsListener
            toolbarCartV2.apply {
                setNavigationOnClickListener {
                    // From a recipe, the navigation icon opens the save-changes sheet at once;
                    // otherwise it goes through the activity's back handling.
                    if (editCartViewModel.isEditCartOpenedFromRecipe) {
                        // bottom sheet will show
                        EditCartBottomSheetFragment.getInstance(editCartViewModel).show(childFragmentManager, "EditCartBottomSheetFragment")
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }
            // Shop-now returns to search if a search screen is showing, and otherwise opens the
            // home tab.
            shopNowListener = View.OnClickListener {
                // Checking if current was search
                val currentFragment = getCurrentDisplayingUMAFragment(activity as? MainActivity)
                if (currentFragment is SearchContainerFragment ||
                    currentFragment is SearchWithAskAiFragment
                ) {
                    onBackPressed()
                } else {
                    (activity as? MainActivity)?.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
                }
            }
            rvCartItemList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Every touch on the list first calls closeOpenedSlides. Returning false never
                    // claims the gesture, so rows still receive their touches.
                    closeOpenedSlides(rv, e)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    // empty
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // empty
                }
            })

            // Pull-to-refresh starts disabled and is enabled once observeProgressDialog sees the
            // progress bar hidden.
            setIconForSwipeRefresh(swipeRefreshCart)
            swipeRefreshCart.isEnabled = false
            swipeRefreshCart.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A fetch is sent only when progress data exists and says hidden; a null value
                    // or a visible progress bar sends nothing.
                    if (editCartViewModel.isProgressBarShown.value?.isProgressBarShown == false) {
                        editCartViewModel.isPulledToRefresh = true
                        swipeRefreshCart.isRefreshing = false
                        editCartViewModel.fetchCartData(Bundle().apply {
                            putString("NAV_DATA",editCartViewModel.analyticsNavData)
                        })
                        // Refresh is disabled again until the next hidden-progress state
                        // re-enables it.
                        swipeRefreshCart.isEnabled = false
                    }
                } else {
                    Utils.showNetworkNotAvailableError()
                    swipeRefreshCart.isRefreshing = false
                    editCartViewModel.isPulledToRefresh = false
                }
            }
            if (editCartViewModel.isEnhancedEditFlow) {
                // mOrderObserver is attached only in the enhanced flow.
                editCartViewModel.order.observe(viewLifecycleOwner, mOrderObserver)
            }
            // With motion event splitting off, a multi-finger touch cannot reach two rows at once.
            rvCartItemList.setMotionEventSplittingEnabled(false)
            // When accessibility services switch on, slide-to-reveal is turned off in the cart
            // adapter and all rows rebind; switching them off restores it.
            val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                val adapter = (fragmentBinding as FragmentEditCartBinding).rvCartItemList.adapter as? CartV2Adapter
                adapter?.apply {
                    isSlideToRevealEnabled = !enabled
                    notifyDataSetChanged()
                }
            }
            val manager: AccessibilityManager? =
                requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            // Removing the previously stored listener first keeps a single listener registered
            // when the views are prepared again.
            accessibilityStateChangeListener?.let { manager?.removeAccessibilityStateChangeListener(it) }
            accessibilityStateChangeListener = listener
            manager?.addAccessibilityStateChangeListener(listener)
            // The estimated total uses the V2 layout and reports info and promo clicks back to
            // this fragment.
            estimatedTotalList.adapter = EstimatedTotalAdapter(this@EditCartFragment, version = EstimatedTotalAdapter.Version.V2)
            if (editCartViewModel.isEnhancedEditFlow) {
                // A false session-completion value counts one failure, and null is ignored. With
                // SIGNIFYD_ERROR_MAX_RETRY at 2, only the first failure restarts profiling. When
                // no team id was stored, the SDK is initialised again before the restart.
                editCartViewModel.isSessionIdComplete.observe(viewLifecycleOwner) { isSessionIdCompleted ->
                    if (isSessionIdCompleted != null && !isSessionIdCompleted) {
                        editCartViewModel.signifydProfilingErrorRetry = editCartViewModel.signifydProfilingErrorRetry + 1
                        if (editCartViewModel.signifydProfilingErrorRetry < SIGNIFYD_ERROR_MAX_RETRY) {
                            if (editCartViewModel.signifydSdkTeamId.isNullOrEmpty()) {
                                initializeSignifydSdk()
                                startSignifydProfiling()
                            } else {
                                startSignifydProfiling()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeRecommendationCarousel() {
        // Each new personalized list is pushed into the cart adapter, provided the list's adapter
        // is a CartV2Adapter.
        editCartViewModel.personalizedCarouselProducts.observe(viewLifecycleOwner) {
            (editCartFragmentBinding.rvCartItemList.adapter as? CartV2Adapter)?.updateRecommendedProducts(it)
        }
    }

    private fun observeSaveEditFlow() {
        // In the enhanced flow, the save-edit flow is collected only while the view is at least
        // STARTED; collection is cancelled on stop and begins again on the next start.
        if (editCartViewModel.isEnhancedEditFlow) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectSaveEditFlow()
                }
            }
        }
    }

    private fun observePreorderLiveData() {
        // The view model's prePlaceOrderObserver handles preorder results; it is subscribed only
        // in the enhanced flow.
        if (editCartViewModel.isEnhancedEditFlow) {
            editCartViewModel.preorderLiveData.observe(
                viewLifecycleOwner,
                editCartViewModel.prePlaceOrderObserver
            )
        }
    }

    private fun observeCartSummaryLiveData() {
        // A null emission is ignored. On success the summary block is shown and the estimated
        // totals are refreshed; any other status hides the block.
        editCartViewModel.cartSummaryLiveData.observe(viewLifecycleOwner) {
            it?.let { orderSummary ->
                if (orderSummary.status == DataWrapper.STATUS.SUCCESS) {
                    editCartFragmentBinding.apply {
                        clOrderSummaryContainer.visibility = View.VISIBLE
                        (estimatedTotalList.adapter as? EstimatedTotalAdapter)?.apply {
                            setData(editCartViewModel.estimatedTotalList)
                        }
                        // In the enhanced flow, the cart badge follows the order's
                        // totalItemQuantity; for example, 7 becomes "7".
                        if (editCartViewModel.isEnhancedEditFlow) {
                            orderSummary.data?.totalItemQuantity?.let { totalItemQuantity ->
                                mainActivityViewModel.cartCountLiveData.value = totalItemQuantity.toString()
                            }
                        }
                        if (editCartViewModel.cartV2UiModel.gift != null) {
                            updateGiftingComposeUi()
                        }
                    }
                    // The recipe snackbar shows on the first successful summary that arrives with
                    // no cart call running. The flag is set before the coroutine starts, so a
                    // later summary cannot show it again.
                    if (editCartViewModel.isEditCartOpenedFromRecipe &&
                        !editCartViewModel.isCartCallInProgress &&
                        !isAddRecipeSnackbarShown
                    ) {
                        isAddRecipeSnackbarShown = true
                        viewLifecycleOwner.lifecycleScope.launch {
                            createEditCartFromRecipeSnackBar()
                        }
                    }
                    // The add-item deeplink snackbar follows the same once-only rule behind the
                    // add-to-order-from-email flag, and names the item through getItemName.
                    if (UtilFeatureFlagRetriever.enableAddToOrderFromEmail() &&
                        editCartViewModel.isEditCartOpenedFromAddItemDeeplink &&
                        !editCartViewModel.isCartCallInProgress &&
                        !isAddItemSnackbarShown
                    ) {
                        isAddItemSnackbarShown = true
                        viewLifecycleOwner.lifecycleScope.launch {
                            createEditCartFromAddItemDeepLinkSnackBar(orderSummary.data?.totalItemQuantity,getItemName())
                        }
                    }
                } else {
                    editCartFragmentBinding.clOrderSummaryContainer.visibility = View.GONE
                }

                // The first summary only sets oldCart. Any later summary whose data is not equal
                // to the previous one marks the cart as changed.
                if (editCartViewModel.oldCart != null && editCartViewModel.oldCart != orderSummary.data) {
                    editCartViewModel.isItemRemovedOrUpdated = true
                }

                editCartViewModel.oldCart = orderSummary.data
            }
        }
    }

    /**
     * Renders the gifting tile with the gift flag (false when missing), the recipient and the
     * content description built by the UI model.
     */
    private fun updateGiftingComposeUi(){
        editCartFragmentBinding.layoutGiftingSectionCompose.setContent {
            CartGiftingTile(editCartViewModel.cartV2UiModel.gift?.isGift ?: false,editCartViewModel.cartV2UiModel.gift?.giftDetails?.to,true,editCartViewModel.cartV2UiModel.giftingContentDesc()){
            }
        }
    }

    /**
     * Looks for a cart product whose id equals the whole "itemid" argument, which finds the name
     * for a single id. A value such as "101,205" matches only a product with that exact id, so
     * otherwise the text falls back to the numberOfItems2 plural of the id count, here 2.
     */
    internal fun getItemName(): String {
        val productModel = editCartViewModel.cartV2UiModel.cartListData.filterIsInstance<ProductModel>().find {
            it.id == arguments?.getString("itemid")
        }
        return productModel?.name
            ?: String.format(
                resources.getQuantityString(
                    R.plurals.numberOfItems2,
                    itemsAddedFromDeeplinkForEditCart
                ), itemsAddedFromDeeplinkForEditCart
            )
    }

    fun createEditCartFromRecipeSnackBar() {
        // The plural form is picked from the recipe count (0 when null), the count is inserted as
        // text, and the snackbar is anchored to clCheckoutFlow before it requests accessibility
        // focus and shows.
        val titleText = String.format(
            resources.getQuantityString(
                R.plurals.edit_cart_toast_from_recipe_for_edited_items,
                itemsAddedFromReceiptForEditCart ?: 0
            ), itemsAddedFromReceiptForEditCart.toString()
        )
        val titleBuilder = SpannableStringBuilder(titleText)
        recipeAddItemsSnackbar = CustomSnackbarV2.make(
            view = editCartFragmentBinding.root,
            message = titleBuilder,
            type = CustomSnackbarV2.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            startDrawableMaxHeight = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            contentDescription = titleBuilder,
            actionText = SpannableString(resources.getString(R.string.close_btn_text)),
            anchorViewId = R.id.clCheckoutFlow
        )?.apply {
            setAccessibilityFocus(100L, false, false)
            show()
        }

    }
    fun createEditCartFromAddItemDeepLinkSnackBar(totalItemQuantity: Int?,txt:String?) {

        // The plural form is picked from the deeplink id count, and the format receives the item
        // text and the total quantity; a null total is printed as "null".
        val titleText = String.format(
            resources.getQuantityString(
                R.plurals.edit_cart_toast_from_deeplink_for_added_items,
                itemsAddedFromDeeplinkForEditCart
            ), txt,totalItemQuantity.toString()
        )
        val titleBuilder = SpannableStringBuilder(titleText)

        deepLinkAddItemsSnackbar = CustomSnackbarV2.make(
            view = editCartFragmentBinding.root,
            message = titleBuilder,
            type = CustomSnackbarV2.Type.CHECK,
            icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            startDrawableMaxHeight = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            contentDescription = titleBuilder,
            actionText = SpannableString(resources.getString(R.string.close_btn_text)),
            anchorViewId = R.id.clCheckoutFlow
        )?.apply {
            setAccessibilityFocus(100L, false, false)
            show()
        }
    }

    /**
     * Called when cart items are removed or updated. It marks the cart as changed, closes the
     * entry snackbars and lets the view model update the list, summary and disclaimer. Without
     * accessibility the previous remove snackbar closes at once; with it, that snackbar stays
     * unless exactly one product is removed in this call.
     */
    override fun onItemRemoveOrUpdate(productModel: List<ProductModel>, cartSummary: NewCartSummary?, waAlcDisclaimer: WAAlcDisclaimer?) {
        editCartViewModel.isItemRemovedOrUpdated = true
        if (!Utils.isAccessibilityEnabled(context)) {
            removeItemSnackbar?.dismiss()
        }
        recipeAddItemsSnackbar?.dismiss()
        deepLinkAddItemsSnackbar?.dismiss()
        editCartViewModel.onItemRemoved(productModel, cartSummary, waAlcDisclaimer = waAlcDisclaimer)
        // An undo snackbar is offered only when exactly one product changed and that product is
        // not unavailable. It gets a copy, so the undo works on its own ProductModel.
        if (productModel.isNotEmpty() && productModel.size == 1) {
            removeItemSnackbar?.dismiss()
            val removedProduct = productModel[0]
            if (!removedProduct.isProductUnavailable()) {
                removeItemSnackbar = createRemoveItemSnackbar(removedProduct.copy())
                removeItemSnackbar?.apply {
                    setAccessibilityFocus(400L, false, true)
                    show()
                }
            }
        }
    }

    override fun createRemoveItemSnackbar(pm:ProductModel): CustomSnackbar? {
        // Builds the remove snackbar with an undo action; tapping its main action records a
        // dismiss analytics event.
        val snackbar = CustomSnackbar.make(
            view = editCartFragmentBinding.root,
            message = SpannableStringBuilder(getString(R.string.cart_remove_item_alert, pm.description)),
            type = CustomSnackbar.Type.CHECK,
            -2,
            secondMessage = getString(R.string.undo_snackbar_action),
            anchorViewId = editCartFragmentBinding.clCheckoutFlow.id,
            actionViewClickListener = {
                editCartViewModel.cartAnalyticsHelperV2.deleteItemDismissEditOrderToastTrackAction(pm)
            },
            maxLines = 1
        )
        return snackbar?.let { removeSnackbar ->
            removeSnackbar.setSecondaryClickListenerWithDismiss { _ ->
                if (isVisible) {
                    undoRemoveCoLD = mainActivityViewModel.updateItemInCart(
                        listOf(pm),
                        if(originalItemQuantityForUndoRemove > 0) originalItemQuantityForUndoRemove else 1,
                        if(originalItemWeightForUndoRemove > 0.0f) originalItemWeightForUndoRemove else pm.incrementWeight,
                        0,
                        saveProductToRestore = true
                    )
                    // The result is observed once. On success the undo analytics event is sent,
                    // the copy's quantity is raised to at least 1, and the returned cart is fed to
                    // onItemRemoved with no removed items, so the list and summary refresh.
                    undoRemoveCoLD?.observeOnce(viewLifecycleOwner) {
                        if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                            editCartViewModel.cartAnalyticsHelperV2.deleteItemUndoEditOrderToastTrackAction(pm)
                            if (pm.qty <= 0) {
                                pm.qty = 1
                            }
                            editCartViewModel.onItemRemoved(emptyList(), mainActivityViewModel.getCartSummaryFromDataWrapper(it.data),(it.data as? Cart)?.items,  (it.data as? Cart)?.let { data ->  WAAlcDisclaimer(data.alcDisclamer,data.storeStateCd,data.alcDisclaimerAmt) })
                        } else if (it.status != DataWrapper.STATUS.FAILED) {
                            it.data
                        }
                        // The progress dialog is closed whatever the status.
                        dismissCartV2Progress()
                    }
                }
            }
        }
    }

    override fun refreshProductList(dataWrapper: Any?) {
        // Refreshes the adapter's list, rebinds all rows and clears the recycled view pool so that
        // no old row view is reused, then updates prices from the base products in the given data.
        editCartFragmentBinding.apply {
            (rvCartItemList.adapter as? CartV2Adapter)?.apply {
                refreshList()
                notifyDataSetChanged()
                rvCartItemList.recycledViewPool.clear()
            }
            editCartViewModel.updateProductPrice(dataWrapper?.getBaseProductsOnDataWrapper())
        }
    }

    /**
     * OBSERVERS
     */
    fun observeEditOrderLiveData() {
        // editOrderObserver is attached only in the enhanced flow.
        if (editCartViewModel.isEnhancedEditFlow) {
            editCartViewModel.editOrder.observe(viewLifecycleOwner, editOrderObserver)
        }
    }

    /**
     * Handles the edit-order checkout details. On success it checks EBT and, behind a flag,
     * unknown payment types, then stores the alcohol restriction (false when missing) and picks
     * one of three paths.
     */
    private val editOrderObserver = Observer<DataWrapper<EditOrder>> { result ->
        if (result.isSuccess()) {
            result.data?.let {
                editCartViewModel.verifyIfEbtUser(it)

                if (UtilFeatureFlagRetriever.isBackwardCompatibilityEnabledForCart()) {
                    editCartViewModel.verifyIfUnknownPaymentTypeFound(it)
                }
            }
            editCartViewModel.isAlcoholRestricted = result.data?.isAlcoholRestriction?:false
            // Order modifications, unknown payment type
            val isOrderHasUnknownPaymentType = editCartViewModel.isUnKnowPaymentType
            // An unknown payment type with a non-empty web URL stops the progress bar and opens
            // that page. Otherwise, when the view model says checkout is needed, it goes there.
            // Otherwise the save is marked as in progress, and if any edit succeeded the save flow
            // emits EditCheckoutSuccess.
            if (isOrderHasUnknownPaymentType && editCartViewModel.openConfirmCheckoutWebPageUrl().isNotEmpty()) {
                editCartViewModel.setProgressBarData(false)
                contextWithNullCheck {
                    navigateToUnknownPaymentCheckout()
                }
            } else if (editCartViewModel.shouldNavigateToCheckout()) {
                editCartViewModel.navigateToCheckout()
                editCartViewModel.setProgressBarData(false)
            } else {
                // Proceed with save checkout
                editCartViewModel.isSaveOrderProcess = true

                if (editCartViewModel.anyEditOrderSuccess) {
                    editCartViewModel.setSaveEditOrderFlowValue(EditCartViewModel.EditOrderState.EditCheckoutSuccess)
                }
            }
        } else {
            // Errors are classified as in configureApiStateObserver, but by the numeric error code
            // turned into a string.
            val isNoLongerEditableError = CartViewModelV2.Companion.NoLongerEditableErrors.entries
                .find { it.errorCode.equals(result.errorCode.toString(), ignoreCase = true) }
            if (isNoLongerEditableError != null) {
                AnalyticsErrorTracking.trackAction(
                    "error", AnalyticsErrorTracking.getErrorConfig(
                        result.errorCode.toString(),
                        String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "checkout-landing",
                            "edit-cart",
                            "order",
                            "bottom-sheet"
                        ),
                        /**
                         * Full error message
                         */
                        getString(R.string.label_Unable_to_edit_desc)
                    )
                )
                if (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled() &&
                    CartViewModelV2.Companion.NoLongerEditableErrors.ORDER_CANNOT_BE_EDITED_ERROR.errorCode.equals(
                        result.errorCode.toString(),
                        ignoreCase = true
                    )
                ) {
                    showOrderAmendsErrorBottomSheet()
                } else {
                    showErrorBottomSheetIfOrderAmendNotAvailable()
                }
            } else {
                AnalyticsErrorTracking.currentErrorFeature =
                    String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "edit-cart", "cart", "alert")
                AnalyticsErrorTracking.currentErrorCode = result.errorCode.toString()
                //Display error dialog
                displayError(result.errorCode, result.message,
                    { _, _ ->
                        if (Utils.isNetworkAvailable()) {
                            editCartViewModel.getEditOrderCheckoutDetails()
                        }
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }, Gravity.CENTER
                )

                editCartViewModel.setProgressBarData(false)
            }
        }
    }

    /**
     * Carousel add-to-cart closes the entry snackbars and adds the product with its quantity or 1,
     * and its selected weight or the increment weight. Each tap observes its own new LiveData.
     */
    private var productsListener: PersonalizedRecommendationListener? = object : PersonalizedRecommendationListener {

        override fun onAddToCart(productModel: ProductModel, position: Int) {
            recipeAddItemsSnackbar?.dismiss()
            deepLinkAddItemsSnackbar?.dismiss()
            mainActivityViewModel.updateItemInCart(
                listOf(productModel),
                if (productModel.qty > 0) productModel.qty else 1,
                if (productModel.selectedWeight > 0.0f) productModel.selectedWeight else productModel.incrementWeight,
                0
            ).observe(viewLifecycleOwner) { dataWrapper ->
                onAddToCartResult(position, productModel, dataWrapper)
            }
        }
    }

    /**
     * Result of adding a recommended product ([position] in the carousel) to the order: on success
     * the edit cart is fetched again so the product shows in it; on failure the error is shown and
     * the carousel keeps the product.
     */
    private fun onAddToCartResult(position: Int, productModel: ProductModel, dataWrapper: DataWrapper<out Any>) {
        // Loading and other non-final statuses are ignored. Success fetches the cart again;
        // failure logs the error and shows it centred with only a dismiss button.
        when (dataWrapper.status) {
            DataWrapper.STATUS.SUCCESS -> fetchCartData(null)
            DataWrapper.STATUS.FAILED -> {
                LogAdapter.error("EditCartFragment", "Add to cart failed for ${productModel.id} at $position")
                displayError(dataWrapper.errorCode, dataWrapper.message, null, { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }, Gravity.CENTER)
            }
            else -> Unit
        }
    }

    /**
     * An order with a payment type the app cannot show is checked out on the web: the order's
     * edit-checkout page opens in a custom tab.
     */
    private fun Context.navigateToUnknownPaymentCheckout() {
        Util.openUrl(this, editCartViewModel.openConfirmCheckoutWebPageUrl())
    }

    /** The info icons of the estimated total open the cart's info sheet. */
    override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {
        editCartViewModel.navigateToInfoBottomSheet(pageTitle, content)
    }

    /** The edit cart's estimated total shows no removable promo codes. */
    override fun onPromoDeleted(promoCode: String) {
    }

    /**
     * Runs only in the enhanced flow. The returned team id is kept on the view model, where the
     * retry in prepareViews checks it for emptiness.
     */
    private fun initializeSignifydSdk() {
        if (editCartViewModel.isEnhancedEditFlow) {
            val signifydSdkTeamId = SignifydUtils.initializeSignifydSdkAndReturnTeamId(requireActivity().application, Utils.getSignifydConfiguration(requireContext()))
            editCartViewModel.signifydSdkTeamId = signifydSdkTeamId
        }
    }

    /**
     * Starts profiling.
     */
    private fun startSignifydProfiling() {
        // Stores whether profiling started, which cancelSignifydProfiling checks, and clears the
        // session id so that one from an earlier run is not kept.
        if (editCartViewModel.isEnhancedEditFlow) {
            editCartViewModel.isProfilingIsInProgress = SignifydUtils.startSignifydProfiling(editCartViewModel.signifydSdkTeamId, editCartViewModel)
            editCartViewModel.signifydSdkSessionId = null // clear the previous session id
        }
    }

    private fun cancelSignifydProfiling() {
        // Cancels only when the enhanced flow had profiling in progress.
        if (editCartViewModel.isEnhancedEditFlow && editCartViewModel.isProfilingIsInProgress) {
            SignifydUtils.cancelSignifydProfiling()
        }
    }

    override fun onBackPressed() {
        // Three paths. The "editordercart" flow is handed to CartV1V2BackPressHandler. Unsaved
        // edits show the save-changes sheet and are tracked. Otherwise edit mode is left and the
        // screen closes.
        if (flowArg == "editordercart") {
            CartV1V2BackPressHandler.handleBackPressForEditOrderDeeplinkFlow(this)
        } else if (editCartViewModel.isEditCartCheckRequired &&
            (editCartViewModel.showEditCartBottomSheet() || editCartViewModel.isEditCartOpenedFromRecipe || editCartViewModel.isSubstituteChanged || editCartViewModel.isNotesUpdated)
        ) {
            editCartViewModel.isEditCartCheckRequired = true
            // bottom sheet will show
            EditCartBottomSheetFragment.getInstance(editCartViewModel).show(childFragmentManager, "EditCartBottomSheetFragment")
            editCartViewModel.trackBackButtonPressedOnEditCartWithoutSavingChanges()
        } else {
            (activity as? MainActivity)?.apply {
                // Sends SCP_FLAG_CART_TO_CHECKOUT through the activity's fragment manager before
                // leaving.
                fm?.setFragmentResult(
                    "SCP_FLAG_CART_TO_CHECKOUT",
                    bundleOf("SCP_FLAG_CART_TO_CHECKOUT" to true)
                )
                // Leaving the enhanced flow deletes the order updates, exits edit mode and
                // restores the badge to the stored global cart count.
                if (editCartViewModel.isEnhancedEditFlow) {
                    editCartViewModel.deleteOrderUpdates()
                    editCartViewModel.exitEditOrderMode()
                    mainActivityViewModel.cartCountLiveData.value =
                        editCartViewModel.orderRepository.orderPreferences().globalCartCount.toString()
                }
                // After the amends sheet was closed on a screen reached from order confirmation,
                // with phase zero on, the user goes home; otherwise the back stack pops at once.
                if (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled() && isOrderAmendsBottomSheetClose && editCartViewModel.isFromOrderConfirmation) {
                    launchHome(this)
                } else {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    override fun fetchCartData(analyticsNavData:Bundle?){
            // The passed bundle is not used; every fetch sends the view model's stored
            // analyticsNavData under NAV_DATA.
            editCartViewModel.fetchCartData(Bundle().apply {
            putString("NAV_DATA", editCartViewModel.analyticsNavData)
        })
    }

    override fun addNotes(pos: Int, data: ProductModel, newNote: String) {
        // Notes are updated only when online, and each result goes to a new AddNotesResultHandler
        // with the product, note and position.
        if (Utils.isNetworkAvailable()) {
            editCartViewModel.updateShoppersNotes(data, newNote).observe(viewLifecycleOwner) { dataWrapper ->
                AddNotesResultHandler(data, newNote, this@EditCartFragment, pos)(dataWrapper)
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    override fun launchCheckout(extraData: Bundle?, addCartFragToBackStack: Boolean, isFromOrderConfirmation:Boolean) {
        // In any edit entry path, the checkout bundle gets editCartModified.
        // ARG_IS_FROM_ENHANCED_EDIT_CART_DEEPLINK is true only when the screen came from "email".
        // A null bundle is passed on without these keys.
        if (editCartViewModel.isEditCartOpenedFromRecipe || editCartViewModel.isEditCartOpenedFromAddItemDeeplink || editCartViewModel.isEnhancedEditFlow) {
            extraData?.apply {
                putBoolean("editCartModified", true)
                putBoolean("ARG_IS_FROM_ENHANCED_EDIT_CART_DEEPLINK", arguments?.getString("EDIT_CART_NAVIGATED_FROM")?.equals("email") ?: false)
            }
        }
        super.launchCheckout(extraData, addCartFragToBackStack, isFromOrderConfirmation)
    }

    override fun openOrderConfirmationPage() {
        // Runs only when the placed order's data is present. The item count falls back to 0, the
        // deeplink and details flags are set to false, and isComingFromDeepLink carries the
        // deeplink entry.
        getOrderBundle()?.apply {
            putInt(DataKeys.CART_ITEM_COUNT.toString(), editCartViewModel.order.value?.data?.orderSummary?.uniqueItemsCount ?: 0)
            putBoolean("ARG_IS_FROM_EDIT_ORDER_DEEPLINK", false)
            putBoolean("ARG_IS_FROM_EDIT_CART_DEEPLINK", false)
            putBoolean("SCP_FLAG_CART_TO_CHECKOUT", false)
            putBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", false)
            putBoolean("ARG_IS_FROM_ORDER_DETAILS", false)
            putBoolean("isComingFromDeepLink", editCartViewModel.isComingFromEditCartDeepLink)
            editCartViewModel.navigateToOrderConfirmation(this)
        }
    }

    private fun getOrderBundle(): Bundle? {
        // Wraps the current order data as ORDER_ARG; returns null when no order data has arrived.
        editCartViewModel.order.value?.data?.let { data ->
            return Bundle().apply {
                putParcelable("ORDER_ARG", data)
                putBoolean("IS_FROM_VIEW_ORDER_DETAILS", false)
            }
        }
        return null
    }

    override fun observeProgressDialog() {
        // Shows or hides the cart progress with its title, and null is ignored; hiding also
        // re-enables pull-to-refresh.
        cartViewModelV2.isProgressBarShown.observe(viewLifecycleOwner) { progressBarData ->
            progressBarData?.apply {
                if (isProgressBarShown) {
                    showCartV2Progress(progressTitle)
                } else {
                    dismissCartV2Progress()
                    editCartFragmentBinding.swipeRefreshCart.isEnabled = true
                }
            }
        }
    }

    override fun getPushSection(): String {
        return pushSection
    }

    /**
     * Tells the base class which view model to create; it must stay EditCartViewModel for the cast
     * in editCartViewModel to hold.
     */
    override val viewModelClass: KClass<out CartViewModelV2>
        get() = EditCartViewModel::class
    /**
     * Generic cannot-edit alert with a centred message. Inside the apply scope, dismiss in the
     * positive callback resolves to the bottom sheet itself, so "got it" closes it, and the
     * contact-us button is underlined.
     */
    private fun showErrorBottomSheetIfOrderAmendNotAvailable() {
        val bottomSheetFragment = UmaAlertBottomSheet.getInstance().apply {
            arguments = bundleOf(
                "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                    dialogMessage = this@EditCartFragment.getString(R.string.edit_cart_deeplink_generic_error_msg),
                    positiveButtonText = this@EditCartFragment.getString(R.string.got_it_CID),
                    negativeButtonText = this@EditCartFragment.getString(R.string.edit_cart_deeplink_generic_contact_us),
                    underlineNegativeButton = true,
                    callback = object : UmaAlertBottomSheetCallback {
                        override fun onPositiveButtonClick() {
                            dismiss()
                        }

                        override fun onNegativeButtonClick() {
                        }
                    },
                    dialogTitle = this@EditCartFragment.getString(R.string.edit_cart_deeplink_generic_error_title),
                    dialogMessageGravity = Gravity.CENTER
                )
            )
        }
        bottomSheetFragment.show(childFragmentManager, "UmaAlertBottomSheet")
    }
}
