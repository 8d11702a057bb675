package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CartItems
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.CustomerIds
import com.gg.uma.feature.subscriptions.model.FrequencyReq
import com.gg.uma.feature.subscriptions.model.Preferences
import com.gg.uma.feature.subscriptions.model.SaveScheduleFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleStore
import com.gg.uma.feature.subscriptions.model.Subscription
import com.gg.uma.feature.subscriptions.model.SubscriptionItemReq
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
        DftaUiDataManager, DftaAnalytics {
    private val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl
    internal val preBookRepository = PreBookRepository()
    private val aemAppMessagesRepository:AEMAppMessagesRepository
    private lateinit var featureFlagRepository: FeaturesFlagRepository
    private var saveScheduleFullFillmentDate: String = ""
    private var saveScheduleFrequencySelectedCount: Int = 0
    private var saveScheduleFrequencySelectedUnit: String = ""
    private val aemAppMessagesResponse = MutableLiveData<Map<String, ContentExperience>>()

    fun createSubscriptionSaveAndScheduled(quantity: Int?, productId: String?) {
        // A fresh LiveData replaces the previous one, so a new request never shows the last call's
        // result. Observers must fetch it again through the getter after this call.
        set_createSubscriptionApiOberver(MutableLiveData()) //reset first
        doInIo {
            val resource = saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(
                SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION, createSubscriptionRequestSaveAndScheduled(quantity, productId))
            // The cached subscription list is only replaced when the response carries data. A
            // failed call keeps the earlier saved list.
            resource.data?.let { data ->
                UserPreferences(Settings.GetSingltone()
                    .getAppContext()).saveScheduleSubscriptionsList = data
            }
            // postValue is used because this runs on an IO thread. The resource is posted whether
            // the call succeeded or failed.
            get_createSubscriptionApiOberver().postValue(resource)
        }
    }

    private fun createSubscriptionRequestSaveAndScheduled(quantity: Int?, productId: String?): CreateSubscriptionSaveScheduleRequest {
        val context = Settings.GetSingltone().getAppContext()
        var isNewSubscription = false
        val preferences = UserPreferences(context)
        val customerIdsList = listOf(CustomerIds("uuid", preferences.safeCustUuID.toString()))

        // The stored fulfillment date uses the display format "MMM. dd, yyyy" and is converted to
        // "yyyy-MM-dd" for the request. A missing quantity becomes 1 and a missing product id
        // becomes an empty upc.
        val cartItems = listOf(
            CartItems(
                externalFulfillmentDate = TimeUtil.getFormattedDate(
                    saveScheduleFullFillmentDate,
                    "MMM. dd, yyyy",
                    "yyyy-MM-dd"
                ),
                pqty = quantity ?: 1,
                upc = productId ?: "",
                autoAddBack = true,
                frequency = SaveScheduleFrequency(saveScheduleFrequencySelectedCount, saveScheduleFrequencySelectedUnit)
            )
        )
        val subscription = Subscription(cartItems)

        // The store id falls back to storeId when arStoreId is null or empty. The request always
        // has isNewSubscription set to false.
        return CreateSubscriptionSaveScheduleRequest(
            isNewSubscription,
            customerIdsList,
            Preferences(
                fulfillment = SaveScheduleStore(
                    storeId = if (preferences.arStoreId.isNotNullOrEmpty()) preferences.arStoreId else preferences.storeId,
                    "obdaria")
            ),
            subscription
        )
    }

    fun createSnSAddSubscriptions(quantity: Int?, productId: String?, productDesc: String?, originalPrice: String?) {
        var preferences = UserPreferences(Settings.GetSingltone().getAppContext())
        // The observer is reset before the IO work starts, so observers never see the previous
        // result.
        set_createSnsAddSubscriptionOberver(MutableLiveData()) //reset first

        doInIo(createSnSAddSubscriptionsAction(preferences,this,
            quantity,productId,productDesc,originalPrice))
    }

    internal fun createRequestSnSAddSubscriptions(quantity: Int?, productId: String?, productDesc: String?, originalPrice: String?):CreateSnsAddSubscriptionRequest{
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        //get the subscription response details needed for sns add
        val snSAllSubscriptionsRes = userPreferences.snSAllSubscriptionList

        // productUpc is taken from the cached subscription whose productBpn equals productId, or
        // is empty when none matches. The frequency fields are null until a frequency has been
        // selected.
        return CreateSnsAddSubscriptionRequest(
            isNewSnsUser = snSAllSubscriptionsRes?.isNewSnSUser,
            storeId = if (userPreferences.arStoreId.isNotNullOrEmpty()) userPreferences.arStoreId else userPreferences.storeId,
            ddu = "",
            subscription =  listOf(SubscriptionItemReq(upcProductId = productId,
                productUpc = snSAllSubscriptionsRes?.itemsSubscribed?.firstOrNull { it.productBpn == productId }?.productUpc ?: "",
                quantity = quantity?.toDouble(),//Need to change in case quantity changes
                externalFulfillmentDate = snSAllSubscriptionsRes?.fulfillment?.nextOrderFulfillmentDate,
                isAutoAddBack = true,
                frequency = FrequencyReq(getSaveScheduleSelectedFrequencyValue().value?.count, getSaveScheduleSelectedFrequencyValue().value?.unit),
                productDescription = productDesc,
                price = originalPrice))
        )
    }

    fun getMessageExperiences(vararg pageNames: String): LiveData<Map<String, ContentExperience>> {
        return aemAppMessagesRepository.getExperienceList(aemAppMessagesResponse, pageNames = *pageNames)
    }

    fun fetchFeatureFlags(resultCallBack: ((Boolean) -> Unit)? = null) {
        val moduleConfig = Utils.getCoreComponentModuleConfig()
        // The repository is rebuilt on every call, so the lateinit field is always set before the
        // IO block reads it.
        featureFlagRepository = FeaturesFlagRepository(moduleConfig, Settings.GetSingltone().getAppContext())

        doInIo {
                featureFlagRepository.fetchFeaturesFlag(getUserPreferences().storeId, resultCallBack)
        }
    }

    /**
     * Compares the given banner with the app's banner name, ignoring surrounding
     * control characters and spaces, non-word characters and case.
     */
    fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        return if (userBanner == null) { false } else {
            // For example, " Ab-C\n" and "abc" compare equal. Trimming, removing non-word
            // characters and ignoring case are applied to both sides.
            userBanner.trim { it <= ' ' }.replace("\\W".toRegex(), "").equals(
                Settings.GetSingltone().getAppContext()!!.getString(R.string.safeway).trim { it <= ' ' }.replace("\\W".toRegex(), ""), true)
        }
    }

    @Bindable
    fun getPreferenceSelected(): Int {
        // Preference types 6 and 3 map to 0, and every other type maps to 1.
        return if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6 ||
            preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 3) 0 else 1
    }

    fun getZipCode(): String {
        val preference = preBookRepository.deliveryTypePreferences()
        val userPreference = preBookRepository.userPreferences()
        val fulFillmentMethod = Utils.getFulfillment()
        // Any fulfillment value other than the three listed gives null here, which falls through
        // to the temporary zip.
        val zipCode = when (fulFillmentMethod) {
            "Delivery" -> preference.getHomeAddressZipCode()
            "In-Store" -> preference.getSelectedInStoreZip()
            "Pickup" -> preference.getSelectedDugStoreZip()
            else -> null
        }
        // The result is never null. When no zip is known it is an empty string.
        return zipCode ?: userPreference.getTemporaryZip() ?: ""
    }

    fun fetchSellerShippingMethod() {
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            val mutableList = SellerDataHelper.getSellerShippingMethodList()
            val zipCode = getZipCode()
            // The shipping methods are only requested when none are cached and a zip code is
            // known, since the request needs that zip.
            if ((mutableList.isNullOrEmpty()) && zipCode.isNotEmpty()) {
                getSellerShippingMethod(zipCode)
            }
        }
    }

}
