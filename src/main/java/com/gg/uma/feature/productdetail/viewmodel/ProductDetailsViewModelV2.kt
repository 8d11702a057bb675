/*
 * Backs the made-to-order product details screen. It loads the product from either the V1 catalog
 * or the V2 response, builds a Compose snapshot list of rows (details, offers, customization
 * modifiers, preferences, warnings) and posts that same list through LiveData. It keeps the sticky
 * add/update bar and the data-binding properties in step: most setters write a field, copy it into
 * mtoStickyAddCtaState and notify binding ids. The current selections live in
 * mSelectedItemHashMap, which is rebuilt from pdpDataList before a cart add, a list add or update,
 * or a price estimate. The option UPCs, option items and list modifiers are then read from that
 * map. Custom cakes add preview-image download, collection creation, image upload and artwork
 * loading on the IO dispatcher.
 */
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
import com.gg.uma.feature.productdetail.model.MtoStickyAddCtaState
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.ui.AddToListState
import com.gg.uma.feature.productdetail.ui.ErrorEvent
import com.gg.uma.feature.productdetail.ui.IsECom1pEnabled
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import com.gg.uma.feature.storedetails.model.DepartmentsDetail
import kotlinx.coroutines.flow.update
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.canAddProductToMtoCart
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.model.isMtoWeightEnable
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.math.roundToInt
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.storedetails.model.DayOfWeek
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.customcake.model.Artifact
import com.gg.uma.feature.customcake.model.CreateCollectionRequest
import com.gg.uma.feature.customcake.model.MetaInfo
import com.gg.uma.feature.productdetail.MTOCustomCakeImageDownloader
import com.gg.uma.feature.productdetail.model.Summary
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpHeaderUiModel
import com.dornerel.pharmacy.util.roundToDecimals
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.productdetail.uimodel.ProductDetailPreferenceUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.feature.deals.datamapper.DBDataMapper
import com.gg.uma.util.OfferUtils
import com.dornerel.mcommerce.android.model.OfferObject
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.dornerel.mcommerce.android.util.TimeUtil
import kotlinx.coroutines.flow.flowOn
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import android.app.Application
import android.os.Bundle
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.isDigitalDeli
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import kotlinx.coroutines.CoroutineScope
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.productdetail.ui.MTOCustomCakeImageErrorEnum
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.model.catalog.Modifiers
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import java.util.Locale
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.Status
import com.gg.uma.feature.customcake.model.EstimatedPriceRequest
import com.gg.uma.feature.customcake.model.SelectedModifier
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.productdetail.viewmodel.triggerProductDetailV1OrV2ApiCall as fetchProductDetailV1OrV2

// ViewModel backing the made-to-order cake product details screen.
class ProductDetailsViewModelV2(
    val reviewsRepository: ReviewsRepository,
    val productListRepository: ProductListRepository,
    val cartRepository: CartRepository,
    val offerRepository: OfferRepository,
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    application: Application = Settings.GetSingltone().appContext as Application,
    args: Bundle? = null,
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl = myListSyncProductRepositoryImpl
) : BaseViewModel(), OnClick<Any> {

    /**
     * Promotion amount from the cart product. updateCartUpcList sets it through
     * setNetPromotionAmount, taking selectedProductModel's amount only when
     * onBackPressFromCartToPdpLiveData holds exactly false; null or true gives 0.0.
     */
    private var netPromotionAmount = 0.0
    /**
     * Running total of the chosen options' prices. updateSelectedItemHashMap resets it to 0.0 and
     * adds each chosen option's basePrice, a successful estimated-price call replaces it, and
     * updateOptionData swaps one option's old price for its new one.
     */
    private var additionalCharges = 0.0
    private var weight = 0F
    /**
     * Lower bound of the sold weight, taken from the product response with 0.25 when absent.
     * getSelectedWeight falls back to it when the increment price list has no entry for the cart
     * quantity.
     */
    private var minWeight = 0F
    private var maxWeight = 0F
    /**
     * Fallback quantity for the shopping-list payload, used only when productModel.qty is not
     * positive; buildMyListSyncEntity turns a 0 here into "1".
     */
    private var quantity = 0
    /**
     * Weight step from the product response; 0 when the response has none.
     */
    private var incrementWeight = 0.0f
    /**
     * Written by setCanAddItemToMtoCart, which also pushes it into the sticky bar state.
     * getCanAddItemToMtoCart computes its answer from productModel and does not read this field.
     */
    private var canAddItemToMtoCart = false

    /**
     * Weight chosen on the screen. Any value above 0 makes getWeight return it instead of the
     * weight looked up from the increment price list.
     */
    var updatedWeight = 0f
    /**
     * Quantity chosen on the stepper. The sentinel -1 means no change was made, so getQuantity
     * falls back to getQuantityFromCart.
     */
    var updatedQty = -1
    /**
     * Key used to read the quantity out of the cart entry maps in getQuantityFromCart.
     * mapProductDetailsV2ResponseOnUi declares a local of the same name, which does not write this
     * field.
     */
    var productId: String? = null

    private var isFromBIACustomization: Boolean = false

    /**
     * Set to true by applyDynamicEffect when a selected option triggers a dynamic effect that
     * disables color-chip options. It goes back to false when the option passed in has no hex
     * color and no effect matched.
     */
    val _isDisableColors = MutableStateFlow(false)
    val isDisableColors = _isDisableColors.asStateFlow()

    val hasResetOnce = mutableMapOf<String, Boolean>()

    /**
     * Product handed in from the cart or a shopping list. It drives cartEntryId, the net
     * promotion, the cart option items, the saved preferences and the list ids; it starts as an
     * empty ProductModel.
     */
    var selectedProductModel = ProductModel()

    var marketPlaceEnabled: Boolean = false

    /**
     * True only when productModel.isCustomizable is the string "true" in any case. It decides
     * whether modifier rows are built and whether option UPCs are sent to the cart.
     */
    var isCustomizable: Boolean = false

    /**
     * Gate for fetchArtwork; when false, no artwork request is made.
     */
    var isArtworkEnabled = false

    var isEditorRequired = false
    /**
     * When true, addProductToCart sends option name/UPC items instead of the modifier UPC list.
     */
    var isCustomCakeProduct: Boolean = false

    var serviceDeptNum = ""
    /**
     * Design id passed to fetchArtwork. When it is non-empty on a custom cake, the product is
     * marked as drawn from that design.
     */
    var customCakeDecopacId = ""


    /**
     * fetchArtwork passes the negation of this flag to the repository.
     */
    var isStripsEnabled: Boolean = false
    var isImageUploadEnabled: Boolean = false

    /**
     * Option name skipped by isAnyRequiredOptionsIsOutOfStock, so an out-of-stock "none" choice
     * does not make a required modifier unavailable.
     */
    val NO_SPREADS = "No Spread"

    /**
     * Same exclusion as NO_SPREADS, for the toppings "none" choice.
     */
    val NO_TOPPINGS = "No Toppings"

    /**
     * Selections per modifier row. The key is the row index plus the parentPosition passed in
     * (always 1 here), so a row at index 2 is stored under key 3. The value holds the chosen
     * options or nested items. An entry is written only when at least one option was picked.
     */
    var mSelectedItemHashMap: MutableMap<Int, ArrayList<BaseUiModel>> = mutableMapOf()

    /**
     * Option items of the product being edited from the cart. updateCartUpcList fills it, and the
     * data mapper uses it to pre-check those options.
     */
    private var mCartOptUpcList = ArrayList<OptionsItem>()

    /**
     * Every assignment pushes the new product, together with the max quantity, weight, weight flag
     * and can-add flag derived from it, into the sticky bar state. The field is written first, so
     * those getters read the new product.
     */
    @get:Bindable
    var productModel: ProductModel? = null
        set(value) {
            field = value
            mtoStickyAddCtaState.update {
                it.copy(
                    productModel = value,
                    maxQuantity = getMaxQuantity(),
                    defaultWeightedQuantity = getWeight(),
                    mtoWeightEnable = getMtoWeightEnable(),
                    addItemToMtoCart = getCanAddItemToMtoCart()
                )
            }
            // notifyChange refreshes every bound property, because many getters read productModel.
            notifyChange()
        }

    /**
     * Last image file handed to createCollection.
     */
    private var previewImageFile: File? = null

    /**
     * cartEntryId will contain the selected product cartEntryId
     * the value will be -1 by default to differentiate fresh product
     * and existing one
     */
    var cartEntryId: Int? = -1

    /**
     * Free-text comment sent with the cart request and the shopping-list entity; initPreferences
     * fills it.
     */
    var preferences = ""

    /**
     * Collection id sent as mtoCollectionId in the cart request and as collectionId in the list
     * entity; null sends none.
     */
    var collectionId: String? = null

    /**
     * Reference id used by uploadImage. Reading it before it is assigned throws
     * UninitializedPropertyAccessException. createCollection makes its own random UUID instead of
     * reading this field.
     */
    lateinit var refId: String

    /**
     * Review summary for the header. fetchProductRatingDetails rebuilds it and reuses it on a
     * failed call.
     */
    private var pdpReviewRating: PdpReviewRating? = null
    private var pdpGuaranteedFreshUiData: PdpGuaranteedFreshUiData? = null
    /**
     * Dynamic-effect rules from the V2 response. An entry applies when its selectedOptionUpcs
     * equals a chosen option's UPC, and its disabledModifiers names the options to disable.
     */
    var dynamicEffects: ArrayList<DynamicEffectsItem>? = null
    /**
     * Ordered rows of the screen. Index 0 is the details row, and the offers row normally sits at
     * index 1. The partial refresh in mapProductDetailsV2ResponseOnUi keeps the first two rows and
     * replaces the rest.
     */
    var pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()
        private set

    /**
     * cfTitle of the product, used as the modified description when pdpUiModel is rebuilt.
     */
    private var descData: String? = null
    private var badgeList: List<Badge>? = null
    /**
     * Every post wraps the same pdpDataList instance, so observers always receive the live list.
     */
    private val _pdpLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _artWorkLiveData = MutableLiveData<ArtworkResponse>()
    private var reviewsEnabled = false
    /**
     * Outcome of addProductToCart, delivered once per event. Success carries the repository
     * response; failure carries null and the service-problem message.
     */
    val _AddCtaApiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()
    val addCtaApiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _AddCtaApiStatusLiveData
    /**
     * Receives the raw repository response, and only on the update path of addOrUpdateProductList.
     */
    val updateListCtaApiStatusLiveData =
        SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<out Any>>()
    /**
     * Made-to-order department id, read once at construction. It is used for department hours,
     * service availability and the unavailability text.
     */
    val mtoDeptId: String? =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).madeToOrderInfo?.departmentId
    private val storeDetailsHelper = StoreDetailsHelper()
    /**
     * Outcome of a list add, update or delete, wrapped as SUCCESS or FAILED with an empty message.
     */
    val _AddToListApiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()
    val addToListApiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _AddToListApiStatusLiveData
    /**
     * With no replay and a buffer of one, tryEmit lets one event wait for a slow collector. When
     * nobody collects, the event is dropped.
     */
    private val _events = MutableSharedFlow<ErrorEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<ErrorEvent> = _events
    private var maxQuantity = 0
    /**
     * Set to true by fetchUpdatedCustomModifiers before modifiers are reloaded for a base option;
     * exposed through showShimmerState.
     */
    private val _isShowShimmer = MutableStateFlow(false)
    private val isShowShimmer = _isShowShimmer.asStateFlow()
    /**
     * No replay or buffer, so triggerScroll suspends until the active collectors take the index;
     * with no collector, nothing is delivered.
     */
    private val _scrollToIndex = MutableSharedFlow<Int>()
    val scrollToIndex = _scrollToIndex.asSharedFlow()
    /**
     * Holding exactly false lets updateCartUpcList use the cart product's net promotion amount.
     */
    val onBackPressFromCartToPdpLiveData = MutableLiveData<Boolean>()
    val reviewsOnClick by lazy { SingleLiveEvent<Any>() }
    /**
     * Last V2 product response. Its first catalog doc is treated as the product by the fulfillment
     * hours, wellness tags, offers, increment prices and required-option checks.
     */
    val mtoProductDetailsV2LiveData = MutableLiveData<DataWrapper<ProductDetailResponseV2>>()
    private var stickyCtaVisibility = false
    /**
     * Written by its setter. getTotalReviewsVisibility computes its answer from reviewsEnabled and
     * the review count and does not read this field.
     */
    private var totalReviewsVisibility = false
    private var productReviewCount = 0
    private var isFromCartPage: Boolean = false
    /**
     * When true, getEnableAddUpdateCTA turns the button off, unless the screen came from a
     * shopping list.
     */
    var mtoCartCountExceedsLimit = false
    var wineWalledGardenProgram = false
    private var checkPreferenceChanged = false
    private var checkQtyOrOptionsChanged = false
    private var mtoWeightEnable: Boolean = false
    private var walledGardenSnapEligible: Boolean = false
    private var fromShoppingList: Boolean = false
    private var enableAddUpdateCTA: Boolean = false
    /**
     * Add-to-list button state. addedToList picks delete or add in onClick, and
     * addToListApiInProgress is true while a list call runs.
     */
    val addToListStateFlow = MutableStateFlow(AddToListState())
    /**
     * Read once at construction; it gates getMtoProduct, the wellness tags and the MTO tag
     * visibility.
     */
    private var isEcomm1PEnabled: Boolean = IsECom1pEnabled()
    private val isECom1pCustomListV1Enabled by lazy(IsECom1pCustomListV1EnabledProvider)
    private var dietaryRestrictionOnClick: SingleLiveEvent<Any>? = SingleLiveEvent()
    private val aemSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }
    /**
     * Posts true/SUCCESS when the rating call returned a response, and false/FAILED with the
     * empty-response message otherwise.
     */
    private val _productRatingUpdatedLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>()
    /**
     * Compose state pairing the store-hours line with its color; only setStoreHoursState writes
     * it.
     */
    var storeHoursState: Pair<String, TextToken.Color> by mutableStateOf("" to TextToken.Color.Positive)
        private set

    /* For customization/Modifier only */
    private val modifiersHeadersStateFlow = linkedMapOf<Int, MutableStateFlow<MTOModifiersUiModel>>()
    /**
     * Per-UPC state of radio options; updateOptionData pushes new calories and price into it.
     */
    private val radioButtonsStateFlow = mutableMapOf<String, MutableStateFlow<MTOOptionsUiModel>>()
    /**
     * Per-UPC state of non-radio options, updated the same way as radioButtonsStateFlow.
     */
    private val checkboxStateFlow = mutableMapOf<String, MutableStateFlow<MTOOptionsUiModel>>()
    /**
     * Single state object behind the sticky add/update bar. Each setter copies its value in, and
     * setupMtoStickyAddCtaState refreshes all the derived fields at once.
     */
    val mtoStickyAddCtaState = MutableStateFlow(MtoStickyAddCtaState())
    private var layoutVisibility = true

    private val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()
    private var pdpUiModel: PdpUiModel? = null
    /**
     * Modifiers saved with a shopping-list item, passed to the mapper so those options start
     * checked in the list flow.
     */
    var mMyListSelectedModifier: List<MyListSyncSelectedModifierItemResponse>? = null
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
        private const val TAG = "ProductDetailsViewModelV2"

        private const val SATURDAY = "Saturday"
        private const val SUNDAY = "Sunday"
        const val TYPE_DELIVERY = 2

        /**
         * Fallback for both min and max weight in the V2 mapping when the response has no value.
         */
        private const val MTO_MODIFIER_MAX_WEIGHT_DEFAULT = 0.25f

        /**
         * Slot of the offers row, right after the details row.
         */
        private const val SECOND_ITEM_INDEX = 1
    }


    private lateinit var reviewsOnClickLazy: Lazy<SingleLiveEvent<Any>>

    private lateinit var isECom1PCustomListV1EnabledLazy: Lazy<Boolean>

    val pdpLiveData: LiveData<RecyclerDataWrapper?>
        get() = _pdpLiveData

    val artWorkLiveData: LiveData<ArtworkResponse>
        get() = _artWorkLiveData

    private lateinit var storeHoursStateHolder: MutableState<Pair<String, TextToken.Color>>

    private lateinit var aemSupportPreferencesLazy: Lazy<AEMSupportPreferences>

    val productRatingUpdatedLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>
        get() = _productRatingUpdatedLiveData

    /**
     * Suspends until every active collector has received the index, since the flow has no buffer.
     */
    suspend fun triggerScroll(index: Int) {
        _scrollToIndex.emit(index)
    }

    fun reviewsClicked() {
        reviewsOnClick.call()
    }

    fun dietaryRestrictionClicked() {
        // Safe call because the event holder is nullable.
        dietaryRestrictionOnClick?.call()
    }

    //region StoreDetails

    fun isDeliOpen(): Boolean {
        // Looks up the stored department details for mtoDeptId, takes today's hours entry and asks
        // the helper whether the current time falls inside it.
        val departmentsDetails: DepartmentsDetail? = storeDetailsHelper.getDepartmentDetailFromPref(mtoDeptId)
        return storeDetailsHelper.checkCurrentTimeWithServiceTime(storeDetailsHelper.getDayOfWeek(departmentsDetails?.dayOfWeek))
    }

    //endregion

    @Bindable
    fun getEnableAddUpdateCTA(): Boolean = !mtoCartCountExceedsLimit || fromShoppingList

    /**
     * Stores the flag and pushes it into the sticky bar state. The bound getter
     * getEnableAddUpdateCTA still derives its answer from mtoCartCountExceedsLimit and
     * fromShoppingList.
     */
    fun setEnableAddUpdateCTA(enableCTA: Boolean) {
        enableAddUpdateCTA = enableCTA
        mtoStickyAddCtaState.update {
            it.copy(enableAddUpdateCTA = enableCTA)
        }
        notifyPropertyChanged(535)
        notifyPropertyChanged(1028)
    }

    @Bindable
    fun getMtoWeightEnable(): Boolean = productModel?.isMtoWeightEnable() ?: false

    /**
     * Stores the flag and pushes it into the sticky bar state, while getMtoWeightEnable keeps
     * reading the product's own flag.
     */
    fun setMtoWeightEnable(isMtoWeight: Boolean) {
        mtoWeightEnable = isMtoWeight
        mtoStickyAddCtaState.update { it.copy(mtoWeightEnable = isMtoWeight) }
        notifyPropertyChanged(1010)
    }

    /**
     * Recomputes every derived bar field in one update. Call it after the product, the flags and
     * the quantities are set, since each value is read through the getters at that moment.
     */
    fun setupMtoStickyAddCtaState() {
        mtoStickyAddCtaState.update {
            it.copy(addUpdateBtnLabel = getAddUpdateBtnLabel(),
                quantity = getQuantity(), defaultWeightedQuantity = getWeight(), mtoWeightEnable = getMtoWeightEnable(),
                maxQuantity = getMaxQuantity(), unavailabilityMessage = getUnavailabilityMessage(),
                enableAddUpdateCTA = getEnableAddUpdateCTA(), addItemToMtoCart = getCanAddItemToMtoCart(),
                pdpStepperUpdate = getPdpStepperUpdate())
        }
    }

    /**
     * Uses the cart quantity minus one as the index into the first doc's increment price list.
     * Cart quantity 3 reads index 2, and quantities 1 and 0 both read index 0. When the list is
     * missing or too short, for example 2 entries for quantity 3, minWeight is returned.
     */
    private fun getSelectedWeight(): Float {
        val quantity = if (getQuantityFromCart() > 0) getQuantityFromCart() - 1 else getQuantityFromCart()
        val priceResponse =
            mtoProductDetailsV2LiveData.value?.data?.catalog?.response?.docs?.firstOrNull()?.incrementPriceList
        return if ((priceResponse?.size ?: 0) > quantity) {
            priceResponse?.get(quantity)?.weight?.toFloat() ?: minWeight
        } else minWeight
    }

    /**
     * Gives "Update" when editing an existing entry (cartEntryId null or not -1) and either coming
     * from the cart or editing a non-customizable product already in the cart; it also gives
     * "Update" whenever the screen came from a shopping list. Otherwise it gives "Add to cart".
     * Example: cartEntryId -1 and not from a list gives "Add to cart". The field initializer calls
     * it during construction, and setAddUpdateBtnLabel changes the label later.
     */
    private fun getCTALabel(): String =
        if (((cartEntryId == null || cartEntryId != -1) && (isFromCartPage || (getQuantity() > 0 && !isCustomizable))) || fromShoppingList) {
            Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.update)
        } else {
            Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.add_to_cart)
        }

    @Bindable
    fun getAdditionalCharges(): Double = additionalCharges

    /**
     * Each call notifies the bindings. updateSelectedItemHashMap calls it once per priced option
     * while summing, so bound views refresh on every step.
     */
    fun setAdditionalCharges(charges: Double) {
        additionalCharges = charges
        mtoStickyAddCtaState.update { it.copy(additionalCharges = charges) }
        notifyPropertyChanged(1275)
        notifyPropertyChanged(35)
        notifyPropertyChanged(1324)
    }

    @Bindable
    fun getNetPromotionAmount(): Double = netPromotionAmount

    /**
     * Besides the bar state, it notifies the price-related binding ids.
     */
    fun setNetPromotionAmount(promotionAmount: Double) {
        netPromotionAmount = promotionAmount
        mtoStickyAddCtaState.update { it.copy(netPromotionAmount = promotionAmount) }
        notifyPropertyChanged(1275)
        notifyPropertyChanged(35)
        notifyPropertyChanged(1028)
        notifyPropertyChanged(1324)
    }

    @Bindable
    fun getCheckQtyOrOptionsChanged(): Boolean = checkQtyOrOptionsChanged

    /**
     * Also refreshes quantity and weight in the bar state, so the bar shows the values that go
     * with the changed flag.
     */
    fun setCheckQtyOrOptionsChanged(bool: Boolean) {
        checkQtyOrOptionsChanged = bool
        mtoStickyAddCtaState.update {
            it.copy(quantity = getQuantity(), defaultWeightedQuantity = getWeight(), checkQtyOrOptionsChanged = bool)
        }
        notifyPropertyChanged(240)
        notifyPropertyChanged(35)
    }

    @Bindable
    fun getCheckPreferenceChanged(): Boolean = checkPreferenceChanged

    /**
     * Stores the flag, mirrors it into the bar state and notifies the related binding ids.
     */
    fun setCheckPreferenceChanged(bool: Boolean) {
        checkPreferenceChanged = bool
        mtoStickyAddCtaState.update { it.copy(checkPreferenceChanged = bool) }
        notifyPropertyChanged(239)
        notifyPropertyChanged(240)
        notifyPropertyChanged(35)
    }

    @Bindable
    fun isFromCartPage(): Boolean = isFromCartPage

    /**
     * Quantity and weight are refreshed here because getQuantityFromCart and getCTALabel branch on
     * isFromCartPage.
     */
    fun setFromCartPage(fromCartPage: Boolean) {
        isFromCartPage = fromCartPage
        mtoStickyAddCtaState.update {
            it.copy(quantity = getQuantity(), defaultWeightedQuantity = getWeight(), navigatedFrmCartPage = fromCartPage)
        }
        notifyPropertyChanged(535)
        notifyPropertyChanged(1324)
        notifyPropertyChanged(1028)
    }

    @Bindable
    fun getFromShoppingList(): Boolean = fromShoppingList

    /**
     * Only notifies the bindings. The bar state sees the flag through getEnableAddUpdateCTA the
     * next time setupMtoStickyAddCtaState runs.
     */
    fun setFromShoppingList(fromShoppingList: Boolean) {
        this.fromShoppingList = fromShoppingList
        notifyPropertyChanged(699)
    }

    fun isFromBIACustomization(): Boolean = isFromBIACustomization

    fun setFromBIACustomization(isFromBIACustomization: Boolean) {
        this.isFromBIACustomization = isFromBIACustomization
    }

    fun isFromBIAStartNewCustLink(): Boolean = isFromBIAStartNewCustLink

    fun setFromBIAStartNewCustLink(isFromBIAStartNewCustLink: Boolean) {
        this.isFromBIAStartNewCustLink = isFromBIAStartNewCustLink
    }

    @Bindable
    fun getStickyCtaVisibility(): Boolean = stickyCtaVisibility

    /**
     * Stores the flag and notifies the binding ids that depend on it.
     */
    fun setStickyCtaVisibility(stickyCtaVisibility: Boolean) {
        this.stickyCtaVisibility = stickyCtaVisibility
        notifyPropertyChanged(1741)
        notifyPropertyChanged(535)
        notifyPropertyChanged(1324)
    }

    fun getPdpUiModel() = pdpUiModel

    fun setPdpUiModel(pdpUiModel: PdpUiModel?) {
        this.pdpUiModel = pdpUiModel
    }

    /**
     * Reads the cart maps (entry id to product id to quantity); selectedProductModel.is1P() picks
     * the banner map or the MTO map. From the cart with a real entry, it reads that entry and
     * gives 0 when the product is missing. Otherwise it takes the first entry holding productId:
     * customizable products give 0 when none is found, the others give 1.
     */
    fun getQuantityFromCart(): Int {
        return when {
            // Check for cartEntry from cart page
            (isFromCartPage && (cartEntryId == null || cartEntryId != -1)) -> {
                (if (selectedProductModel.is1P()) Settings.getBannerCartProductsEntryId() else Settings.getMtoProductEntryId())?.entries?.find {
                    it.key == cartEntryId
                }?.value?.get(productId) ?: 0
            }

            // Matches on product id regardless of entry id, so a customizable product already in
            // the cart under any entry reports that entry's quantity.
            isCustomizable && !isFromCartPage -> {
                (if (selectedProductModel.is1P()) Settings.getBannerCartProductsEntryId() else Settings.getMtoProductEntryId())?.entries?.find {
                    it.value.containsKey(productId)
                }?.value?.get(productId) ?: 0
            }

            (!isCustomizable && !isFromCartPage) -> {
                (if (selectedProductModel.is1P()) Settings.getBannerCartProductsEntryId() else Settings.getMtoProductEntryId())?.entries?.find {
                    it.value.containsKey(productId)
                }?.value?.get(productId) ?: 1
            }

            (isFromCartPage && isCustomizable) && cartEntryId != null -> {
                // Reached only when coming from the cart with cartEntryId -1, because the branches
                // above cover every other case; this branch and the else both give 1.
                1
            }

            else -> {
                1
            }
        }
    }

    @Bindable
    fun getMtoProduct(): Boolean {
        // True only with the flag on, isMtoProduct "true" in any case, and a preparation time that
        // is non-empty and not "0". Example: "45" gives true, while "0", null or "" give false.
        return if (isEcomm1PEnabled) {
            productModel?.isMtoProduct.equals("true", true) && productModel?.preparationTime.isNotNullOrEmpty() && (productModel?.preparationTime).equals("0", true).not()
        } else {
            false
        }
    }

    @Bindable
    fun getPreparationTime() = productModel?.preparationTime.orEmpty()

    fun setPreparationTime(preparationTime: String?) {
        this.preparationTime = preparationTime.orEmpty()
        notifyPropertyChanged(1241)
    }

    /**
     * A missing or non-numeric time counts as 0 and so as short. "60" is short and "90" is not.
     */
    private fun isShortPrepTime(preparationTime: String?) = (preparationTime?.toIntOrNull() ?: 0) <= 60

    /**
     * Short preparation times show the generic made-to-order title; longer ones are formatted by
     * Util.getPreparationTime.
     */
    val prepTime
        get(): String {
            return if (isShortPrepTime(getPreparationTime()))
                Settings.GetSingltone().appContext.resources.getString(com.dornerel.mcommerce.android.R.string.pdp_mto_title)
            else Util.getPreparationTime(getPreparationTime(), true).orEmpty()
        }

    @Bindable
    fun getWellNessTagsVisibility(): Boolean {
        // Needs productModel to be known and in stock. A null productModel fails the == false
        // check and hides the tags.
        return isEcomm1PEnabled && getWellNessTagsInConfigRes().isNotEmpty() && productModel?.isItemOutOfStock == false
    }

    @Bindable
    fun getWellNessTagsInConfigRes(): List<HealthClaimsAndAllergens> {
        // Keeps only the first doc's health claims whose id appears in the configured wellness
        // tags, in response order; with no response, the list is empty.
        return mtoProductDetailsV2LiveData.value?.data?.catalog?.response?.docs?.firstOrNull()
            ?.productDetail?.healthClaimsAndAllergens?.filter {
            aemSupportPreferences.wellnessTagInfo.map { tag -> tag.id }.contains(it.id)
        } ?: mutableListOf()
    }

    /**
     * At most four tags are shown.
     */
    @Bindable
    fun getWellNessTagsList() = getWellNessTagsInConfigRes().take(4)

    @Bindable
    fun getDietaryRestrictionVisibility() = getWellNessTagsVisibility()

    @Bindable
    fun getReviewsEnabled() = reviewsEnabled

    /**
     * Also notifies the total-reviews binding, which depends on this flag.
     */
    fun setReviewsEnabled(enabled: Boolean) {
        reviewsEnabled = enabled
        notifyPropertyChanged(1376)
        notifyPropertyChanged(1860)
    }

    @Bindable
    fun getProductRatingVisibility(): Boolean {
        // Shows the rating only when it rounds to at least 1. "0.4" rounds to 0 and is hidden,
        // while "0.5" rounds to 1 and is shown. A non-numeric string throws inside the try and
        // gives false.
        return try {
            if (productAvgRating!!.isNotEmpty()) {
                productAvgRating!!.toDouble().roundToInt() > 0
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getCanAddItemToMtoCart(): Boolean {
        // A null product can never be added; otherwise the product's own rule decides.
        return if (productModel != null) productModel?.canAddProductToMtoCart() == true
        else false
    }

    fun setCanAddItemToMtoCart(value: Boolean) {
        this.canAddItemToMtoCart = value
        mtoStickyAddCtaState.update { it.copy(addItemToMtoCart = value) }
    }

    /**
     * Stores the flag, mirrors it into the bar state and notifies its binding.
     */
    fun setPdpStepperUpdate(value: Boolean) {
        this.pdpStepperUpdate = value
        mtoStickyAddCtaState.update { it.copy(pdpStepperUpdate = value) }
        notifyPropertyChanged(BR.pdpStepperUpdate)
    }

    @Bindable
    fun getProductAvgRating(): String {
        return productAvgRating
    }

    /**
     * Notifies even when the value did not change. The visibility binding is notified too because
     * it is derived from the rating.
     */
    fun setProductAvgRating(productAvgRating: String) {
        if (this.productAvgRating != productAvgRating) {
            this.productAvgRating = productAvgRating
        }
        notifyPropertyChanged(BR.productAvgRating)
        notifyPropertyChanged(BR.productRatingVisibility)
    }

    @Bindable
    fun getProductReviewCount(): Int {
        return productReviewCount
    }

    /**
     * Notifies even when the value did not change, along with the total-reviews binding that uses
     * the count.
     */
    fun setProductReviewCount(productReviewCount: Int) {
        if (this.productReviewCount != productReviewCount) {
            this.productReviewCount = productReviewCount
        }
        notifyPropertyChanged(BR.productReviewCount)
        notifyPropertyChanged(1860)
    }

    fun setTotalReviewsVisibility(totalReviewsVisibility: Boolean) {
        this.totalReviewsVisibility = totalReviewsVisibility
    }

    @Bindable
    fun getTotalReviewsVisibility(): Boolean {
        // Example: reviews enabled with 3 reviews gives true; zero reviews hides the count even
        // when reviews are enabled.
        return reviewsEnabled && productReviewCount > 0
    }

    @Bindable
    fun getPdpTitle(): String {
        // Delivery type 2 shows the delivery text with the home ZIP code. Every other type shows
        // the shortened street line from getFormattedMtoAddressHeader.
        val preferences = DeliveryTypePreferences.getDeliveryTypePreferences()
        return if (preferences.selectedDeliveryPreferenceType == 2) Settings.GetSingltone()
            .getAppContext()
            .getString(R.string.delivery_to, preferences.homeAddressZipCode)
        else {
            getFormattedMtoAddressHeader()
        }
    }

    @Bindable
    fun getAisleLocation(): String {
        return aisleLocation
    }

    /**
     * The field is written only when the value changes, but the binding is notified either way.
     */
    fun setAisleLocation(aisleLocation: String) {
        if (this.aisleLocation != aisleLocation) {
            this.aisleLocation = aisleLocation
        }
        notifyPropertyChanged(BR.aisleLocation)
    }

    @Bindable
    fun getDepartmentName(): String {
        return departmentName
    }

    /**
     * The mapping methods call this from their IO coroutine, and the binding is notified even when
     * the name is unchanged.
     */
    fun setDepartmentName(departmentName: String) {
        if (this.departmentName != departmentName) {
            this.departmentName = departmentName
        }
        notifyPropertyChanged(BR.departmentName)
    }

    @Bindable
    fun getPickupAtAisleVisibility(): Boolean {
        // Shown only for delivery type 3, when a department name is known and order-ahead is
        // enabled in the store helper.
        return DeliveryTypePreferences.getDeliveryTypePreferences()
            .selectedDeliveryPreferenceType == 3 &&
                departmentName.isNotEmpty() && storeDetailsHelper.isOrderAheadEnabled()
    }

    @Bindable
    fun getMtoTagVisibility(): Boolean {
        // With the e-commerce flag off the tag is always shown; with it on, only when
        // pickup-at-aisle is visible.
        return !isEcomm1PEnabled || getPickupAtAisleVisibility()
    }

    @Bindable
    fun getWalledGardenSnapEligible(): Boolean {
        return walledGardenSnapEligible
    }

    /**
     * Notifies through notifyProperties, which accepts several ids.
     */
    fun setWalledGardenSnapEligible(walledGardenSnapEligible: Boolean) {
        this.walledGardenSnapEligible = walledGardenSnapEligible
        notifyProperties(BR.walledGardenSnapEligible)
    }

    /**
     * Returns the text of the bar's main button: the add-to-cart string means the product can be
     * ordered, and any other string explains why not. The add-to-cart string is returned straight
     * away for a custom shopping-list item or when no department details are stored.
     */
    fun getUnavailabilityMessage(): String {
        val isCustomItem = isECom1pCustomListV1Enabled && fromShoppingList
        val storeDeptDetail = storeDetailsHelper.getDepartmentDetailFromPref(mtoDeptId)
        var unavailabilityMessage: String
        // Utils.isNull(...).not() means the stored department details are present.
        if (Utils.isNull(storeDeptDetail).not() && isCustomItem.not()) {
            val dayOfWeek =
                storeDetailsHelper.getDayOfWeek(storeDeptDetail?.dayOfWeek)
            val checkCurrentTimeWithServiceTime =
                storeDetailsHelper.checkCurrentTimeWithServiceTime(
                    dayOfWeek
                )
            var openHourInterval = storeDetailsHelper.openHourInterval(dayOfWeek)
            // A missing interval becomes "", which rules out the "opens at" branch below.
            if (openHourInterval == null) openHourInterval = ""

            val response = mtoProductDetailsV2LiveData?.value?.`data`
            // Whether the current time, in the store's time zone, falls inside today's product
            // fulfillment window; false while no response is loaded.
            val fulfillmentDateTime = if (response != null && !Utils.isNull(response)) {
                DateConversionUtils.isTimeInBetweenInterval(
                    storeDetailsHelper.getStoreTimeZone(),
                    getProductDayOfWeekV2()?.startHour, getProductDayOfWeekV2()?.endHour
                )
            } else {
                false
            }

            var dayOfWeekV2 = ""
            val responseV2 = mtoProductDetailsV2LiveData?.value?.`data`
            // Text of today's fulfillment window, built from the product's start and end hours; ""
            // without a response.
            dayOfWeekV2 = if (responseV2 != null && !Utils.isNull(responseV2))
                storeDetailsHelper.openHourIntervalFromStartToEnd(getProductDayOfWeekV2(), false)
                    ?: ""
            else
                ""


            var departmentName: String? = ""
            

            // The stored name is lowercased and its first letter uppercased, so "BAKERY DELI"
            // becomes "Bakery deli". Without a stored name, the localized deli text is used.
            if (storeDeptDetail?.departmentName != null) {
                departmentName = storeDeptDetail.departmentName.toString().lowercase(Locale.getDefault())
                    .capitalize()
            } else {
                departmentName =
                    Settings.GetSingltone().getAppContext().getString(R.string.mto_deli_text)
            }

            // Whether the made-to-order service is offered at the department; every branch below
            // depends on it.
            val serviceDeptAvailable = storeDetailsHelper.isMtoServiceAtDeparmentAvailable(mtoDeptId)

            // if any of the required option is out of stock it should be out of stock
            // overriding other conditions
            unavailabilityMessage = when {
                // The branches are checked in order, so stock problems win over the fulfillment
                // window and the opening hours.
                serviceDeptAvailable && checkCurrentTimeWithServiceTime && isAnyRequiredOptionsIsOutOfStock() -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.out_of_stock_product)


                serviceDeptAvailable && checkCurrentTimeWithServiceTime && productModel?.isItemOutOfStock == true -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.out_of_stock_product)


                // Example: the department is open at 3 pm, today's product window is 7 to 11 am
                // and its text is non-empty, so the button reads "only available from" that
                // window.
                serviceDeptAvailable.and(checkCurrentTimeWithServiceTime)
                        && fulfillmentDateTime.not() && dayOfWeekV2.isNotNullOrEmpty() -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.only_available_from, dayOfWeekV2)

                // Open, in stock and inside the window (or with no window text): orderable.
                serviceDeptAvailable && checkCurrentTimeWithServiceTime -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.add_to_cart)

                // The department is closed right now; the text names it and today's opening
                // interval.
                serviceDeptAvailable && !checkCurrentTimeWithServiceTime
                        && departmentName.isNotNullOrEmpty()
                        && openHourInterval.isNotNullOrEmpty() -> Settings.GetSingltone()
                    .getAppContext().getString(
                        R.string.opens_at,
                        departmentName,
                        openHourInterval
                    )

                // The service is not offered at the department at all.
                !serviceDeptAvailable && departmentName.isNotEmpty() -> Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.temporarily_closed, departmentName)


                else -> Settings.GetSingltone().getAppContext().getString(R.string.add_to_cart)
            }
            return unavailabilityMessage
        } else {
            unavailabilityMessage =
                Settings.GetSingltone().getAppContext().getString(R.string.add_to_cart)
            return unavailabilityMessage
        }
    }

    fun isAnyRequiredOptionsIsOutOfStock(): Boolean {
        // One out-of-stock option in a modifier with minSelect above 0 is enough to answer true,
        // even when the modifier's other options are in stock. Without a loaded response, the
        // answer is false.
        return mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.modifiers?.any {
            if (it.minSelect > 0) {
                return@any it.options?.any {
                    if (it.name != NO_TOPPINGS && it.name != NO_SPREADS) {
                        CustomizedMTOPDPDataMapper().isOutOfStock(it.channelInventory)
                    } else {
                        false
                    }
                } == true
            } else {
                return@any false
            }
        } == true

    }

    // Today's fulfillment hours, taken from the first catalog doc of the product details
    private fun getProductDayOfWeekV2(): DayOfWeek {
        // Compares today's day name with the literal English names, so Saturday and Sunday use
        // their own fulfillment hours and every other day uses the weekday hours. The hours are
        // null while no response is loaded.
        return when (DateConversionUtils.getDayOfWeek()) {
            "Saturday" -> {
                DayOfWeek(
                    DateConversionUtils.getDayOfWeek(),
                    mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.fulfillmentStartTimeSaturday,
                    mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.fulfillmentEndTimeSaturday
                )
            }

            "Sunday" -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),

                mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.fulfillmentStartTimeSunday,
                mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.fulfillmentEndTimeSunday
            )

            else -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.fulfillmentStartTime,
                mtoProductDetailsV2LiveData?.value?.`data`?.catalog?.response?.docs?.firstOrNull()?.fulfillmentEndTime
            )
        }
    }

    fun fetchProductRatingDetails(productBpnId: String, productUpcId: String, bannerId: String) {
        // Runs on IO and writes the rating fields directly rather than through their setters. That
        // notifies no bindings, so observers rely on productRatingUpdatedLiveData to learn that
        // the header data changed.
        viewModelScope.launch(Dispatchers.IO) {
            val productRatingResult =
                reviewsRepository.fetchProductRating(productBpnId, productUpcId, bannerId)
            productRatingResult?.let { result ->
                when (result) {
                    is ApiNetworkResult.Success -> {
                        val productRatingResponse = result.response
                        productRatingResponse?.let { response ->
                            val summaryItem = response.summary?.firstOrNull()
                            summaryItem?.let { SummaryItem ->
                                val reviewCount = SummaryItem.reviewCount
                                // Eligibility is compared as text, so only a value printing as
                                // "true" in any case enables reviews.
                                reviewsEnabled = if (SummaryItem.isReviewDisplayEligible
                                        .toString().equals("true", ignoreCase = true)
                                ) {
                                    true
                                } else {
                                    false
                                }

                                productReviewCount = reviewCount
                                // The average is rounded to one decimal before it is stored as
                                // text; 4.26 becomes "4.3".
                                productAvgRating = SummaryItem.avgRating.toDouble().roundToDecimals(
                                    1
                                ).toString()
                                val summary = Summary(
                                    avgRating = productAvgRating,
                                    isReviewDisplayEligible = SummaryItem.isReviewDisplayEligible,
                                    reviewCount = productReviewCount.toString(),
                                )
                                pdpReviewRating = PdpReviewRating(
                                    summary = listOf(summary)
                                )
                                val pdpHeaderUiModel = PdpHeaderUiModel(
                                    guaranteedFresh = pdpGuaranteedFreshUiData,
                                    pdpReviewRating = pdpReviewRating,
                                    badges = badgeList
                                )
                                pdpUiModel = PdpUiModel(
                                    headerUiModel = pdpHeaderUiModel,
                                    modifiedProductDesc = descData
                                )
                            }
                            // Posted whenever the response is non-null, even when it has no
                            // summary item and the fields above were left as they were.
                            _productRatingUpdatedLiveData.postValue(
                                CoreDataWrapper(
                                    true,
                                    CoreDataWrapper.STATUS.SUCCESS
                                )
                            )
                        }
                    }

                    else -> {
                        // On a failed result, the header is rebuilt from whatever rating,
                        // freshness and badge data is already held, so the screen still gets a
                        // pdpUiModel.
                        val pdpHeaderUiModel = PdpHeaderUiModel(
                            guaranteedFresh = pdpGuaranteedFreshUiData,
                            pdpReviewRating = pdpReviewRating,
                            badges = badgeList
                        )
                        pdpUiModel = PdpUiModel(
                            headerUiModel = pdpHeaderUiModel,
                            modifiedProductDesc = descData
                        )
                        _productRatingUpdatedLiveData.postValue(
                            CoreDataWrapper(
                                false,
                                CoreDataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                            )
                        )
                    }
                }
            } ?: kotlin.run {
                // A null result posts the failure without rebuilding pdpUiModel.
                _productRatingUpdatedLiveData.postValue(
                    CoreDataWrapper(
                        false,
                        CoreDataWrapper.STATUS.FAILED,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }
        }
    }

    /**
     * Triggers the product detail API call for the given product IDs.
     *
     * @param productIds Product IDs to fetch
     * @param baseModifier Optional base modifier
     */
    fun triggerProductDetailV1OrV2ApiCall(productIds: String?, baseModifier: String? = null) {
        // Launches on IO and passes through runProductDetailV1OrV2ApiCall to the package-level
        // function imported as fetchProductDetailV1OrV2.
        viewModelScope.launch(Dispatchers.IO) {
            runProductDetailV1OrV2ApiCall(productIds, this@ProductDetailsViewModelV2, baseModifier)
        }
    }

    /**
     * Remembers the file and builds a single jpeg preview artifact, tagged "before-cart", with a
     * fresh random refId and the "custom-cake-design" collection type. It then hands the request
     * and the file to createCollection(request, imageFile) on the IO dispatcher.
     */
    fun createCollection(imageFile: File) {
        previewImageFile = imageFile
        val metaInfo = MetaInfo("300px")

        val artifact = Artifact(
            null,
            "jpeg",
            "custom-cake-preview-image",
            "2025-12-31T23:59:59Z",
            metaInfo
        )
        val request = CreateCollectionRequest(
            listOf(artifact),
            "before-cart",
            refId = UUID.randomUUID().toString(),
            collectionType = "custom-cake-design"
        )

        viewModelScope.launch(Dispatchers.IO) {
            sendCollectionRequest(request, imageFile, this@ProductDetailsViewModelV2)
        }
    }

    /**
     * Downloads the product image with no extra headers on IO. A missing URL or a failed download
     * (null file) stops here. Otherwise createCollection runs and launches its own coroutine.
     */
    fun downloadCustomPreviewCakeImage() {
        val context = Settings.GetSingltone().getAppContext()

        viewModelScope.launch(Dispatchers.IO) {
            val imageUrl = productModel?.imageUrl
            val imageFile = if (imageUrl != null) {
                MTOCustomCakeImageDownloader.downloadCustomCakeImage(
                    context = context,
                    url = imageUrl,
                    headers = emptyMap()
                )
            } else {
                null
            }
            imageFile?.let {
                createCollection(it)
            }
        }
    }

    fun uploadImage(imageFile: File) {
        val metaInfo = MetaInfo("300px")
        val artifact = Artifact(
            null,
            "jpeg",
            "custom-cake-preview-image",
            "2025-12-31T23:59:59Z",
            metaInfo
        )
        // Built positionally with the same artifact list, the "before-cart" tag and the
        // custom-cake-design type as createCollection, but it reuses refId, which must already be
        // assigned.
        val request =
            CreateCollectionRequest(listOf(artifact), "before-cart", refId, "custom-cake-design")

        // The same image is sent as five form parts named customer1..customer5
        val artifacts = listOf(imageFile, imageFile, imageFile, imageFile, imageFile)
        // The parts are named customer1 to customer5 from index + 1, and each carries the file
        // under imageFile.name with the image/jpeg type.
        val parts = artifacts.mapIndexed { index, file ->
            val requestBody = RequestBody.create(
                "image/jpeg".toMediaTypeOrNull(),
                file
            )
            MultipartBody.Part.createFormData(
                "customer${index + 1}",
                imageFile.name,
                requestBody
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            sendUploadRequest(request, imageFile, parts, this@ProductDetailsViewModelV2)
        }
    }

    /**
     * Re-maps the stored V2 response and does nothing while none is loaded. The default false runs
     * the partial refresh, which keeps the first two rows.
     */
    fun mapDataOnUi(isClearSelection: Boolean = false) {
        val productDetailV2Response =
            mtoProductDetailsV2LiveData.value?.data ?: return
        mapProductDetailsV2ResponseOnUi(productDetailV2Response, isClearSelection)
    }

    /**
     * Fills the view-model state from the response and rebuilds pdpDataList: a full reset when
     * isClearSelection is true, otherwise only the modifier rows after the first two. Then it
     * posts the list and requests the artwork.
     */
    fun mapProductDetailsV2ResponseOnUi(
        productDetailResponseV2: ProductDetailResponseV2,
        isClearSelection: Boolean
    ) {

        // Without a catalog response, it returns before any state changes.
        val response = productDetailResponseV2.catalog?.response ?: return
        val productItem = response.docs?.firstOrNull()

        // All the work, including the changes to the snapshot list, runs on the IO dispatcher; the
        // final postValue publishes the result.
        viewModelScope.launch(Dispatchers.IO) {
            // Runs first because updateCartUpcList also sets cartEntryId, which is copied into the
            // product's entryId further down.
            mCartOptUpcList = updateCartUpcList()
            layoutVisibility = false

            aisleLocation = productItem?.aisleLocation ?: ""
            serviceDeptNum = productItem?.serviceDeptNum ?: ""
            setDepartmentName(
                storeDetailsHelper.getSelectedStoreDepartmentName(
                    productItem?.serviceDeptNum
                )
            )
            // Weights from the response are parsed to Float, with 0 for the step and 0.25 for the
            // bounds when absent.
            incrementWeight = productItem?.incrementWeight?.toFloat() ?: 0f
            maxWeight =
                (productItem?.maxWeight?.toFloat() ?: MTO_MODIFIER_MAX_WEIGHT_DEFAULT)
            minWeight =
                (productItem?.minWeight?.toFloat() ?: MTO_MODIFIER_MAX_WEIGHT_DEFAULT)
            isImageUploadEnabled = productItem?.isImageUploadEnabled ?: false
            dynamicEffects = productItem?.dynamicEffects
            isEditorRequired = productItem?.isEditorRequired ?: false
            isArtworkEnabled = productItem?.isArtworkEnabled ?: false
            isStripsEnabled = productItem?.isStripsEnabled ?: false
            customCakeDecopacId = productItem?.decopacId ?: ""
            isCustomCakeProduct = productItem?.isCustomCake ?: false
            // Assigning through the property setter also refreshes the bar state. Without a doc,
            // the product is null and the row-building block below is skipped.
            productModel = if (productItem != null) {
                ProductModel.parseProduct(productDetailResponseV2 as BaseProduct)
            } else {
                null
            }
            // A custom cake with a Decopac id is drawn from that design.
            productModel?.isDecopacDesign = isCustomCakeProduct && customCakeDecopacId.isNotEmpty()

            // get entry id from cart
            cartEntryId?.let { productModel?.entryId = it }

            val customizable = productModel?.isCustomizable
            // "TRUE" or "true" gives true, while null or any other text gives false.
            isCustomizable = customizable.equals("true", true)

             // This local shadows the productId field, which stays as it was; it is "" when the
             // doc has no id.
             val productId = productItem?.id ?: ""
             val productUpc = productItem?.upc
             // The rating is requested only when a UPC exists, and that call launches its own
             // coroutine.
             if (productUpc != null) {
                 val context = Settings.GetSingltone().appContext
                 val bannerId = context.getString(R.string.banner_id)
                 fetchProductRatingDetails(productId, productUpc, bannerId)
             }

            productModel?.let { productModel ->

                if (isClearSelection) {

                    // On a full reset, the saved comment is reloaded and the list is cleared, so
                    // the details row lands at index 0 with position "0".
                    initPreferences()
                    pdpDataList.clear()
                    pdpDataList.add(
                        ProductDetailUiModel(
                            productModel,
                            productItem?.cfTitle.orEmpty(),
                            productItem?.isWrapperProduct ?: false,
                            productDetailResponseV2.images?.items,
                            position = pdpDataList.size.toString()
                        )
                    )
                }

                descData = productItem?.cfTitle

                // The department id decides which freshness text, if any, appears in the header; a
                // missing id is passed as "".
                pdpGuaranteedFreshUiData = getGuaranteedFreshVerbiageData(productItem?.idOfDepartment ?: "")
                badgeList = productItem?.badges

                // With the flag off, fetchOffersSuspend fetches the offers and adds or replaces
                // the offers row. With it on, the response's offers are stored and then read back
                // through a database flow.
                if (!UtilFeatureFlagRetriever.isPdpxAPIDataMigrationEnabled()) {
                    fetchOffersSuspend()
                } else {
                    DealsUtils.prepareOffersDataForDB(response.offersData)
                    // Starts a collection on viewModelScope that keeps updating the offers row
                    // while that scope is active.
                    integrateOfferFromDatabase()
                }

                if (isCustomizable) {
                    // True when the button text is something other than the add-to-cart string,
                    // that is, when the product cannot be ordered now.
                    val modeCheckCondition =
                        getUnavailabilityMessage().isNotEmpty() && getUnavailabilityMessage() != Settings.GetSingltone().appContext.getString(
                            R.string.add_to_cart
                        )

                    // The stored string is the out-of-stock message, or "" when every modifier has
                    // enough in-stock options.
                    if (!isInModifyMode() || modeCheckCondition) {
                        mtoStickyAddCtaState.update {
                            it.copy(
                                anyRequiredCustomizationOutOfStock = isAnyRequiredCustomizationOutOfStock(
                                    productItem?.modifiers
                                )
                            )
                        }
                    }

                    // Coming from the cart with no selections yet, so the options have to be
                    // pre-checked from the cart entry.
                    val isCartDeepLink: Boolean = isFromCartPage && mSelectedItemHashMap.isEmpty()

                    // Coming from a shopping list with no selections yet, so the saved list
                    // modifiers pre-check the options.
                    val isMyListFlow = fromShoppingList && mSelectedItemHashMap.isEmpty()

                    // The modifiers are sorted with MapV2ResponseModifiersComparator before
                    // mapping, so the row order follows that comparator.
                    val sortedModifiers =
                        productItem?.modifiers?.sortedWith(MapV2ResponseModifiersComparator<Modifiers>())

                    // Cart pre-checking is also turned on whenever the cart entry has option
                    // items, even outside the cart deep link.
                    val customizedMTOData = CustomizedMTOPDPDataMapper().getCustomizedMTOPDPUiData(
                        response = sortedModifiers,
                        currentParentPosition = 1,
                        cartOptUpcList = mCartOptUpcList,
                        myListSelectedModifier = mMyListSelectedModifier,
                        isFromCartPage = isCartDeepLink || (!mCartOptUpcList.isNullOrEmpty()),
                        isFromMyListPage = isMyListFlow,
                        isFromBIAModification = isFromBIACustomization,
                        isWrapperProduct = productItem?.isWrapperProduct ?: false
                    )

                    // Keep the selection: drop the modifier cards up to and including the key ingredient section
                    val filteredModifierData = if (!isClearSelection) {
                        // Example: the mapper returns [card, B, C], where the card is the
                        // image-radio-card modifier, and [B, C] is kept. When the card is last, or
                        // absent, everything is kept.
                        val keyIngredientIndex = customizedMTOData.indexOfFirst {
                            it is MTOModifiersUiModel && it.controlType == "image-radio-card"
                        }
                        if (keyIngredientIndex != -1 && keyIngredientIndex + 1 < customizedMTOData.size) {
                            customizedMTOData.subList(keyIngredientIndex + 1, customizedMTOData.size)
                        } else {
                            customizedMTOData
                        }
                    } else {
                        // On a full reset, the selections and the option charges are rebuilt from
                        // the new rows, starting at key 1.
                        updateSelectedItemHashMap(customizedMTOData, 1)
                        // On a cart deep link, a key ingredient that is checked but is not the
                        // default is re-requested. fetchUpdatedCustomModifiers does this only for
                        // base options.
                        if (isCartDeepLink) {
                            val keyIngredientModifier = customizedMTOData
                                .filterIsInstance<MTOModifiersUiModel>()
                                .firstOrNull { it.controlType == "image-radio-card" }
                            val defaultChecked = keyIngredientModifier?.options
                                ?.filterIsInstance<MTOOptionsUiModel>()
                                ?.firstOrNull {
                                    it.isChecked && !it.default
                                }

                            defaultChecked?.let {
                                fetchUpdatedCustomModifiers(it)
                            }
                        }

                        customizedMTOData
                    }

                    // Carries the checked states of the rows still on screen into the new rows,
                    // matched by modifier id, so the user's picks survive the reload.
                    val pdpData = syncCheckedState(pdpDataList, filteredModifierData)


                    // Expects at least two rows; everything from index 2 on is removed before the
                    // synced rows are appended.
                    if (!isClearSelection) {
                        pdpDataList.subList(2, pdpDataList.size)
                            .clear() // remove old customization data except edit product data
                    }
                    pdpDataList.addAll(pdpData)

                    // isUnitUpdate always asks for an estimated price when the product has an id.
                    updateAdditionalCharges(isUnitUpdate = true)

                    // Applies the checked wrapper option's calorie and price factors to the other
                    // options when the rows come from the cart, a list or a BIA edit.
                    if ((productItem?.isWrapperProduct == true) && (isCartDeepLink || isMyListFlow || isFromBIACustomization)) {
                        updateCaloriesForCartOrMyListOrBIAProduct(pdpData)
                    }
                    // Add UserPreferences at last time
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }

                // A non-customizable product gets only the preferences row after its details and
                // offers.
                if (!isCustomizable) {
                    // Add UserPreferences at last time
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }

            }

            // Runs after productModel is set, because the stock state it shows depends on the
            // product.
            setStoreHoursState()

            val warningModel =
                ProductDetailWarningUiModel(productItem?.productDetail?.details)

            // The warnings row is added only when there is warning or disclaimer text.
            if (warningModel.getWarningsDesc().isNotEmpty() || warningModel.disclaimerDesc.isNotEmpty()) {
                pdpDataList.add(warningModel)
            }

            setWalledGardenSnapEligible(productItem?.snapEligible ?: false)

            // Posts the same list instance that was changed above.
            _pdpLiveData.postValue(
                RecyclerDataWrapper(
                    pdpDataList
                )
            )

            // Fetch artwork config after all UI updates are done
            fetchArtwork()
        }
    }

    /**
     * For each new modifier that matches an old one by id, every option takes the old checked
     * state of the option with the same UPC and keeps its own state when there is no match. Nested
     * options are restored only for old color-chips or image-radio-list options. Example: old
     * modifier 7 had upc "X" checked and the new modifier 7 has "X" unchecked; the result is
     * checked. Rows that are not modifiers pass through unchanged.
     */
    fun syncCheckedState(
        previousSelectionList: List<BaseUiModel>,
        newSelectionList: List<BaseUiModel>
    ): List<BaseUiModel> {

        // quick lookup of old state by MODIFIER id
        val oldMods = previousSelectionList
            .filterIsInstance<MTOModifiersUiModel>()
            .associateBy { it.id }

        return newSelectionList.map { newItem ->

            if (newItem !is MTOModifiersUiModel) return@map newItem

            // A modifier that was not on screen before keeps the mapper's states.
            val oldMod = oldMods[newItem.id] ?: return@map newItem

            // build upcId -> isChecked map from OLD modifier snapshot
            val oldCheckedByUpc: Map<String, Boolean>? =
                oldMod.options
                    ?.filterIsInstance<MTOOptionsUiModel>()
                    ?.groupBy { it.upcId }
                    ?.mapValues { (_, group) ->
                        group.any { it.isChecked }
                    }
            // When several old options share a UPC, the UPC counts as checked if any one of them
            // was.
            val oldCheckedByUpcSafe = oldCheckedByUpc ?: emptyMap()

            // parent options (top-level)
            val newOptions = newItem.options?.map { newOpt ->
                if (newOpt !is MTOOptionsUiModel) return@map newOpt

                val checkedFromOld = oldCheckedByUpcSafe[newOpt.upcId]

                // Build updated parent option - always updates checked state
                var updatedOption = newOpt.copy(
                    isChecked = checkedFromOld ?: newOpt.isChecked
                )

                // Check controlType from OLD option (source of truth)
                val oldSelectionType = oldMod.options
                    ?.filterIsInstance<MTOOptionsUiModel>()
                    ?.firstOrNull { it.upcId == newOpt.upcId }
                    ?.controlType

                // Only these two control types carry nested picks that need restoring; other
                // options keep the mapper's nested list.
                if (oldSelectionType == "color-chips" ||
                    oldSelectionType == "image-radio-list"
                ) {
                    // restore nested customizationOptions if present
                    val oldOpt = oldMod.options
                        ?.filterIsInstance<MTOOptionsUiModel>()
                        ?.firstOrNull { it.upcId == newOpt.upcId }

                    val oldNestedByUpcSafe =
                        (oldOpt?.customizationOptions
                            ?.filterIsInstance<MTOOptionsUiModel>()
                            ?.groupBy { it.upcId }
                            ?.mapValues { (_, group) -> group.any { it.isChecked } }
                            ?: emptyMap())

                    val updatedNested =
                        newOpt.customizationOptions?.map { newChild ->
                            if (newChild !is MTOOptionsUiModel) return@map newChild

                            // Nested options follow the same rule: the old state wins when the UPC
                            // matches, otherwise the new one is kept.
                            val checkedNested = oldNestedByUpcSafe[newChild.upcId]

                            newChild.copy(
                                isChecked = checkedNested ?: newChild.isChecked
                            )
                        }?.let { ArrayList(it) }

                    updatedOption = updatedOption.copy(
                        customizationOptions = updatedNested
                    )
                }

                updatedOption
            }?.let { ArrayList(it) }

            // Returns a copy, so the new rows are fresh objects and the old ones are left alone.
            newItem.copy(options = newOptions)
        }
    }

    fun fetchArtwork() {
        // The repository is given the negated strips flag and the design id; a response without
        // data posts nothing.
        if (isArtworkEnabled) {
            viewModelScope.launch(Dispatchers.IO) {
                productListRepository.fetchArtwork(!isStripsEnabled, customCakeDecopacId)
                    .let { it.data?.let { artwork -> _artWorkLiveData.postValue(artwork) } }
            }
        }
    }

    /**
     * The department freshness list is checked first and the quality list second, each with its
     * own description. A department in neither list gives null and no freshness tag.
     */
    fun getGuaranteedFreshVerbiageData(departmentId: String): PdpGuaranteedFreshUiData? {

        val freshnessModel = aemSupportPreferences.freshnessGuarantee

        // Department guarantee
        if (freshnessModel?.departmentIdForFreshness?.contains(departmentId) == true) {

            val desc = aemSupportPreferences.freshnessGuarantee
                ?.pdpTagDescription.orEmpty()

            return PdpGuaranteedFreshUiData(
                departmentId = departmentId,
                pdpTagDescription = desc
            )
        }

        // Quality guarantee
        if (aemSupportPreferences.freshnessGuarantee?.departmentIdForQualityFreshness?.contains(departmentId) == true) {

            val desc = aemSupportPreferences.freshnessGuarantee
                ?.pdpQualityTagDescription.orEmpty()

            return PdpGuaranteedFreshUiData(
                departmentId = departmentId,
                pdpTagDescription = desc
            )
        }

        return null
    }

    // ---------------------------------------
    // Combined Offers (UPC + DEPT -> OfferObject)
    // ---------------------------------------
    fun getCombinedUpcAndDepartmentOffers(): List<OfferObject> {

        // The UPC offers come first and the department offers after them; a missing side adds
        // nothing.
        val upcOffers = OfferUtils.getOfferObjectFromCompanionOffer(
            getUpcOfferDataWithoutSnSOffers()
        )

        val departmentOffers = OfferUtils.getOfferObjectFromCompanionOffer(
            getDepartmentOfferDataWithoutSnSOffers()
        )

        // Combine both lists
        val combinedList = ArrayList<OfferObject>().apply {
            addAll(upcOffers)
            addAll(departmentOffers)
        }

        return combinedList
    }

    /**
     * Picks the offer entry whose key equals the first doc's UPC, converts its offers and keeps
     * the valid ones. It is null when the response, the UPC or a matching entry is missing.
     */
    fun getUpcOfferDataWithoutSnSOffers(): List<CompanionOffer>? {
        // Get upc of the first doc from the MTO response
        val response =
            mtoProductDetailsV2LiveData?.value?.data?.catalog?.response ?: return null
        val upc = response.docs?.firstOrNull()?.upc ?: return null
        // Find offers data for the UPC
        val offersForUpc = response.offersData?.upcs
            ?.filterKeys { it == upc }
            ?.values
            ?.firstOrNull()
        return offersForUpc?.offers?.values
            ?.let { DBDataMapper().convertEcommOfferToUmaOffer(DealsUtils.PDP_OFFER_TYPE, it.toList()) }
            ?.filter { isValidOffer(it) }
    }

    private fun isValidOffer(offer: CompanionOffer): Boolean {
        // Offers on the "EC" delivery channel, and offers that OfferUtils says to skip, are left
        // out.
        return offer.deliveryChannel != "EC" &&
                !OfferUtils.shouldSkipOffer(
                    offer.isDisplayable,
                    offer.ecomDescription
                )
    }

    // Valid offers of the department that matches the retail section of the first catalog doc.
    fun getDepartmentOfferDataWithoutSnSOffers(): List<CompanionOffer>? {
        // Same as the UPC lookup, keyed by the doc's retail section among the department offers.
        val mtoProductDetailResponseV2 = mtoProductDetailsV2LiveData.value?.data

        val retailSection =
            mtoProductDetailResponseV2?.catalog?.response?.docs?.firstOrNull()?.itemRetailSect
        val offerData = mtoProductDetailResponseV2?.catalog?.response?.offersData

        val departments = offerData?.departments
        return departments?.filterKeys { key -> key == retailSection }?.values?.firstOrNull()
            ?.offers?.values
            ?.let { DBDataMapper().convertEcommOfferToUmaOffer(DealsUtils.PDP_OFFER_TYPE, it.toList()) }
            ?.filter { isValidOffer(it) }
    }

    private fun integrateOfferFromDatabase() {
        // The collection runs on the main dispatcher while the flow itself runs on IO, so the row
        // changes happen on the main thread.
        viewModelScope.launch {
            val upc = productModel?.upc ?: ""

            val combinedOffers: List<OfferObject> = getCombinedUpcAndDepartmentOffers()
            val combinedOfferIds = combinedOffers
                .mapNotNull { it.id }
                .filter { it.isNotNullOrEmpty() }

            offerRepository.getOffersByUpcFlow(
                combinedOfferIds,
                upc,
                productModel?.bogoAvailable ?: false,
                productModel?.promoText ?: "",
                productModel?.promoDescription ?: ""
            )
                .flowOn(Dispatchers.IO)
                .collect { offers ->
                    val newOffers = processOffers(offers, combinedOffers)
                    updatePdpDataListIfNeeded(combinedOffers, newOffers)
                }
        }
    }

    /**
     * Stamps each emitted offer with the product's id, image and UPC. Then it returns the current
     * offers' ids in their own order, dropping any the emission lacks. Example: current [A, B, C]
     * and emission [C, A] give [A, C].
     */
    private fun processOffers(
        offers: List<OfferObject>,
        currentOffers: List<OfferObject>
    ): List<OfferObject> {
        // map is used only for its side effect; the offer objects are changed in place.
        offers.map { offerObject ->
            offerObject.productId = productModel?.id
            offerObject.productImageUrl = productModel?.imageUrl
            offerObject.productUpc = productModel?.upc
            if (offerObject.isCMSBogo) {
                offerObject.title = productModel?.name
                offerObject.cmsBogoEndDate = productModel?.promoEndDate
                // The promo end date is read as MM/dd/yy and stored as epoch milliseconds text.
                offerObject.endDate =
                    TimeUtil.getTimeInLongFromString(
                        productModel?.promoEndDate ?: "",
                        "MM/dd/yy"
                    ).toString()
            }
        }
        // Offers without an id are not indexed.
        val offersMap = offers.filter { it.id != null }.associateBy { it.id }
        return currentOffers.mapNotNull { offersMap[it.id] }
    }

    private fun updatePdpDataListIfNeeded(
        currentOffers: List<OfferObject>,
        newOffers: List<OfferObject>
    ) {
        // Lists are compared with equals. An empty result leaves the existing row alone.
        if (currentOffers != newOffers && newOffers.isNotEmpty()) {
            // The existing offers row is replaced; without one, the row goes in at index 1, or at
            // the end of a shorter list. The second argument is true only when there are more
            // than three offers.
            putOffersRow(
                MTOOffersUiModel(newOffers, newOffers.size > 3),
                minOf(SECOND_ITEM_INDEX, pdpDataList.size)
            )
            _pdpLiveData.postValue(RecyclerDataWrapper(pdpDataList))
        }
    }

    /**
     * Replaces the existing offers row in pdpDataList, or inserts [offersRow] at [insertIndex]
     * when there is none.
     */
    private fun putOffersRow(offersRow: MTOOffersUiModel, insertIndex: Int = pdpDataList.size) {
        // Only the first offers row is replaced, so at most one exists after any call.
        val offersIndex = pdpDataList.indexOfFirst { it is MTOOffersUiModel }
        if (offersIndex != -1) {
            pdpDataList[offersIndex] = offersRow
        } else {
            pdpDataList.add(insertIndex, offersRow)
        }
    }

    /**
     * Maps the catalog product onto the PDP data list (details, customization modifiers,
     * preferences and warnings) and posts the result.
     */
    fun mapProductDetailsV1ResponseOnUi(catalogProduct: CatalogProduct) {
        // Always a full rebuild. Unlike the V2 path, it loads offers through fetchOffersSuspend,
        // requests the rating by bpnId and does not carry checked states over.
        viewModelScope.launch(Dispatchers.IO) {
            mCartOptUpcList = updateCartUpcList()
            initPreferences()
            layoutVisibility = false
            aisleLocation = catalogProduct.aisleInfo?.firstOrNull()?.aisleLocation ?: ""
            serviceDeptNum = catalogProduct.serviceDeptNum ?: ""
            val deptName = storeDetailsHelper.getSelectedStoreDepartmentName(catalogProduct.serviceDeptNum)
            setDepartmentName(deptName)
            incrementWeight = catalogProduct.priceInfo?.incrementWeight?.toFloat() ?: 0F
            maxWeight = catalogProduct.priceInfo?.maxWeight?.toFloat() ?: 0.25F
            minWeight = catalogProduct.priceInfo?.minWeight?.toFloat() ?: 0.25F
            productModel = ProductModel.parseProduct(catalogProduct)
            cartEntryId?.let { productModel?.entryId = it }
            // toBoolean is true only for "true" in any case; null gives false.
            isCustomizable = productModel?.isCustomizable.toBoolean()
            val bpnId = catalogProduct.bpnId ?: ""
            catalogProduct.primaryUpc?.let { upc ->
                val banner = Settings.GetSingltone().getAppContext().getString(R.string.banner_id)
                fetchProductRatingDetails(bpnId, upc, banner)
            }
            productModel?.let { model ->
                pdpDataList.clear()
                pdpDataList.add(ProductDetailUiModel(model, catalogProduct.cfTitle ?: "", catalogProduct.isWrapperProductMTO() == true, catalogProduct.productImages, position = pdpDataList.size.toString()))
                // Called right after the details row, so a non-empty offers result lands at index
                // 1.
                fetchOffersSuspend()
                if (isCustomizable) {
                    if (!isInModifyMode() || (getUnavailabilityMessage().isNotEmpty() && getUnavailabilityMessage() != Settings.GetSingltone().getAppContext().getString(R.string.add_to_cart))) {
                        mtoStickyAddCtaState.update {
                            it.copy(
                                anyRequiredCustomizationOutOfStock = isAnyRequiredCustomizationOutOfStock(catalogProduct.modifiers)
                            )
                        }
                    }
                    // Unlike the V2 path, cart pre-checking here also needs at least one option
                    // item from the cart entry.
                    val isFromCartProduct = isFromCartPage && mSelectedItemHashMap.isEmpty() && mCartOptUpcList.size > 0
                    val isFromMyListProduct = fromShoppingList && mSelectedItemHashMap.isEmpty()
                    val sortedModifiers = catalogProduct.modifiers?.sortedWith(MapV1ResponseModifiersComparator<Modifiers>())
                    val customizedData = CustomizedMTOPDPDataMapper().getCustomizedMTOPDPUiData(
                        sortedModifiers, 1,
                        mCartOptUpcList, mMyListSelectedModifier,
                        isFromCartProduct, isFromMyListProduct,
                        isWrapperProduct = catalogProduct.isWrapperProductMTO() == true
                    )
                    // Selections and option charges are built from the new rows before they are
                    // appended.
                    updateSelectedItemHashMap(customizedData, 1)
                    pdpDataList.addAll(customizedData)
                    if (catalogProduct.isWrapperProductMTO() == true && (isFromCartProduct || isFromMyListProduct)) {
                        updateCaloriesForCartOrMyListOrBIAProduct(customizedData)
                    }
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }
                if (!isCustomizable) {
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }
            }
            setStoreHoursState()
            val warningsModel = ProductDetailWarningUiModel(catalogProduct.details)
            if (warningsModel.getWarningsDesc().isNotEmpty() || warningsModel.disclaimerDesc.isNotEmpty()) {
                pdpDataList.add(warningsModel)
            }
            setWalledGardenSnapEligible(catalogProduct.getSnapEligible() == true)
            _pdpLiveData.postValue(RecyclerDataWrapper(pdpDataList))
        }
    }

    /**
     * Takes the first modifier row in the list. From it, the first checked wrapper option with a
     * positive calorie factor and, separately, the first with a positive price factor; these can
     * be different options. Nothing changes when both factors are 0.
     */
    fun updateCaloriesForCartOrMyListOrBIAProduct(dataList : List<BaseUiModel>){
        val modifiers = dataList.firstOrNull { it is MTOModifiersUiModel }
            as? MTOModifiersUiModel
        var caloriesFactor = 0.0
        var priceFactor = 0.0
        caloriesFactor = modifiers?.options?.firstOrNull {
            it is MTOOptionsUiModel &&
                    it.isWrapperProduct &&
                    it.isChecked &&
                    it.caloriesFactor > 0.0
        }?.let { option ->
            (option as MTOOptionsUiModel).caloriesFactor
        } ?: 0.0
        priceFactor = modifiers?.options?.firstOrNull {
            it is MTOOptionsUiModel &&
                    it.isWrapperProduct &&
                    it.isChecked &&
                    it.priceFactor > 0.0
        }?.let { option ->
            (option as MTOOptionsUiModel).priceFactor
        } ?: 0.0
        if(caloriesFactor > 0.0 || priceFactor > 0.0) {
            updateDataList(caloriesFactor,priceFactor)
        }
    }

    /**
     * Applies to the top-level options of every modifier row in pdpDataList; nested options are
     * not touched.
     */
    fun updateDataList(caloriesFactor: Double,priceFactor:Double) {
        pdpDataList.forEach { state ->
            if (state is MTOModifiersUiModel) {
                state.options?.forEach { option ->
                    if (option is MTOOptionsUiModel) {
                        updateOptionData(option,caloriesFactor,priceFactor)
                    }
                }
            }
        }
    }

    fun canAddToCart(): Boolean = cartRepository.canAddToCart()

    /**
     * Only options without their own factor (factor 0) are scaled. Example: base calories 200 with
     * factor 1.5 show 300; base price 2.0 with factor 1.5 becomes "3.0". Returns whether anything
     * changed.
     */
    fun updateOptionData(
        option: MTOOptionsUiModel, caloriesFactor: Double, priceFactor: Double
    ): Boolean {
        var hasUpdates = false

        if (option.itemBaseCalories > 0 && option.caloriesFactor == 0.0) {
            val newCalories =
                String.format(
                    BannerUtils.getString(R.string.mto_basic_calories),
                    (option.itemBaseCalories * caloriesFactor).roundToInt().toString()
                )

            option.baseCalories = newCalories
            hasUpdates = true
        }

        if (option.itemBasePrice > 0 && option.priceFactor == 0.0) {
            val newPrice = (option.itemBasePrice * priceFactor).toString()
            if (option.isChecked) {
                // For a checked option, the old base price is swapped for the new one in the
                // running total, and each call notifies the bindings.
                setAdditionalCharges(additionalCharges - option.basePrice.toDouble())
                setAdditionalCharges(additionalCharges + newPrice.toDouble())
            }

            option.price = CustomizedMTOPDPDataMapper().formatPrice(newPrice)
            option.basePrice = newPrice
            hasUpdates = true
        }

        if (hasUpdates) {
            // parentPositon is used as an index into pdpDataList to find the option's modifier
            // row; a missing or non-modifier row pushes no per-option state.
            val modifiers = pdpDataList.getOrNull(option.parentPositon) as? MTOModifiersUiModel
            var modifierControlType = modifiers?.controlType
            modifierControlType?.let { controlType ->
                if (controlType == "radio") {
                    var result = radioButtonsStateFlow[option.upcId]
                    result?.update {
                        it.copy(baseCalories = option.baseCalories, price = option.price)
                    }
                } else {
                    var result = checkboxStateFlow[option.upcId]
                    result?.update {
                        it.copy(baseCalories = option.baseCalories, price = option.price)
                    }
                }
            }
        }

        return hasUpdates
    }

    /**
     * A non-empty hours text comes first: green "open" when the deli is open, otherwise neutral
     * hours. Without hours, the in-store preference shows the department or deli name, then out of
     * stock shows in the error color, and otherwise "in stock" is shown.
     */
    fun setStoreHoursState() {
        val dayOfWeek = storeDetailsHelper.getDayOfWeek(storeDetailsHelper.getDepartmentDetailFromPref(mtoDeptId)?.dayOfWeek)
        val storeHours = storeDetailsHelper.mtoOpenHourIntervalFromStartToEnd(dayOfWeek)
        // Counts as out of stock only when the service is offered at the department.
        val outOfStock =
            storeDetailsHelper.isMtoServiceAtDeparmentAvailable(mtoDeptId) && (isAnyRequiredOptionsIsOutOfStock() || productModel?.isItemOutOfStock == true)
        if (storeHours.isNotNullOrEmpty()) {
            storeHoursState = Pair(
                    Settings.GetSingltone().appContext.getString(
                        if (isDeliOpen()) R.string.mto_deli_open else R.string.mto_deli_hours,
                        storeHours ?: ""
                    ), if (isDeliOpen()) TextToken.Color.Positive else TextToken.Color.NeutralMedium
                )
        } else {
            //in store option
            if (com.dornerel.mcommerce.android.util.Utils.isInStoreDeliveryPreferenceSelected()) {
                storeHoursState = Pair(
                        productModel?.departmentName
                            ?: Settings.GetSingltone().appContext.getString(R.string.deli_header),
                        TextToken.Color.Positive
                    )
            }
            //out of stock
            else if (outOfStock) {
                storeHoursState = Pair(
                        Settings.GetSingltone()
                            .getAppContext().getString(R.string.out_of_stock_product),
                        TextToken.Color.Error
                    )
            }
            //fallback, in stock
            else {
                storeHoursState = Pair(
                        Settings.GetSingltone()
                            .getAppContext().getString(R.string.in_stock),
                        TextToken.Color.Positive
                    )
            }
        }
    }

    /**
     * Notifies each id in turn.
     */
    private fun notifyProperties(vararg args: Int) {
        args.forEach { notifyPropertyChanged(it) }
    }

    /**
     * ADD_TO_LIST toggles between delete and add using the current list state. The two onboarding
     * tags mark the user as no longer new before navigating. Any other tag is ignored.
     */
    override fun onClick(pos: Int, tag: String) {
        when (tag) {
            "ADD_TO_LIST" -> {
                if (addToListStateFlow.value.addedToList) {
                    deleteFromProductList()
                } else {
                    addToProductList()
                }
            }

            "MTO_ONBOARD_BACK" -> {
                UserPreferences(Settings.GetSingltone().appContext).setNotFirstTimeMTOUser(true)
                screenNavigationLiveData.postValue(
                    ScreenNavigation(
                        R.id.action_global_homeFragment,
                    )
                )
            }

            "MTO_SHOP_DELI" -> {
                UserPreferences(Settings.GetSingltone().appContext).setNotFirstTimeMTOUser(true)
                screenNavigationLiveData.postValue(
                    ScreenNavigation(
                        R.id.action_mtoOnboardingFragment_to_mtoLandingFragment,
                        null
                    )
                )
            }
        }
    }

    /**
     * Resets the charges to 0 and walks each row. For the four color-chip types, named text-box
     * items or checked nested items are added and overwrite the row's key. For other types,
     * checked in-stock options (and in-stock default radios on a fresh add) are kept, and an
     * existing key is not replaced. Example: a checkbox row at index 3 with in-stock picks priced
     * 0.50 and 1.00 becomes key 4 and adds 1.50.
     */
    fun updateSelectedItemHashMap(modifierList: List<BaseUiModel>, parentPosition: Int) {
        setAdditionalCharges(0.0)
        modifierList.forEachIndexed { index, _ ->
            val options = modifierList[index] as? MTOModifiersUiModel
            // Reflects the branch taken for the last option of this modifier
            var isSelectedItems = false
            // Every option of a modifier must be an MTOOptionsUiModel; the cast just below throws
            // otherwise.
            var modifierOptionsList = ArrayList<BaseUiModel>()
            options?.options?.forEach { baseUi ->
                val mtoOptionsUiModel = baseUi as MTOOptionsUiModel
                val controlType = options.controlType
                val shouldCheckboxBeUpdated = controlType == "checkbox" &&
                        checkOptionIsCheckedAndInStock(mtoOptionsUiModel)
                // A default radio counts as chosen on a fresh add from this screen, but not when
                // editing from the cart, a list or BIA.
                val shouldEnableFirstRadioButtonWhenAddedFromPDP =
                    controlType == "radio" && !isFromCartPage && !fromShoppingList && !isFromBIACustomization && mtoOptionsUiModel.default && !mtoOptionsUiModel.isOutOfStock
                val shouldRadioButtonBeUpdated = controlType == "radio" &&
                        checkOptionIsCheckedAndInStock(mtoOptionsUiModel)
                val shouldEnableRadioCardWhenAddedFromPDP =
                    controlType == "image-radio-card" && checkOptionIsCheckedAndInStock(
                        mtoOptionsUiModel
                    )
                val shouldEnableRadioListWhenAddedFromPDP =
                    controlType == "image-radio-list" && checkOptionIsCheckedAndInStock(
                        mtoOptionsUiModel
                    )
                if (listOf(
                        "border-color-chip",
                        "frosting-color-chip",
                        "message-color-chip",
                        "piped-color-chip"
                    ).contains(controlType)
                ) {
                    isSelectedItems = false
                    // Text-box items count when they carry a name, whether or not they are
                    // checked.
                    if (mtoOptionsUiModel.controlType == "text-box") {
                        mtoOptionsUiModel.customizationOptions?.filterIsInstance<MTOOptionsUiModel>()
                            ?.forEach { item ->
                                if (item.name.isNotNullOrEmpty()) {
                                    setAdditionalCharges(additionalCharges + (item.basePrice.toDoubleOrNull()
                                        ?: 0.0))
                                    modifierOptionsList.add(item)
                                }
                            }
                    } else {
                        mtoOptionsUiModel.customizationOptions?.filterIsInstance<MTOOptionsUiModel>()
                            ?.filter { it.isChecked }?.forEach { item ->
                                setAdditionalCharges(additionalCharges + (item.basePrice.toDoubleOrNull()
                                    ?: 0.0))
                                modifierOptionsList.add(item)
                            }
                    }
                    val key = index + parentPosition

                    // Chip selections overwrite any earlier entry under the same key.
                    if (modifierOptionsList.isNotEmpty()) {
                        mSelectedItemHashMap[key] = modifierOptionsList
                    }
                } else {
                    isSelectedItems = true
                    if (shouldCheckboxBeUpdated || shouldEnableFirstRadioButtonWhenAddedFromPDP || shouldRadioButtonBeUpdated || shouldEnableRadioCardWhenAddedFromPDP || shouldEnableRadioListWhenAddedFromPDP) {
                        setAdditionalCharges(additionalCharges + mtoOptionsUiModel.basePrice.toDouble())
                        modifierOptionsList.add(mtoOptionsUiModel)
                    }
                }
            }
            if (isSelectedItems) {
                val key = index + parentPosition
                // For other control types, an existing entry wins, so repeated passes keep the
                // first selection stored.
                if (!mSelectedItemHashMap.containsKey(key)) {
                    if (modifierOptionsList.isNotEmpty()) {
                        mSelectedItemHashMap[key] = modifierOptionsList
                    }
                }
            }
        }
    }

    private fun checkOptionIsCheckedAndInStock(mtoOptionsUiModel: MTOOptionsUiModel): Boolean =
        (mtoOptionsUiModel.isChecked && !mtoOptionsUiModel.isOutOfStock)

    /**
     * Rebuilds the selections from the current rows first, so the request matches the screen.
     * Quantity and weight are sent only when positive, otherwise null. Modifier UPCs go for
     * customizable non-cake products and option items for cakes. The entry id is cartEntryId only
     * when the label is "Update", otherwise -1.
     */
    fun addProductToCart() {
        mSelectedItemHashMap.clear()
        updateSelectedItemHashMap(pdpDataList, 1)
        viewModelScope.launch {
            val response =
                cartRepository.updateMarketplaceCartItem(
                    listOf(
                        ProductRequest(
                            itemId = productModel?.id,
                            quantity = if ((productModel?.qty ?: 0) > 0) productModel?.qty else null,
                            selectedWeight = if ((productModel?.selectedWeight
                                    ?: 0f) > 0.0f
                            ) productModel?.selectedWeight else null,
                            displayType = productModel?.displayType,
                            comment = preferences,
                            cartCategory = CartCategory.ONE_P_MTO.toString(),
                            modifierOptionUPCs = if (isCustomizable && !isCustomCakeProduct) ArrayList(getOptUpcList().filterNotNull()) else null,
                            optionsItem = if (isCustomCakeProduct) getSelectedOptionsList() else null,
                            entryId = when {
                                // Compared by text with the localized update string, so the label
                                // decides between editing the entry and adding a new one.
                                addUpdateBtnLabel == Settings.GetSingltone().appContext.getString(
                                    com.dornerel.pharmacy.R.string.update
                                ) -> cartEntryId

                                else -> -1
                            },
                            isMtoProduct = productModel?.isMadeToOrderProduct,
                            isConfigurable = if (productModel?.isDigitalDeli() == true && isInModifyMode()) productModel?.isCustomizable.equals(
                                "true",
                                true
                            ) else null,
                            multiCustomizations = if (productModel?.isDigitalDeli() == true && isInModifyMode()) productModel?.multiCustomizations else null,
                            serviceDeptNumber = productModel?.serviceDeptNum,
                            mtoCollectionId = collectionId
                        )
                    ), Util.getZipCode()
                )
            // Success posts the repository response; anything else posts null with the
            // service-problem message.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                _AddCtaApiStatusLiveData.postValue(
                    DataWrapper<Any>(
                        response,
                        DataWrapper.STATUS.SUCCESS,
                        ""
                    )
                )
            } else {
                _AddCtaApiStatusLiveData.postValue(
                    DataWrapper<Any>(
                        null,
                        DataWrapper.STATUS.FAILED,
                        Settings.GetSingltone().appContext.resources
                            .getString(R.string.service_problem_message)
                    )
                )
            }
        }
    }

    fun isInModifyMode(): Boolean {
        return Util.orderPreferences.isInModifyOrderMode
    }

    /**
     * Flattens the map in insertion order, because mutableMapOf keeps insertion order. Every
     * stored item must be an MTOOptionsUiModel, or the cast throws.
     */
    fun getOptUpcList(): ArrayList<String?> {
        val upcList: ArrayList<String?> = ArrayList()
        mSelectedItemHashMap.values.forEach { list ->
            // Traverse through the childItems and collect the selected upcs ids
            list.forEachIndexed { index, modifiers ->
                upcList.add((modifiers as MTOOptionsUiModel).upcId)
            }
        }
        return upcList
    }

    /**
     * Same traversal as getOptUpcList, producing name/UPC pairs for custom cakes.
     */
    fun getSelectedOptionsList(): ArrayList<OptionsItem> {
        val optionsItemList = arrayListOf<OptionsItem>()
        mSelectedItemHashMap.values.forEach { list ->
            // Traverse through the childItems and collect the selected upcs ids
            list.forEach { modifiers ->
                val modifierUi = modifiers as MTOOptionsUiModel
                optionsItemList.add(
                    OptionsItem(
                        name = modifierUi.name,
                        upcId = modifierUi.upcId
                    )
                )
            }
        }
        return optionsItemList
    }

    /**
     * Besides returning the cart product's option items, it sets cartEntryId and the net promotion
     * amount as side effects.
     */
    fun updateCartUpcList(): ArrayList<OptionsItem> {
        val optionsItemList: ArrayList<OptionsItem> = ArrayList()
        if (!Utils.isNull(selectedProductModel)) {
            cartEntryId = selectedProductModel.getEntryIdForMtoProduct(isFromCartPage)
            setNetPromotionAmount(if (onBackPressFromCartToPdpLiveData.value == false) selectedProductModel.netPromotionAmount else 0.0)
            selectedProductModel.optionsItem?.forEach { optionsItem ->
                optionsItemList.add(optionsItem)
            }
        }
        return optionsItemList
    }

    /**
     * List preferences are used only with the custom-list flag on, coming from a shopping list,
     * and when they are non-null. Otherwise the cart product's comment is used, or "". Example:
     * flag on, from a list, null preferences fall back to the comment.
     */
    fun initPreferences() {
        selectedProductModel.listMtoUIModel?.preferences?.let { listPreferences ->
            if (isECom1pCustomListV1Enabled && fromShoppingList) listPreferences else null
        }?.let {  preferences = it } ?: run {  preferences =  selectedProductModel.comment?:"" }
    }

    // Loads the offers for the product's UPC and adds them to the PDP list
    suspend fun fetchOffersSuspend(): List<OfferObject> {
        // A null product returns an empty list without touching the rows. Each offer is stamped
        // with the product's id, image and UPC before the row is placed.
        return productModel?.let { product ->
            val upc = product.upc
            val productCategory = product.promoText.toString()
            val productSubCategory = product.promoDescription.toString()

            offerRepository.getOffersByUpcSuspend(
                upc = upc,
                isBogoAvailable = product.bogoAvailable,
                promoText = productCategory,
                promoDescription = productSubCategory
            ).onEach { offer ->
                offer.productId = product.id
                offer.productImageUrl = product.imageUrl
                offer.productUpc = product.upc
                
                // Map CMS BOGO specific fields
                if (offer.isCMSBogo) {
                    offer.title = product.name
                    offer.cmsBogoEndDate = product.promoEndDate
                    offer.endDate = TimeUtil.getTimeInLongFromString(
                        product.promoEndDate.toString(),
                        "MM/dd/yy"
                    ).toString()
                }
            }.also { offerList ->
                if (offerList.isNotEmpty()) {
                    // Example: four offers turn on "view all", while three do not.
                    val showViewAllOffers = offerList.size > 3
                    // An offers row is added, or the existing one replaced, only when at least one
                    // offer came back.
                    putOffersRow(
                        MTOOffersUiModel(
                            offerList = offerList,
                            showViewAll = showViewAllOffers
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    // Method to call when an offer is clipped
    fun onOfferClipped() {
        // Runs on a standalone IO scope, so it is not cancelled with the view model.
        // fetchOffersSuspend already places the offers row, and index 1 is then overwritten and
        // the list posted when it has at least two rows.
        CoroutineScope(Dispatchers.IO).launch {
            val offerList = fetchOffersSuspend()
            val isMaxLimitReached = offerList.size > 3
            val currentDataList = pdpLiveData.value?.dataList

            // Check if we have enough elements in the list before trying to replace
            if (currentDataList != null && currentDataList.size >= 2) {
                // Replace the MTOOffersUiModel at index 1
                if (offerList.isNotEmpty()) {
                    pdpDataList[SECOND_ITEM_INDEX] = MTOOffersUiModel(
                        offerList = offerList,
                        showViewAll = isMaxLimitReached
                    )
                    _pdpLiveData.postValue(RecyclerDataWrapper(pdpDataList))
                }
            }
        }
    }

    /**
     * Marks a list call as in progress and deletes by the product's list item id, or "" when it
     * has none. Failure handlers run on the UI thread. addedToList ends false only after a
     * successful delete.
     */
    fun deleteFromProductList() {
        doInIo {
            addToListStateFlow.update { currentState ->
                currentState.copy(
                    addedToList = currentState.addedToList,
                    addToListApiInProgress = true
                )
            }
            val itemId = productModel?.listMtoUIModel?.itemId ?: ""
            val response =
                myListSyncProductRepositoryImpl.deleteCustomListItemIdItems(
                    listOf(itemId),
                    ShoppingListUtils.getActiveShoppingListId(),
                    true
                )


            when (response?.status) {
                CoreDataWrapper.STATUS.SUCCESS -> {
                    _AddToListApiStatusLiveData.postValue(
                        DataWrapper<Any>(
                            response?.data,
                            DataWrapper.STATUS.SUCCESS,
                            ""
                        )
                    )
                }

                else -> {
                    doInUI {
                        handleFailureDeleteFromList(response, this@ProductDetailsViewModelV2)
                    }
                    _AddToListApiStatusLiveData.postValue(
                        DataWrapper<Any>(
                            response?.data,
                            DataWrapper.STATUS.FAILED,
                            ""
                        )
                    )
                }
            }

            addToListStateFlow.update { existingState ->
                existingState.copy(
                    addedToList = response?.status != CoreDataWrapper.STATUS.SUCCESS,
                    addToListApiInProgress = false
                )
            }
        }
    }

    fun addToProductList() {
        // Add path: the entity is sent with the multi-line tag.
        addOrUpdateProductList(false)
    }

    fun updateProductInList() {
        // Update path: the entity is sent with the update tag and the raw response is also posted
        // to updateListCtaApiStatusLiveData.
        addOrUpdateProductList(true)
    }

    /**
     * Adds the product to the shopping list, or updates it there when [update] is true.
     */
    internal fun addOrUpdateProductList(update: Boolean) {
        // Rebuilds the selections before building the entity, so the saved modifiers match the
        // screen.
        doInIo {
            mSelectedItemHashMap.clear()
            updateSelectedItemHashMap(
                pdpDataList, 1
            )

            addToListStateFlow.update { currentState ->
                currentState.copy(
                    addedToList = currentState.addedToList,
                    addToListApiInProgress = true
                )
            }

            val reqObj = buildMyListSyncEntity()
            val response =
                myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
                    reqObj,
                    if (update) "from_update_mto" else "from_mto_multi_line"
                )


            when (response?.status) {
                CoreDataWrapper.STATUS.SUCCESS -> {
                    // On success, the returned item and list ids are stored in
                    // productModel.listMtoUIModel; a later delete reads the item id from there.
                    val resource = response?.data as Resource<*>?
                    (resource?.data as? MyListSyncAddItemsResponse)?.response?.let { response ->
                        productModel?.listMtoUIModel = ShoppingListMtoUIModel(
                            itemId = response.itemIds?.firstOrNull(),
                            listId = response.listId
                        )
                    }
                    _AddToListApiStatusLiveData.postValue(
                        DataWrapper<Any>(
                            response?.data,
                            DataWrapper.STATUS.SUCCESS,
                            ""
                        )
                    )
                }

                else -> {
                    doInUI {
                        handleFailureProductListAddUpdate(
                            response,
                            this@ProductDetailsViewModelV2,
                            update
                        )
                    }
                    _AddToListApiStatusLiveData.postValue(
                        DataWrapper<Any>(
                            response?.data,
                            DataWrapper.STATUS.FAILED,
                            ""
                        )
                    )
                }
            }

            // After an update the button always shows "added"; after an add, only when the call
            // succeeded.
            addToListStateFlow.update { existingState ->
                existingState.copy(
                    addedToList = update || response?.status == CoreDataWrapper.STATUS.SUCCESS,
                    addToListApiInProgress = false
                )
            }

            if (update) {
                updateListCtaApiStatusLiveData.postValue(response)
            }
        }
    }

    /**
     * function to determine product is ready for cart
     */
    fun productHasNecessaryCustomization(): Boolean {
        // A product is ready unless some modifier with a minSelect above 0 has fewer required
        // picks than that minimum. Example: minSelect 2 with 1 pick gives false. A list with no
        // modifiers gives true.
        var isReadyForCart = true
        pdpDataList.forEach {
            if (it is MTOModifiersUiModel) {
                val requiredCustomizationSelectedCount = it.mRequiredOptionSelectedCount
                // A required customization with too few selections keeps the product out of the cart
                if (requiredCustomizationSelectedCount < it.minSelect && it.minSelect != 0) {
                    isReadyForCart = false
                }
            }
        }
        return isReadyForCart
    }

    /**
     * Same traversal as getOptUpcList; items that are not MTOOptionsUiModel are skipped instead of
     * cast.
     */
    fun getMyListSelectedModifierItemList(): List<MyListSyncSelectedModifierItemResponse> {
        val list = mutableListOf<MyListSyncSelectedModifierItemResponse>()
        mSelectedItemHashMap.values.forEach { sublist ->
            sublist.forEach { modifier ->
                if (modifier is MTOOptionsUiModel) {
                    list.add(
                        MyListSyncSelectedModifierItemResponse(
                            upcId = modifier.upcId,
                            name = modifier.name
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Returns a short header pickup label derived from current delivery address.
     * Example: "123 Example St, Sampletown, CA" -> "123 Example St"
     */
    private fun getFormattedMtoAddressHeader(): String {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val userStreetAddress = userPreferences.address1.trim().split("\n").firstOrNull().orEmpty()

        if (userStreetAddress.isEmpty()) return userStreetAddress
        // Case-insensitive. It lazily matches up to the first whitespace followed by a whole-word
        // street suffix. "12 Stone Way Unit 3" gives "12 Stone Way", because "Stone" fails the
        // word boundary after "St". With no suffix, the whole first line is returned.
        val pattern = Regex("(?i)^.*?\\s(Rd|St|Av|Ave|Blvd|Dr|Ln|Pl|Ct|Terr|Way|Cir)\\b")
        return pattern.find(userStreetAddress)?.value ?: userStreetAddress
    }

    /**
     * Builds [MyListSyncEntity] payload with MTO-specific fields.
     */
    private fun buildMyListSyncEntity(): MyListSyncEntity {
        // qty is used when positive, otherwise the quantity field; selectedWeight is used when
        // positive, otherwise getWeight.
        val modifiedQuantity: Int = productModel?.qty?.takeIf { it > 0 } ?: quantity
        val modifiedWeight: Float = productModel?.selectedWeight?.takeIf { it > 0 } ?: getWeight()
        // The list item's bpn comes first, then the product's bpn, then its id, then "".
        val bpn = selectedProductModel.listMtoUIModel?.bpnId ?: productModel?.bpnId
        ?: productModel?.id
        ?: ""
        return MyListSyncEntity(
            bpn = bpn,
            checked = false,
            itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue,
            itemId = selectedProductModel.listMtoUIModel?.itemId ?: "",
            departmentName = productModel?.departmentName
                ?: ShoppingListDataMapper.defaultCategory(),
            itemQuantity = if (Utils.isNull(modifiedQuantity) || modifiedQuantity == 0) {
                "1"
            } else {
                // A quantity of 0 is saved as "1".
                modifiedQuantity
            }.toString(),
            weight = modifiedWeight.toString(),
            createDate = System.currentTimeMillis().toString(),
            inventoryAvailable = if (productModel?.isItemOutOfStock == true) "0" else "1",
            isMtoProduct = productModel?.isMadeToOrderProduct ?: false,
            displayType = (productModel?.displayType ?: 1).toString(),
            sellByWeight = productModel?.sellByWeight,
            listId = selectedProductModel.listMtoUIModel?.listId.takeIf {
                // An empty or missing list id falls back to the active shopping list.
                it.isNotNullOrEmpty()
            } ?: ShoppingListUtils.getActiveShoppingListId(),
            isSynced = false,
            hasNecessaryCustomizations = productHasNecessaryCustomization(),
            preferences = preferences,
            selectedModifiers = getMyListSelectedModifierItemList(),
            collectionId = collectionId
        )
    }

    /**
     * Returns the out-of-stock message when a modifier has fewer in-stock options than it
     * requires, otherwise an empty string.
     */
    fun isAnyRequiredCustomizationOutOfStock(modifiersList: List<Modifiers>?): String {
        // Counts the in-stock options that have inventory data in each modifier. The first
        // modifier with fewer such options than its minSelect returns the out-of-stock text.
        // Example: minSelect 1 with every option out of stock returns the text, while minSelect 0
        // never does. A null list gives "".
        if (modifiersList != null) {
            for (model in modifiersList) {
                var optionCount = 0
                model.options?.forEach { option -> if (!Utils.isNull(option.channelInventory) && !CustomizedMTOPDPDataMapper().isOutOfStock(option.channelInventory)) optionCount++ }
                if (optionCount < model.minSelect) return Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product)
            }
        }
        return ""
    }

    /**
     * Emits an image error event of the given type.
     */
    fun reportError(type: MTOCustomCakeImageErrorEnum) {
        // tryEmit never suspends; the event is dropped when no collector is active or the one-slot
        // buffer is already full.
        _events.tryEmit(ErrorEvent.ShowErrorMessage(type))
    }

    /**
     * Emits NO_ERROR to dismiss the image error dialog.
     */
    fun resetImageErrorDialog() {
        // Goes through the same non-suspending emit as reportError.
        _events.tryEmit(ErrorEvent.ShowErrorMessage(MTOCustomCakeImageErrorEnum.NO_ERROR))
    }

    /**
     * Builds the cake image URL for the given shape.
     *
     * Keeps the part of the URL before the first "?" or, when there is no "?", before the
     * first "-ECOM-", and appends "-ECOM-" followed by the uppercased shape.
     *
     * Example:
     * - cakeImageURL: "path/to/image-ECOM-OLD", shape: "square"
     *   Result: "path/to/image-ECOM-SQUARE"
     * - cakeImageURL: "path/to/image.jpg?size=large", shape: "heart"
     *   Result: "path/to/image.jpg-ECOM-HEART"
     *
     * @param cakeImageURL The original URL of the cake image.
     * @param shape The shape of the cake (e.g., "round", "square", "heart").
     * @return The updated URL with the "-ECOM-" suffix and shape.
     */
    fun updateCakeImageUrl(cakeImageURL: String, shape: String): String {
        // When the URL has neither "?" nor "-ECOM-", the whole URL is kept: "a/b" with "round"
        // gives "a/b-ECOM-ROUND". The shape is uppercased in the default locale.
        return cakeImageURL.substringBefore(
            if (!cakeImageURL.contains(
                    "?"
                )
            ) "-ECOM-" else "?"
        ) + "-ECOM-" + shape.uppercase(Locale.getDefault())
    }

    fun hasPositivePrice(option: MTOOptionsUiModel?): Boolean = option?.basePrice?.toDouble() ?: 0.0 > 0.0

    /**
     * applyDynamicEffect rebuilds the selections first, which also resets and re-sums the local
     * charges. An estimate is requested only when a product id exists and a priced option changed,
     * the base option changed or a unit update was asked for. A successful estimate replaces the
     * total; a failure keeps the local sum.
     */
    fun updateAdditionalCharges(
        previousSelectedOption: MTOOptionsUiModel? = null,
        selectedOption: MTOOptionsUiModel? = null,
        isBaseOptionUpdated: Boolean = false,
        isUnitUpdate: Boolean = false
    ) {
        applyDynamicEffect(selectedOption)

        // Check if any of the options has a positive charge, the base option or the unit was updated
        if (
            hasPositivePrice(previousSelectedOption)
            || hasPositivePrice(selectedOption)
            || isBaseOptionUpdated
            || isUnitUpdate
        ) {
            // Sent with UPC = product id, a base price of "0.0", quantity 1 and only the checked,
            // priced customizations.
            productModel?.id?.let { id ->
                val request = EstimatedPriceRequest(
                    upc = id,
                    basePrice = "0.0",
                    quantity = 1,
                    customizations = getSelectedPriceModifiers()
                )

                viewModelScope.launch(Dispatchers.IO) {
                    val res = productListRepository.fetchEstimatedPrice(request)
                    if (res.status == Status.SUCCESS) {
                        res.data?.let { setAdditionalCharges(it.estimatedPrice.toDouble()) }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the selections, then stops at the first selected option whose UPC matches a dynamic
     * effect. Color-chip rows are disabled when any of their options is named in any effect's
     * disabledModifiers. The loop variable shadows the parameter. Colors are re-enabled only when
     * no effect matched and the option passed in is non-null and has no hex color.
     */
    fun applyDynamicEffect(selectedOption: MTOOptionsUiModel? = null) {
        // Clear the previous selected items
        mSelectedItemHashMap.clear()
        updateSelectedItemHashMap(pdpDataList, 1)
        val allSelectedOptions = mSelectedItemHashMap.values.flatten()

        for (selectedOption in allSelectedOptions) {
            val upcId = (selectedOption as MTOOptionsUiModel).upcId
            // Without dynamic effects, no selected option can disable colors.
            if (dynamicEffects.isNullOrEmpty()) continue
            val shouldDisable = dynamicEffects?.any { it.selectedOptionUpcs == upcId } == true

            if (shouldDisable) {
                // Disable colors based on dynamic effects
                pdpDataList.forEachIndexed { index, item ->
                    val modifier = item as? MTOModifiersUiModel ?: return@forEachIndexed
                    if (modifier.controlType == "piped-color-chip"
                        || modifier.controlType == "border-color-chip"
                        || modifier.controlType == "frosting-color-chip"
                        || modifier.controlType == "message-color-chip"
                    ) {
                        val disableColor =
                            modifier.options?.filterIsInstance<MTOOptionsUiModel>()?.any { option ->
                                dynamicEffects?.any { option.name in it.disabledModifiers } == true
                            } == true
                        if (disableColor) {
                            _isDisableColors.value = true
                            pdpDataList[index] = modifier
                        }
                    }
                }
                return
            }
        }

        // Enable colors if no conditions match
        if (!Utils.isNull(selectedOption) && selectedOption?.hexColor.isNullOrEmpty()) {
            _isDisableColors.value = false
        }
    }

    fun fetchUpdatedCustomModifiers(selectedOption: MTOOptionsUiModel?) {
        // Only base options reload the modifiers; the shimmer is turned on first and the option's
        // UPC is passed as the base modifier.
        if (selectedOption?.isBaseOption == true) {
            _isShowShimmer.value = true
            triggerProductDetailV1OrV2ApiCall(productModel?.id, selectedOption.upcId)
        }
    }

    /**
     * For message, piped and color-chips controls, the nested options are considered instead of
     * the option itself; other options stand for themselves. Only checked items with a price above
     * 0 are kept. Example: a checked nested item priced "1.99" becomes SelectedModifier(its UPC,
     * "1.99").
     */
    fun getSelectedPriceModifiers(): ArrayList<SelectedModifier> {
        return pdpDataList
            .filterIsInstance<MTOModifiersUiModel>()
            .flatMap { it.options ?: emptyList() } // Expand top-level options
            .filterIsInstance<MTOOptionsUiModel>()
            .flatMap { modifier ->
                when {
                    // Expand custom modifiers for color chip controls
                    modifier.controlType in listOf(
                        "message-color-chip",
                        "piped-color-chip",
                        "color-chips"
                    ) -> {
                        val customModifiers =
                            modifier.customizationOptions ?: emptyList()
                        customModifiers.filterIsInstance<MTOOptionsUiModel>()
                    }

                    else -> {
                        listOf(modifier) // No custom modifiers, use original
                    }
                }
            }
            .filter { it.isChecked == true && it.basePrice.toDoubleOrNull() ?: 0.0 > 0.0 }
            .map { modifier ->
                SelectedModifier(
                    id = modifier.upcId,
                    price = modifier.basePrice
                )
            }
            .toCollection(ArrayList())
    }

    // Index of the first modifier item, or -1 when there is none
    fun getScrollPosition(itemList: List<BaseUiModel>?): Int =
        itemList?.takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.mapIndexedNotNull { index, item -> index.takeIf { item is MTOModifiersUiModel } }
            ?.firstOrNull()
            ?: -1

    /**
     * Taps that carry a data model need no handling on this screen.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {

    }

    /**
     * PDPx migration flag, read once: true loads the details through the V2 API.
     */
    val isPDPxAPIDataMigration: Boolean by lazy(IsPdpxApiDataMigrationProvider)

    /**
     * V1 catalog details of the made-to-order product, kept after the call and posted to
     * mtoProductDetailsLiveData.
     */
    var mtoProductDetailsDataWrapper: DataWrapper<CatalogProduct>? = null
    /**
     * Observed V1 catalog result, posted alongside mtoProductDetailsDataWrapper.
     */
    val mtoProductDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>>()

    /**
     * A stepper value other than -1 wins over the cart quantity.
     */
    @Bindable
    fun getQuantity(): Int = if (updatedQty != -1) updatedQty else getQuantityFromCart()

    /**
     * A positive screen weight wins over the weight looked up from the increment price list.
     */
    @Bindable
    fun getWeight(): Float = if (updatedWeight > 0f) updatedWeight else getSelectedWeight()

    fun getMaxQuantity(): Int = maxQuantity

    /**
     * Stores the limit and mirrors it into the bar state; no binding is notified.
     */
    fun setMaxQuantity(maxQuantity: Int) {
        this.maxQuantity = maxQuantity
        mtoStickyAddCtaState.update { it.copy(maxQuantity = maxQuantity) }
    }

    @Bindable
    fun getAddUpdateBtnLabel(): String = addUpdateBtnLabel

    /**
     * Stores the label and mirrors it into the bar state; addProductToCart compares it with the
     * update string to pick the entry id.
     */
    fun setAddUpdateBtnLabel(label: String) {
        addUpdateBtnLabel = label
        mtoStickyAddCtaState.update { it.copy(addUpdateBtnLabel = label) }
    }

    @Bindable
    fun getPdpStepperUpdate(): Boolean = pdpStepperUpdate

    /**
     * Loads the details of the given product; a null id makes no request.
     */
    fun setProductDetailsData(productId: String?) {
        // Same as triggerProductDetailV1OrV2ApiCall without a base modifier.
        triggerProductDetailV1OrV2ApiCall(productId)
    }

    /**
     * The adapter flips the row's expanded flag itself; this tells it whether position is a row of
     * the PDP list, so that the row is redrawn.
     */
    fun toggleDetailsExpanded(position: Int, onChanged: (Boolean) -> Unit) {
        // Example: with three rows, position 5 reports false and position 2 reports true.
        val changed = position in pdpDataList.indices
        onChanged(changed)
    }

    private suspend fun runProductDetailV1OrV2ApiCall(
        productIds: String?,
        viewModel: ProductDetailsViewModelV2,
        baseModifier: String?
    ) {
        // The import alias reaches the package-level function. The plain name written here would
        // bind to this class's member of the same name, since members take precedence over
        // extensions.
        viewModel.fetchProductDetailV1OrV2(productIds)
    }

    private suspend fun sendCollectionRequest(
        request: CreateCollectionRequest,
        imageFile: File,
        viewModel: ProductDetailsViewModelV2
    ) {
        // Calls the createCollection overload that takes the built request and the file; the
        // one-argument member only prepares the request.
        viewModel.createCollection(request, imageFile)
    }

    private suspend fun sendUploadRequest(
        request: CreateCollectionRequest,
        imageFile: File,
        parts: List<MultipartBody.Part>,
        viewModel: ProductDetailsViewModelV2
    ) {
        // Copies the parts into an ArrayList for the call.
        viewModel.uploadImage(request, imageFile, ArrayList(parts))
    }

    /**
     * Each Factory instance creates one set of repositories and passes the same ones to every view
     * model it creates. The list-sync repository fills both the public and the private constructor
     * slots, and application and args use their defaults. The cast to T is unchecked.
     */
    class Factory : ViewModelProvider.Factory {
        private val reviewsRepository = ReviewsRepositoryImpl()
        private val productListRepository = ProductListRepository()
        private val cartRepository = CartRepository()
        private val offerRepository = OfferRepository()
        private val myListSyncProductRepository = MyListSyncProductRepositoryImpl()

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProductDetailsViewModelV2(
                reviewsRepository,
                productListRepository,
                cartRepository,
                offerRepository,
                myListSyncProductRepository
            ) as T
    }

    /** Whether the customization options are being fetched again after a base option was picked; the option-loading row reads it. */
    val showShimmerState: kotlinx.coroutines.flow.StateFlow<Boolean>
        get() = isShowShimmer
}
