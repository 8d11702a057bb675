/*
 * Shows the items of one order and is the entry point to two-way chat for that order. onCreate
 * resolves the view models, reads the order from arguments and reports a landing analytics state.
 * onViewCreated binds the layout, requests item data and calls addObservers, whose LiveData
 * handlers drive navigation, reorder and substitution results, error dialogs and the chat tooltip.
 * A chat navigation event goes through startTwoWayCommFlow, which runs startTwoWayCommSession on
 * the IO dispatcher. The tooltip popup and its highlight overlay share popupWindow,
 * layoutTwoWayChatToolTipOverLay and localRootView, and dismissToolTipUI removes both.
 */
package com.gg.uma.feature.itemdetails.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.extension.showRefundBlockDialog
import com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsAdapter
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModelFactory
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModelFactory
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.util.Util
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailsBinding
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.config.UnReadMessageCallBack
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModelFactory
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the same string that onCreate passes to getParcelable, so callers can use it as the key
 * for the order argument.
 */
const val ARG_ORDER_DETAIL_OBJECT = "orderDetailsObject"

/**
 * Every handler below reads itemDetailsViewModel, so initViewModel must run in onCreate before
 * anything else touches it.
 */
class ItemDetailsFragment :
    BaseFragment(R.layout.fragment_item_details) {
    internal lateinit var itemDetailsViewModel: ItemDetailsViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var binding: FragmentItemDetailsBinding? = null
    /**
     * Kept in a field so that dismissToolTipUI and the popup's dismiss listener can remove the
     * same overlay view later.
     */
    internal var layoutTwoWayChatToolTipOverLay: HollowCircleOverlay? = null
    var popupWindow: PopupWindow? = null
    /**
     * Parent the overlay was added to; removal uses this stored view so add and remove always
     * target the same container.
     */
    internal var localRootView: FrameLayout?= null
    var popupBinding: LayoutTwoWayChatToolTipBinding? = null
    /**
     * Built on first use and scoped to this fragment; LazyThreadSafetyMode.NONE means only the
     * main thread may touch it first.
     */
    internal val orderDetailsViewModel: OrderDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this, OrderDetailsViewModelFactory(requireContext())
        )[OrderDetailsViewModel::class.java]
    }
    /**
     * Scoped to the activity, so it is shared with the chat screens; the factory falls back to the
     * app context when the fragment is detached.
     */
    private val twoWayCommChatViewModel: TwoWayCommChatViewModel by activityViewModels {
        val context = this.context ?: Settings.GetSingltone().appContext
        TwoWayCommChatViewModelFactory(context)
    }
    /**
     * Order matters: view models first, then the argument parcelable, then impressions and
     * analytics, which both read orderDetailsResponse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Resets a flag held on the ItemDetailsAdapter class, not on one adapter instance, so each
        // new screen starts with the tooltip not yet shown.
        ItemDetailsAdapter.isTwoWayChatToolTipShown = false
        arguments?.let {
            itemDetailsViewModel.orderDetailsResponse = it.getParcelable("orderDetailsObject")
            // A missing seller id becomes "", which the isNotEmpty check below uses to leave
            // SELLER_ID out of the analytics map.
            itemDetailsViewModel.sellerId = itemDetailsViewModel.orderDetailsResponse?.ossClient?.sellerID?:""
        }
        // Each analytics key is added only when it has a value. For example, with no nav argument
        // and an empty impressions result, only the keys from the order fields reach trackState.
        val imps = itemDetailsViewModel.getImpressions(itemDetailsViewModel.orderDetailsResponse)
        val analyticsData = HashMap<DataKeys, Any>()
        val fahrenheit = AnalyticsScreen.VIEW_ITEM_DETAILS_SCREEN_LANDING
            if (itemDetailsViewModel.sellerId.isNotEmpty())
                analyticsData[DataKeys.SELLER_ID] = itemDetailsViewModel.sellerId
            if (imps.isNotEmpty())
                analyticsData[DataKeys.IMPRESSIONS] = imps
        val bundle = arguments
        if (bundle != null) {
            val nav=  bundle.getString("itemDetailsNav")
            if (!nav.isNullOrEmpty())
                analyticsData[DataKeys.NAV] = nav
        }
            itemDetailsViewModel.orderDetailsResponse?.ossClient?.orderNumber?.let { analyticsData[DataKeys.ORDER_ID] = it } ?: Unit
        itemDetailsViewModel.getSubSection4Value()?.let { analyticsData[DataKeys.SUB_PAGE4] = it }
        itemDetailsViewModel.orderDetailsResponse?.isRealTimeSub?.let {
            analyticsData[DataKeys.IS_REAL_TIME_SUB] = it
        }
        AnalyticsReporter.trackState(fahrenheit, analyticsData)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<FragmentItemDetailsBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = itemDetailsViewModel
            mainviewmodel = mainActivityViewModel
            orderEvent = itemDetailsViewModel.orderDetailsResponse?.ossClient?.event
            tbItemDetails.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            tbItemDetails.isFocusable = true
            tbItemDetails.setNavigationOnClickListener {
                (requireActivity() as MainActivity).onBackPressed()
            }
            swipeRefreshLayout.apply {
                setIconForSwipeRefresh(this)
                // Pull to refresh stays disabled until the isOrderDetailsApiSuccess observer
                // re-enables it after the first load finishes.
                isEnabled = false
                tbItemDetails.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                // A manual refresh shows the pull-to-refresh indicator, then reloads through
                // fetchItemDetails.
                setOnRefreshListener {
                    itemDetailsViewModel.showPullToRefreshView.set(true)
                    fetchItemDetails()
                }
            }
        }
        // Clears any tooltip popup or overlay left from an earlier view before the new data load
        // can show another one.
        dismissToolTipUI()
        itemDetailsViewModel.fetchItemDetailsData(true)
        // Observers are attached after the fetch is requested; LiveData still delivers the latest
        // value once the view lifecycle is active.
        addObservers()
        arguments?.let {
            itemDetailsViewModel.handleRealTimeSubPushAnalytics(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the fragment becomes visible again, this restores the bottom bar and moves
        // accessibility focus back to the toolbar.
        if (!hidden) {
            (activity as MainActivity).showBottomNavigationBar(true)
            binding?.tbItemDetails?.isFocusable=true
            binding?.tbItemDetails?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }


    /**
     * Does nothing when the view is gone. Otherwise it stops the spinner, disables refresh until
     * the result observer enables it again, and reloads order details.
     */
    private fun fetchItemDetails() {
        if (view != null) {
            binding?.swipeRefreshLayout?.apply {
                isRefreshing=false
                isEnabled=false
            }
            dismissToolTipUI()
            itemDetailsViewModel.fetchOrderDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        if(UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
            mainActivityViewModel.isItemDetailsFragmentVisible = true
            // isUnReadMessagesAvailable == null means no unread-message callback is registered
            // yet. Setting it to false makes later resumes skip registration until onDestroy sets
            // it back to null.
            if (itemDetailsViewModel.isUnReadMessagesAvailable == null) {
                itemDetailsViewModel.isUnReadMessagesAvailable = false

                mainActivity?.let {
                    TwoWayCommHelper.checkForUnReadMessages(
                        it,
                        object : UnReadMessageCallBack {
                            override fun showBadgeIcon(
                                status: Boolean
                            ) {
                                // Callbacks can arrive while another screen is on top of the order
                                // container, so they act only when this fragment is the
                                // container's current child.
                                if (isInsideYourOrderFlow()) {
                                    itemDetailsViewModel.isUnReadMessagesAvailable = status
                                    itemDetailsViewModel.checkForNewMessageBadge()
                                }
                            }

                            override fun reloadYourOrderScreen(twoWayCommMessage: TwoWayCommChatMessage) {
                                if (isInsideYourOrderFlow()) {
                                    // A full reload happens only when isSwapSubMessageReceived
                                    // accepts the incoming message; other chat messages are
                                    // ignored here.
                                    val isInChat = itemDetailsViewModel.isSwapSubMessageReceived(twoWayCommMessage)
                                    if (isInChat) {
                                        dismissToolTipUI()
                                        itemDetailsViewModel.fetchItemDetailsData(true)
                                    }
                                }
                            }
                        },
                        itemDetailsViewModel.orderDetailsResponse?.ossClient?.orderNumber
                    )
                }

            }
            // Runs on every resume with the flag on, so the badge reflects the value that any
            // callback has already stored.
            itemDetailsViewModel.checkForNewMessageBadge()
            requestFocusForToolTipPopup()
        }
    }
    /**
     * Returns false when the parent is not an OrderDetailContainerFragment or the container shows
     * a different child.
     */
    private fun isInsideYourOrderFlow(): Boolean {
        return (parentFragment as? OrderDetailContainerFragment)?.currentFragment is ItemDetailsFragment

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released; every later use goes through binding?.
        // and so does nothing after this point.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        mainActivityViewModel.isItemDetailsFragmentVisible = false
    }

    /**
     * The tooltip is removed before super.onDestroy. With the feature flag on, clearing the
     * callback and resetting the null sentinel lets the next instance register again in onResume.
     */
    override fun onDestroy() {
        dismissToolTipUI()
        super.onDestroy()
        if(UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
            TwoWayCommHelper.clearUnReadMessageAvailableCallback()
            itemDetailsViewModel.isUnReadMessagesAvailable = null
        }
    }

    private fun initViewModel() {
        // The main view model is shared at activity scope; the item details one lives in this
        // fragment's own viewModelStore.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        itemDetailsViewModel = ViewModelProvider(
            viewModelStore, ItemDetailsViewModelFactory(requireContext())
        )[ItemDetailsViewModel::class.java]
    }

    /**
     * Most streams call removeObservers before observe, so calling this again for the same view
     * lifecycle does not stack duplicate handlers.
     */
    private fun addObservers() {
        itemDetailsViewModel.navigateToBuyItAgainFragment.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.navigateToBuyItAgainFragment.observe(viewLifecycleOwner) {
            initiateReorderAddItemsToCart()
        }

        itemDetailsViewModel.showInfoSheetSummarySectionDataObserver.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.showInfoSheetSummarySectionDataObserver.observe(viewLifecycleOwner) {
            val infoBottomSheetFragment = InfoBottomSheetFragment.getInstance().apply {
                arguments = it
            }
            infoBottomSheetFragment.show(parentFragmentManager, InfoBottomSheetFragment.TAG)
        }

        // Chat navigation is routed to startTwoWayCommFlow instead of the nav graph; any other
        // action goes through navigateSafely with an empty Bundle when extraData is null.
        itemDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                R.id.twoWayChatContainerFragment -> {
                    startTwoWayCommFlow(it.extraData)
                }

                // Navigation action that opens the cart
                3058 -> {
                    launchCartFragment()
                }

                else -> {
                    navigateSafely(
                        it.screenNavigationAction, it.extraData ?: Bundle()
                    )
                }
            }
        }

        itemDetailsViewModel.showConfirmSubLiveData.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.showConfirmSubLiveData.observe(viewLifecycleOwner) {
            it?.let { showDoNotSubConfirmationScreen(it) }
        }
        itemDetailsViewModel.showProductDetailsScreen.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.showProductDetailsScreen.observe(viewLifecycleOwner) {
            it?.let { showPDPScreen(it) }
        }
        itemDetailsViewModel.productModelLiveData.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.productModelLiveData.observe(viewLifecycleOwner) { productModel ->
            productModel?.let { mainActivityViewModel.openProductDetails(it, -1) }
        }

        itemDetailsViewModel.showRefundBlockDialog.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.showRefundBlockDialog.observe(viewLifecycleOwner) {
            showRefundBlockDialog(true)
        }
        orderDetailsViewModel.isReorderAddItemsToCartResponseSuccess.removeObservers(
            viewLifecycleOwner
        )
        // On success, the added count defaults to 0 when the response data is missing. For
        // example, countItemAdded = 3 gives a toast and USER_MESSAGES "toast-message|" plus
        // items_were_added formatted with "3". On failure, the dialog's positive button retries
        // initiateReorderAddItemsToCart.
        orderDetailsViewModel.isReorderAddItemsToCartResponseSuccess
            .observe(viewLifecycleOwner) { isReorderAddItemsToCartResponseSuccess ->
                if (isReorderAddItemsToCartResponseSuccess) {
                    // The toast and analytics need the container parent; without it a success only
                    // clears progress.
                    if (parentFragment is OrderDetailContainerFragment) {
                        mainActivity?.updateCartQuantityForUMA()
                        val itemsAddedToCartCount =
                            (orderDetailsViewModel.reorderAddItemsToCartResponse.data as ReorderCartItemsResponse?)?.countItemAdded
                                ?: 0
                        (parentFragment as OrderDetailContainerFragment).showReorderAddItemToast(
                            itemDetailsViewModel.getReorderViewCartToastMessage(
                                itemsAddedToCartCount
                            )
                        )

                        val analyticsData = HashMap<DataKeys, Any>()
                        analyticsData[DataKeys.SUBSECTION1] = "member"
                        analyticsData[DataKeys.SUBSECTION2] = "item-details"
                        analyticsData[DataKeys.USER_MESSAGES] =
                            "toast-message|${
                                getString(
                                    R.string.items_were_added,
                                    itemsAddedToCartCount.toString()
                                )
                            }"

                            itemDetailsViewModel.orderDetailsResponse?.ossClient?.orderNumber?.let { analyticsData[DataKeys.ORDER_ID] = it }
                        OrdersAnalytics.trackActionOrders(
                            "member-item-details|reorder",
                            analyticsData
                        )
                    }
                } else {
                    displayError(
                        getString(R.string.service_problem_title),
                        getPopUpErrorString(
                            orderDetailsViewModel.reorderAddItemsToCartResponse.message,
                            orderDetailsViewModel.reorderAddItemsToCartResponse.errorCode
                        ),{ _, _ ->
                            initiateReorderAddItemsToCart()
                        },{ dialog, _ ->
                            dialog.dismiss()
                        },Gravity.CENTER

                    )
                }
                // Runs for both outcomes, so the progress started in initiateReorderAddItemsToCart
                // always ends.
                itemDetailsViewModel.showProgress = false
            }

        itemDetailsViewModel.updateSubstitutions.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // The snackbar text depends on which button started the request; any other
                // buttonPressed value gives an empty message.
                val message = when (itemDetailsViewModel.buttonPressed.value) {
                    "ITEM_DETAILS_SUB_APPROVE" -> getString(R.string.substitution_approved)
                    "ITEM_DETAILS_SUB_DECLINE_CONFIRM" -> getString(R.string.substitution_declined)
                    else -> ""
                }
                binding?.root?.let {
                    // The snackbar is anchored to bottomGuideline; -1 is passed when the binding
                    // is already gone.
                    CustomSnackbar.make(it,
                        SpannableStringBuilder(message),
                        CustomSnackbar.Type.CHECK,
                        icon = R.drawable.icon_close,
                        marginStart = it.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                        anchorViewId = binding?.bottomGuideline?.id ?: -1,
                        contentDescription = SpannableStringBuilder(message))?.apply {
                        setAccessibilityFocus(2000L, false, true)
                        show()
                    }
                }
            } else {
                showApiErrorForApproveOrDeclineSub(it)
            }
        }

        itemDetailsViewModel.twoWayToolTipView.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.twoWayToolTipView.observe(viewLifecycleOwner) {
            it?.let { showCustomTooltip(it) }
        }

        itemDetailsViewModel.isOrderDetailsApiSuccess.removeObservers(viewLifecycleOwner)
        // Every result ends the progress and re-enables pull to refresh, which onViewCreated and
        // fetchItemDetails had disabled. A failure opens the error dialog; a success recomputes
        // the subtitle.
        itemDetailsViewModel.isOrderDetailsApiSuccess.observe(viewLifecycleOwner) { isSuccess ->
            itemDetailsViewModel.showProgress = false
            binding?.swipeRefreshLayout?.apply {
                isEnabled = true
                isRefreshing = false
            }
            if (!isSuccess) {
                showApiErrorAlertDialogForOrderDetails()
            } else {
                itemDetailsViewModel.subtitleString = itemDetailsViewModel.getOrderDetailsSubtitle()
                view?.let { view ->
                    val backStackEntry = Navigation.findNavController(view).currentBackStackEntry
                    val savedStateHandle = backStackEntry?.savedStateHandle
                    savedStateHandle?.let { handle ->
                        handle.getLiveData<Boolean>("BACK_PRESS_FROM_CHAT_ITEM_DETAILS")
                            .observe(viewLifecycleOwner) { isBackPressed ->
                                if (isBackPressed == true) {
                                    // The key is removed once handled, so the saved value does not
                                    // move focus again on a later delivery.
                                    handle.remove<Boolean>("BACK_PRESS_FROM_CHAT_ITEM_DETAILS")
                                    // Posting waits until the view has been laid out before focus
                                    // moves to the toolbar.
                                    view.post {
                                        binding?.tbItemDetails?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                    }
                                }
                            }
                    }
                }
            }
        }
        itemDetailsViewModel.showShoppingCompleteBottomSheet.removeObservers(viewLifecycleOwner)
        // The old observer is always removed, but a new one and the "got it" listener are attached
        // only when the post-beta-2 flag is on.
        if(UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
            itemDetailsViewModel.showShoppingCompleteBottomSheet.observe(viewLifecycleOwner) {
                if (it) {
                    showShoppingCompleteBottomSheet()
                }
            }
            view?.let { view ->
                val backStackEntry = Navigation.findNavController(view).currentBackStackEntry
                val savedStateHandle = backStackEntry?.savedStateHandle
                savedStateHandle?.let { handle ->
                    handle.getLiveData<Boolean>("SHOPPING_COMPLETE_GOT_IT")
                        .observe(viewLifecycleOwner) { isGotItClicked ->
                            if (isGotItClicked == true) {
                                handle.remove<Boolean>("SHOPPING_COMPLETE_GOT_IT")
                                itemDetailsViewModel.subtitleString = itemDetailsViewModel.getOrderDetailsSubtitle()
                            }
                        }
                }
            }
        }
        itemDetailsViewModel.updateTwilioLiveData.removeObservers(viewLifecycleOwner)
        itemDetailsViewModel.updateTwilioLiveData.observe(viewLifecycleOwner) {
            // Twilio updates go to the activity-scoped chat view model, so chat screens sharing it
            // see them.
            it?.let { twoWayCommChatViewModel.updateTwilioFromYourOrder(it) }
        }
    }

    private fun showApiErrorAlertDialogForOrderDetails() {
        // A null result shows no dialog. Otherwise first is the title, second the message, and
        // third decides whether a retry button is offered.
        val result = itemDetailsViewModel.getOSSErrorMessageDetails(
            getPopUpErrorString(itemDetailsViewModel.orderDetailsErrorResponse?.message, itemDetailsViewModel.orderDetailsErrorResponse?.errorCode)
        )
        result?.let {
            // With third false the positive listener is null, so the dialog offers only the
            // dismiss action.
            val positiveBtnListener = if (it.third)
                DialogInterface.OnClickListener { _, _ ->
                    dismissToolTipUI()
                    itemDetailsViewModel.fetchItemDetailsData(true)
                } else null

            displayError(
                it.first,
                it.second,
                positiveBtnListener,
                { dialog, _ -> dialog.dismiss() }, Gravity.CENTER
            )
        }
    }

    private fun showApiErrorForApproveOrDeclineSub(response: DataWrapper<UpdateSubstitutionResponse>?) {
        val errorObket = response?.customErrorObject
            val errorCode = response?.errorCode
            val errorMessage = response?.message
                // Decides the title, text and whether a retry is allowed from the custom error
                // object, code and message of the failed response.
                var (title, description, isRetryable) = itemDetailsViewModel.getOSSErrorMessage(errorObket, errorCode, errorMessage)
                // The retry repeats the last action: a decline reuses the item still held in
                // showConfirmSubLiveData, an approve reuses approvedSub. Any other buttonPressed
                // value does nothing.
                val positiveBtnListener = if (isRetryable) DialogInterface.OnClickListener { dialog, _ ->
                    when (itemDetailsViewModel.buttonPressed.value) {
                        "ITEM_DETAILS_SUB_DECLINE_CONFIRM" -> itemDetailsViewModel.showConfirmSubLiveData.value?.let { item ->
                            itemDetailsViewModel.declineSubstitution(item)
                        }

                        "ITEM_DETAILS_SUB_APPROVE" -> itemDetailsViewModel.approvedSub?.let { item ->
                            itemDetailsViewModel.approveSubstitution(item)
                        }
                    }}
                else null
             displayError(title, description, positiveBtnListener, { dialog, _ ->
                dialog.dismiss()
            }, Gravity.CENTER)
    }

    private fun showDoNotSubConfirmationScreen(it: ItemDetailsSubstitutionsUiModel) {
        val bottomSheet = DoNotSubConfirmationBottomSheet(it)
        childFragmentManager.let {
            bottomSheet.show(
                it, DoNotSubConfirmationBottomSheet::class.toString()
            )
        }
        // The open-bottom-sheet analytics are sent after show is called, for the same substitution
        // item.
        itemDetailsViewModel.trackActionForViewBottomSheet(it)
    }

    private fun showPDPScreen(productId: String) {
        val bottomSheet = YourOrderProductDetailsBottomSheetFragment.newInstance(productId)
        childFragmentManager.let {
            bottomSheet.show(
                it, YourOrderProductDetailsBottomSheetFragment::class.toString()
            )
        }
    }

    private fun initiateReorderAddItemsToCart() {
        // Without an order number nothing happens and progress stays as it was; the
        // isReorderAddItemsToCartResponseSuccess observer handles the result.
        itemDetailsViewModel.orderDetailsResponse?.ossClient?.orderNumber?.let { orderId ->
            itemDetailsViewModel.showProgress = true
            orderDetailsViewModel.reorderAddItemsToCart(orderId)
        }
    }

    private fun getActivityRootView(): FrameLayout? {
        // android.R.id.content is the activity's content container; any non-FrameLayout result
        // gives null, which stops the overlay from being added.
        val rootView = mainActivity?.findViewById<View>(android.R.id.content)
        return if (rootView is FrameLayout) rootView else null
    }

    /**
     * Each call adds a new overlay when the activity and root exist; if not, the field keeps its
     * previous value, possibly null, and only that one gets updated.
     */
    internal fun showOverlayWithHighlight(highlightView: View) {
        mainActivity?.let { activity ->
            getActivityRootView()?.let { rootView ->
                localRootView = rootView
                layoutTwoWayChatToolTipOverLay = HollowCircleOverlay(activity).apply {
                    isClickable = true
                    isFocusable = true
                    elevation = 5f
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    localRootView?.addView(this)
                }
            }
        }
        val overlay = layoutTwoWayChatToolTipOverLay
        val location = IntArray(2)
        highlightView.getLocationOnScreen(location)
        // The circle's centre uses screen coordinates, taking the anchor's top-left from
        // getLocationOnScreen plus half its size in integer division.
        val cx = location[0] + highlightView.width/2
        val cy = location[1] + highlightView.height/2
        // The radius is the half-diagonal plus 25. For a 100×60 view: sqrt(50² + 30²) ≈ 58.3, and
        // 58.3 + 25 = 83.3, so the whole view fits inside the hollow circle.
        val radius = (sqrt(
            (highlightView.width/2).toFloat().pow(2) + (highlightView.height/2).toFloat().pow(
                2
            )
        ) + 25)
        overlay?.updateCircle(cx.toFloat(), cy.toFloat(), radius)
    }

    internal fun showTwoWayChatToolTipVideo() {
        val bottomSheet = TwoWayChatToolTipDialogFragment()
        bottomSheet.show(childFragmentManager, TwoWayChatToolTipDialogFragment::class.java.toString())
    }

    private fun showCustomTooltip(anchorView: View) {
        // Only one tooltip is shown at a time. Posting to the anchor waits until it has a measured
        // height and width.
        if (popupWindow?.isShowing == true) dismissToolTipUI()
        anchorView.post {
            contextWithNullCheck {
                // Vertical offset is 1.5 times the anchor height; for a 40 px anchor that is 60,
                // and passing -60 lifts the popup over the anchor.
                val viewTooltip = (anchorView.height + (anchorView.height * 0.5)).toInt()
                popupBinding = LayoutTwoWayChatToolTipBinding.inflate(LayoutInflater.from(this))
                popupBinding?.twoWayChatToolTipDescription?.setText(R.string.two_way_chat_tooltip_desc)
                popupBinding?.textViewTitle?.setText(R.string.two_way_chat_tooltip_title)
                // dismissToolTipUI runs first, and the dismiss listener may already mark the
                // tooltip shown before these lines set the same values.
                popupBinding?.tvTooltipGotIt?.setOnClickListener {
                    dismissToolTipUI()
                    Settings.GetSingltone().twoWayChatToolTipShown = true
                    itemDetailsViewModel.subtitleString = itemDetailsViewModel.getOrderDetailsSubtitle()
                }

                popupBinding?.tvWatchVideo?.setOnClickListener {
                    showTwoWayChatToolTipVideo()
                    ItemDetailsAdapter.isTwoWayChatToolTipShown = false
                    dismissToolTipUI()
                    Settings.GetSingltone().twoWayChatToolTipShown = true
                    itemDetailsViewModel.subtitleString = itemDetailsViewModel.getOrderDetailsSubtitle()
                }

                // The focusable popup (last argument true) takes touch input, so an outside tap
                // closes it and triggers the dismiss listener.
                popupWindow = PopupWindow(
                    popupBinding?.root,
                    this.resources.getDimension(R.dimen.tooltip_width).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    elevation = 10f
                    isOutsideTouchable = true
                    isTouchable = true
                    // Called when the user taps outside or the popup is dismissed
                    setOnDismissListener {
                        layoutTwoWayChatToolTipOverLay?.let { localRootView?.removeView(it) }
                        // The first dismissal in any way marks the tooltip as shown for good and
                        // refreshes the subtitle; later dismissals only remove the overlay.
                        if (Settings.GetSingltone().twoWayChatToolTipShown.not()) {
                            Settings.GetSingltone().twoWayChatToolTipShown = true
                            ItemDetailsAdapter.isTwoWayChatToolTipShown = false
                            itemDetailsViewModel.subtitleString = itemDetailsViewModel.getOrderDetailsSubtitle()
                        }
                    }
                }
                // Lines the popup's right edge up with the anchor's right edge: a 280 px popup
                // with a 40 px anchor gives an offset of -240.
                val xOffset = - (this.resources.getDimension(R.dimen.tooltip_width) - anchorView.width)
                // The overlay is added before the popup is shown, so the popup, with elevation 10,
                // draws above the overlay, with elevation 5.
                showOverlayWithHighlight(anchorView)
                popupWindow?.showAsDropDown(anchorView, xOffset.toInt(), -viewTooltip,Gravity.START)
                // Posting waits for the popup layout, then puts accessibility focus on the close
                // button.
                popupBinding?.imageViewTooltipClose?.post{
                    popupBinding?.imageViewTooltipClose?.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_FOCUS, null)
                }
            }
        }
    }


    /**
     * Works only while accessibility is on and the popup is showing. Focus moves after a 1000 ms
     * delay, and any exception is swallowed so resume is never interrupted.
     */
    internal fun requestFocusForToolTipPopup() {
        try {
            contextWithNullCheck {
                if(Utils.isAccessibilityEnabled(this)) {
                    if (popupWindow?.isShowing == true) {
                            popupBinding?.textViewTitle?.apply {
                                postDelayed({
                                    this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                    this.requestFocus()
                                }, 1000)
                            }
                    }
                }
            }
        }catch (_: Exception) {}
    }

    /**
     * Order and store numbers are added only when present. TWO_WAY_CHAT_CLOSED is true only when
     * isPostPickingEvent returns true, so null counts as open here, while startTwoWayCommSession's
     * != false check treats null as post-picking.
     */
    private fun getBundleDataForChat(isFromTopBarIcon: Boolean, twoWayCommSelectedItem: SelectedItem?): Bundle {
        return Bundle().apply {
            putBoolean("IS_FROM_TOP_BAR_ICON", isFromTopBarIcon)
            twoWayCommSelectedItem?.let { putParcelable("selectedChatItem", it) }
            itemDetailsViewModel.orderDetailsResponse?.ossClient?.let { ossClient ->
                ossClient.orderNumber?.let { orderId ->
                    putString("ORDER_NUMBER", orderId)
                }
                ossClient.storeNumber?.let { storeNumber ->
                    putString("STORE_NUMBER", storeNumber)
                }
                putBoolean("TWO_WAY_CHAT_CLOSED", itemDetailsViewModel.isPostPickingEvent() == true)
            }
        }
    }

    private fun isChatFragmentVisible(): Boolean {
        return (parentFragment as? OrderDetailContainerFragment)?.currentFragment is TwoWayChatFragment
    }
    /**
     * Skips navigation when the chat is already the container's current child. TOKEN is added to
     * the shared chat bundle, and navigation errors are swallowed.
     */
    fun navigateToChat(token: String?, selectedItem: SelectedItem?, isFromTopBarIcon: Boolean) {
        if (!isChatFragmentVisible()) {
            try {
                val navController = findNavController()
                navController.navigate(
                    R.id.twoWayChatContainerFragment,
                    getBundleDataForChat(isFromTopBarIcon, selectedItem).apply {
                        putString("TOKEN", token)
                    }
                )
            } catch (_: Exception) {
            }
        }
    }
    /**
     * Reads the selected item and the top-bar flag from the event bundle. Nothing happens when the
     * order has no ossClient; missing store or order numbers are passed as "".
     */
    private fun startTwoWayCommFlow(bundle: Bundle?) {
       val twoWayCommSelectedItem = bundle?.getParcelable<SelectedItem>("TWO_WAY_CHAT_SELECTED_ITEM")
        var isFromTopBarIcon = bundle?.getBoolean("IS_FROM_TOP_BAR_ICON") ?: false
        itemDetailsViewModel.orderDetailsResponse?.ossClient?.let { ossClient ->
            val storeNumber = ossClient.storeNumber ?: ""
            val orderNumber = ossClient.orderNumber ?: ""
            val isFeedbackSubmitted = ossClient.isFeedbackSubmitted
            // The local holds the negation of the view model's shouldShowChatIcon, and that
            // negated value is what the config builder receives.
            val shouldShowChatIcon = itemDetailsViewModel.shouldShowChatIcon.not()
            val twoWayCommModuleConfig =Util.getTwoWayCommModuleConfig(
                storeNumber,
                orderNumber,
                twoWayCommSelectedItem,
                isFromTopBarIcon,
                isFeedbackSubmitted,
                shouldShowChatIcon,
                itemDetailsViewModel.isInteractiveChatSwitchOn(),
                ossClient.isOrderAmendsPhaseTwoEnabled
            ) as ModuleConfig<Parcelable, TwoWayCommSettings, Any>

            if (twoWayCommModuleConfig != null) {
                // After picking, the callback navigates to chat directly. Otherwise it calls the
                // package-level openChatScreen on the IO dispatcher. reloadYourOrder clears the
                // tooltip and reloads item data.
                twoWayCommModuleConfig.callbackListener = object : TwoWayComCallback {
                    override fun openChatScreen(selectedItem: SelectedItem?, shouldShowHistory: Boolean) {
                        // After picking, chat opens directly through navigation. Otherwise it is
                        // opened by openChatScreen on the IO dispatcher.
                        if(itemDetailsViewModel.isPostPickingEvent() == true){
                            if (!isChatFragmentVisible()) {
                                try {
                                    val navController = findNavController()
                                    val bundle = getBundleDataForChat(isFromTopBarIcon, selectedItem)
                                    navController.navigate(R.id.twoWayChatContainerFragment, bundle)
                                } catch (_: Exception) {
                                }
                            }
                        }
                        else{
                            lifecycleScope.launch(Dispatchers.IO) {
                                com.gg.uma.feature.itemdetails.ui.openChatScreen(this, twoWayCommModuleConfig, this@ItemDetailsFragment, selectedItem, isFromTopBarIcon, ossClient)
                            }
                        }

                    }

                    override fun reloadYourOrder() {
                        dismissToolTipUI()
                        itemDetailsViewModel.fetchItemDetailsData(true)
                    }
                }

                (twoWayCommModuleConfig.moduleData as TwoWayCommSettings?)?.userUUID = (
                    UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()
                )

                // The session may suspend on token and conversation fetches, so it runs off the
                // main thread. Any error dialog reaches the UI through showChatErrorPopUp's post.
                lifecycleScope.launch(Dispatchers.IO) {
                    startTwoWayCommSession(twoWayCommModuleConfig, ossClient)
                }
            }
        }
    }

    /**
     * Returns null when there is no activity or binding; otherwise it returns the result of post.
     * Posting to the root view moves the dialog onto the main thread when called from the IO
     * coroutine.
     */
    internal fun showChatErrorPopUp(title: String = getString(R.string.common_error_title), message: String = getString(R.string.common_error_description), retryAction: () -> Unit): Boolean? {
        return mainActivity?.let { activity ->
            binding?.root?.post {
                CoreUIUtils.showAlertDialog(
                    activity, title, message, getString(android.R.string.ok),
                    getString(R.string.try_again), ChatErrorRetryListener(retryAction))
            }
        }
    }

    /**
     * Uses the stored root, or looks up the activity content view when none is stored yet. The
     * overlay is removed without clearing the field, and any exception is swallowed so teardown
     * never throws.
     */
    fun dismissToolTipUI() {
        try {
            if (localRootView == null) { // Fall back to the activity root view when no overlay root is stored yet
                getActivityRootView()?.let {
                    localRootView = it
                }
            }
            layoutTwoWayChatToolTipOverLay?.let { localRootView?.removeView(it) }
            // The adapter flag is reset only when a popup was actually showing; dismissing it also
            // runs the popup's dismiss listener.
            if(popupWindow?.isShowing == true){
                ItemDetailsAdapter.isTwoWayChatToolTipShown=false
                popupWindow?.dismiss()
            }
        } catch (_:Exception) {
        }
    }
    /**
     * Shown in childFragmentManager, so it goes away with this fragment; the observer at
     * addObservers calls it only for a true value.
     */
    private fun showShoppingCompleteBottomSheet() {
        val shoppingCompletedBottomSheetFragment =
            ShoppingCompletedBottomSheetFragment.getInstance()
        shoppingCompletedBottomSheetFragment.show(
            childFragmentManager,
            ShoppingCompletedBottomSheetFragment.TAG
        )
    }
}
