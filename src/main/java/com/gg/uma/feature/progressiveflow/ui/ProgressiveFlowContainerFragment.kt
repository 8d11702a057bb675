package com.gg.uma.feature.progressiveflow.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.util.Utils
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.isFragmentInBackStack
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.checkout.AddressBookRedesignFragment
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.checkout.CheckoutCDPFragment
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.fp.ui.CheckoutFPPlansFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * A flexible, bottom-sheet-based container for a multi-step core flow (prebook, checkout, reschedule).
 *
 * This fragment manages its own internal [NavHostFragment], allowing it to be opened and used from
 * any parent navigation graph without conflicts.
 */
class ProgressiveFlowContainerFragment() : BottomSheetDialogFragment() {

    companion object {
        val TAG = "ProgressiveFlowContainerFragment"

        // Argument keys for passing initial data into the fragment.
        const val ARG_STEP_TO_BE_LAUNCHED = "ARG_STEP_TO_BE_LAUNCHED"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        const val ARG_UPDATE_DELIVERY_TYPE_FLOW = "ARG_UPDATE_DELIVERY_TYPE_FLOW"
        const val ARG_EDIT_ORDER_DATA = "ARG_EDIT_ORDER_DATA"
        const val ARG_KEY_CHECKOUT_FRESHPASS_FLOW = "key_checkout_freshpass_flow"

        /**
         * Creates a new instance of the [ProgressiveFlowContainerFragment] with optional arguments.
         *
         * @param bundle arguments for the fragment
         * @return A new [ProgressiveFlowContainerFragment] instance.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): ProgressiveFlowContainerFragment {
            val fragment = ProgressiveFlowContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentBottomSheetBinding
    private var mBehavior: BottomSheetBehavior<View>? = null

    // Navigation controllers for the internal NavHost
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    // Activity-scoped ViewModel carrying the flow's UI events.
    private lateinit var viewModel: ProgressiveFlowViewModel

    // The logic engine for determining the next step in the flow.
    private lateinit var progressiveFlowController: ProgressiveFlowController

    // Checkout ViewModel shared across the checkout navigation graph.
    private val checkoutViewModel: CheckoutViewModel by navGraphViewModels(R.id.nav_graph_checkout)

    // State variables to track the current position in the flow.
    private var currentStep = ProgressiveFlowSteps.NONE

    // A temporary state to jump to a specific step upon launch.
    private var stepToBeLaunched = ProgressiveFlowSteps.NONE

    // Whether the flow runs in progressive mode.
    private var isProgressiveFlow = false

    private var isDialogAlreadyDismissed = false

    // Whether the flow was opened to update the delivery type.
    private var updateDeliveryTypeFlow = false

    // Address info error state from checkout; decides which screen the address step opens.
    private var addressInfoErrorStatus = true

    private var stayInPFlow = false

    // Arguments for pre-booking flow.
    private var prebookZipCode: String? = null
    private var serviceType: String? = null
    private var prebookModeAddress: String? = null

    // Context and state for editing an existing order.
    private var editOrder: EditOrder? = null
    private var isEditOrderFlow = false
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    private var mode: Int = 0

    /**
     * Called to do initial creation of a fragment.
     *
     * Reads the launch arguments and sets up the step controller.
     *
     * @param savedInstanceState - contains the data from last saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        arguments?.let { args ->
            stepToBeLaunched = (args.getSerializable(ARG_STEP_TO_BE_LAUNCHED)
                ?: ProgressiveFlowSteps.NONE) as ProgressiveFlowSteps
            isProgressiveFlow = args.getBoolean(ARG_IS_PROGRESSIVE_FLOW)
            updateDeliveryTypeFlow = args.getBoolean(ARG_UPDATE_DELIVERY_TYPE_FLOW)
            editOrder = args.getSerializable(ARG_EDIT_ORDER_DATA) as EditOrder?
            mode = args.getInt("ARG_MODE")
            // The controller is created only when arguments exist, and onCreateView uses it
            // unconditionally, so this fragment must be opened with arguments. Prebook and
            // reschedule start from NONE; other modes are seeded with the steps the checkout
            // ViewModel has completed.
            progressiveFlowController = if (isPrebookMode() || isRescheduleOrderMode()) ProgressiveFlowController(
                ProgressiveFlowSteps.NONE.progressiveFlowOrder
            ) else ProgressiveFlowController(checkoutViewModel.progressiveStepsCompleted)
            serviceType = args.getString("ARG_INITIAL_SERVICE_TYPE")
            prebookZipCode = args.getString("ARG_ZIP_CODE")
            prebookModeAddress = args.getString("ARG_INITIAL_CHECKOUT_ADDRESS")
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * Outside prebook and reschedule mode the flow state is copied from the checkout ViewModel.
     *
     * @param inflater - fragment has access to the activity, fragment manager and application
     * @param container - Every fragments ui is rendered within its container
     * @param savedInstanceState - contains the data from last saved state
     * @return Return the View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogAdapter.debug(TAG, "AccessReserveTime", true)
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)

        // Scope the ViewModel to the parent Activity so it is shared with the activity's other fragments.
        viewModel = ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory(OrderRepository()))[ProgressiveFlowViewModel::class.java]
        // Mode 5 also enters this block, because only modes 2 and 4 are excluded. The skips must
        // run before onViewCreated calls refreshCurrentStep so that the first step chosen already
        // passes over them.
        if(isNotPrebookModeAndRescheduleOrderMode()) {
            skipSlotIfMarketplace()
            skipFlowIfMTOOrder()
            with(viewModel){
                this.isProgressiveFlow = this@ProgressiveFlowContainerFragment.isProgressiveFlow
                marketPlaceCheckout = checkoutViewModel.getMarketPlaceCheckoutMode()
                isWineCart = checkoutViewModel.isWineCart()
                isGifting = checkoutViewModel.isCheckoutGiftingFlow
            }
            addressInfoErrorStatus = checkoutViewModel.getAddressInfoErrorStatus()
        }
        // Read here because getNextFragment and the back-press handlers use it to pick slot mode 3
        // over 1 and to choose button text.
        isEditOrderFlow = viewModel.isEditOrderMode()

        return binding.root
    }

    /**
     * Marks the slot, payment and address steps as completed for MTO (Made To Order) orders,
     * so these steps are skipped within the flow.
     */
    private fun skipFlowIfMTOOrder() {
        if(checkoutViewModel.mtoCheckoutMode){
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.PAYMENT_CREDITCARD)
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.ADDRESS)
        }
    }

    private fun skipSlotIfMarketplace(){
        if (checkoutViewModel.getMarketPlaceCheckoutMode()) {
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
        }
    }

    /**
     * Called immediately after [onCreateView] has returned
     *
     * initialize views after the ui is created on this method, Here you don't have to check for null in views
     *
     * @param view - has ui components
     * @param savedInstanceState - contains the data from last saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navHostFragment = childFragmentManager.findFragmentById(R.id.progressive_container) as NavHostFragment
        navController = navHostFragment.navController

        binding.lifecycleOwner = viewLifecycleOwner
        setObservers()

        // Read before refreshCurrentStep changes currentStep. On a first creation currentStep is
        // still NONE, so this is false. It is true only when the view is recreated on an instance
        // that had reached the slot step.
        val isSlotStepLaunched = currentStep == ProgressiveFlowSteps.SLOT
        // Determine the starting step for the flow.
        refreshCurrentStep()

        val navGraphId = R.navigation.nav_graph_progressive_flow

        // If the next step is the payment step, leave the flow.
        if (checkShouldSendToWalletModule()) {
            // Set before dismissing so setProgressiveFlowExitedState keeps the session stack and
            // reports the exit as a hand-off.
            stayInPFlow = true
            exitProgressiveFlow()
        } else {
            val destination = when (mode) {
                // Prebook mode
                2 -> {
                    // In pre-book mode, always start with the Slot selection screen.
                    viewModel.setZipCode(prebookZipCode ?: "")
                    // Prebook state comes from stored delivery preferences, not the checkout
                    // ViewModel. A missing reserved date is sent as an empty string.
                    viewModel.hasRestrictedItemsInCart(
                        DeliveryTypePreferences(Settings.GetSingltone().appContext).getIsCartRestricted()
                    )
                    val reservedSlotDate = DeliveryTypePreferences(Settings.GetSingltone().appContext).startDateString
                    val reservedPremiumSlot = DeliveryTypePreferences(Settings.GetSingltone().appContext).getIsPremiumSlotSelected()
                    val bundle = bundleOf(
                        "ARG_BUTTON_TEXT" to getString(R.string.reserve_time),
                        "ARG_MODE" to mode,
                        "ARG_INITIAL_SERVICE_TYPE" to serviceType,
                        "ARG_ZIP_CODE" to prebookZipCode,
                        "ARG_INITIAL_CHECKOUT_ADDRESS" to prebookModeAddress,
                        "ARG_RESERVED_SLOT_DATE" to (reservedSlotDate ?: ""),
                        "ARG_RESERVED_PREMIUM_SLOT" to reservedPremiumSlot
                    )
                    R.id.slotSelectionFragment to bundle
                }

                // FreshPass prebook mode
                5 -> {
                    // Modes 5 and 4 hand this container's own arguments to the start screen.
                    R.id.checkoutFPPlansFragment to this@ProgressiveFlowContainerFragment.arguments
                }

                // Reschedule order mode
                4 -> {
                    viewModel.setZipCode(prebookZipCode ?: "")
                    R.id.slotSelectionFragment to this@ProgressiveFlowContainerFragment.arguments
                }

                else -> {
                    // In regular checkout flow, determine the next step dynamically.
                    if(isNotPrebookModeAndRescheduleOrderMode() && viewModel.isProgressiveFlow){
                        // Only progressive checkout flows record steps on the session stack.
                        ProgressiveFlowSteps.sessionProgressiveStack.push(currentStep)
                    }
                    getNextFragment(isSlotStepLaunched)
                }
            }

            // Programmatically load the navigation graph and set the starting destination.
            val graph = navController.navInflater.inflate(navGraphId)
            // When getNextFragment returned null it has already called dismiss. The graph is still
            // set, falling back to slot selection with no arguments and a title for id 0.
            graph.setStartDestination(destination?.first ?: R.id.slotSelectionFragment)
            navController.setGraph(graph, destination?.second)
            setDialogTitleForContentDescription(destination?.first ?: 0)
        }

        // Set any additional analytics data passed via arguments.
        arguments?.let { args ->
            args.getSerializable("ARG_SERVER_SIDE_TAG_CHECKOUT_ANALYTICS_DATA")?.let {
                // Analytics data is applied whether or not the flow exited above.
                viewModel.serverSideTagCheckoutAnalyticsData = it as ServerSideTagCheckoutAnalyticsData
            }
        }
        // Set on every view creation, including when the sheet is already being dismissed.
        viewModel.isPrebookMode = isPrebookMode()
        viewModel.isCheckoutMode = isCheckoutMode()
    }

    /**
     * Called to instantiate the dialog instance.
     *
     * note: this will be called before [onCreateView]
     * sets the dialog content and, once shown, expands the bottom sheet to its custom height
     *
     * @param savedInstanceState is the data from last saved instance
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Only configure the dialog if it hasn't been dismissed yet.
        if (!isDialogAlreadyDismissed) {
            try {
                bottomSheetDialog.setContentView(R.layout.fragment_bottom_sheet)
                bottomSheetDialog.setOnShowListener { di: DialogInterface ->
                    (di as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                        ?.let {
                            mBehavior = BottomSheetBehavior.from(it)
                            setupBottomSheetHeight(it)
                            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            // With collapsing skipped, a downward drag goes straight to
                            // STATE_HIDDEN, which the callback turns into a dismissal.
                            mBehavior?.skipCollapsed = true
                            mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                        }
                }
            } catch (e: Exception) {
                LogAdapter.debug(TAG, e.toString())
            }
        }

        // Reset the flag for the next time the dialog is constructed.
        isDialogAlreadyDismissed = false
        return bottomSheetDialog
    }

    /**
     * Sets the dialog title used as its accessibility description; does nothing before the dialog
     * exists.
     */
    private fun setDialogTitleForContentDescription(destinationId: Int = 0, title: String? = ""){
        dialog?.let{
            dialog?.setTitle(viewModel.getTitleContentDescription(destinationId, title.orEmpty()))
        }
    }

    private fun setDialogCancelable(isCancelable: Boolean){
        dialog?.let {
            dialog?.setCancelable(isCancelable)
        }
    }

    /**
     * Sets the bottom sheet view's height through its ViewGroup.LayoutParams.
     *
     * @param bottomSheet the bottom sheet view of the dialog
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * for set some Percentage of Height, We need get height of device.
     *
     * @return height of device
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // 95% of the window height, truncated: a 2400 px window gives 2280 px. Without an activity
        // the metrics stay zero and the sheet gets height 0.
        return (getWindowHeight() * 95 / 100)
    }

    /**
     * method gives height of device.
     *
     * @return heightPixels of device
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.let {
            it.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        return displayMetrics.heightPixels
    }

    /**
     * Opens the store picker fragment, used for in-store pickup orders.
     * @param pickUpStore The default store to pre-select, if any.
     */
    private fun openCheckoutStorePicker(pickUpStore: DugObject? = null) {
        // Zip code and store id prefer the picked store's own values, and roNo is used only when
        // non-empty. Otherwise prebook uses its own zip and the PreBookRepository store, and
        // checkout uses the order's values.
        val zipCode = pickUpStore?.zipCode ?: (if (isPrebookMode()) prebookZipCode else checkoutViewModel.zipCode)
        val storeId = if (pickUpStore?.roNo.isNotNullOrEmpty()) pickUpStore?.roNo else if (isPrebookMode()) PreBookRepository().getCurrentStoreId() else  checkoutViewModel.getOrderStoreId()
        val bundle = bundleOf(
                "ACCOUNT_ADD_ADDRESS_BOOK" to zipCode,
                "storeId" to storeId,
                "is_from_checkout" to !isPrebookMode(),
                "is_from_prebook" to isPrebookMode(),
                "default_store_id" to if (!isPrebookMode()) checkoutViewModel.getOrderStoreId() else null
        )
        // Dragging is turned off before the picker opens, so the sheet cannot be swiped away from
        // it.
        mBehavior?.setDraggable(false)
        navController.navigate(R.id.storePickerFragment, bundle)
        setDialogTitleForContentDescription(R.id.storePickerFragment)
    }

    /**
     * Sets up observers for various events from the ViewModel.
     */
    private fun setObservers() {
        // Handle system back press events forwarded from the host activity.
        viewModel.onBackPressed.observe(this) {
            handleOnBackPress(it.first, it.second)
        }

        // Open the store picker UI.
        viewModel.openCheckoutStorePicker.observe(this) {
            openCheckoutStorePicker(it)
        }

        // Trigger the exit flow logic.
        viewModel.exitProgressiveFlow.observe(this) {
            exitProgressiveFlow()
        }

        // Advance the flow when a step is completed.
        viewModel.progressiveFlowStepCompleted.observe(this) {
            // Records whether payment was added while the checkout both shows subscription plans
            // and already has a subscription. It is stored before the step is marked completed.
            val isCompletedStepPayment = (it.name == ProgressiveFlowSteps.PAYMENT_CREDITCARD.name)
            if (isCompletedStepPayment) {
                val showSubscriptionPlans = checkoutViewModel.checkout.value?.data?.showSubscriptionPlans == true
                val hasSubscription = checkoutViewModel.checkout.value?.data?.slots?.hasSubscription == true
                val paymentAddedFirst = showSubscriptionPlans && hasSubscription
                userPreferences.setPaymentAddedFirst(paymentAddedFirst)
            }
            progressiveFlowController.setStepCompleted(it)
            // previousStep is taken before refreshCurrentStep moves currentStep. isFromSlots tells
            // the contact step that it was reached right after slot selection.
            val previousStep = currentStep
            val isFromSlots = (previousStep == ProgressiveFlowSteps.SLOT)
            // Determine the next step in the flow.
            refreshCurrentStep()

            // If the next step is the payment step, exit the progressive flow.
            if (checkShouldSendToWalletModule()) {
                stayInPFlow = true
                exitProgressiveFlow()
                return@observe
            }

            // Reached only in prebook or reschedule mode: in every other mode a next step of
            // PAYMENT_CREDITCARD has already exited through checkShouldSendToWalletModule above.
            // The store checks below run only when the flow moves from an earlier step onto
            // payment.
            if((previousStep.progressiveFlowOrder < ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder) && isNextStepPaymentStep()) {
                if (checkoutViewModel.isWineCart()) {
                    if (!userPreferences.wineStoreId.isNullOrBlank()) {
                        val wineStoreId: String? = userPreferences.wineStoreId
                        if(wineStoreId == null) {
                            stayInPFlow = true
                            exitProgressiveFlow()
                            return@observe
                        }
                        else if(checkoutViewModel.storeId != wineStoreId.toIntOrNull()){
                            stayInPFlow = true
                            exitProgressiveFlow()
                            return@observe
                        }
                    }
                }
                if (!checkoutViewModel.isWineCart()) {
                    if (!userPreferences.storeId.isNullOrBlank()) {
                        val storeId = userPreferences.storeId
                        // A stored store id that is not a number parses to null, never equals the
                        // checkout store id, and so exits the flow.
                        if(checkoutViewModel.storeId != storeId?.toIntOrNull()){
                            stayInPFlow = true
                            exitProgressiveFlow()
                            return@observe
                        }
                    }
                }
            }
            // The new step is pushed only in progressive checkout modes; the back handlers pop one
            // entry for each step they undo.
            if (isNotPrebookModeAndRescheduleOrderMode() && viewModel.isProgressiveFlow) {
                ProgressiveFlowSteps.sessionProgressiveStack.push(currentStep)
            }
            // Navigate to the next screen in the sequence.
            getNextFragment(isFromSlots)?.let {
                navController.navigate(it.first, it.second)
                setDialogTitleForContentDescription(it.first)
            }
        }

        // Navigate to the address book.
        viewModel.launchAddressBook.observe(this) { orderType ->
            launchAddressBookFragment(orderType)
        }

        // Navigate to add a new address.
        viewModel.launchAddAddressFromAddressBook.observe(this) { orderType ->
            launchAddAddressFromAddressBook(orderType)
        }

        // Navigate to edit an existing address.
        viewModel.launchEditAddressFromAddressBook.observe(this) {
            it?.let { editAddressRequest -> launchEditAddressFromAddressBook(editAddressRequest) }
        }

        // Navigate to the default address screen after selecting a slot.
        viewModel.launchDefaultAddressFragment.observe(this) {
            launchDefaultCheckoutAddressFragmentFromSlots(it)
        }

        // Navigate to the Freshpass checkout/payment screen.
        viewModel.launchFPCheckout.observe(this) {
            launchFreshPassCheckoutFragment()
        }

        // Navigate to the Freshpass Terms and Agreement screen.
        viewModel.launchFPTermsFragment.observe(this) {
            launchFreshPassTerms(it)
        }

        // Navigate to the slot selection screen.
        viewModel.launchSlotSelectionFragment.observe(this) {
            launchSlotSelectionFragment(it)
        }

        viewModel.disableBottomSheetDrag.observe(this) { disableBottomSheetDrag ->
            mBehavior?.setDraggable(!disableBottomSheetDrag)
        }

        viewModel.isDialogCancelable.observe(this) { isCancelable ->
            setDialogCancelable(isCancelable)
        }

        viewModel.launchCartFragment.observe(this) {
            launchCartFragment()
        }

        viewModel.launchCDPFragment.observe(this) {
            launchCDPFragment(it)
        }
        viewModel.launchFpPrebookSelectPlan.observe(this){
            launchFpPrebookSelectPlan(it.first, it.second)
        }
    }

    private fun launchAddressBookFragment(orderType: Int?) {
        currentStep = ProgressiveFlowSteps.ADDRESS
        // In progressive flow the pop is inclusive, so the address book entry is removed as well
        // and the screen beneath it shows. Otherwise the existing address book becomes the top
        // destination.
        if (navHostFragment.isFragmentInBackStack(R.id.addressBookRedesignFragment)) {
            // If the Address Book is already in the back stack, pop to it.
            // 'isProgressiveFlow' determines whether to include the destination itself.
            navController.popBackStack(
                R.id.addressBookRedesignFragment, isProgressiveFlow
            )
        } else {
            // If not in the back stack, navigate to it as a new destination.
            navController.navigate(
                R.id.addressBookRedesignFragment,
                getAddressBookFragmentBundle(orderType)
            )
        }
        setDialogTitleForContentDescription(R.id.addressBookRedesignFragment)
    }

    private fun launchFpPrebookSelectPlan(subscriptionPlansDetails: SubscriptionPlansDetails?, benefitsData: Benefits?) {
        HomeFragment.shouldTrackStateOnHomeLanding = false
        // The sheet is dismissed before the dashboard opens the plan flow. If the current fragment
        // is not DashBoardFragment, nothing further happens. The cast requires the host to be
        // MainActivity.
        this.exitProgressiveFlow()

        val mainActivity = activity as MainActivity
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, mainActivity)
        if (currentFragment is DashBoardFragment) {
            currentFragment.navigateToFPPrebookFlow(Bundle().apply {
                putSerializable("plan_price", subscriptionPlansDetails)
                putSerializable("benefits_data", benefitsData)
            })
        }
    }

    private fun getAddressBookFragmentBundle(orderType: Int?): Bundle {
        val checkoutAddress = if (isPrebookMode()) prebookModeAddress else checkoutViewModel.getOrderAddress()
        val textButtonTextRes =
            if (!isPrebookMode() && !isRescheduleOrderMode()) {
                // The button shows the next step's text only for progressive checkout that uses
                // the address book as its address step. Marketplace gets "continue to review
                // order"; prebook, reschedule and all other cases pass null.
                if (viewModel.shouldReplaceAddressStepWithAddressBook() && isProgressiveFlow) {
                    getButtonText()
                } else if (checkoutViewModel.getMarketPlaceCheckoutMode()) {
                    getString(R.string.continue_to_review_order)
                } else {
                    null
                }
            } else {
                null
            }

        return bundleOf(
            "ARG_INITIAL_CHECKOUT_ADDRESS" to checkoutAddress,
            "ARG_ORDER_TYPE" to orderType,
            "ARG_MODE" to if (isPrebookMode()) SlotSelectorViewModel.ShoppingMode.PREBOOK else SlotSelectorViewModel.ShoppingMode.CHECKOUT,
            "ARG_MARKETPLACE_BUTTON_TEXT" to textButtonTextRes
        )
    }


    /**
     * Navigates to the screen for adding a new address from the address book.
     * Passes arguments to configure the screen for the checkout/prebook context.
     */
    private fun launchAddAddressFromAddressBook(orderType: Int?) {
        val bundle = bundleOf(
            "ARG_MODE" to if (isPrebookMode()) SlotSelectorViewModel.ShoppingMode.PREBOOK else SlotSelectorViewModel.ShoppingMode.CHECKOUT,
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "ARG_FRAGMENT_TAG" to "accountAddCheckoutDeliveryAddressForm",
            "ARG_ORDER_TYPE" to orderType,
        )
        navController.navigate(R.id.addressFragment, bundle)
        setDialogTitleForContentDescription(R.id.addressFragment)
    }

    /**
     * Navigates to the screen for editing an existing address.
     */
    private fun launchEditAddressFromAddressBook(prefilledAddress: ProgressiveFlowViewModel.EditAddressRequest) {
        val bundle = bundleOf(
            "ARG_MODE" to if (isPrebookMode()) SlotSelectorViewModel.ShoppingMode.PREBOOK else SlotSelectorViewModel.ShoppingMode.CHECKOUT,
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "EDIT_ADDRESS" to prefilledAddress.address,
            "IS_DELETE_ENABLED" to prefilledAddress.isDeleteEnabled,
            "ARG_FRAGMENT_TAG" to "accountEditCheckoutDeliveryAddressForm"
        )
        navController.navigate(R.id.addressFragment, bundle)
        setDialogTitleForContentDescription(R.id.addressFragment)
    }

    /**
     * After selecting a slot, this launches the screen for (re)confirming the address.
     */
    private fun launchDefaultCheckoutAddressFragmentFromSlots(addressProgressiveData: CheckoutAddressFragment.Companion.AddressProgressiveData?) {
        // Mark the slot step as complete if a new slot was reserved.
        if (isProgressiveFlow && addressProgressiveData?.isSlotReserved == true) {
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
        }

        // Same condition as above: after a fresh reservation in progressive flow the button
        // advances to the next step; otherwise it only saves.
        val buttonText =
            if (isProgressiveFlow && addressProgressiveData?.isSlotReserved == true) getButtonText() else getString(R.string.label_Save)

        // The form tag separates confirming the address for a reserved slot from adding a new one.
        val bundle = bundleOf(
            "ARG_MODE" to if (isPrebookMode()) SlotSelectorViewModel.ShoppingMode.PREBOOK else SlotSelectorViewModel.ShoppingMode.CHECKOUT,
            "ARG_BUTTON_TEXT" to buttonText,
            "ARG_FRAGMENT_TAG" to if (addressProgressiveData?.isSlotReserved == true) "accountCheckoutDeliveryAddressForm" else "accountAddCheckoutDeliveryAddressForm",
            "ARG_ORDER_TYPE" to addressProgressiveData?.orderType,
        )
        navController.navigate(R.id.addressFragment, bundle)
        setDialogTitleForContentDescription(R.id.addressFragment)
    }

    /**
     * Called when the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Runs the exit bookkeeping once per dialog. The flag set below keeps a repeated onDismiss
        // from clearing the session stack or rewriting the saved-state result.
        if (!isDialogAlreadyDismissed) {
            setProgressiveFlowExitedState()
        }
        super.onDismiss(dialog)
        // Set after super.onDismiss so the next onCreateDialog skips configuring the sheet;
        // onCreateDialog then resets it.
        isDialogAlreadyDismissed = true
        // The chosen service type is kept only when returning from FreshPass prebook; any other
        // dismissal resets it to null.
        if (!viewModel.isReturningFromFPPreBook) viewModel.selectedServiceType = null
    }

    /**
     * Launches the Freshpass subscription plans screen.
     * Passes different arguments depending on whether it's a pre-book or checkout context.
     */
    private fun launchFreshPassCheckoutFragment() {
        // Prebook passes only the subscription details. Checkout passes the full checkout response
        // and shop settings with source SHOP_FRESH_PASS.
        val bundle = if (isPrebookMode()) {
            bundleOf("ARG_SUBSCRIPTION_PLAN_DETAILS" to viewModel.subscriptionDetails)
        } else {
            bundleOf(
                "ARG_CHECK_OUT_RESPONSE" to checkoutViewModel.checkout.value?.data,
                "CHECKOUT_SHOP_SETTINGS" to ShopSettings(
                    checkoutViewModel.getServiceType(),
                    checkoutViewModel.subTotal,
                    checkoutViewModel.getOrderDateWallet(),
                    checkoutViewModel.getCartId(),
                    checkoutViewModel.sellerId,
                    checkoutViewModel.getDefiniteDeliveryAddress(),
                    true,
                    mfcStoreId = checkoutViewModel.getFulfillmentStoreId(),
                    callBackNavigation = "SHOP_FRESH_PASS"
                ),
                "IS_FP_PLANS_IN_ORDER_SUMMARY" to true,
                "FP_BENEFITS_DATA" to checkoutViewModel.getFpBenefitsResponse().value
            )
        }
        navController.navigate(R.id.checkoutFPPlansFragment, bundle)
        setDialogTitleForContentDescription(R.id.checkoutFPPlansFragment)
    }

    /**
     * Launches the WebView to display the Freshpass terms and conditions.
     */
    private fun launchFreshPassTerms(webviewData: WebviewData?) {
        if (webviewData != null) {
            val bundle =
                bundleOf(
                    "url" to webviewData,
                    ARG_KEY_CHECKOUT_FRESHPASS_FLOW to true
                )
            navController.navigate(R.id.umaWebviewFragment, bundle)
            setDialogTitleForContentDescription(R.id.umaWebviewFragment, webviewData.title)
        }
    }

    private fun launchSlotSelectionFragment(slotData: ProgressiveFlowViewModel.SlotSelectionData) {
        val bundle = bundleOf(
            "ARG_MODE" to slotData.mode,
            "ARG_INITIAL_SERVICE_TYPE" to slotData.serviceType,
            "ARG_ZIP_CODE" to slotData.zipCode,
            "ARG_INITIAL_CHECKOUT_ADDRESS" to slotData.address
        )
        // Replaces the top destination with slot selection instead of stacking a second slot
        // screen.
        navController.popBackStack()
        navController.navigate(R.id.slotSelectionFragment, bundle)
        setDialogTitleForContentDescription(R.id.slotSelectionFragment)
    }

    /**
     * Replaces the current screen with the CDP screen, using the given arguments.
     */
    private fun launchCDPFragment(bundle: Bundle) {
        bundle.putString("ARG_BUTTON_TEXT", getString(
            if (updateDeliveryTypeFlow) R.string.continue_to_review_order
            else R.string.btn_save
        ))
        // Replaces the top destination with CDP; the given bundle is passed on with the button text set.
        navController.popBackStack()
        navController.navigate(R.id.cdpFragment, bundle)
        setDialogTitleForContentDescription(R.id.cdpFragment)
    }



    /**
     * Returns to the checkout screen and shows the marketplace cart on top of it.
     */
    private fun launchCartFragment() {
        try {
            // The checkout flag is set before the outer back stack pops to checkoutFragment, which
            // stays on the stack because the pop is non-inclusive. The cart is added on top and
            // the grandparent fragment is hidden, but only when a grandparent exists.
            // commitAllowingStateLoss lets this commit after state is saved, and
            // executePendingTransactions applies it at once. Any failure is only logged.
            checkoutViewModel.checkForProgressiveFlow = true
            findNavController().popBackStack(R.id.checkoutFragment, false)
            val fragmentTransaction =
                (activity as MainActivity).fm.beginTransaction()

            val fragment = CartMarketPlaceFragment.newInstance("cartRedirect", viewModel.cartIdentity)
            parentFragment?.parentFragment?.let { parentFragment ->
                if (fragment.isAdded) {
                    fragmentTransaction.hide(parentFragment)
                    fragmentTransaction.show(fragment)
                } else {
                    fragmentTransaction.hide(parentFragment).add(
                        R.id.fragment_container, fragment, "checkoutshoppingcart"
                    ).addToBackStack("checkout").commitAllowingStateLoss()
                }
            }
            activity?.supportFragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            Log.w(TAG, "Exception with nav graph state")
        }
    }

    /**
     * Checks whether the flow should be left because the next step is the payment step.
     */
    private fun checkShouldSendToWalletModule(): Boolean {
        return isNotPrebookModeAndRescheduleOrderMode() && isNextStepPaymentStep()
    }

    /**
     * Checks whether the current step is the payment step.
     */
    private fun isNextStepPaymentStep(): Boolean {
        return currentStep == ProgressiveFlowSteps.PAYMENT_CREDITCARD
    }

    /**
     * Updates the `currentStep` to the next required step in the sequence.
     * It handles an override via `stepToBeLaunched`.
     */
    private fun refreshCurrentStep() {
        // A requested launch step takes effect once and is then cleared. Otherwise currentStep
        // advances only when it is NONE or already completed, so an unfinished current step is
        // kept.
        if (stepToBeLaunched != ProgressiveFlowSteps.NONE) {
            // If a specific step was requested, use it and reset the override.
            currentStep = stepToBeLaunched
            stepToBeLaunched = ProgressiveFlowSteps.NONE
        } else if (currentStep == ProgressiveFlowSteps.NONE || progressiveFlowController.isStepCompleted(
                currentStep
            )
        ) {
            // Otherwise, advance to the next incomplete step.
            currentStep = progressiveFlowController.getNextStep(currentStep, isProgressiveFlow)
        }
    }

    /**
     * Creates a `Pair` containing the navigation destination ID and the arguments `Bundle`
     * for the next screen in the progressive flow.
     *
     * @return A [Pair] of `Int` (for the NavController) and `Bundle` (for the arguments), or null if the flow is over.
     */
    private fun getNextFragment(isFromSlots: Boolean = false): Pair<Int, Bundle?>? {
        val zipCode =
            if (isPrebookMode() || isRescheduleOrderMode()) prebookZipCode else checkoutViewModel.zipCode
        // Side effect: stores the zip code in the ViewModel on every call, as an empty string when
        // none is known.
        viewModel.setZipCode(zipCode ?: "")
        // Text for the step after currentStep, since the button leads there.
        val buttonTextRes = getButtonText()

        // Destinations are chosen by the step's fragmentTag. A tag with no branch dismisses the
        // sheet and returns null.
        return when (currentStep.fragmentTag) {
            SlotSelectorFragment.TAG -> {
                val bundle = bundleOf(
                    "ARG_BUTTON_TEXT" to buttonTextRes,
                    "ARG_INITIAL_CHECKOUT_ADDRESS" to if(viewModel.isGifting)DeliveryTypePreferences(
                        Settings.GetSingltone().appContext
                    ).deliveryHomeAddress else checkoutViewModel.getOrderAddress(),
                    "ARG_INITIAL_SERVICE_TYPE" to checkoutViewModel.getServiceType(),
                    "ARG_ZIP_CODE" to checkoutViewModel.zipCode,
                    "ARG_INITIAL_STORE_ID" to checkoutViewModel.getOrderStoreId(),
                    "ARG_RESERVED_SLOT_DATE" to checkoutViewModel.reservedSlotStartTS(),
                    "ARG_RESERVED_PREMIUM_SLOT" to checkoutViewModel.isPremiumSlotSelected,
                    // 1 = checkout, 3 = edit order checkout
                    "ARG_MODE" to if(!isEditOrderFlow) 1 else 3,
                    "ARG_RESERVED_SLOT_ID" to checkoutViewModel.reservedSlotId(),
                    "ARG_ORDER_ID" to checkoutViewModel.getOrderId(),
                    "ARG_IS_PROGRESSIVE_FLOW" to isProgressiveFlow,
                    "ARG_CHECK_OUT_RESPONSE" to checkoutViewModel.checkout.value?.data,
                    "CART_ID" to checkoutViewModel.getCartId().orEmpty())
                Pair(R.id.slotSelectionFragment, bundle)
            }

            "CheckoutAddressFragment" -> {
                // addressInfoErrorStatus defaults to true and is read from checkout only outside
                // prebook and reschedule. With an address error, or in progressive flow, the
                // address step opens the form, or the address book when the ViewModel asks for it.
                // Otherwise it opens the address book with order type 1.
                if (addressInfoErrorStatus || isProgressiveFlow) {
                    if (viewModel.shouldReplaceAddressStepWithAddressBook()) {
                        Pair(R.id.addressBookRedesignFragment, getAddressBookFragmentBundle(1))
                    } else {
                        // In marketplace checkout the address form saves instead of naming the
                        // next step.
                        val buttonTextRes = if (checkoutViewModel.getMarketPlaceCheckoutMode()) {
                            getString(R.string.btn_save)
                        } else {
                          buttonTextRes
                        }
                        val bundle = bundleOf("ARG_BUTTON_TEXT" to buttonTextRes)
                        Pair(R.id.addressFragment, bundle)
                    }
                } else Pair(R.id.addressBookRedesignFragment, getAddressBookFragmentBundle(1))
            }

            CheckoutCDPFragment.TAG -> {
                // Outside progressive flow the CDP step leads straight to order review.
                val buttonTextRes = if (!isProgressiveFlow) getString(R.string.continue_to_review_order) else buttonTextRes
                val bundle = bundleOf("ARG_BUTTON_TEXT" to buttonTextRes)
                Pair(R.id.cdpFragment, bundle)
            }

            ContactInfoFragment.TAG -> {
                // The version number becomes 0 when absent. It and the order id are set only
                // outside checkout mode, and the cart id only in it.
                val versionNumber = getVersionNumber()

                val bundle = bundleOf(
                    "ARG_FIRST_NAME" to checkoutViewModel.getName(true),
                    "ARG_LAST_NAME" to checkoutViewModel.getName(false),
                    "ARG_EMAIL_ADDRESS" to if (!checkoutViewModel.getContactEmailRedesignError()) checkoutViewModel.getContactEmail() else "",
                    "ARG_PHONE_NUMBER" to checkoutViewModel.phoneNumber,
                    "ARG_BUTTON_TEXT" to buttonTextRes,
                    "ARG_ORDER_ID" to getOrderId(),
                    "ARG_CART_ID" to getCartId(),
                    "ARG_STORE_ID" to getStoreId(),
                    "ARG_VERSION_NUMBER" to (versionNumber ?: 0),
                    "ARG_NOTIFICATION_ENABLED" to checkoutViewModel.userMessageUpdatesPreferences,
                    "ARG_IS_PROGRESSIVE_FLOW" to isProgressiveFlow,
                    "ARG_IS_FROM_SLOTS" to isFromSlots,
                    "ARG_SELLER_ID" to checkoutViewModel.sellerId
                )
                Pair(R.id.contactInfoFragment, bundle)
            }

            else -> {
                // This case should not be reached if logic is correct.
                exitProgressiveFlow()
                null
            }
        }
    }

    /**
     * Determines the appropriate button text for the current step.
     * The text can differ based on whether it's a prebook, edit, or standard checkout.
     */
    private fun getButtonText(): String {
        val nextStep = progressiveFlowController.getNextStep(currentStep, isProgressiveFlow)
        val resId =
            if (isPrebookMode()) {
                R.string.reserve_time
            } else {
                ProgressiveFlowSteps.getBtnResId(isEditOrderFlow, nextStep)
            }

        // A resource id of 0 or less means no label, and an empty string is returned.
        return if (resId > 0) getString(resId)
        else ""
    }

    /**
     * Centralizes logic for back button presses within the progressive flow.
     * It takes different actions based on the current step.
     */
    private fun handleOnBackPress(checkout: Checkout? = null, isFpSignUpFlow: Boolean? = false) {
        // Branch order matters, because the first matching condition handles the press: the
        // address step in checkout modes, then wine or marketplace payment, FreshPass plans, a
        // previous address form, and contact info.
        when {
            isExitingFromAddressStep() && isNotPrebookModeAndRescheduleOrderMode() -> {
                if(viewModel.isWineOrMp()) {
                    // Wine and marketplace go back to the address book. If it is not on the stack,
                    // the step resets to NONE and the sheet is dismissed.
                    if (!navController.popBackStack(R.id.addressBookRedesignFragment, false)) {
                        currentStep = ProgressiveFlowSteps.NONE
                        exitProgressiveFlow()
                    }
                    else if(isProgressiveFlow) ProgressiveFlowSteps.popSessionProgressiveStack()
                }else {
                    if (navHostFragment.isFragmentInBackStack(R.id.addressBookRedesignFragment)) {
                        if(isProgressiveFlow) ProgressiveFlowSteps.popSessionProgressiveStack()
                        doDefaultBackPressHandle()
                    } else if (!navController.popBackStack(R.id.slotSelectionFragment, false)) {
                        if (isProgressiveFlow) ProgressiveFlowSteps.popSessionProgressiveStack()
                        navController.popBackStack()
                        currentStep = ProgressiveFlowSteps.SLOT
                        val checkout = checkoutViewModel.checkout.value
                        val bundle = bundleOf(
                            "ARG_BUTTON_TEXT" to getButtonText(),
                            "ARG_INITIAL_CHECKOUT_ADDRESS" to checkoutViewModel.getOrderAddress(),
                            "ARG_INITIAL_SERVICE_TYPE" to checkoutViewModel.getServiceType(),
                            "ARG_ZIP_CODE" to checkoutViewModel.zipCode,
                            "ARG_INITIAL_STORE_ID" to checkoutViewModel.getOrderStoreId(),
                            "ARG_RESERVED_SLOT_DATE" to checkoutViewModel.reservedSlotStartTS(),
                            "ARG_RESERVED_PREMIUM_SLOT" to checkoutViewModel.isPremiumSlotSelected,
                            "ARG_MODE" to if (isEditOrderFlow) 3 else 1,
                            "ARG_RESERVED_SLOT_ID" to checkoutViewModel.reservedSlotId(),
                            "ARG_IS_PROGRESSIVE_FLOW" to isProgressiveFlow,
                            "ARG_CHECK_OUT_RESPONSE" to checkout?.data
                        )
                        navController.navigate(R.id.slotSelectionFragment, bundle)
                        setDialogTitleForContentDescription(R.id.slotSelectionFragment)
                    }
                }

            }

            // Back from the payment step of a progressive wine or marketplace checkout.
            isFromPaymentStep() && viewModel.isWineOrMp() && isProgressiveFlow -> {
                // Going back from payment onto an address screen pops it and reopens the address
                // book with order type 1.
                if(isPreviousStepAnAddressStep()) {
                    navController.popBackStack()
                    launchAddressBookFragment(1)
                }
                else doDefaultBackPressHandle()
            }

            isFromFpSignUpOrRemoveStep() -> {
                // Mode 5 is the FreshPass prebook mode.
                if (mode == 5) {
                    doDefaultBackPressHandle()
                } else {
                    // Outside mode 5, leaving the plans screen returns to slot selection and
                    // carries the sign-up result into the checkout data.
                    navigateToSlotSelectorFragment(checkout, isFpSignUpFlow)
                }
            }

            // Any step other than the address step whose previous entry is the address form
            // returns to slot selection instead of to the form.
            isExitingFromAddressStep().not() && viewModel.isProgressiveFlowAndNotWineAndMp()
                    && navController.previousBackStackEntry?.destination?.label.toString() == "CheckoutAddressFragment" -> {
                ProgressiveFlowSteps.popSessionProgressiveStack()
                navigateToSlotSelectorFragment(checkout, isFpSignUpFlow)
            }

            isFromContactInfoStep() && isProgressiveFlow -> {
                // Pops the current step, then checks the one below it. If that is payment, the
                // sheet exits with stayInPFlow set, so the session stack is kept.
                ProgressiveFlowSteps.popSessionProgressiveStack()
                when {
                    ProgressiveFlowSteps.peekSessionProgressiveStack() == ProgressiveFlowSteps.PAYMENT_CREDITCARD -> {
                        stayInPFlow = true
                        exitProgressiveFlow()
                    }
                    else -> doDefaultBackPressHandle()
                }
            }

            else -> doDefaultBackPressHandle()
        }
        // Refreshed after every branch, because currentStep may have changed.
        viewModel.setButtonText(getButtonText())
    }

    private fun doDefaultBackPressHandle(){
        navController.popBackStack()
        // If the pop emptied the internal stack, nothing is left to show and the sheet is
        // dismissed. Otherwise currentStep is resynced from the new top label.
        if (navController.currentBackStackEntry == null) {
            exitProgressiveFlow()
        } else {
            updateCurrentStep()
            setDialogTitleForContentDescription(navController.currentDestination?.id ?: 0)
        }
    }

    private fun isPreviousStepAnAddressStep(): Boolean {
        return navController.previousBackStackEntry?.destination?.label.toString() == "CheckoutAddressFragment"
                || navController.previousBackStackEntry?.destination?.label.toString() == AddressBookRedesignFragment.TAG
    }

    private fun isExitingFromAddressStep(): Boolean {
        // Both the order and the fragment tag must match ADDRESS.
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder && currentStep.fragmentTag == ProgressiveFlowSteps.ADDRESS.fragmentTag
    }

    private fun isFromPaymentStep(): Boolean{
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
    }

    private fun isFromContactInfoStep(): Boolean{
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.CONTACT.progressiveFlowOrder
    }

    private fun isFromFpSignUpOrRemoveStep(): Boolean {
        // True only when the last back press carried a checkout and the plans screen is on top.
        return viewModel.onBackPressed.value?.first != null && getTopFragmentTag() == CheckoutFPPlansFragment.TAG
    }

    private fun navigateToSlotSelectorFragment(
        checkout: Checkout? = null,
        isFpSignUpFlow: Boolean? = false
    ) {
        // The inclusive pop removes slot selection itself before a fresh one is opened. When it is
        // not on the stack, only the top entry is popped.
        if (!navController.popBackStack(R.id.slotSelectionFragment, true)) {
            navController.popBackStack()
        }
        currentStep = ProgressiveFlowSteps.SLOT
        val checkoutData = checkoutViewModel.checkout.value?.data
        if (isFpSignUpFlow == true) {
            // Changes the data held by the checkout ViewModel. On sign-up it marks a subscription
            // and selects the plan whose caption matches the passed checkout's plan, ignoring
            // case; otherwise it deselects every plan.
            checkoutData?.slots?.hasSubscription = true
            checkoutData?.subscriptionPreference?.subscriptionPlan = checkout?.subscriptionPreference?.subscriptionPlan
            checkoutData?.subscriptionPreference?.subscriptionPlans?.map {
                it.selected = it.caption.equals(checkout?.subscriptionPreference?.subscriptionPlan?.caption, true)
            }
        } else {
            checkoutData?.slots?.hasSubscription = false
            checkoutData?.subscriptionPreference?.subscriptionPlans?.map {
                it.selected = false
            }
        }
        val bundle = bundleOf(
            "ARG_BUTTON_TEXT" to getButtonText(),
            "ARG_INITIAL_CHECKOUT_ADDRESS" to checkoutViewModel.getOrderAddress(),
            "ARG_INITIAL_SERVICE_TYPE" to checkoutViewModel.getServiceType(),
            "ARG_ZIP_CODE" to checkoutViewModel.zipCode,
            "ARG_INITIAL_STORE_ID" to checkoutViewModel.getOrderStoreId(),
            "ARG_RESERVED_SLOT_DATE" to checkoutViewModel.reservedSlotStartTS(),
            "ARG_RESERVED_PREMIUM_SLOT" to checkoutViewModel.isPremiumSlotSelected,
            "ARG_MODE" to if (isEditOrderFlow) 3 else 1,
            "ARG_RESERVED_SLOT_ID" to checkoutViewModel.reservedSlotId(),
            "ARG_IS_PROGRESSIVE_FLOW" to isProgressiveFlow,
            "ARG_CHECK_OUT_RESPONSE" to checkoutData,
            "ARG_IS_FP_SIGN_UP_FLOW" to isFpSignUpFlow
        )
        navController.navigate(R.id.slotSelectionFragment, bundle)
        setDialogTitleForContentDescription(R.id.slotSelectionFragment)
    }

    private fun setProgressiveFlowExitedState() {
        // The session stack is kept when the flow left for the next step (stayInPFlow), and in
        // prebook or reschedule mode, which never push onto it. Any other dismissal discards it.
        if (!stayInPFlow && isNotPrebookModeAndRescheduleOrderMode()) {
            ProgressiveFlowSteps.clearSessionProgressiveStack()
        }
        try {
            // The previous entry of the outer back stack gets "ProgressiveFlowExited" true only
            // when a checkout-type flow exited with stayInPFlow set, and false otherwise.
            // findNavController throws when there is no host controller; that is logged and
            // ignored.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "ProgressiveFlowExited",
                isNotPrebookModeAndRescheduleOrderMode() && stayInPFlow
            )
        } catch (e: Exception) {
            Log.w(TAG, "Exception while finding NaVController ")
        }
    }

    private fun exitProgressiveFlow() = dismiss()

    /**
     * Syncs `currentStep` with the label of the destination at the top of the
     * NavController's back stack.
     *
     * This is used to resynchronize state after a manual back press.
     */
    private fun updateCurrentStep() {
        val destinationId = getTopFragmentTag()
        // Relies on destination labels matching the step fragment tags.
        currentStep = ProgressiveFlowSteps.from(destinationId)
    }

    private fun getTopFragmentTag(): String = navController.currentDestination?.label.toString()

    private fun getCartId(): String? {
        return if (checkoutViewModel.isCheckoutMode())
            // In checkout mode: the ViewModel cart id, else the one in the checkout response, else
            // empty. In other modes: null.
            if (checkoutViewModel.getCartId().isNotNullOrEmpty()) checkoutViewModel.getCartId() else checkoutViewModel.checkout.value?.data?.cartId ?: ""
        else null
    }

    private fun getStoreId(): String? {
        // Outside checkout mode the store id comes from the edit order. In checkout mode it comes
        // from the checkout response, empty when missing.
        return if (!checkoutViewModel.isCheckoutMode()) checkoutViewModel.editOrder.value?.data?.storeId
        else checkoutViewModel.checkout.value?.data?.storeId?.toString() ?: ""
    }

    private fun getOrderId(): String? {
        return if (!checkoutViewModel.isCheckoutMode()) checkoutViewModel.editOrder.value?.data?.orderId
        else null
    }

    private fun getVersionNumber(): Int? {
        return if (!checkoutViewModel.isCheckoutMode()) checkoutViewModel.editOrder.value?.data?.versionNumber?.toInt()
        else null
    }

    private fun isNotPrebookModeAndRescheduleOrderMode() =
        !isPrebookMode() && !isRescheduleOrderMode()

    private fun isCheckoutMode() = mode == 1

    private fun isPrebookMode() = mode == 2

    private fun isRescheduleOrderMode() = mode == 4

    /**
     * A [BottomSheetBehavior.BottomSheetCallback] to monitor state changes of the bottom sheet.
     * It's specifically used here to detect when the sheet is dragged to a hidden state,
     * which should trigger the exit of the progressive flow, mimicking user-initiated dismissal.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // While the ViewModel disables dragging, any drag snaps the sheet back to
                    // expanded so it cannot be hidden.
                    if (disableBottomSheetDrag()) mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // When the sheet is fully hidden (e.g., by dragging it down), exit the progressive flow.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Hiding the sheet, for example by dragging, dismisses through the same path
                    // as every other exit.
                    exitProgressiveFlow()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    private fun disableBottomSheetDrag() = viewModel.disableBottomSheetDrag.value ?: false
}
