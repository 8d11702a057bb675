package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gg.uma.api.util.Utils
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.Event
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil

class MainActivityViewModel(
    private val userPreferences: UserPreferences,
    private val orderRepository: OrderRepository,
    private val offerRepository: OfferRepository,
    private val geoFenceRepository: GeoFenceRepository
) : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    fun isValidForShowMapLink(aisleInfo: AisleInfo): Boolean {
        // Returns false when the app context or its resources are unavailable.
        val validDepartments = Settings.GetSingltone().getAppContext()?.resources
            ?.getStringArray(R.array.valid_store_departments_for_aisle_maplink) ?: return false
        val storeId = userPreferences.storeId
        // All of these must hold: in-store mode, the map link enabled for the user's store, and
        // either valid aisle coordinates or a department from the allowed list.
        return isInISM() && com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(storeId) &&
            (aisleInfo.isValidCoordinates() || aisleInfo.containsValidDepartments(validDepartments))
    }

    /**
     * Each event is created on its first access.
     */
    val multiOffersNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }
    val signIntoContinueNav: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val openProductWeightNav: SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>> by lazy { SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>>() }
    val openProductQtyNav: SingleLiveEvent<Pair<ProductModel, BaseStepperView?>> by lazy { SingleLiveEvent<Pair<ProductModel, BaseStepperView?>>() }
    val openSelectProductWeightNav: SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>> by lazy { SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>>() }

    fun openMultiOffers(product: ProductModel) {
        multiOffersNav.value = product
    }

    fun openSignInToContinue(isFromUmaDashboard:Boolean) {
        signIntoContinueNav.value = isFromUmaDashboard
    }

    @JvmOverloads
    fun openProductQty(product: ProductModel, baseWeightStepperView: BaseStepperView? = null) {
        // The weight-stepper flags and previousWeight are left unchanged here.
        selectedProductModel = product
        openProductQtyNav.value = Pair(product, baseWeightStepperView)
    }

    @JvmOverloads
    fun openProductWeight(product: ProductModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        // Both weight-stepper flags are reset here, so they do not carry over from an earlier
        // eligible-item or list call.
        selectedProductModel = product
        isWeightedStepperForList = false
        isWeightedStepperForOOSViewSimilar = false
        // Records the weight before the stepper opens, so later code can compare it with the
        // edited value.
        previousWeight = product.selectedWeight
        openProductWeightNav.value = Pair(product, baseWeightStepperView)
    }

    @JvmOverloads
    fun openProductWeightForEligibleItem(
        product: ProductModel,
        baseWeightStepperView: BaseWeightStepperView? = null,
        isFromOOSViewSimilar: Boolean = false
    ) {
        // The flags and the previous weight are set before the value is posted. LiveData delivers
        // setValue to active observers synchronously, so those observers may read these fields
        // straight away.
        isWeightedStepperForOOSViewSimilar = isFromOOSViewSimilar
        selectedProductModel = product
        isWeightedStepperForList = true
        previousWeight = product.selectedWeight
        openProductWeightNav.value = Pair(product, baseWeightStepperView)
    }

    @JvmOverloads
    fun openSelectProductWeight(product: MyProductListUiModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        selectedMyProductModel = product
        openSelectProductWeightNav.value = Pair(product, baseWeightStepperView)
    }

    /**
     * This function returns the tracking status
     * @return boolean - Indicates tracking is ON/OFF
     */
    fun isTrackingLocation(): Boolean {
        return geoFenceRepository.getGeoPrefs().isTrackingLocation()
    }

    /**
     * This function returns the arrival status of Geofence API
     * @return boolean
     */
    fun getGeoArrivalStatusUpdated(): Boolean {
        return geoFenceRepository.getGeoPrefs().getGeoArrivalStatusUpdated()
    }

    /**
     * This function returns if the user has clicked on notification
     * @return boolean
     */
    fun isNotificationClicked(): Boolean {
        return geoFenceRepository.getGeoPrefs().isNotificationClicked()
    }

    fun setNotificationClicked(value: Boolean) =
        geoFenceRepository.getGeoPrefs().setNotificationClicked(value)

    /**
     * This function returns the store id from Preferences
     * @return String
     */
    fun getStoreId(): String? {
        // Read from the geofence request object, which can differ from userPreferences.storeId.
        return geoFenceRepository.getGeoPrefs().getRequestObject().getStoreNumber()
    }

    /**
     * This function returns the order id from Preferences
     * @return String
     */
    fun getOrderId(): String? {
        return geoFenceRepository.getGeoPrefs().getRequestObject().getOrderNumber()
    }

    fun getFfOrderId(): String? {
        return geoFenceRepository.getGeoPrefs().getRequestObject().getFfoOrderNumber()
    }

    fun getClipLiveData(): LiveData<Event<DataWrapper<ClipOfferResponse>>> {
        // Wraps each emission in an Event so that observers can consume it once. Every call
        // returns a new mapped LiveData.
        return offerRepository.getClipLiveData().map { Event(it) }
    }

    @Bindable
    fun isInStoreSelected(): Boolean {
        val deliveryPreferenceType = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).getSelectedDeliveryPreferenceType()
        // 3 is the in-store delivery preference type
        return deliveryPreferenceType == 3
    }

    @Bindable
    fun getHomeCartIcon(): Int {
        // In-store mode uses the white framed cart icon.
        if (isInISM()) {
            return R.drawable.ic_cart_frame_white
        } else {
            return R.drawable.ic_cart
        }
    }

    @Bindable
    fun getProductAddButtonLabel(): String {
        return getString(R.string.uma_coreui_add_to_cart)
    }

    fun addButtonContentDesc(name: String): String {
        return getString(R.string.product_add_logged_in_user, name)
    }

    @Bindable
    fun isInEditMode(): Boolean {
        return orderRepository.isInModifyOrderMode()
    }


    @Bindable
    fun getProductSelectWeightLabel(): String {
        return Settings.GetSingltone().getAppContext()
            .getString(R.string.select_weight_button_label)
    }

    var selectedProductModel: ProductModel? = null
    var selectedMyProductModel: MyProductListUiModel? = null

    fun setAdobePDPRedesign(show: Boolean) {
        adobePDPRedesign = show
        // data binding property id
        notifyPropertyChanged(56)
    }


    fun setShowCustomerReviews(show: Boolean?) {
        showCustomerReviews = show
        // data binding property id
        notifyPropertyChanged(1515)
    }

    private var showCustomerReviews: Boolean? = true
    private var adobePDPRedesign = false

    //Save_And_Schedule

    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>?>
    /**
     * Reading this getter before the backing field is assigned throws
     * UninitializedPropertyAccessException. The same holds for the other lateinit observers below.
     */
    val saveScheduleSubscriptionListApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>?> get() = _saveScheduleSubscriptionListApiOberver

    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    val snSAllSubscriptionListApiOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>> get() = _snSAllSubscriptionListApiOberver


    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>?>
    val createSubscriptionApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>?> get() = _createSubscriptionApiOberver

    @Bindable
    fun getSaveAndScheduleInfoDescription(): String? {
        return getAemSupportPreferences().getSaveAndScheduleInfo()
    }

    @Bindable
    fun getSaveAndScheduleProductCardInfoDescription(): String? {
        return getAemSupportPreferences().getSaveAndScheduleProductCardInfo()
    }

    @Bindable
    fun getSaveAndSchedulePDPInfoDescription(): String? {
        return getAemSupportPreferences().getSaveAndSchedulePDPInfo()
    }

    @Bindable
    fun getSubscribeAndAddToCartCtaText(): String? {
        return getAemSupportPreferences().getSubscribeAndAddToCart()
    }

    @Bindable
    fun getSnsFrequencyText(): String? {
        return getAemSupportPreferences().getFrequencyText()
    }

    /**
     * This is to know which frequency the user has selected.
     */
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    private val _saveScheduleSelectedFrequencyValue = SingleLiveEvent<SnsFrequency>()
    val saveScheduleSelectedFrequencyValue : LiveData<SnsFrequency> get() = _saveScheduleSelectedFrequencyValue


    var isWeightedStepperForList = false

    var isWeightedStepperForOOSViewSimilar = false

    var previousWeight: Float? = null

    fun saveAndScheduleInfoVisibility(product: ProductModel,isFromPDP: Boolean = false): Boolean{
        var isVisible = false
        // The feature flag is checked first, so when it is off the label is never built and its
        // null assertion cannot throw.
        if(Utils.saveAndScheduleVisibility()){
            if(saveAndScheduleBtnLabel(product,isFromPDP).isNotEmpty()) {
                isVisible = true
            }
        }
        return isVisible
    }

    fun saveAndScheduleBtnLabel(product: ProductModel,isFromPDP: Boolean = false): String{
        var saveAndScheduleInfoLabel: String?
        val activeSubscriptionRes = userPreferences.getSnSAllSubscriptionList()
        val isDUG = activeSubscriptionRes?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().getAppContext().getResources().getString(R.string.fulfillment_type_dug), ignoreCase = true)
        val isDelivery = activeSubscriptionRes?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().getAppContext().getResources().getString(R.string.service_type_delivery), ignoreCase = true)
        // Only the first subscribed item whose productBpn equals the product id is used.
        val activeSubscription = activeSubscriptionRes?.itemsSubscribed?.find { subscribed -> subscribed.productBpn.equals(product.id) }
        // Converts a year-month-day string to an abbreviated month, a period and the day without a
        // leading zero. The result stays null when there is no matching subscription or no next
        // date.
        var fullfillmentDate = activeSubscription?.nextFulfillmentDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. d") }
        // Both flags are null when no subscription list is saved, and the == true checks treat
        // that as false. A fulfillment type matching both strings takes the pickup branch, since
        // it is tested first.
        if (activeSubscription?.isActiveSubscription == true && isDUG == true){
            saveAndScheduleInfoLabel = Settings.GetSingltone().getAppContext().getResources().getString(getSaveAndScheduleText(true, product),fullfillmentDate)
        }else if (activeSubscription?.isActiveSubscription == true && isDelivery == true) {
            saveAndScheduleInfoLabel = Settings.GetSingltone().getAppContext().getResources().getString(getSaveAndScheduleText(false,product), fullfillmentDate)
        } else {
            saveAndScheduleInfoLabel = isSubscriptionInActive(isFromPDP)
        }
        // Throws if the inactive-subscription text is null. Both active branches always produce a
        // non-null string.
        return saveAndScheduleInfoLabel!!
    }

    private fun getSaveAndScheduleText(isPickup : Boolean, product: ProductModel):Int {
        // Buy-it-again products get their own texts, and those texts depend on whether the product
        // carries a fulfillment date. Other products always get the schedule texts.
        return if (product.isFromBuyItAgain()) {
            if (getFullFillmentDate(product)?.isNotEmpty() == true) {
                if (isPickup) {
                    R.string.product_scheduled_for_bia_pickup
                } else {
                    R.string.product_scheduled_for_bia_delivery
                }
            }else{
                if (isPickup) {
                    R.string.manage_scheduled_pickup
                } else {
                    R.string.manage_scheduled_delivery
                }
            }
        }else {
            if (isPickup)
                R.string.product_scheduled_for_pickup_cnc
            else
                R.string.product_scheduled_for_delivery_cnc
        }
    }

    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    val createSnsAddSubscriptionOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>> get() = _createSnsAddSubscriptionOberver

}
