package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale
import kotlin.Lazy

class MainActivityViewModel(
    application: Application
) : BaseObservableViewModel(application), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager,
    DftaAnalytics {

    private lateinit var userPreferences: UserPreferences
    private lateinit var cartCountLiveData: MutableLiveData<String>
    private lateinit var _saveScheduleSelectedFrequencyValue: SingleLiveEvent<SnsFrequency>
    private var saveScheduleFrequencySelectedCount: Int = 0
    private var selectedProductModel: ProductModel? = null

    private lateinit var offerDetailsNavDelegate: Lazy<Any>
    private lateinit var similarItemsNavDelegate: Lazy<Any>
    private lateinit var dismissAemBottomSheetLiveDataDelegate: Lazy<Any>
    private lateinit var dismissDFTALiveDataDelegate: Lazy<Any>
    private lateinit var showHideMTOBiaBottomSheetDelegate: Lazy<Any>
    private lateinit var mkpSellerLandingNavDelegate: Lazy<Any>

    fun getAvailableFrequencyContentDescText(model: SnsFrequency, position: Int, totalSize: Int): String {
        // A count of exactly 1 keeps the unit as given, and any other count adds "s", so count 2
        // with unit "week" gives "weeks".
        val timeUnitText = (if(model.count == 1) model.unit else "${model.unit}s")
        return timeUnitText?.let {
            // Format arguments are the count, the lowercased unit, an empty string and the
            // position text, so position 2 of 5 gives "2 of 5".
            Settings.GetSingltone().appContext.getString(R.string.every_week_content_desc).format(model.count.toString(),
                it.lowercase(Locale.getDefault()),
                "",
                "" +position+" of "+totalSize
            )
        }.toString()
    }

    fun getAvailableFrequencyDataList(): List<SnsFrequency>? {
        return userPreferences.snSFrequencyList
    }


    fun getDefaultFrequencyDataList(): SnsFrequency {
        // Only the first entry marked default is used. With none, or no list, the fallback is
        // every 1 week.
        return getAvailableFrequencyDataList()?.filter { it.isDefault == true }?.firstOrNull()
            ?: SnsFrequency(count = 1, unit = "week", displayFrequency = "WEEK")
    }


    fun getSnsFrequencyLearnMoreImageUrl(): String {
        return getAemSupportPreferences().snsFrequencyLearnMoreImageUrl ?: ""
    }

    fun getSnsFrequencyTitle(): String {
        return getAemSupportPreferences().snsFrequencyTitle ?: ""
    }

    fun getSnsFrequencyLearnMoreDetailDescription(): String {
        // Unlike the other AEM getters, a missing value here falls back to a string resource
        // instead of an empty string.
        return getAemSupportPreferences().snsFrequencyLearnMoreDetailDescription ?:
        Settings.GetSingltone().appContext.resources.getString(R.string.schedule_save_learn_more_detail_description)

    }

    fun getSnsFrequencySubText(): String {
        return getAemSupportPreferences().snsFrequencySubText ?: ""
    }

    fun getSnsFrequencyLearnMoreFaqTermsUrlV2(): String {
        return getAemSupportPreferences().snsFrequencyLearnMoreFaqTermsUrlV2 ?: ""
    }

    fun getSnsFrequencyLearnMoreHeaderTitle(): String {
        return getAemSupportPreferences().snsFrequencyLearnMoreHeaderTitle ?: ""
    }

    fun getSnsFrequencyLearnMoreFaqDescription(): String {
        return getAemSupportPreferences().snsFrequencyLearnMoreHeaderFaqDescription?:""
    }

    fun getSnsFrequencyLearnMoreFaqUrl(): String {
        return getAemSupportPreferences().snsFrequencyLearnMoreHeaderFaqUrl?:""
    }

    fun getSnsFrequencyLearnMoreDetailTitle(position: Int): String {
        // An out-of-range position yields an empty string rather than throwing.
        val data = getAemSupportPreferences().snsFrequencyLearnMoreDetails.getOrNull(position)
        return data?.title.orEmpty()
    }

    fun getSnsFrequencyLearnMoreDetailDescription(position: Int): String {
        val data = getAemSupportPreferences().snsFrequencyLearnMoreDetails.getOrNull(position)
        return data?.description.orEmpty()
    }

    fun getSnsLearnMoreDetailsList(): List<SnsFrequencyLearnMoreDetailsData?> {
        return getAemSupportPreferences().snsFrequencyLearnMoreDetails
    }

    fun subscriptionConfirmedTitle(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedTitlePref
    }

    fun snsSubscriptionConfirmedSubTitle(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedSubTitlePref
    }

    fun snsSubscriptionConfirmedFulfillmentText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedFulfillmentTextPref
    }

    fun snsSubscriptionConfirmedArriveText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedArriveTextPref
    }

    fun snsSubscriptionConfirmedReadyText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedReadyTextPref
    }

    fun snsSubscriptionConfirmedFrequencyText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedFrequencyTextPref
    }

    fun snsSubscriptionConfirmedFrequencyUnit(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedFrequencyUnitPref
    }

    fun snsSubscriptionConfirmedHaveChangeText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedHaveChangeTextPref
    }

    fun snsSubscriptionConfirmedMsiCTALinkText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedMsiCTALinkTextPref
    }

    fun snsSubscriptionConfirmedCtaText(): String{
        return getAemSupportPreferences().snsSubscriptionConfirmedCtaTextPref
    }


    /**
     * PDP and product card use different leading text, and both append the same shared info
     * description.
     */
    fun isSubscriptionInActive(isFromPDP: Boolean):String {
        return if (isFromPDP) {
            //PDP
            getSaveAndSchedulePDPInfoDescription() +
                    getSaveAndScheduleInfoDescription()
        } else {
            getSaveAndScheduleProductCardInfoDescription() +
                    getSaveAndScheduleInfoDescription()
        }
    }

    fun getSelectedFrequencyValueText(snsFrequency: SnsFrequency?): String {

        // This text getter also records the selected count as a side effect. A null frequency or
        // count keeps the previously stored count.
        snsFrequency?.count?.let { saveScheduleFrequencySelectedCount = it }
        // New users get the frequency text as a prefix before the "scheduled every" wording, while
        // others get "repeat every".
        return if (isNewSnSUser())
        {
            getSnsFrequencyText() + Settings.GetSingltone().getAppContext()
                .getString(R.string.scheduled_every_txt) + " "+ snsFrequency?.displayFrequency
        } else
        {
            Settings.GetSingltone().appContext.getString(
                R.string.repeat_every_txt
            ) + " "+ snsFrequency?.displayFrequency
        }
    }

    /**
     * Precedence: in the cart, the product's own frequency is used. Otherwise an active
     * subscription's frequency is used. Otherwise, when a product is given, the first default is
     * used. Failing all of these, the first available frequency is used.
     */
    fun updateDefaultFrequencyValue(product: ProductModel? = null, isFromCart: Boolean = false) {
        val defaultFrequencyList = getAvailableFrequencyDataList()?.filter { it.isDefault == true }
        if (isFromCart) {
            val frequency = product?.snsSub?.snsFrequency
            // In the cart path, a product with no frequency leaves the current selection
            // unchanged.
            frequency?.let {
                var unit = frequency.unit
                // Count 2 with unit "week" gives unit "2 weeks", while count 1 gives "week".
                // displayFrequency keeps the raw unit.
                if (frequency.count != 1)
                    unit = "${frequency.count} ${frequency.unit}s"
                _saveScheduleSelectedFrequencyValue.value = SnsFrequency(
                    count = frequency.count, unit = unit?.lowercase(Locale.ROOT),
                    displayFrequency = frequency.unit
                )

            }
        }
        else if(!GeoExt.isNull(product) && product != null && isSubscriptionActive(product) && !GeoExt.isNull(getSubscribedFrequencyValue(product)))
            _saveScheduleSelectedFrequencyValue.value = getSubscribedFrequencyValue(product)
        else {
            // The list is known to be non-empty here. The return means a null first default does
            // not fall through to the first available frequency.
            if (!GeoExt.isNull(product) && !defaultFrequencyList.isNullOrEmpty()) {
                val defaultFrequencyItem: SnsFrequency? = defaultFrequencyList[0]
                defaultFrequencyItem?.let {
                    _saveScheduleSelectedFrequencyValue.value =
                        defaultFrequencyItem
                }
                return
            }
            else _saveScheduleSelectedFrequencyValue.value = getAvailableFrequencyDataList()?.firstOrNull()
        }

    }


    fun isProductOptedForSaveAndSchedule(productId : String?) : String? {
        // A new UserPreferences is built from the app context, so this lookup does not depend on
        // the lateinit field being set.
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val subscribedItemsData : SaveScheduleSubscriptionsRes? = userPreferences.saveScheduleSubscriptionList
        // Product ids match ignoring case. The result is "true" or "false", or null when there is
        // no list or no matching item.
        return subscribedItemsData?.subscribedItems?.let { list ->
            val subscriptionIdPair = list.firstOrNull { item ->
                item.productId.equals(productId,
                    ignoreCase = true)
            }
            subscriptionIdPair?.subscriptionActive?.toString()
        }
    }

    fun productFulfillmentDateForSaveAndSchedule(productId : String) : String? {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val subscribedItemsData : SaveScheduleSubscriptionsRes? = userPreferences.saveScheduleSubscriptionList
        return subscribedItemsData?.subscribedItems?.let { list ->
            val fulfillmentDatePair = list.firstOrNull { item -> item.productId.equals(productId, ignoreCase = true) }
            fulfillmentDatePair?.fulfillmentDate
        }
    }


    fun cartItemContentDescription(): String {
        var cartCount = cartCountLiveData.value
        // A null cart count is treated as "0". The value must be a decimal integer string, because
        // toInt throws otherwise.
        if (cartCount == null) cartCount = "0"
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.umaCartCount,
            cartCount.toInt(),
            cartCount.toInt()
        )
    }

    fun notifyCartIcon() {
        // data binding field ids of the cart icon
        notifyPropertyChanged(184)
        notifyPropertyChanged(743)
        notifyPropertyChanged(756)
    }

    /**
     * Each delegate must produce a SingleLiveEvent. The cast checks only the raw type, so a wrong
     * element type surfaces only where the value is used.
     */
    fun getOfferDetailsNav(): SingleLiveEvent<OfferObject> {
        return offerDetailsNavDelegate.value as SingleLiveEvent<OfferObject>
    }

    fun openOfferDetails(offer: OfferObject) {
        getOfferDetailsNav().value = offer
    }

    fun getSimilarItemsNav(): SingleLiveEvent<ProductModel> {
        return similarItemsNavDelegate.value as SingleLiveEvent<ProductModel>
    }

    fun getDismissAemBottomSheetLiveData(): SingleLiveEvent<Boolean> {
        return dismissAemBottomSheetLiveDataDelegate.value as SingleLiveEvent<Boolean>
    }

    fun getDismissDFTALiveData(): SingleLiveEvent<Boolean> {
        return dismissDFTALiveDataDelegate.value as SingleLiveEvent<Boolean>
    }

    fun getShowHideMTOBiaBottomSheet(): SingleLiveEvent<BIACustomizableProductWrapper> {
        return showHideMTOBiaBottomSheetDelegate.value as SingleLiveEvent<BIACustomizableProductWrapper>
    }

    fun openSimilarItemsFromCart(productModel: ProductModel) {
        // The cart entry point also records the product in Settings before taking the shared
        // similar-items path.
        Settings.setOosProductModel(productModel)
        openSimilarItems(productModel)
    }

    fun openSimilarItems(productModel: ProductModel) {
        selectedProductModel = productModel
        getSimilarItemsNav().value = productModel
        // Any open AEM bottom sheet is asked to close when navigating to similar items.
        getDismissAemBottomSheetLiveData().value = true
        val info: HashMap<DataKeys, Any> = HashMap()
        productModel.productModelForAnalytics.pageType?.let {
            // The page type is sent to analytics only when it is non-empty.
            if (it.isNotNullOrEmpty()) {
                info[DataKeys.PAGE_TYPE] = it
            }
        }
        // Every view type other than CART_ITEM is tracked as the PDP action.
        if (productModel.viewType === ProductModel.ViewType.CART_ITEM) {
            AdobeAnalytics.trackAction("similar-items_cart", info)
        } else {
            AdobeAnalytics.trackAction("similar-items_pdp", info)
        }
    }

    fun getMkpSellerLandingNav(): SingleLiveEvent<ProductModel> {
        return mkpSellerLandingNavDelegate.value as SingleLiveEvent<ProductModel>
    }
}
