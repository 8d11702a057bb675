/*
 * Lets the user pick a fulfillment type (delivery or pickup chip), a day on the date wheel and a
 * time slot, then saves that choice as a SlotPreference and moves the progressive flow on.
 * onViewCreated reads the arguments, wires observers and restores the saved order type and slot
 * from SNSOrderPreference, then fetches master slot details. When those arrive, setDatePickerData
 * requests the times for the selected day. The resulting slotSelectorTimeLiveData emission is
 * drawn by setSlotTimeData. Day and time indices live in scheduleSlotSelectorViewModel and point
 * into daysList. initViewModel must have assigned that view model before setObservers reads it.
 */
package com.gg.uma.feature.scheduleorder.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.extension.observe
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel
import com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModelFactory
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.OrderType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.dateselector.DateSelectorData
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Slot selector Fragment to select date and time slot for schedule order items.
 */
class ScheduleSlotSelectorFragment : SlotSelectorFragment() {

    /**
     * Assigned only in initViewModel and only when a context is present; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scheduleSlotSelectorViewModel: ScheduleSlotSelectorViewModel
    /**
     * Label passed in the arguments; the snsButtonText observer falls back to it when the emitted
     * text is not accepted.
     */
    private var btnText: String? = null
    /**
     * Decides what selectDateTimeSlot does after saving: complete the SLOT step when true,
     * otherwise leave the flow.
     */
    private var isProgressiveFlow = false
    /**
     * Filled by setDays in onViewCreated; selectedSlotDayIndex and finalSelectedSlotDayIndex are
     * positions in this list.
     */
    private lateinit var daysList: List<OrderSlotDate>

    companion object {
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"

        val TAG = "ScheduleSlotSelectorFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isProgressiveFlow = arguments?.getBoolean(ARG_IS_PROGRESSIVE_FLOW) ?: false
        btnText = arguments?.getString("ARG_BUTTON_TEXT")
        // Observers are registered before any slot request below, so the first time-list emission
        // is rendered.
        setObservers()
        daysList = scheduleSlotSelectorViewModel.setDays()

        // Any saved value other than "Delivery" maps to DUG; when nothing is saved,
        // isFulfilmentTypeDelivery keeps whatever the view model already holds.
        SNSOrderPreference.getOrderType()?.let {
            if (it == "Delivery") {
                scheduleSlotSelectorViewModel.isFulfilmentTypeDelivery = true
                viewModel.setFulfillmentType(OrderType.DELIVERY.code)
                scheduleSlotSelectorViewModel.orderType = OrderType.DELIVERY.code
            } else {
                scheduleSlotSelectorViewModel.isFulfilmentTypeDelivery = false
                viewModel.setFulfillmentType(OrderType.DUG.code)
                scheduleSlotSelectorViewModel.orderType = OrderType.DUG.code
            }
        }

        // This initial check runs before the chip listener is attached, so it does not trigger a
        // slot reload.
        if (scheduleSlotSelectorViewModel.isFulfilmentTypeDelivery) {
            binding.chipGroup.check(R.id.delivery_chip)
        } else {
            binding.chipGroup.check(R.id.dug_chip)
        }

        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    progressiveFlowViewModel.exitProgressiveFlow()
                }
                // The back key is consumed; the flow is exited once, on key up.
                return@setOnKeyListener true
            }
            false
        }

        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.progressBar.visibility = View.VISIBLE
            // Any checked id other than the delivery chip, including no chip, is treated as
            // pickup.
            val orderType = when (checkedId) {
                R.id.delivery_chip -> OrderType.DELIVERY.code
                else -> OrderType.DUG.code
            }
            if (slotSelectionAdapter.selectedSlotId != null) {
                viewModel.slotSelected = !slotSelectionAdapter.isSlotSelected()
            }
            SNSOrderPreference.setOrderType(if (orderType == OrderType.DELIVERY.code) "Delivery" else "Dug")
            viewModel.setFulfillmentType(orderType)
            scheduleSlotSelectorViewModel.orderType = orderType
            // Switching type always starts again from the first day in daysList.
            scheduleSlotSelectorViewModel.selectedSlotDayIndex = 0

            binding.tvNoSlotsAvailable.apply {
                text = ""
                visibility = View.GONE
            }
            binding.slotRecyclerView.visibility = View.GONE

            // Slot details are reloaded when the delivery store and the pickup store differ
            if (
                SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId.isNotNullOrEmpty() &&
                SNSOrderPreference.store?.storeId.isNotNullOrEmpty() &&
                SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId !=
                SNSOrderPreference.store?.storeId
            ) {
                scheduleSlotSelectorViewModel.resetMasterSlotDetailsStatus()?.let { statusLiveData ->
                    observe(statusLiveData) {
                        setDatePickerData()
                    }
                }
            } else if (
                (
                    SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId.isNotNullOrEmpty() &&
                        SNSOrderPreference.store?.storeId.isNullOrEmpty().not()
                    ) ||
                (
                    SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId.isNullOrEmpty() &&
                        SNSOrderPreference.store?.storeId.isNotNullOrEmpty().not()
                    )
            ) {
                // Both store ids present (and therefore equal, since the first branch failed) or
                // both missing: the cached details are reused and the wheel is redrawn at once.
                setDatePickerData()
            } else {
                // Exactly one store id is present, for example a delivery store with no pickup
                // store; details are reset and the wheel waits for the new status.
                scheduleSlotSelectorViewModel.resetMasterSlotDetailsStatus()?.let { statusLiveData ->
                    observe(statusLiveData) {
                        setDatePickerData()
                    }
                }
            }
        }
        // The cached master details are cleared first, so the wheel is drawn only after
        // fetchSlots' LiveData emits.
        scheduleSlotSelectorViewModel.clearMasterSlotDetails()
        fetchSlots()

        binding.run {
            slotSelectionBtn.setOnClickListener {
                selectDateTimeSlot()
            }
            // A time tap freezes the currently shown day as the final day; browsing other days
            // afterwards without tapping a time leaves the day used by selectDateTimeSlot
            // unchanged.
            slotSelectionAdapter.setItemClickListener { position ->
                this@ScheduleSlotSelectorFragment.viewModel.slotSelected = true
                this@ScheduleSlotSelectorFragment.scheduleSlotSelectorViewModel.selectedSlotTimeIndex = position
                this@ScheduleSlotSelectorFragment.scheduleSlotSelectorViewModel.finalSelectedSlotDayIndex =
                    this@ScheduleSlotSelectorFragment.scheduleSlotSelectorViewModel.selectedSlotDayIndex
            }
        }

        // `&&` binds tighter than `||`: the saved slot is restored when no order type is saved, or
        // when the saved type ("Delivery" or "Dug") matches the slot's fulfillment type.
        SNSOrderPreference.slotPreference?.let { slotTime ->
            if (
                SNSOrderPreference.getOrderType() == null ||
                SNSOrderPreference.getOrderType() == "Delivery" &&
                slotTime.fulfillmentType == OrderType.DELIVERY.code ||
                (
                    SNSOrderPreference.getOrderType() == "Dug" &&
                        slotTime.fulfillmentType == OrderType.DUG.code
                    )
            ) {
                slotSelectionAdapter.selectedSlotId = slotTime.preferenceDefId
                this@ScheduleSlotSelectorFragment.viewModel.slotSelected = true
                if (slotTime.fulfillmentType != OrderType.DELIVERY.code) {
                    binding.chipGroup.check(R.id.dug_chip)
                } else {
                    binding.chipGroup.check(R.id.delivery_chip)
                }

                // indexOfFirst gives -1 when the saved day is no longer offered; setDatePickerData
                // then shows no slots and the wheel scrolls to position 0. The indices are set
                // after the chip check, so a reset to 0 by the chip listener is overwritten.
                val slotIndex = daysList.indexOfFirst { it.date == slotTime.fulfillmentDay }
                scheduleSlotSelectorViewModel.selectedSlotDayIndex = slotIndex
                scheduleSlotSelectorViewModel.finalSelectedSlotDayIndex = slotIndex
                // A saved slot without slotIndex keeps the current time index.
                slotTime.slotIndex?.let { scheduleSlotSelectorViewModel.selectedSlotTimeIndex = it }
                binding.dateWheel.dateRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The days arrive with the slot fetch; until then there is nothing to scroll to.
                            if (binding.dateWheel.dateRecyclerView.adapter?.itemCount == 0) return
                            // Removing the listener only once items exist makes the scroll happen
                            // a single time.
                            binding.dateWheel.dateRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.dateWheel.dateRecyclerView.smoothScrollToPosition(if (slotIndex < 0) 0 else slotIndex)
                        }
                    }
                )
            }
        }
        binding.bottomSheetClose.setOnClickListener {
            progressiveFlowViewModel.onClosePressed()
        }

        // The view event uses the chip state after the restore above, so a restored pickup slot
        // reports a pickup view.
        trackAnalytics(
            if (binding.chipGroup.checkedChipId == R.id.delivery_chip) {
                "ar:fulfillment-delivery|view"
            } else {
                "ar:fulfillment-pickup|view"
            }
        )

        // Lets the layout's binding expressions read this view model.
        binding.scheduleSlotSelectorViewModel = scheduleSlotSelectorViewModel
    }

    /**
     * If getMasterSlotDetailsList returns null, nothing is observed and the date wheel is not
     * filled from here.
     */
    fun fetchSlots() {
        scheduleSlotSelectorViewModel.getMasterSlotDetailsList()?.let { masterSlotDetailsList ->
            observe(masterSlotDetailsList) { _ ->
                setDatePickerData()
            }
        }
    }

    /**
     * Sends the product id from the arguments and a store number. For a delivery order that number
     * is the first store of the delivery address, otherwise the pickup store;
     * SNSOrderPreference.isDelivery() chooses, not the chip.
     */
    private fun trackAnalytics(trackAction: String) {
        val dataMap = HashMap<DataKeys, Any?>()
        dataMap[DataKeys.PRODUCT_ID] = arguments?.getString("PRODUCT_ID")

        val storeId = if (SNSOrderPreference.isDelivery()) {
            SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId
        } else {
            SNSOrderPreference.store?.storeId
        }
        dataMap[DataKeys.STORE_NUMBER] = storeId

        // Action strings other than these four are ignored and nothing is sent.
        when (trackAction) {
            "ar:fulfillment-pickup|continue-to-payment", "ar:fulfillment-delivery|continue-to-payment" -> {
                // The day is sent 1-based. For example, finalSelectedSlotDayIndex 2 gives "3|" followed
                // by the converted slot type.
                val deliveryWindow = "${scheduleSlotSelectorViewModel.finalSelectedSlotDayIndex + 1}|${scheduleSlotSelectorViewModel.getConvertedSlotType()}"
                dataMap[DataKeys.DELIVERY_WINDOW] = deliveryWindow
                AdobeAnalytics.trackAction(trackAction, dataMap)
            }
            "ar:fulfillment-pickup|view", "ar:fulfillment-delivery|view" -> {
                AdobeAnalytics.trackAction(trackAction, dataMap)
            }
        }
    }

    private fun selectDateTimeSlot() {
        trackAnalytics(
            if (binding.chipGroup.checkedChipId == R.id.delivery_chip) {
                "ar:fulfillment-delivery|continue-to-payment"
            } else {
                "ar:fulfillment-pickup|continue-to-payment"
            }
        )
        // Requires the final day to carry a ts, and selectedSlotTimeIndex to lie within that day's
        // time list; a null list from getTimeSlots counts as empty.
        val timeSlot = daysList[scheduleSlotSelectorViewModel.finalSelectedSlotDayIndex].ts?.let { ts ->
            (scheduleSlotSelectorViewModel.getTimeSlots(ts) ?: emptyList())[scheduleSlotSelectorViewModel.selectedSlotTimeIndex]
        }!!
        val slotId = timeSlot.slotId
        val slotDate = daysList[scheduleSlotSelectorViewModel.finalSelectedSlotDayIndex].date
        val slotTime = timeSlot.displayStartTime
        val slotType = timeSlot.slotType
        val displayTime = timeSlot.displayEndTime
        // The fulfillment type comes from the chip at tap time, not from SNSOrderPreference.
        val fulFillmentType = when (binding.chipGroup.checkedChipId) {
            R.id.delivery_chip -> OrderType.DELIVERY.code
            else -> OrderType.DUG.code
        }
        val slotIndex = scheduleSlotSelectorViewModel.selectedSlotTimeIndex

        scheduleSlotSelectorViewModel.setSlotPreference(
            SlotPreference(
                slotId,
                slotDate,
                slotTime,
                slotType,
                displayTime,
                fulFillmentType,
                slotIndex
            )
        )
        // Stores the same choice as "Delivery" or "Dug", the strings onViewCreated reads back
        // through getOrderType.
        SNSOrderPreference.setDeliveryFulfillmentType(
            FulfillmentType(
                when (binding.chipGroup.checkedChipId) {
                    R.id.delivery_chip -> "Delivery"
                    else -> "Dug"
                }
            )
        )
        if (isProgressiveFlow) {
            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.SLOT)
        } else {
            progressiveFlowViewModel.exitProgressiveFlow()
        }
    }

    /**
     * The view model is scoped to this fragment's viewModelStore, so it survives configuration
     * changes; its factory is given preferences built on the application context.
     */
    override fun initViewModel(mode: Int) {
        super.initViewModel(mode)
        context?.let {
            scheduleSlotSelectorViewModel = ViewModelProvider(
                viewModelStore,
                ScheduleSlotSelectorViewModelFactory(
                    UserPreferences(Settings.GetSingltone().appContext),
                    AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                )
            ).get(ScheduleSlotSelectorViewModel::class.java)
        }
    }

    /**
     * Time lists are cached in the view model before being drawn. The other observers forward
     * address, store and back requests to the progressive flow. A null snsButtonText emission
     * fails the `!!`.
     */
    override fun setObservers() {
        observe(scheduleSlotSelectorViewModel.slotSelectorTimeLiveData) { slotTimeList ->
            scheduleSlotSelectorViewModel.slotTimeList = slotTimeList
            setSlotTimeData(slotTimeList)
        }
        observe(viewModel.launchAddressForm) {
            progressiveFlowViewModel.launchDefaultCheckoutAddressFragment(
                CheckoutAddressFragment.Companion.AddressProgressiveData(viewModel.orderType)
            )
        }
        observe(viewModel.launchStorePicker) {
            viewModel.pickupStore?.let {
                progressiveFlowViewModel.editPickupStore(it)
            }
        }
        observe(viewModel.launchGoBack) {
            progressiveFlowViewModel.exitProgressiveFlow()
        }
        observe(progressiveFlowViewModel.snsButtonText) {
            if (scheduleSlotSelectorViewModel.isSnsButtonText(it!!, btnText)) {
                binding.slotSelectionBtn.text = it
            } else {
                btnText?.let { btnTxt ->
                    binding.slotSelectionBtn.text = btnTxt
                }
            }
        }
    }

    /**
     * A negative day index, from a saved day missing in daysList, shows the no-slots state.
     * Otherwise the times for the selected day are requested, and the wheel is given daysList, a
     * tap callback and that index.
     */
    internal fun setDatePickerData() {
        if (scheduleSlotSelectorViewModel.selectedSlotDayIndex < 0) {
            setSlotTimeData(emptyList())
            return
        }

        scheduleSlotSelectorViewModel.run {
            daysList[scheduleSlotSelectorViewModel.selectedSlotDayIndex].ts?.let { getSlotSelectorTime(it) }
        }

        binding.dateWheel.setData(
            DateSelectorData(
                daysList,
                {
                    // A day tap clears the chosen slot, shows progress and requests that day's
                    // times. A day without ts only updates the index, so the old times stay on
                    // screen.
                    it.ts?.let { dateInMillis ->
                        binding.progressBar.visibility = View.VISIBLE
                        viewModel.slotSelected = false
                        slotSelectionAdapter.selectedSlotId = null
                        scheduleSlotSelectorViewModel.getSlotSelectorTime(dateInMillis)
                    }
                    // The index comes from indexOf, so the tapped item must be an element of
                    // daysList.
                    scheduleSlotSelectorViewModel.selectedSlotDayIndex = daysList.indexOf(it)
                },
                scheduleSlotSelectorViewModel.selectedSlotDayIndex
            )
        )
    }

    private fun setSlotTimeData(slotTimeList: List<OrderSlotTime>?) {
        // Slots are shown only when there is an address to display and the list has at least one
        // entry. Otherwise the adapter is cleared, a service-type-specific message is shown, and
        // the cut-off text and call-to-action button are hidden.
        if (viewModel.addressToDisplay.isNotNullOrEmpty() &&
            slotTimeList?.isNotEmpty() == true
        ) {
            binding.tvNoSlotsAvailable.apply {
                text = ""
                visibility = View.GONE
            }
            binding.slotRecyclerView.apply {
                visibility = if (slotTimeList.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            // With no orderType the progress bar stays visible and the adapter keeps its old rows.
            scheduleSlotSelectorViewModel.orderType?.let {
                binding.progressBar.visibility = View.GONE
                slotSelectionAdapter.setData(
                    slotTimeList ?: emptyList(),
                    it,
                    scheduleSlotSelectorViewModel.deliveryFeeWaived,
                    SNSOrderPreference.snsIsInProgress
                )
            }
            scheduleSlotSelectorViewModel.notifyOrderMessages()
            // Turned off again in the else branch whenever no slots can be offered.
            scheduleSlotSelectorViewModel.isSNSCTAButtonVisible = true
        } else {
            binding.slotRecyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE

            slotSelectionAdapter.setData(emptyList())
            binding.tvNoSlotsAvailable.apply {
                visibility = View.VISIBLE
                text = getString(R.string.ss_delivery_not_available, viewModel.getServiceTypeDisplayText())
            }
            binding.txtCutOff.apply {
                visibility = View.GONE
            }
            scheduleSlotSelectorViewModel.isSNSCTAButtonVisible = false
        }
    }
}
