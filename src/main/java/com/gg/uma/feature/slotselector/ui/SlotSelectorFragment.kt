/*
 * Runs the delivery-slot step of a progressive checkout flow. It reads its mode, service type,
 * address, store, order and reserved-slot arguments, builds a fragment-scoped
 * SlotSelectorViewModel and an activity-scoped ProgressiveFlowViewModel, and passes chip, pill,
 * date and slot taps to the slot view model. Results come back through observed LiveData (days,
 * slot times, errors, reservation outcome, navigation events), which the fragment turns into list
 * contents, dialogs, snackbars and calls on the flow view model. Fields such as
 * selectedSlotTimeIndex, wasNewSlotSelected and isSlotAvailable hold the user's current choice;
 * reserving and closing both read them. onCreate must build the view models before onViewCreated
 * binds them, and loading runs once per arguments bundle, guarded by ARG_IS_INITIALIZED.
 */
package com.gg.uma.feature.slotselector.ui

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.observe
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.adapter.SlotSelectionAdapter
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModelFactory
import com.gg.uma.util.Util
import com.google.android.material.card.MaterialCardView
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.dateselector.DateSelectorData
import com.dornerel.mcommerce.android.databinding.FragmentSlotSelectorBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import java.util.Locale

/**
 * Kept open, with open initViewModel and setObservers and protected view model fields, so a
 * subclass can replace how the view models are built and which streams are observed.
 */
open class SlotSelectorFragment : BaseFragment(R.layout.fragment_slot_selector) {

    /**
     * Read from ARG_IS_PROGRESSIVE_FLOW in onViewCreated; in this class it is only passed on to
     * the reservation analytics calls.
     */
    private var isProgressiveFlow: Boolean = false
    protected lateinit var viewModel: SlotSelectorViewModel
    protected lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    lateinit var binding: FragmentSlotSelectorBinding
    /**
     * Copied from ARG_MODE in onCreate, 0 when absent; it picks the repository in initViewModel
     * and is compared with 1 in setSlotTimesData and sendSlotReservedAnalytics.
     */
    private var mode: Int = 0
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Position in the slot-time list currently shown. It is reset to 0 on a new day, set by
     * adapter clicks or by the restored selection in setSlotTimesData, and used as the reservation
     * index whenever the page style is not DELIVERY_ELITE.
     */
    private var selectedSlotTimeIndex: Int = 0
    /**
     * Index in the date wheel. It starts from viewModel.getReserveSlotDayIndex(), follows the
     * user's day picks, and the global layout listener keeps scrolling the wheel to it.
     */
    private var selectedSlotDayIndex: Int = 0
    /**
     * True when the latest slot-time list or elite availability result was non-empty;
     * handleBackFlow uses it with wasNewSlotSelected to let close skip the confirmation popup.
     */
    private var isSlotAvailable = false
    /**
     * Starts true, so closing before any list arrives asks for confirmation. It becomes false only
     * when setSlotTimesData restores an existing selection without an order type change, or when
     * the elite selection stream emits false.
     */
    private var wasNewSlotSelected = true
    /**
     * Set after a reservation succeeds and passed on as ARG_IS_SLOT_SAVED when returning to the
     * edit-order checkout screen.
     */
    private var isSlotSaved = false
    @VisibleForTesting
    internal var slotSelectionAdapter = SlotSelectionAdapter()
    /**
     * Raw argument value; isFromChatEditOrderDeepLink narrows it by excluding reschedule mode.
     */
    private var isfromEditOrderDeepLink = false
    /**
     * Read from arguments only on the chat deep-link path; launchNewEditOrder falls back to empty
     * ids when it is null.
     */
    private var editOrder: EditOrder? = null
    /**
     * In edit or reschedule flows it starts as the reserved slot id argument. In modes 1 and 2 it
     * is overwritten by the elite slot id each time slot times arrive, and it is compared with the
     * adapter's selection for analytics.
     */
    private var selectedSlotId: String? = null
    /**
     * Empty unless the edit or reschedule branch of onViewCreated fills it; every reserveSlot call
     * passes it to the view model.
     */
    private var orderId: String = ""
    private var isEditOrderFlow = false
    /**
     * Set only by the popup's Yes button, so that goBack exits the whole flow after the
     * reservation instead of completing the SLOT step.
     */
    private var isCloseClickedByUser = false

    /**
     * One listener shared by the "how it works" text and the small banner, so both open the same
     * info sheet.
     */
    private val openPremiumDeliveryInfoScreenClickListener = View.OnClickListener {
        openPremiumDeliveryInfoScreen()
    }

    open fun initViewModel(mode: Int) {
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        val cartRepository = CartRepository()
        val storeRepository = StoreRepository()
        val prebookRepository = PreBookRepository()
        val dugRepository = DugRepository()
        context?.let {
            // Repository choice by mode: 2 and 4 give PreBookRepository, 1 gives
            // CheckoutRepository, 3 gives OrderRepository, and any other value, including the
            // default 0, falls back to CheckoutRepository.
            val orderModificationRepository: OrderInfoRepository = when (mode) {
                2 -> PreBookRepository()
                4 -> PreBookRepository()
                1 -> CheckoutRepository()
                3 -> OrderRepository()
                else -> CheckoutRepository()
            }
            // A fresh set of repositories and preference objects is built on every call, but
            // ViewModelProvider returns an existing SlotSelectorViewModel from this fragment's
            // store when there is one, so the factory is used only the first time.
            val slotSelectorViewModelFactory = SlotSelectorViewModelFactory(
                orderModificationRepository,
                selectServiceTypeRepository,
                cartRepository,
                storeRepository,
                dugRepository,
                prebookRepository,
                DeliveryTypePreferences(Settings.GetSingltone().appContext),
                CartPreferences(Settings.GetSingltone().appContext),
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext),
                OrderPreferences(Settings.GetSingltone().appContext),
                UserPreferences(Settings.GetSingltone().appContext),
                SlotSelectorDataMapper(),
                FPRepository(),
                BannerDisclaimerPreferences(it),
                com.dornerel.mcommerce.android.repository.FPRepository()
            )
            viewModel =
                ViewModelProvider(viewModelStore, slotSelectorViewModelFactory).get(
                    SlotSelectorViewModel::class.java
                )
            // Assigned after get, so a reused view model also takes the mode from the current
            // arguments.
            viewModel.mode = mode
            requireActivity().let { activity ->
                val factory = ProgressiveFlowViewModelFactory(OrderRepository())
                // Scoped to the activity, so this step shares one ProgressiveFlowViewModel
                // instance with the other steps of the flow.
                progressiveFlowViewModel =
                    ViewModelProvider(activity, factory)
                        .get(ProgressiveFlowViewModel::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = arguments?.getInt(ARG_MODE) ?: 0
        initViewModel(mode)
        val initialServiceType = arguments?.getString(ARG_INITIAL_SERVICE_TYPE) ?: ""
        // Exact, case-sensitive match; any other value, including the empty default, starts the
        // delivery-named banner timer instead of the DUG one.
        val isDUGSelectedForLoadingTimer = initialServiceType == "DUG"
        // This timer is stopped by the stopFPCheckoutTimer observer; the start and stop names must
        // match for the measurement to close.
        fpCheckoutBannerLoadingStartTimer(isDUGSelectedForLoadingTimer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSlotSelectorBinding.bind(view)
        binding.progressiveViewModel = progressiveFlowViewModel
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // The flow's restricted-item, alcohol and retail-section data are copied into the slot
        // view model before initializeUI triggers loadData, so the first load already sees them.
        viewModel.hasRestrictedItems = progressiveFlowViewModel.hasRestrictedItems()
        viewModel.hasAlcohol = progressiveFlowViewModel.hasAlcohol
        viewModel.itemRetailSect = progressiveFlowViewModel.itemRetailSect
        // In prebook mode the prebook banner timer starts here and the subscription plans request
        // begins; the fpPrebookBannerVisibility observer stops that timer later.
        if (viewModel.isPrebookMode()) {
            viewModel.fpPrebookBannerLoadingTimer(true)
            handleSubscriptionPlansApi()
        }
        // Prebook mode always shows reserve_time; otherwise the ARG_BUTTON_TEXT argument is used,
        // and checkout_button is the fallback when it is absent.
        val buttonText =
            if (viewModel.isPrebookMode()) getString(R.string.reserve_time) else arguments?.getString(
                ARG_BUTTON_TEXT
            ) ?: getString(
                R.string.checkout_button
            )

        // ARG_CART_ID holds the key "CART_ID"; when it is missing the lowercase "cart_id" key is
        // tried, and the result may be null.
        viewModel.cartId = arguments?.getString(ARG_CART_ID) ?: arguments?.getString("cart_id")
        isEditOrderFlow = progressiveFlowViewModel.isEditOrderFlow()
        // Order and reserved-slot ids are read only in edit or reschedule flows; otherwise
        // selectedSlotId stays null and orderId stays empty.
        if (isEditOrderFlow || viewModel.isRescheduleOrderMode()) {
            selectedSlotId = arguments?.getString(ARG_RESERVED_SLOT_ID) ?: ""
            orderId = arguments?.getString(ARG_ORDER_ID) ?: ""
            viewModel.orderId = orderId
            viewModel.storeId = arguments?.getString(ARG_INITIAL_STORE_ID) ?: ""
        }

        isfromEditOrderDeepLink =
            arguments?.getBoolean(ARG_IS_FROM_EDIT_ORDER_DEEPLINK) ?: false
        if (isFromChatEditOrderDeepLink()) {
            editOrder =
                arguments?.getSerializable(ARG_EDIT_ORDER_DATA) as EditOrder?
        }
        // On the chat deep-link path the bottom sheet header is hidden; closing then happens
        // through the back callback registered in initializeUI.
        if (isFromChatEditOrderDeepLink())
            binding.bottomSheetHead.visibility = View.GONE
        isProgressiveFlow = arguments?.getBoolean(ARG_IS_PROGRESSIVE_FLOW) ?: false


        // data binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The close button passes the binding's view models, which are nullable there;
        // handleBackFlow falls back to backAction when the slot view model is null.
        binding.bottomSheetClose.setOnClickListener {
            handleBackFlow(binding.progressiveViewModel, binding.viewModel)
        }

        binding.slotSelectionBtn.text = buttonText
        binding.listener = binding.viewModel
        // Fires on every layout pass of the date list and keeps re-scrolling to
        // selectedSlotDayIndex, so the chosen day stays in view after data changes; it is never
        // removed.
        binding.dateWheel.dateRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            smoothScrollToPosition(selectedSlotDayIndex)
        }

        // Keep the bottom sheet draggable.
        progressiveFlowViewModel.disableBottomSheetDrag(false)
        // Observers are registered before initializeUI, which is where loadData is first called.
        setObservers()
        initializeUI()

        // Modes 1 and 2 switch to DELIVERY_ELITE for orderType 1 and to PICKUP for orderType 2;
        // other modes or order types keep the view model's existing page style. The one-hour DUG
        // text flag is cleared so that text can be shown again.
        if (viewModel.mode == 2 || viewModel.mode == 1) {
            if (viewModel.orderType == 1) {
                viewModel.pageStyle = SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE
                if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && viewModel.isShowDUGEndTime()) {
                    viewModel.hasOneHourDugTextShown = false
                }
                viewModel.notifyPageStyleChange()
            } else if (viewModel.orderType == 2) {
                viewModel.pageStyle = SlotSelectorViewModel.Companion.PageStyle.PICKUP
                viewModel.notifyPageStyleChange()
            }
        }
        // The edit-order entry screen is tracked only when this is not the sign-up flow.
        if (arguments?.getBoolean(ARG_IS_FP_SIGN_UP_FLOW, false) == true) {
            viewModel.isFpSignUpFlow = true
        } else if (isEditOrderFlow) {
            AnalyticsReporter.trackState(
                AnalyticsScreen.NEW_CHECKOUT_EDIT_ORDER_FULFILLMENT_ENTRY
            )
        }
        // Paired with the stopScreenTimer call at the end of setSlotTimesData, so the metric spans
        // the time until the first slot list is rendered.
        AnalyticsModuleHelper.startScreenTimer(
            "New Checkout Slots View Metric",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )

        if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
            viewModel.getFpCheckoutFlowABTestValue()
        }

        progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step2")
    }

    override fun onResume() {
        super.onResume()
        // showProgressBar can disable bottom sheet drag, so drag is enabled again each time the
        // fragment resumes.
        progressiveFlowViewModel.disableBottomSheetDrag(false)
    }

    /**
     * Both the flash delivery and flash DUG banner streams come here; a null model does nothing,
     * otherwise it is passed under "flash_marketing_banner_model" to the banner destination.
     */
    private fun showFlashDugMarketingPopUp(flashMarketingBannerModel: FlashMarketingBannerModel?) {
        flashMarketingBannerModel?.let {
            val bundle = Bundle()
            bundle.putParcelable(
                "flash_marketing_banner_model",
                it
            )
            navigateSafely(R.id.actionNavigateToFlashMarketingBanner, bundle)
        }
    }

    /**
     * The No button does not reserve. After the optional edit-order analytics, the chat deep-link
     * path returns to the edit-order checkout screen, and every other path exits the progressive
     * flow.
     */
    private fun handleNoBtnPopUp() {
        if (isEditOrderFlow) {
            AnalyticsReporter.reportAction(
                AnalyticsAction.EDIT_ORDER_SLOT_SELECTION_MODAL_ACTION,
                AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "edit-order|no")
            )
        }
        if (isFromChatEditOrderDeepLink()) {
            launchNewEditOrder()
        } else {
            progressiveFlowViewModel.exitProgressiveFlow()
        }
    }

    /**
     * True only when launched from the edit-order deep link and not in reschedule mode.
     */
    private fun isFromChatEditOrderDeepLink() = (isfromEditOrderDeepLink &&
            !viewModel.isRescheduleOrderMode())

    /**
     * The Yes button marks the close as user-initiated before reserving, so goBack exits the flow
     * once the reservation finishes. In edit or reschedule flows with no adapter selection,
     * reserveSlot goes back at once.
     */
    private fun handleYesBtnPopUp() {
        if (isEditOrderFlow) {
            AnalyticsReporter.reportAction(
                AnalyticsAction.EDIT_ORDER_SLOT_SELECTION_MODAL_ACTION,
                AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "edit-order|yes")
            )
        }
        isCloseClickedByUser = true
        reserveSlot()
        progressiveFlowViewModel.isAnySubsectionModified = true
    }

    private fun initializeUI() {
        binding.slotRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL))
            adapter = slotSelectionAdapter
        }

        // Receives the tapped index in the current list. wasNewSlotSelected turns true only when
        // the index changes: with slot 2 selected, tapping 2 again leaves the flag as it was, and
        // tapping 3 sets it. Each tap saves the slot in the view model.
        slotSelectionAdapter.setItemClickListener {
            if (it != selectedSlotTimeIndex) {
                wasNewSlotSelected = true
            }
            selectedSlotTimeIndex = it
            viewModel.slotSelected = true
            viewModel.saveSelectedSlot(selectedSlotTimeIndex)
        }

        // The click is handled by the view model first; it answers through the
        // handleSlotReservation stream, which calls handleReserveSlotClick.
        binding.slotSelectionBtn.setOnClickListener {
            viewModel.handleReservationClick()
        }
        // Each pill card follows the same pattern: the tapped card gets the primary stroke and the
        // other cards get the neutral stroke. The flash card is reset only through
        // updateFlashSlotStrokeColor, which leaves it alone while the flash slot is unavailable.
        binding.cvFastestSlot.setOnClickListener { view ->
            context?.let {
                (view as MaterialCardView).strokeColor = it.getColor(R.color.colorPrimary)
                updateFlashSlotStrokeColor()
                binding.cvBestSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvMoreDeliveryTimes.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvPremiumSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvPremiumSlot.invalidate()
                binding.cvBestSlot.invalidate()
                binding.cvMoreDeliveryTimes.invalidate()
            }
            viewModel.handleFastestPillClick()
        }
        binding.cvFlashSlot.setOnClickListener { view ->
            context?.let {
                (view as MaterialCardView).strokeColor = it.getColor(R.color.colorPrimary)
                binding.cvFastestSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvBestSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvMoreDeliveryTimes.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvPremiumSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvPremiumSlot.invalidate()
                binding.cvFastestSlot.invalidate()
                binding.cvBestSlot.invalidate()
                binding.cvMoreDeliveryTimes.invalidate()
            }
            viewModel.handleFlashPillClick()
        }
        binding.cvBestSlot.setOnClickListener { view ->
            context?.let {
                (view as MaterialCardView).strokeColor = it.getColor(R.color.colorPrimary)
                updateFlashSlotStrokeColor()
                binding.cvFastestSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvMoreDeliveryTimes.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvPremiumSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvPremiumSlot.invalidate()
                binding.cvFastestSlot.invalidate()
                binding.cvMoreDeliveryTimes.invalidate()
            }
            viewModel.handleBestPillClick()
        }
        binding.cvPremiumSlot.setOnClickListener { view ->
            context?.let {
                (view as MaterialCardView).strokeColor = it.getColor(R.color.colorPrimary)
                updateFlashSlotStrokeColor()
                binding.cvFastestSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvBestSlot.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvMoreDeliveryTimes.strokeColor = it.getColor(R.color.uma_neutral_d2_5)
                binding.cvFastestSlot.invalidate()
                binding.cvBestSlot.invalidate()
                binding.cvMoreDeliveryTimes.invalidate()
            }
            viewModel.handlePremiumPillClick()
        }
        // The strike-through flag is OR-ed into the existing paint flags, so other flags such as
        // anti-aliasing stay set.
        binding.tvFastestSlotStrikePrice.setPaintFlags(binding.tvFastestSlotStrikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        binding.tvFlashSlotStrikePrice.setPaintFlags(binding.tvFlashSlotStrikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        binding.tvBestSlotStrikePrice.setPaintFlags(binding.tvBestSlotStrikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        binding.tvReservedSlotStrikePrice.setPaintFlags(binding.tvReservedSlotStrikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        binding.tvPremiumSlotStrikePrice.setPaintFlags(binding.tvPremiumSlotStrikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        // Checkout data is taken from the arguments only when the key is present; otherwise any
        // value the view model already holds is kept.
        if (arguments?.containsKey(ARG_CHECK_OUT_RESPONSE) == true) {
            viewModel.checkoutData =
                arguments?.getSerializable(ARG_CHECK_OUT_RESPONSE) as Checkout?
        }

        // Check a flag to avoid loading data again.
        if (arguments?.getBoolean(ARG_IS_INITIALIZED, false) == true) {
            // The arguments bundle was marked after an earlier load (for example when the view is
            // recreated), so the address is read again from preferences instead of from the
            // arguments.
            viewModel.deliveryAddress =
                DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress
            // and the saved pickup store (the store picker's choice), which the load reads again when none is set
            viewModel.pickupStore = null
            // In this branch none of the initial service type, zip code or chip setup from the
            // arguments runs again.
            viewModel.loadData(isFromOnHiddenChange = true)
        } else {
            // First load: the service type is matched ignoring case. "Delivery" stores the address
            // argument and checks the delivery chip; "DUG" checks the DUG chip and builds a pickup
            // store from the address, store id and zip arguments, with empty strings as fallbacks.
            // Any other value only sets initialServiceType.
            val initialServiceType = arguments?.getString(ARG_INITIAL_SERVICE_TYPE)
            viewModel.zipCode = arguments?.getString(ARG_ZIP_CODE)
            initialServiceType?.also {
                viewModel.initialServiceType = it
                if (it.equals("Delivery", true)) {
                    viewModel.deliveryAddress = arguments?.getString(ARG_INITIAL_CHECKOUT_ADDRESS)
                    binding.chipGroup.check(R.id.delivery_chip)
                } else if (it.equals("DUG", true)) {
                    binding.chipGroup.check(R.id.dug_chip)
                    viewModel.pickupStore = DugObject().also { dug ->
                        dug.fullAddress = arguments?.getString(ARG_INITIAL_CHECKOUT_ADDRESS) ?: ""
                        dug.roNo = arguments?.getString(ARG_INITIAL_STORE_ID) ?: ""
                        dug.zipCode = arguments?.getString(ARG_ZIP_CODE)
                    }
                }
            }
            // The reserved slot date and premium flag come from prepareBundle, which fills them
            // only from an EditOrder; otherwise they are empty and false.
            viewModel.reservedSlotString = arguments?.getString(ARG_RESERVED_SLOT_DATE)
            viewModel.premiumSlotReserved = arguments?.getBoolean(ARG_RESERVED_PREMIUM_SLOT) == true
            viewModel.loadData(initialize = true)
            // The marker is written into the fragment's own arguments bundle, so a later
            // onViewCreated on the same fragment takes the reload branch above.
            arguments?.putBoolean(ARG_IS_INITIALIZED, true)

            // In mode 2, when the flow's selected service type differs from the initial argument
            // (a case-sensitive comparison), the chip is re-checked to match the flow.
            // setSelectedServiceData is then called directly, because the chip listener is only
            // attached further down. For example, initial "Delivery" with flow "DUG" checks
            // dug_chip and reloads for DUG. The returning flag is cleared even when the flow's
            // type is null.
            if (viewModel.mode == 2 && initialServiceType != progressiveFlowViewModel.selectedServiceType) {
                progressiveFlowViewModel.selectedServiceType?.let {
                    if (it.equals("Delivery", true)) {
                        binding.chipGroup.check(R.id.delivery_chip)
                    } else if (it.equals("DUG", true)) {
                        binding.chipGroup.check(R.id.dug_chip)
                    }
                    setSelectedServiceData(binding.chipGroup.checkedChipId)
                }
                progressiveFlowViewModel.isReturningFromFPPreBook = false
            }
            // The same re-sync for mode 1 behind the feature flag, but without clearing
            // isReturningFromFPPreBook.
            if (UtilFeatureFlagRetriever.isFpDug5() && viewModel.mode == 1 && initialServiceType != progressiveFlowViewModel.selectedServiceType) {
                progressiveFlowViewModel.selectedServiceType?.let {
                    if (it.equals("Delivery", true)) {
                        binding.chipGroup.check(R.id.delivery_chip)
                    } else if (it.equals("DUG", true)) {
                        binding.chipGroup.check(R.id.dug_chip)
                    }
                    setSelectedServiceData(binding.chipGroup.checkedChipId)
                }
            }
        }
        // Attached after the programmatic chip checks above, so those checks do not trigger a
        // second load; from now on, each user chip change resets and reloads through
        // setSelectedServiceData.
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            setSelectedServiceData(checkedId)
        }

        // Registered only on the chat deep-link path and tied to the view lifecycle, so it is
        // removed with the view; on other paths the launchGoBack observer calls the same callback
        // directly.
        if (isFromChatEditOrderDeepLink()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
        binding.layoutPremiumDeliveryInfo.apply {
            // The close icon only hides the small premium banner; the info sheet is opened by the
            // two other views.
            imageViewClose.setOnClickListener {
                this@SlotSelectorFragment.viewModel.showPremiumDeliverySmallBanner(false)
            }
            textViewHowItWorks.setOnClickListener(openPremiumDeliveryInfoScreenClickListener)
            layoutPremiumDeliveryInfoSmallBanner.setOnClickListener(
                openPremiumDeliveryInfoScreenClickListener
            )
        }

        setAccessbiltyRolesForSlots()
    }

    /**
     * Sets the selected service type data based on the checked chip.
     * @param checkedId The ID of the checked chip.
     */
    private fun setSelectedServiceData(checkedId: Int) {
        // Determine the fulfillment type based on the checked chip.
        val fulfillmentType = if (checkedId == R.id.delivery_chip) {
            // The flow's selected service type is stored as the enum's string form; onViewCreated
            // later compares that string with the initial service type argument.
            progressiveFlowViewModel.selectedServiceType = SlotSelectorViewModel.OrderType.DELIVERY.toString()
            viewModel.deliveryTypePreferences.isFulfillmentTypeDugSelected = false
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && viewModel.isShowDUGEndTime()) {
                viewModel.hasOneHourDugTextShown = false
            }
            SlotSelectorViewModel.OrderType.DELIVERY.code
        } else {
            progressiveFlowViewModel.selectedServiceType = SlotSelectorViewModel.OrderType.DUG.toString()
            viewModel.deliveryTypePreferences.isFulfillmentTypeDugSelected = true
            SlotSelectorViewModel.OrderType.DUG.code
        }

        // Start a timer for fp checkout banner loading.
        fpCheckoutBannerLoadingStartTimer(fulfillmentType == SlotSelectorViewModel.OrderType.DUG.code)

        // Reset ui items in bottom drawer.
        viewModel.setShowFlashDugLegalDisclaimer(false)
        // The reserved slot text and selected date are cleared so the previous type's day and slot
        // do not carry over; until a new date is picked, retryFetchSlotByDate does nothing.
        viewModel.reservedSlotString = ""
        viewModel.selectedDate = null
        binding.tvNoSlotsAvailable.visibility = View.GONE

        // Only a switch to delivery resets the pill card strokes; a switch to DUG leaves them as
        // they were.
        if (fulfillmentType == SlotSelectorViewModel.OrderType.DELIVERY.code) {
            context?.let {
                binding.cvFastestSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                updateFlashSlotStrokeColor()
                binding.cvBestSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                binding.cvMoreDeliveryTimes.setStrokeColor(
                    it.getColor(R.color.uma_neutral_d2_5)
                )
                binding.cvPremiumSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                binding.cvPremiumSlot.invalidate()
                binding.cvFastestSlot.invalidate()
                binding.cvBestSlot.invalidate()
                binding.cvMoreDeliveryTimes.invalidate()
            }
        }
        // Premium banner and pills are hidden before setFulfillmentType triggers the new load, so
        // stale premium UI is not shown for the new type.
        viewModel.showPremiumDeliverySmallBanner(false)
        viewModel.showPremiumAndStandardPills(false)
        // Set the fulfillment type in the view model.
        viewModel.setFulfillmentType(fulfillmentType)

        // Show FP Checkout for the current checkout data.
        viewModel.showFPCheckout(viewModel.checkoutData)
    }

    open fun setObservers() {
        // The prebook banner timer started in onViewCreated stops only when the banner becomes
        // visible, the mode is prebook and the initial delivery page is showing.
        observe(viewModel.fpPrebookBannerVisibility) {
            if (it && viewModel.isPrebookMode() && viewModel.isInitialDeliveryPage) {
                viewModel.fpPrebookBannerLoadingTimer(false)
            }
        }

        // The FP checkout banner stream is observed only when no deep-link discount code is
        // available; otherwise the banner response is never handled here.
        if (!Util.isFpDeeplinkDiscountCodeAvailable()) {
            observe(viewModel.getFPCheckoutBanner()) {
                viewModel.handleFPBenefitsResponse(it)
            }
        }
        observe(viewModel.daysList) {
            setDatePickerData(it)
        }
        observe(viewModel.slotTimesList) {
            setSlotTimesData(it)
        }
        // Besides toggling the spinner, each emission sets bottom sheet drag from the view model's
        // shouldDisableBottomSheetDrag.
        observe(viewModel.showProgressBar) {
            showProgressBar(it, viewModel.shouldDisableBottomSheetDrag)
        }
        observe(progressiveFlowViewModel.buttonText) {
            binding.slotSelectionBtn.text = it
        }
        // Of the three error streams, only errorMsg checks for slot capacity errors.
        // updatePrefsErrorMsg retries by reserving again, and the other two retry by refetching
        // the selected date's slots.
        observe(viewModel.errorMsg) {
            showErrorDialog(it, this::retryFetchSlotByDate, true)
        }
        observe(viewModel.updatePrefsErrorMsg) {
            showErrorDialog(it, ::reserveSlot)
        }

        observe(viewModel.retryFetchSlotsErrorMsg) {
            showErrorDialog(it, ::retryFetchSlotByDate)
        }

        // The DUG timer name is stopped when the emitted type is DUG and the delivery name
        // otherwise, matching the names used by fpCheckoutBannerLoadingStartTimer.
        observe(viewModel.stopFPCheckoutTimer) {
            fpCheckoutBannerLoadingStopTimer(it == SlotSelectorViewModel.OrderType.DUG)
        }

        observe(viewModel.slotReserved) {
            handleSlotReserved(it)
        }

        // The activity is cast straight to MainActivity to refresh offers and feature flags. The
        // flow exits only when the emission is true, and the cart-unavailable dialog flag is set
        // either way.
        observe(viewModel.updateServiceTypeComplete) {
            (activity as MainActivity).fetchJ4UOffers()
            (activity as MainActivity).fetchFeatureFlags()
            if (it) {
                progressiveFlowViewModel.exitProgressiveFlow()
            }
            progressiveFlowViewModel.showCartUnAvailableDialog = true
        }

        // In the elite style the elite slots are hidden before the address form opens; the form
        // gets the current order type.
        observe(viewModel.launchAddressForm) {
            if (viewModel.pageStyle == SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE) {
                viewModel.hideAllEliteSlots()
            }
            progressiveFlowViewModel.launchDefaultCheckoutAddressFragment(
                CheckoutAddressFragment.Companion.AddressProgressiveData(
                    orderType = viewModel.orderType
                )
            )
        }

        observe(viewModel.launchAddressBook) {
            if (viewModel.pageStyle == SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE) {
                viewModel.hideAllEliteSlots()
            }
            progressiveFlowViewModel.changeAddress(viewModel.orderType)
        }

        observe(viewModel.launchFPCheckout) {
            progressiveFlowViewModel.launchFPCheckout(subscriptionPlansDetails = viewModel.subscriptionDetails)
        }

        // The store picker opens only when a pickup store is set; otherwise the event does
        // nothing.
        observe(viewModel.launchStorePicker) {
            viewModel.pickupStore?.let { store ->
                progressiveFlowViewModel.editPickupStore(store)
            }
        }

        // Goes through the same callback as system back, so "more delivery times" returns to the
        // elite view instead of leaving.
        observe(viewModel.launchGoBack) {
            onBackPressedCallback.handleOnBackPressed()
        }

        observe(viewModel.handleSlotReservation) {
            handleReserveSlotClick()
        }

        observe(viewModel.flashDeliveryMarketingBannerAvailable) {
            showFlashDugMarketingPopUp(it)
        }

        observe(viewModel.flashDugMarketingBannerAvailable) {
            showFlashDugMarketingPopUp(it)
        }

        // Elite availability, elite API errors and elite selection each update fragment state used
        // by close and reservation handling.
        observe(viewModel.eliteSlotAvailability) {
            handleEliteSlotAvailability(it)
        }

        observe(viewModel.eliteSlotsApiErrorMsg) {
            handleEliteSlotsApiError(it)
        }

        observe(viewModel.eliteSlotSelected) { isSlotSelectedButtonEnabled ->
            handleEliteSlotSelected(isSlotSelectedButtonEnabled)
        }

        // The message is shown as an alert snackbar and reported to analytics.
        observe(viewModel.showSnackbarToast) { message ->
            showSlotToast(message)
        }

        // The info icon opens the savings disclaimer sheet and records a fixed modal-view action.
        observe(viewModel.handleInfoIconClick) {
            handleInfoIconClick()
            sendAnalytics()
        }

        observe(viewModel.navigateToFpPrebookPlans) {
            progressiveFlowViewModel.launchFpPrebookSelectPlan(
                subscriptionPlansDetails = viewModel.subscriptionDetails,
                benefitsData = viewModel.fPBenefitsData
            )
        }

        /**
         * Observes the update UCA preference result. On the first reservation a successful
         * update marks the service type as updated, then the slot reservation is handled;
         * otherwise only the service type result is handled.
         */
        viewModel.getUpdateUCAPref().observe(viewLifecycleOwner) {
            if (viewModel.isReserveSlotFirstTime) {
                if (it.isSuccess()) {
                    viewModel.serviceTypeUpdated = true
                    viewModel.handleReserveSlotAndDoNotQuitSlotSelection()
                }
                // Called on the first reservation whether or not the update succeeded, with the
                // whole response passed in. In DELIVERY_ELITE style the index is -1, the elite
                // slot is passed and the edit-order flag is false; in other styles the list index
                // and isEditOrderFlow are passed with no slot.
                viewModel.handleReserveSlot(
                    selectServiceTypeResponse = it,
                    selectedSlotIndex = if (viewModel.pageStyle != SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE) selectedSlotTimeIndex else -1,
                    passedSlot = if (viewModel.pageStyle == SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE) viewModel.selectedEliteSlot else null,
                    isEditOrder = if (viewModel.pageStyle != SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE) isEditOrderFlow else false
                )
            } else {
                // After the first reservation, only the success flag goes to the service type
                // handler.
                viewModel.handleReserveServiceType(it.isSuccess())
            }
        }
    }

    /**
     * Sends a fixed modal link value for the prebook information icon view.
     */
    private fun sendAnalytics() {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.MODAL_LINK] = "fp-prebook:information-icon|View"
        AdobeAnalytics.trackAction("modalView", map)
    }

    /**
     * This function is responsible for handling FP Pre-book plans API
     */
    private fun handleSubscriptionPlansApi() {
        // Each call attaches another observer to the returned LiveData; it is called only from
        // onViewCreated in prebook mode.
        observe(viewModel.fetchDeliverySubscriptionPlans()) {
            viewModel.handleSubscriptionPlansResponse(it)
        }
    }

    /**
     * The "no slots" text is changed only off the initial delivery page, but the availability flag
     * is always updated for handleBackFlow.
     */
    private fun handleEliteSlotAvailability(isAvailable: Boolean) {
        if (!viewModel.isInitialDeliveryPage) {
            binding.tvNoSlotsAvailable.visibility =
                if (!isAvailable) View.VISIBLE else View.GONE
        }
        this.isSlotAvailable = isAvailable
    }

    /**
     * Message fallback order: the server message, then a message mapped from the code, then the
     * generic text with the code appended. For example ("E1", "") with no mapping gives the
     * generic text followed by " (ERROR CODE: E1)". The retry button reloads with
     * isViewPillsOnAndIsFromError set.
     */
    private fun handleEliteSlotsApiError(error: Pair<String, String>) {
        val errorCode = error.first
        var errorMessage = error.second
        if (errorMessage.isEmpty()) {
            errorMessage =
                NetworkErrorMessages.getErrorMessageFromErrorCode(errorCode)
        }
        val displayErrorMessage =
            if (errorMessage.isEmpty()) getPopUpErrorString(errorCode) else errorMessage
        AnalyticsErrorTracking.currentErrorFeature =
            String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "slot-selection", "checkout", "alert")
        AnalyticsErrorTracking.currentErrorCode = errorCode

        // Matching uses contains on the display text, so the code also matches when it only
        // appears inside the appended "(ERROR CODE: …)" suffix. That dialog has no negative
        // button, and its OK button pops the activity's back stack.
        if (displayErrorMessage.contains("OSMS-CHECKOUT-0040")) {
            displayError(
                getString(R.string.refresh_cart),
                getString(R.string.order_place_please_refresh_the_cart_to_continue),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.supportFragmentManager?.popBackStack()
                }, null,
                Gravity.CENTER, getString(R.string.new_checkout_okay)
            )
        } else {
            displayError(
                getString(R.string.service_problem_title),
                displayErrorMessage,
                { _, _ -> viewModel.loadData(isViewPillsOnAndIsFromError = true) },
                { dialog, _ -> dialog?.dismiss() },
                Gravity.CENTER
            )
        }

    }

    /**
     * The subsection is marked modified only in the edit-order flow; in other flows the
     * reservation alone runs.
     */
    private fun handleReserveSlotClick() {
        reserveSlot()
        if (isEditOrderFlow) {
            progressiveFlowViewModel.isAnySubsectionModified = true
        }
    }

    private fun handleInfoIconClick() {
        val savingsDisclaimerBottomSheetDialogFragment =
            SavingsDisclaimerBottomSheetDialogFragment()
        // Uses TAG from the companion, shown in the child fragment manager.
        savingsDisclaimerBottomSheetDialogFragment.show(childFragmentManager, TAG)
    }

    private fun enableSelectionButton() {
        binding.slotSelectionBtn.isEnabled = true
    }

    private fun disableSelectionButton() {
        binding.slotSelectionBtn.isEnabled = false
    }

    /**
     * The button is enabled again first because reserveSlot disabled it while waiting. The
     * capacity check comes before the message checks, and only callers that pass
     * checkForCapacityError true reach it (here, only the errorMsg stream).
     */
    private fun showErrorDialog(
        error: Pair<String, String>,
        retryMethod: () -> Unit,
        checkForCapacityError: Boolean = false
    ) {
        enableSelectionButton()
        val errorCode = error.first
        var errorMessage = error.second
        if (errorMessage.isEmpty()) {
            errorMessage =
                NetworkErrorMessages.getErrorMessageFromErrorCode(errorCode)
        }
        val displayErrorMessage =
            if (errorMessage.isEmpty()) getPopUpErrorString(errorCode) else errorMessage
        AnalyticsErrorTracking.currentErrorFeature =
            String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "slot-selection", "checkout", "alert")
        AnalyticsErrorTracking.currentErrorCode = errorCode

        if (checkForCapacityError && SLOT_BOOKING_ERRORS.contains(errorCode)) {
            // For a capacity error code, the OK button refreshes the data with the current pill
            // visibility instead of running retryMethod.
            showNoCapacityErrorDialog {
                viewModel.refreshData(viewModel.showSlotPills)
            }
        } else if (displayErrorMessage.contains("OSMS-CHECKOUT-0040")) {
            displayError(
                getString(R.string.refresh_cart),
                getString(R.string.order_place_please_refresh_the_cart_to_continue),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.supportFragmentManager?.popBackStack()
                }, null,
                Gravity.CENTER, getString(R.string.new_checkout_okay)
            )
        } else {
            displayError(
                getString(R.string.service_problem_title),
                displayErrorMessage,
                { _, _ -> retryMethod() },
                { dialog, _ -> dialog?.dismiss() },
                Gravity.CENTER
            )
        }

    }

    /**
     * For code "X1" this returns the generic text followed by " (ERROR CODE: X1)"; for an empty
     * code only the generic text is returned.
     */
    private fun getPopUpErrorString(error_code: String): String {
        val defaultErrorMessage =
            getString(R.string.service_problem_text_new)
        return if (error_code.isNotEmpty()) "$defaultErrorMessage (ERROR CODE: $error_code)" else defaultErrorMessage
    }

    /**
     * Shows a single-button dialog with start gravity; the action runs after the dialog is
     * dismissed.
     */
    private fun showNoCapacityErrorDialog(action: () -> Unit) {
        Utils.showMessageDialog(
            getString(R.string.delivery_time_is_unavailable),
            getString(R.string.flash_order_no_capacity),
            DialogButton(getString(R.string.new_checkout_okay)) { dialog, _ ->
                dialog.dismiss()
                action()
            }, null, null, Gravity.START
        )
    }

    /**
     * The initial highlighted day comes from the view model.
     */
    private fun setDatePickerData(daysList: List<OrderSlotDate>) {
        selectedSlotDayIndex = viewModel.getReserveSlotDayIndex()
        binding.dateWheel.setData(DateSelectorData(daysList, {
            // indexOf returns the first equal day, or -1 when the day is not in the list;
            // smoothScrollToPosition clamps -1 to 0.
            selectedSlotDayIndex = daysList.indexOf(it)
            // The time index and new-selection flag are reset, and the list, layout and disclaimer
            // stay hidden until fetchAvailableSlots delivers the next slotTimesList emission.
            selectedSlotTimeIndex = 0
            wasNewSlotSelected = true
            binding.slotRecyclerView.visibility = View.GONE
            binding.slotSelectionLayout.visibility = View.GONE
            binding.textViewFlashDugLegalDisclaimer.visibility = View.GONE
            viewModel.fetchAvailableSlots(it)
        }, selectedSlotDayIndex))
    }

    private fun setSlotTimesData(slotTimeList: List<OrderSlotTime>?) {
        // The "more delivery" analytics flag is cleared before sending, so the event fires once
        // per click, and only in prebook mode, mode 1 or the edit-order flow.
        if (viewModel.sendScreenLoadAfterMoreDeliveryClick && (viewModel.isPrebookMode() || mode == 1 || isEditOrderFlow)) {
            viewModel.sendScreenLoadAfterMoreDeliveryClick = false
            viewModel.callAnalyticsForMoreDeliveryLoad(mode)
        }
        val serviceTypeText = viewModel.getServiceTypeDisplayText()
        // A null list and an empty list both count as no slots available.
        isSlotAvailable = !(slotTimeList.isNullOrEmpty())

        // Off the initial delivery page the "not available" text is shown when there are no slots,
        // prefixed with the premium label when the premium pill is selected; the same text is sent
        // as an error analytics message.
        if (viewModel.isInitialDeliveryPage.not()) {
            binding.tvNoSlotsAvailable.apply {
                visibility = if (isSlotAvailable) View.GONE else View.VISIBLE
                text = getString(
                    R.string.ss_delivery_not_available,
                    if (viewModel.selectedPremiumPill()) {
                        "${getString(R.string.new_prebook_premium_slot_label)} $serviceTypeText"
                    } else {
                        serviceTypeText
                    }
                )
            }
        }
        if (!isSlotAvailable){
            val errorMessage = getString( R.string.ss_delivery_not_available,
                if (viewModel.selectedPremiumPill()) {
                    "${getString(R.string.new_prebook_premium_slot_label)} $serviceTypeText"
                } else {
                    serviceTypeText
                })
            AdobeAnalytics.trackAction("error", this.dataKeysForUnAvailableSlotError(errorMessage))
        }

        binding.slotRecyclerView.apply {
            visibility = if (slotTimeList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.slotSelectionLayout.apply {
            // The layout stays visible on the initial delivery page even without slots; elsewhere
            // it follows availability.
            visibility = if (isSlotAvailable || viewModel.isInitialDeliveryPage) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        slotTimeList?.also { list ->
            viewModel.addSlotListFooter()
            // In modes 1 and 2 the adapter's selected id is the elite slot id, which may be null,
            // and selectedSlotId is overwritten with it; other modes keep the id from the
            // arguments.
            slotSelectionAdapter.selectedSlotId = if (viewModel.mode == 1 || viewModel.mode == 2)
                    viewModel.selectedEliteSlot?.slotId.also {
                        selectedSlotId = it
                    }
                else
                    selectedSlotId
            slotSelectionAdapter.setData(
                list,
                viewModel.orderType,
                viewModel.checkoutData?.slots?.hasSubscription,
                mode,
                viewModel.flashText,
                viewModel.unAvailableFlashSlotForMoreSection,
                viewModel.unAvailableFlashSlotIdForMoreDelivery,
                viewModel.flashUnavailableErrorMessage,
                viewModel.unAvailableFlashSlotReleaseCode,
                viewModel.isShowDUGEndTime()
            )
            // The restored position prefers a slot marked as the saved selection, then one that is
            // currently reserved or has the original slot id. For the list [A, B(reserved), C]
            // with nothing saved, the position is 1.
            var selectedSlotPosition = list.indexOfFirst { slot -> slot.currentlySavedSelection }
            if (selectedSlotPosition == -1) {
                selectedSlotPosition =
                    list.indexOfFirst { slot -> slot.currentlyReserved || slot.slotId == selectedSlotId }
            }
            // A restored selection is saved and wasNewSlotSelected follows isOrderTypeChanged, so
            // an unchanged restore does not prompt on close. With no match, the view scrolls to
            // the top only when the first slot is premium.
            if (selectedSlotPosition > -1) {
                this.selectedSlotTimeIndex = selectedSlotPosition
                scrollToItem(selectedSlotPosition)
                viewModel.saveSelectedSlot(this.selectedSlotTimeIndex)
                wasNewSlotSelected = viewModel.isOrderTypeChanged()
            } else if (list.firstOrNull()?.premium == true) {
                scrollToItem(0)
            }
        }
        if (viewModel.isReleaseCurrentReservationEnabled())
            showSlotToast(getString(R.string.toast_cart_size_require_more_time_prepare))
        // The adapter's selection counts unless the flash slot is unavailable and its id equals
        // selectedSlotId; in that case slotSelected is false. For example, with flash unavailable
        // and both ids "S1", slotSelected is false.
        viewModel.slotSelected =
            if ((!viewModel.unAvailableFlashSlotForMoreSection) || viewModel.unAvailableFlashSlotIdForMoreDelivery != selectedSlotId)
                slotSelectionAdapter.isSlotSelected()
            else
                false

        // Ends the screen timer started in onViewCreated; later emissions call stop again on the
        // same name.
        AnalyticsModuleHelper.stopScreenTimer(
            "New Checkout Slots View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        viewModel.checkAndInitializeFlashDugMarketingBannerFlow()
        // Marks the one-hour DUG text as shown; onViewCreated and a switch to delivery clear it
        // again.
        if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && viewModel.isShowDUGEndTime()) {
            viewModel.hasOneHourDugTextShown = true
        }
    }

    /**
     * childCount counts only laid-out child views, so positions past them are not scrolled to. The
     * post waits for the next layout pass, and the outer scroll view scrolls to the child's y
     * offset.
     */
    private fun scrollToItem(selectedSlotPosition: Int) {
        if (!viewModel.isInitialDeliveryPage) {
            if (binding.slotRecyclerView.childCount > selectedSlotPosition) {
                binding.slotRecyclerView.post {
                    binding.scrollView.smoothScrollTo(
                        0,
                        binding.slotRecyclerView.getChildAt(selectedSlotPosition).y.toInt()
                    )
                }
            }
        }
    }

    /**
     * Builds the analytics map for the no-slots error: a fixed feature tag plus the message shown
     * to the user.
     */
    private fun dataKeysForUnAvailableSlotError(errorMessage: String): HashMap<DataKeys, Any> {
        val dataKeySet = HashMap<DataKeys, Any>()
        dataKeySet[DataKeys.ERROR_FEATURE] = "checkout:fulfillment"
        dataKeySet[DataKeys.ERROR_MESSAGE] = errorMessage
        return dataKeySet
    }

    /**
     * Mode 2 gets the zero bottom margin and every other mode gets margin_64. The analytics copy
     * is lowercased with Locale.ROOT so it does not depend on the device locale.
     */
    private fun showSlotToast(toastMessage: String) {
        val snackbar = CustomSnackbar.make(
            view = binding.slotSelectionView,
            message = SpannableStringBuilder().append(toastMessage),
            type = CustomSnackbar.Type.ALERT,
            marginBottom = if (viewModel.mode != 2) resources.getDimensionPixelSize(R.dimen.margin_64) else resources.getDimensionPixelSize(
                R.dimen.margin_0
            ),
        )
        AnalyticsReporter.reportAction(
            AnalyticsAction.TOAST_MESSAGE,
            AnalyticsReporter.mapWith(DataKeys.USER_MESSAGES, toastMessage.lowercase(Locale.ROOT))
        )
        snackbar?.show()
        snackbar?.setAccessibilityFocus(9000L)
    }

    @VisibleForTesting
    internal fun reserveSlot() {
        // Reserves unless the flow is edit or reschedule and the adapter has no selection; that
        // case goes back without reserving. The button stays disabled until a result or an error
        // dialog enables it again.
        if ((!(isEditOrderFlow || viewModel.isRescheduleOrderMode())) || slotSelectionAdapter.isSlotSelected()) {
            AnalyticsModuleHelper.startScreenTimer(
                "New Checkout Slots Reservation View Metric",
                timerType = TimerType.APPDYNAMICS_NAME_ONLY
            )
            disableSelectionButton()
            // The elite style reserves the chosen elite slot object; other styles reserve by list
            // index with the edit-order flag.
            if (viewModel.pageStyle == SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE) {
                viewModel.reserveSlot(
                    passedSlot = viewModel.selectedEliteSlot,
                    orderId = orderId
                )
            } else {
                viewModel.reserveSlot(
                    selectedSlotIndex = selectedSlotTimeIndex,
                    orderId = orderId,
                    isEditOrder = isEditOrderFlow
                )
            }
        } else {
            goBack()
        }
    }

    /**
     * Retries fetching slots by date when triggered by error if a date is selected.
     */
    @VisibleForTesting
    internal fun retryFetchSlotByDate() {
        // Does nothing when no date is selected, for example right after setSelectedServiceData
        // cleared it.
        val date = viewModel.selectedDate
        date?.let { viewModel.fetchAvailableSlots(it) }
    }

    private fun handleSlotReserved(slotReserved: Boolean) {
        // A false emission is ignored.
        if (slotReserved) {
            // The refresh flag is consumed once and posted as the "FLAG_SHOULD_REFRESH_CART"
            // fragment result; the safe cast skips this when the activity is not MainActivity.
            if (viewModel.refreshCart) {
                viewModel.refreshCart = false
                (activity as? MainActivity)?.fm?.setFragmentResult(
                    "FLAG_SHOULD_REFRESH_CART",
                    bundleOf("shouldRefreshCart" to true)
                )
            }
            sendSlotReservedAnalytics()
            isSlotSaved = slotReserved
            // Expired promo codes delay navigation until the dialog's OK button; otherwise
            // navigation continues at once.
            if (viewModel.getExpiredPromoCodes().isNotEmpty()) {
                displayExpiredPromoCodes()
            } else {
                handleSlotReserved()
            }
        }
    }

    private fun handleSlotReserved() {
        // An address form with isSlotReserved opens only outside prebook mode, for delivery, when
        // no delivery address is set; every other case goes back.
        if (!viewModel.isPrebookMode() && viewModel.orderType == SlotSelectorViewModel.OrderType.DELIVERY.code && !viewModel.isDeliveryAddressInitialized()) {
            progressiveFlowViewModel.launchDefaultCheckoutAddressFragment(
                CheckoutAddressFragment.Companion.AddressProgressiveData(
                    isSlotReserved = true
                )
            )
        } else {
            goBack()
        }
    }

    private fun sendSlotReservedAnalytics() {
        when {
            // Elite branch: the adapter has no selected id, an elite slot is chosen, the mode is
            // prebook or mode 1, and the style is elite. In prebook mode the progressive-flow flag
            // is left at its default.
            slotSelectionAdapter.selectedSlotId == null && viewModel.selectedEliteSlot != null
                    && (viewModel.isPrebookMode() || mode == 1)
                    && viewModel.pageStyle == SlotSelectorViewModel.Companion.PageStyle.DELIVERY_ELITE -> {
                if (viewModel.isPrebookMode()) {
                    viewModel.sendReservedEliteSlotDetailsInAnalytics()
                } else viewModel.sendReservedEliteSlotDetailsInAnalytics(progressiveFlow = isProgressiveFlow)
            }

            // Standard branch: fires only when the adapter's selection differs, case-sensitively,
            // from the original slot id, so re-reserving the same slot sends nothing. The flow's
            // reserved slot text is taken from the slot at selectedSlotTimeIndex.
            slotSelectionAdapter.isSlotSelected() && !slotSelectionAdapter.selectedSlotId.equals(
                selectedSlotId,
                ignoreCase = false
            ) -> {
                viewModel.updateReserveSlotDetailsInAnalytics(
                    selectedSlotDayIndex,
                    selectedSlotTimeIndex,
                    isEditOrderFlow = isEditOrderFlow,
                    isProgressiveFlow = isProgressiveFlow
                )
                progressiveFlowViewModel.reservedSlotString = viewModel.slotTimesList.value?.get(
                    selectedSlotTimeIndex
                )?.displayStartTime ?: ""
            }
        }
    }

    private fun displayExpiredPromoCodes() {
        // The message is formatted with the expired codes, and OK continues to the same navigation
        // as the no-codes path.
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = getString(R.string.new_checkout_popup_promo_codes_not_valid_title),
                dialogMessage = getString(
                    R.string.new_checkout_popup_promo_codes_not_valid_text,
                    viewModel.getExpiredPromoCodes()
                ),
                positiveButtonText = getString(R.string.new_checkout_okay),
                positiveButtonClickListener = View.OnClickListener {
                    handleSlotReserved()
                }
            )
        )
    }

    private fun goBack() {
        // Order of precedence: the chat deep link returns to checkout, then a user close exits the
        // flow, and otherwise the SLOT step is completed so the flow can move on.
        if (isFromChatEditOrderDeepLink()) {
            launchNewEditOrder()
        } else if (isCloseClickedByUser) {
            progressiveFlowViewModel.exitProgressiveFlow()
        } else {
            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.SLOT)
        }
    }

    private fun showProgressBar(show: Boolean, shouldDisableDrag: Boolean = true) {
        // Drag is set from the flag even when the spinner is being hidden; the default disables
        // it.
        progressiveFlowViewModel.disableBottomSheetDrag(shouldDisableDrag)
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show: the address is read again from preferences and the data is
        // reloaded.
        viewModel.deliveryAddress = DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress
        viewModel.loadData(isFromOnHiddenChange = true)
    }

    private fun smoothScrollToPosition(position: Int) {
        // A negative index, which setDatePickerData produces for an unmatched day, is clamped to
        // 0.
        binding.dateWheel.dateRecyclerView.smoothScrollToPosition(if (position < 0) 0 else position)
    }

    /**
     * Returns to the checkout screen with the edit order's ids, empty when editOrder is null,
     * together with the current slot id, the deep-link flag and whether a slot was saved.
     */
    private fun launchNewEditOrder() {
        val bundle = Bundle()
        bundle.apply {
            putString("CHECKOUT_DETAILS_STORE_ID", editOrder?.storeId.orEmpty())
            putString("CHECKOUT_DETAILS_ORDER_ID", editOrder?.orderId.orEmpty())
            putSerializable("EDIT_ORDER_ARG", editOrder)
            putString("CHECKOUT_DETAILS_SLOT_ID", selectedSlotId)
            putBoolean(ARG_IS_FROM_EDIT_ORDER_DEEPLINK, isfromEditOrderDeepLink)
            putBoolean("ARG_IS_SLOT_SAVED", isSlotSaved)
        }
        navigateSafely(R.id.action_slot_to_checkout, bundle)
    }


    /**
     * Enabled from creation. In "more delivery times" view it resets the no-slots text and the
     * card strokes and switches back to the elite style; otherwise it runs the normal close logic.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isMoreDeliveryTimes) {
                binding.apply {
                    tvNoSlotsAvailable.visibility = View.GONE
                    context?.let {
                        cvFastestSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                        updateFlashSlotStrokeColor()
                        cvBestSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                        cvMoreDeliveryTimes.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                        cvPremiumSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                        cvPremiumSlot.invalidate()
                        cvFastestSlot.invalidate()
                        cvBestSlot.invalidate()
                        cvMoreDeliveryTimes.invalidate()
                    }
                }
                viewModel.switchStyleFromMoreDeliveryToDeliveryElite()
            } else {
                handleBackFlow(binding.progressiveViewModel, binding.viewModel)
            }
        }
    }

    /**
     * Checked in order. (1) Prebook with the zip served and the order type changed shows the
     * confirm popup. (2) Zip not served, or slots available with no new selection, leaves
     * directly. (3) Edit or reschedule with nothing selected leaves directly. (4) Everything else
     * shows the popup, with a view event in the edit flow. The viewModel parameter shadows the
     * field here.
     */
    private fun handleBackFlow(
        progressiveViewModel: ProgressiveFlowViewModel?,
        viewModel: SlotSelectorViewModel?
    ) {
        viewModel?.let {
            if (viewModel.isPrebookMode() && (!viewModel.isPickupOrDeliveryUnavailableForZip) && viewModel.isOrderTypeChanged()) {
                displayPopupForEditOrderSubSections(btnYesCallback = {
                    handleYesBtnPopUp()
                }, btnNoCallback = {
                    handleNoBtnPopUp()
                })
            } else if (viewModel.isPickupOrDeliveryUnavailableForZip || (isSlotAvailable && !wasNewSlotSelected)) {
                backAction(progressiveViewModel)
            } else if (!((isEditOrderFlow || viewModel.isRescheduleOrderMode()) && !viewModel.slotSelected)) {
                if (isEditOrderFlow) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.EDIT_ORDER_SLOT_SELECTION_MODAL_ACTION,
                        AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "edit-order|view")
                    )
                }
                displayPopupForEditOrderSubSections(btnYesCallback = {
                    handleYesBtnPopUp()
                }, btnNoCallback = {
                    handleNoBtnPopUp()
                })
            } else {
                backAction(progressiveViewModel)
            }
        } ?: run {
            backAction(progressiveViewModel)
        }
    }

    private fun backAction(progressiveViewModel: ProgressiveFlowViewModel?) {
        // With no chat deep link and a null flow view model, nothing happens.
        when {
            isFromChatEditOrderDeepLink() -> {
                launchNewEditOrder()
            }

            progressiveViewModel != null -> {
                progressiveViewModel.exitProgressiveFlow()
            }
        }
    }

    private fun openPremiumDeliveryInfoScreen() {
        // Shown in the child fragment manager under the class name as tag.
        val premiumDeliveryInfoFragment = PremiumDeliveryInfoFragment()
        premiumDeliveryInfoFragment.show(
            childFragmentManager,
            PremiumDeliveryInfoFragment::class.java.name
        )
    }

    private fun updateFlashSlotStrokeColor() {
        // While the flash slot is unavailable its stroke is left unchanged; otherwise it is reset
        // to neutral like the other cards.
        if (!viewModel.isFlashSlotUnavailable) {
            context?.let {
                binding.apply {
                    cvFlashSlot.setStrokeColor(it.getColor(R.color.uma_neutral_d2_5))
                    cvFlashSlot.invalidate()
                }
            }
        }
    }

    /**
     * Gives each pill card a "Button" role description for accessibility services.
     */
    private fun setAccessbiltyRolesForSlots() {
        ViewCompat.setAccessibilityDelegate(
            binding.cvFastestSlot,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = "Button"
                }
            })
        ViewCompat.setAccessibilityDelegate(
            binding.cvBestSlot,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = "Button"
                }
            })
        ViewCompat.setAccessibilityDelegate(
            binding.cvPremiumSlot,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = "Button"
                }
            })
        ViewCompat.setAccessibilityDelegate(
            binding.cvFlashSlot,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Read each time the node info is built, so the flash card reports "Button
                    // Disabled" whenever the view model currently shows it as unavailable.
                    info.roleDescription = if (viewModel.shouldShowFlashUnavailableSlot)
                        "Button Disabled"
                    else
                        "Button"
                }
            })
        ViewCompat.setAccessibilityDelegate(
            binding.cvMoreDeliveryTimes,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = "Button"
                }
            })
    }

    /**
     * Started from onCreate and from each chip change; the DUG flag chooses which of the two
     * metric names is opened.
     */
    fun fpCheckoutBannerLoadingStartTimer(isDUGSelected: Boolean = false) {
        startTimer(
            if (isDUGSelected) "FP CheckOut DUG Banner View Metric" else "FP CheckOut Delivery Banner View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Must be called with the same DUG flag as the start call, or the other metric name stays
     * open.
     */
    fun fpCheckoutBannerLoadingStopTimer(isDUGSelected: Boolean = false) {
        stopTimer(
            if (isDUGSelected) "FP CheckOut DUG Banner View Metric" else "FP CheckOut Delivery Banner View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    override fun onDestroy() {
        // When the order type changed, was never saved as a service type, and pickup and delivery
        // use different stores, the store details are reloaded before the fragment goes away.
        if (!viewModel.serviceTypeUpdated && viewModel.isOrderTypeChanged() && !viewModel.checkDeliveryAndPickupSameStore()
        ) {
            mainActivityViewModel.reloadStoreDetails()
        }
        super.onDestroy()
    }

    private fun handleEliteSlotSelected(isEliteSlotSelected: Boolean) {
        // Stores the elite selection stream's value as the new-selection flag read by
        // handleBackFlow.
        this.wasNewSlotSelected = isEliteSlotSelected
    }

    /**
     * Test hooks that read or replace the adapter; a replacement must happen before initializeUI
     * attaches the adapter to the list.
     */
    @VisibleForTesting
    protected fun getSlotSelectionAdapter(): SlotSelectionAdapter {
        return slotSelectionAdapter
    }

    @VisibleForTesting
    protected fun setSlotSelectionAdapter(adapter: SlotSelectionAdapter) {
        slotSelectionAdapter = adapter
    }

    companion object {

        val TAG = "SlotSelectorFragment"

        const val ARG_INITIAL_SERVICE_TYPE = "ARG_INITIAL_SERVICE_TYPE"
        const val ARG_INITIAL_CHECKOUT_ADDRESS = "ARG_INITIAL_CHECKOUT_ADDRESS"
        const val ARG_CHECK_OUT_RESPONSE = "ARG_CHECK_OUT_RESPONSE"
        const val ARG_ZIP_CODE = "ARG_ZIP_CODE"
        const val ARG_INITIAL_STORE_ID = "ARG_INITIAL_STORE_ID"
        const val ARG_MODE = "ARG_MODE"
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        const val ARG_RESERVED_SLOT_DATE = "ARG_RESERVED_SLOT_DATE"
        const val ARG_RESERVED_SLOT_ID = "ARG_RESERVED_SLOT_ID"
        const val ARG_RESERVED_PREMIUM_SLOT = "ARG_RESERVED_PREMIUM_SLOT"
        /**
         * The key string is "CART_ID"; onViewCreated also accepts "cart_id" as a fallback.
         */
        const val ARG_CART_ID = "CART_ID"
        const val ARG_ORDER_ID = "ARG_ORDER_ID"
        /**
         * Written by the fragment itself after the first load, not by prepareBundle.
         */
        const val ARG_IS_INITIALIZED = "ARG_IS_INITIALIZED"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        const val ARG_EDIT_ORDER_DATA = "ARG_EDIT_ORDER_DATA"
        const val ARG_IS_FP_SIGN_UP_FLOW = "ARG_IS_FP_SIGN_UP_FLOW"
        const val ARG_IS_FROM_EDIT_ORDER_DEEPLINK = "ARG_IS_FROM_EDIT_ORDER_DEEPLINK"
        const val PRODUCT_ID = "PRODUCT_ID"

        /**
         * Matched exactly against the error code, and only when showErrorDialog is called with
         * checkForCapacityError true.
         */
        val SLOT_BOOKING_ERRORS = listOf("OSDP-SLOT_PROMISE_SERVICE-0001", "OSMS-CHECKOUT-0009")

        @JvmStatic
        @JvmOverloads
        fun prepareBundle(
            btnText: String,
            editOrder: EditOrder? = null,
            mode: Int = 1,
            isInProgressiveFlow: Boolean,
            isfromDeepLink: Boolean,
            orderId: String? = null,
            storeId: String? = null,
            address: String? = null,
            serviceType: String? = null,
            zipcode: String? = null
        ): Bundle {
            // For each value the EditOrder wins over the explicit parameter, which wins over the
            // default. With editOrder null and zipcode null, the zip comes from the home address
            // preference. The reserved slot date, id and premium flag come only from the
            // EditOrder, so they are empty or false without one.
            return Bundle().apply {
                val deliveryPreferences =
                    DeliveryTypePreferences(Settings.GetSingltone().appContext)
                putString(ARG_BUTTON_TEXT, btnText)
                putString(ARG_INITIAL_CHECKOUT_ADDRESS, editOrder?.getFormattedAddress() ?: address ?: "")
                putString(ARG_INITIAL_SERVICE_TYPE, editOrder?.serviceType ?: serviceType ?: "")
                putString(ARG_ZIP_CODE, editOrder?.getZipCode() ?: zipcode ?: deliveryPreferences.homeAddressZipCode)
                putString(ARG_INITIAL_STORE_ID, editOrder?.storeId ?: storeId ?: "")
                putString(ARG_RESERVED_SLOT_DATE, editOrder?.deliveryInfo?.slotInfo?.displayStartTS ?: "")
                putBoolean(ARG_RESERVED_PREMIUM_SLOT, editOrder?.deliveryInfo?.slotInfo?.premium == true)
                putString(ARG_RESERVED_SLOT_ID, editOrder?.deliveryInfo?.slotInfo?.slotId ?: "")
                putString(ARG_ORDER_ID, editOrder?.orderId ?: orderId ?: "")
                putInt(ARG_MODE, mode)
                putBoolean(ARG_IS_PROGRESSIVE_FLOW, isInProgressiveFlow)
                putBoolean(ARG_IS_FROM_EDIT_ORDER_DEEPLINK, isfromDeepLink)
                putSerializable(ARG_EDIT_ORDER_DATA, editOrder)
            }
        }
    }
}
