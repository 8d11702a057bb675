package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import java.util.ArrayList

/**
 * One DftaUiDataManagerImpl is created per view model, and every DftaUiDataManager member not
 * overridden here forwards to it, so its state lives and dies with this instance.
 */
class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager by DftaUiDataManagerImpl(), DftaAnalytics {

    var isMfaSsoFlow = false

    var refreshListWithOffers: Boolean = false
    var isFromGlobalSearchFlow: Boolean = false
    var isDftaActive = false
    var isIsmHomeActive = false
    var elevatedUseFlowDelay: Long = 0
    var prefetchMilliSeconds: Long = 0
    var dftaDataListForAnalytics: List<BaseUiModel>? = null
    var isCartModifiedFromDFTA: Boolean = false
    var isEnhanceListSearchEnabled: Boolean = false
    var ismHeroCarouselCache: IsmHeroCarouselCache? = null

    /**
     * lateinit fields here have no initializer in this class; reading one before it is assigned
     * throws UninitializedPropertyAccessException, so readers need the assignment to happen first
     * or an isInitialized check.
     */
    lateinit var productAddButtonLabel: String
    lateinit var productIdForRetry: String

    var productModelForRetry: ProductModel? = null

    var needToAddSelectedWeightFromDealsForRetry: Boolean = false

    var previousWeight : Float? = null

    var defaultQuantityForRetry: Boolean = false

    var isExperimentalCategory: Boolean = false
    lateinit var isItemSelectedFromViewSimilar: ArrayList<String>
    lateinit var isFromWeeklyAdFlow: MutableLiveData<Boolean>

    var isFromSetFrequencySave = false
    var dugArrivalSettings: DugArrivalSetting? = null

    /**
     * Both LiveData fields start unassigned; observing them before assignment throws rather than
     * yielding an empty stream.
     */
    lateinit var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>>
    lateinit var firstSlotApiLiveData: MutableLiveData<DataWrapper<Boolean>>

    lateinit var offerDetailsAutoClip: MutableLiveData<Boolean>
    lateinit var needToRefreshProductListLiveData: MutableLiveData<Boolean>
    lateinit var needToRefreshClipDealsListLiveData: MutableLiveData<Boolean>
    lateinit var refreshClippedDealsCountLiveData: MutableLiveData<Int>
    lateinit var refreshClippedOffersCountLiveData: MutableLiveData<Int>
    lateinit var refreshOffersCountLiveData: MutableLiveData<Int>
    lateinit var refreshBpnCountLiveData: MutableLiveData<Int>
    lateinit var refreshFftCountLiveData: MutableLiveData<Int>
    lateinit var refreshSimilarProductAdapterLiveData: MutableLiveData<Boolean>

    /**
     * Nullable flag: null is distinct from false, so callers must handle three states, not two.
     */
    var isListSwapProductCardUi: Boolean? = null
    var isHorizontalVideoMBoxEnabled: Boolean = false
    var changeRecipeCarouselPlacement: Boolean? = null

    lateinit var errorHandlerForListSyncAPILiveData : MutableLiveData<String?>
    var isMoveListUndo: Boolean = false
    var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    /**
     * This STATUS belongs to com.dornerel.core.component.data.DataWrapper, a different class from
     * the imported DataWrapper used for the order history and slot fields.
     */
    lateinit var deleteMyListResponseLiveData : MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>

    var fpCancelToHomeNav = false
    var isFromCartBackPress = false

    lateinit var mL2ActiveZoneConfig: ZoneConfigurations
    var navToL2ActionId: Int = 0
    var isClippedDealsEnabled: Boolean = false
    var isClippedDealAPICalled: Boolean = false
    var isCrossSellerSearchProduct: Boolean = false
    var isOpenedWarningBottomSheet = false

    var hideAddToListIcon: Boolean = false

    var isFromMkpCrossSellerSearch: Boolean = false
    var checkPushFlashReminder: Boolean = false

    var isProdAdapterCallFromPDP = false

    var cartSlotSelectionEOTValue = false

    var dealsOnBoardingCtaClicked: Boolean = false
    var dealsSearchExperience: Boolean = false

    //MBOX Dietary Preference A/B Test
    var dietaryPrefsMemberTabAbTestValue: String? = null
    var mkpAuthoredPageTitle: String? = null
    lateinit var dp: DeliveryTypePreferences

    var isEmailFlow = false

    lateinit var op: OrderPreferences
    /**
     * Beyond the lateinit assignment, a fresh ObservableField holds null until set, so get() can
     * still return null.
     */
    lateinit var isFromNewAuthFlow: ObservableField<Boolean>
    lateinit var isFromRecycledPhoneFlow: ObservableField<Boolean>
    lateinit var isFromSignUp: ObservableField<Boolean>

    var isFromRegistrationFlow: Boolean = false

    /**
     * Nullable, unlike the other notification flag below; null has to be handled separately from
     * false.
     */
    var isNotificationEnabledForBaseVariantExp: Boolean? = null
    var isFromBaseVariant: Boolean = false
    var isPdpRedesignNewEnable: Boolean = false
    /**
     * Nullable; null is a third state apart from true and false.
     */
    var isFreshPassCheckoutFlow: Boolean? = null
    var isEnableFreshnessGuaranteeShaws: Boolean = false

    var isNotificationEnabledForFreshnessGuaranteeShaws: Boolean = false
    var elevatedUseMboxValue: String = ""

    lateinit var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest

    var isItemDetailsFragmentVisible: Boolean = false

    /**
     * Directly launch DUG arrival flow
     */
    var launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    var recoveryToken: String = ""
}
