package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.Event
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {
    private var store: Store? = null

    val subscriptionStatusLiveData get() = _subscriptionApiStatusLiveData
    private val _subscriptionApiStatusLiveData = MutableLiveData<DataWrapper<Any>>()
    private val _availableFrequencyList = MutableLiveData<List<AvailableFrequency>>()
    val availableFrequencyList get() = _availableFrequencyList

    //region Schedule & Save
    var saveScheduleFrequencySelectedUnit: String? = null
    var saveScheduleFrequencySelectedCount: Int = 0


    fun getSubscriptionDetails(
        productId: String,
    ): Job = doInIo {
        val userPreferences: UserPreferences =
            UserPreferences(Settings.GetSingltone().getAppContext())
        // Started first so that it runs alongside the schedule-order call; its result is awaited
        // only after that call is done.
        val subscriptionPreferenceResultAsync = async { subscriptionPreferenceResult(productId) }
        // The schedule-order lookup runs only when the stored flag is missing or "false" (any
        // case). It is awaited here, before the check below, because it may write
        // arSubscribedUser.
        if (isNull(userPreferences.arSubscribedUser)
            || userPreferences.arSubscribedUser.equals("false", true)
        ) {
            val scheduleOrderResultAsync = async { scheduleOrderResult() }
            updateIsArSubscribedToPreference(scheduleOrderResultAsync.await())
        }

        val subscriptionPreferenceRes = subscriptionPreferenceResultAsync.await()

        // A successful preference call still reports FAILED if arSubscribedUser is null, for
        // example when the schedule-order call did not succeed and nothing was ever stored.
        if (subscriptionPreferenceRes.status == Status.SUCCESS && userPreferences.arSubscribedUser != null) {
            updateAvailableFrequency(subscriptionPreferenceRes.data)
            _subscriptionApiStatusLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.SUCCESS, ""
                )
            )
        } else {
            _subscriptionApiStatusLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    subscriptionPreferenceRes.message.orEmpty(),
                    subscriptionPreferenceRes.errorCode.toString()
                )
            )
        }
    }

    fun startSaveAndScheduleTimer(isSaveAndScheduleLabel: Boolean) {
        // The timer starts only when the Save and Schedule label is shown.
        if (isSaveAndScheduleLabel)
            startTimer(
                "SnS Product Information View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
    }

    fun getIsSubscriptionActive(productId: String): Boolean {
        val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        return (userPreferences.saveScheduleSubscriptionList)?.subscribedItems?.run {
            // Returns false when the list is missing, empty, has no entry for productId, or that
            // entry's subscriptionActive is null.
            return if (size > 0) {
                find { it.productId == productId }?.subscriptionActive ?: false
            } else false
        } ?: false
    }

    fun getRecommendedTextLabel(snsFrequency: SnsFrequency?): String {
        var recommendedTxt: String? = ""
        if (!isNewSnSUser() && snsFrequency != null) {
            // A count of 1 shows the unit alone; otherwise the count comes first, so count 2 with
            // unit "Weeks" becomes "2 weeks" after lowercasing.
            recommendedTxt =
                (if (snsFrequency.count == 1) snsFrequency.unit else "${snsFrequency.count ?: ""} ${snsFrequency.unit}")
                    .let { frequency ->
                        frequency?.let {
                            if (isNewSnSUser()) {
                                String.format(
                                    getSnsFrequencyText() + Settings.GetSingltone().getAppContext()
                                        .getString(R.string.scheduled_every_txt),
                                    it.lowercase(), ""
                                )
                            } else {
                                Settings.GetSingltone().getAppContext()
                                    .getString(R.string.repeat_every_txt)
                                    .format(it.lowercase(), "")
                            }
                        }
                    }
                    .orEmpty()
        }
        // Returns an empty string for new SnS users or a null frequency.
        return recommendedTxt ?: ""
    }

    private val _featureFlagsRefreshed = MutableLiveData<Event<Boolean>>()
    val featureFlagsRefreshed get() = _featureFlagsRefreshed

    fun onFeatureFlagsRefreshed(forIsm: Boolean) {
        _featureFlagsRefreshed.postValue(Event(forIsm))
    }

    private fun updateAvailableFrequency(data: GetSubscriptionPreferenceRes?) {
        // Load default frequency
        data?.defaultFrequency?.let { frequency ->
            saveScheduleFrequencySelectedUnit = frequency.unit
            saveScheduleFrequencySelectedCount = frequency.count
        }

        val availableFrequencyList = data?.availableFrequencies
        data?.defaultFrequency?.let { frequency ->
            saveScheduleFrequencySelectedUnit = frequency.unit
            saveScheduleFrequencySelectedCount = frequency.count
        }
        setRecommendedText(getRecommendedTextLabel(SnsFrequency()))
        // Reformats "yyyy-MM-dd" to "MMM. dd, yyyy". A missing date becomes an empty string.
        val formattedDate = data?.nextOrderInfo?.fulfillmentDate?.let { orderDate ->
            TimeUtil.getFormattedDate(
                orderDate, "yyyy-MM-dd", "MMM. dd, yyyy"
            )
        }
        setSaveScheduleFullFillmentDate(formattedDate.orEmpty())
        // Entries are changed in place. Only count is compared with the default, so every entry
        // with the same count is flagged whatever its unit. A null list is still posted.
        availableFrequencyList?.map { availableFrequency ->
            data?.defaultFrequency?.let { frequency ->
                if (availableFrequency.count == frequency.count) {
                    availableFrequency.isDefault = true
                }
            }
            availableFrequency
        }.also {
            _availableFrequencyList.postValue(it)
        }
    }


    private fun updateDefaultFrequency(data: List<SnsFrequency?>?) {
        data?.forEach { frequency ->
            frequency?.let {
                // If several entries are flagged default, the last one sets the selection.
                if (it.isDefault == true) {
                    setRecommendedText(getRecommendedTextLabel(it))
                    saveScheduleFrequencySelectedUnit = it.unit.toString()
                    it.count?.let { count -> saveScheduleFrequencySelectedCount = count }
                }
            }
        }
    }

    fun updateIsArSubscribedToPreference(scheduleOrderRes: Resource<out ScheduleOrderResponse>?) {
        // Nothing is stored unless the call succeeded.
        if (scheduleOrderRes != null && scheduleOrderRes.status == Status.SUCCESS) {
            // Old SnS preferences are cleared before the new response is saved, so values from an
            // earlier response are not kept.
            SNSOrderPreference.clearAllSnsPreference()
            SNSOrderPreference.saveScheduleOrder(scheduleOrderRes.data)

            val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
            userPreferences.arSubscribedUser =
                (if (scheduleOrderRes.data?.isArSubscribed == true) "true" else "false")
            snsOrderResponseFilter(scheduleOrderRes.data)
        }
    }

    fun snsOrderResponseFilter(scheduleOrderResponse: ScheduleOrderResponse?) {
        scheduleOrderResponse?.addresses?.let {
            // The loop does not stop at a match, so the last address with a store of the current
            // banner becomes the delivery address.
            for (address in it) {
                if (address.stores?.filter { isBannerStore(it) }?.firstOrNull() != null) {
                    SNSOrderPreference.setDeliveryAddress(address)
                }
            }
        }
        val storePreference = scheduleOrderResponse?.fulfillmentType?.value

        // The store is set when the fulfillment type is missing, "Delivery", "In-Store" or empty.
        // Any other value leaves it unchanged.
        if (storePreference != null) {
            if ((storePreference.equals("Delivery", ignoreCase = true)) || (storePreference.equals(
                    "In-Store",
                    ignoreCase = true
                )) || (storePreference.equals("", ignoreCase = true))
            ) {
                setToSNSStore(scheduleOrderResponse)
            }
        } else {
            setToSNSStore(scheduleOrderResponse)
        }
    }

    fun isBannerStore(store: com.dornerel.mcommerce.android.model.profile.Store?): Boolean {
        // A null store or banner never matches the banner name. The match ignores case.
        return store?.banner.equals(BannerUtils.getString(Banners.currentBanner.bannerName), ignoreCase = true)
    }

    fun setToSNSStore(scheduleOrderResponse: ScheduleOrderResponse?) {
        scheduleOrderResponse?.stores?.filter {
            it.storePreference.equals(
                "Delivery",
                ignoreCase = true
            ) && isBannerStore(it)
        }?.firstOrNull()?.let {
            // The first delivery store of the current banner replaces that address's store list.
            // This does nothing when no delivery address is set.
            SNSOrderPreference.deliveryAddress?.stores = arrayListOf(it)
        }
    }

    fun getAvailableFrequencyLabel(model: AvailableFrequency): String {
        return String.format(
            Settings.GetSingltone().getAppContext().getString(R.string.every_week),
            model.count.toString(),
            (if (model.count == 1) model.displayUnitSingular else model.displayUnitPlural).lowercase(),
            (if (model.isDefault) Settings.GetSingltone().getAppContext()
                .getString(R.string.recommended_braces) else "")
        )
    }

    fun getAvailableFrequencyContentDescLabel(
        model: AvailableFrequency, position: Int, totalSize: Int
    ): String {
        return String.format(
            Settings.GetSingltone().getAppContext().getString(R.string.every_week_content_desc),
            model.count.toString(),
            (if (model.count == 1) model.displayUnitSingular else model.displayUnitPlural).lowercase(),
            (if (model.isDefault) Settings.GetSingltone().getAppContext()
                .getString(R.string.recommended_braces) else ""),
            "$position of $totalSize"
        )
    }

    fun getAvailableFrequencyText(model: SnsFrequency): String {
        // The plural is formed by appending "s" to the unit, so count 3 with unit "Week" becomes
        // "3 weeks".
        return (if (model.count == 1) model.unit else "${model.count} ${model.unit}s")
            .let { frequency ->
                frequency?.let {
                    String.format(
                        Settings.GetSingltone().getAppContext().getString(R.string.every_week),
                        it.lowercase(), "", ""
                    )
                }
            }
            .toString()
    }
    //endregion

}
