/*
 * Runs the checkout screen. onCreate reads the cart's flow arguments into the CheckoutViewModel
 * that the checkout graph shares, and gets the two view models scoped to the activity.
 * onViewCreated binds the layout, wires the taps and registers observers on the view model's
 * LiveData, then starts the first load. Each checkout load goes through fetchCheckout, which shows
 * progress; onCheckoutDataResponse hides it, redraws the Compose sections and may start the
 * first-time progressive flow. Placing an order and confirming edit-order changes both end in
 * onOrderResponse, which routes success to a result page and failures by the code that
 * verifyPlaceOrderErrors returns. Returning from the driver tip editor, the progressive flow or
 * the wallet each reloads checkout.
 */
package com.gg.uma.feature.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.gg.uma.api.util.Utils
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.navigateSafely
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.common.container.NewCheckoutScreens
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.checkout.compose.cart.CartCardSectionUiModel
import com.gg.uma.feature.checkout.compose.contactinfo.ContactInfoUiData
import com.gg.uma.feature.checkout.compose.gifting.GiftingUiData
import com.gg.uma.feature.checkout.compose.slotsection.SlotSectionInfoUiData
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentUi
import com.gg.uma.feature.checkout.ui.CheckoutBYOBLayout
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.ui.CheckoutDriverTipFragment
import com.gg.uma.feature.checkout.ui.PaymentsCardUI
import com.gg.uma.feature.checkout.ui.UnavailableItemsBottomSheet
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.checkout.viewmodel.PlaceOrderPaymentErrorType
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.ArgumentConstants
import com.dornerel.mcommerce.android.util.Constants
import com.android.safeway.andwallet.listener.ShopProgressiveFlowCallback
import com.android.safeway.andwallet.util.WalletDataHelper
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutBinding
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The checkout screen, the start destination of the checkout navigation graph. It shows the slot
 * and address, contact info, cart and gifting cards, places the order (or confirms the changes of
 * an order being edited) and opens the progressive flow or the wallet for the step the user taps.
 */
class CheckoutFragment : BaseFragment(R.layout.fragment_checkout), PlaceOrderResponseObserverInterface {

    // Shared with the other screens of the checkout graph (progressive flow, CDP, confirmation).
    val checkoutViewModel: CheckoutViewModel by navGraphViewModels(
        R.id.nav_graph_checkout,
        factoryProducer = CheckoutViewModelFactoryProvider
    )

    /**
     * Assigned in onViewCreated. notifyErrors, retriggerGiftingCompose, updateComposeSections and
     * onOrderResponse read it, so calling them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutFragmentBinding: FragmentCheckoutBinding

    /**
     * Scoped to the activity, so every fragment of the activity that asks the same provider gets
     * this instance. It is also set as a layout variable in onViewCreated.
     */
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    // The first-time steps start on their own at most once per screen.
    private var isProgressiveFlowTriggeredOnce = false

    // Place-order and confirm-changes results both arrive here.
    private val mOrderObserver = Observer<DataWrapper<PlaceOrderResponse>> { dataWrapper ->
        onOrderResponse(dataWrapper)
    }

    /**
     * Returns the same instance that onViewCreated registers on getOrder(), so the interface works
     * with the live observer and not a copy.
     */
    override fun getMOrderObserver(): Observer<DataWrapper<PlaceOrderResponse>> = mOrderObserver

    /**
     * Reuses the cart screen's constant, so both screens use one value.
     */
    override fun getALL_SUBSCRIPTIONS_API_DELAY(): Long = CartFragmentV2.ALL_SUBSCRIPTIONS_API_DELAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onViewCreated hands both view models to the binding.
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory()
        )[ProgressiveFlowViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(
            requireActivity(),
            MainActivityViewModel.Factory()
        )[MainActivityViewModel::class.java]
        // Must be set before fetchCheckout, onPlaceOrderClicked, openWalletModule and the driver
        // tip arguments read it, because each of them branches on this flag.
        checkoutViewModel.isCheckoutMode = !isInModifyOrderMode()
        // The cart names the kind of checkout in FLOW_ARG, and the seller and cart it is for.
        arguments?.let { args ->
            val flow = args.getString(ARG_FLOW)
            // All three flags come from one string, so at most one is true. For example,
            // "checkoutWine" sets wine to true and marketplace and MTO to false. A missing or
            // unknown flow sets all three to false. With no arguments the whole block is skipped,
            // and the view model shared by the graph keeps what it already held.
            checkoutViewModel.setMarketPlaceCheckoutMode(flow == FLOW_MARKETPLACE)
            checkoutViewModel.setWineOrderCheckoutMode(flow == FLOW_WINE)
            checkoutViewModel.mtoCheckoutMode = flow == FLOW_MTO
            // May be null when the cart sends no seller. It goes into the wallet's ShopSettings as
            // it is.
            checkoutViewModel.sellerId = args.getString(ARG_SELLER_ID)
            checkoutViewModel.setSellerName(args.getString(ARG_SELLER_NAME))
            // Set only when present, so a missing cart id leaves the earlier one in the view
            // model.
            args.getString(ARG_CART_ID)?.let { checkoutViewModel.setCartId(it) }
            // Bundle.getBoolean returns false when the key is absent, so dynamic shipping is off
            // unless the cart asks for it.
            checkoutViewModel.setDynamicShipping(args.getBoolean(ARG_DYNAMIC_SHIPPING))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated by BaseFragment's layout id, so it is bound here, not
        // inflated.
        checkoutFragmentBinding = FragmentCheckoutBinding.bind(view)
        checkoutFragmentBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
            setMainActivityViewModel(mainActivityViewModel)
            setProgressiveFlowViewModel(progressiveFlowViewModel)
            this@CheckoutFragment.umaProgressDialog = umaProgressDialog
            // The title is read once, when the view is created.
            tbCheckout.title = checkoutViewModel.getCheckoutScreenTitle()
            // The toolbar arrow takes the same path as the system back button, so the edit-order
            // discard prompt appears for both.
            tbCheckout.setNavigationOnClickListener { onBackPressed() }
            cvCartPreview.setOnClickListener { navigateToCart() }
            cvContactPreview.setOnClickListener { navigateToContactInfo() }
            cvSlotAddressPreview.setOnClickListener { navigateToSlotSelection() }
            cdpInstructionsClick.setOnClickListener { navigateToCDP() }
            layoutTippingSection.changeDriverTipTextView.setOnClickListener { navigateToDriverTip() }
            // Both checkout buttons share one handler, so whichever one the layout shows, the same
            // place-or-confirm logic runs.
            btnCheckoutNew.setOnClickListener { onPlaceOrderClicked() }
            btnCheckout.setOnClickListener { onPlaceOrderClicked() }
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. It is created
        // enabled, so every system back press on this screen goes through onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )

        // The checkout and edit-order results share one handler. Which of the two emits depends on
        // the branch fetchCheckout takes.
        checkoutViewModel.checkout.observe(viewLifecycleOwner) { dataWrapper ->
            onCheckoutDataResponse(dataWrapper)
        }
        // Same handler as above, for the edit-order load.
        checkoutViewModel.editOrder.observe(viewLifecycleOwner) { dataWrapper ->
            onCheckoutDataResponse(dataWrapper)
        }
        // Registers the field instance, not a new lambda, so it is the same object
        // getMOrderObserver returns.
        checkoutViewModel.getOrder().observe(viewLifecycleOwner, mOrderObserver)
        checkoutViewModel.openWalletPaymentsEvent.observe(
            viewLifecycleOwner,
            CheckoutFragmentObserver { OrderObserverOpenPaymentAction14(this)() }
        )
        // The promo code and account credit that the items' apply sends
        checkoutViewModel.getPromoCode().observe(viewLifecycleOwner) { dataWrapper ->
            onApplyResult(dataWrapper, checkoutFragmentBinding.promoCodeItem) { checkoutViewModel.updateOrderSummaryFromPromo() }
        }
        // The edit-order promo result updates the same promo item and summary as the new-order
        // one.
        checkoutViewModel.getPromoCodeEditOrder().observe(viewLifecycleOwner) { dataWrapper ->
            onApplyResult(dataWrapper, checkoutFragmentBinding.promoCodeItem) { checkoutViewModel.updateOrderSummaryFromPromo() }
        }
        // The account credit result redraws its own item and takes its summary through the
        // credit-specific update.
        checkoutViewModel.getCoaCheckout().observe(viewLifecycleOwner) { dataWrapper ->
            onApplyResult(dataWrapper, checkoutFragmentBinding.coaItem) { checkoutViewModel.updateOrderSummaryFromCOA() }
        }
        // A tap on a card names its step. This launch instead passes NONE with the
        // progressive-flow flag set.
        checkoutViewModel.launchProgressiveFlow.observe(
            viewLifecycleOwner,
            CheckoutFragmentObserver { launchProgressiveFlow(ProgressiveFlowSteps.NONE, isProgressiveFlow = true) }
        )
        // A saved tip changes the totals: checkout is loaded again.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<DriverTipMapObject>(NAVIGATION_KEY_DRIVER_TIP)
            ?.observe(viewLifecycleOwner) { if (it.isSuccess) fetchCheckout() }
        // The progressive flow leaves its exit on this entry as it closes (a slot reserved,
        // delivery instructions saved...): checkout is loaded again.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(Constants.PROGRESSIVE_FLOW_EXITED)
            ?.observe(viewLifecycleOwner) { fetchCheckout() }

        // Fraud profiling of the device; its session id goes with the order (complete()).
        checkoutViewModel.signifydSdkTeamId = SignifydUtils.initializeSignifydSdkAndReturnTeamId(
            requireActivity().application,
            com.dornerel.mcommerce.android.util.Utils.getSignifydConfiguration(requireContext())
        )
        // The screen timer is started with true as soon as the view exists, before profiling
        // starts.
        checkoutViewModel.signifydScreenTimer(true)
        checkoutViewModel.isProfilingIsInProgress =
            SignifydUtils.startSignifydProfiling(checkoutViewModel.signifydSdkTeamId, checkoutViewModel)

        // The FreshPass benefits that checkout's banner and its plan step read
        checkoutViewModel.fetchFpBenefits()
        // Runs last, after every observer is in place. It shows progress, which the checkout
        // handler hides when a result arrives.
        fetchCheckout()
    }

    /**
     * Back press: in edit-order mode the user is asked whether to keep the changes first.
     */
    override fun onBackPressed(): Boolean {
        // In edit-order mode, back runs the discard action instead of leaving at once.
        if (checkoutViewModel.isEditOrderMode()) {
            // The action class receives this fragment and is invoked right away.
            CheckoutBackPressDiscardAction(this)()
        } else {
            backPressAction()
        }
        // Returns true on both branches, so the press always counts as handled here.
        return true
    }

    /**
     * Leaves checkout, closing the checkout container.
     */
    fun backPressAction() {
        // Without a main activity, back does nothing.
        mainActivity?.let {
            // The main activity adjusts its containers first, then its fragment manager pops one
            // entry off the back stack.
            it.handleBackPressOnDiffContainersUMA()
            it.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Asks whether the edit-order changes are to be saved: yes confirms them, no drops them and
     * leaves checkout.
     */
    fun handleDiscardChangesBtnPopUp() {
        // Yes shows progress and confirms, and the result arrives in onOrderResponse through
        // mOrderObserver. No first deletes the pending edit-order updates from the view model,
        // then leaves.
        displayPopupForEditOrderSubSections(
            btnYesCallback = {
                showProgress()
                confirmOrderChanges()
            },
            btnNoCallback = {
                checkoutViewModel.deleteEditOrderUpdates()
                backPressAction()
            }
        )
    }

    /**
     * Loads the checkout (new order) or edit-order checkout details.
     */
    fun fetchCheckout() {
        // Progress stays until onCheckoutDataResponse gets a non-null wrapper, whether it reports
        // success or failure.
        showProgress()
        if (checkoutViewModel.isCheckoutMode) {
            checkoutViewModel.fetchCheckoutDetails()
        } else {
            // The store and order being edited come from stored order preferences. If either is
            // missing, an empty string is passed in its place.
            val orderPreferences = OrderPreferences(requireContext())
            checkoutViewModel.getEditOrderCheckoutDetails(
                orderPreferences.editModeStoreId.orEmpty(),
                orderPreferences.editModeOrderId.orEmpty()
            )
        }
    }

    fun confirmOrderChanges() {
        // The result comes back through getOrder(), the same LiveData a placed order uses, so
        // onOrderResponse handles both.
        checkoutViewModel.confirmOrderChanges()
    }

    public override fun showProgress() {
        super.showProgress()
        // Copies the progress state into the view model, so the bound views can read it.
        checkoutViewModel.setProgressShowing(true)
    }

    public override fun hideProgress() {
        super.hideProgress()
        checkoutViewModel.setProgressShowing(false)
    }

    fun navigateToCart() {
        launchCartFragment()
    }

    fun navigateToSlotSelection() {
        // Each card tap opens the progressive flow container on that single step, with the
        // progressive-flow flag left false.
        launchProgressiveFlow(ProgressiveFlowSteps.SLOT)
    }

    fun navigateToCDP() {
        launchProgressiveFlow(ProgressiveFlowSteps.CDP)
    }

    fun navigateToContactInfo() {
        launchProgressiveFlow(ProgressiveFlowSteps.CONTACT)
    }

    /**
     * Opens the driver tip editor with the order's tip options and limits.
     */
    fun navigateToDriverTip() {
        // The tip options and limits come from the loaded checkout. A saved tip comes back through
        // the savedStateHandle observer in onViewCreated, which reloads checkout only when
        // isSuccess is true.
        navigateSafely(
            R.id.checkoutDriverTipFragment,
            bundleOf(
                CheckoutDriverTipFragment.CUSTOM_DRIVER_TIP_LIST to checkoutViewModel.driverTipList().toTypedArray(),
                CheckoutDriverTipFragment.CUSTOM_DRIVER_TIP_LIMITS to checkoutViewModel.driverTipLimitData(),
                CheckoutDriverTipFragment.IS_DRIVER_TIP_ROUNDED_FROM_SERVICE to checkoutViewModel.isDriverTipRoundedEnabled,
                CheckoutDriverTipFragment.ARG_IS_CHECKOUT_MODE to checkoutViewModel.isCheckoutMode,
                CheckoutDriverTipFragment.ARG_CART_ID to checkoutViewModel.getCartId(),
                CheckoutDriverTipFragment.ARG_ORDER_ID to checkoutViewModel.getOrderId(),
                CheckoutDriverTipFragment.ARG_STORE_ID to checkoutViewModel.getOrderStoreId()
            )
        )
    }

    /**
     * Redraws the gifting card, e.g. after the gift details were changed.
     */
    fun retriggerGiftingCompose() {
        // The same gifting redraw that updateComposeSections makes, and only when gifting is
        // enabled. Otherwise nothing happens.
        if (checkoutViewModel.isGiftingUIEnabled()) {
            setGiftingContent(checkoutFragmentBinding.layoutGiftingSectionCompose)
        }
    }

    /**
     * Shows a section error of a failed place-order: the cards redraw their error state, the
     * screen scrolls to the card in error and the message is read out for accessibility.
     */
    fun notifyErrors(view: ViewGroup, message: String) {
        // The view model marks its error state first, so the redraw that follows builds each
        // card's UI data with the errors in place.
        checkoutViewModel.notifyErrors()
        updateComposeSections()
        // Posted, so the scroll runs after the redraw has been laid out and view.top is read then.
        checkoutFragmentBinding.scroller.post {
            checkoutFragmentBinding.scroller.smoothScrollTo(0, view.top)
        }
        // An empty message scrolls to the card but announces nothing.
        if (message.isNotEmpty()) {
            view.announceForAccessibility(message)
        }
    }

    fun openWalletModuleForPayment() {
        // Passing null makes openWalletModule open the wallet with a default PinPadSettings().
        openWalletModule(pinPadSettings = null)
    }

    /**
     * Opens the wallet on its PIN pad, for a payment that needs the card PIN; the place-order
     * error that asked for it goes along.
     */
    fun openWalletModuleForPinEntry() {
        // The amount is the estimated total of the loaded checkout's order summary, as a string,
        // and null if checkout has not loaded. With no stored error, the code and message are
        // null.
        val error = checkoutViewModel.getPlaceOrderPaymentError()
        openWalletModule(
            pinPadSettings = PinPadSettings(
                amount = checkoutViewModel.checkout.value?.data?.wysiwygOrderSummary
                    ?.let { checkoutViewModel.getTotalEstimatedPrice(it) }?.toString(),
                errorCode = error?.errorCode,
                errorMessage = error?.errorString
            )
        )
    }

    /**
     * The order placed opens the thank-you page in this graph with the order (ORDER_ARG); that page
     * goes on to the confirmation through the graph's action.
     */
    override fun openThankYouOrderPage() {
        // The order response's data goes under "ORDER_ARG". If getOrder() holds no value, null is
        // stored.
        navigateSafely(
            R.id.thankYouOrderFragment,
            Bundle().apply { putParcelable("ORDER_ARG", checkoutViewModel.getOrder().value?.data) }
        )
    }

    override fun openOrderConfirmationPage() {
        // Does nothing without a main activity. Otherwise a new checkout container on the
        // confirmation screen is added, with this fragment's own arguments passed on unchanged.
        mainActivity?.let {
            Utils.addFragmentToUMAContainer(
                it,
                CheckoutContainerFragment.newInstance(NewCheckoutScreens.NEW_CONFIRMATION_SCREEN, arguments),
                NewOrderConfirmationFragment.TAG,
                TAG
            )
        }
    }

    private fun onPlaceOrderClicked() {
        // The result arrives in onOrderResponse, which hides this progress whatever the outcome.
        showProgress()
        if (checkoutViewModel.isCheckoutMode) {
            checkoutViewModel.placeOrder()
        } else {
            confirmOrderChanges()
        }
    }

    private fun launchProgressiveFlow(step: ProgressiveFlowSteps, isProgressiveFlow: Boolean = false) {
        // The step is stored as a Serializable, so the container reads the enum value back from
        // its arguments.
        val bundle = Bundle().apply {
            putSerializable(ProgressiveFlowContainerFragment.ARG_STEP_TO_BE_LAUNCHED, step)
            putBoolean(ProgressiveFlowContainerFragment.ARG_IS_PROGRESSIVE_FLOW, isProgressiveFlow)
        }
        navigateSafely(R.id.progressiveFlowContainerFragment, bundle)
    }

    private fun openWalletModule(pinPadSettings: PinPadSettings?) {
        // Returns silently when the fragment is detached, so no callback is set.
        val context = context ?: return
        val preferences = UserPreferences(context)
        // The wallet's Continue (PaymentInformationFragment) tells the checkout it came from: the payment chosen is
        // loaded again with the checkout.
        WalletDataHelper.shopWalletCallBacks = object : ShopProgressiveFlowCallback {
            override fun shopProgressiveFlowCallback(shopProgressiveFlow: ShopProgressiveFlowCallback.ShopProgressiveFlow) {
                if (shopProgressiveFlow == ShopProgressiveFlowCallback.ShopProgressiveFlow.CONTINUE) fetchCheckout()
            }
        }
        // In new-order mode the module is "shop" and the order id is null. In edit-order mode the
        // module is "SHOP_EDIT_ORDER" and the order id is sent. A null pinPadSettings becomes a
        // default instance.
        ConnectedExperiencesUtil.navigateToShop(
            context,
            customerGuID = preferences.safeCustGuID,
            clubCardNumber = preferences.clubCard,
            storeId = checkoutViewModel.getOrderStoreId(),
            zipCode = checkoutViewModel.zipCode,
            uuid = preferences.safeCustUuID,
            firstName = preferences.firstName,
            lastName = preferences.lastName,
            accessToken = UserSession.token?.rawValue,
            email = preferences.email,
            module = if (checkoutViewModel.isCheckoutMode) "shop" else "SHOP_EDIT_ORDER",
            shopSettings = ShopSettings(
                fulfillmentType = checkoutViewModel.getServiceType(),
                cartId = checkoutViewModel.getCartId(),
                sellerId = checkoutViewModel.sellerId,
                orderId = if (checkoutViewModel.isCheckoutMode) null else checkoutViewModel.getOrderId(),
                mfcStoreId = checkoutViewModel.getFulfillmentStoreId()
            ),
            pinPadSettings = pinPadSettings ?: PinPadSettings()
        )
    }

    private fun <T> onCheckoutDataResponse(dataWrapper: DataWrapper<T>?) {
        // A null value is ignored, and progress stays shown.
        dataWrapper ?: return
        // Progress is hidden for success and failure alike.
        hideProgress()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // the payments section shows the answer's allocation over the tenders
            checkoutViewModel.updatePaymentsData()
            checkoutViewModel.notifyVariables()
            updateComposeSections()
            // A first checkout with steps left (no slot reserved, no payment...) is taken through
            // them, a second after the screen shows.
            checkoutViewModel.updateProgressiveSteps()
            // All three conditions must hold: new-order mode, not yet triggered by this fragment
            // instance, and steps left. For example, a load with no slot reserved starts the
            // timer, and the reload after the flow closes does not, because the flag is already
            // set.
            if (checkoutViewModel.isCheckoutMode && !isProgressiveFlowTriggeredOnce &&
                !ProgressiveFlowController(checkoutViewModel.progressiveStepsCompleted).isProgressiveFlowCompleted()
            ) {
                // The flag is set before the timer starts and lives only in this fragment
                // instance, so a new instance may trigger the flow again.
                isProgressiveFlowTriggeredOnce = true
                checkoutViewModel.startProgressiveFlowDelayTimer()
            }
        } else {
            // The positive button retries fetchCheckout, which shows progress again. The negative
            // button only closes the dialog.
            displayError(
                dataWrapper.errorCode,
                dataWrapper.message,
                { _, _ -> fetchCheckout() },
                { dialogInterface, _ -> dialogInterface.dismiss() },
                17
            )
        }
    }

    /**
     * Result of placing the order or confirming the edit-order changes.
     */
    private fun onOrderResponse(dataWrapper: DataWrapper<PlaceOrderResponse>?) {
        dataWrapper ?: return
        hideProgress()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // On success, the summary count is updated first. Then a new order opens the thank-you
            // page and an edited order opens the confirmation container.
            checkoutViewModel.updateOrderSummaryCount()
            if (checkoutViewModel.isCheckoutMode) openThankYouOrderPage() else openOrderConfirmationPage()
            return
        }
        // A missing or non-NetworkError error object gives a null code, which falls to the else
        // branch.
        val networkError = dataWrapper.customErrorObject as? NetworkError
        val placeOrderError = networkError?.let { checkoutViewModel.verifyPlaceOrderErrors(it) }
        when (placeOrderError) {
            // Payment declined: the user may pick another payment in the wallet.
            1 -> {
                // Stored so openWalletModuleForPinEntry can later read the error's code and
                // message.
                checkoutViewModel.setPlaceOrderPaymentError(networkError)
                displayError(
                    dataWrapper.errorCode,
                    checkoutViewModel.getErrorMessage(networkError),
                    DialogInterface.OnClickListener { _, _ -> OrderObserverOpenPaymentAction10(this)() },
                    DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() },
                    17
                )
            }
            // The slot expired: shown on the slot card.
            2 -> OrderObserverSlotErrorAction(placeOrderError, this)()
            // The order can no longer be edited: checkout is left.
            14 -> displayError(
                dataWrapper.errorCode,
                dataWrapper.message,
                null,
                DialogInterface.OnClickListener { _, _ -> OrderObserverBackPressAction(this)() },
                17
            )
            // The order was placed already.
            7 -> openThankYouOrderPage()
            // Items the store is out of (the ids the error names): the sheet lists them and leads back to the cart.
            11 -> UnavailableItemsBottomSheet.getInstance().apply {
                // The sheet's arguments are set before show(), so they are in place when it is
                // created.
                arguments = Bundle().apply {
                    putParcelableArrayList(ArgumentConstants.ARG_UNAVAILABLE_ITEMS_LIST, checkoutViewModel.getUnavailableItems())
                    putString(ArgumentConstants.ARG_UNAVAILABLE_ITEMS_ERROR_STRING, checkoutViewModel.getUnavailableItemsErrorString())
                    // The count is 0 when checkout has not loaded or has no items.
                    putInt(ArgumentConstants.ARG_ITEMS_COUNT, checkoutViewModel.checkout.value?.data?.cartItems?.size ?: 0)
                }
            }.show(childFragmentManager, UnavailableItemsBottomSheet.TAG)
            else -> OrderObserverPlaceOrderErrorAction(ERROR_TRACKING_PAGE_NAME, dataWrapper, this)()
        }
    }

    /**
     * An applied code or credit brings the new order summary: it is taken into the checkout, whose
     * observer redraws the screen, and the item closes; a refusal shows its message on the item.
     */
    private fun onApplyResult(dataWrapper: DataWrapper<*>?, item: UMACheckoutActionView, takeSummary: () -> Unit) {
        // A null value is ignored, and the item keeps its state.
        dataWrapper ?: return
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // The summary is taken first, then the item resets. A failure leaves the summary
            // untouched and shows the message, or an empty string when there is none.
            takeSummary()
            item.resetView()
        } else {
            item.setErrorMessage(dataWrapper.message.orEmpty())
        }
    }

    /**
     * Each section is drawn only when its flag is on. The UI data is built once at this call, so
     * later view model changes show only after another call.
     */
    private fun updateComposeSections() {
        checkoutFragmentBinding.apply {
            if (checkoutViewModel.isCheckoutSlotAndAddressCardComposeEnabled) {
                // setContent replaces the view's earlier composition with one built from fresh
                // slot data.
                layoutSlotSectionComposeRedesign.setContent {
                    CheckoutFragmentSlotAddressContent(slotSectionInfoUiData(), this@CheckoutFragment)()
                }
            }
            if (checkoutViewModel.isCheckoutContactInfoComposeEnabled) {
                layoutContactInfoCompose.setContent {
                    CheckoutFragmentContactInfoContent(contactInfoUiData(), this@CheckoutFragment)()
                }
            }
            if (checkoutViewModel.isCheckoutCartComposeEnabled) {
                layoutCartSectionCompose.setContent {
                    CheckoutFragmentCartCardContent(cartCardSectionUiModel(), this@CheckoutFragment)()
                }
            }
            if (checkoutViewModel.isGiftingUIEnabled()) {
                setGiftingContent(layoutGiftingSectionCompose)
            }
            // A pickup order's bag fee choice (the cart shows it only on an express checkout cart).
            if (checkoutViewModel.shouldShowBYOBLayout()) {
                // The bag fee falls back to 0.0 when the checkout or its bag fee preference is
                // missing.
                layoutBYOB.setContent {
                    CheckoutBYOBLayout(
                        updatedCheckedState = checkoutViewModel.byobSwitchCheckedState,
                        bagFee = checkoutViewModel.checkout.value?.data?.bagFeePreference?.perBagFee ?: 0.0,
                        onClick = CheckoutBagFeeListener(this@CheckoutFragment)
                    )
                }
            }
            if (checkoutViewModel.isCheckoutPaymentComposeRedesignEnabled) {
                // The payment card data is prepared before the composition that reads it is set.
                checkoutViewModel.setPaymentsCardCd()
                layoutPaymentV2SectionComposeRedesign.setContent {
                    // NONE is always passed here as the error type. Payment errors reach this card
                    // only through the view model's own state.
                    PaymentsCardUI(
                        checkoutViewModel,
                        PlaceOrderPaymentErrorType.NONE,
                        checkoutViewModel.isADAEnabledState.collectAsState()
                    )
                }
            }
            if (checkoutViewModel.isSummaryComposeEnabled) {
                estimatedTotalListCompose.setContent {
                    // Deleting a promo goes to the view model. The info callback does nothing.
                    SummaryComponentUi(estimatedTotalList = checkoutViewModel.getEstimatedTotalList(), listener = object : SummaryComponentListener {
                        override fun onPromoDeleted(promoCode: String) = checkoutViewModel.deletePromoCode(promoCode)
                        override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {}
                    })
                }
            }
            // The estimated total text is set on every call, whatever the flags.
            estimatedTotalValue.text = checkoutViewModel.getEstimatedTotalText()
        }
    }

    /**
     * Used by updateComposeSections and retriggerGiftingCompose, so both build the gifting card
     * the same way.
     */
    private fun setGiftingContent(composeView: ComposeView) {
        composeView.setContent {
            CheckoutFragmentGiftingContent(giftingUiData(), this@CheckoutFragment)()
        }
    }

    /**
     * Built from the view model's current values. Both right arrows show only in new-order mode,
     * so an edited order's slot and address appear without them.
     */
    private fun slotSectionInfoUiData() = with(checkoutViewModel) {
        SlotSectionInfoUiData(
            orderTypeIcon = getOrderTypeIcon(),
            orderTypeIconUrl = orderTypeIconUrl(),
            isMPBasket = getMarketPlaceCheckoutMode(),
            isWineOrder = isWineCart(),
            imageDescription = editArrowCTAText,
            slotContainerStrokeColor = getSlotContainerStrokeColorCompose(),
            slotAddressContentDesc = getSlotAddressContentDesc(),
            slotAddressCardHeader = getSlotAddressCardHeader(),
            isCheckoutSectionHeaderEnabled = isCheckoutSectionHeaderEnabled,
            streetAddress = getStreetAddress(),
            isStreetAddressError = isStreetAddressError(),
            editArrowCTAText = editArrowCTAText,
            orderDateAndTime = orderDateAndTime,
            isBannerOrder = isBannerOrder(),
            isOrderDateAndTimeError = isOrderDateAndTimeError(),
            isCdpSectionEnabled = isCdpSectionEnabled,
            cdpText = cdpText,
            cdpDescription = cdpDescription,
            slotContainerErrorMsg = getSlotContainerErrorMsg(),
            flashIcon = flashIconCompose,
            isSlotTimeRightArrowNewVisible = isCheckoutMode,
            isSlotAddressRightArrowVisible = isCheckoutMode,
            isMTOOrder = mtoCheckoutMode
        )
    }

    private fun contactInfoUiData() = with(checkoutViewModel) {
        ContactInfoUiData(
            adaText = getContactInfoContentDesc(),
            nameText = getContactNameRedesign(),
            nameHasError = getContactNameRedesignError(),
            emailText = getContactEmailRedesign(),
            emailHasError = getContactEmailRedesignError(),
            emailIsVisible = getEmailFieldVisible(),
            phoneText = getContactPhoneRedesign(),
            phoneHasError = getContactPhoneRedesignError(),
            smsAlertText = getSmsAlert(),
            smsAlertIsVisible = getPreviewSmsAlertVisibility(),
            smsAlertDrawable = getSmsAlertIcon()
        )
    }

    private fun cartCardSectionUiModel() = with(checkoutViewModel) {
        CartCardSectionUiModel(
            adaText = getCartContentDesc(),
            cartPreviewHeader = getCartPreviewHeader(),
            cartItemsImageUrlList = getCartItemsImageUrlList(),
            differenceText = getDifferenceText(),
            isCheckoutSectionHeaderEnabled = isCheckoutSectionHeaderEnabled,
            cartItemUnAvailableMessage = getCartItemUnAvailableMessage(),
            cartItemUnAvailableDrawable = getCartItemUnAvailableDrawable(),
            showMiniCartMessages = showMiniCartMessages(),
            restrictedItemsVisibility = hasRestrictedItems,
            restrictedItemsText = restrictedItemsText,
            isItemUnAvailable = isItemUnAvailable()
        )
    }

    /**
     * An edited order shows the info icon and a new order shows the arrow. The same check sets
     * isEditMode.
     */
    private fun giftingUiData() = with(checkoutViewModel) {
        GiftingUiData(
            adaText = getGiftingContentDesc(),
            isGiftingOn = isGiftingOn(),
            name = giftRecipientName,
            iconResource = if (isEditOrderMode()) R.drawable.ic_checkout_info_primary else R.drawable.ic_uma_right_arrow_primary_2,
            isEditMode = isEditOrderMode()
        )
    }

    companion object {
        const val TAG = "CheckoutFragment"
        private const val ERROR_TRACKING_PAGE_NAME = "checkout"
        /**
         * The bundle key that onCreate reads. Its value is compared with the three FLOW_ constants
         * that follow.
         */
        const val ARG_FLOW = "FLOW_ARG"
        const val FLOW_MARKETPLACE = "checkoutMarketPlace"
        const val FLOW_WINE = "checkoutWine"
        const val FLOW_MTO = "checkoutMTO"
        const val ARG_SELLER_ID = "seller_id"
        const val ARG_SELLER_NAME = "seller_name"
        const val ARG_CART_ID = "cart_id"
        /**
         * Read with getBoolean in onCreate, so it is false when absent.
         */
        const val ARG_DYNAMIC_SHIPPING = "isDynamicShippingEnable"
    }
}
