package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.customcake.model.ArtworkResponse
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.productdetail.model.DynamicEffectsItem
import com.gg.uma.feature.productdetail.model.MTOStickyAddCtaState
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.ui.AddToListState
import com.gg.uma.feature.productdetail.ui.ErrorEvent
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.Badge
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpGuaranteedFreshUiData
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpReviewRating
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

// ViewModel backing the made-to-order cake product details screen.
class MTOCakeProductDetailsViewModel(
    val reviewsRepository: ReviewsRepository,
    val productListRepository: ProductListRepository,
    val cartRepository: CartRepository,
    val offerRepository: OfferRepository,
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
) : BaseViewModel(), OnClick<Any> {

    private var netPromotionAmount = 0.0
    private var additionalCharges = 0.0
    private var weight = 0F
    private var minWeight = 0F
    private var maxWeight = 0F
    private var quantity = 0
    private var incrementWeight = 0.0f
    private var canAddItemToMtoCart = false

    var updatedWeight = 0f
    var updatedQty = -1
    var productId: String? = null

    private var isFromBIACustomization: Boolean = false

    val _isDisableColors = MutableStateFlow(false)
    val isDisableColors = _isDisableColors.asStateFlow()

    val hasResetOnce = mutableMapOf<String, Boolean>()

    var selectedProductModel = ProductModel()

    private var marketPlaceEnabled: Boolean = false

    var isCustomizable: Boolean = false

    var isArtworkEnabled = false

    var isEditorRequired = false
    var isCustomCakeProduct: Boolean = false

    var serviceDeptNum = ""
    var customCakeDecopacId = ""


    var isStripsEnabled: Boolean = false
    var isImageUploadEnabled: Boolean = false

    val NO_SPREADS = "No Spread"

    val NO_TOPPINGS = "No Toppings"

    private var mSelectedItemHashMap: MutableMap<Int, ArrayList<BaseUiModel>> = mutableMapOf()

    private var mCartOptUpcList = ArrayList<OptionsItem>()

    private var productModel = ProductModel()
    private var previewImageFile: File? = null

    /**
     * cartEntryId will contain the selected product cartEntryId
     * the value will be -1 by default to differentiate fresh product
     * and existing one
     */
    var cartEntryId: Int? = -1

    var preferences = ""

    private var collectionId = ""

    private var refId = ""
    private var pdpReviewRating: PdpReviewRating? = null
    private var pdpGuaranteedFreshUiData: PdpGuaranteedFreshUiData? = null
    var dynamicEffects: ArrayList<DynamicEffectsItem>? = null
    /**
     * Compose snapshot list: adding, removing or replacing items recomposes whatever reads it.
     */
    private val pdpDataList = mutableStateListOf<BaseUiModel>()
    private var descData: String? = null
    private var badgeList: List<Badge>? = null
    private val _pdpLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _artWorkLiveData = MutableLiveData<ArtworkResponse>()
    private var reviewsEnabled = false
    val _AddCtaApiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()
    val addCtaApiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _AddCtaApiStatusLiveData
    /**
     * Uses the core component DataWrapper, not the imported repository DataWrapper. The full name
     * avoids the clash between the two types.
     */
    val updateListCtaApiStatusLiveData =
        SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<out Any>>()
    /**
     * Read once when the ViewModel is created. Later changes to the stored department id are not
     * picked up.
     */
    val mtoDeptId: String? =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).madeToOrderInfo?.departmentId
    val _AddToListApiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()
    val addToListApiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _AddToListApiStatusLiveData
    /**
     * One extra buffer slot lets tryEmit succeed without suspending while collectors catch up.
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<ErrorEvent>(extraBufferCapacity = 1)
    /**
     * Exposed as a read-only SharedFlow so only this class can emit.
     */
    val events: SharedFlow<ErrorEvent> = _events
    private var maxQuantity = 0
    private val _isShowShimmer = MutableStateFlow(false)
    private val isShowShimmer = _isShowShimmer.asStateFlow()
    /**
     * No buffer and no replay: emit suspends until every current subscriber has received the
     * index. If nothing is collecting, the index is lost.
     */
    private val _scrollToIndex = MutableSharedFlow<Int>()
    val scrollToIndex = _scrollToIndex.asSharedFlow()
    private val onBackPressFromCartToPdpLiveData = MutableLiveData<Boolean>()
    /**
     * Created on first access only.
     */
    private val reviewsOnClick by lazy { SingleLiveEvent<Any>() }
    val mtoProductDetailsV2LiveData = MutableLiveData<DataWrapper<ProductDetailResponseV2>>()
    private var stickyCtaVisibility = false
    private var totalReviewsVisibility = false
    private var productReviewCount = 0
    private var isFromCartPage: Boolean = false
    private var mtoCartCountExceedsLimit = false
    private var wineWalledGardenProgram = false
    private var checkPreferenceChanged = false
    private var checkQtyOrOptionsChanged = false
    private var mtoWeightEnable: Boolean = false
    private var walledGardenSnapEligible: Boolean = false
    private var fromShoppingList: Boolean = false
    private var enableAddUpdateCTA: Boolean = false
    val addToListStateFlow = MutableStateFlow(AddToListState())
    /**
     * Captured at construction, so the flag stays fixed for this ViewModel's lifetime.
     */
    private var isEcomm1PEnabled: Boolean = StoreDetailsHelper.isEcomm1PEnabled
    /**
     * Read on first access and then cached. Later changes to the helper's flag are not seen.
     */
    private val isECom1pCustomListV1Enabled by lazy { StoreDetailsHelper.isECom1pCustomListV1Enabled }
    private var dietaryRestrictionOnClick: SingleLiveEvent<Any>? = SingleLiveEvent()
    /**
     * Resolved on first use rather than at construction, unlike mtoDeptId above.
     */
    private val aemSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }
    /**
     * Same core component DataWrapper as the list update event, written out in full for the same
     * reason.
     */
    private val _productRatingUpdatedLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>()
    /**
     * Backed by Compose state, so assigning a new pair recomposes readers.
     */
    private var storeHoursState: Pair<String, TextToken.Color> by mutableStateOf("" to TextToken.Color.Positive)

    /* For customization/Modifier only */
    private val modifiersHeadersStateFlow = linkedMapOf<Int, MutableStateFlow<MTOModifiersUiModel>>()
    /**
     * One flow per option key. Each radio button or checkbox can update its own state without
     * rebuilding the rest.
     */
    private val radioButtonsStateFlow = mutableMapOf<String, MutableStateFlow<MTOOptionsUiModel>>()
    private val checkboxStateFlow = mutableMapOf<String, MutableStateFlow<MTOOptionsUiModel>>()
    private val mtoStickyAddCtaState = MutableStateFlow(MTOStickyAddCtaState())
    private var layoutVisibility = true

    private val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()
    private var pdpUiModel: PdpUiModel? = null
    private var mMyListSelectedModifier: List<MyListSyncSelectedModifierItemResponse>? = null
    private var pdpStepperUpdate: Boolean = false
    private var isFromBIAStartNewCustLink = false

    /**
     * addUpdateBtnLabel to set label between "Add" & "Update"
     */
    private var addUpdateBtnLabel = getCTALabel()

    /**
     * preparationTime to show text of preparation time
     */
    private var preparationTime = ""

    /*
    * productAvgRating to show rating text
    * */
    private var productAvgRating = ""

    private var aisleLocation: String = ""
    private var departmentName: String = ""

    companion object {
        const val CUSTOMIZED_MTO_PRODUCT_DEFAULT_QUANTITY = 1
        const val NON_CUSTOMIZED_MTO_PRODUCT_DEFAULT_QUANTITY = 1
        private const val MAX_LIMIT = 3
        private const val TAG = "MTOCakeProductDetailsViewModel"

        private const val SATURDAY = "Saturday"
        private const val SUNDAY = "Sunday"
        const val TYPE_DELIVERY = 2
    }


}
