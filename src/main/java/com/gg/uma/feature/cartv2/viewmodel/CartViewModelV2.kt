/*
 * Holds the cart screen's shared state and actions: a CartV2UiModel with the cart rows, the global
 * no-substitution flag, checkout mode and the substitution in progress, several of them exposed as
 * bindable properties that notify the layout when set. Taps arrive in onClick or the public
 * methods and become ScreenNavigation events on screenNavigation, which the screen observes to
 * open bottom sheets and pages. Cart changes go through CartUseCaseV2 inside viewModelScope, with
 * the progress bar shown around the call; results are written back into cartV2UiModel or the row
 * models, and failures are posted to LiveData of the base class. Analytics run on the IO
 * dispatcher through doInIo and read the model as it is when they run. Subclasses must supply
 * navigateToCheckout and may replace the open hooks for offers, baskets and quantity.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.gg.uma.widget.UmaAlertBottomSheetCallback
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAction
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAnalytics
import com.dornerel.mcommerce.android.util.analytics.SubstitutionType
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Abstract base for cart screens: it also serves as the click listener for cart rows, dispatching
 * on the tag string in onClick.
 */
abstract class CartViewModelV2(
    private val cartUseCaseV2: CartUseCaseV2,
    private val context: Context,
    internal open val cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    internal open val orderRepository: OrderRepository
) : BaseViewModel(), OnClick<BaseUiModel> {

    /**
     * A SingleLiveEvent, so each navigation is meant to be handled once rather than replayed to a
     * new observer; onClick sets it with value on the main thread in some branches and with
     * postValue elsewhere.
     */
    protected val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    /**
     * Hands the screen a read-only view of the same navigation event object.
     */
    fun getScreenNavigationObserver(): LiveData<ScreenNavigation> {
        return screenNavigation
    }

    internal val _isProgressBarShown = MutableLiveData<ProgressBarData>()
    /**
     * Exposes the very same instance as _isProgressBarShown, still typed as MutableLiveData.
     */
    public val isProgressBarShown: MutableLiveData<ProgressBarData> = _isProgressBarShown

    @Bindable
    var isCheckoutMode: Boolean = false
    /**
     * Set by updateSubstitutionForItem to the substitute chosen last; null when none has been
     * picked.
     */
    var substituteItemId: String? = null
    /**
     * Becomes an empty string rather than null when no algorithm type is given.
     */
    var substituteItemAlgoType: String? = null
    /**
     * Reads true when either this flag or isFromCheckoutStoreOrAddressChange is set; the setter
     * stores only this flag.
     */
    var checkoutFlow: Boolean = false
        get() = field || isFromCheckoutStoreOrAddressChange
    /**
     * Passed as the type in the don't-substitute tracking call of updateSubstitutionForItem.
     */
    var substitutionType: SubstitutionType = SubstitutionType.NONE
    var analyticsNavData: String? = null
    var currentCartItemToBeSubstituted: ProductModel? = null
    /**
     * Raised to true after a substitution update succeeds; nothing here sets it back.
     */
    var isSubstituteChanged: Boolean = false
    var adaFocusProductModel: ProductModel? = null
    var isFromCheckoutStoreOrAddressChange: Boolean = false

    private val offerRepository = OfferRepository()

    val preBookRepository = PreBookRepository()

    /**
     * No-op hooks for offer rows; subclasses that show offers override them.
     */
    open fun applyCartOffer(grOffers: GROffers) {
    }

    open fun openRewardDetails(grOffers: GROffers) {
    }

    @get:Bindable
    var isPulledToRefresh: Boolean = false
        set(value) {
            field = value
            // Notifies data binding that the refresh state changed so bound views update.
            notifyPropertyChanged(1286)
        }

    /**
     * Reads the flag from the current model, so its answer changes whenever cartV2UiModel is
     * replaced.
     */
    open fun isSubstitutionV2Enabled(): Boolean {
        return cartV2UiModel.isSubstitutionV2Enabled
    }

    /**
     * Starts with the cart count and modify-order mode from the use case; later it is replaced
     * whole by updateCartAfterSubstitution, and updateBannerCart edits its row list in place.
     */
    @get:Bindable
    var cartV2UiModel: CartV2UiModel = CartV2UiModel(
        cartCount = cartUseCaseV2.cartCount,
        isEditMode = cartUseCaseV2.isInModifyOrderMode()
    )
        set(value) {
            field = value
            // Both notifications are needed because replacing the model can change more than one
            // bound property.
            notifyPropertyChanged(205)
            notifyPropertyChanged(244)
        }

    @get:Bindable
    var globalNoSubstitutionChecked = cartUseCaseV2.isGlobalSubChecked
        set(value) {
            field = value
            notifyPropertyChanged(710)
        }

    /**
     * Responds only to a change the user made: with accessibility on, the box must hold
     * accessibility focus (which is then cleared); otherwise it must be pressed. A checked state
     * set from code, with the view neither pressed nor focused, therefore makes no server call.
     */
    fun onGlobalNoSubstitutionChanged(view: View, checked: Boolean) {
        if (Utils.checkForAccessibility(view.context)) {
            if (!view.isAccessibilityFocused) {
                return
            }
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        } else if (!view.isPressed) {
            return
        }
        // When offline, the box is put back to its prior state so the view does not show a choice
        // the server never got.
        if (Utils.showNetworkNotAvailableError()) {
            (view as? CheckBox)?.isChecked = !checked
            return
        }
        updateGlobalSub(checked)
    }

    /**
     * Maps a row's substitution choice to an analytics type: a "Do Not Substitute" preference
     * gives DONT_SUBSTITUTE; a set preference with substitution V2 on gives
     * EDIT_SUBSTITUTION_PAST_CHOICE when the first substitute's algoType equals the lowercased
     * selected string, else EDIT_SUBSTITUTION; anything else, including a null model, gives NONE.
     */
    fun substitutionAnalytics(productModel: ProductModel?): SubstitutionType {
        return if (isNull(productModel).not()) {
            when {
                productModel?.substitutionPreferenceV2 == "Do Not Substitute" -> SubstitutionType.DONT_SUBSTITUTE
                productModel?.isSubstitutionV2PreferenceSet == true && isSubstitutionV2Enabled() -> {
                    // An empty substitute list yields a blank CartItem and a null list yields
                    // null; in both cases the comparison fails and the result is
                    // EDIT_SUBSTITUTION.
                    val cartItem =
                        productModel.substitutionItemList?.let { if (it.isNotEmpty()) it[0] else CartItem() }
                    if (cartItem?.algoType == context.getString(coil.compose.base.R.string.selected)
                            .lowercase(Locale.ROOT)
                    )
                        SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE else SubstitutionType.EDIT_SUBSTITUTION
                }

                else -> SubstitutionType.NONE
            }
        } else SubstitutionType.NONE
    }

    /**
     * Each tag below except CARTV2_SUBSTITUTION hard-casts dataModel to ProductModel, so those
     * tags must only be sent from product rows or the cast throws; tags not listed are ignored.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        when (tag) {
            "SET_FREQUENCY_DROP_DOWN_BOTTOM_SHEET" -> {
                val bundle = Bundle().apply { putParcelable("data_model", dataModel as ProductModel) }
                screenNavigation.postValue(ScreenNavigation(4008, bundle))
            }

            "SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3" -> {
                val bundle = Bundle().apply { putParcelable("data_model", dataModel as ProductModel) }
                screenNavigation.postValue(ScreenNavigation(4016, bundle))
            }

            "CARTV2_ADD_NOTE_CLICKED" -> {
                val bundle = Bundle().apply { putParcelable("data_model", dataModel as ProductModel) }
                screenNavigation.postValue(ScreenNavigation(10001, bundle))
            }

            "CARTV2_PROP_65_WARNING" -> {
                // Assigned with value rather than postValue, so this branch must run on the main
                // thread.
                screenNavigation.value =
                    ScreenNavigation(
                        R.id.navigateToWarningBottomsheet,
                        bundleOf(
                            "BOTTOM_SHEET_TITLE" to context.getString(R.string.cartv2_prop65_heading),
                            "BOTTOM_SHEET_DESC" to (dataModel as ProductModel).getProp65WarningText(),
                            "BOTTOM_SHEET_ALERT_ICON" to R.drawable.checkout_age_restricted_alert
                        )
                    )
            }

            "CARTV2_SUBSTITUTION" -> {
                // Offline taps stop here before any tracking or navigation.
                if (Utils.showNetworkNotAvailableError()) return
                val data = dataModel as? ProductModel
                when {
                    // Tracking runs for the first matching case only: editing an existing V2
                    // preference logs an edit click; otherwise, with the in-store flag on, a
                    // substitute click is logged only for in-store delivery or modify-order mode.
                    data?.isSubstitutionV2PreferenceSet == true && isSubstitutionV2Enabled() -> {
                        trackEditSubstitutionCtaClickAction()
                    }

                    UtilFeatureFlagRetriever.enableECommerceInStore() -> {
                        if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode())
                            SubstitutionAnalytics.substituteAction(SubstitutionAction.SUBSTITUTE, SubstitutionType.NONE, "substitute|substitution")
                    }
                }
                // The bundle carries the analytics type worked out by substitutionAnalytics, so
                // the sheet can report the same type the row had on opening.
                screenNavigation.value =
                    ScreenNavigation(
                        R.id.navigateToCartSubstitutionV2,
                        bundleOf(
                            "data_model" to dataModel,
                            "orderId" to cartV2UiModel.orderId,
                            "BOTTOM_SHEET_CHECK_OUT_MODE" to isCheckoutMode,
                            "substitutionType" to substitutionAnalytics(data)
                        )
                    )
            }
        }
    }

    /**
     * Posts the more-options sheet with the row model and its position, so the sheet can refer
     * back to the tapped row.
     */
    fun navigateToMoreOptions(productModel: ProductModel, itemPosition: Int) {
        val bundle =
            Bundle().apply {
                val moreOptionsBottomsheetDataModel = productModel
                putParcelable("data_model", moreOptionsBottomsheetDataModel)
                putInt("cartClickedPos", itemPosition)
            }
        screenNavigation.postValue(ScreenNavigation(4003, bundle))
    }

    abstract fun navigateToCheckout(uiModel: BaseUiModel? = null)

    fun navigateToOrderConfirmation(bundle: Bundle) {
        screenNavigation.postValue(ScreenNavigation(R.id.navigateToOrderConfirmation, bundle))
    }

    /**
     * A cart counts as all no-substitution only when it has rows and every priced cart item is
     * checked; for example 3 priced items with 2 checked gives 3 != 2, so the global flag is
     * cleared. Rows that are not priced cart items are left out of both counts.
     */
    fun updateSubsValue() {
        val products =
            cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
                .filter { it.price > 0.0 && it.viewType == ProductModel.ViewType.CART_ITEM }
        val subChecked = cartV2UiModel.cartListData.isNotEmpty() &&
            (products.count() == cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
                .filter { it.price > 0.0 && it.viewType == ProductModel.ViewType.CART_ITEM && it.noSubstitutionChecked }
                .count())
        // Only clears the global flag; it is never set from here
        if (subChecked) return
        cartUseCaseV2.isGlobalSubChecked = subChecked
        globalNoSubstitutionChecked = subChecked
    }

    /**
     * Open so a subclass can supply its own row list; updateGlobalSub reads its rows from here.
     */
    open fun getBannerCartData(): List<BaseUiModel> {
        return cartV2UiModel.cartListData
    }

    /**
     * Sends one request for all rows with itemType 1, tagging each "NS" when checked and "TS"
     * otherwise, and shows the progress bar for the whole call.
     */
    fun updateGlobalSub(checked: Boolean) {
        viewModelScope.launch {
            _isProgressBarShown.postValue(ProgressBarData(true))
            val resource =
                cartUseCaseV2.updateCartGlobalSubs(
                    getBannerCartData().filterIsInstance<ProductModel>()
                        .filter { it.itemType == 1 }
                        .map {
                            ProductRequest(
                                itemId = it.id,
                                quantity = it.qty,
                                selectedWeight = it.selectedWeight,
                                displayType = it.displayType,
                                substitutionValue = if (checked) "NS" else "TS",
                                name = it.description,
                                price = it.price,
                                comment = it.comment,
                                upc = it.upc,
                            )
                        },
                    checked
                )
            // On success the flag is stored in the use case and here, and every itemType 1 row is
            // rewritten to match: no-substitution flag, preference text, an emptied substitute
            // list and display label. The list is then pushed back through updateBannerCart so
            // bound views refresh.
            when (resource.status) {
                Status.SUCCESS -> {
                    cartUseCaseV2.isGlobalSubChecked = checked
                    globalNoSubstitutionChecked = checked
                    val list = getBannerCartData()
                    list.filterIsInstance<ProductModel>().filter { it.itemType == 1 }.forEach {
                        it.noSubstitutionChecked = globalNoSubstitutionChecked
                        it.isSubstitutionV2PreferenceSet = globalNoSubstitutionChecked
                        it.substitutionPreferenceV2 =
                            if (globalNoSubstitutionChecked) "Do Not Substitute" else "Best Available"
                        it.substitutionItemList = emptyList()
                        it.substitutionValue =
                            BannerUtils.getString(if (globalNoSubstitutionChecked) R.string.no_substitution else R.string.same_brand)
                    }
                    updateBannerCart(list)
                }

                else -> {
                    LogAdapter.debug(TAG, "Data Error")
                    // On failure the bound flag is set back to the opposite of the request so the
                    // checkbox returns to where it was, and the error code goes to the error
                    // LiveData.
                    globalNoSubstitutionChecked = !checked
                    _apiProgressLiveData.postValue(Resource.error(null, resource.errorCode, null, null))
                }
            }
            // Runs after both branches, so the progress bar is hidden whatever the outcome.
            _isProgressBarShown.postValue(ProgressBarData(false))
        }
    }

    /**
     * Replaces the row list inside the current model instead of the model itself, so only one
     * notification is sent rather than the two of the cartV2UiModel setter.
     */
    open fun updateBannerCart(data: List<BaseUiModel>) {
        cartV2UiModel.cartListData = data
        notifyPropertyChanged(205)
    }

    /**
     * Runs on IO and passes the current model and checkoutFlow as they are when the job runs, not
     * when it was queued.
     */
    fun cartV2LandingTrackState(
        navigationAnalytics: Bundle? = null,
        isEnhancedEditFlow: Boolean = false
    ): Job {
        return doInIo {
            cartAnalyticsHelperV2.cartV2LandingTrackState(
                cartV2UiModel,
                checkoutFlow,
                navigationAnalytics,
                isEnhancedEditFlow
            )
        }
    }

    fun cartV2ItemSubstitutionTrackState(): Job {
        return doInIo { cartAnalyticsHelperV2.cartV2ItemSubstitutionTrackState() }
    }

    fun cartV2ShopperNotesTrackState(): Job {
        return doInIo { cartAnalyticsHelperV2.cartV2ShopperNotesTrackState() }
    }

    fun substitutionAllConfirmationViewTrackAction(): Job {
        return doInIo { cartAnalyticsHelperV2.substitutionAllConfirmationViewTrackAction() }
    }

    fun substitutionAllConfirmationYesTrackAction(): Job {
        return doInIo { cartAnalyticsHelperV2.substitutionConfirmationYesClickTrackAction() }
    }

    fun substitutionAllConfirmationNoTrackAction(): Job {
        return doInIo { cartAnalyticsHelperV2.substitutionConfirmationNoClickTrackAction() }
    }

    /**
     * With the in-store flag on and either in-store delivery or modify-order mode, the edit click
     * goes to SubstitutionAnalytics; in every other case it goes to the cart analytics helper.
     */
    fun trackEditSubstitutionCtaClickAction(): Job = doInIo {
        if (UtilFeatureFlagRetriever.enableECommerceInStore()) {
            if (Utils.isInStoreDeliveryPreferenceSelected() || cartUseCaseV2.isInModifyOrderMode())
                SubstitutionAnalytics.substituteAction(SubstitutionAction.EDIT_SUBSTITUTE, SubstitutionType.NONE, "edit-substitute|substitution")
            else cartAnalyticsHelperV2.editSubstitutionClickTrackAction()
        } else cartAnalyticsHelperV2.editSubstitutionClickTrackAction()
    }

    /**
     * Function to update the shopper note of a cart item
     */
    fun updateShoppersNotes(data: ProductModel, newNote: String): LiveData<DataWrapper<String>> {
        // Falls back to "NS" when the row has no substitution value.
        val subsValue = data.substitutionValue ?: "NS"
        _isProgressBarShown.postValue(ProgressBarData(true))
        // Hard-casts the context to MainActivity, so this view model must be built with that
        // activity as its context.
        val mainViewModel = (context as MainActivity).viewModel
        // The preference sent is "Substitute With" when substitutes exist, else the row's
        // non-blank V2 preference, else null.
        return mainViewModel.updateItemInCart(
            data,
            newNote,
            subsValue,
            if (!data.substitutionItemList.isNullOrEmpty()) {
                "Substitute With"
            } else if (data.substitutionPreferenceV2.isNullOrBlank().not()) {
                data.substitutionPreferenceV2
            } else {
                null
            }
        ).map {
            // Hides the progress bar on every emission of the mapped LiveData, success or failure.
            _isProgressBarShown.postValue(ProgressBarData(false))
            if (it.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS && it.data != null) {
                // The row's comment is changed only after the server confirms with non-null data,
                // so a failed call leaves the old note in place.
                data.comment = newNote
                DataWrapper(newNote, DataWrapper.STATUS.SUCCESS)
            } else {
                // Swaps the older service-problem text for the new one and falls back to the new
                // text when no message came back.
                val message = if (it.message?.equals(BannerUtils.getString(R.string.service_problem_text)) == true) {
                    BannerUtils.getString(R.string.service_problem_text_new)
                } else
                    it.message
                DataWrapper(newNote, DataWrapper.STATUS.FAILED, message ?: BannerUtils.getString(R.string.service_problem_text_new))
            }
        }
    }

    /**
     * Copies promotion amounts from the updated products into matching cart rows by id; it runs
     * only for a non-empty list and when delivery is not in-store or the cart is being edited.
     * Products with no matching row are skipped.
     */
    fun updateProductPrice(updatedProducts: List<BaseProduct>?) {
        if (!updatedProducts.isNullOrEmpty() && (!Utils.isInStoreDeliveryPreferenceSelected() || cartV2UiModel.isEditMode)) {
            updatedProducts.forEach { baseProduct ->
                val product =
                    cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
                        .firstOrNull { baseProduct.id() == it.id }
                product?.let {
                    it.netPromotionAmount = baseProduct.netPromotionAmount()
                    it.netPromotionAmountPer = baseProduct.netPromotionAmountPer()
                }
            }
        }
    }

    /**
     * Stores the chosen substitute and the row being edited, builds the selection request, then
     * sends it unless offline.
     */
    fun updateSubstitutionForItem(
        itemId: String?,
        algoType: String?,
        dataModel: ProductModel,
        showSubsForAllDialog: ((Bundle) -> Unit)?
    ) {
        currentCartItemToBeSubstituted = dataModel
        substituteItemId = itemId
        substituteItemAlgoType = if (isNull(algoType)) "" else algoType
        val products = mutableListOf<ItemId>()
        val cartSubstitutionItem: CartSubstitutionSelectionRequest
        // A non-blank itemId asks for that one substitute with the given algoType; a null or blank
        // one sends "Do Not Substitute" with an empty item list and logs a don't-substitute
        // action, through SubstitutionAnalytics when the past-choice flag is on.
        if (itemId.isNullOrBlank().not()) {
            itemId?.let { products.add(ItemId(it, algoType)) }
            cartSubstitutionItem = CartSubstitutionSelectionRequest(
                substitutionPreference = "Substitute With",
                orderedItemId = products,
                minQuantity = dataModel.qty,
                quantity = dataModel.qty, productId = dataModel.id, notes = dataModel.comment
            )
        } else {
            cartSubstitutionItem = CartSubstitutionSelectionRequest(
                substitutionPreference = "Do Not Substitute",
                orderedItemId = products,
                minQuantity = dataModel.qty,
                quantity = dataModel.qty, productId = dataModel.id, notes = dataModel.comment
            )
            if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
                SubstitutionAnalytics.substituteTrackAction(SubstitutionAction.DONT_SUBSTITUTE, substitutionType, "dont-substitute", dataModel.id)
            } else
                cartAnalyticsHelperV2.doNotSubstituteTrackAction(dataModel.id)
        }
        if (Utils.showNetworkNotAvailableError()) return
        // A row with a null id sends nothing.
        dataModel.id?.let { id ->
            viewModelScope.launch {
                _isProgressBarShown.postValue(ProgressBarData(true))
                val dataWrapper = cartUseCaseV2.updateCartSubstitutionItem(id, cartSubstitutionItem, isCheckoutMode)
                // On success the returned model replaces the cart, the landing state is tracked,
                // and the substitute-for-all prompt is offered on the UI thread; on failure the
                // dialog callback is posted with FAILED status so the screen can handle it.
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    isSubstituteChanged = true
                    updateCartAfterSubstitution(dataWrapper.data)
                    cartV2LandingTrackState()
                    doInUI { showSubsForAllPopup(showSubsForAllDialog) }
                } else {
                    _apiProgressAndErrorLiveData.postValue(DataWrapper(showSubsForAllDialog, DataWrapper.STATUS.FAILED))
                }
                // Hides the progress bar after either outcome.
                _isProgressBarShown.postValue(ProgressBarData(false))
            }
        }

    }

    /**
     * A null model keeps the current cart, but the global flag is still rechecked against the
     * rows.
     */
    open fun updateCartAfterSubstitution(uiModel: CartV2UiModel?) {
        uiModel?.let {
            cartV2UiModel = uiModel
        }
        updateSubsValue()
    }

    /**
     * Picks the row to focus after a removal: the row now at removedIndex if it is a product, else
     * the nearest product above it, never index 0. For example, with [header, product, product]
     * and removedIndex 3, the forward loop is empty, the backward loop skips 3 as out of range and
     * returns 2; removedIndex 0 or an empty list gives -1.
     */
    fun findNextProductItemIndex(list: List<BaseUiModel>, removedIndex: Int): Int {
        return if (removedIndex == 0 || list.isEmpty()) -1
        else {
            // Only the row at removedIndex is looked at here; any other row type breaks out at
            // once.
            for (i in removedIndex until list.size) {
                if (i < list.size) {
                    val item = list[i]
                    if (item is ProductModel) {
                        return i
                    } else {
                        break
                    }
                }
            }
            for (i in removedIndex downTo 1) {
                if (i < list.size) {
                    val item = list[i]
                    if (item is ProductModel) {
                        return i
                    }
                }
            }
            -1
        }
    }

    /**
     * Shown only for a new cart; the view is tracked even when no dialog callback was given.
     */
    fun showSubsForAllPopup(showSubsForAllDialog: ((Bundle) -> Unit)?) {
        if (cartUseCaseV2.isItNewCart.not()) return
        substitutionAllConfirmationViewTrackAction()
        showSubsForAllDialog?.let { dialogCall ->
            dialogCall(
                bundleOf(
                    "UMA_ALERT_BOTTOM_SHEET" to
                        UmaAlertBottomSheetData(
                            dialogTitle = context.getString(R.string.cartv2_subsforall_popup_message),
                            positiveButtonText = context.getString(R.string.cartv2_subsforall_popup_yes),
                            negativeButtonText = context.getString(R.string.cartv2_subsforall_popup_cancel),
                            callback = twoButtonBottomSheetCallback(),
                            isCancelable = false
                        )
                )
            )
        }
    }

    /**
     * Yes opens the substitution sheet in multiple-substitution mode for the order; No calls
     * updateCartId on the use case and logs the decline.
     */
    fun twoButtonBottomSheetCallback(): UmaAlertBottomSheetCallback {
        return object : UmaAlertBottomSheetCallback {
            override fun onPositiveButtonClick() {
                substitutionAllConfirmationYesTrackAction()
                screenNavigation.value =
                    ScreenNavigation(
                        R.id.navigateToCartSubstitutionV2,
                        bundleOf(
                            "ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED" to true,
                            "orderId" to cartV2UiModel.orderId,
                            "BOTTOM_SHEET_CHECK_OUT_MODE" to isCheckoutMode
                        )
                    )
            }

            override fun onNegativeButtonClick() {
                cartUseCaseV2.updateCartId()
                substitutionAllConfirmationNoTrackAction()
            }
        }
    }

    open fun shouldShowInterstitialPopup(): Boolean {
        // True only when more than one product row has an aisle id: two such rows give true, one
        // gives false.
        return cartV2UiModel.cartListData.isNotEmpty() && cartV2UiModel.cartListData.count { it is ProductModel && it.aisleId != null } > 1
    }

    /**
     * Start and stop use the same timer name, so a stop call pairs with the last start.
     */
    fun cartViewMetricTimer(start: Boolean = true) {
        if (start) {
            startTimer("Cart View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        } else {
            stopTimer("Cart View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    open fun getBannerCartAvailableProducts(): List<ProductModel> {
        // Leaves out rows with a null id and rows marked unavailable.
        return cartV2UiModel.cartListData.filterIsInstance<ProductModel>().filter { it.id != null && !it.isProductUnavailable() }
    }

    /**
     * Fetches the DUG legal ask message flag from Adobe Target
     */
    fun fetchDugLegalAskMessageAdobeTargetCache() {
        // Runs an A/B lookup for the legal ask message; the flag stored in the use case becomes
        // the saved disclaimer text only when the returned value matches the expected one,
        // ignoring case, and an empty string for any other response type.
        viewModelScope.launch {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_DUG_LEGAL_ASK_MESSAGE.campaignId,
                "",
                true,
                object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        when (responseV2) {
                            is ABTestingResponseV2.PrefetchDugLegalAskMessage ->
                                Settings.GetSingltone().appContext?.run {
                                    val isLegalAskMessageABActive =
                                        getString(R.string.dug_legal_ask_message_value)
                                            .equals(responseV2.abTestValue, true)
                                    cartUseCaseV2.setLegalAskMessageFlag(
                                        if (isLegalAskMessageABActive)
                                            bannerDisclaimerPreferences
                                                .getDugLegalAskMessage() else ""
                                    )
                                }

                            else -> cartUseCaseV2.setLegalAskMessageFlag("")
                        }
                    }
                }
            )
        }
    }

    /**
     * get legal ask message
     */
    fun getLegalAskMessage(): String? = cartUseCaseV2.legalAskMessage

    /**
     * get Text to be automatically spoken by talkback to make it accessible
     */
    fun getLegalAskMessageAnnouncementText(): String {
        // Wraps the current legal message in the alert-icon text so TalkBack reads it out.
        return context.getString(R.string.alert_icon_with_message, getLegalAskMessage())
    }

    /**
     * updateOrderSummaryCount to update order summary count
     */
    suspend fun updateOrderSummaryCount() {
        // Bumps the stored order count right away, then waits the configured delay before asking
        // the repository to refresh the summary; being suspend, the caller's coroutine waits for
        // both.
        UserPreferences(context).run {
            orderCount = orderCount.inc()
            delay(Constants.ORDER_COUNT_API_CALL_DELAY_TIME)
            orderRepository.updateOrderSummaryCount()
        }
    }

    /**
     * Posts the info sheet with its title and text, plus checkout mode so the sheet knows which
     * flow opened it.
     */
    fun navigateToInfoBottomSheet(pageTitle: String, content: String) {
        screenNavigation.postValue(
            ScreenNavigation(
                R.id.navigateToInfoBottomSheet,
                bundleOf(
                    "BOTTOM_SHEET_TITLE" to pageTitle,
                    "BOTTOM_SHEET_DESC" to content,
                    "BOTTOM_SHEET_CHECK_OUT_MODE" to isCheckoutMode
                )
            )
        )
    }

    fun hideProgressBar() {
        _isProgressBarShown.postValue(ProgressBarData(false))
    }

    /**
     * Function to track Server Side page load / view event
     */
    fun trackServerSidePageLoadEvent(
        basketUiModelList: List<BasketUiModel>? = null,
        hasRestrictedProducts: Boolean
    ) {
        // Sends one cart page view event built from the basket list, which may be null, and the
        // restricted-products flag.
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForViewCartEvent(
                basketUiModelList,
                AnalyticsScreen.CART_PAGE.adobeName,
                hasRestrictedProducts,
            )
        )
    }

    /**
     * Item actions on a basket of the cart. Carts without baskets keep these no-ops; the
     * marketplace cart overrides them with its cart calls.
     */
    open fun deleteItemInBasket(vendorId: String?, itemID: String) {}

    /**
     * No-op in this class; only subclasses that keep baskets act on these calls.
     */
    open fun deleteItemData(vendorId: String?, itemId: String?, emptyCartMessage: String? = null) {}

    open fun updateBasketModelList(data: List<BasketUiModel>, observe: Boolean = false, clearNewItemsCount: Boolean = false) {}

    companion object {
        /**
         * Log tag for the error branch of updateGlobalSub.
         */
        private const val TAG = "CartViewModelV2"

        /**
         * Each constant carries the service error code string it is matched against.
         */
        enum class NoLongerEditableErrors(val errorCode: String) {
            ORDER_CANNOT_BE_EDITED_ERROR("OSMS-ORDERSERVICE-309"),
            ORDER_IS_CANCELLED_ERROR("OSMS_ORDERSERVICE_CONFLICT")
        }
    }

    /**
     * Quantity change of a basket item. Carts without baskets keep this no-op; the marketplace
     * cart overrides it with its cart call.
     */
    open fun updateQuantity(quantity: Int, changeSource: ChangeSource, modelData: CartItemUiModel?, isIncrement: Boolean?) {}
}
