package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.BuildConfig
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.AppConfigHelper
import com.dornerel.mcommerce.android.util.Settings

class MainActivityViewModel(
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl

) : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    /**
     * Runs once, when the ViewModel is built, so every observer shares one SSO account request.
     * Logging is on only when the build type is exactly "debug".
     */
    var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> =
        getSSOAccount(printLogs = BuildConfig.BUILD_TYPE == "debug", baseUrl = AppConfigHelper.getCoreServiceUrl())

    /**
     * Starts with no value, so observers receive nothing until the first setValue or postValue.
     */
    var selectedEligibleProductLiveData = MutableLiveData<ProductModel>()

    var selectedProductLiveData = MutableLiveData<ProductModel>()
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData<MyProductListUiModel>()
    var selectedSwapWeightedProductLiveData = MutableLiveData<ProductModel>()

    var refreshSimilarProductModelLiveData = MutableLiveData<Boolean>()

    var refreshWeeklyAddCheckedCountLiveData = MutableLiveData<Int>()

    // flag to stop re-trigger relevancy API.
    var isRelevancyCallDisabled: Boolean = false
    var isSCPEnabled = false
    var isUserNotExisted = false

    var visitorIdLiveData = MutableLiveData<String>()

    var restrictHomeApiCall: Boolean = false
    var isSellerLandingPageVisible: Boolean = false
    var isWaitingRoomVisible: Boolean = false
    var selectedSimilarItemForOOS: ProductModel? = null
    var selectedSimilarItemForOOSIndex = MutableLiveData<Int>()
    var isWellNessTagClick = false


    /**
     * Seeded with false so an observer gets a value as soon as it attaches.
     */
    var showAndHideMyListTabLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    var selectedQtyStepperView: BaseStepperView? = null
    var selectedWeightStepperView: BaseWeightStepperView? = null
    var selectedMyProductModel: MyProductListUiModel? = null
    var isTestReviewsInPCEnabled = false
    var showMergeAccountCompletedPrompt = false

    var isTrackSnsAction = false

    var isSearchIconWellnessTagClick = false



    var selectedItemNameFromProductAdapter: String = ""
    var selectedItemAEMAnalytics: String = ""
    var trackAskAnythingLandingForAnalytics: String = ""

    var selectedProductModel: ProductModel? = null
    var userClickedScanFromMyProducts: Boolean = false
    /**
     * Must be set before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    var saveScheduleFrequencySelectedCount: Int = 0
    var saveScheduleFrequencySelectedUnit: String = ""

    var isWeightedStepperForList = false

    var isWeightedStepperForOOSViewSimilar = false
    /**
     * These lateinit observers must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>>
    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>>
    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    var isSpotlightVideoBannerMBoxEnabled = false
    var store: Store? = null
    var isSyncAPICalled = false
    var shouldShowCodeView = false
    var saveScheduledButtonTextChangeOberver: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    companion object

    /**
     * The preferences, repository and use case are created once per Factory and reused by every
     * ViewModel this Factory creates.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        /**
         * Read when the Factory is constructed, so Settings must already hold its app context by
         * then.
         */
        private val context: Context =
            Settings.GetSingltone().appContext
        val loginPreferences: LoginPreferences = LoginPreferences(context)
        val userPreferences: UserPreferences = UserPreferences(context)
        val deliveryTypePreferences: DeliveryTypePreferences =
            DeliveryTypePreferences(context)
        val oneTimePreferences: OneTimePreferences = OneTimePreferences(context)
        val timeStampPreferences: TimeStampPreferences = TimeStampPreferences(context)
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        val inAppMarketingUseCaseImpl = InAppMarketingUseCaseImpl(ZonesRepositoryImpl())

        /**
         * modelClass is not consulted; whatever class is requested, a MainActivityViewModel is
         * returned through an unchecked cast.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MainActivityViewModel(
                loginPreferences,
                userPreferences,
                deliveryTypePreferences,
                oneTimePreferences,
                timeStampPreferences,
                selectServiceTypeRepository,
                inAppMarketingUseCaseImpl
            ) as T
        }
    }

}
