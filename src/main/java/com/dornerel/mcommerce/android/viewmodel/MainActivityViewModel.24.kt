package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.Util
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics{

    val userPreferences: UserPreferences
    private val offerRepository: OfferRepository

    fun sendMultiClipCoupons(deeplinkuid: String, offerIds: String, view: View) {
        viewModelScope.launch(Dispatchers.IO)
        {
            val dataWrapper = clipMultiCoupons(MultiClipRequest(deeplinkuid, userPreferences.hhid, offerIds))

            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                val response = dataWrapper.data
                // A null response also passes this check; with no items, isError stays false and
                // the success snackbar is shown.
                if(response?.errorCd.isNullOrEmpty() && response?.errorMsg.isNullOrEmpty()){
                    var isError = false
                    response?.items?.forEach { item ->
                        LogAdapter.debug("CoroutineScope", "Item: $item")
                        if(item.errorCd.isNullOrEmpty() && item.errorMsg.isNullOrEmpty()){
                            item.itemId?.let {
                                // Only status 1 counts as clipped; any other value is stored as
                                // not clipped.
                                val isClipped = item.status == 1
                                offerRepository.updateLocalClipStatus(
                                    it,
                                    isClipped,
                                    item.clipTs?.let { it1 -> TimeUtil.getClippedDealTimeStamp(it1) }
                                )
                            }
                        }else if (item.errorCd == "RSS05046E") {
                            // This error code still marks the offer as clipped locally
                            item.itemId?.let { offerRepository.updateLocalClipStatus(it, true, null, true) }
                        }else{
                            // One failed item turns the whole snackbar into a failure, but items
                            // already handled in this loop keep their local clip status.
                            isError = true
                            LogAdapter.error("CoroutineScope", "Clip Coupon error: Error Code" + item.errorCd + " || Message:" + item.errorMsg)

                        }

                    }
                    displaySnackBarFromDeepLinkClippedDeals(!isError,view)

                }else{
                    displaySnackBarFromDeepLinkClippedDeals(false,view)
                    LogAdapter.error("CoroutineScope", "sendMultiClipCoupons:Error Code" + response?.errorCd +" || Error Message:"+response?.errorMsg)

                }
            }else{
                displaySnackBarFromDeepLinkClippedDeals(false,view)
                LogAdapter.error("CoroutineScope", "sendMultiClipCoupons:Error Code" + dataWrapper.errorCode +" || Message:"+dataWrapper.message)
            }
        }
    }
    fun trackSNSAction(action: String, status:String, productId: String, snsSubscription: SnsSubscription? = null) {
        var scheduleAndSaveStatusHashMap=  UserPreferences(Settings.GetSingltone().getAppContext()).scheduleAndSaveStatusHashMap
        // A null or empty stored map is replaced so the subscribe entry below has a map to go
        // into.
        if(scheduleAndSaveStatusHashMap.isNullOrEmpty())
            scheduleAndSaveStatusHashMap = HashMap()
        SnsAdobeAnalytics.trackAction(action, HashMap<DataKeys, Any?>().apply {
            put(DataKeys.FROM_CART, true)
            // Only the unsubscribe action takes the else branch, which reports the page saved for
            // this product instead of "cart".
            if (action != "ar:unsubscribe-schedule-and-save" && action != "ar:unsubscribe-schedule-and-save") {
                put(DataKeys.SCREEN_NAME, "cart")
            } else {
                val savedStatus = scheduleAndSaveStatusHashMap[productId]
                // With no saved entry for the product, the screen name falls back to "cart".
                put(DataKeys.SCREEN_NAME, if (savedStatus != null) savedStatus.fromPage else "cart")
                if(UtilFeatureFlagRetriever.isSnsCartV3Enabled())
                    put(DataKeys.USER_MESSAGES, "toast-message|ss-remove")
            }
            put(DataKeys.PRODUCT_ID, productId)
            put(DataKeys.FP_SUBSCRIPTION_STATUS, status)
            put(DataKeys.PDP_FREQUENCY, getAnalyticsSNSFrequency(snsSubscription))
            put(DataKeys.SSCUSTOMER_STATUS, if (userPreferences.snSAllSubscriptionList?.isNewSnSUser == true) "first" else "returning")
        })
        // Records "cart" as the source page, so a later unsubscribe of this product reports "cart"
        // as its screen name.
        if (action == "ar:subscribe-schedule-and-save") scheduleAndSaveStatusHashMap[productId] = ScheduleAndSaveStatus("cart", isViaEditCart = true)
        // The map is written back on every call, even when nothing was added.
        UserPreferences(Settings.GetSingltone().getAppContext()).scheduleAndSaveStatusHashMap = scheduleAndSaveStatusHashMap
    }

    private fun getAnalyticsSNSFrequency(snsSubscription: SnsSubscription?): String {
        //Filter the user existing default frequency data
        if (snsSubscription?.isSnsSub == true) {
            // A missing count is treated as 1, giving the singular form. A count of 3 gives "-3-"
            // followed by the weeks text.
            val frequency =  (snsSubscription.snsFrequency?.count?:1)
            return if(frequency<=1) "-"+getString(R.string.week_txt)
            else "-"+  frequency + "-" + getString(R.string.weeks_txt)
        } else {
            // Without a subscription, only the first frequency flagged as default is reported;
            // with none, or no list, the result is "".
            val frequencyList = availableFrequencyDataList?.filter { it.isDefault == true }
            return frequencyList?.run {
                if (isNotEmpty()) {
                    val selectedFrequency = first()
                    // A null count or a count of 1 or less gives the singular week text.
                    if ((selectedFrequency.count?.run { this > 1 } ?: false)) {
                        "-"+ selectedFrequency.count + "-" + getString(R.string.weeks_txt)
                    } else {
                        "-" + getString(R.string.week_txt)
                    }
                } else ""
            } ?: ""
        }
    }

    fun makeAEMDugRxNWCalls() {
        val checkoutRepository = CheckoutRepository()
        checkoutRepository.getAEMDugRxMessages()
    }

    fun aemWebMobileApiCall() {
        viewModelScope.launch(Dispatchers.IO)
        {
            val result = getAemWebMobile()
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                logDebug("MainActivityVM", "WebMobileApiCallSuccess")
            } else if (result.status == DataWrapper.STATUS.FAILED) {
                logDebug("MainActivityVM", "WebMobileApiCallFailed")
            }
        }
    }

    /**
     * With a null view, no snackbar is shown.
     */
    private fun displaySnackBarFromDeepLinkClippedDeals(isSuccess:Boolean=false, view:View?) {
        view?.let {
            val snackBarMessage: SpannableStringBuilder = SpannableStringBuilder()
                .append(getString(if(isSuccess)R.string.toast_message_clipped_deals_success else R.string.toast_message_clipped_deals_failed))

            val snackBarType = if(isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR

            val snackBarLeftRightMargin = it.resources.getDimensionPixelSize(R.dimen.margin_64)
            val snackBarBottomMargin = it.resources.getDimensionPixelOffset(R.dimen.margin_8)

            // 5 seconds, passed as 5000 ms.
            val snackBarShowTimeMs = TimeUnit.SECONDS
                .toMillis(5)
                .toInt()

            val customSnackBar = CustomSnackbar.make(
                view =it,
                text = snackBarMessage,
                type = snackBarType,
                duration = snackBarShowTimeMs,
                drawableEnd = R.drawable.ic_close_without_circle_outline,
                leftMargin = snackBarLeftRightMargin,
                bottomMargin = snackBarBottomMargin
            )
            customSnackBar?.show()
        }
    }

    fun getTotalCartCount(): String {
        // The MTO count is added only while its feature flag is on.
        return (totalItemsInCart + totalItemInMarketplaceCart + totalItemInWineCart + (if (Utils.isMtoFFEnabled()) totalMtoCartCount else 0)).toString()
    }

    fun getPreparationTime(prepTime: String?, isFromPDP: Boolean = false): String? {
        return Util.getPreparationTime(prepTime, isFromPDP)
    }
    fun isProductOutOfStock(product: ProductModel): Boolean {
        return product.isItemOutOfStock
    }
    fun getModifierOptionUpcList(options: List<OptionsItem>?): ArrayList<String>? {
        // Gives null, never an empty list, when the flag is off or there are no options.
        if(!Utils.isMtoFFEnabled())
            return null
        val list = arrayListOf<String>()
        options?.let { options ->
            for (option in options) {
                list.add(option.upcId)
            }
        }
        if(!list.isNullOrEmpty())
            return list
        return null
    }

    /**
     * With the bulk flag on and sell-by-weight "P", display type 3 hides the stepper. Otherwise
     * the same holds for "W". In every other case, the stepper rule below decides.
     */
    fun isToDisplayIncrementOrStepperForList(product: ProductModel): Boolean
    {
        if(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
        {
            if (product.sellByWeight == "P" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) {
                return false
            } else
                if (isToShowStepperViewForList(product))
                    return true


        }
        else
        {
            if (product.sellByWeight == "W" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) {
                return false
            } else
                if (isToShowStepperViewForList(product))
                    return true
        }
        return false
    }
    fun isToShowStepperViewForList(product: ProductModel) : Boolean
    {
        // A zero price hides the stepper. So does a restricted item while editing an order with
        // unattended delivery.
        return product.price != 0.0 &&
                !(isInEditModeWithUnattendedDelivery && product.restricted)
    }
    fun isToShowSelectWeightViewForList(product: ProductModel) : Boolean
    {
        // Uses the same flag and sell-by-weight split as isToDisplayIncrementOrStepperForList. It
        // is true for display type 3 items that would pass the stepper rule, which is where the
        // stepper is hidden.
        return if(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            isToShowStepperViewForList(product) &&
                    product.sellByWeight == "P" &&
                    product.displayType == 3
        else
            isToShowStepperViewForList(product) &&
                    product.sellByWeight == "W" &&
                    product.displayType == 3

    }
}
