/*
 * Shows one order's details and lets the user act on them. onCreate builds the fragment-scoped
 * YourOrderViewModel and loads the order from the arguments. onViewCreated binds the layout, hosts
 * Compose content and requests the order details, then wires observers that turn view model
 * LiveData into navigation, dialogs, bottom sheets, snackbars and a tooltip overlay. Two-way chat
 * is started from the order's ossClient data with a callback that either navigates to the chat
 * container or hands off to a helper on an IO coroutine. The tooltip overlay lives on the
 * activity's content FrameLayout, outside this fragment's view, so dismissToolTipUI is called
 * before each reload and in onDestroy.
 */
package com.gg.uma.feature.yourorder.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.feature.itemdetails.ui.DoNotSubConfirmationBottomSheet
import com.gg.uma.feature.itemdetails.ui.HollowCircleOverlay
import com.gg.uma.feature.itemdetails.ui.ShoppingCompletedBottomSheetFragment
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment
import com.gg.uma.feature.itemdetails.ui.TwoWayChatToolTipDialogFragment
import com.gg.uma.feature.itemdetails.ui.YourOrderProductDetailsBottomSheetFragment
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.yourorder.model.ToolTipVideoListener
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentYourOrderBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.UnReadMessageCallBack
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as a DeeplinkProtocol through getPushSection and as a ToolTipVideoListener, so the tooltip
 * video dialog can report back through onToolTipVideoUserActionCompleted.
 */
class YourOrderFragment : BaseFragment(R.layout.fragment_your_order), DeeplinkProtocol,
    ToolTipVideoListener {

    /**
     * Returns a fixed section name for deeplink push handling, whatever state the fragment is in.
     */
    override fun getPushSection(): String = "magicalPush"

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every use goes through ?., so calls made
     * while there is no view do nothing instead of touching a stale binding.
     */
    private var binding: FragmentYourOrderBinding? = null

    /**
     * Activity-scoped and assigned in initViewModel. It only carries the
     * isItemDetailsFragmentVisible flag, which onResume sets and onPause clears.
     */
    private var mainActivityViewModel: MainActivityViewModel? = null

    /**
     * activityViewModels shares one instance with the other fragments of the activity, such as the
     * chat screens. The factory falls back to the application context when this fragment has no
     * context yet.
     */
    private val twoWayCommChatViewModel: TwoWayCommChatViewModel by activityViewModels {
        TwoWayCommChatViewModelFactory(context ?: Settings.GetSingltone().appContext)
    }

    /**
     * Initialize the view model.
     */
    var viewModel: YourOrderViewModel? = null
        /**
         * Only initViewModel assigns it. Other classes can read it but cannot replace it.
         */
        private set

    companion object {
        /**
         * Delay to approve or decline subs.
         */
        private const val APPROVE_DECLINE_DELAY: Long = 1500
    }

    /**
     * Registering the back callback with this fragment as lifecycle owner removes it automatically
     * when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                // Back presses are consumed only while the tool tip overlay is shown
                override fun handleOnBackPressed() {
                    // A null overlay value means no tooltip is on screen, so the press is passed
                    // on. A non-null value makes the callback swallow the press, which leaves the
                    // overlay up until the view model clears it.
                    if (viewModel?.showToolTipOverlay?.value == null) {
                        // The callback is disabled before it re-dispatches, so the dispatcher
                        // skips it and does not call this same handler again in a loop. It is
                        // re-enabled afterwards so that later presses are checked again.
                        isEnabled = false
                        (activity as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
                        isEnabled = true
                    }
                }
            })
        // Must run before the argument and tracking calls below. Until it does, viewModel is null
        // and those ?. calls would be skipped without any error.
        initViewModel()
        arguments?.let {
            // If the "orderDetailsObject" entry is missing, orderDetailsResponse becomes null and
            // every later ossClient-based action, such as reorder, chat or the unread check,
            // quietly does nothing.
            viewModel?.orderDetailsResponse = it.getParcelable("orderDetailsObject")
        }
        // Receives the whole arguments bundle, which may be null.
        viewModel?.trackOrderDetailsImpressions(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Only delegates. The layout id given to BaseFragment in the constructor decides what is
        // inflated.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Binds the view, sets up the compose content and starts loading the order details.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that has already been inflated. The setup inside the let runs only when a
        // binding is obtained.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            // Tying data binding to the view lifecycle stops LiveData bound in the layout from
            // updating a destroyed view.
            it.lifecycleOwner = viewLifecycleOwner
            // The layout variable takes an ItemDetailsViewModel, so the order view model is cast
            // to it. A null viewModel passes through the nullable cast as null.
            it.viewmodel = viewModel as ItemDetailsViewModel?
            it.toolbarYourOrder.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // The toolbar's navigation icon goes through the activity's back handling. That means
            // it also reaches the tooltip back callback registered in onCreate.
            it.toolbarYourOrder.setNavigationOnClickListener {
                (activity as? MainActivity)?.onBackPressed()
            }
            // The strategy ties disposal of the composition to the view tree's lifecycle rather
            // than to detaching the view.
            it.composeViewLiveOrder.apply {
                // Dispose the Composition when view's LifecycleOwner is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        // The composable tree comes from OnViewCreatedContent, called with this
                        // fragment as its receiver.
                        this@YourOrderFragment.OnViewCreatedContent()
                    }
                }
            }
            // The overlay sits on the activity root and can outlive a destroyed view. Clearing it
            // first keeps an old highlight from sitting over the new content.
            dismissToolTipUI()
            // The result arrives through isOrderDetailsApiSuccess. That observer is attached just
            // afterwards in addObservers, and LiveData delivers the latest value on observe, so an
            // early result is not lost.
            viewModel?.fetchOrderDetails()
        }
        // Needs viewLifecycleOwner, which exists only after onCreateView. That is why the
        // observers are attached here and not in onCreate.
        addObservers()
    }

    /**
     * Method to add the items of this order to the cart again.
     */
    private fun initiateReorderAddItemsToCart() {
        // This is also the retry action of the reorder error dialog.
        val ossClient = viewModel?.orderDetailsResponse?.ossClient
        val orderNumber = ossClient?.orderNumber
        // When there is no ossClient or no order number, nothing is requested and no error is
        // shown.
        orderNumber?.let { viewModel?.reorderAddItemsToCart(it) }
    }

    /**
     * This method is called to initialize the ViewModel.
     */
    private fun initViewModel() {
        // The view model is kept in this fragment's own viewModelStore. It therefore lives as long
        // as the fragment, not its view, and survives view recreation together with its flags,
        // such as isUnReadMessagesAvailable.
        contextWithNullCheck {
            val yourOrderViewModelFactory = YourOrderViewModelFactory(this)
            viewModel =
                ViewModelProvider(viewModelStore, yourOrderViewModelFactory)[YourOrderViewModel::class.java]
        }
        // requireActivity throws if the fragment is detached. It is only called from onCreate,
        // where an activity exists.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    /**
     * This method is called to bind observables in viewModel.
     */
    private fun addObservers() {
        // Each helper first removes observers already attached for the current viewLifecycleOwner.
        // This keeps an observer from being added twice for the same view.
        addObserverForShoppingComplete()
        addObserverForScreenNavigation()
        addObserverForApproveDeclineSub()
        addObserverForDeclineSub()
        addObserverForPDPScreen()
        addObserverForApiSuccess()
        addObserversForReOrderCartItems()
        addObserverForReviewSubBackStackEntry()
        addObserverForShowToolTipOverlay()
        addObserverForShowToolTipVideo()
        addObserverForTwilioUpdateSubs()
    }

    /**
     * Observer to update the cart details if items are added successfully or display error message.
     */
    private fun addObserversForReOrderCartItems() {
        viewModel?.isReorderAddItemsToCartResponseSuccess?.removeObservers(viewLifecycleOwner)
        // The emitted Boolean picks the branch, while the details such as count, message and error
        // code are read from reorderAddItemsToCartResponse at the moment the value arrives.
        viewModel?.isReorderAddItemsToCartResponseSuccess?.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                // The success toast is shown through the container fragment. Outside an
                // OrderDetailContainerFragment, a success only refreshes nothing here.
                if (parentFragment is OrderDetailContainerFragment) {
                    (activity as? MainActivity)?.updateCartQuantityForUMA()
                    // A missing response or data counts as 0 items, so the toast message is built
                    // for 0 added items.
                    val itemCount = viewModel?.reorderAddItemsToCartResponse?.data?.countItemAdded ?: 0
                    viewModel?.getReorderViewCartToastMessage(itemCount)?.let { message ->
                        (parentFragment as OrderDetailContainerFragment).showReorderAddItemToast(
                            message)
                    }
                }
            } else {
                // On failure, the dialog text comes from the response's message and error code.
                // Its positive button retries the same reorder, and its negative button only
                // dismisses the dialog.
                val errorString = getString(R.string.service_problem_title)
                displayError(errorString,
                    getPopUpErrorString(
                        viewModel?.reorderAddItemsToCartResponse?.message,
                        viewModel?.reorderAddItemsToCartResponse?.errorCode),
                    { _: DialogInterface?, _: Int ->
                        initiateReorderAddItemsToCart()
                    }, { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }, Gravity.CENTER)
            }
        }
    }

    private fun addObserverForShoppingComplete() {
        // The flag is checked once, when the view is created. With the flag off, no observer is
        // attached and emitted values are ignored.
        if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
            viewModel?.showShoppingCompleteBottomSheet?.removeObservers(viewLifecycleOwner)
            viewModel?.showShoppingCompleteBottomSheet?.observe(viewLifecycleOwner) {
                // Only true opens the sheet. False is ignored and does not close a sheet that is
                // already open.
                if (it)
                    showShoppingCompleteBottomSheet()
            }
        }
    }

    /**
     * The same LiveData decides the back-press behaviour in onCreate, so it drives both the
     * overlay and back handling.
     */
    private fun addObserverForShowToolTipOverlay() {
        viewModel?.showToolTipOverlay?.removeObservers(viewLifecycleOwner)
        viewModel?.showToolTipOverlay?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The emitted value carries the centre position and an integer radius. For
                // example, a radius of 24 is passed on as 24f.
                showToolTipOverlayWithHighlight(it.position, it.radius.toFloat())
            } else {
                dismissToolTipUI()
            }
        }

    }

    private fun addObserverForShowToolTipVideo() {
        viewModel?.navigateToToolTipVideo?.removeObservers(viewLifecycleOwner)
        viewModel?.navigateToToolTipVideo?.observe(viewLifecycleOwner) {
            // The comparison with true handles a nullable Boolean, so null and false do nothing.
            if (it == true)
                showTwoWayChatToolTipVideo()
        }
    }

    private fun addObserverForScreenNavigation() {
        viewModel?.screenNavigationLiveDataObserver?.removeObservers(viewLifecycleOwner)
        viewModel?.screenNavigationLiveDataObserver?.observe(viewLifecycleOwner) {
            // The emitted action id picks one of three paths. extraData travels with the id as the
            // bundle for that path.
            when (it.screenNavigationAction) {
                // Navigation action that opens the cart
                3058 -> {
                    launchCartFragment()
                }

                // The chat destination is not navigated to directly. It goes through the two-way
                // comm setup, which decides how the chat opens.
                R.id.twoWayChatContainerFragment -> {
                    startTwoWayCommFlow(it.extraData)
                }

                else -> {
                    // Any other destination id is navigated to with navigateSafely. A null
                    // extraData is replaced by an empty Bundle.
                    this.navigateSafely(it.screenNavigationAction,
                        it.extraData ?: Bundle())
                }
            }
        }
    }

    /**
     * The value held here is also read back by the error retry for a decline, so it must still
     * describe the item being declined.
     */
    private fun addObserverForDeclineSub() {
        viewModel?.showConfirmSubLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.showConfirmSubLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                showDoNotSubConfirmationScreen(it)
            }
        }
    }

    /**
     * A non-null product id opens the product details sheet. Null values are skipped.
     */
    private fun addObserverForPDPScreen() {
        viewModel?.showProductDetailsScreen?.removeObservers(viewLifecycleOwner)
        viewModel?.showProductDetailsScreen?.observe(viewLifecycleOwner) {
            it?.let { showPDPScreen(it) }
        }
    }

    /**
     * The emitted value is ignored. Every emission hides progress, re-checks the SSE flag and
     * rebuilds the subtitle, and the subtitle falls back to an empty string.
     */
    private fun addObserverForApiSuccess() {
        viewModel?.isOrderDetailsApiSuccess?.removeObservers(viewLifecycleOwner)
        viewModel?.isOrderDetailsApiSuccess?.observe(viewLifecycleOwner) {
            viewModel?.showProgress = false
            viewModel?.checkForSSEFlag()
            viewModel?.screenSubTitle?.value = viewModel?.getOrderDetailsSubtitle() ?: ""
        }
    }

    private fun addObserverForTwilioUpdateSubs() {
        viewModel?.updateTwilioLiveData?.removeObservers(viewLifecycleOwner)
        // Forwards the request to the activity-scoped chat view model. This is how substitution
        // changes made here reach the chat side.
        viewModel?.updateTwilioLiveData?.observe(viewLifecycleOwner) { updateRequest ->
            updateRequest?.let { twoWayCommChatViewModel.updateTwilioFromYourOrder(it) }
        }
    }

    private fun showPDPScreen(productId: String) {
        // The sheet is tagged with its class name in the child fragment manager.
        YourOrderProductDetailsBottomSheetFragment.newInstance(productId).show(
            childFragmentManager, YourOrderProductDetailsBottomSheetFragment::class.toString())
    }

    /**
     * This method is called to show the bottom sheet dialog for confirm decline substitution.
     */
    private fun showDoNotSubConfirmationScreen(itemDetailsSubstitutionsUiModel: ItemDetailsSubstitutionsUiModel?) {
        itemDetailsSubstitutionsUiModel?.let {
            // The sheet is shown only for a non-null model. The tracking call below still runs
            // when the model is null.
            DoNotSubConfirmationBottomSheet(it).show(childFragmentManager,
                DoNotSubConfirmationBottomSheet::class.toString())
        }
        viewModel?.trackActionForViewBottomSheet(itemDetailsSubstitutionsUiModel)
    }

    /**
     * This method is called to add observers for approve and decline substitution.
     */
    private fun addObserverForApproveDeclineSub() {
        viewModel?.updateSubstitutions?.removeObservers(viewLifecycleOwner)
        viewModel?.updateSubstitutions?.observe(viewLifecycleOwner) {
            // Only SUCCESS triggers the refresh. Every other status, including loading if the
            // wrapper ever emits it, goes to the error dialog path.
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // lifecycleScope belongs to the fragment, not the view, so the refresh keeps
                // running across view recreation and is cancelled when the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    refreshAfterApproveDecline()
                }
            } else {
                // Receives the whole wrapper so the error path can read its custom error object,
                // code and message.
                showApiErrorForApproveOrDeclineSub(it)
            }
        }
    }

    /**
     * This method is called to display the api error while approving or declining the substitution.
     */
    private fun showApiErrorForApproveOrDeclineSub(response: DataWrapper<UpdateSubstitutionResponse>?) {
        // getOSSErrorMessage returns title, text and a clearCart flag. A null result shows no
        // dialog at all.
        viewModel?.let {
            it.getOSSErrorMessage(
                response?.customErrorObject,
                response?.errorCode,
                response?.message)?.let { result ->
                val (title, error, clearCart) = result
                // Retrying the last approve or decline is only offered when the error allows it
                val positiveButtonListener: ((DialogInterface, Int) -> Unit)? = if (clearCart) {
                    { _, _ ->
                        when (viewModel?.buttonPressed?.value) {
                            "ITEM_DETAILS_SUB_APPROVE" -> {
                                // The retry repeats whichever action buttonPressed last recorded.
                                // An approve uses the stored approvedSub.
                                viewModel?.approvedSub?.let { substitutionsUiModelSub ->
                                    viewModel?.approveSubstitution(substitutionsUiModelSub)
                                }
                            }

                            "ITEM_DETAILS_SUB_DECLINE_CONFIRM" -> {
                                // A decline retry reuses the model held in showConfirmSubLiveData.
                                // If that value has been cleared, the retry does nothing.
                                viewModel?.showConfirmSubLiveData?.value?.let { substitutionsUiModel ->
                                    viewModel?.declineSubstitution(substitutionsUiModel)
                                }
                            }

                            else -> {}
                        }
                    }
                } else {
                    // When clearCart is false, no positive action is given, so the dialog offers
                    // no retry.
                    null
                }
                displayError(title, error, positiveButtonListener,
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }, Gravity.CENTER)
            }
        }
    }

    private fun showShoppingCompleteBottomSheet() {
        // Uses the sheet's own TAG, so the child fragment manager can identify it later.
        ShoppingCompletedBottomSheetFragment.getInstance().show(childFragmentManager,
            ShoppingCompletedBottomSheetFragment.TAG)
    }

    private fun startTwoWayCommFlow(bundle: Bundle?) {
        // Both keys are read from the bundle that the screen navigation observer passes for the
        // chat destination.
        val selectedItem: SelectedItem? = bundle?.getParcelable("TWO_WAY_CHAT_SELECTED_ITEM")
        // A null bundle or a missing key both mean the flow did not start from the top bar icon.
        val isFromTopBarIcon = bundle?.getBoolean("IS_FROM_TOP_BAR_ICON") ?: false
        // Without order details or ossClient, nothing happens and no error is reported.
        viewModel?.orderDetailsResponse?.apply {
            // A missing store or order number is passed on as an empty string. shouldShowChatIcon
            // counts as false only when it is explicitly false, so null counts as not hidden. The
            // interactive switch is passed only when it is explicitly true.
            ossClient?.let { cartData ->
                Util.getTwoWayCommModuleConfig(cartData.storeNumber ?: "",
                    cartData.orderNumber ?: "",
                    selectedItem,
                    isFromTopBarIcon,
                    cartData.isFeedbackSubmitted,
                    viewModel?.shouldShowChatIcon == false,
                    viewModel?.isInteractiveChatSwitchOn() == true,
                    cartData.isOrderAmendsPhaseTwoEnabled)?.apply {
                    // The callback is attached before the flow is launched at the end of this
                    // block. This way the module can already call back while it starts.
                    callbackListener = object : TwoWayComCallback {
                        /**
                         * This method is called to open chat screen.
                         */
                        override fun openChatScreen(
                            selectedItem: SelectedItem?, showTwoWayChatHistory: Boolean,
                        ) {
                            // After picking, the fragment navigates straight to the chat
                            // container, and TWO_WAY_CHAT_CLOSED is true in the bundle. Before
                            // picking, opening is handed to the openChatScreen overload that takes
                            // the config, this fragment and the cart data, on an IO coroutine.
                            if (viewModel?.isPostPickingEvent() == true) {
                                // Skips navigation when chat is already the container's current
                                // screen, so the chat destination is not stacked twice.
                                if (!isChatFragmentVisible()) {
                                    try {
                                        // Navigation exceptions are swallowed, so a navigation
                                        // that is no longer possible leaves the user on this
                                        // screen without an error.
                                        findNavController().navigate(R.id.twoWayChatContainerFragment,
                                            getBundleDataForChat(isFromTopBarIcon,
                                                selectedItem))
                                    } catch (_: Exception) {
                                    }
                                }
                            } else {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    this.openChatScreen(this@apply,
                                        this@YourOrderFragment,
                                        selectedItem,
                                        isFromTopBarIcon,
                                        cartData)
                                }
                            }
                        }

                        /**
                         * This method is called to reload your order data.
                         */
                        override fun reloadYourOrder() {
                            // The overlay is cleared before the reload, and fetchItemDetailsData
                            // is called with true.
                            dismissToolTipUI()
                            viewModel?.fetchItemDetailsData(true)
                        }
                    }
                    // Skipped when the config has no moduleData. Otherwise it is stamped with the
                    // stored customer UUID as a string.
                    this.moduleData?.userUUID =
                        UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()

                    // Runs on an IO coroutine in the fragment's lifecycleScope, so it is cancelled
                    // if the fragment is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        startTwoWayCommFlowLambda(this@apply, cartData, this@YourOrderFragment)
                    }

                }
            }
        }
    }

    /**
     * Returns false when this fragment is not hosted in an OrderDetailContainerFragment.
     */
    private fun isChatFragmentVisible(): Boolean {
        val currentFragment: Fragment? =
            (parentFragment as? OrderDetailContainerFragment)?.currentFragment
        return currentFragment is TwoWayChatFragment
    }

    /**
     * Method to show chat api error popup dialog.
     */
    fun showChatErrorPopUp(
        title: String = getString(R.string.common_error_title),
        message: String = getString(R.string.common_error_description),
        retryAction: () -> Unit,
    ) = (activity as? MainActivity)?.let { mainActivity ->
        binding?.root?.post {
            // The dialog is posted to the root view. It therefore runs on the main thread even
            // when called from an IO coroutine, and it is skipped when the view, and so the
            // binding, is gone. Retry is passed to the chat error retry listener.
            CoreUIUtils.showAlertDialog(mainActivity, title, message, getString(android.R.string.ok),
                getString(R.string.try_again),
                YourOrderFragmentChatErrorRetryListener(retryAction))
        }
    }

    /**
     * True only when the container's current screen is this fragment type. The unread-message
     * callbacks use it to ignore events while another screen is in front.
     */
    private fun isInsideYourOrderFlow(): Boolean {
        return (parentFragment as? OrderDetailContainerFragment)?.currentFragment is YourOrderFragment
    }

    /**
     * Runs only when two-way communication is enabled. Each resume also re-checks the badge at the
     * end.
     */
    override fun onResume() {
        super.onResume()
        if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
            mainActivityViewModel?.isItemDetailsFragmentVisible = true
            // null means the unread check has not been registered for this view model. Setting
            // false right away makes later resumes skip registration until onDestroy resets it to
            // null.
            if (viewModel?.isUnReadMessagesAvailable == null) {
                viewModel?.isUnReadMessagesAvailable = false
                (activity as? MainActivity)?.let {
                    // The order number may be null when order details are missing, and it is
                    // passed as is.
                    TwoWayCommHelper.checkForUnReadMessages(it, object : UnReadMessageCallBack {
                        override fun showBadgeIcon(status: Boolean) {
                            if (isInsideYourOrderFlow()) {
                                // The status is stored and the badge is re-evaluated, but only
                                // while this screen is in front.
                                viewModel?.isUnReadMessagesAvailable = status
                                viewModel?.checkForNewMessageBadge()
                            }
                        }

                        override fun reloadYourOrderScreen(message: TwoWayCommChatMessage) {
                            if (isInsideYourOrderFlow()) {
                                // Only swap-substitution messages reload the order. Any other chat
                                // message is ignored here.
                                if (viewModel?.isSwapSubMessageReceived(message) == true) {
                                    dismissToolTipUI()
                                    viewModel?.fetchItemDetailsData(true)
                                }
                            }
                        }
                    }, viewModel?.orderDetailsResponse?.ossClient?.orderNumber)
                }
            }
            viewModel?.checkForNewMessageBadge()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on every pause so that the activity-level flag is true only while this screen is
        // resumed.
        mainActivityViewModel?.isItemDetailsFragmentVisible = false
    }

    /**
     * Builds the chat arguments used by both chat navigation paths.
     */
    private fun getBundleDataForChat(
        isFromTopBarIcon: Boolean, selectedItem: SelectedItem?,
    ): Bundle = Bundle().apply {
        putBoolean("IS_FROM_TOP_BAR_ICON", isFromTopBarIcon)
        // The item is written under "selectedChatItem", not the key that startTwoWayCommFlow reads
        // the item from.
        selectedItem?.let { putParcelable("selectedChatItem", it) }
        viewModel?.orderDetailsResponse?.ossClient?.let {
            it.orderNumber?.let { num -> putString("ORDER_NUMBER", num) }
            it.storeNumber?.let { num -> putString("STORE_NUMBER", num) }
            // Order number, store number and the closed flag are added only when ossClient exists.
            // The closed flag is true once picking has finished.
            putBoolean("TWO_WAY_CHAT_CLOSED", viewModel?.isPostPickingEvent() == true)
        }
    }

    /**
     * False when the fragment is not in the container, or when the container has no current
     * fragment.
     */
    private fun isYourOrderVisible() =
        (parentFragment as? OrderDetailContainerFragment)?.currentFragment?.let {
            it is YourOrderFragment
        } == true

    /**
     * Method to observe the field captured in the back stack which would be received after
     * the review substitution item decision completed successfully, shows a toast for the
     * approved substitutions and reloads the order details.
     */
    private fun addObserverForReviewSubBackStackEntry() {
        // The review substitution screen leaves its result in this back stack entry's saved state.
        // Observing it here picks the result up when the user returns.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<UpdateSubstitutionResponse>("STATUS_ITEM_SUBSTITUTION_SUCCESS").apply {
                removeObservers(viewLifecycleOwner)
                observe(viewLifecycleOwner) {
                    it?.let {
                        viewModel?.approvedSubstitutionResponse = it
                        // With noOfApprovedSubs at 2 and this screen visible, a toast is shown and
                        // the order is reloaded. With 0, the reload still happens but no toast is
                        // shown. With null, nothing is reloaded.
                        it.noOfApprovedSubs?.let { noOfApprovedSub ->
                            if (noOfApprovedSub > 0 && isYourOrderVisible()) {
                                // The toast wording depends on isCCT, and neither version includes
                                // the actual count.
                                if (viewModel?.isCCT() == true) {
                                    showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_true))
                                } else {
                                    showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_false))
                                }
                            }
                            dismissToolTipUI()
                            viewModel?.fetchOrderDetails()
                        }
                    }
                    // The key is removed after each delivery. Otherwise the same result would be
                    // delivered again when the observer is re-attached after view recreation.
                    remove<UpdateSubstitutionResponse>(
                        "STATUS_ITEM_SUBSTITUTION_SUCCESS")
                }
            }
        }
    }

    private fun showSubstitutedItemToast(message: String) {
        (activity as? MainActivity)?.let {
            // The snackbar is attached to the activity content view, so it shows above this
            // fragment's layout.
            CustomSnackbar.make(it.findViewById(android.R.id.content),
                SpannableStringBuilder().append(message),
                CustomSnackbar.Type.CHECK,
                icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                marginBottom = it.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                contentDescription = SpannableStringBuilder().append(message))?.apply {
                (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = Utils.dpToPx(100)
                // Setting the same params again applies the gravity and the 100 dp top margin set
                // just before, so the snackbar appears near the top instead of at the bottom.
                view.layoutParams = view.layoutParams
            }?.show()
        }
    }

    /**
     * Method to navigate to the chat screen
     */
    fun navigateToChat(
        token: String, selectedItem: SelectedItem?, isFromTopBarIcon: Boolean,
    ) {
        // Same check and swallowed navigation errors as the post-picking path in openChatScreen.
        // This one also passes the chat token under "TOKEN".
        if (!isChatFragmentVisible()) {
            try {
                findNavController().navigate(R.id.twoWayChatContainerFragment,
                    getBundleDataForChat(isFromTopBarIcon, selectedItem).apply {
                        putString("TOKEN", token)
                    })
            } catch (_: Exception) {
            }
        }
    }

    /**
     * This method retrieves the root view of the current activity.
     *
     * @return The root view of the activity's content, or null if the activity is not available.
     * - FrameLayout - If the root view is a FrameLayout.
     * - null - If the activity is not found or the root view is not a FrameLayout.
     */
    private fun getActivityRootView(): FrameLayout? {
        // Returns null when the host is not a MainActivity or when its content view is not a
        // FrameLayout.
        return (activity as? MainActivity)?.findViewById<View>(android.R.id.content) as? FrameLayout
    }

    /**
     * Caches the activity content view that the overlay was added to, so removal can run even
     * after the activity lookup would fail.
     */
    private var localRootView: FrameLayout? = null

    /**
     * Holds the overlay created most recently. It may not be the one attached to the root.
     */
    private var layoutTwoWayChatToolTipOverLay: HollowCircleOverlay? = null

    /**
     * This method displays a tooltip overlay with a highlighted circular area.
     *
     * The method performs the following operations:
     * - Retrieves the current activity and its root view.
     * - Creates a new `HollowCircleOverlay` view and assigns it as the tooltip overlay.
     * - Sets attributes such as clickable, focusable, elevation, and accessibility for the overlay.
     * - Adds the overlay to the root view if it is not already added and then updates the
     *   overlay's position and radius based on provided parameters.
     *
     * @param offset The position of the circle to be highlighted.
     * @param radius The radius of the circle to be highlighted.
     */
    private fun showToolTipOverlayWithHighlight(offset: Offset?, radius: Float) {
        (activity as? MainActivity)?.let { activity ->
            (getActivityRootView())?.let { rootView ->
                localRootView = rootView
                // Create the layout to display the overlay
                layoutTwoWayChatToolTipOverLay = HollowCircleOverlay(activity).apply {
                    // Being clickable and focusable lets the full-screen overlay take touches, so
                    // the content under it cannot be used while the tooltip is up.
                    isClickable = true
                    isFocusable = true
                    elevation = 10f
                    // Hidden from accessibility services, so screen readers do not land on the
                    // overlay.
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    // The tag lets both this method and dismissToolTipUI find an attached overlay
                    // without relying on the field.
                    tag = HollowCircleOverlay::class.java.toString()
                }
                // A new overlay is created on every call, but it is added only when no tagged
                // overlay is attached yet. A repeat emission therefore leaves the first overlay
                // and its circle in place.
                layoutTwoWayChatToolTipOverLay?.let { overLay ->
                    // Add the overlay to the root view
                    rootView.findViewWithTag<HollowCircleOverlay>(HollowCircleOverlay::class.java.toString())
                        ?: run {
                            localRootView?.addView(overLay)
                            // With a null position, the overlay is added without a highlighted
                            // circle.
                            offset?.let {
                                overLay.updateCircle(it.x, it.y, radius)
                            }
                        }
                }
            }
        }
    }

    /**
     * This method is called once the user has finished with the tool tip video and reloads the order details.
     */
    override fun onToolTipVideoUserActionCompleted() {
        // Called by the tooltip video dialog through the listener set in
        // showTwoWayChatToolTipVideo.
        viewModel?.fetchOrderDetails(false)
    }

    /**
     * This method is called to show the tool tip video for two way chat feature.
     */
    private fun showTwoWayChatToolTipVideo() {
        TwoWayChatToolTipDialogFragment().apply {
            // Registering this fragment lets the dialog report completion, which reloads the
            // order.
            toolTipVideoListener = this@YourOrderFragment
        }.show(childFragmentManager, TwoWayChatToolTipDialogFragment::class.java.toString())
    }

    /**
     * This method removes the tooltip overlay from the root view.
     */
    fun dismissToolTipUI() {
        // Exceptions are swallowed, so this can be called from observers, chat callbacks and
        // onDestroy in any view state.
        try {
            // The root is looked up only when none is cached. This lets dismissal work even if no
            // overlay was ever shown here.
            localRootView ?: getActivityRootView()?.let {
                localRootView = it
            }
            // Removes the overlay in the field first.
            localRootView?.removeView(layoutTwoWayChatToolTipOverLay)
            // Then removes any overlay still attached under the shared tag, including one the
            // field no longer refers to.
            localRootView?.findViewWithTag<HollowCircleOverlay>(HollowCircleOverlay::class.java.toString())
                ?.let { view ->
                    localRootView?.removeView(view)
                }
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        // Removes the overlay from the activity root, which this fragment does not own and which
        // would otherwise keep it after the fragment is gone.
        dismissToolTipUI()
        // The flag belongs to the view model's companion and outlives this instance. Resetting it
        // lets the first tooltip window be shown again the next time the screen opens.
        YourOrderViewModel.IS_TOOL_TIP_WINDOW_1_SHOWN = false
        // A recreated fragment keeps this view model, so the unread-message callback is registered
        // again by its onResume.
        viewModel?.isUnReadMessagesAvailable = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a fragment on the back stack does not hold its old view hierarchy.
        binding = null
    }

    /**
     * Method to disconnect the SSE connection when fragment is hidden
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding disconnects SSE. Showing the fragment again reconnects nothing here.
        if (hidden) {
            viewModel?.disconnectSSE()
        }
    }
}
