package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedCommunicationUseCase
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedDealNotification
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isProfileIdentityCompletedWithoutFactorVerification
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val locationBasedCommunicationUseCase: LocationBasedCommunicationUseCase,
    val userPreferences: UserPreferences,
    private val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    /**
     * Inclusive range, so positions 0, 1 and 2.
     */
    private val HALO_NAV_HEALTH_ITEM_IN_RANGE = 0..2

    /**
     * getHaloNavHealthUiIndex reads only the first HaloNavUiModel in this list.
     */
    private val homeDataList: MutableList<BaseUiModel> = ArrayList()

    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()

    /**
     * Holds offers for an observing screen. onLbcOffer falls back to a notification when nothing
     * observes.
     */
    private val _lbcEvent = SingleLiveEvent<OfferObject>()

    fun isEarnedPointsToastVisibility(rewardBalance: Int): Boolean {
        val context = Settings.GetSingltone().appContext

        val fpSupportPreferences = FPSupportPreferences(context)
        val earnedPointsHashMap =
            fpSupportPreferences.earnedPointsHashMap ?: hashMapOf()
        val pointThresholds = getPointsThresholdData()
        pointThresholds?.forEach {
            val helloMessage = it.title.toString()
            val minLimit = it.minLimit
            val maxLimit = it.maxLimit
            // The range is inclusive at both ends. The first threshold that matches and has toasts
            // left wins. Its count is raised by one and saved, so one call shows at most one
            // toast. Counts are keyed by title, so thresholds with the same title share one count.
            if (rewardBalance in minLimit..maxLimit) {
                val currentToastCount = earnedPointsHashMap[helloMessage] ?: 0
                // No toast is allowed when toastCount is not set
                val maxAllowedToasts = it.toastCount ?: 0
                if (currentToastCount < maxAllowedToasts) {
                    val newToastCount = currentToastCount + 1
                    earnedPointsHashMap[helloMessage] = newToastCount
                    fpSupportPreferences.earnedPointsHashMap = earnedPointsHashMap
                    return true
                }
            }
        }
        return false
    }

    fun shouldLogOrderDetailsAnalytics(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        // This branch runs only when the CAS state is known to be not shown. A null result skips
        // it and falls through to the check below.
        if (casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false) {
            val shouldLogAnalytics =
                when (dataModel.event) {
                    OrderHistoryObject.Event.PICKUP_READY,
                    OrderHistoryObject.Event.PACKED ->
                        dataModel.isApprovedSubsEnabled != true && dataModel.hasOutOfStock != true
                    OrderHistoryObject.Event.IN_PROGRESS,
                    OrderHistoryObject.Event.PICK_START,
                    OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE ->
                        dataModel.isRealTimeSub != true

                    else -> true
                }
            if (shouldLogAnalytics) {
                return true
            }
        }

        // The in-progress picking events never log here. Every other event logs unless CAS was
        // already shown for this order.
        val shouldLogAnalytics = when (dataModel.event) {
            OrderHistoryObject.Event.IN_PROGRESS,
            OrderHistoryObject.Event.PICK_START,
            OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE ->
                false

            else -> true
        }
        if (shouldLogAnalytics) {
            val shouldLogAnalytics =
                casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) != true
            if (shouldLogAnalytics) {
                return true
            }
        }

        return false
    }

    fun getElevatedUserFlowMboxValueStatus(): Boolean {
        // Matches variant b or c, ignoring case, and only when the feature flag is on and a value
        // is stored.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser() &&
            userPreferences.elevatedUserMboxValue.orEmpty().isNotEmpty() &&
            (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b), true
            ) ||
                    userPreferences.elevatedUserMboxValue.equals(
                        BannerUtils.getString(R.string.mbox_content_c), true
                    ))
        )
            return true
        return false
    }

    fun getSincerelyHealthStatus(): Boolean {
        with(userPreferences) {
            return isPharmacyAccountCreatedFromSHFlow
                    && isUserFromElevatedFlow
                    && UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled()
        }
    }

    fun getIDfOfHealthHaloNavItem(): Int? {
        return getHaloNavHealthUiIndex()?.let { haloHealthItemIndex ->
            if (haloHealthItemIndex != -1 && haloHealthItemIndex in HALO_NAV_HEALTH_ITEM_IN_RANGE) {
                // Maps health positions 0, 1 and 2 to -3, -2 and -1. Any other position, including
                // -1 for a missing item, gives -1, so position 2 and a missing item return the
                // same value. Null means no HaloNavUiModel is in the list.
                haloHealthItemIndex - 3
            } else
                -1
        }
    }

    fun getHaloNavHealthUiIndex(): Int? {
        return homeDataList.filterIsInstance<HaloNavUiModel>()
            .firstOrNull()?.let { haloNavUiModelObj ->
                var itemIndex =
                    haloNavUiModelObj.listOfFeatures?.indexOfFirst {
                        // The name is compared with the localized placeholder text, ignoring case.
                        // indexOfFirst gives -1 when nothing matches, and null comes back when
                        // listOfFeatures is null.
                        it.name.equals(
                            Settings.GetSingltone().appContext.getString(R.string.halonav_sh_tooltip_placeholder_health_text),
                            ignoreCase = true
                        )
                    }
                return itemIndex
            }
    }

    fun getTooltipMsgValue(): Int {
        val isAnyVerificationComplete = userPreferences.isEmailFactorVerified == true ||
                userPreferences.isPhoneFactorVerified == true
        // Variant c gets the no-points text. Variant b with email or phone verified gets 100.
        // Anything else, including a null or empty value, falls to 200. This must stay in step
        // with getTooltipPointsValue.
        return when {
            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
            ->
                R.string.elevated_user_no_points_txt
            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && isAnyVerificationComplete ->
                R.string.elevated_user_earn_100_points_txt
            else -> R.string.elevated_user_earn_200_points_txt
        }
    }

    fun getTooltipPointsValue(): String? {
        val isAnyVerificationComplete = userPreferences.isEmailFactorVerified == true ||
                userPreferences.isPhoneFactorVerified == true
        // The cases mirror getTooltipMsgValue: c gives null, b with a verified factor gives "100",
        // and anything else gives "200".
        return when {
            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
            ->
                null

            userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && isAnyVerificationComplete ->
                "100"

            else -> "200"
        }
    }

    fun getTooltipPointsValueInUpgrade(): String? {
        val mboxValue = userPreferences.elevatedUserMboxValue

        val deliveryZipTypes = Util.getDeliveryTypePreferences()

        val isOtherIdentityCompleted = isOtherProfileInfoCompleted(userPreferences, deliveryZipTypes)
        val isPhoneAndEmailCompleted = isProfileIdentityCompletedWithoutFactorVerification(
            userPreferences
        )

        return when {
            mboxValue.equals(BannerUtils.getString(R.string.mbox_content_c), true) -> null

            // For variant b, no completed parts gives "200", exactly one gives "100", and both
            // give null.
            mboxValue.equals(BannerUtils.getString(R.string.mbox_content_b), true) -> {
                when {
                    // Neither identity nor phone/email completed: earn 200
                    !isOtherIdentityCompleted && !isPhoneAndEmailCompleted ->
                        "200"

                    // Only one of identity or phone/email completed: earn 100
                    !isOtherIdentityCompleted || !isPhoneAndEmailCompleted ->
                        "100"

                    else -> null
                }
            }
            // Default for any other value
            else -> null
        }
    }

    fun getTooltipMsgValueInAppUpgrade(): Int {
        val tooltipMessageText = when {
            userPreferences.elevatedUserMboxValue.isNotNullOrEmpty() &&
                    userPreferences.elevatedUserMboxValue.equals(
                        BannerUtils.getString(R.string.mbox_content_c),
                        true
                    ) -> {
                // Bypass checks if value is not null or empty AND it's specifically mbox_content_c
                R.string.elevated_user_no_points_txt
            }

            // Unlike getTooltipPointsValue, this does not check for variant b. Any value other
            // than c, including empty, gives the 100-points text as soon as either profile part is
            // complete.
            isOtherProfileInfoCompleted(
                userPreferences,
                Util.getDeliveryTypePreferences()
            ) || isProfileIdentityCompletedWithoutFactorVerification(userPreferences) -> {
                // Perform checks only if the initial condition for mboxValue is false
                R.string.elevated_user_earn_100_points_txt
            }

            else -> {
                // Default condition
                R.string.elevated_user_earn_200_points_txt
            }
        }
        return tooltipMessageText
    }

    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.getCampaignId(),
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(abTestingResponse: ABTestingResponseV2) {
                    // Any response other than PrefetchElevatedUserFlow leaves the stored value as
                    // "". A value from an earlier fetch never survives, and observers always
                    // receive the newly stored value.
                    userPreferences.elevatedUserMboxValue = ""
                    userPreferences.elevatedUserMboxValue =
                        if (abTestingResponse is ABTestingResponseV2.PrefetchElevatedUserFlow)
                            abTestingResponse.abTestValue.orEmpty()
                        else ""
                    _elevatedMboxValueLiveData.postValue(userPreferences.elevatedUserMboxValue)
                }
            })
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun performLbcOperations() {
        if (UtilFeatureFlagRetriever.isOmniLbcEnabled()) {
            // The use case runs in viewModelScope, so it stops when this ViewModel is cleared.
            // Nothing starts while the flag is off.
            locationBasedCommunicationUseCase.start(
                viewModelScope,
                ::onLbcOffer
            )
        }
    }

    fun notifyBackgroundLocationToggleLbc(isBgLocationSharingDisabled: Boolean) {
        locationBasedCommunicationUseCase.notifyBackgroundLocationToggle(
            isBgLocationSharingDisabled
        )
    }

    fun sendLbcNotification(offer: OfferObject) {
        LocationBasedDealNotification().sendNotification(offer)
    }

    fun logNotificationDisplayedEventWithDistance(event: String, productId: String) {
        locationBasedCommunicationUseCase.logNotificationDisplayedEventWithDistance(event, productId)
    }

    private fun onLbcOffer(offer: OfferObject) {
        // Posts the offer only while the event has an active observer, and posts null otherwise.
        // Without an observer, the offer is shown as a system notification and logged instead, so
        // each offer goes one way or the other.
        _lbcEvent.postValue(offer.takeIf { _lbcEvent.hasActiveObservers() })
        if (!_lbcEvent.hasActiveObservers()) {
            sendLbcNotification(offer)
            logNotificationDisplayedEventWithDistance(
                "LBC Local Notification Displayed", offer.bpnId.orEmpty()
            )
        }
    }

    fun clearPastOrdersFromCasShownList(currentOrders: List<String>) {
        // Runs on the IO dispatcher so the preference read and write stay off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Get the currently stored list of CAS orders from SharedPreferences as a List<String>
            val storedCasList = casSharedPrefWrapper.prefs.getString("casAlreadyFinishedOrders", "")
                ?.split(",")
                ?.toMutableList() ?: mutableListOf<String>()
            // Keep only the stored orders that are no longer among the current orders
            val orderstoBeDeleted =
                storedCasList.filter { it !in currentOrders }.toMutableList()
            // Delete those orders from the CAS shown list
            casSharedPrefWrapper.deleteOrderFromCasShownListData(orderstoBeDeleted)
        }
    }

    internal fun isInIsm() = userPreferences.ismState
    fun shouldShowBirthday(): Boolean {
        return p13NRecommendationsUseCaseImpl.shouldShowBirthdaySplash()
    }

    fun setBirthdaySplashShown(shown: Boolean) {
        p13NRecommendationsUseCaseImpl.setBirthdaySplashShown(shown)
    }
}
