/*
 * Runs a multi-step scheduling flow inside a bottom sheet dialog whose content is a nested
 * NavHost, showing one step screen (slot, address, payment, CVV or contact info) at a time.
 * onCreate reads the arguments and seeds a ProgressiveFlowController from the schedule-order view
 * model's completed steps. onViewCreated registers observers on the activity-scoped
 * ProgressiveFlowViewModel, then getNextFragment picks the start destination and its bundle. Child
 * screens report completion, save, back, close and launch requests through that view model's
 * LiveData. The handlers move currentStep and the nested back stack together, and exiting sets a
 * flag on the outer previous back stack entry before dismissing.
 */
package com.gg.uma.feature.scheduleorder.progressiveflow

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment
import com.gg.uma.feature.progressiveflow.ui.PaymentFragment
import com.gg.uma.feature.progressiveflow.ui.ProgressivePaymentCVVFragment
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.ui.ScheduleSlotSelectorFragment
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModelFactory
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.AddressType
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull

/**
 * The nested navController only exists after onViewCreated, so every handler that navigates relies
 * on observers being registered there, not earlier.
 */
class ScheduleOrderProgressiveFlowContainerFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentBottomSheetBinding
    private lateinit var viewModel: ProgressiveFlowViewModel
    private lateinit var scheduleOrderFlowViewModel: ScheduleOrderFlowViewModel
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    /**
     * Step the nested graph is showing; NONE until getNextFragment first resolves it, then kept in
     * step with navigation and back presses.
     */
    private var currentStep: ProgressiveFlowSteps = ProgressiveFlowSteps.NONE
    /**
     * Step requested through the arguments; getNextFragment uses it once and resets it to NONE so
     * later calls advance through the controller instead.
     */
    private var stepToBeLaunched: ProgressiveFlowSteps = ProgressiveFlowSteps.NONE
    private var addressErrorStatus : Boolean = true
    private lateinit var progressiveFlowController: ProgressiveFlowController
    /**
     * Null until the dialog's show listener runs, so the safe calls on it do nothing before the
     * sheet is shown.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Slide animations are set once in onCreate and built per navigate call; step-completion
     * navigation passes no options, so it gets no slide.
     */
    private val navBuilder = NavOptions.Builder()
    private var isProgressiveFlow = false
    /**
     * Scoped to the schedule-order graph, so it is shared with the other screens of that graph,
     * and reading it in onCreate requires that graph to be on this fragment's NavController back
     * stack.
     */
    private val scheduleOrderViewModel: ScheduleOrderViewModel by navGraphViewModels(R.id.nav_graph_schedule_order) {
        ScheduleOrderViewModelFactory(context = Settings.GetSingltone().appContext)
    }
    companion object {
        const val ARG_STEP_TO_BE_LAUNCHED = "ARG_STEP_TO_BE_LAUNCHED"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        const val PRODUCT_ID = "PRODUCT_ID"
        val TAG: String = ScheduleOrderProgressiveFlowContainerFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle? = null) =
            ScheduleOrderProgressiveFlowContainerFragment().apply {
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created afterwards, so it must run here, before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        navBuilder.setEnterAnim(R.anim.nav_slide_in_right)
            .setExitAnim(R.anim.nav_slide_out_left)
        arguments?.let {
            // A missing key yields null and falls back to NONE; a value of another type would make
            // the cast throw.
            stepToBeLaunched = (it.getSerializable(ARG_STEP_TO_BE_LAUNCHED) ?: ProgressiveFlowSteps.NONE) as ProgressiveFlowSteps
            // getBoolean returns false when the key is absent.
            isProgressiveFlow = it.getBoolean(ARG_IS_PROGRESSIVE_FLOW)
        }
        // Built after the arguments are read and seeded with the view model's completed steps, so
        // steps finished earlier count as done here.
        progressiveFlowController =
            ProgressiveFlowController(stepsCompleted = scheduleOrderViewModel.progressiveStepsCompleted)
        initViewModel()
    }

    private fun initViewModel(){
        // Scoped to the activity, so any fragment in the same activity that asks for this class
        // gets this instance; that shared instance carries the child screens' events to the
        // observers below.
        viewModel = ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory(orderRepository = OrderRepository())).get(ProgressiveFlowViewModel::class.java)
        scheduleOrderFlowViewModel = ViewModelProvider(requireActivity(), ScheduleOrderFlowViewModelFactory()).get(ScheduleOrderFlowViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val window: Window? = dialog?.window
        val dialogWindowAttributes = window?.attributes
        // The dialog window exists by this point, so its animation style can be set here.
        dialogWindowAttributes?.windowAnimations = R.style.SaveScheduleDialogAnimation
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogAdapter.debug(TAG,"AccessReserveTime",true)
        binding = FragmentBottomSheetBinding.inflate(inflater,container,false)
        // These values are copied into the activity-scoped view model before any child screen is
        // created. Because toString is called on possibly null values, a null last4 or cardType
        // becomes the text "null".
        addressErrorStatus = scheduleOrderViewModel.addressErrorStatus
        viewModel.last4Digit = scheduleOrderViewModel.last4.toString()
        viewModel.cardType = scheduleOrderViewModel.cardType.toString()
        viewModel.isProgressiveFlow = isProgressiveFlow
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the graph is set, so events raised by the first
        // destination are not missed.
        setObservers()
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.progressive_container) as NavHostFragment
        navController = navHostFragment.navController
        binding.lifecycleOwner = viewLifecycleOwner
        val addPaymentCardPair = getNextFragment()
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_progressive_flow)
        // When getNextFragment returns null it has already dismissed the dialog; the graph then
        // starts on slot selection with no arguments.
        navGraph.setStartDestination(addPaymentCardPair?.first ?: R.id.scheduleSlotSelectionFragment)
        navController.setGraph(navGraph, addPaymentCardPair?.second)
    }

    /**
     * Resolves which step to show and returns its destination id with its arguments. A pending
     * stepToBeLaunched wins. Otherwise the controller advances from NONE or from a completed step,
     * and an unfinished step is rebuilt as is. For example, if PAYMENT_CREDITCARD was passed in,
     * the first call sets currentStep to it, clears the pending value and sends ARG_IS_FROM_SLOTS
     * as false.
     */
    private fun getNextFragment(): Pair<Int, Bundle?>?{
        val zipCode = scheduleOrderViewModel.zipCode
        viewModel.setZipCode(zipCode ?: "")
        // Captured before currentStep changes, so it tells whether the step being left was the
        // slot step.
        val calledFromSlots = currentStep == ProgressiveFlowSteps.SLOT
        if(stepToBeLaunched != ProgressiveFlowSteps.NONE){
            currentStep = stepToBeLaunched
            stepToBeLaunched = ProgressiveFlowSteps.NONE
        } else if (currentStep == ProgressiveFlowSteps.NONE || progressiveFlowController.isStepCompleted(currentStep)) {
            currentStep = progressiveFlowController.getNextStep(currentStep, isProgressiveFlow)
        }

        val btnName = getButtonText()
        // Computed from the step after the newly resolved one; the review-order label is shown as
        // the schedule-order label instead.
        val btn = if (btnName == getString(R.string.continue_to_review_order)) getString(R.string.continue_to_schedule_order) else btnName
        return when {
            currentStep.fragmentTag == SlotSelectorFragment.TAG -> {
                viewModel.setSNSButtonText(btn)
                // The store id is sent only when the fulfillment type value equals "Dug" ignoring
                // case; a null type fails the comparison and gives an empty id.
                val storeId = if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", ignoreCase = true)) {
                    SNSOrderPreference.store?.storeId ?: ""
                } else ""

                // In the progressive flow the slot screen always shows the continue-to-payment
                // label, whatever the next step is.
                val slotBundle = bundleOf(
                    "ARG_BUTTON_TEXT" to if (isProgressiveFlow) getString(R.string.continue_to_payment_method) else btn,
                    "ARG_INITIAL_CHECKOUT_ADDRESS" to scheduleOrderViewModel.orderAddress,
                    "ARG_INITIAL_STORE_ID" to storeId,
                    "ARG_INITIAL_SERVICE_TYPE" to scheduleOrderViewModel.serviceType,
                    "ARG_ZIP_CODE" to scheduleOrderViewModel.zipCode,
                    ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                    PRODUCT_ID to arguments?.getString(PRODUCT_ID)
                )
                Pair(R.id.scheduleSlotSelectionFragment, slotBundle)
            }

            // Matched against a literal tag string rather than a TAG constant, so a renamed tag on
            // the step stops this branch from matching.
            currentStep.fragmentTag == "CheckoutAddressFragment" -> {
                val addressBundle = bundleOf(
                    "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
                    PRODUCT_ID to arguments?.getString(PRODUCT_ID)
                )
                Pair(R.id.addressFragment, addressBundle)
            }

            currentStep.fragmentTag == PaymentFragment.TAG -> {
                val paymentBundle = bundleOf(
                    "ARG_PARAM_URL" to scheduleOrderViewModel.getPaymentUrl(),
                    "ARG_PARAM_MODE" to 3,
                    PRODUCT_ID to arguments?.getString(PRODUCT_ID),
                    "ARG_IS_FROM_SLOTS" to calledFromSlots
                )
                Pair(R.id.paymentFragment, paymentBundle)
            }

            currentStep.fragmentTag == ProgressivePaymentCVVFragment.TAG -> {
                // Outside the progressive flow the CVV screen shows a save label instead of the
                // next-step label.
                val finalBtn = if (!isProgressiveFlow) getString(R.string.btn_save) else btn
                val cvvBundle = bundleOf(
                    "ARG_PARAM_LAST_4_DIGIT" to viewModel.last4Digit,
                    "ARG_PARAM_CARD_TYPE" to viewModel.cardType,
                    PRODUCT_ID to arguments?.getString(PRODUCT_ID),
                    "ARG_PARAM_BUTTON_TEXT" to finalBtn,
                    "ARG_IS_FROM_SLOTS" to calledFromSlots,
                )
                Pair(R.id.cvvFragment, cvvBundle)
            }

            currentStep.fragmentTag == ContactInfoFragment.TAG -> {
                val profile = SNSOrderPreference.profile
                val firstName = profile?.name?.firstName ?: ""
                val lastName = profile?.name?.lastName ?: ""
                val emailAddress = profile?.email?.emailAddress ?: ""
                val phoneNumber = profile?.phone?.number ?: ""
                // Stays null when there is no profile or no textMe value, and the null goes into
                // the bundle as is.
                val isSendNotification = profile?.textMe?.isMessageToBeSent()
                val contactInfoBundle = bundleOf(
                    "ARG_FIRST_NAME" to firstName,
                    "ARG_LAST_NAME" to lastName,
                    "ARG_EMAIL_ADDRESS" to emailAddress,
                    "ARG_PHONE_NUMBER" to phoneNumber,
                    "ARG_NOTIFICATION_ENABLED" to isSendNotification,
                    ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                    "ARG_BUTTON_TEXT" to btn,
                    "ARG_IS_FROM_SLOTS" to calledFromSlots,
                    "ARG_CAN_SNS_NAME_DISPLAYED" to !SNSOrderPreference.getIsNameAvailableFirstTime(),
                    "ARG_CAN_SNS_EMAIL_DISPLAYED" to !SNSOrderPreference.getIsEmailAvailableFirstTime()
                )
                Pair(R.id.contactInfoFragment, contactInfoBundle)
            }

            else -> {
                // A step with no matching screen ends the flow; returning null tells callers not
                // to navigate.
                exitProgressiveFlow()
                null
            }
        }
    }

    //Payment Bottom View
    private fun clearAndOpenPaymentView() {
        // Pops back to and including an existing payment screen; if none is on the stack, pops
        // only the top entry, so a fresh payment screen replaces it rather than stacking.
        if(!navController.popBackStack(R.id.paymentFragment, true)){
            navController.popBackStack()
        }
        currentStep = ProgressiveFlowSteps.PAYMENT_CREDITCARD
        // This bundle omits ARG_IS_FROM_SLOTS, which the payment screen receives when reached
        // through getNextFragment.
        val paymentBundle = bundleOf(
            "ARG_PARAM_URL" to scheduleOrderViewModel.getPaymentUrl(),
            "ARG_PARAM_MODE" to 3,
            PRODUCT_ID to arguments?.getString(PRODUCT_ID)
        )
        navController.navigate(R.id.paymentFragment, paymentBundle, navBuilder.build())
    }

    /**
     * Label for the step that follows currentStep; a resource id of zero or less gives an empty
     * string.
     */
    private fun getButtonText(): String {
        val nextStep = progressiveFlowController.getNextStep(currentStep, isProgressiveFlow)
        val textId = ProgressiveFlowSteps.getBtnResId(
            shouldBtnSave = false,
            currentStep = nextStep
        )
        return if (textId > 0)
            getString(textId)
        else ""
    }

    private fun setObservers() {
        viewModel.launchSnsDefaultAddressFragment.observe(this) { addressProgressiveData ->
            launchDefaultCheckoutAddressFragmentFromSlots(addressProgressiveData)
        }
        viewModel.openSnsCheckoutStorePicker.observe(this) { dugObject ->
            openCheckoutStorePicker(dugObject)
        }
        viewModel.onSavePressed.observe(this) {
            handleOnSavePress()
        }
        viewModel.onBackPressed.observe(this) {
            handleOnBackPress()
        }
        viewModel.onClosePressed.observe(this) {
            handleOnClosePress()
        }
        viewModel.exitProgressiveFlow.observe(this) {
            exitProgressiveFlow()
        }
        // Marks the reported step done and then resolves the next one. The pending launch step was
        // used up in onViewCreated, so this normally advances through the controller.
        viewModel.progressiveFlowStepCompleted.observe(this) {
            progressiveFlowController.setStepCompleted(it)
            val addPaymentCardPair = getNextFragment()
            addPaymentCardPair?.let {
                // Navigates without navBuilder options, unlike the other pushes in this class.
                navController.navigate(it.first, it.second)
            }
        }
        viewModel.launchPayment.observe(this) {
            clearAndOpenPaymentView()
        }
        viewModel.launchCVVInfo.observe(this) {
            launchCVVInfoFragment()
        }
    }

    private fun launchCVVInfoFragment(){
        navController.navigate(R.id.cvvInfoFragment, null, navBuilder.build())
        // Updates the dialog title used for the accessibility content description after the CVV
        // info screen opens.
        setDialogTitleForContentDescription(R.id.cvvInfoFragment)
    }

    private fun openCheckoutStorePicker(pickUpStore: DugObject? = null) {
        // With no store, both the zip code and the store id fall back to empty strings.
        val zipCode = pickUpStore?.zipCode ?: ""
        val selectedStoreId: String = pickUpStore?.roNo ?: ""

        val pickUpStoreBundle = bundleOf(
            "ACCOUNT_ADD_ADDRESS_BOOK" to zipCode,
            "storeId" to selectedStoreId,
            PRODUCT_ID to arguments?.getString(PRODUCT_ID)
        )
        // Dragging stays disabled after the store picker opens; nothing shown here turns it back
        // on.
        mBehavior?.setDraggable(false)
        navController.navigate(R.id.storePickerFragment, pickUpStoreBundle, navBuilder.build())
    }

    private fun launchDefaultCheckoutAddressFragmentFromSlots(addressProgressiveData: CheckoutAddressFragment.Companion.AddressProgressiveData?) {
         //Slot Reserved if progressive flow
        if (isProgressiveFlow && addressProgressiveData?.isSlotReserved == true) {
            // The slot counts as completed only in the progressive flow and only when the slot was
            // reserved.
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
        }
        // The saved delivery address is copied into an Address for editing; with no saved address
        // editAddress is null and the add form tag is chosen below.
        val editAddress = SNSOrderPreference.deliveryAddress?.let {
            Address(
                it.zipCode,
                it.city,
                address1 = it.address1,
                state = it.state,
                address2 = it.address2,
                addressName = it.addressName,
                addressType = AddressType(it.addressType),
                addressId = it.addressId,
                stores = it.stores,
                purposes = it.purposes,
                notes = it.notes,
                isSelectedAddress = it.isSelectedAddress,
                selectedBanner = it.selectedBanner,
                lastUpdatedTimestamp = it.lastUpdatedTimestamp.toString(),
                geoCodes = it.geoCodes,
                zipCodeExtn = it.zipCodeExtn

            )
        }
        val bundle = bundleOf(
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "ARG_FRAGMENT_TAG" to if (isNull(SNSOrderPreference.deliveryAddress)) "accountAddCheckoutDeliveryAddressForm" else "accountEditCheckoutDeliveryAddressForm",
            "ARG_ORDER_TYPE" to addressProgressiveData?.orderType,
            "EDIT_ADDRESS" to editAddress,
            PRODUCT_ID to arguments?.getString(PRODUCT_ID)
        )
        navController.navigate(R.id.addressFragment, bundle, navBuilder.build())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_bottom_sheet)
        // The bottom sheet view only exists once the dialog is shown, so the behavior is set up in
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as? BottomSheetDialog
            val bottomSheetInternal =
                d?.findViewById<FrameLayout>(com.instabug.all.R.id.design_bottom_sheet)
            bottomSheetInternal?.let { sheet ->
                mBehavior = BottomSheetBehavior.from<View>(sheet)
                // The height is set before expanding, so the sheet opens at 95 percent of the
                // window.
                setupBottomSheetHeight(sheet)
                mBehavior?.apply {
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Skipping the collapsed state lets the sheet go straight from expanded to
                    // hidden, which ends the flow through the callback below.
                    skipCollapsed = true
                    addBottomSheetCallback(mBottomSheetBehaviorCallback)
                }
            }
        }
        return dialog
    }

    private fun setDialogTitleForContentDescription(fragment: Int = 0, title: String = "") {
        dialog?.setTitle(viewModel.getTitleContentDescription(fragment = fragment, title = title))
    }

    /**
     * While the view model disallows dragging, a drag start snaps the sheet back to expanded.
     * Reaching the hidden state exits the flow the same way the exit event does.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING && disableBottomSheetDrag()) {
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if(newState == BottomSheetBehavior.STATE_HIDDEN){
                exitProgressiveFlow()
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    private fun setupBottomSheetHeight(bottomSheet: View){
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getBottomSheetDialogDefaultHeight()
        layoutParams.height = windowHeight
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplies before dividing so integer division loses little; for 2001 px, 2001 * 95 =
        // 190095, and dividing by 100 gives 1900.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        // Without an activity the metrics stay at their zero defaults, so the computed height is
        // 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun disableBottomSheetDrag(): Boolean {
        // A LiveData with no value yet counts as drag allowed.
        return viewModel.disableBottomSheetDrag.value ?: false
    }

    private fun exitProgressiveFlow(){
        try{
            // findNavController here is the controller hosting this dialog, not the nested one.
            // The flag lets the screen below react to the exit; if no controller is found, the
            // error is logged and dismiss still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("ProgressiveFlowExited", true)
        } catch (e: Exception){
            Log.w(TAG, "Exception while finding NaVController ")
        }
        dismiss()
    }

    private fun handleOnClosePress() {
        // Only forwards the event; this handler does not dismiss the dialog.
        scheduleOrderFlowViewModel.onClosePressed()
    }

    private fun handleOnSavePress() {
        if(isExitingFromAddressStep()){
            // Leaving the address step returns to a slot screen already on the stack, keeping it.
            // When none is there, the address screen is popped and a new slot screen is pushed.
            if(!navController.popBackStack(R.id.scheduleSlotSelectionFragment, false)){
                navigateToSlotScreen()
            } else {
                currentStep = ProgressiveFlowSteps.SLOT
            }
        } else{
            doDefaultBackPressHandle()
        }
    }

    /**
     * Back from the slot step rebuilds the slot screen. Back from CVV outside the progressive flow
     * reopens card payment. Everything else pops one entry. The button text is refreshed last,
     * after currentStep has been updated.
     */
    private fun handleOnBackPress() {
        val isFromSlotStep = isExitingFromSlotStep()
        if(isFromSlotStep) {
            navigateToSlotScreen()
        } else if(isFromPaymentCVVStep()) {
            // Outside the progressive flow, and with an entry still on the stack, back from
            // CVV reopens the card payment screen instead of just popping.
            if(navController.currentBackStackEntry != null && !isProgressiveFlow){
                clearAndOpenPaymentView()
            } else {
                doDefaultBackPressHandle()
            }
        } else {
            doDefaultBackPressHandle()
        }
        viewModel.setSNSButtonText(getButtonText())
    }

    private fun navigateToSlotScreen() {
        // Replaces the top entry with a new slot screen; unlike getNextFragment's slot bundle,
        // this one carries no PRODUCT_ID.
        navController.popBackStack()
        currentStep = ProgressiveFlowSteps.SLOT
        val btnName = getButtonText()
        // Same label swap as getNextFragment, computed after currentStep is set to SLOT.
        val btn = if (btnName == getString(R.string.continue_to_review_order)) getString(R.string.continue_to_schedule_order) else btnName
        val storeId = if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", ignoreCase = true)) {
            SNSOrderPreference.store?.storeId ?: ""
        } else ""
        val slotBundle = bundleOf(
            "ARG_BUTTON_TEXT" to if (isProgressiveFlow) getString(R.string.continue_to_payment_method) else btn,
            "ARG_INITIAL_CHECKOUT_ADDRESS" to scheduleOrderViewModel.orderAddress,
            "ARG_INITIAL_STORE_ID" to storeId,
            "ARG_INITIAL_SERVICE_TYPE" to scheduleOrderViewModel.serviceType,
            "ARG_ZIP_CODE" to scheduleOrderViewModel.zipCode,
            ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow
        )
        navController.navigate(R.id.scheduleSlotSelectionFragment, slotBundle, navBuilder.build())
    }

    private fun doDefaultBackPressHandle() {
        navController.popBackStack()
        // An empty nested back stack means the first step was left, so the whole flow ends.
        if (navController.currentBackStackEntry == null) {
            exitProgressiveFlow()
        } else {
            updateCurrentStep()
        }
    }

    private fun isExitingFromAddressStep(): Boolean =
        (currentStep.progressiveFlowOrder == ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder && currentStep.fragmentTag == ProgressiveFlowSteps.ADDRESS.fragmentTag)

    private fun isExitingFromSlotStep(): Boolean =
        (currentStep.progressiveFlowOrder == ProgressiveFlowSteps.SLOT.progressiveFlowOrder && currentStep.fragmentTag == ProgressiveFlowSteps.SLOT.fragmentTag)

    private fun isFromPaymentCVVStep(): Boolean =
        currentStep.progressiveFlowOrder == ProgressiveFlowSteps.PAYMENT_CVV.progressiveFlowOrder

    private fun updateCurrentStep(){
        val destinationTag = when(val tag = getTopFragmentTag()){
            // The schedule slot screen's tag maps to the SlotSelectorFragment tag, which is the
            // tag getNextFragment matches for the slot step.
            ScheduleSlotSelectorFragment.TAG -> SlotSelectorFragment.TAG
            else -> tag
        }
        currentStep = ProgressiveFlowSteps.from(destinationTag)
    }

    /**
     * Uses the current destination's label as the tag; with no destination or label, the result is
     * the text "null".
     */
    private fun getTopFragmentTag(): String = navController.currentDestination?.label.toString()
}
