package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale

class OrderConfirmationViewModel(application: Application) : BaseObservableViewModel(application) {

    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>

    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private var isCheckoutMode: Boolean = false
    private val aemPref = AEMSupportPreferences(application.applicationContext)
    private val mContext: Context = application.applicationContext
   private var summarySectionCollapsed: Boolean = !isOrderConfirmationROKTPlacementEnabled()
    private var isSummarySectionAnalyticsCompleted: Boolean? = null
    private var announceADAForSummaryExpandAndCollapse = false
    private var isEditOrderEnabled: Boolean = false
    private val pharmacySignInButtonClicked: MutableLiveData<Boolean>
    private val rescheduleOrderClicked: MutableLiveData<Boolean>
    private val pharmacyLayoutInfo: MutableLiveData<PharmacyLayoutInfo>

    private val _summarySectionCollapsedState: MutableState<Boolean> = mutableStateOf(summarySectionCollapsed)
    private val _orderTotalSummarySectionAnnouncementState: MutableState<String?> = mutableStateOf(null)
    private var isPharmacyImpressionTracked: Boolean = false

    fun isPharmacyEnabled(): Boolean {
        // Pharmacy applies only to the "DUG" service type, and it is false while no order response
        // is set.
        return mPlaceOrderResponse?.order?.serviceType == "DUG"
    }

    fun handlePharmacyCTA() {
        var ctaLink = ""
        if (pharmacyLayoutInfo.value != null && pharmacyLayoutInfo.value?.isOutHoursLayoutEnabled == true) {
            rescheduleOrderClicked.postValue(true)
            // On the reschedule path outside edit-order mode, ctaLink stays empty and is tracked
            // as it is.
            if (isEditOrderMode()) {
                ctaLink = "cta:edit-order-confirmation|pharmacy|reschedule-pickup"
            }
        } else {
            pharmacySignInButtonClicked.postValue(true)
            ctaLink = if (isEditOrderMode()) {
                "cta:edit-order-confirmation|pharmacy|sign-in"
            } else {
                "cta:order-confirmation|pharmacy|sign-in"
            }

        }
        val argMap = HashMap<DataKeys, Any>()
        if (isMarketplaceSellerOrder()) {
            getSellerId()?.let { argMap[DataKeys.SELLER_ID] = it }
        }
        getOrderId()?.let {  argMap[DataKeys.ORDER_ID] = it }
        // The impression key is added at most once per view model. toggleSummarySection sets and
        // reads the same flag, so whichever runs first reports the pharmacy impression.
        if (!isPharmacyImpressionTracked) {
            argMap[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                "uma-order-confirmation-pharmacy-sign-in-banner"
            this.isPharmacyImpressionTracked = true
        }
        updateEngagementImpressionsForAddToOrder(argMap, DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION)
        AdobeAnalytics.trackAction(actionLink = ctaLink, params = argMap)
    }

    fun handlePharmacyOrderResponse(
        pharmacyOrderDetailsResponse: com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>,
        context: Context
    ) {
        val response = pharmacyOrderDetailsResponse.data
        // The layout is set only on a successful response that has data and DUG Rx enabled. In
        // every other case the previous layout is kept.
        if (response != null && pharmacyOrderDetailsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            if (response.pharmacy?.dugRxEnable == true) {
                val aemWebAppMessagesPreference = AEMWebAppMessagesPreference(context)
                if (response.pharmacy?.isStoreOpen == true) {
                    pharmacyLayoutInfo.value = PharmacyLayoutInfo(title = aemWebAppMessagesPreference.getOrderConfirmationDugRxInHoursTitle(),
                        description = aemWebAppMessagesPreference.getOrderConfirmationDugRxInHoursMessage(),
                        buttonText = aemWebAppMessagesPreference.getOrderConfirmationDugRxInHoursAction(),
                        isInHoursLayoutEnabled = true,
                        showLink = !isFlashDugEnabled()
                    )
                } else {
                    // The out-of-hours button text is empty unless edit order is enabled. In both
                    // layouts the link is hidden when flash DUG is enabled.
                    pharmacyLayoutInfo.value = PharmacyLayoutInfo(title = aemWebAppMessagesPreference.getOrderConfirmationDugRxOutHoursTitle(), description = getPharmacySubtitle(aemWebAppMessagesPreference.getOrderConfirmationDugRxOutHoursMessage(),pharmacyOrderDetailsResponse = response), buttonText = if (isEditOrderEnabled()) aemWebAppMessagesPreference.getOrderConfirmationDugRxOutHoursAction() else "",
                        isInHoursLayoutEnabled = false, showLink = !isFlashDugEnabled())
                }
            }
        }
    }

    @get:Bindable
    val showDoorDashMarketingBanner: Boolean
        get() = when {
            // The banner can show only in checkout mode, and only when the order's store is in the
            // stored DoorDash list.
            isCheckoutMode -> {
                aemPref.getDoorDashStoresList().contains(mPlaceOrderResponse?.order?.storeId)
            }

            else -> {
                false
            }
        }


    fun setSummarySectionCollapsed(sectionCollapsed: Boolean) {
        summarySectionCollapsed = sectionCollapsed
        // Data binding property ids
        notifyPropertyChanged(1770)
        notifyPropertyChanged(1744)
        notifyPropertyChanged(1094)
        if (isOrderConfirmationROKTPlacementEnabled()) {
            // The Compose states are kept in step only while the ROKT placement is enabled.
            // Otherwise they keep their first values.
            _summarySectionCollapsedState.value = summarySectionCollapsed
            _orderTotalSummarySectionAnnouncementState.value = orderTotalSummarySectionAnnouncement
        }
        // With the ROKT placement the announcement text goes to Compose state instead, so a spoken
        // message is sent only when the placement is off.
        if (announceADAForSummaryExpandAndCollapse && isOrderConfirmationROKTPlacementEnabled().not()) {
            announceForExpandAndCollapse(sectionCollapsed)
        }
    }

    private fun announceForExpandAndCollapse(status: Boolean) {
        if (Utils.isAccessibilityEnabled(mContext)) {
            // The message is sent in viewModelScope, so a pending announcement is cancelled if the
            // view model is cleared during the delay.
            viewModelScope.launch {
                delay(500)
                Utils.sendAccessibilityMessage(
                    mContext.getString(R.string.order_summary_text) +
                            " " + if (status) mContext.getString(R.string.collapsed)
                    else mContext.getString(R.string.expanded)
                )
            }
        }
    }

    @get:Bindable
    val orderTotalSummarySection: EstimatedItem
        get() {
            val totalText = mContext.getString(R.string.order_total)
            // The with-tax total is used first, then the total without tax, then 0.0. For example
            // 42.5 formats as "$42.50", and a missing summary shows "$0.00".
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            val value = format.format(
                (mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPriceWithTax
                    ?: mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.0)
            )
            return EstimatedItem(title = totalText, value = value)
        }

    fun toggleSummarySection() {
        // Calls to setSummarySectionCollapsed made before the first user toggle stay silent for
        // accessibility. Once this flag is set it stays true, so every later call announces.
        announceADAForSummaryExpandAndCollapse = true
        setSummarySectionCollapsed(!summarySectionCollapsed)
        // The section is toggled before this check, so the UI always changes even after analytics
        // stop.
        if (isSummarySectionAnalyticsCompleted == true) return
        if (summarySectionCollapsed) {
            AdobeAnalytics.trackAction(
                "order-confirmation|order-total-collapse",
                HashMap()
            )
            this.isSummarySectionAnalyticsCompleted = isSummarySectionAnalyticsCompleted?.not() ?: false
        } else {
            val map = HashMap<DataKeys, Any>()
            // The in-hours layout reports the sign-in banner and the out-of-hours layout reports
            // the need-prescription banner. Either is reported only if no pharmacy impression was
            // tracked before.
            if (pharmacyLayoutInfo.value != null && pharmacyLayoutInfo.value?.isInHoursLayoutEnabled == true && this.isPharmacyImpressionTracked.not()) {
                map[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                    "uma-order-confirmation-pharmacy-sign-in-banner"
                this.isPharmacyImpressionTracked = true
            } else if (pharmacyLayoutInfo.value != null && pharmacyLayoutInfo.value?.isOutHoursLayoutEnabled == true && !this.isPharmacyImpressionTracked) {
                map[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                    "uma-order-confirmation-pharmacy-need-prescription-banner"
                this.isPharmacyImpressionTracked = true
            }
            updateEngagementImpressionsForAddToOrder(map, DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION)
            AdobeAnalytics.trackAction(
                actionLink = "order-confirmation|order-total-expand",
                params = map
            )
            this.isSummarySectionAnalyticsCompleted = isSummarySectionAnalyticsCompleted?.not() ?: false
        }
    }
     fun firePharmacyAnalytics(screen: AnalyticsScreen, argMap: HashMap<DataKeys, Any>) {
        AnalyticsReporter.trackState(screen, argMap)
    }

    fun getAemUiModelForDoorDashPage(): AEMZoneUiModel {
        // A missing zip code is passed to the header string as an empty string.
        val zipCode = mPlaceOrderResponse?.order?.customerInfo?.zipCode ?: ""
        return AEMZoneUiModel(
            pageName = "aemlandingpage",
            sysEvent = mContext.getString(R.string.doordash_restaurant_list_header, zipCode),
            dataList = emptyList(),
            linkCTA = AEMCTALinkModel(
                mContext.getString(R.string.doordash_restaurant_cta_link),
            )
        )
    }
    /**
     * itemCount both picks the plural form and fills its number argument.
     */
    private fun getOrderQuantityString(itemCount: Int): String {
        return mContext.resources.getQuantityString(
            R.plurals.your_order_number_of_items,
            itemCount,
            itemCount
        )
    }

    @get:Bindable
    val orderTotalSummarySectionAnnouncement: String
        get() {
            // When collapsed, the announcement states "collapsed" and offers expand or view. When
            // expanded, it states "expanded" and offers collapse or hide.
            val announcement = if (summarySectionCollapsed) {
                if (isOrderConfirmationROKTPlacementEnabled()) {
                    // When savings are null or blank, the savings clause is an empty string and
                    // drops out of the announcement.
                    val totalSavingsMessage = if(getTotalSavingsFormatted().isNullOrBlank().not()) {
                        getString(
                            R.string.order_total_rokt_you_saved,
                            getTotalSavingsFormatted()
                        )
                    } else {
                        ""
                    }
                    getString(
                        R.string.order_total_rokt_announcement,
                        orderTotalSummarySection.value,
                        getOrderQuantityString(getTotalItemQuantity()),
                        totalSavingsMessage,
                        getString(R.string.collapsed),
                        getString(R.string.expand)
                    )
                } else {
                    mContext.getString(
                        R.string.order_total_amount_state_announcement,
                        orderTotalSummarySection.value, mContext.getString(R.string.collapsed),
                        mContext.getString(R.string.view)
                    )
                }
            } else {
                if (isOrderConfirmationROKTPlacementEnabled()) {
                    val totalSavingsMessage = if(getTotalSavingsFormatted().isNullOrBlank().not()) {
                        getString(
                            R.string.order_total_rokt_you_saved,
                            getTotalSavingsFormatted()
                        )
                    } else {
                        ""
                    }
                    getString(
                        R.string.order_total_rokt_announcement,
                        orderTotalSummarySection.value,
                        getOrderQuantityString(getTotalItemQuantity()),
                        totalSavingsMessage,
                        getString(R.string.expanded),
                        getString(R.string.collapse)
                    )
                }
                else {
                    mContext.getString(
                        R.string.order_total_amount_state_announcement,
                        orderTotalSummarySection.value, mContext.getString(R.string.expanded),
                        mContext.getString(R.string.hide)
                    )
                }
            }
            return announcement
        }

    @get:Bindable
    val lowInventoryItems: List<OrderItems>
        get() = mPlaceOrderResponse?.order?.orders?.filterNotNull()?.filter { it.isLowInStock == true && it.substitutionPreferenceV2 == "Best Available" } ?: listOf()

    @get:Bindable
    val lowInventoryVisibility: Boolean
        get() = if (!UtilFeatureFlagRetriever.isCustomerProactiveSubstitutionEnabled()) false else if (lowInventoryItems.isEmpty() || mPlaceOrderResponse?.order?.isEditable != true) false else true
}
