/*
 * Starts the arrival flow from an activity and decides which screen to open from the order's
 * state. startDugArrivalFlow initializes the repository, then either opens the container right
 * away or fetches order details on an IO coroutine. The result comes back on the main thread to
 * startDugArrivalFlowForPhaseOneAndTwo, which picks a screen from arrival status, lateness, geo
 * state and the alternate pickup flags. Module-level flags and LiveData hold alternate pickup
 * deep-link state that several branches clear. Every fragment shown here goes through a
 * DugArrivalRepository.settings?.let block, so nothing opens while settings is null.
 */
package com.dornerel.fulfillment.dugarrival.utils

import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.model.AltPersonCheckInStatus
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugExperience
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AltPickupPersonFormInfoData
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment
import com.dornerel.fulfillment.dugarrivalV2.ui.DugArrivalContainerFragmentV2
import com.dornerel.fulfillment.geofence.GeoHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

var isAutomaticFlow = false
/**
 * When set and the fetched order has any arrival status, the ABS branch shows the container
 * directly and skips every other routing rule.
 */
var isFromAltPickupCheckInEmailDeeplink = false
/**
 * When true, the entry point opens the alternate pickup form instead of the container. It is reset
 * to false, together with the email deep-link flag, when the order is already late or complete.
 */
val altPickupFormDestinationFromDeepLink = MutableLiveData(false)
/**
 * The router checks this before the ABS branch and opens the alternate pickup form whenever
 * isNull() reports false for its value.
 */
val navigateToAlternatePickupForm = MutableLiveData<AltPickupPersonFormInfoData>(null)
/**
 * While false, an ON_THE_WAY order whose alternate person has checked in goes straight to the
 * entry point.
 */
var isAltPickupFlow = false
val isAltPickupFormFragment = MutableLiveData(false)
var isComingBackFromAltPickUp = false
var savedAltPickUpFrom = false

/*
 * Accessors of the alternate pickup deep link state, for callers that read and set it through
 * functions.
 */
@JvmName("readFromAltPickupCheckInEmailDeeplink")
fun isFromAltPickupCheckInEmailDeeplink(): Boolean = isFromAltPickupCheckInEmailDeeplink

/**
 * The JvmName annotations keep these functions from clashing with the JVM getter and setter that
 * the same-named top-level properties already generate.
 */
@JvmName("writeFromAltPickupCheckInEmailDeeplink")
fun setFromAltPickupCheckInEmailDeeplink(value: Boolean) {
    isFromAltPickupCheckInEmailDeeplink = value
}

@JvmName("altPickupFormDestinationFromDeepLinkData")
fun getAltPickupFormDestinationFromDeepLink(): MutableLiveData<Boolean> = altPickupFormDestinationFromDeepLink

@JvmName("altPickupFormFragmentData")
fun isAltPickupFormFragment(): MutableLiveData<Boolean> = isAltPickupFormFragment
const val SVSS_NW_CONFIG = "svss_network_config"

internal const val OSLM_NW_CONFIG = "oslm_network_config"


/**
 * JvmOverloads lets Java callers omit fragmentVisibility. Without it, the fetched result is only
 * routed when GeoHelper.showApiErrorAfterChecked is set.
 */
@JvmOverloads
fun startDugArrivalFlow(
    activity: FragmentActivity,
    moduleConfig: ModuleConfig<Parcelable, DugArrivalSetting, Any>,
    fragmentVisibility: DialogVisibility? = null
) {
    // Must run first, because every later step reads DugArrivalRepository.settings.
    DugArrivalRepository.initialize(moduleConfig, DugArrivalPreferences(activity))
    Settings.appContext = WeakReference(activity.applicationContext)
    DugArrivalRepository.settings?.run {
        // With shopErrorDirectly set outside the geo flow, the container opens in NORMAL_FLOW with
        // no response, and the return skips the order-details fetch.
        if (shopErrorDirectly && !locationState.isGeoFlow()) {
            navigateToNavGraph(
                activity = activity,
                dugArrivalResponse = null,
                flowType = DugTimeBasedFlow.NORMAL_FLOW
            )
            return
        }
    }

    invokeGetOrderDetailsApi(activity, fragmentVisibility)
}

private fun invokeGetOrderDetailsApi(activity: FragmentActivity, fragmentVisibility: DialogVisibility? = null) {
    // The fetch runs on IO, so the picked-up state is stored as a plain field and posted to
    // LiveData with postValue, which is allowed off the main thread.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        val dataWrapper = DugArrivalRepository.getOrderDetails()
        GeoHelper.isCheckForOrderPickedUpNeeded = dataWrapper.data?.customerArrivalStatus == ArrivalStatus.COMPLETE
        GeoHelper.isOrderPickedUp.postValue(dataWrapper.data?.customerArrivalStatus == ArrivalStatus.COMPLETE)
        // Routing switches back to Main because it commits fragment transactions and calls
        // setValue on LiveData.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            startDugArrivalFlowForPhaseOneAndTwo(activity, dataWrapper, fragmentVisibility)
        }
    }
}

private fun startDugArrivalFlowForPhaseOneAndTwo(
    activity: FragmentActivity,
    dataWrapper: DataWrapper<DugArrivalResponse>,
    fragmentVisibility: DialogVisibility? = null
) {
    // Results are dropped unless the caller reports the fragment visible or a retry from the error
    // dialog set the flag.
    if ((fragmentVisibility != null && fragmentVisibility.isFragmentVisible()) || GeoHelper.showApiErrorAfterChecked) {
        val isOrderPickedUp = dataWrapper.data?.customerArrivalStatus == ArrivalStatus.COMPLETE
        // A late or completed order opened from an alternate pickup deep link clears both
        // deep-link flags and shows nothing.
        if ((dataWrapper.data?.isExpiredNotification() == true) && (altPickupFormDestinationFromDeepLink.value == true || isFromAltPickupCheckInEmailDeeplink)) {
            altPickupFormDestinationFromDeepLink.value = false
            isFromAltPickupCheckInEmailDeeplink = false
            return
        }
        when {
            // A completed order opens the STORE_CLOSED flow whatever the experience type.
            isOrderPickedUp -> {
                navigateToNavGraph(
                    activity = activity,
                    dugArrivalResponse = null,
                    flowType = DugTimeBasedFlow.STORE_CLOSED
                )
            }

            !navigateToAlternatePickupForm.value.isNull() -> {
                navigateToNavGraph(
                    activity = activity,
                    dugArrivalResponse = null,
                    flowType = DugTimeBasedFlow.ALT_PICKUP_FORM
                )
            }

            // Only ABS responses are routed in detail. Any other experience ends in the retry
            // branch below or shows nothing.
            dataWrapper.data?.dugExperience == DugExperience.ABS -> {
                // The retry flag is consumed here, so a later non-visible call is ignored again.
                GeoHelper.showApiErrorAfterChecked = false
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    dataWrapper.data?.run {
                        // The store id from the response replaces the one in settings whenever it
                        // is present.
                        storeDetails?.storeId?.let { storeId -> DugArrivalRepository.settings?.storeId = storeId }
                        val isLateOrder = isLateOrder()
                        val geoState = DugArrivalRepository.settings?.locationState
                        if (isFromAltPickupCheckInEmailDeeplink && dataWrapper.data?.customerArrivalStatus != null) {
                            if (!isExpiredNotification()) {
                                DugArrivalRepository.settings?.let { settings ->
                                    val fragment = DugArrivalContainerFragmentV2.newInstance(this)
                                    fragment.show(
                                        activity.supportFragmentManager,
                                        settings.currentFragmentTag
                                    )
                                }
                            }
                            return
                        }
                        when {
                            ((customerArrivalStatus == ArrivalStatus.ON_THE_WAY) && (altPersonCheckedIn == AltPersonCheckInStatus.Y) && !isAltPickupFlow) -> {
                                navigateToDugArrivalEntryPoint(activity, this)
                            }

                            // Geo handling takes precedence over the lateness and status rules
                            // below.
                            geoState.isGeoReady(response = this) -> {
                                geoState?.load(activity, response = this)
                            }

                            // A late order opened from a deep link that has expired goes to order
                            // details through the callback listener and opens no container.
                            DugArrivalRepository.settings?.canShowError == true && isLateOrder -> {
                                if (isExpiredNotification() && DugArrivalRepository.settings?.isComingFromDeepLinking == true) {
                                    DugArrivalRepository.callbackListener?.navigateToOrderDetails()
                                    return
                                }
                                navigateToNavGraph(
                                    activity = activity,
                                    dugArrivalResponse = null
                                )
                            }

                            // Reached only if no earlier branch matched.
                            altPickupFormDestinationFromDeepLink.value == true &&
                                    customerArrivalStatus == ArrivalStatus.READY -> {
                                navigateToNavGraph(
                                    activity = activity,
                                    dugArrivalResponse = null,
                                    flowType = DugTimeBasedFlow.ALT_PICKUP_FORM
                                )
                            }

                            (customerArrivalStatus != ArrivalStatus.READY && customerArrivalStatus != null) ||
                                    isLateOrder
                            -> {
                                // Example: a late READY order with canShowError false fails the
                                // earlier late-order branch, lands here, and shows nothing because
                                // it is late. An ON_THE_WAY order that is not late, with
                                // canShowError true, opens the container with its response.
                                if (customerArrivalStatus != ArrivalStatus.READY &&
                                    DugArrivalRepository.settings?.canShowError == false
                                ) {
                                    return
                                }
                                if (!isLateOrder) {
                                    navigateToNavGraph(
                                        activity = activity,
                                        dugArrivalResponse = this
                                    )
                                }
                            }

                            else -> {
                                // Left for a READY order that is not late, or for a null status on
                                // an order that is not late.
                                navigateToDugArrivalEntryPoint(activity, this)
                            }
                        }
                    }
                } else {
                    // Any non-success fetch of an ABS order shows the retry dialog.
                    showApiErrorAlertDialog(activity)
                }
            }

            // A non-ABS response during a retry shows the error dialog again, even when the fetch
            // itself succeeded.
            GeoHelper.showApiErrorAfterChecked -> {
                GeoHelper.showApiErrorAfterChecked = false
                showApiErrorAlertDialog(activity)
            }
        }
    }
}

/**
 * An order counts as expired when it is late or already complete, but never while settings is
 * null.
 */
private fun DugArrivalResponse.isExpiredNotification(): Boolean {
    return DugArrivalRepository.settings != null && (isLateOrder() || customerArrivalStatus == ArrivalStatus.COMPLETE)
}

fun dismissDugArrivalFlow(activity: FragmentActivity) {
    // Only the last fragment in the manager's list is checked, so a container under another
    // fragment is left open.
    val fragment = activity.supportFragmentManager.fragments.lastOrNull()
    if (fragment is DugArrivalContainerFragmentV2) fragment.dismissDugV2FlowWithoutCallBack()
}

/**
 * A true deep-link destination opens the alternate pickup form unless the order has expired.
 * Otherwise the container opens, unless an expired order came from deep linking.
 */
private fun navigateToDugArrivalEntryPoint(activity: FragmentActivity, dugArrivalResponse: DugArrivalResponse) {
    if (altPickupFormDestinationFromDeepLink.value == true) {
        if (dugArrivalResponse.isExpiredNotification()) {
            return
        }
        startAltPickUpFlowV2(activity = activity)
    } else {
        DugArrivalRepository.settings?.let { settings ->
            if (dugArrivalResponse.isExpiredNotification() && settings.isComingFromDeepLinking) {
                return
            }
            val fragment = DugArrivalContainerFragmentV2.newInstance(dugArrivalResponse)
            fragment.show(activity.supportFragmentManager, settings.currentFragmentTag)
        }
    }
}

fun navigateToNavGraph(
    activity: FragmentActivity,
    dugArrivalResponse: DugArrivalResponse?,
    flowType: DugTimeBasedFlow = DugTimeBasedFlow.NORMAL_FLOW
) {
    // ALT_PICKUP_FORM ignores the response. Every other flow type opens the container with the
    // given response and type, which may be null.
    when {
        flowType == DugTimeBasedFlow.ALT_PICKUP_FORM -> {
            startAltPickUpFlowV2(
                activity = activity,
            )
        }

        else -> {
            DugArrivalRepository.settings?.let { settings ->
                if (dugArrivalResponse?.isExpiredNotification() == true
                    && settings.isComingFromDeepLinking
                ) {
                    return
                }
                val fragment = DugArrivalContainerFragmentV2.newInstance(dugArrivalResponse, flowType)
                fragment.show(activity.supportFragmentManager, settings.currentFragmentTag)
            }
        }
    }
}

/**
 * Replaces whatever is in settings.fragmentContainer and adds a back stack entry.
 * commitAllowingStateLoss lets this commit after the activity saved its state, and an
 * IllegalStateException is only logged.
 */
fun startAltPickUpFlowV2(activity: FragmentActivity, ctaClickTracking: String? = null) {
    DugArrivalRepository.settings?.let { settings ->
        val fragmentContainer = settings.fragmentContainer
        try {
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    fragmentContainer,
                    AlternatePickupPersonFragment.newInstance(ctaClickTracking),
                    "AltPickupFragment"
                )
                .addToBackStack("AltPickupFragment")
                .commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("DugArrivalHelper", e.message ?: "")
        }
    }
}

private fun showApiErrorAlertDialog(activity: FragmentActivity) {
    activity.lifecycleScope.launch(Dispatchers.Main) {
        val title = activity.getString(R.string.dug_arrival_common_error_title)
        val message = activity.getString(R.string.dug_arrival_common_error_message)
        val cancel = activity.getString(android.R.string.ok)
        val confirm = activity.getString(R.string.try_again)
        // The OK label is passed as the positive button with no handler. Only the negative
        // try-again button triggers a retry.
        CoreUIUtils.showAlertDialog(
            context = activity,
            title = title,
            message = message,
            positiveButton = cancel,
            negativeButton = confirm,
            clickListener = object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    // The flag is set before refetching so that the visibility gate passes without
                    // a DialogVisibility.
                    GeoHelper.showApiErrorAfterChecked = true
                    invokeGetOrderDetailsApi(activity = activity)
                }
            }
        )
    }
}
