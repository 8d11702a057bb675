/*
 * Drives the substitution-preference screen for cart products, in a single-item mode and a for-all
 * mode chosen by showSubsForAll. In single-item mode getSubstitutionForItem loads suggestions for
 * selectedProductModel. In for-all mode getSubstitutionForAll pages through cartItemList five
 * products per request and appends each page to substitutionV2UiModel. Taps arrive through the
 * tag-based onClick, which updates shared selection state: selectedSubstituteItemId, the two hash
 * maps keyed by cart product, and the isItemSelected flags on the rendered lists.
 * confirmSubstitution then either posts a navigation event or sends the whole batch through
 * confirmSubstitutionForAll. The loaders read cartItemList, selectedProductModel and the mode
 * flags rather than taking arguments, so callers must set those first; analytics methods run
 * through doInIo.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.feature.cartv2.model.OrderConfMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionUseCase
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchUseCase
import com.gg.uma.room.companion_offer.OfferStatus
import com.gg.uma.util.Event
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
// The search of SearchProductsApiCall.kt, named apart from the member searchProductsApiCall that calls it.
import com.gg.uma.feature.cartv2.viewmodel.searchProductsApiCall as substitutionSearch
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAction
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAnalytics
import com.dornerel.mcommerce.android.util.analytics.SubstitutionType
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements both OnClick overloads: the tag-based one receives adapter row taps, and the
 * view-based one handles the confirm button by view id. Bindable properties notify their BR ids
 * from their setters, so replacing substitutionV2UiModel redraws the list. Mutating an element in
 * place redraws nothing until notifyPropertyChanged(BR.substitutionV2UiModel) is called, which is
 * why several click paths call it by hand.
 */
class SubstitutionV2FlowViewModel(
    private val substitutionUseCase: SubstitutionUseCase,
    val searchUseCase: SearchUseCase,
    val cartUseCaseV2: CartUseCaseV2,
    val context: Context,
    private val cartAnalyticsHelperV2: CartAnalyticsHelperV2
) : BaseViewModel(), OnClick<BaseUiModel> {
    private val offerRepository: OfferRepository by lazy { OfferRepository() }
    /**
     * Navigation requests are wrapped in Event before posting. Fragments observe
     * screenNavigationObserver, which exposes the same LiveData as read-only.
     */
    val screenNavigation = MutableLiveData<Event<ScreenNavigation>>()
    val screenNavigationObserver: LiveData<Event<ScreenNavigation>>
        get() = screenNavigation
    /**
     * Holds the full-screen loader state. Each network path sets it to true before the request and
     * back to false when its result is handled, and the setter notifies BR.apiLoading so the bound
     * view follows.
     */
    var isApiLoading = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.apiLoading)
        }
    /**
     * Offset into cartItemList where the next for-all page starts. It grows by
     * MAX_SUBSTITUTION_ALL_LIMIT after each successful page and returns to 0 on failure. For 12
     * cart items the pages cover indices 0–4, 5–9 and 10–11; after that it reaches 15, and because
     * 15 is not below 12 the next call only removes the pagination row.
     */
    var PAGE_INDEX: Int = 0

    var cartV2UiModel: CartV2UiModel? = null
    var editCartOrderId: String? = null
    /**
     * Combined with the proactive-substitution feature flag in isProActiveSubsEnabled. That result
     * switches titles, analytics names and which confirm request and endpoint are used.
     */
    var isFromOrderConfirmation = false
    /**
     * Passed as-is to the non-proactive confirm-for-all call.
     */
    var isCheckoutMode = false
    /**
     * Set by showProgressView while a page is being fetched under a pagination row. It keeps
     * getSubstitutionForAll from also raising the full-screen loader, and result handlers clear
     * it.
     */
    var isPaginationInProgress = false
    /**
     * Read only on the proactive confirm-for-all path, which passes it to the use case.
     */
    var placeOrderResponse: PlaceOrderResponse? = null

    /**
     * The rows the screen renders: one CartSubstitutionPreferenceUiModel per cart product. The
     * last row may be a pagination-progress row, and a product's substitutionDataList may end with
     * a loading-card item that marks a list not yet fully fetched.
     */
    var substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel> = emptyList()
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.substitutionV2UiModel)
        }

    /**
     * Cart products for this screen. Substitute rows are linked back to them by id through
     * productId and cartProductId lookups.
     */
    var cartItemList: List<ProductModel> = emptyList()
    /**
     * Per cart product id, true while getAllSubstitutesForItem has a request running for it, so
     * repeated taps on the same product start only one request.
     */
    private var substituteLoadingMap = mutableMapOf<String, Boolean>()

    /**
     * The cart product currently being edited. In for-all mode click handlers reassign it to the
     * product of the tapped row before recording a choice, because updateSubstituteUpdationList
     * keys both maps by it.
     */
    var selectedProductModel: ProductModel? = null
    /**
     * Cart product to the chosen substitute model, with null for do not substitute. It is filled
     * in step with substitutionDataHashMap and both are sent by confirmSubstitutionForAll.
     */
    var substitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?> = HashMap()

    /**
     * The product picked from search results. CONFIRM_AND_APPEND_PRODUCT inserts it at the front
     * of the product's substitute list and then sets it back to null.
     */
    var searchSelectedProduct: ProductModel? = null

    /**
     * Set by handleConfirmAndAppend; used only to build the proactive confirm analytics message.
     */
    var searchQuery: String? = null
    /**
     * Posts tag strings such as "DONT_SUBSTITUTION_CLICKED" rather than message text; observers
     * decide what to show for each tag.
     */
    private val displayToast = MutableLiveData<String>()
    val displayToastObserver: LiveData<String>
        get() = displayToast
    /**
     * When true, a SUBSTITUTION_SELECT_CLICKED tap on the main list also marks the item at the
     * tapped position as selected.
     */
    var isPreferenceSelected = false
    /**
     * Mode switch: true shows every cart product with paging, false edits only
     * selectedProductModel. Titles, click handling and the confirm path all branch on it.
     */
    var showSubsForAll = false
    /**
     * Becomes true after any select or do-not-substitute tap, and false again in
     * clearProductSelection. SUBSTITUTION_OTHER_OPTIONS reads it to decide whether to refresh the
     * selection from the tapped row.
     */
    var isSubstitutionPreferenceSelected = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.substitutionPreferenceSelected)
        }
    /**
     * Forwarded to SubstitutionAnalytics calls.
     */
    var substitutionType = SubstitutionType.NONE
    /**
     * The selection held before the other-options screen opened. resetProductSelection reselects
     * it when the user backs out.
     */
    var substitutionPreviousSelectedId: String? = null

    var selectedSubstituteItemAlgoType: String? = null

    /**
     * False while a single-item request and its follow-up selection call are running. It returns
     * to true when results are applied, when the request fails, or when
     * autoSubstitutionSelectionCall finishes.
     */
    var isSingleSubstitutionScreenEnabled = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.singleSubstitutionScreenEnabled)
        }

    /**
     * Row position saved before the full substitute list is fetched, so the success callback can
     * open search for the same row.
     */
    var otherOptionIndex = -1
    var selectedSubstituteItemId: String? = null
    /**
     * Cart product to the chosen substitute id, with "" meaning do not substitute (see
     * updateSubstituteUpdationList and performDoNotSubForAll). Keys are the instances taken from
     * cartItemList, so a later choice for the same product replaces the earlier one.
     */
    var substitutionDataHashMap = HashMap<ProductModel, String>()

    /**
     * Chooses between the "pro-subs-auto" and "pro-subs" analytics action names.
     */
    var isAutoPromptFromOrderConfirmation: Boolean = false
    /**
     * Emits the row position whose other-options search screen should open.
     */
    val launchSearch: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    val onBackPressed: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
    fun onBackPressed() {
        onBackPressed.call()
    }

    val closeSubstitution: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
    fun closeSubstitution() {
        closeSubstitution.call()
    }

    val actionSubsForAllSubCTA: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    /**
     * In for-all proactive mode the button means don't substitute any: it tracks that choice and
     * submits do-not-substitute for every shown product. Otherwise it toggles between single and
     * for-all mode by posting the inverted flag. Entering for-all mode from single mode also
     * tracks substitutionForAllTrackAction, while leaving for-all mode outside proactive tracks
     * nothing.
     */
    fun onClickSubsForAllSubCTA(){
        if(showSubsForAll && isProActiveSubsEnabled()){
            proActiveDoNotSubTrackAction(isAutoPromptFromOrderConfirmation)
        }else if (!showSubsForAll) {
            substitutionForAllTrackAction()
        }
        if (showSubsForAll && isProActiveSubsEnabled()) {
            performDoNotSubForAll()
        } else {
            // Clears the rows before the mode switch is posted so rows from the old mode are not
            // shown in the new one.
            substitutionV2UiModel = emptyList()
            actionSubsForAllSubCTA.postValue(!showSubsForAll)
        }
    }

    /**
     * Returns the row at index without its trailing loading card, so the search screen receives
     * only real substitutes. The filtered list is set on the copy, so the row in
     * substitutionV2UiModel keeps its loading card. An index outside the list throws.
     */
    fun getSubstitutionV2UiModelForSearch(index: Int): CartSubstitutionPreferenceUiModel {
        val model = substitutionV2UiModel[index].copy()
        model.substitutionDataList =
            model.substitutionDataList?.filter {
                it.uiType != R.layout.viewholder_substitution_card_loading
            }
        return model
    }

    fun previouslyAddedSubstitutionId(): String? {
        return selectedProductModel?.substitutionItemList?.firstOrNull()?.id()
    }

    /**
     * Loads suggestions for selectedProductModel alone. It first replaces the rows with one
     * header-only row built from the cart product so the screen can draw before the response. It
     * then requests suggestions and, on success, replaces that row with the returned model and
     * resolves which substitute is selected.
     */
    fun getSubstitutionForItem() {
        substitutionV2UiModel = arrayListOf(
            CartSubstitutionPreferenceUiModel(
                productId = selectedProductModel?.id,
                substitutionTitle = selectedProductModel?.description,
                substitutionImage = selectedProductModel?.imageUrl,
                productPrice = selectedProductModel?.price,
                priceUnit = selectedProductModel?.priceUnit,
                substitutionPreference = selectedProductModel?.substitutionPreferenceV2
            )
        )
        // Id of the substitute already attached to the cart item, or "" when there is none. The
        // response handling compares the first suggestion against it to tell a new auto-selected
        // substitute from the existing one.
        val substitutionId: String? = selectedProductModel?.substitutionItemList?.firstOrNull()
            ?.id() ?: ""
        // A selected product without an id sends no request and leaves the header-only row as the
        // screen state.
        selectedProductModel?.id?.let { productId ->
            val preferences = UserPreferences(context)

            val substitutionReq = ProductSubstitutionRequest(
                productId = productId,
                storeId = preferences.storeId,
                hhId = (preferences.hhid ?: ""),
                channelId = getChannelString(),
                substitutionItemId = substitutionId,
                bloomReachEnv = Settings.getServerEnv().bloomReachEnv.cookie2,
                accountId = "https://www.".plus(Settings.GetSingltone().appBanner?.hostName)
                    .plus(".com"),
                distName = Settings.GetSingltone().appBanner?.hostName
            )
            // Disables the single-item screen until the response and any follow-up selection call
            // are handled.
            isSingleSubstitutionScreenEnabled = false
            viewModelScope.launch {
                // Read once, as the product may be replaced while the request is prepared.
                val productModel = selectedProductModel ?: return@launch
                val getSubstitutionForItemResponse: DataWrapper<CartSubstitutionPreferenceUiModel?>
                // With auto-clip active the single-substitution endpoint is used, so later offer
                // merging matches that response; otherwise the regular endpoint is used.
                if (!checkAutoClipFlagStatus()) {
                    getSubstitutionForItemResponse = substitutionUseCase.getSubstitutionForItem(
                        productModel,
                        substitutionReq,
                        showSubsForAll,
                        cartUseCaseV2.isInModifyOrderMode()
                    )
                } else {
                    getSubstitutionForItemResponse =
                        substitutionUseCase.getSingleSubstitutionForItem(
                            productModel,
                            substitutionReq,
                            showSubsForAll,
                            cartUseCaseV2.isInModifyOrderMode()
                        )
                }
                if (getSubstitutionForItemResponse.status == DataWrapper.STATUS.SUCCESS) {
                    getSubstitutionForItemResponse.data?.let { substitutionPrefModel ->
                        substitutionV2UiModel = arrayListOf(substitutionPrefModel)
                        if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
                            // With past-choice substitution enabled, an empty suggestion list is
                            // reported as not available before the list is processed.
                            if (substitutionPrefModel.substitutionDataList
                                    .isNullOrEmpty()
                            ) {
                                // NOT AVAILABLE CASE
                                SubstitutionAnalytics.trackActionSubstitution(
                                    SubstitutionAction.NOT_AVAILABLE,
                                    substitutionType
                                )
                            }
                        }
                        // New-suggestion branch: the list is non-empty, the first suggestion has
                        // an id, that id differs from the cart item's current substitute, and the
                        // preference is not "Do Not Substitute". Example: if the cart item holds
                        // substitute "A" and the first suggestion is "B", this branch runs; if the
                        // first suggestion is "A", the else branch runs.
                        substitutionPrefModel.substitutionDataList?.let { subDataList ->
                            if (subDataList.isNotEmpty() && subDataList.first().id
                                    .isNotNullOrEmpty() && subDataList.first()
                                    .id != substitutionId && selectedProductModel?.substitutionPreferenceV2 != "Do Not Substitute"
                            ) {
                                selectedSubstituteItemId =
                                    subDataList.find {
                                        it.isItemSelected
                                    }?.id

                                // Records the launch selection only once, so confirmSubstitution
                                // can later detect whether the user changed it.
                                setScreenLoadSubsId()
                                // Merges the first suggestion's offers with the offers applied to
                                // the cart item's existing substitute, keeping clipped state where
                                // the two match.
                                val newOffer = compareSubs(
                                    subDataList.first().offers,
                                    selectedProductModel
                                )
                                selectedSubstituteItemAlgoType = subDataList.first().algoType
                                for (productItem in subDataList) {
                                    productItem.substitutionPreferenceV2 =
                                        selectedProductModel?.substitutionPreferenceV2
                                    // Only the selected suggestion receives the merged offers, and
                                    // only while auto-clip is active. Every suggestion takes the
                                    // cart product's preference.
                                    if (productItem.id == selectedSubstituteItemId &&
                                        checkAutoClipFlagStatus()
                                    ) {
                                        productItem.offers = newOffer
                                    }
                                }
                                selectedProductModel?.let { cartItem ->
                                    if (UtilFeatureFlagRetriever.isRemoveAutoSubstitutionApi()) {
                                        isSingleSubstitutionScreenEnabled = true
                                    } else {
                                        autoSubstitutionSelectionCall(
                                            selectedSubstituteItemId,
                                            selectedSubstituteItemAlgoType,
                                            cartItem,
                                            subDataList[0]
                                        )
                                    }
                                }

                            } else {

                                // Else branch, for an unchanged substitute or a do-not-substitute
                                // preference: it only reads which suggestion the server marked as
                                // selected.
                                selectedSubstituteItemId =
                                    subDataList.find {
                                        it.isItemSelected
                                    }?.id

                                // Under auto-clip the selected suggestion gets its own offers
                                // merged with the cart item's applied offers, not the first
                                // suggestion's offers.
                                if (checkAutoClipFlagStatus()) {
                                    setScreenLoadSubsId()
                                    val newOffer =
                                        compareSubs(
                                            subDataList.find { it.isItemSelected }?.offers,
                                            selectedProductModel
                                        )
                                    for (productItem in subDataList) {
                                        if (productItem.id == selectedSubstituteItemId) productItem.offers =
                                            newOffer
                                    }
                                }

                                selectedSubstituteItemAlgoType =
                                    subDataList.find {
                                        it.isItemSelected
                                    }?.algoType
                                isSingleSubstitutionScreenEnabled = true
                            }
                        } ?: run {
                            // A success without a substitute list still re-enables the screen.
                            isSingleSubstitutionScreenEnabled = true
                        }
                    }
                } else {
                    // Any non-success status re-enables the screen and forwards the server's
                    // message and error code to the shared error LiveData.
                    isSingleSubstitutionScreenEnabled = true
                    _apiProgressAndErrorLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            getSubstitutionForItemResponse.message.orEmpty(),
                            getSubstitutionForItemResponse.errorCode.orEmpty()
                        )
                    )
                }
            }

        }
    }

    /**
     * Keeps the first non-empty selection seen after the screen opened. Later loads do not
     * overwrite it, so it stays the baseline for confirmSubstitution.
     */
    private fun setScreenLoadSubsId() {
        if (subsSelectedIdOnScreenLaunch.isNullOrEmpty()) {
            subsSelectedIdOnScreenLaunch = selectedSubstituteItemId
        }
    }

    /**
     * function used to compare two list and return the processed list if subs is clipped.
     */
    fun compareSubs(
        subsOffersList: List<OfferObject>?,
        selectedItem: ProductModel? = null
    ): List<OfferObject> {
        val filteredList = mutableListOf<OfferObject>()

        // Each offer applied to the cart item's first substitute yields one output entry. If
        // subsOffersList has a clipped offer with the same id, that object gets the applied
        // offer's display text and is used; otherwise the applied offer is converted. Example:
        // applied offers X and Y with only X clipped in the list gives the list's X plus a
        // converted Y. The result is empty when the item has no substitute.
        if (selectedItem?.substitutionItemList?.isNotEmpty() == true) {
            selectedItem.substitutionItemList?.firstOrNull()?.appliedOffers
                ?.forEach { selectedOffer ->
                    val repoOffer = subsOffersList?.filter {
                        it.getOfferId() == selectedOffer.offerID &&
                                it.getStatus() == OfferStatus.CLIPPED.apiValue
                    }?.firstOrNull()
                    val processOffer = if (repoOffer != null) {
                        repoOffer.setEcomDescription(selectedOffer.displayOfferTxt)
                        repoOffer
                    } else {
                        selectedOffer.toOfferObject()
                    }

                    filteredList.add(processOffer)
                }
        }

        return filteredList
    }

    /**
     * Works like compareSubs but takes the applied offers as an argument. The gate checks
     * those applied offers.
     */
    fun compareMultiSub(
        subsOffersList: List<OfferObject>?,
        cartOfferList: List<AppliedOffer>?
    ): List<OfferObject> {
        val filteredList = mutableListOf<OfferObject>()
        if (cartOfferList
                ?.isNotEmpty() == true
        ) {
            // Same per-offer rule as compareSubs: a matching clipped offer is reused with its ecom
            // description replaced, otherwise the applied offer is converted. The output has one
            // entry per applied offer.
            cartOfferList?.forEach { selectedOffer ->
                val repoOffer = subsOffersList?.filter {
                    it.getOfferId() == selectedOffer.offerID &&
                            it.getStatus() == OfferStatus.CLIPPED.apiValue
                }?.firstOrNull()

                val processOffer = if (repoOffer != null) {
                    repoOffer.setEcomDescription(selectedOffer.displayOfferTxt)
                    repoOffer
                } else {
                    selectedOffer.toOfferObject()
                }

                filteredList.add(processOffer)
            }
        }
        return filteredList
    }

    /**
     * Copies only id, display text, status, external id and clippable flag; every other
     * OfferObject field keeps its default.
     */
    private fun AppliedOffer.toOfferObject(): OfferObject {
        return OfferObject().also { offer ->
            offer.offerId = this.offerID
            offer.displayOfferTxt = this.displayOfferTxt
            offer.status = this.status
            offer.extlOfferId = this.extlOfferId
            offer.isClippable = this.isClippable
        }
    }

    /**
     * Looks up offers by the product's upc, name and bpnId. The result is kept only when exactly
     * one offer comes back; zero or several give an empty list, and a null product returns empty
     * without a lookup.
     */
    suspend fun fetchProductOffers(
        product: ProductModel?,
        repository: OfferRepository
    ): List<OfferObject> {
        if (isNull(product)) {
            return emptyList()
        }

        val upc = product?.upc
        val productName = product?.name
        val bpnId = product?.bpnId
        val offers =
            repository.getOffersByUpcSuspend(
                upc,
                false,
                "",
                "",
                productName,
                bpnId
            )
        return if (offers.isNotEmpty() && offers.size == 1) {
            offers
        } else {
            emptyList()
        }
    }

    /**
     * Maps the stored delivery preference to the channel sent with requests: 3 gives "instore", 6
     * gives "pickup", and every other value gives "delivery".
     */
    private fun getChannelString(): String {
        return when (DeliveryTypePreferences(context).getSelectedDeliveryPreferenceType()) {
            3 -> {
                "instore"
            }

            6 -> {
                "pickup"
            }

            else -> {
                "delivery"
            }
        }
    }

    /**
     * Fetches one page of for-all suggestions for up to MAX_SUBSTITUTION_ALL_LIMIT cart products
     * starting at PAGE_INDEX. It records auto selections in the two maps, adds a loading card to
     * each non-empty list and appends the page to the rows. It is called for the first page and
     * again after showProgressView for each later page.
     */
    fun getSubstitutionForAll() {
        /**
         * Check for the End of List.
         */
        if (PAGE_INDEX < cartItemList.size) {
            // Lookup of cart products by id for matching response rows; with duplicate ids the
            // last product wins.
            val cartHashMap = cartItemList.associateBy {
                it.id
            }
            val preferences = UserPreferences(context)
            // productId holds the comma-joined ids of this page, so the request covers exactly the
            // products in subList.
            val substitutionReq = ProductSubstitutionRequest(
                productId = getItemIdOfProducts(),
                storeId = preferences.storeId,
                hhId = (preferences.hhid ?: ""),
                channelId = getChannelString(),
                bloomReachEnv = Settings.getServerEnv().bloomReachEnv.cookie2,
                accountId = "https://www.".plus(Settings.GetSingltone().appBanner?.hostName)
                    .plus(".com"),
                distName = Settings.GetSingltone().appBanner?.hostName
            )
            if (Utils.isNetworkAvailable()) {
                // The full-screen loader is shown only when no pagination is running
                if (!isPaginationInProgress) {
                    isApiLoading = true
                }
                viewModelScope.launch {
                    // Same window as the ids in the request. Example: 12 items with PAGE_INDEX 10
                    // gives items 10 and 11.
                    val subList =
                        cartItemList.subList(PAGE_INDEX, cartItemList.size).take(MAX_SUBSTITUTION_ALL_LIMIT)

                    val listSubstitutionV2Model: DataWrapper<List<CartSubstitutionPreferenceUiModel>?>

                    val isModifyOrder = cartUseCaseV2.isInModifyOrderMode()
                    // Auto-clip switches to the smart endpoint, and the modify-order state is read
                    // once and passed to either call.
                    if (!checkAutoClipFlagStatus()) {
                        listSubstitutionV2Model =
                            substitutionUseCase.getSubstitutionForAllCartItem(
                                substitutionReq,
                                subList,
                                isModifyOrder
                            )
                    } else {
                        listSubstitutionV2Model =
                            substitutionUseCase.getSmartSubstitutionForAllCartItem(
                                substitutionReq,
                                subList,
                                isModifyOrder
                            )
                    }

                    // The pagination row is removed before the status is checked, so it disappears
                    // whether the page succeeded or failed.
                    removePagingationProgress()
                    if (listSubstitutionV2Model.status == DataWrapper.STATUS.SUCCESS) {
                        isApiLoading = false
                        /**
                         * Check for 'Index 0' to clean list so prev data will not appear on add Data
                         */
                        if (PAGE_INDEX == 0) {
                            substitutionV2UiModel = emptyList()
                        }
                        listSubstitutionV2Model.data?.let { softUpdateList ->
                            softUpdateList.forEach { substitution ->

                                when (val cartItem = cartHashMap[substitution.productId]) {
                                    null -> {}
                                    else -> {
                                        // Under auto-clip, the suggestion whose id equals the cart
                                        // item's current substitute itemId gets offers merged from
                                        // that suggestion and the cart's applied offers.
                                        // selectedSubstituteItemId is left holding the id from the
                                        // last processed product.
                                        if (checkAutoClipFlagStatus()) {
                                            if (!cartItem.substitutionItemList
                                                    .isNullOrEmpty()
                                            ) {
                                                val cartOfferList =
                                                    cartItem.substitutionItemList
                                                        ?.get(
                                                            0
                                                        )?.appliedOffers
                                                substitution.substitutionDataList
                                                    ?.let { subsList ->
                                                        for (item in subsList) {
                                                            selectedSubstituteItemId =
                                                                cartItem.substitutionItemList
                                                                    ?.get(0)
                                                                    ?.itemId
                                                                    .toString()
                                                            val newOffer = compareMultiSub(
                                                                subsList.find { it.id == selectedSubstituteItemId }?.offers,
                                                                cartOfferList
                                                            )
                                                            substitution.substitutionDataList
                                                                ?.forEach { subsItem ->
                                                                    if (subsItem.id == selectedSubstituteItemId) subsItem.offers =
                                                                        newOffer
                                                                }
                                                        }
                                                    }
                                            }
                                        }


                                        // Hands the response row, both selection maps and the cart
                                        // product to the use case, so auto selections are part of
                                        // the batch before the user taps anything.
                                        cartUseCaseV2.updateSubstitutionDataHashMapOnAutoSelectionForAll(
                                            substitution,
                                            substitutionDataHashMap,
                                            substitutionSelectedDetailsHashMap,
                                            cartItem
                                        )
                                    }
                                }
                            }

                            // Appends a loading-card item to each non-empty substitute list.
                            // SUBSTITUTION_OTHER_OPTIONS checks for it as the last item to decide
                            // whether the full list must be fetched before search opens. Empty
                            // lists get no card.
                            val substitutionWithLoadingItem = softUpdateList.map { model ->
                                val subsList = model.substitutionDataList?.toMutableList()
                                if (!subsList.isNullOrEmpty()) {
                                    subsList.add(
                                        ProductModel(
                                            uiType = R.layout.viewholder_substitution_card_loading
                                        )
                                    )
                                    model.substitutionDataList = subsList
                                }
                                model
                            }

                            // Appends to the earlier pages; on the first page the rows were
                            // cleared just above.
                            substitutionV2UiModel =
                                substitutionV2UiModel + substitutionWithLoadingItem

                        }

                        PAGE_INDEX += MAX_SUBSTITUTION_ALL_LIMIT
                        isPaginationInProgress = false
                        // In proactive mode the view event is reported after each page, with every
                        // row loaded so far.
                        if (isProActiveSubsEnabled()) openProActiveSubsTrackState(substitutionV2UiModel)
                    } else if (listSubstitutionV2Model.status == DataWrapper.STATUS.FAILED) {
                        isApiLoading = false
                        isPaginationInProgress = false
                        // A failed page resets paging to the start, so the next call fetches the
                        // first page again and clears the rows.
                        PAGE_INDEX = 0
                        _apiProgressAndErrorLiveData.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                listSubstitutionV2Model.message.orEmpty(),
                                listSubstitutionV2Model.errorCode.orEmpty()
                            )
                        )
                    }
                }
            } else {
                // Offline requests post a network error and leave PAGE_INDEX as it was.
                _apiProgressAndErrorLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "No data",
                        "NETWORK_NOT_AVAILABLE"
                    )
                )
            }
        } else {
            /**
             * Scroll End Reached.
             */
            removePagingationProgress()
        }
    }

    /**
     * Fetches the complete substitute list for one cart product, replacing the truncated list that
     * ends in a loading card. onSuccess also runs when the response has no data, in which case
     * only the loading card is removed. onFailure receives a code string; a missing id or a
     * product id not in the cart ends the call without either callback.
     */
    fun getAllSubstitutesForItem(
        cartProductId: String?,
        onFailure: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (!Utils.isNetworkAvailable()) {
            isApiLoading = false
            onFailure("ALL_SUBS_NETWORK_NOT_AVAILABLE")
            return
        }
        if (cartProductId == null) {
            isApiLoading = false
            return
        }
        // The substitution calls need the cart product, so an id not in the cart list fetches nothing.
        val cartItem = cartItemList.find { it.id == cartProductId } ?: return
        // Skip when a request for this product is already running
        if (substituteLoadingMap[cartProductId] == true) {
            return
        }

        val preferences = UserPreferences(context)
        val substitutionReq = ProductSubstitutionRequest(
            productId = cartProductId,
            storeId = preferences.storeId,
            hhId = preferences.hhid ?: "",
            channelId = getChannelString(),
            bloomReachEnv = Settings.getServerEnv().bloomReachEnv.cookie2,
            accountId = "https://www.".plus(Settings.GetSingltone().appBanner?.hostName)
                .plus(".com"),
            distName = Settings.GetSingltone().appBanner?.hostName
        )

        viewModelScope.launch {

            // Marks the product as loading before the request; the flag is set back to false after
            // the response is handled, whatever its status.
            substituteLoadingMap[cartProductId] = true

            val response: DataWrapper<CartSubstitutionPreferenceUiModel?>
            if (!checkAutoClipFlagStatus()) {
                response = substitutionUseCase.getSubstitutionForItem(
                    cartItem,
                    substitutionReq,
                    showSubsForAll,
                    cartUseCaseV2.isInModifyOrderMode()
                )
            } else {
                response = substitutionUseCase.getSingleSubstitutionForItem(
                    cartItem,
                    substitutionReq,
                    showSubsForAll,
                    cartUseCaseV2.isInModifyOrderMode()
                )
            }
            if (checkAutoClipFlagStatus() && !isPaginationInProgress) isApiLoading = true

            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let { substitutionModel ->
                    isApiLoading = false
                    if (checkAutoClipFlagStatus()) {
                        // Swaps in the new list on the row for this product. map returns the same
                        // row objects, but reassigning the property triggers the bound list
                        // refresh.
                        substitutionV2UiModel =
                            substitutionV2UiModel.map {
                                if (it.productId == cartProductId) it.substitutionDataList =
                                    substitutionModel.substitutionDataList
                                it
                            }
                        // Offers are merged using the first substitute's offers and written only
                        // onto the item the server marked as selected; every item also gets the
                        // current preference.
                        substitutionModel.substitutionDataList?.let { subsList ->
                            val newOffer =
                                compareSubs(subsList.firstOrNull()?.offers, cartItem)
                            for (item in subsList) {
                                selectedSubstituteItemId =
                                    substitutionModel.substitutionDataList
                                        ?.filter { it.isItemSelected }?.firstOrNull()?.id
                                selectedSubstituteItemAlgoType =
                                    substitutionModel.substitutionDataList
                                        ?.filter { it.isItemSelected }
                                        ?.firstOrNull()?.algoType
                                item.substitutionPreferenceV2 =
                                    selectedProductModel?.substitutionPreferenceV2
                                if (item.id == selectedSubstituteItemId) {
                                    if (checkAutoClipFlagStatus()) {
                                        item.offers = newOffer
                                    }
                                }
                            }
                        }
                        isPaginationInProgress = false
                    } else {
                        substitutionV2UiModel =
                            substitutionV2UiModel.map {
                                if (it.productId == cartProductId) it.substitutionDataList =
                                    substitutionModel.substitutionDataList
                                it
                            }
                        selectedSubstituteItemId =
                            substitutionModel.substitutionDataList
                                ?.filter { it.isItemSelected }?.firstOrNull()?.id
                        selectedSubstituteItemAlgoType =
                            substitutionModel.substitutionDataList
                                ?.filter { it.isItemSelected }?.firstOrNull()?.algoType
                    }
                } ?: run {
                    // A success without data removes only the loading card from this product's
                    // list, so the row shows its substitutes as complete.
                    isApiLoading = false
                    substitutionV2UiModel = substitutionV2UiModel.map {
                        if (it.productId == cartProductId) {
                            it.substitutionDataList =
                                it.substitutionDataList
                                    ?.filter { subs ->
                                        subs.uiType != R.layout.viewholder_substitution_card_loading
                                    }
                        }
                        it
                    }
                }
                onSuccess()
            } else if (response.status == DataWrapper.STATUS.FAILED) {
                isApiLoading = false
                isPaginationInProgress = false
                onFailure("ALL_SUBS_API_ERROR")
            }

            // Release the loading flag for this product
            substituteLoadingMap[cartProductId] = false
        }
    }

    /**
     * The first loading card gets the normal margin and every later card the small one.
     */
    fun getSubstitutionLoadingCardMargin(position: Int): Float {
        return if (position == 0) {
            context.resources.getDimension(com.dornerel.andztp.R.dimen.uma_margin_normal)
        } else {
            context.resources.getDimension(com.dornerel.andztp.R.dimen.uma_margin_small)
        }
    }

    /**
     * The scroll hint runs only when it has not been shown yet and the first row's preference is
     * exactly "Best Available".
     */
    fun showSubstitutionScrollAnim(): Boolean =
        isSubstitutionScrollAnimShown() && substitutionV2UiModel.firstOrNull()?.substitutionPreference
            .equals("Best Available")

    /**
     * Modify-order mode keeps a separate shown flag per editCartOrderId; otherwise a single
     * cart-wide flag applies. Both require the global animation setting.
     */
    fun isSubstitutionScrollAnimShown(): Boolean {
        val isAnimShown = if (cartUseCaseV2.isInModifyOrderMode()) {
            cartUseCaseV2.isShowEditCartSubstitutionScrollAnim(editCartOrderId)
        } else {
            cartUseCaseV2.isShowSubstitutionScrollAnim()
        }
        return isAnimShown && Utils.isSubstitutionScrollAnimationEnabled()
    }

    fun setSubstitutionScrollAnimShown() {
        if (cartUseCaseV2.isInModifyOrderMode()) {
            cartUseCaseV2.setShowEditCartSubstitutionScrollAnim(editCartOrderId)
        } else {
            cartUseCaseV2.setShowSubstitutionScrollAnim(false)
        }
    }

    /**
     * Collects non-null product ids and returns the current page's window joined by commas.
     * Example: ids 1–7 with PAGE_INDEX 5 gives "6,7".
     */
    private fun getItemIdOfProducts(): String {
        val productIdList: MutableList<String> = mutableListOf()
        cartItemList.forEach {
            it.id?.let { id -> productIdList.add(id) }
        }
        return productIdList.subList(PAGE_INDEX, cartItemList.size).take(MAX_SUBSTITUTION_ALL_LIMIT)
            .joinToString(",")
    }

    /**
     * Stores the search term for proactive analytics, then routes the tap through the normal tag
     * handler.
     */
    fun handleConfirmAndAppend(dataModel: BaseUiModel, pos: Int, tag: String, view: View?, searchQuery: String) {
        this.searchQuery = searchQuery
        onClick(dataModel, pos, tag, view)
    }

    /**
     * Dispatches adapter taps by tag. Selection tags update the selected substitute, the row's
     * preference and the maps; the confirm tags end in confirmSubstitution, or in going back when
     * in for-all mode.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        when (tag) {
            "SUBSTITUTION_OTHER_OPTIONS" -> {
                // In for-all mode, or after a selection, the tapped row defines the product being
                // edited and its currently selected substitute.
                if (isSubstitutionPreferenceSelected || showSubsForAll) {
                    val substitutionPrefModel = dataModel as CartSubstitutionPreferenceUiModel
                    selectedSubstituteItemId =
                        substitutionPrefModel.substitutionDataList?.find { it.isItemSelected }
                            ?.id

                    selectedSubstituteItemAlgoType =
                        substitutionPrefModel.substitutionDataList?.find { it.isItemSelected }
                            ?.algoType
                    selectedProductModel =
                        cartItemList.find { it.id == substitutionPrefModel.productId }
                }
                // Saved so resetProductSelection can restore this selection if the user leaves
                // search without confirming.
                substitutionPreviousSelectedId = selectedSubstituteItemId
                findSubstitutionTrackAction()
                if (showSubsForAll) {
                    (dataModel as CartSubstitutionPreferenceUiModel).substitutionDataList
                        ?.let {
                            // A list ending in the loading card is still truncated, so the full
                            // list is fetched first; launchSearch fires for the saved position
                            // from the success callback.
                            if (!it.isNullOrEmpty() && it.last().uiType == R.layout.viewholder_substitution_card_loading) {
                                otherOptionIndex = pos
                                callGetAllSubstitutionApi()
                            } else {
                                launchSearch.postValue(pos)
                            }
                        } ?: run {
                        launchSearch.postValue(pos)
                    }
                } else {
                    launchSearch.postValue(pos)
                }
            }

            "SUBSTITUTION_SELECT_CLICKED" -> {
                // A tap on a substitute card: it becomes the selection, and the owning product's
                // do-not-substitute flag is cleared.
                dataModel as ProductModel
                selectedSubstituteItemId = dataModel.id
                selectedSubstituteItemAlgoType = dataModel.algoType
                isSubstitutionPreferenceSelected = true
                // Clear the don't-substitute state of the product this substitute belongs to.
                val productUiModel = substitutionV2UiModel.find {
                    it.productId == dataModel.cartProductId
                }
                productUiModel?.isDontSubstituteSelected = false
                // While search results are shown the tap selects among them: earlier marks are
                // cleared, the product is marked as coming from search, and it is held in
                // searchSelectedProduct until CONFIRM_AND_APPEND_PRODUCT.
                if (searchProductList.isNotEmpty()) {
                    clearSubstitutionListSelection()
                    searchSelectedProduct = dataModel
                    dataModel.isItemAddedFromSearch = true
                    dataModel.isItemSelected = true
                    searchProductList[pos].isItemSelected = true
                    notifyPropertyChanged(BR.searchProductList)
                } else {
                    if(showSubsForAll) {
                        // For-all mode resolves the cart product from the card so the choice is
                        // recorded against the right key.
                        selectedProductModel =
                            cartItemList.find { it.id == dataModel.cartProductId }
                    }
                    if (checkAutoClipFlagStatus()) {
                        selectedProductModel?.offers = (dataModel.offers)
                    }
                    clearSubstitutionListSelection()
                    val substitutionPrefModel = substitutionV2UiModel.find { model ->
                        model.productId == dataModel.cartProductId
                    }
                    substitutionPrefModel?.let {
                        // An explicit pick replaces the named preference with "".
                        substitutionPrefModel.substitutionPreference = ""
                        if (isPreferenceSelected) {
                            // pos indexes the row's substitute list here.
                            substitutionPrefModel.substitutionDataList?.let { list -> list[pos].isItemSelected = true }
                        }
                        if (showSubsForAll) {
                            dataModel.id?.let { id ->
                                updateSubstituteUpdationList(id, dataModel)
                            }
                        }
                    }

                    notifyPropertyChanged(BR.substitutionV2UiModel)
                }
            }

            "DONT_SUBSTITUTION_AND_CONFIRM" -> {
                // Don't substitute and then confirm: doNotSubstitute goes back in for-all mode or
                // confirms in single mode.
                val substitutionPrefModel = dataModel as? CartSubstitutionPreferenceUiModel
                doNotSubstitute(substitutionPrefModel, true)
            }

            "DONT_SUBSTITUTION_CLICKED" -> {
                // Marks don't substitute without confirming.
                val substitutionPrefModel = dataModel as? CartSubstitutionPreferenceUiModel
                doNotSubstitute(substitutionPrefModel)
            }

            "CONFIRM_AND_APPEND_PRODUCT" -> {
                // Applies a search pick: it records the choice, removes auto-selected substitutes,
                // unselects the rest, inserts the pick at the front, sets "Substitute With" and
                // empties the cart item's substitute list. It then clears search. Without search
                // results or a pick, only the exit step at the end runs.
                if (searchProductList.isNotEmpty()) {
                    val productUiModel = substitutionV2UiModel.find {
                        it.productId == ( dataModel as? CartSubstitutionPreferenceUiModel)?.productId
                    }
                    val substitutionDataList =
                        productUiModel?.substitutionDataList as MutableList<ProductModel>
                    searchSelectedProduct?.let { selectedProduct ->

                        //This Block is used to find the Main Substitution Selected Model Id and Corresponding
                        // Previous Selected Substitution Model.
                        //Use to localize the selection/updation of main sub and append to DataHashMap to support
                        // for backend updation.
                        cartItemList.find {
                            it.id == (dataModel as? CartSubstitutionPreferenceUiModel)?.productId
                        }?.let { model ->
                            selectedProductModel = model
                            if (checkAutoClipFlagStatus()) {
                                selectedProductModel?.offers = selectedProduct.offers
                            }
                        }
                        updateSubstituteUpdationList(selectedProduct.id ?: "", selectedProduct)


                        // Auto-selected suggestions are dropped so the user's pick is the only
                        // chosen item at the top.
                        substitutionDataList.removeIf { subsPref ->
                            subsPref.isAutoSelected == true
                        }
                        substitutionDataList.forEach { product ->
                            product.isItemSelected = false
                        }
                        substitutionDataList.add(0, selectedProduct)
                        val productUiModel = substitutionV2UiModel.find {
                            it.productId == (dataModel as? CartSubstitutionPreferenceUiModel)?.productId
                        }
                        productUiModel?.let {
                            productUiModel.substitutionDataList = substitutionDataList
                            productUiModel.substitutionPreference = "Substitute With"
                            productUiModel.isDontSubstituteSelected = false
                        }
                        // Emptying the cart item's substitute list means later compareSubs and
                        // previouslyAddedSubstitutionId calls see no earlier substitute for this
                        // product.
                        cartItemList.find { it.id == (dataModel as CartSubstitutionPreferenceUiModel).productId }
                            ?.substitutionItemList = mutableListOf()
                        if (isProActiveSubsEnabled()) {
                            // The product analytics value is the row's preference, a pipe, then
                            // the picked id; preference "P" and id "42" give "P|42".
                            val selectedProductEvar: String? = searchSelectedProduct?.let { product ->
                                var evar = (dataModel as? CartSubstitutionPreferenceUiModel)
                                    ?.substitutionPreference.orEmpty()
                                evar += ("|" + product.id)
                                evar
                            }
                            // One-based position of the pick in the search results, padded to two
                            // digits. The third result gives "r03#s01", the twelfth "r12#s01", and
                            // a pick missing from the list gives "r00#s01".
                            val position = searchProductList.indexOf(searchSelectedProduct) + 1
                            val positionStr = StringBuilder()
                                .append("r")
                                .append(if (position < 10) "0$position" else "$position")
                                .append("#s01").toString()

                            val track =
                                if (isAutoPromptFromOrderConfirmation) "pro-subs-auto|confirm-substitutions" else "pro-subs|confirm-substitutions"
                            AdobeAnalytics.trackAction(
                                track,
                                hashMapOf<DataKeys, Any>().apply {
                                    this[DataKeys.USER_MESSAGES] = "${
                                        SearchEntryViewModel.getSFMessageForProSubs(
                                            context,
                                            searchQuery.orEmpty(),
                                            isAutoPromptFromOrderConfirmation
                                        )
                                    }-$positionStr"
                                    this[DataKeys.EVAR_194] = selectedProductEvar.orEmpty()
                                    this[DataKeys.PRODUCT_ID] = (dataModel as? CartSubstitutionPreferenceUiModel)?.productId.orEmpty()
                                }
                            )
                        }
                        searchProductList = emptyList()
                        notifyPropertyChanged(BR.substitutionV2UiModel)
                    }
                    // Cleared even when no search results were shown, so a stale pick cannot be
                    // applied on a later confirm.
                    searchSelectedProduct = null
                }
                // For-all mode returns to the list, where the choice waits in the maps for the
                // batch confirm. Single mode confirms right away.
                if (showSubsForAll) {
                    onBackPressed()
                    if (isProActiveSubsEnabled()) {
                        displayToast.postValue("CONFIRM_AND_APPEND_PRODUCT")
                    }
                } else {
                    confirmSubstitution()
                }
            }
        }
    }

    /**
     * Shows the loader and fetches the full list for selectedProductModel; on success it opens
     * search at otherOptionIndex, and on failure it posts the failure code as an error.
     */
    fun callGetAllSubstitutionApi() {
        isApiLoading = true
        getAllSubstitutesForItem(
            cartProductId = selectedProductModel?.id,
            { failureMsg ->
                getErrorStateForLoading(failureMsg)
            }
        ) {
            launchSearch.postValue(otherOptionIndex)
        }
    }

    /**
     * The failure code goes into the error-code slot of the posted DataWrapper, with a fixed
     * message.
     */
    private fun getErrorStateForLoading(message: String) {
        _apiProgressAndErrorLiveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                "No data",
                message
            )
        )
    }

    /**
     * Marks the row as don't substitute and clears the selection. In for-all mode it first
     * resolves the cart product and records "" and null for it; with doConfirm it also sets the
     * row preference to "Do Not Substitute" and flags it to be applied.
     */
    private fun doNotSubstitute(
        productModel: CartSubstitutionPreferenceUiModel?,
        doConfirm: Boolean = false
    ) {
        if (showSubsForAll) {
            cartItemList.find { it.id == productModel?.productId }?.let {
                selectedProductModel = it
            }
            if (doConfirm) {
                substitutionV2UiModel.find {
                    it.productId == selectedProductModel?.id
                }?.apply {
                    substitutionPreference = "Do Not Substitute"
                    setSubstitutionPreference = true
                }
            }
            productModel?.let {
                updateSubstituteUpdationList()
                if (isProActiveSubsEnabled()) displayToast.postValue(
                    "DONT_SUBSTITUTION_CLICKED"
                )
            }
        }
        findDoNotSubstituteAction()
        productModel?.isDontSubstituteSelected = true
        selectedSubstituteItemId = null
        isSubstitutionPreferenceSelected = true
        clearSubstitutionListSelection()
        notifyPropertyChanged(BR.substitutionV2UiModel)
        // With doConfirm, for-all mode only goes back, leaving the batch confirm for later; single
        // mode confirms immediately.
        if (showSubsForAll && doConfirm) {
            onBackPressed()
        } else if (doConfirm) confirmSubstitution()
    }

    /**
     * Reported only when e-commerce in-store is enabled and the order is in-store or being
     * modified.
     */
    fun findDoNotSubstituteAction(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()) {
                SubstitutionAnalytics.substituteAction(
                    SubstitutionAction.DONT_SUBSTITUTE,
                    SubstitutionType.NONE,
                    "dont-substitute|substitution"
                )
            }
        }
    }

    /**
     * Under auto-clip an unchanged selection closes the screen without a request. Example: launch
     * selection "A" with current "A" closes, while "B" confirms. With auto-clip off the request
     * always runs.
     */
    fun confirmSubstitution() {
        if (checkAutoClipFlagStatus()) {
            if (selectedSubstituteItemId != subsSelectedIdOnScreenLaunch) {
                callConfirmSubsAPI()
            } else {
                closeSubstitution()
            }
        } else {
            callConfirmSubsAPI()
        }
    }

    /**
     * For-all mode sends the batch here; single mode posts a navigation action for the observer to
     * act on.
     */
    private fun callConfirmSubsAPI() {
        if (showSubsForAll) {
            confirmSubstitutionForAll()
        } else {
            screenNavigation.postValue(
                Event(
                    ScreenNavigation(
                        3023
                    )
                )
            )
        }
    }

    private fun clearSubstitutionListSelection() {
        // Clears the marks in the list currently in use: the search results when present,
        // otherwise the edited product's row in for-all mode, or the first row in single mode.
        if (searchProductList.isNotEmpty()) {
            searchProductList.forEach { product ->
                product.isItemSelected = false
            }
        } else {
            if (showSubsForAll) {
                val productUiModel = substitutionV2UiModel.find {
                    it.productId == selectedProductModel?.id
                }
                productUiModel?.let {
                    productUiModel.substitutionDataList?.forEach { item ->
                        item.isItemSelected = false
                    }
                }
            } else {
                substitutionV2UiModel.first().substitutionDataList?.forEach { item ->
                    item.isItemSelected = false
                }
            }
        }
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        when (view.id) {
            R.id.ctaConfirm -> {
                confirmSubstitution()
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * While non-empty, select taps and CONFIRM_AND_APPEND_PRODUCT work on these results instead of
     * the row lists.
     */
    var searchProductList: List<ProductModel> = emptyList()
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchProductList)
        }

    /**
     * Resets the selection state and drops the search results, then clears the marks on the row
     * list.
     */
    fun clearProductSelection() {
        isSubstitutionPreferenceSelected = false
        selectedSubstituteItemId = null
        searchProductList = emptyList()
        clearSubstitutionListSelection()
    }

    fun searchProductsApiCall(searchQuery: String, aisle: String?) {
        // Asks the substitution search for the first page of substitutes of the query, within
        // the aisle when one is known.
        viewModelScope.launch {
            substitutionSearch(aisle, searchQuery)
        }
    }

    /**
     * Gives the row reported to analytics and a slot that is always 1. Search results give a
     * one-based row, or 0 when none is selected. The first row's list gives a zero-based index, or
     * -1 when none is selected, and 1 when that list is null. Example: the second search result
     * gives (2, 1), the second list item (1, 1).
     */
    private fun getSelectedRowAndSlotNumber(): Pair<Int, Int> {
        var selectedRowNumber = -1
        val selectedSlotNumber = 1
        if (searchProductList.isNotEmpty()) {

            for (index in searchProductList.indices) {
                if (searchProductList[index].isItemSelected == true) {
                    selectedRowNumber = index
                    break
                }
            }
            return Pair(selectedRowNumber + 1, selectedSlotNumber)
        }
        val subList = substitutionV2UiModel.firstOrNull()?.substitutionDataList
        if (subList != null) {
            for (index in subList.indices) {
                if (subList[index].isItemSelected == true) {
                    selectedRowNumber = index
                    break
                }
            }
        } else {
            selectedRowNumber = 1
        }
        return Pair(selectedRowNumber, selectedSlotNumber)
    }

    /**
     * Auto-clip substitution applies when the feature flag and the user preference are on,
     * and the order is not an in-store one unless it is being modified.
     */
    fun checkAutoClipFlagStatus(): Boolean {
        val userPreferenceStatus = cartUseCaseV2.cartPreferences.isAutoClipEnabled
        val autoClipFlag = UtilFeatureFlagRetriever.enableAutoClipSubstitution()
        val isInStoreSubstitute =
            !Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()
        return autoClipFlag && userPreferenceStatus && isInStoreSubstitute
    }

    /**
     * Past-choice substitution routes the view event through SubstitutionAnalytics; otherwise the
     * cart helper reports it.
     */
    fun openSubstitutionTrackState(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
            SubstitutionAnalytics.trackActionSubstitution(
                SubstitutionAction.VIEW,
                substitutionType
            )
        } else {
            cartAnalyticsHelperV2.openSubstitutionTrackState()
        }
    }

    private fun substitutionForAllTrackAction(): Job = doInIo {
        cartAnalyticsHelperV2.substitutionForAllTrackAction()
    }

    /**
     * The in-store or modify-order report takes priority and returns early, so at most one
     * find-substitution event is sent.
     */
    fun findSubstitutionTrackAction(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()) {
                SubstitutionAnalytics.substituteAction(
                    SubstitutionAction.PICK_YOUR_OWN_SUBSTITUTE,
                    SubstitutionType.NONE,
                    "pick-your-own-substitute|substitution"
                )
                return@doInIo
            }
        }
        if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
            SubstitutionAnalytics.substituteAction(substitutionType)
        } else {
            cartAnalyticsHelperV2.findSubstitutionTrackAction()
        }
    }

    fun substitutionAllViewTrackAction(): Job = doInIo {
        cartAnalyticsHelperV2.substitutionForAllViewTrackAction()
    }

    /**
     * Row and slot are computed before branching; the in-store or modify-order path ignores them
     * and returns early.
     */
    fun substitutionConfirmTrackAction(productId: String?, substituteId: String?): Job = doInIo {
        val selectedRowAndSlot = getSelectedRowAndSlotNumber()
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()) {
                SubstitutionAnalytics.substituteModelLinkAction(
                    SubstitutionAction.SUBSTITUTE_CONFIRM,
                    SubstitutionType.NONE,
                    "substitution|substitute"
                )
                return@doInIo
            }
        }
        if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
            SubstitutionAnalytics.substitutionConfirmTrackAction(
                SubstitutionAction.SUBSTITUTE,
                substitutionType,
                productId,
                substituteId,
                selectedRowAndSlot.first,
                selectedRowAndSlot.second
            )
        } else {
            cartAnalyticsHelperV2.substitutionConfirmTrackAction(
                productId,
                substituteId,
                selectedRowAndSlot.first,
                selectedRowAndSlot.second
            )
        }
    }

    fun trackProActiveSubstitutionForAllConfirmAction(isAutoPromptFromOrderConfirmation: Boolean): Job = doInIo {
        cartAnalyticsHelperV2.proActiveSubstitutionConfirmForAllTrackAction(substitutionV2UiModel, isAutoPromptFromOrderConfirmation)
    }

    fun trackSubstitutionForAllConfirmAction(): Job = doInIo {
        cartAnalyticsHelperV2.substitutionConfirmForAllTrackAction(substitutionV2UiModel)
    }

    fun substitutionCloseForAllTrackAction(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()) {
                SubstitutionAnalytics.substituteModelLinkAction(
                    SubstitutionAction.SUBSTITUTE_CLOSE,
                    SubstitutionType.NONE,
                    "substitution|closed"
                )
                return@doInIo
            }
        }

        // Outside in-store and modify-order orders, the close is reported with the product ids of
        // every loaded row.
        cartAnalyticsHelperV2.substitutionCloseForAllTrackAction(getItemIdsOfProducts())
    }

    fun substitutionDontSubstituteForAllTrackAction(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()) {
                SubstitutionAnalytics.substituteModelLinkAction(
                    SubstitutionAction.SET_SUBSTITUTE_FOR_ALL,
                    SubstitutionType.NONE,
                    "substitution|set-substitutions-for-all"
                )
                return@doInIo
            }
        }

        cartAnalyticsHelperV2.substitutionDontSubstituteAllTrackAction(getItemIdsOfProducts())
    }

    fun substitutionCloseTrackAction(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode()) {
                SubstitutionAnalytics.substituteModelLinkAction(
                    SubstitutionAction.SUBSTITUTE_CLOSE,
                    SubstitutionType.NONE,
                    "substitution|closed"
                )
                return@doInIo
            }
        }
        cartAnalyticsHelperV2.substitutionCloseTrackAction(substitutionV2UiModel.firstOrNull()?.productId)
    }

    /**
     * The search screen reports a submitted term before its results arrive, so isAvailable
     * defaults to true there. isNonStandardSearch (a term picked from the typeahead rather than
     * typed) is accepted; the substitution search event has no field for it.
     */
    fun substitutionSearchTrackAction(searchTerm: String, isAvailable: Boolean = true, isNonStandardSearch: Boolean = false): Job = doInIo {
        cartAnalyticsHelperV2.substitutionSearchTrackAction(
            substitutionV2UiModel.firstOrNull()?.productId,
            searchTerm,
            isAvailable
        )
    }

    /**
     * Runs on the IO dispatcher like the other tracking helpers.
     */
    private fun proActiveDoNotSubTrackAction(isAutoPromptFromOrderConfirmation: Boolean): Job = doInIo {
        cartAnalyticsHelperV2.proActiveDoNotSubTrackAction(isAutoPromptFromOrderConfirmation)
    }

    /**
     * Reports the proactive view with the product string built by getEvar194 from the given rows.
     */
    fun openProActiveSubsTrackState(substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>) {
        val evarMap = getEvar194(substitutionV2UiModel)
        AdobeAnalytics.trackAction(
            if (isAutoPromptFromOrderConfirmation) "pro-subs-auto|view" else "pro-subs|view",
            evarMap
        )
    }

    fun fireProActiveCloseAnalytics(autoPromptFromOrderConfirmation: Boolean) {
        AnalyticsReporter.reportAction(
            if (autoPromptFromOrderConfirmation) AnalyticsAction.PRO_SUBS_AUTO_CLOSE else AnalyticsAction.PRO_SUBS_CLOSE,
            HashMap<DataKeys, Any>()
        )
    }

    /**
     * Appends the pagination-progress row and switches to pagination state so the next
     * getSubstitutionForAll keeps the full-screen loader hidden. Offline it changes nothing.
     */
    fun showProgressView() {
        if (Utils.isNetworkAvailable()) {
            isApiLoading = false
            isPaginationInProgress = true
            substitutionV2UiModel = substitutionV2UiModel.plus(
                CartSubstitutionPreferenceUiModel(
                    uiType = R.layout.viewholder_substitution_pagination_progress
                )
            )
        }
    }

    /**
     * Drops the last row only when it is the pagination-progress row, so calling it with no such
     * row leaves the list unchanged.
     */
    fun removePagingationProgress() {
        val lastObject = substitutionV2UiModel.lastOrNull()
        if (lastObject?.uiType == R.layout.viewholder_substitution_pagination_progress) {
            substitutionV2UiModel = substitutionV2UiModel.dropLast(1)
        }
    }

    /**
     * Sends the auto-selected substitute to the cart with the cart quantity as both requested and
     * total quantity. With a null itemId the request object stays null and is passed on as null.
     * The single-item screen is re-enabled after the call returns; offline only an error is
     * posted.
     */
    fun autoSubstitutionSelectionCall(
        itemId: String?,
        algoType: String?,
        cartItem: ProductModel,
        autoSelectedItem: ProductModel,
    ) {
        val subsItemID: MutableList<ItemId> = mutableListOf()
        var subsSelectionReq: CartSubstitutionSelectionRequest? = null
        itemId?.let { id ->
            subsItemID.add(ItemId(id, algoType))
            subsSelectionReq = CartSubstitutionSelectionRequest(
                selectedSubPreference = "Substitute With",
                substitutionItemIds = subsItemID,
                requestedQuantity = cartItem.qty,
                totalQuantityWithSubstitute = cartItem.qty
            )
        }

        if (Utils.isNetworkAvailable()) {
            cartItem.id?.let { id ->
                viewModelScope.launch {
                    cartUseCaseV2.cartSubstitutionSelection(
                        id,
                        subsSelectionReq,
                        autoSelectedItem
                    )
                    isSingleSubstitutionScreenEnabled = true
                }
            }
        } else {
            _apiProgressAndErrorLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "No data",
                    "NETWORK_NOT_AVAILABLE"
                )
            )
        }
    }

    /**
     * The defaults "" and null record don't substitute. Nothing is recorded while
     * selectedProductModel is null.
     */
    private fun updateSubstituteUpdationList(itemId: String = "", dataModel: ProductModel? = null) {
        selectedProductModel?.let {
            substitutionDataHashMap[it] = itemId
            substitutionSelectedDetailsHashMap[it] = dataModel
        }
    }

    /**
     * Product ids of the rendered rows, skipping rows without one such as the pagination row.
     */
    private fun getItemIdsOfProducts(): List<String> {
        val cartProductIds = mutableListOf<String>()
        substitutionV2UiModel.forEach { item ->
            item.productId?.let { id ->
                cartProductIds.add(id)
            }
        }
        return cartProductIds
    }

    private fun confirmSubstitutionForAll() {
        confirmSubstitutionForAll(substitutionDataHashMap, substitutionSelectedDetailsHashMap)
    }

    /**
     * Builds the batch request from the given maps, using the proactive form when that mode is on,
     * and reports confirm analytics unless this is a don't-substitute-all batch. It then sends the
     * request and posts navigation or an error. A null request skips the network and navigates
     * straight away.
     */
    private fun confirmSubstitutionForAll(
        substitutionDataHashMap: HashMap<ProductModel, String>,
        substitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?>,
        isDontSubAll: Boolean = false,
    ) {
        // Typed as Any? because the two request types differ; the cast inside the coroutine reads
        // the same isProActiveSubsEnabled value to pick the matching type.
        var updatedSubstitutionMappedList: Any? = if (isProActiveSubsEnabled()) {
            (cartUseCaseV2.getConfirmProActiveSubstitutionForAllRequestObject(
                substitutionDataHashMap, substitutionSelectedDetailsHashMap
            ))
        } else {
            cartUseCaseV2.getConfirmSubstitutionForAllRequestObject(substitutionDataHashMap)
        }
        if (!isDontSubAll) {
            if (isProActiveSubsEnabled()) {
                if (!UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
                    trackProActiveSubstitutionForAllConfirmAction(
                        isAutoPromptFromOrderConfirmation
                    )
                } else {
                    SubstitutionAnalytics.proActiveSubstitutionConfirmForAllTrackAction(
                        SubstitutionAction.SUBSTITUTE,
                        substitutionType,
                        substitutionV2UiModel
                    )
                }
            } else {
                trackSubstitutionForAllConfirmAction()
            }
        }
        updatedSubstitutionMappedList?.let {
            if (Utils.isNetworkAvailable()) {
                isApiLoading = true
                viewModelScope.launch {
                    val resultWrapper = if (!isProActiveSubsEnabled()) {
                        cartUseCaseV2.confirmSubstitutionForAll(
                            updatedSubstitutionMappedList as CartPostMultipleSubstitutionRequest,
                            isCheckoutMode
                        )
                    } else {
                        cartUseCaseV2.confirmProActiveSubstitutionForAll(
                            updatedSubstitutionMappedList as OrderConfMultipleSubstitutionRequest,
                            placeOrderResponse!!
                        )
                    }
                    when (resultWrapper.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            isApiLoading = false
                            if (isProActiveSubsEnabled()) {
                                // Proactive success passes whether every item was set to don't
                                // substitute or substitutes were confirmed.
                                screenNavigation.postValue(
                                    Event(
                                        ScreenNavigation(
                                            3081,
                                            bundleOf(
                                                "SUBS_STATUS" to if (isDontSubAll) Constants.SubstitutionStatus.DONT_SUB_ALL else Constants.SubstitutionStatus.CONFIRM_SUB
                                            )
                                        )
                                    )
                                )
                            } else {
                                // Non-proactive success forwards the response data to the next
                                // screen.
                                screenNavigation.postValue(
                                    Event(
                                        ScreenNavigation(
                                            3035,
                                            bundleOf("data_model" to resultWrapper.data)
                                        )
                                    )
                                )
                            }
                        }

                        else -> {
                            isApiLoading = false
                            _apiProgressAndErrorLiveData.postValue(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    resultWrapper.message.orEmpty(),
                                    if (isDontSubAll) "CONFIRM_DONT_SUBS_ALL_API_ERROR" else "CONFIRM_ALL_SUBS_API_ERROR"
                                )
                            )
                        }
                    }
                }
            } else {
                isApiLoading = false
                _apiProgressAndErrorLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "No data",
                        "ALL_SUBS_NETWORK_NOT_AVAILABLE"
                    )
                )
            }
        } ?: run {
            isApiLoading = false
            if (isProActiveSubsEnabled()) {
                screenNavigation.postValue(
                    Event(
                        ScreenNavigation(
                            screenNavigationAction = 3081,
                            extraData = bundleOf()
                        )
                    )
                )
            } else {
                screenNavigation.postValue(
                    Event(
                        ScreenNavigation(
                            3035
                        )
                    )
                )
            }
        }
    }


    /**
     * Restores the state from before the other-options screen. If the earlier substitute is still
     * in the row's list, the select tap is replayed for it. Otherwise the marks are cleared and
     * the cart product's stored preference is put back and flagged to be applied.
     */
    fun resetProductSelection() {
        val productUiModel = substitutionV2UiModel.find {
            it.productId == selectedProductModel?.id
        }
        productUiModel?.let {
            val index = productUiModel.substitutionDataList?.indexOfFirst { model ->
                model.id == substitutionPreviousSelectedId
            } ?: -1

            if (index >= 0) {
                productUiModel.substitutionDataList?.getOrNull(index)?.let {
                    onClick(it, index, "SUBSTITUTION_SELECT_CLICKED", null)
                }
            } else {
                clearSubstitutionListSelection()
                productUiModel.substitutionPreference = selectedProductModel?.substitutionPreferenceV2
                productUiModel.setSubstitutionPreference = true
            }
        }
        notifyPropertyChanged(BR.substitutionV2UiModel)
    }

    /**
     * Proactive behaviour needs both the feature flag and entry from order confirmation.
     */
    fun isProActiveSubsEnabled() =
        UtilFeatureFlagRetriever.isCustomerProactiveSubstitutionEnabled() && isFromOrderConfirmation

    /**
     * Selection when the screen first loaded, written by setScreenLoadSubsId and compared in
     * confirmSubstitution.
     */
    var subsSelectedIdOnScreenLaunch: String? = null

    /**
     * Proactive for-all, plain for-all and single-item mode each get their own heading.
     */
    fun getScreenTitle(): String {
        return if (showSubsForAll && isProActiveSubsEnabled()) {
            context.getString(R.string.select_subs_heading)
        } else if (showSubsForAll && !isProActiveSubsEnabled()) {
            context.getString(R.string.substitution_all_heading)
        } else {
            context.getString(R.string.substitution_pref_heading)
        }
    }

    fun getScreenTitleContentDescription() =
        "${getScreenTitle()} ${context.getString(com.dornerel.andztp.R.string.heading_text)}"

    /**
     * Builds fresh maps marking every rendered product found in the cart as "" and null, then
     * confirms them as a don't-substitute-all batch. The shared selection maps are left untouched,
     * and nothing is sent when no row matches a cart product.
     */
    fun performDoNotSubForAll() {
        val dontSubstitutionDataHashMap: HashMap<ProductModel, String> =
            HashMap()
        val dontSubstitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?> =
            HashMap()
        substitutionV2UiModel.forEach { cartItem ->
            val productModel = cartItemList.find { it.id == cartItem.productId }
            productModel?.let {
                dontSubstitutionDataHashMap[productModel] = ""
                dontSubstitutionSelectedDetailsHashMap[productModel] = null
            }
        }
        if (dontSubstitutionDataHashMap.isNotEmpty())
            confirmSubstitutionForAll(
                dontSubstitutionDataHashMap,
                dontSubstitutionSelectedDetailsHashMap,
                true
            )
    }

    @Bindable
    fun getSetSubstitutionString(): CharSequence {
        return if (showSubsForAll && isProActiveSubsEnabled()) {
            context.getString(R.string.substitutionv2_dont_substitute_any).underline()
        } else if (showSubsForAll && !isProActiveSubsEnabled()) {
            context.getString(R.string.substitutionv2_dont_substitute_for_all)
        } else
            context.getString(R.string.substitution_for_all)
    }

    @Bindable
    fun getSubstitutionHeaderMessageString(): String {
        return if (showSubsForAll && isProActiveSubsEnabled()) {
            context.getString(R.string.substitution_all_description_message_for_pro_active_subs)
        } else if (showSubsForAll && !isProActiveSubsEnabled()) {
            context.getString(R.string.substitution_all_description_message)
        } else {
            context.getString(R.string.substitution_description_message)
        }
    }

    @Bindable
    fun getSubstitutionCloseDescription(): String = if (showSubsForAll) context.getString(
        R.string.substitution_all_initial_close
    ) else context.getString(R.string.substitution_close)

    @Bindable
    fun getSubstitutionConfirmString(): String = if (showSubsForAll) context.getString(
        R.string.substitution_all_confirm
    ) else context.getString(R.string.substitution_confirm)

    /**
     * Builds the product analytics value from the items whose first substitute was auto-selected.
     */
    fun getEvar194(substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>): HashMap<DataKeys, Any> {
        return HashMap<DataKeys, Any>().apply {
            // Only rows whose first substitute is both selected and auto-selected contribute,
            // joined by commas. Example: id "9", algoType "x" and description "d" give
            // ";9;1;;;;eVar63=9;eVar157=x;eVar194=d*d". No matching rows give "".
            this[DataKeys.PRODUCT] =
                substitutionV2UiModel.filter { uiModel ->
                    uiModel.substitutionDataList?.firstOrNull()
                        ?.let { it.isItemSelected && it.isAutoSelected == true } == true
                }.joinToString(",") { uiModel ->
                    val item = uiModel.substitutionDataList?.firstOrNull()
                    ";${item?.id};1;;;;eVar63=${item?.id};eVar157=${item?.algoType};eVar194=${item?.ecomDescription}*${item?.ecomDescription}"
                }
        }
    }

    companion object {
        /**
         * Products per for-all request; it sets both the request window and the PAGE_INDEX step.
         */
        private const val MAX_SUBSTITUTION_ALL_LIMIT = 5
        private const val PAGINATION_PROGRESS_INDEX_FROM_END = 1
    }
}
