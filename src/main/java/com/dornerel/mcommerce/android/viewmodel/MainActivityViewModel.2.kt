package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository

// The zone repository falls back to ZonesRepositoryImpl when none is given.
class MainActivityViewModel(
    loginPreferences: LoginPreferences,
    userPreferences: UserPreferences,
    deliveryTypePreferences: DeliveryTypePreferences,
    oneTimePreferences: OneTimePreferences,
    timeStampPreferences: TimeStampPreferences,
    selectServiceTypeRepository: SelectServiceTypeRepository,
    inAppMarketingUseCase: InAppMarketingUseCaseImpl,
    zoneRepository: ZoneRepository = ZonesRepositoryImpl(),
) : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    private val aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()
    private val fPRepository = FPRepository()
    private val checkoutRepository = CheckoutRepository()
    private val umaSystemPreference = UMASystemPreference()
    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()
    /**
     * Null until an L2 zone configuration is assigned; readers must handle the null case.
     */
    private var mL2ActiveZoneConfig: ZoneConfigurations? = null
    /**
     * Starts empty, so any zone lookup made before it is assigned finds nothing.
     */
    private var activeZonesConfig: Map<String, ZoneConfigurations> = emptyMap()
    /**
     * Holds 0 until a navigation action id is assigned.
     */
    private var navToL2ActionId: Int = 0
    /**
     * Lazy, so the LiveData is created on first access and the same instance is returned
     * afterwards; Kotlin's default lazy is synchronized, so concurrent first reads still share one
     * object.
     */
    private val mL2ActiveZoneIsLoaded by lazy { MutableLiveData<Boolean>() }
    private val mTriggerToLaunchL2 by lazy { MutableLiveData<Boolean>() }
    /**
     * Created without a value, so observers receive nothing until the first value is set or
     * posted.
     */
    private val _aemParityConfigL2ApiErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val aemAppMessagesResponse = MutableLiveData<Map<String, ContentExperience>>()
    private val expIds = mutableListOf<String>()
    private val reserveTime: Boolean = false
    private val marketplaceAddToCartNav by lazy { MutableLiveData<Boolean>() }
    private val wineShopAddToCartNav by lazy { MutableLiveData<Boolean>() }
    private val marketplaceEmailAlertNav by lazy { MutableLiveData<Boolean>() }
    private val sellerUseCase: SellerUseCaseImpl = SellerUseCaseImpl()
    private val wineShopLandingUseCase: WineShopLandingUseCaseImpl = WineShopLandingUseCaseImpl()
    /**
     * Public and mutable; defaults to false.
     */
    var isCrossSellerSearchProduct = false
    private val nextSlotsDelegate = object { }
    /**
     * Exposed as MutableLiveData, so code outside this view model can both observe and set it.
     */
    val oosFindSubstitution by lazy { MutableLiveData<Boolean>() }
}
