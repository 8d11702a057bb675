/*
 * Hosts the pickup-arrival flow as a full-screen bottom sheet whose nested navigation host picks
 * its first screen from saved settings, the passed order response, the flowType argument and the
 * current arrival status. onCreate hands the order to the view model. onViewCreated registers
 * observers and then either sets the start destination right away or first sends an ON_THE_WAY
 * update, whose success observer sets it afterwards. While the current child screen is one of the
 * guarded screens, swiping down or pressing back opens a leave-confirmation alert instead of
 * closing, and isDialogVisible keeps that alert to one at a time. Dismissing notifies the
 * repository's callback listener unless it was cleared first.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.obdaria.core.analytics.audit.logDebug
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.model.TwoButtonAlertData
import com.dornerel.coreui.util.showTwoButtonAlertDialog
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2ParentBinding
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2
import kotlin.LazyThreadSafetyMode

private const val APP_D_TAG_DUG_ARRIVAL_FLOW = "DugArrivalFlow-DialogFragment-Show"

private const val APP_D_TAG_DUG_ARRIVAL_FLOW_EXCEPTION =
    "DugArrivalFlow-DialogFragment-Show-ExceptionThrown"

private const val BOTTOM_SHEET_HEIGHT: Int = 100

private const val FIELD_DISMISSED = "mDismissed"

private const val FIELD_SHOWN_BY_ME = "mShownByMe"

class DugArrivalContainerFragmentV2 : BottomSheetDialogFragment() {
    /**
     * Created on first use with LazyThreadSafetyMode.NONE, so it must only be touched from the
     * main thread; the first access is in onCreate, once the fragment has a context for the
     * factory.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            DugArrivalContainerViewModelV2.Factory(
                requireContext(),
                DugArrivalRepository
            )
        )[DugArrivalContainerViewModelV2::class.java]
    }

    lateinit var binding: FragmentDugArrivalV2ParentBinding

    /**
     * Set only once the dialog is shown, so the slide callback reaches it through safe calls and
     * changes nothing before that.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    lateinit var bottomSheetView: FrameLayout

    /**
     * True while the leave-confirmation alert is open; the slide and back-key paths check it so
     * the alert is not opened twice.
     */
    private var isDialogVisible: Boolean = false

    /**
     * Stays true until a slide reports offset 1f, so the reports that arrive while the sheet first
     * opens are not treated as the user dragging it down.
     */
    private var isOnSlideCalledFirstTime = true

    /**
     * BOTTOM_SHEET_HEIGHT is a percentage of the window height; at 100 the height is unchanged,
     * so 2400 stays 2400.
     */
    private val bottomSheetDialogDefaultHeight: Int
        get() = windowHeight * BOTTOM_SHEET_HEIGHT / 100

    /**
     * Reads the default display of the host activity; with no activity the metrics stay zeroed and
     * this returns 0.
     */
    private val windowHeight: Int
        get() {
            // Calculate window height for fullscreen use
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the order from the arguments, possibly null, before any view exists, so the
        // start-destination logic in onViewCreated can read it.
        viewModel.updateOrderStatusResponse(
            arguments?.getParcelable(
                ARG_DUG_ARRIVAL_V2_OBJECT
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added before any navigation or status update so the ON_THE_WAY success
        // result is never missed.
        addObservers()
        // Check if fragment is coming from Deep Linking or not (or settings are missing), if yes then go straight to the start destination
        if (DugArrivalRepository.settings?.isComingFromDeepLinking != false || isFromAltPickupCheckInEmailDeeplink) {
            setUpStartDestination()
        }
        // Check if fragment is coming from Review substitution scenario, if yes then call set start destination, because in this scenario we don't want call order update api
        else if (DugArrivalRepository.settings?.isFromReviewSubstitutionFlow != false) {
            // Reached only when settings exist, deep linking is off and the email deeplink flag is
            // false, so `!= false` here is true only when the review-substitution flag is set.
            setUpStartDestination()
        } else {
            // Check if all required location permission are given or not and arrival status is ready ->
            // If both condition are true then only we will update arrival status to ON_THE_WAY event
            // else we will directly redirect user to view based on arrival status
            if (checkForLocationPermissionsAndArrivalStatusReady()) {
                if (viewModel.isDugArrivalInStoreFlow()) {
                    setUpStartDestination()
                } else {
                    updateOrderStatusForOnTheWayEvent()
                }
            } else {
                setUpStartDestination()
            }
        }
        viewModel.isFromAltPickupCheckInDeeplink()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDugArrivalV2ParentBinding.inflate(inflater, container, false).apply {
            viewModel = this@DugArrivalContainerFragmentV2.viewModel
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Everything below runs when the dialog is shown, because the sheet's FrameLayout and its
        // behavior exist only then; if the cast or the lookup fails, the sheet keeps its default
        // setup.
        bottomSheetDialog.setOnShowListener {
            val shownDialog = it as? BottomSheetDialog ?: return@setOnShowListener
            bottomSheetView = shownDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            // Adjust the bottom sheet height and behavior
            setupBottomSheetHeight(bottomSheetView)

            val behavior = BottomSheetBehavior.from(bottomSheetView)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Starts fully expanded, and skipCollapsed stops a downward swipe from settling in the
            // collapsed state once the sheet was expanded.
            behavior.skipCollapsed = true
            behavior.isDraggable = true
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Sends the swipe-down analytics when the sheet collapses or hides, except while
                // the speed-up or share-ETA screen is current.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    val fragment = getCurrentFragmentFromContainerFragment() ?: return

                    if (fragment is SpeedUpYourPickupFragment || fragment is DugArrivalShareETAFragmentV2) {
                        return
                    }

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        triggerSwipeDownAnalyticsCall()
                    }
                }

                // For the three guarded screens the sheet is made unhideable and a partial drag is
                // answered by snapping back; every other screen makes the sheet hideable again, so
                // the rule follows whichever screen is current during the drag.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val fragment = getCurrentFragmentFromContainerFragment() ?: return

                    // Prevent hiding the sheet in these fragments
                    when (fragment) {
                        is PickUpTypeSelectionFragment,
                        is SpeedUpYourPickupFragment,
                        is DugArrivalShareETAFragmentV2 -> {
                            mBehavior?.isHideable = false

                            // Expand fully when partially slid within threshold
                            if (slideOffset > 0f && slideOffset < 0.5f && !isOnSlideCalledFirstTime) {
                                mBehavior?.peekHeight = resources.displayMetrics.heightPixels
                                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                bottomSheetView.requestLayout()

                                if (!isDialogVisible) {
                                    triggerSwipeDownAnalyticsCall()
                                    showDismissScreenAlert()
                                }
                            }
                            // Adjust peek height to collapse slightly
                            else if (slideOffset == 0f && !isOnSlideCalledFirstTime) {
                                // With a 2400-pixel window this gives a peek height of 800.
                                mBehavior?.peekHeight = bottomSheetDialogDefaultHeight / 3
                                bottomSheetView.requestLayout()
                            } else if (slideOffset == 1f && isOnSlideCalledFirstTime) {
                                isOnSlideCalledFirstTime = false
                            }
                        }

                        else -> {
                            // For all other fragments, allow dismiss
                            mBehavior?.isHideable = true
                        }
                    }

                }
            })
            // Stored after the callback is registered; the callback only uses it on later slide
            // events.
            mBehavior = behavior
        }
        return bottomSheetDialog
    }

    /**
     * Returns STORE_CLOSED for a late order, otherwise STORE_ABOUT_TO_CLOSE when
     * isStoreAboutToClose holds for the configured ETA interval (5 when settings give none),
     * otherwise null; it is also null when the current response holds no data.
     */
    private fun isStoreClosedOrAboutToClose(): DugTimeBasedFlow? {
        val arrivalResponse =
            (viewModel.orderEventStatusResponse.value as? DataWrapper<DugArrivalResponse>)?.data
        return arrivalResponse?.let { response ->
            when {
                response.isLateOrder() -> DugTimeBasedFlow.STORE_CLOSED
                response.isStoreAboutToClose(
                    viewModel.useCase.repository.settings?.etaTimeIntervalInMinutes ?: 5
                ) -> DugTimeBasedFlow.STORE_ABOUT_TO_CLOSE

                else -> null
            }
        }
    }

    override fun getTheme() = R.style.AppBottomSheetRoundedCornerDialogTheme

    override fun onResume() {
        // Runs before super.onResume, so the cancelable flag and key listener are set from
        // whichever child screen is current at resume.
        manageOnBackPress()
        super.onResume()
    }

    private fun manageOnBackPress() {
        getCurrentFragmentFromContainerFragment()?.apply {
            // Inside apply `this` is the child screen, but isCancelable resolves to this dialog
            // fragment, so the sheet is not cancelable while the speed-up or share-ETA screen is
            // current.
            isCancelable = (this !is SpeedUpYourPickupFragment && this !is DugArrivalShareETAFragmentV2)
        }
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    getCurrentFragmentFromContainerFragment()?.let { fragment ->
                        when (fragment) {
                            is PickUpTypeSelectionFragment, is SpeedUpYourPickupFragment, is DugArrivalShareETAFragmentV2 -> {
                                if (!isDialogVisible) {
                                    showDismissScreenAlert()
                                }
                                // Returning true consumes the back key, so the sheet stays open
                                // while the alert decides.
                                return@setOnKeyListener true
                            }

                            else -> {
                                triggerSwipeDownAnalyticsCall()
                                dismiss()
                            }
                        }
                    }
                }
            }
            // Back on other screens falls through to here after dismissing, and every other key is
            // left to the default handling.
            false
        }
    }

    /**
     * If the normal show throws, the exception is logged and the fragment is added by a manual
     * transaction that tolerates state loss. Before that, DialogFragment's internal dismissed and
     * shown-by-me flags are set by reflection to the values a normal show would leave.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            logDebug(
                "DugArrivalFlow-DialogFragment-Show",
                (ex.message ?: "DugArrivalFlow-DialogFragment-Show-ExceptionThrown"),
                true
            )
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.setBoolean(this, false)
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.setBoolean(this, true)
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
            dismissedField.isAccessible = false
            shownByMeField.isAccessible = false
        }
    }

    /**
     * MATCH_PARENT makes the sheet fill the dialog, which together with STATE_EXPANDED gives the
     * full-screen sheet.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Fullscreen height
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Walks two levels: the first child of this fragment (the container where
     * setUpStartDestination looks for the NavHostFragment), then that child's first child, taken
     * as the current screen. Returns null when the fragment is not added or when either level is
     * empty.
     */
    fun getCurrentFragmentFromContainerFragment(): Fragment? {
        return if (isAdded) childFragmentManager.fragments.firstOrNull()?.let {
            it.childFragmentManager.fragments.firstOrNull()
        } else {
            null
        }
    }

    @Suppress("RestrictedApi")
    private fun setUpStartDestination(navigationId: Int? = null) {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragmentContainerDugArrivalV2Parent)
        if (navHostFragment is NavHostFragment) {
            val graph =
                navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph_dug_arrival_v2)
            graph.setStartDestination(
                navigationId ?: getStartDestinationForNormalFlow()
            )
            navHostFragment.navController.setGraph(
                graph,
                viewModel.getBundleData()
            )
            viewModel.screenVisibility = true
        }
    }

    @Suppress("RestrictedApi")
    private fun getStartDestinationForNormalFlow(): Int {
        val settings = DugArrivalRepository.settings
        return when {
            settings?.isOrderPickedUp == true -> R.id.orderPickedUpFragment
            isStoreClosedOrAboutToClose() == DugTimeBasedFlow.STORE_CLOSED -> R.id.dugPickupErrorFragment
            isStoreClosedOrAboutToClose() == DugTimeBasedFlow.STORE_ABOUT_TO_CLOSE -> R.id.showCodeFragment
            (arguments?.getSerializable(ARG_DUG_ARRIVAL_FLOW_TYPE) as DugTimeBasedFlow) == DugTimeBasedFlow.STORE_CLOSED -> R.id.dugPickupErrorFragment
            (arguments?.getSerializable(ARG_DUG_ARRIVAL_FLOW_TYPE) as DugTimeBasedFlow) == DugTimeBasedFlow.STORE_ABOUT_TO_CLOSE -> R.id.showCodeFragment
            (arguments?.getSerializable(ARG_DUG_ARRIVAL_FLOW_TYPE) as DugTimeBasedFlow) == DugTimeBasedFlow.ALT_PICKUP_FORM -> R.id.dugPickupErrorFragment
            else -> when (viewModel.getEventStatus()) {
                ArrivalStatus.ARRIVED -> {
                    // Compared with true, so a null setting picks the parking-spot screen.
                    if (viewModel.dugLightArrivalEnabled == true) {
                        R.id.dugArrivalDescribeYourLocation
                    } else {
                        R.id.dugArrivalEnterParkingSpot
                    }
                }

                ArrivalStatus.READY -> getDestinationForReadyEvent()
                ArrivalStatus.ON_THE_WAY, ArrivalStatus.ETA_SHARED -> getDestinationForOnTheWayEvent()
                ArrivalStatus.STORE_NOTIFIED -> R.id.showCodeFragment
                ArrivalStatus.GEO_FENCE_BROKEN -> {
                    if (viewModel.getPickupType() == "INSTORE") R.id.inStorePickUpFragment else R.id.dugArrivalParkByAPickupSignFragment
                }

                ArrivalStatus.PARKING_SPOT -> viewModel.getVehicleSelectionScreenId()
                else -> {
                    if (settings?.dugLiveActivityEnabled == true && viewModel.getEventStatus() == ArrivalStatus.HANDOFF_COLLECTED) {
                        // With live activity enabled, a collected hand-off shows the code screen
                        R.id.showCodeFragment
                    } else {
                        // Any other status shows the error screen only when settings allow it, and
                        // otherwise the ready-state screen.
                        if (settings?.canShowError == true) R.id.dugPickupErrorFragment else getDestinationForReadyEvent()
                    }
                }
            }
        }
    }

    @Suppress("RestrictedApi")
    private fun getDestinationForReadyEvent(): Int {
        val settings = DugArrivalRepository.settings
        return if (settings?.isComingFromDeepLinking == false && !settings.isFromReviewSubstitutionFlow && !isFromAltPickupCheckInEmailDeeplink) {
            if (viewModel.isDugArrivalInStoreFlow()) {
                R.id.pickUpTypeSelection
            } else {
                R.id.dugArrivalSpeedUpPickup
            }
        } else {
            R.id.dugArrivalV2PickUpReady
        }
    }

    @Suppress("RestrictedApi")
    private fun getDestinationForOnTheWayEvent(): Int {
        return if (!isFromAltPickupCheckInEmailDeeplink || viewModel.isAlternatePickupPersonCheckedIn()) {
             if (DugArrivalRepository.settings?.isComingFromDeepLinking == true && viewModel.isAlternatePickupPersonCheckedIn()){
                R.id.alternatePickupPersonCheckInFragment
             } else {
                 if (viewModel.getPickupType() == "INSTORE") {
                     R.id.inStorePickUpFragment
                 } else {
                     R.id.dugArrivalParkByAPickupSignFragment
                 }
             }
        } else {
            R.id.alternatePickupPersonCheckInFragment
        }
    }

    /**
     * Checks if the user has granted all required location permissions and if the arrival status
     * is set to READY. Both conditions must be true for the function to return true.
     */
    private fun checkForLocationPermissionsAndArrivalStatusReady(): Boolean {
        return (requireContext()
            .let { context ->
                PermissionUtils.hasLocationPermission(context)
            }) && viewModel.getEventStatus() == ArrivalStatus.READY
    }

    /**
     * Update Order status with the On The Way event
     */
    private fun updateOrderStatusForOnTheWayEvent() {
        // Progress is shown before the request. On success, the observer in addObservers sets the
        // start destination, and retryAction calls this method again for a new attempt.
        viewModel.showProgress(true)
        viewModel.updateOrderEventStatus(
            retryEnabled = true,
            event = Event.ON_THE_WAY,
            updateStatusData = viewModel.getUpdateStatusData(null),
            retryAction = {
                updateOrderStatusForOnTheWayEvent()
            }
        )
    }

    private fun addObservers() {
        // Clears this owner's earlier observers first, so the success handler is attached once
        // even if this runs again.
        viewModel.orderEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        viewModel.orderEventStatusUpdateSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                if (viewModel.getPickupType() == "INSTORE") {
                    setUpStartDestination(R.id.inStorePickUpFragment)
                } else {
                    setUpStartDestination(R.id.dugArrivalParkByAPickupSignFragment)
                }
            }
        }

        viewModel.screenTitle.observe(viewLifecycleOwner) {
            binding.textViewTitle.text = it
            // Moves accessibility focus to the new title only after the first update and only when
            // the accessibility check passes, so focus is not moved for the initial title.
            if (context?.let { context -> GeoExt.isAdaEnabled(context) } == true && !viewModel.isFirstTitleUpdate
            ) {
                binding.textViewTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            viewModel.isFirstTitleUpdate = false
        }
        // False hides this layout and all its descendants from accessibility services; true
        // exposes it.
        viewModel.shouldAllowAdaToChild.observe(viewLifecycleOwner) { should ->
            binding.layoutDugArrivalV2Parent.importantForAccessibility =
                if (should.not()) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Opens the leave-confirmation alert, marks it visible and logs the view. Every exit (either
     * button, cancel or dismiss) clears isDialogVisible, and the negative button also dismisses
     * the whole sheet.
     */
    fun showDismissScreenAlert() {
        val title = getString(R.string.alert_dialog_title)
        val message = getString(R.string.alert_dialog_message)
        val positiveText = getString(R.string.dug_arrival_i_am_on_my_way)
        val negativeText = getString(R.string.alert_negative_btn_text)

        val onPositiveClick = View.OnClickListener {
            isDialogVisible = false
            trackAction("modalClick",null,"not-leaving-for-the-store-just-yet|im-on-my-way")
        }

        val onNegativeClick = View.OnClickListener {
            dismiss()
            isDialogVisible = false
            trackAction("modalClick",null,"not-leaving-for-the-store-just-yet|ill-come-later")
        }

        val onCancelListener = DialogInterface.OnCancelListener {
            isDialogVisible = false
        }

        val onDismissListener = DialogInterface.OnDismissListener {
            isDialogVisible = false
        }

        showTwoButtonAlertDialog(
            this@DugArrivalContainerFragmentV2,
            TwoButtonAlertData(
                title = title,
                dialogMessage = message,
                positiveButtonText = positiveText,
                positiveButtonClickListener = onPositiveClick,
                negativeButtonText = negativeText,
                negativeButtonClickListener = onNegativeClick,
                cancelOnTouchOutside = false,
                onDismissListener = onDismissListener,
                onCancelListener = onCancelListener,
                negativeButtonTypeFace = 0
            )
        )
        // Set after the show call, so it marks the alert open until one of the listeners above
        // clears it.
        isDialogVisible = true
        trackAction("modalView",null,"not-leaving-for-the-store-just-yet|view")
    }

    private fun triggerSwipeDownAnalyticsCall() {
        trackAction("dug-notification-swipe-down")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Notifies the listener before the alt-pickup email flag is reset;
        // dismissDugV2FlowWithoutCallBack clears the listener first, so this call does nothing on
        // that path.
        DugArrivalRepository.callbackListener?.onDugFlowDismiss()
        isFromAltPickupCheckInEmailDeeplink = false
        super.onDismiss(dialog)
    }

    /**
     * Clears the listener before dismissing so onDismiss sends no callback, and ignores any
     * exception from the dismiss.
     */
    fun dismissDugV2FlowWithoutCallBack() {
        try {
            DugArrivalRepository.callbackListener = null
            isFromAltPickupCheckInEmailDeeplink = false
            dismissAllowingStateLoss()
        } catch (ignored: Exception) { // If Fragment is not showing don't crash the app
        }
    }

    companion object {
        private const val ARG_DUG_ARRIVAL_V2_OBJECT = "dug_arrival_v2_object"

        private const val ARG_DUG_ARRIVAL_FLOW_TYPE = "flowType"

        @JvmStatic
        fun newInstance(
            dugArrivalOrder: DugArrivalResponse? = null,
            flowType: DugTimeBasedFlow = DugTimeBasedFlow.NORMAL_FLOW
        ) = DugArrivalContainerFragmentV2().apply {
            arguments = bundleOf(
                ARG_DUG_ARRIVAL_V2_OBJECT to dugArrivalOrder,
                ARG_DUG_ARRIVAL_FLOW_TYPE to flowType
            )
        }
    }
}
