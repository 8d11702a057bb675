/*
 * Renders a product list through HorizontalProductCardComponent and routes card clicks to a
 * handler chosen by the click's ClickType. LoadProductListResultsToUi first writes display
 * settings into the static fields of ProductCardItemWrapper. It also watches the view model's
 * scissorClip LiveData to restamp offer statuses, and calls a pagination callback when the end of
 * the grid becomes visible. Clicks reach handleProductListClickEvent, whose handlers change the
 * clicked ProductModel and MainActivityViewModel state, call back through weakly held
 * ProductListener and ProductListResultsListener, and send analytics. Handlers also read flags set
 * elsewhere on ProductCardItemWrapper, such as isFromPDP, autoClipABTestFlag and
 * selectedCarouselPosition, so their behaviour depends on that global state.
 */
package com.gg.uma.ui.compose.productcard

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isProductVariantEnabled
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.gg.uma.api.util.Utils
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.constants.Constants
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.getCustomListUserMessageOnAddingItem
import com.gg.uma.feature.shoppinglist.utils.shoppingListSnackbar
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.gg.uma.util.getPlacementOnViewBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.utils.getActivity
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.SortedMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Column count written to ProductCardItemWrapper.noOfColumn for every card type except VPC and
 * NON_SCROLLABLE_GRID.
 */
const val DEFAULT_NO_OF_COLUMN = 1
/**
 * Column count written to ProductCardItemWrapper.noOfColumn when the config's card type is VPC or
 * NON_SCROLLABLE_GRID.
 */
const val VERTICAL_GRID_COLUMN = 2

/**
 * Composable entry point that binds a results config to the card component. On each recomposition
 * it refreshes the wrapper's static settings. It keeps the last clicked offer so later clip-state
 * changes can be applied to matching products, and it derives an end-of-list flag from the grid
 * state to request the next page. Click handling needs a non-null mainActivityViewModel: without
 * one, taps reach the onClick lambda but nothing runs.
 */
@Composable
fun <T> LoadProductListResultsToUi(
    productListResultsConfig: LoadProductListResultsConfig<T>,
    mainActivityViewModel: MainActivityViewModel? = null,
    productLister: ProductListener?=null,
    productListResultsListener: ProductListResultsListener? = null,
    isUnifiedScanFlow:Boolean = false,
    isScrollable: Boolean = true,
) {
    val context = LocalContext.current
    val lazyColumnListState = rememberLazyGridState()
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so the first listener instance is kept for the life of this
    // composition even if a caller later passes another one. Once the referent is collected, get()
    // returns null and every callback made through it does nothing.
    val productListenerWeakRef = remember { WeakReference<ProductListener>(productLister) }
    val productListResultsListenerWeakRef = remember { WeakReference<ProductListResultsListener>(productListResultsListener) }
    // Holds the offer from the most recent card click. The clip observer below acts only while
    // this offer has a non-null id, so nothing is restamped before an offer has been set here.
    val offerObject= remember { mutableStateOf(OfferObject()) }

    // Null when no view model is supplied, which turns off the clip-status sync block below.
    val clipOfferObserver = mainActivityViewModel?.scissorClip?.observeAsState()

    // Runs on every recomposition, not once. Each run overwrites the shared ProductCardItemWrapper
    // fields from this config, so the last list composed decides values such as noOfColumn for
    // every card that reads them.
    updateProductCardItemWrapper(mainActivityViewModel, productListResultsConfig)


    // derivedStateOf re-runs when the grid layout info or the snapshot list it reads changes. Each
    // run also reports sponsored-ad visibility through isLast. Because of operator precedence, the
    // result is isLast AND (isLastPage negated, or false when null). So an unknown isLastPage
    // never triggers pagination, and isLastPage = false together with a visible end gives true.
    // The lambda captures the config from the first composition.
    val isLastItem = remember {
        derivedStateOf {
            val productList = productListResultsConfig.productListResults.filterIsInstance<ProductModel>()
            isLast(productList, productListResultsListenerWeakRef.get(), lazyColumnListState) &&
                    productListResultsConfig.isLastPage?.not() ?: false
        }
    }

    // Remembered without keys, so the first config's list instance is kept. Because it is a
    // SnapshotStateList, in-place edits still reach the cards, but a different list object in a
    // later config is not picked up.
    val productListResults = remember {productListResultsConfig.productListResults}

    // When scissorClip emits, every ProductModel in the list that holds an offer with the
    // remembered offer's id gets the new status and is queued for refresh.
    clipOfferObserver?.let { clipState ->
        clipState.value?.let { isClipped ->
            offerObject.value.id?.let {
                // Keyed on the clip value, so the effect runs again only when that value changes
                // or the effect re-enters composition, not on every recomposition.
                LaunchedEffect(isClipped) {
                    mainActivityViewModel?.let { viewModel ->
                        if (!viewModel.refreshListWithOffers) {
                            viewModel.refreshListWithOffers = true
                        }
                        // true becomes status "C" and false becomes "U". The click path below also
                        // writes "C", so both paths produce the same value for a clipped offer.
                        updateOfferStatus(
                            offer = offerObject.value,
                            productsList = productListResults,
                            mainActivityViewModel = viewModel,
                            clipStatus = if (isClipped) "C" else "U"
                        )
                    }
                }
            }
        }
    }

    // The effect exists only while the end is visible, and its key stays true during that time.
    // The pagination callback therefore fires once each time the end comes into view, not on every
    // recomposition. Scrolling away removes the effect, and coming back fires it again.
    if (isLastItem.value) {
        LaunchedEffect(isLastItem.value) {
            productListResultsListenerWeakRef.get()
                ?.productListPaginationResult(isLastItem.value)
        }
    }

    // Casting to List<Any> and LoadProductListResultsConfig<Any> lets one card component serve
    // configs of any element type. Generic casts are not checked at runtime.
    HorizontalProductCardComponent(
        productListResults = productListResults as List<Any>,
        lazyGridState = lazyColumnListState,
        config = productListResultsConfig as LoadProductListResultsConfig<Any>,
        isInEditMode = mainActivityViewModel?.isInEditMode ?: false,
        isScrollable = isScrollable,
        triggerSponsoredAdViewCallback = {
            sendSponsoredAdViewImpression(
                it,
                productListResultsConfig,
                mainActivityViewModel,
                coroutineScope
            )
        },
        triggerProductsReportImpressionCallBack = {
            sentProductsReportImpression(it, productListResultsConfig)
        },
        listener = productListResultsListenerWeakRef.get(),
        onClick = { onClickReqModel ->
            mainActivityViewModel?.let { viewModel ->
                val offerObj = onClickReqModel.couponClickRequestModel?.offerObj ?: OfferObject()
                // Stored before the branch below so the scissorClip observer can later find
                // products by this offer's id. A click with no coupon stores a fresh OfferObject
                // instead.
                offerObject.value = offerObj
                // For coupon add-CTA clicks, the offer is marked clipped in local state and every
                // product holding it is set to "C" immediately. This happens before the general
                // dispatch, which may clip or navigate as well.
                if (ProductCardItemWrapper.checkIsCouponClickTypeAddCtaClickType(onClickReqModel.clickType)) {
                    ClipOfferUtils.updateClipStateForLocalOffer(
                        context,
                        offerObject.value.id,
                        true
                    )
                    updateOfferStatus(
                        offer = offerObject.value,
                        productsList = productListResults,
                        mainActivityViewModel = viewModel,
                        clipStatus = "C"
                    )
                }
                // Every click, including the coupon add-CTA case above, is then dispatched by
                // type.
                handleProductListClickEvent(
                    context = context,
                    onClickReqModel = onClickReqModel,
                    productsListResult = productListResults,
                    mainActivityViewModel = viewModel,
                    productListResultsConfig = productListResultsConfig,
                    productListResultsListener = productListResultsListenerWeakRef,
                    productLister = productListenerWeakRef,
                    isUnifiedScanFlow = isUnifiedScanFlow
                )
            }
        }
    )

}


/**
 * Asks the view model to show sign-in when the payload is a ProductModel with itemType 20 and the
 * user is signed out. Other payload types and signed-in users are ignored. Login state is read
 * through LoginPreferences built on ProductCardItemWrapper.appContext. Callers carry on after this
 * call, so the prompt does not stop their own handling.
 */
fun openSignInToContinueForSpotlightItem(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel
){
    val isLoggedIn = LoginPreferences(ProductCardItemWrapper.appContext).isLoggedIn
    (onClickReqModel.productModel as? ProductModel)?.let { productModel ->
        if (productModel.itemType == 20 && !isLoggedIn)
            mainActivityViewModel.openSignInToContinue(false)
    }
}


/**
 * Dispatcher that maps a ClickType to its handler; types not listed do nothing. The config and the
 * two listener references are optional, and handlers that need a missing one skip that work.
 * productModel is null when the payload is not a ProductModel, for example an AEMZoneUiModel or
 * SpotlightUiModel, which their own handlers cast separately.
 */
fun <T> handleProductListClickEvent(
    context:Context,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: SnapshotStateList<T>,
    mainActivityViewModel: MainActivityViewModel,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null,
    productLister: WeakReference<ProductListener>? = null,
    isUnifiedScanFlow:Boolean = false
){
    val type = onClickReqModel.clickType
    val productCardType= productListResultsConfig?.productCardType
    val productListResultsListenerCallback = productListResultsListener?.get()
    val productModel = onClickReqModel.productModel as? ProductModel

    when(type){

        ClickType.SHOW_SIGNUP_PAGE -> {
            // In the unified scan flow, this sets the global guest-flow flag on every sign-up
            // click, whatever the login state, before asking the listener to require sign-in.
            if(isUnifiedScanFlow) ScanUtils.isUnifiedScanGuestUserFlow = true
            productLister?.get()?.isSignInRequired()
        }
        ClickType.AISLE_TAG -> handleAisleTagClickEvent(productModel,mainActivityViewModel)
        // Both wine clicks use one callback, told apart by the Boolean: false for the carousel and
        // true for the cellar.
        ClickType.WINE_CAROUSAL_CLICK -> productListResultsListenerCallback?.navigateToWineShop(false)
        ClickType.EXPLORE_WINE_CELLAR_CLICK -> productListResultsListenerCallback?.navigateToWineShop(true)
        ClickType.SKINNY_BANNER_CLICK -> productListResultsListenerCallback?.navigateToSkinnyBannerSearch()
        ClickType.SIMILAR_ITEM -> {
            handleSimilarItemClickEvent(
                productModel, mainActivityViewModel, productListResultsConfig?.isProductListSearch ?:false
            )
        }
        ClickType.PRODUCT_VARIANT_CLICK -> handleProductVariantClickEvent(onClickReqModel, mainActivityViewModel, productCardType)
        // Marketing tiles and view-more cards use the same handler, which passes the click type on
        // so the listener can tell them apart.
        ClickType.MARKETING_TILE_CLICK,ClickType.VIEW_MORE_CARD_CLICK -> handleMarketingTileClickEvent(onClickReqModel, productListResultsListener)
        ClickType.MKP_SELLER -> handleMkpSellerClickEvent(productModel,mainActivityViewModel)
        ClickType.SPOTLIGHT_HEADER_CLICK -> handleSpotLightHeaderClickEvent(onClickReqModel, productListResultsListener)
        ClickType.SELECT_WEIGHT -> {
            handleSelectWeightClickEvent(
                context = context,
                onClickReqModel = onClickReqModel,
                mainActivityViewModel = mainActivityViewModel,
                productListResultsConfig =productListResultsConfig,
                productsListResult = productsListResult,
                productLister = productLister,
                productListResultsListener = productListResultsListener,
            )
        }
        ClickType.ITEM_CLICK -> {
           // Item taps on the product-card swap screen are ignored here. Swap cards reach the
           // listener through LIST_SWAP_CARD_CLICK or the stepper branches in handleStepper.
           if(productListResultsConfig?.screenName != AdScreen.PRODUCT_CARD_SWAP) {
               handleProductItemClickEvent(
                   onClickReqModel = onClickReqModel,
                   mainActivityViewModel = mainActivityViewModel,
                   productCardType = productCardType,
                   productsListResult = productsListResult,
                   productListResultsConfig = productListResultsConfig
               )
           }
        }
        ClickType.ADD_TO_CART_BOTTOM_SHEET -> handleAddToCartBottomSheetClickEvent(productModel,mainActivityViewModel)
        // All four stepper click types go to handleStepper, which then branches on pdsStepperType
        // rather than on the click type.
        ClickType.ADD_TO_CART,ClickType.PLUS,
        ClickType.MINUS,ClickType.CUSTOMIZE ->{
            handleStepper(
                context = context,
                mainActivityViewModel =  mainActivityViewModel,
                productLister = productLister,
                onClickReqModel = onClickReqModel,
                productsListResult = productsListResult,
                productListResultsListener = productListResultsListener,
                productListResultsConfig = productListResultsConfig
            )
        }

        ClickType.ADD_TO_LIST -> {
            // Unlike the sign-up case, the scan guest flag is set here only when the user is
            // signed out.
            if(isUnifiedScanFlow && !LoginPreferences(context).isLoggedIn) ScanUtils.isUnifiedScanGuestUserFlow = true
            handleAddToListClickEvent(
                context = context,
                onClickReqModel =onClickReqModel,
                mainActivityViewModel = mainActivityViewModel,
                productsListResult =productsListResult,
                productLister = productLister,
                productListResultsListener = productListResultsListener,
                productListResultsConfig=productListResultsConfig
            )
        }

        // The three coupon click types share one entry point; onCouponClick later separates them
        // by click type.
        ClickType.SINGLE_COUPON_CLICKED,ClickType.MULTI_COUPON_CLICKED,ClickType.COUPON_CLIPPED ->{
            handleCouponClickEvent(
                onClickReqModel = onClickReqModel,
                mainActivityViewModel = mainActivityViewModel,
                productLister = productLister,
                productListResultsListener = productListResultsListener,
            )
        }

        // These carousel clicks all call viewAllProducts with the click type and the raw payload.
        ClickType.MEALS_CAROUSEL_CLICK,ClickType.VIEW_ALL_PRODUCTS,ClickType.NO_DEALS_CAROUSEL_CLICK ->{
            handleNoDealsCarouselClickEvent(
                onClickReqModel = onClickReqModel,
                productListResultsListener = productListResultsListener,
            )
        }
        ClickType.SNS_LINK_CLICK -> {
            handleSnsLinkClickEvent(onClickReqModel, mainActivityViewModel)
        }
        // Banner and disclaimer clicks share one handler; only the disclaimer passes true.
        ClickType.MERCH_BANNER_CLICK->{
            handleMerchBannerClickEvent(onClickReqModel, productListResultsListener)
        }
        ClickType.MERCH_DISCLAIMER_CLICK->{
            handleMerchBannerClickEvent(onClickReqModel, productListResultsListener, true)
        }
        // Only ProductModel payloads are forwarded; any other payload type is dropped.
        ClickType.MKP_FAQ_LINK_CLICK -> {
            if (productModel != null) {
                productLister?.get()?.onMkpFaqSkinnyBannerClicked(productModel)
            }
        }

        ClickType.LIST_SWAP_CARD_CLICK -> {
            if (productModel != null) {
                productListResultsListener?.get()?.onSwapItemAddToList(productModel,onClickReqModel)
            }
        }
        else -> {}
    }
}

/**
 * A missing position is sent as -1, and a payload that is not an AEMZoneUiModel is sent as null.
 */
fun handleMerchBannerClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    isFromDisclaimer: Boolean = false
) {
    productListResultsListener?.get()?.merchBannerClick(onClickReqModel.position?:-1, onClickReqModel.productModel as? AEMZoneUiModel, isFromDisclaimer)
}

/**
 * Handles the save-and-schedule link. The payload must be a ProductModel, because getSnSBundleData
 * casts it directly. The flow always tracks the action first. It then opens the schedule-and-save
 * partner webview straight away for an active subscription with no fulfillment date. In every
 * other case, including a non-ProductModel payload, it goes to the inactive-subscription routing
 * with the prepared bundle.
 */
fun handleSnsLinkClickEvent(onClickReqModel: OnClickRequestModel<*>, mainActivityViewModel: MainActivityViewModel) {
    val bundle = getSnSBundleData(onClickReqModel, mainActivityViewModel)
    val productModel = onClickReqModel.productModel as? ProductModel
    val frequencyValue = mainActivityViewModel.getSelectedFrequencyValueText(
        mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
    )

    val isSubscribed = mainActivityViewModel.isProductOptedForSaveAndSchedule(productModel?.id)
    // Raises the view model's SnS tracking flag before the analytics call below.
    mainActivityViewModel.isTrackSnsAction = true
    trackSnsLinkAction(
        productModel?.id,
        frequencyValue,
        isSubscribed,
        productModel?.productTrackingIsDisabled
    )
  // True only when the subscription is active and the fulfillment date is null or empty; null when
  // the payload is not a ProductModel.
  val isSubscriptionInfoAvailable = productModel?.let {
      mainActivityViewModel.isSubscriptionActive(it) && mainActivityViewModel.getFullFillmentDate(it).isNullOrEmpty()
  }
        if (isSubscriptionInfoAvailable == true) PartnerWebviewHelper.createPartnerWebview(
            Constants.Partner.SCHEDULE_SAVE,
            false,
            true,
            null,
            false
        ) else {
            handleClickEventSubscriptionInactive(
                onClickReqModel, mainActivityViewModel, bundle, productModel
            )
        }

}

/**
 * Routes a save-and-schedule click when the subscription is not active. opted is true when the CTA
 * text contains the label the view model returns for an inactive subscription; a null CTA text
 * skips everything. If the view model's label check accepts opted, the schedule CTA opens with the
 * bundle, provided the bundle is non-null. Otherwise new SnS users get product details with
 * isFromBiaSns set, and everyone else gets the partner webview.
 */
fun handleClickEventSubscriptionInactive(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    bundle: Bundle? = null,
    productModel:
    ProductModel? = null
) {
    val isProductOptedForSave = onClickReqModel.snsCtaText?.contains(
        mainActivityViewModel.isSubscriptionInActive(false)
    )
    isProductOptedForSave?.let {
        if (mainActivityViewModel.isSnsBiaFlowNewUserSnsLabel(isProductOptedForSave)) {
            bundle?.let { mainActivityViewModel.saveScheduleCta(it, isProductOptedForSave) }
        } else if (mainActivityViewModel.isNewSnSUser()) {
            // Opening details needs both a product and a position; if either is null, nothing
            // opens in this branch.
            productModel?.let { productModel ->
                onClickReqModel.position?.let { position ->
                    mainActivityViewModel.openProductDetails(
                        product = productModel,
                        position = position,
                        isFromBiaSns = true
                    )
                }
            }
        } else {
            PartnerWebviewHelper.createPartnerWebview(
                Constants.Partner.SCHEDULE_SAVE,
                false,
                true,
                null,
                false
            )
        }
    }
}

/**
 * Packs the product's display fields and save-and-schedule state under fixed string keys for the
 * schedule CTA. The direct cast requires a ProductModel payload. price is stored as its string
 * form. The scheduled date is null when the product id is null, because the fulfillment lookup
 * runs only for a non-null id.
 */
fun getSnSBundleData(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel
): Bundle {
    val productModel = onClickReqModel.productModel as ProductModel
    return bundleOf(
        "SCHEDULE_SAVE_INFO" to mainActivityViewModel.saveAndScheduleBtnLabel(
            productModel,
            false
        ),
        "PRODUCT_TITLE" to productModel.name,
        "PRODUCT_IMAGE" to productModel.imageUrl,
        "PRODUCT_DESC" to productModel.description,
        "ORIGINAL_PRICE" to productModel.price.toString(),
        "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(
            productModel.id
        ),
        "PRODUCT_SCHEDULED_DATE" to productModel.id?.let {
            mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(
                it
            )
        },
        "PRODUCT_ID" to productModel.id,
    )
}


/**
 * Passes the click type and the untouched payload to viewAllProducts; nothing happens when the
 * listener has been collected.
 */
fun handleNoDealsCarouselClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
){
    val clickType = onClickReqModel.clickType
    val selectedModel = onClickReqModel.productModel
    val productListResultsListenerCallback = productListResultsListener?.get()
    productListResultsListenerCallback?.viewAllProducts(clickType, selectedModel)
}

/**
 * Opens product details for a tapped card. It needs a position and a ProductModel payload, and
 * returns at once in the out-of-stock view-similar list mode. The click is tracked before
 * navigation. For HPC cards, the product's variant-enabled result is copied into both the view
 * model's isFromBaseVariant and the product's isToShowBaseVariantPDP before details open.
 */
fun <T> handleProductItemClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productCardType : ProductCardType? = null,
    productsListResult: SnapshotStateList<T>,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null
){
    onClickReqModel.position?.let { position ->
        val productModel = onClickReqModel.productModel as? ProductModel ?:return

        if(productListResultsConfig?.isViewOOSProductFromList==true) return

        triggerProductClickEvent(position,productModel,productsListResult,productListResultsConfig,onClickReqModel)
        if (productCardType == ProductCardType.HPC) {
            val isProductVariantEnabled = productModel.isProductVariantEnabled()
            mainActivityViewModel.isFromBaseVariant = isProductVariantEnabled
            productModel.isToShowBaseVariantPDP = isProductVariantEnabled
        }
        mainActivityViewModel.openProductDetails(productModel, position = position)
    }

}


/**
 * Sends a server-side product click with a position adjusted for the search layout. On PDP,
 * carousel clicks are tracked only for sponsored items, where isSponsored, when non-null,
 * overrides the product's showSponsored. Nothing is sent when uaeContextData is null.
 */
fun <T> triggerProductClickEvent(
    position: Int,
    productModel: ProductModel,
    productsListResult: SnapshotStateList<T>,
    productListResultsConfig: LoadProductListResultsConfig<T>?,
    onClickReqModel: OnClickRequestModel<*>,
){
    var posForImpression = position
    if (productListResultsConfig?.screenName==AdScreen.PDP && onClickReqModel.isCarouselClickEvent
        && !(onClickReqModel.isSponsored ?: productModel.showSponsored)) return
    // For non-carousel clicks on search, the reported position is reduced by 1, plus 1 more for
    // each of itemType 13 and itemType 18 found anywhere in the list. Example: a tap at position 7
    // reports 4 when both types are present, 5 when only one is, and 6 when neither is.
    if(productListResultsConfig?.screenName==AdScreen.SEARCH ){
        val isFromSearch = !onClickReqModel.isCarouselClickEvent
        if(isFromSearch){
            val filteredListWExistSpl = productsListResult.filterIsInstance<ProductModel>().filter { model ->
                model.itemType == 18
            }

            val filteredListWExistVmc = productsListResult.filterIsInstance<ProductModel>().filter { model ->
                model.itemType == 13
            }

            posForImpression = if(filteredListWExistVmc.isNotEmpty() && filteredListWExistSpl.isNotEmpty()) {
                posForImpression-3
            } else if(filteredListWExistVmc.isNotEmpty() || filteredListWExistSpl.isNotEmpty()) {
                posForImpression-2
            } else {
                posForImpression-1
            }
        }
    }

    productListResultsConfig?.uaeContextData?.let {ctx->
        ServerSideTrackingHelper.trackProductViewClick(posForImpression,productModel,
            ctx,onClickReqModel.isCarouselClickEvent,productListResultsConfig.screenName)

    }
}

/**
 * Opens details from a variant link. It needs a position and a ProductModel payload. For HPC cards
 * it records whether variants are enabled and marks the base-variant link as clicked on the
 * product before navigating. Other card types navigate without touching those flags.
 */
fun handleProductVariantClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productCardType : ProductCardType? = null
){
    onClickReqModel.position?.let { position ->
        val productModel = onClickReqModel.productModel as? ProductModel ?:return
        if (productCardType == ProductCardType.HPC) {
            mainActivityViewModel.isFromBaseVariant = productModel.isProductVariantEnabled()
            productModel.isBaseVariantLinkClicked = true
        }
        mainActivityViewModel.openProductDetails(productModel, position = position)
    }
}


/**
 * The carousel view-all analytics call runs only when the product's analytics model has a
 * tabCarouselTitle. The title joins header and title with a dash: header "Deals" and title "Fresh"
 * give "Deals-Fresh", and a null header gives just "Fresh". The listener then gets the product's
 * aemZoneUiModel rather than the product itself.
 */
fun handleMarketingTileClickEvent(onClickReqModel: OnClickRequestModel<*>, productListResultsListener: WeakReference<ProductListResultsListener>?){
    val productModel=onClickReqModel.productModel as? ProductModel
    productModel?.productModelForAnalytics?.tabCarouselTitle?.let {
        val carousalTitle= productModel.aemZoneUiModel?.headerTitle?.let { headerTitle ->
            headerTitle + "-" + productModel.aemZoneUiModel?.title
        } ?: productModel.aemZoneUiModel?.title
        PersonalizationAnalytics.generateNavForTabbedCarouselViewAll(
            carousalTitle,
            productModel.aemZoneUiModel?.ctaText
        )
    }
    val clickType = onClickReqModel.clickType
    val selectedModel = productModel
    val productListResultsListenerCallback = productListResultsListener?.get()
    productListResultsListenerCallback?.viewAllProducts(clickType, selectedModel?.aemZoneUiModel)
}

/**
 * Toggles list membership for a tapped card. It returns when the click carries no added-to-list
 * state holder or no position, and does nothing without a config. In out-of-stock view-similar
 * mode the tap selects a replacement item and is tracked, and the list itself is not changed. In
 * every other mode addProductToList does the add or remove.
 */
fun <T> handleAddToListClickEvent(
    context: Context,
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productsListResult: SnapshotStateList<T>,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null
){
    val isProductAddedToList = onClickReqModel.isAddedToProductList ?: return

    onClickReqModel.position?.let { position ->

        productListResultsConfig?.let {
            if(it.isViewOOSProductFromList){
                onItemSelectedForOOS(onClickReqModel,mainActivityViewModel)
                val productModel=onClickReqModel.productModel as? ProductModel
                trackAddToListButtonAction(productModel,it,clickType = onClickReqModel.clickType)
            }else{
                addProductToList(context,productsListResult, mainActivityViewModel, productLister, onClickReqModel, it.isProductListSearch,isProductAddedToList,productListResultsListener, position, it.searchQuery,it.isAskAnythingCarousel)
            }
        }

    }
}

/**
 * When the wrapper's isFromPDP flag is set, the global PAGE_NAME becomes "product-details" before
 * the coupon is handled. It is not reset here, so it keeps that value after this call.
 */
fun handleCouponClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?
){
    onClickReqModel.position?.let { position ->
        if (ProductCardItemWrapper.isFromPDP) {
            com.dornerel.mcommerce.android.util.Constants.PAGE_NAME = "product-details"
        }
        onCouponClick(mainActivityViewModel,productLister,productListResultsListener,onClickReqModel,position)
    }
}

/**
 * Opens the way-finder for the product; a null product is ignored.
 */
fun handleAisleTagClickEvent(productModel: ProductModel? = null, mainActivityViewModel: MainActivityViewModel){
    productModel ?: return
    mainActivityViewModel.openWayFinder(productModel)
}

/**
 * Opens the quantity bottom sheet for the product; a null product is ignored.
 */
fun handleAddToCartBottomSheetClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel
){
    productModel ?: return
    mainActivityViewModel.openProductQty(productModel)
}

/**
 * Handles the select-weight button. A guest on an itemType 20 card is prompted to sign in, but
 * handling continues anyway. In list-search mode, several view-model and wrapper flags are set
 * first. Then an HPC card not on the swap screen and not yet in the list is added to it, and any
 * other card opens the eligible-item weight picker. Outside list search, the regular weight picker
 * opens.
 */
fun <T> handleSelectWeightClickEvent(
    context: Context,
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null,
    productsListResult: List<*> ,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?
){
    openSignInToContinueForSpotlightItem(onClickReqModel, mainActivityViewModel)

    val productModel = onClickReqModel.productModel as? ProductModel ?: return
    val isProductAddedToList = onClickReqModel.isAddedToProductList ?: return

    onClickReqModel.position?.let { position ->

        productListResultsConfig?.let {
            if(it.isProductListSearch){
                // These flags tell later list-side handling that the weight picker came from a
                // list search; they are set before either branch below runs.
                ProductCardItemWrapper.selectWeightBtnClickForAddToList = true
                mainActivityViewModel.isWeightedStepperForList = true
                productModel.selectedOOSPosition = onClickReqModel.position ?: -1
                mainActivityViewModel.isListSwapProductCardUi = it.screenName == AdScreen.PRODUCT_CARD_SWAP

                //On select weight click of HPC, if product is not added in list then adding the product in the list
                if (!isProductAddedToList.value && !(it.screenName == AdScreen.PRODUCT_CARD_SWAP)  && it.productCardType == ProductCardType.HPC) {
                    // isAskAnythingCarousel is not passed here, so it takes its default of false
                    // even for ask-anything configs.
                    addProductToList(context,productsListResult, mainActivityViewModel, productLister, onClickReqModel, it.isProductListSearch,isProductAddedToList,productListResultsListener, position, it.searchQuery)
                } else {
                    mainActivityViewModel.openProductWeightForEligibleItem(productModel, isFromOOSViewSimilar = it.isViewOOSProductFromList)

                }
            }else{
                mainActivityViewModel.openProductWeight(productModel)
            }
        }

    }



}

/**
 * Records the chosen replacement for an out-of-stock item on the view model. An item counts as
 * chosen when a positive weight or a positive quantity was entered and the product has an id.
 * Otherwise the selection is cleared and index -1 is posted. A null view model, payload or
 * position does nothing. postValue delivers the index to observers later, on the main thread.
 */
private fun onItemSelectedForOOS(onClickReqModel: OnClickRequestModel<*>, viewModel: MainActivityViewModel? = null) {
    val productModelFromList = onClickReqModel.productModel as? ProductModel
    val productId = productModelFromList?.id
    val productModel = onClickReqModel.productModel as? ProductModel ?: return
    val position = onClickReqModel.position ?: return
    if(viewModel!=null) {
        val isItemDeliverable =
            onClickReqModel.selectedWeightInProductList > 0.0 || onClickReqModel.quantityAddedInProductList > 0
        if (productId != null && isItemDeliverable) {
            // The entered quantity and weight are copied onto the product, with the weight
            // converted to Float for both the plain and state fields, so the replacement carries
            // what the user picked.
            productModel.apply {
                quantityAddedInProductList =
                    onClickReqModel.quantityAddedInProductList
                selectedWeightInProductList =
                    onClickReqModel.selectedWeightInProductList.toFloat()
                selectedWeightInProductListState =
                    onClickReqModel.selectedWeightInProductList.toFloat()
            }
            viewModel.selectedSimilarItemForOOS = productModel
            viewModel.selectedSimilarItemForOOSIndex.postValue(position)
        } else {
            viewModel.selectedSimilarItemForOOS = null
            viewModel.selectedSimilarItemForOOSIndex.postValue(-1)
        }
    }
}


/**
 * Opens similar items for the product. In list search it first sets isEnhanceListSearchEnabled on
 * the view model and never clears it here.
 */
fun handleSimilarItemClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel,
    isProductListSearch: Boolean = false
){
    productModel?:return
    if (isProductListSearch) mainActivityViewModel.isEnhanceListSearchEnabled=true
    mainActivityViewModel.openSimilarItems(productModel)
}


/**
 * Reports a sponsored view for one product. With universal beacons on, only the first element of
 * the results list is reported, through its placement beacon. Separately, with the global beacon
 * tracker on, the on-view beacon id is reported, which may be null. Otherwise a buy-it-again
 * product fires its on-view beacon, and any other product is tracked when the view model says it
 * has not been viewed yet. The default scope is a new IO scope made for each call.
 */
fun sendSponsoredAdViewImpression(
    productModel: ProductModel,
    productListResultsConfig: LoadProductListResultsConfig<*>,
    mainActivityViewModel: MainActivityViewModel?=null,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {
    val screenName = productListResultsConfig.screenName
    mainActivityViewModel?.let {
        // && short-circuits, so the [0] index is read only when the flag is on and screenName is
        // non-null; it then needs a non-empty results list.
        if(ProductCardFeatureFlag.isUniversalBeaconsEnable && screenName !=null && productListResultsConfig.productListResults[0] ==productModel){
            productModel.getPlacementOnViewBeacon()?.let {beacons->
                mainActivityViewModel.trackSponsoredProductAdViewImpressions(beacons,screenName,)
            }
        }
        // This check does not depend on the one above, so one product can be reported through both
        // the placement beacon and the on-view beacon.
        if(ProductCardFeatureFlag.isGlobalBeaconTrackerFFEnabled && screenName !=null){
            val id = productModel.eventTracking?.beacons?.onViewBeacon?.let {
                it.beaconId("rm?")
            }
            mainActivityViewModel.trackSponsoredProductAdViewImpressions(id,screenName)
        }
        else if (productModel.isFromBuyItAgain)
            triggerCriteoAdViewEvent(productModel, coroutineScope, mainActivityViewModel)
        else if (mainActivityViewModel.isSponsoredProductNotViewed(productModel))
            mainActivityViewModel.trackSponsoredProduct(productModel)
    }
}

/**
 * Sends the product's on-view beacon through the view model's ad repository, launched in the given
 * scope. Products with no beacon URL, or whose onViewBeaconCalled flag is already set, are
 * skipped. The flag is set inside the coroutine after the repository call returns, not when the
 * call is launched.
 */
fun triggerCriteoAdViewEvent(
    productModel: ProductModel,
    coroutineScope: CoroutineScope,
    mainActivityViewModel: MainActivityViewModel
) {

    val urlBeacon = productModel.eventTracking?.beacons?.onViewBeacon
    if(!urlBeacon.isNullOrEmpty() && !productModel.onViewBeaconCalled){
        coroutineScope.launch {
            mainActivityViewModel.criteoAdRepo.onAdViewed(urlBeacon.beaconId("rm?"))
            productModel.onViewBeaconCalled=true
        }
    }
}

/**
 * Sends up to two independent impression reports for a batch of products, keyed and ordered by the
 * sorted map. The personalization report needs dataDrivenUiData and a non-empty map. The
 * server-side report needs subSectionList to contain "search-results" or "product-details", and a
 * non-empty map. An empty map sends neither report.
 */
fun <T> sentProductsReportImpression(
    products: SortedMap<String, ProductModel>,
    productListResultsConfig:LoadProductListResultsConfig<T>
) {
    val dataDrivenUiData= productListResultsConfig.dataDrivenUiData
    if (!isNull(dataDrivenUiData)&& !products.isEmpty()) {
        val reportImpressionsUtil = ProductImpressionsAnalytics()
        val sectionName: String? = dataDrivenUiData?.preferencesType
        val subSectionName: String? = dataDrivenUiData?.preferences
        // Everything after the two section names is a fixed argument, so every report from here
        // uses the same carousel type and flags.
        reportImpressionsUtil.reportProductImpressions(products, dataDrivenUiData?.title, dataDrivenUiData?.subTitle, sectionName, subSectionName, false,false,null,"product-carousel","0")
    }

    if (productListResultsConfig.subSectionList?.contains("search-results") == true ||
        productListResultsConfig.subSectionList?.contains("product-details") == true) {
        if (!products.isEmpty()) {
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.trackProductImpression(
                    products,
                    "Carousel",
                    productListResultsConfig.subSectionList,
                    productListResultsConfig.uaeContextData
                )
            )
        }
    }
}

/**
 * Routes stepper clicks by stepper type. On PDP it first sets the global cart error-tracking page.
 * REGULAR and WEIGHTED steppers update the cart or list, except on the swap screen, where the
 * product goes to the listener's swap callback. CUSTOMIZABLE either loads saved customizations or
 * opens details. A non-ProductModel payload stops after the PDP flag is set.
 */
private fun <T> handleStepper(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: SnapshotStateList<T>,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null
) {
    if (ProductCardItemWrapper.isFromPDP) {
        com.dornerel.mcommerce.android.util.Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
    }
    val productModel = onClickReqModel.productModel as? ProductModel ?: return
    when (onClickReqModel.pdsStepperType) {
        PDSStepperType.REGULAR -> {
            openSignInToContinueForSpotlightItem(onClickReqModel, mainActivityViewModel)

            if (!(productListResultsConfig?.screenName == AdScreen.PRODUCT_CARD_SWAP)) {
                handleStepperClickForRegularProduct(
                    context = context,
                    mainActivityViewModel = mainActivityViewModel,
                    productLister = productLister,
                    onClickReqModel = onClickReqModel,
                    productsListResult = productsListResult,
                    productListResultsListener = productListResultsListener,
                    productListResultsConfig = productListResultsConfig
                )
            } else {
                productListResultsListener?.get()?.onSwapItemAddToList(productModel, onClickReqModel)
            }
        }

        PDSStepperType.WEIGHTED -> {
            if(!(productListResultsConfig?.screenName == AdScreen.PRODUCT_CARD_SWAP)){
                handleStepperClickForWeightedProduct(
                    context = context,
                    mainActivityViewModel = mainActivityViewModel,
                    productLister = productLister,
                    onClickReqModel = onClickReqModel,
                    productsListResult = productsListResult,
                    productListResultsListener = productListResultsListener,
                    productListResultsConfig = productListResultsConfig
                )
            }else{
                productListResultsListener?.get()?.onSwapItemAddToList(productModel,onClickReqModel)
            }
        }

        PDSStepperType.CUSTOMIZABLE -> {
            // Saved customizations are fetched only when the store check passes and the product is
            // both a buy-it-again item and a customize product; any other customizable product
            // opens details, and only when a position is present.
            if (StoreDetailsHelper().isEcomm1PEnabled() && (onClickReqModel.productModel as ProductModel).isFromBuyItAgain && (onClickReqModel.productModel as ProductModel).isMtoCustomizeProduct)
                mainActivityViewModel.getMtoPrefCustomizations(
                    onClickReqModel.productModel as ProductModel
                )
            else
                onClickReqModel.position?.let { position ->
                    mainActivityViewModel.openProductDetails(
                        product = onClickReqModel.productModel as ProductModel,
                        position = position
                    )
                }
        }

        else -> {}
    }
}

/**
 * Updates quantity for a regular stepper. It needs a position, a ProductModel payload and a
 * non-null list. Steps run in order: any unclipped coupon is clipped, a search relevance event may
 * be posted, and then the quantity goes either to the shopping list or to the cart, depending on
 * list-search mode. context must belong to a MainActivity, because it is cast to one for the
 * fragment lookup.
 */
fun <T> handleStepperClickForRegularProduct(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: List<*>? = null,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null
) {
    onClickReqModel.position?.let { position ->
    val productModel = onClickReqModel.productModel as? ProductModel ?: return
    productsListResult ?: return
    clipOffer(
        position,
        mainActivityViewModel,
        onClickReqModel,
        productListResultsListener
    )
    //To trigger relevance call
    triggerRelevanceCall(
        Utils.getCurrentDisplayingUMAFragment(context.getActivity() as MainActivity),
        onClickReqModel.clickType,
        productModel,
        position,
        mainActivityViewModel,
        onClickReqModel.isRelevancyCallEnabled
    )

    // No config means no quantity update at all, though the clip and relevance steps above have
    // already run.
    productListResultsConfig?.let {
        if (it.isProductListSearch) {
            if (ProductCardItemWrapper.isNetworkAvailable()) {
                if(it.isViewOOSProductFromList) {
                    onItemSelectedForOOS(onClickReqModel,mainActivityViewModel)
                }else{
                    // qty and quantityAddedInProductList both get the entered quantity before the
                    // listener call, so the success callback reads the new value.
                    productModel.qty = onClickReqModel.quantityAddedInProductList
                    productModel.quantityAddedInProductList =
                        onClickReqModel.quantityAddedInProductList
                    // onListSuccess runs only when the listener reports success; a collected
                    // listener skips both the update and the snackbar.
                    productLister?.get()?.onAmountUpdateForAddToList(null, productModel) {
                        if (it) onListSuccess(productModel)
                    }
                }
                // Tracked after the update request is sent, whether or not it later succeeds;
                // skipped when offline.
                trackAddToListButtonAction(productModel, it, clickType = onClickReqModel.clickType)
            } else {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            }
        } else {
            productModel.productModelForAnalytics.isAskAnythingCarousel =
                it.isAskAnythingCarousel

            // The cart update gets the product list of the carousel that holds the clicked
            // product, worked out by getProductListFromCarousel, rather than the whole grid.
            productLister?.get()?.onAmountUpdate(
                null,
                getProductListFromCarousel(productsListResult, onClickReqModel),
                productModel,
                onClickReqModel.quantity,
                onClickReqModel.weight.toFloat(),
                position, false
            )

        }
    }

    }
}

/**
 * Shows list feedback after a quantity update succeeds, keyed on the new quantity. At 0, a removed
 * snackbar appears unless custom list v1 is on. At 1, with network and the wrapper's
 * addButtonClick flag, an added snackbar appears (again unless v1 is on) and the add-to-list
 * action is tracked. Any other quantity does nothing.
 */
private fun onListSuccess(selectedProductModel: ProductModel?=null){
    selectedProductModel?.let { productModel ->
        val properties= HashMap<DataKeys, Any?>().apply {
            this[DataKeys.PRODUCT_ID] = productModel.id
            this[DataKeys.PRODUCT_TRACKING_DISABLED] = productModel.productTrackingIsDisabled
            this[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"

        }
        when(productModel.quantityAddedInProductList){
            0 -> {
                if(!ProductCardFeatureFlag.isCustomListV1Enabled){
                    shoppingListSnackbar(null, productModel.description, false)
                }
            }
            1 ->{
                if (ProductCardItemWrapper.isNetworkAvailable()) {
                    if(ProductCardItemWrapper.addButtonClick) {
                        if(!ProductCardFeatureFlag.isCustomListV1Enabled){
                            shoppingListSnackbar(name = productModel.description, isAddedToList = true)
                        }

                        AdobeAnalytics.trackAction(
                            "product-card|add-to-list",
                            properties)
                    }
                }
            }
        }
    }
}

/**
 * Updates weight for a weighted stepper. It needs a position and a ProductModel payload. A
 * SELECT_WEIGHT click is forwarded to the select-weight handler without clipping. Any other click
 * clears isWeightAdded, clips any unclipped coupon, and then sends the weight either to the
 * shopping list or to the cart, depending on list-search mode.
 */
fun <T> handleStepperClickForWeightedProduct(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: List<*> ? = null,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null
) {
    onClickReqModel.position?.let { position ->
    val productModel = onClickReqModel.productModel as? ProductModel ?: return
    if (onClickReqModel.clickType == ClickType.SELECT_WEIGHT) {
      productsListResult?.let {
          handleSelectWeightClickEvent(
              context = context,
              onClickReqModel = onClickReqModel,
              mainActivityViewModel = mainActivityViewModel,
              productListResultsConfig=productListResultsConfig,
              productsListResult = it,
              productLister =productLister,
              productListResultsListener =productListResultsListener
          )
      }
    } else {
        // Cleared before the update so the product does not keep a weight-added mark from an
        // earlier step.
        productModel.isWeightAdded = false
        clipOffer(
            position,
            mainActivityViewModel,
            onClickReqModel,
            productListResultsListener
        )
        productsListResult?.let { productsList ->
            productListResultsConfig?.let {
                if(it.isProductListSearch) {
                    if(it.isViewOOSProductFromList) {
                        onItemSelectedForOOS(onClickReqModel,mainActivityViewModel)
                    }else{
                        // The entered weight is written to all three weight fields, so the list
                        // update and the zero check below see the same value.
                        productModel.selectedWeightInProductList =
                            onClickReqModel.selectedWeightInProductList.toFloat()
                        productModel.selectedWeightInProductListState =
                            onClickReqModel.selectedWeightInProductList.toFloat()
                        productModel.selectedWeight = onClickReqModel.selectedWeightInProductList.toFloat()
                        // The third argument is true when no cart weight is set (0.0) or when the
                        // weight was picked from the product list.
                        productLister?.get()?.onWeightUpdateForAddToList(
                            null,
                            productModel,
                            (onClickReqModel.weight == 0.0 || onClickReqModel.isWeightSelectedFrmProductList)
                        )
                        if(!ProductCardFeatureFlag.isCustomListV1Enabled){
                            // A weight of exactly 0 means the item left the list, so the removed
                            // snackbar appears unless custom list v1 is on.
                            if (productModel.selectedWeightInProductList == 0f) {
                                shoppingListSnackbar(
                                    null,
                                    productModel.description,
                                    false
                                )
                            }
                        }
                    }
                    trackAddToListButtonAction(productModel, it, clickType = onClickReqModel.clickType)
                } else {
                    // This reads the payload by direct cast; the safe cast at the top of the
                    // function has already confirmed it is a ProductModel.
                    productLister?.get()?.onWeightUpdate(
                        null,
                        getProductListFromCarousel(productsList, onClickReqModel),
                        onClickReqModel.productModel as ProductModel,
                        onClickReqModel.quantity,
                        onClickReqModel.weight.toFloat(),
                        position
                    )
                }
            }
        }
    }
    }
}

/**
 * Separates the three coupon click types. A single coupon opens offer details, several coupons
 * open the multi-offer view, and the clip button goes through the sign-in gate before clipping.
 * Non-ProductModel payloads are ignored.
 */
private fun onCouponClick(
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    onClickRequestModel: OnClickRequestModel<*>,
    position: Int
) {
    val productModel = onClickRequestModel.productModel as? ProductModel ?:return
    val offerObj =onClickRequestModel.couponClickRequestModel?.offerObj

    when(onClickRequestModel.clickType){
        ClickType.SINGLE_COUPON_CLICKED ->{
            handleSingleCouponClick(mainActivityViewModel,offerObj,productModel)
        }
        ClickType.MULTI_COUPON_CLICKED ->{
            handleMultiCouponClick(mainActivityViewModel,productModel)
        }
        ClickType.COUPON_CLIPPED ->{
            handleClipButtonClick(position,mainActivityViewModel,onClickRequestModel,productListResultsListener,productLister)
        }
        else ->{}
    }
}

/**
 * Clips a coupon only when its current clip status is UN_CLIPPED; any other status, or a click
 * with no coupon data, does nothing. The direct cast requires a ProductModel payload.
 * Coupon-update tracking is sent before the clip request.
 */
private fun clipOffer(
    position: Int,
    mainActivityViewModel: MainActivityViewModel,
    onClickRequestModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null
) {
    val productModel = onClickRequestModel.productModel as ProductModel
    val offerObj =onClickRequestModel.couponClickRequestModel?.offerObj
    if(onClickRequestModel.couponClickRequestModel?.clipStatus?.value == PDSClipButtonStatus.UN_CLIPPED) {
        productListResultsListener?.get()?.trackActionOnCouponUpdate(productModel)
        callClipOfferApi(mainActivityViewModel,offerObj,productModel, position)
    }
}

/**
 * Stamps the product id onto the offer object itself, then asks the view model to clip it as a
 * product-card offer. A null offer does nothing.
 */
private fun callClipOfferApi(
    mainActivityViewModel: MainActivityViewModel,
    offer: OfferObject?,
    productModel: ProductModel, position: Int
) {
     offer?.apply {
        productId = productModel.id
        mainActivityViewModel.clipOffer(this, false, productModel, position, isOfferOnProductCard = true)
    }

}

/**
 * Finds products holding an offer whose id matches the given offer's, writes the status to every
 * offer on each matched product, and queues those products for refresh. Example: product A has
 * offers o1 and o2, product B has o3. Clipping o1 sets both o1 and o2 on A and queues A, and B is
 * left unchanged. A null list does nothing.
 */
private fun <T> updateOfferStatus(
    offer: OfferObject?,
    productsList: List<T>? ,
    mainActivityViewModel: MainActivityViewModel,
    clipStatus: String
) {
    productsList?.let{
        it.filterIsInstance<ProductModel>().filter { productModel ->
            productModel.offers.any { it.id == offer?.id }
        }.run {
            forEach { productModel ->
                for (offerObject in productModel.offers)
                    offerObject.setStatus(clipStatus)
                mainActivityViewModel.updateProductIdsToBeRefreshed(productModel)
            }
        }
    }
}

/**
 * Adds or removes the product from the shopping list. Guests are asked to sign in, and an offline
 * device gets the network error. The direction is decided by the product's own
 * isAddedToProductList flag, not by the isAddedToProductList state passed in. Each success handler
 * runs only when the listener callback reports true. Tracking data is prepared once here and
 * shared by both paths.
 */
fun <T> addProductToList(context: Context,
                         productsList: List<T>,
                         mainActivityViewModel: MainActivityViewModel,
                         productLister: WeakReference<ProductListener>?,
                         onClickReqModel: OnClickRequestModel<*>,
                         isProductListSearch: Boolean,
                         isAddedToProductList: MutableState<Boolean>,
                         productListResultsListener: WeakReference<ProductListResultsListener>?,
                         position: Int,
                         searchQuery: String? = null,
                         isAskAnythingCarousel : Boolean = false
) {
    if(ProductCardItemWrapper.isLoggedIn) {
        val productModel = onClickReqModel.productModel as? ProductModel ?:return
        val trackingToggleActionValue = hashMapOf<DataKeys, Any>().apply {
            // A null id is tracked as an empty string. The tracking-disabled flag and the search
            // fields are added only when available and in list search.
            this[DataKeys.PRODUCT_ID] = productModel.id.orEmpty()
            productModel.productTrackingIsDisabled?.let {
                this[DataKeys.PRODUCT_TRACKING_DISABLED] = it
            }
            if (isProductListSearch) {
                this[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
                searchQuery?.let { this[DataKeys.SRCH_TERM] = it }
            }
        }
        // The name is saved on the view model so the success snackbar can show it after the
        // asynchronous callback returns.
        productModel.apply { name?.let { mainActivityViewModel.selectedItemNameFromProductAdapter = it } }
        if (ProductCardItemWrapper.isNetworkAvailable()) {
            if (!productModel.isAddedToProductList) {
                // The add path and the remove path below each react only to a true result.
                productLister?.get()?.onAddToProductListClicked(true, productModel, null){
                   if(it){
                       handleAddToProductListOnSuccess(context,mainActivityViewModel,productLister,onClickReqModel,isProductListSearch,isAddedToProductList,productListResultsListener, position,trackingToggleActionValue,isAskAnythingCarousel)
                   }
                }
            } else {
                productLister?.get()?.onAddToProductListClicked(false, productModel, null){
                    if(it){
                        handleRemoveProductFromListOnSuccess(context,mainActivityViewModel,isAddedToProductList,isProductListSearch,trackingToggleActionValue,onClickReqModel =onClickReqModel)
                    }
                }
            }
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }else{
        productLister?.get()?.isSignInRequired()
    }
}


/**
 * Finishes a successful add. The card's added state becomes true, a made-to-order product's id is
 * recorded for the session when custom list v1 is on, and the added snackbar appears unless the
 * view model's custom-list flag is set. The product is then queued for refresh, the add is
 * tracked, and finally any single coupon may be auto-clipped.
 */
fun handleAddToProductListOnSuccess(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    isProductListSearch: Boolean,
    isAddedToProductList: MutableState<Boolean>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    position: Int,
    trackingToggleActionValue: HashMap<DataKeys, Any>,
    isAskAnythingCarousel : Boolean = false
) {
    val productModel = onClickReqModel.productModel as? ProductModel ?:return
    isAddedToProductList.value = true
    //Update MTO Identifier
    if (MyListFeatureFlagUtils.isECom1pCustomListV1Enabled() && productModel.isMadeToOrderProduct) {
        mainActivityViewModel.sessionMtoAddedBpnIdList.add(
            productModel.bpnId ?: productModel.id ?: ""
        )
    }
    if (!mainActivityViewModel.isCustomListV1Enabled)
        showCustomSnackbarWithADA(context,mainActivityViewModel,getMsgForAddRemoveList(context,com.dornerel.mcommerce.android.R.string.product_added,
            mainActivityViewModel.selectedItemNameFromProductAdapter, 0))
    mainActivityViewModel.updateProductIdsToBeRefreshed(productModel, true)
    trackActionForAddToListProduct(mainActivityViewModel,isProductListSearch,trackingToggleActionValue,true,isAskAnythingCarousel)
    clippedCouponOnProductAddToList(mainActivityViewModel,productLister,productListResultsListener,onClickReqModel =onClickReqModel,position=position)
}

/**
 * Finishes a successful remove in the same order as the add path, but without the auto-clip step
 * and with ask-anything tracking left off.
 */
fun handleRemoveProductFromListOnSuccess(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    isAddedToProductList: MutableState<Boolean>,
    isProductListSearch: Boolean,
    trackingToggleActionValue: HashMap<DataKeys, Any>,
    onClickReqModel: OnClickRequestModel<*>,
) {
    val productModel=onClickReqModel.productModel as? ProductModel ?:return
    isAddedToProductList.value = false
    //Update MTO Identifier
    if (MyListFeatureFlagUtils.isECom1pCustomListV1Enabled() && productModel.isMadeToOrderProduct) {
        mainActivityViewModel.sessionMtoAddedBpnIdList.remove(
            productModel.bpnId ?: productModel.id ?: ""
        )
    }
    if(!mainActivityViewModel.isCustomListV1Enabled)
        showCustomSnackbarWithADA(context,mainActivityViewModel,getMsgForAddRemoveList(context,com.dornerel.mcommerce.android.R.string.product_removed,
            mainActivityViewModel.selectedItemNameFromProductAdapter, 1))

    mainActivityViewModel.updateProductIdsToBeRefreshed(productModel, true)
    trackActionForAddToListProduct(mainActivityViewModel,isProductListSearch,trackingToggleActionValue,false)
}

/**
 * Auto-clips the product's coupon after an add to the list. It continues only when the listener's
 * isSignInRequired() returns true; a collected listener stops it. With auto-clip and the A/B flag
 * on, the offer details screen only posts offerDetailsAutoClip. Elsewhere, a single unclipped
 * coupon on a product still marked as added is clipped.
 */
fun clippedCouponOnProductAddToList(
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>? = null,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null,
    onClickReqModel: OnClickRequestModel<*>,
    position: Int
) {
    if (productLister?.get()?.isSignInRequired() != true) return
    val productModel =onClickReqModel.productModel as ProductModel
    if (ProductCardFeatureFlag.isDealsAutoClipListEnabled && ProductCardItemWrapper.autoClipABTestFlag) {
        val fragment =
            Utils.getCurrentFragment(
                Settings.GetSingltone().uiContext as MainActivity
            )
        if (fragment is OfferDetailsFragment && productModel.isAddedToProductList) {
            mainActivityViewModel.offerDetailsAutoClip?.postValue(true)
            return
        }
    }

    if (ProductCardFeatureFlag.isDealsAutoClipListEnabled
        && productModel.hasSingleCoupon()
        && !productModel.offers.first().isClipped()
        && ProductCardItemWrapper.autoClipABTestFlag) {
        if (productModel.isAddedToProductList) {
            clipOffer(position, mainActivityViewModel, onClickReqModel,productListResultsListener)
        }

    }
}

/**
 * Fills the added or removed message with the formatted product name. Callers pass 0 as toastType
 * for added and 1 for removed.
 */
private fun getMsgForAddRemoveList(context:Context,productResourceString: Int, productName:String?, toastType: Int): String
{
    return context.getString(productResourceString,
        com.dornerel.mcommerce.android.util.Utils.getMessageForCustomSnackBar(context, productName, toastType)
    )
}

/**
 * Only SpotlightUiModel payloads are forwarded to the spotlight search callback.
 */
fun handleSpotLightHeaderClickEvent(onClickReqModel: OnClickRequestModel<*>, productListResultsListener: WeakReference<ProductListResultsListener>?){
    (onClickReqModel.productModel as? SpotlightUiModel)?.let {
        productListResultsListener?.get()?.navigateToSpotlightHeaderSearch(it)
    }
}

/**
 * In edit mode the message is shown as plain text; otherwise it is shown underlined. The display
 * duration is worked out from the message text. A null view model shows nothing.
 */
private fun showCustomSnackbarWithADA(context: Context, mainActivityViewModel: MainActivityViewModel? = null, productName:String)
{
    mainActivityViewModel?.let {
        Util.customSnackbarWithADA(it, null,
            if (mainActivityViewModel.isInEditMode) SpannableString(productName) else com.dornerel.mcommerce.android.util.Utils.getUnderlinedTextForMyListAdd(productName),
            context,
            com.dornerel.mcommerce.android.util.Utils.getToastDuration(
                productName,
                context
            )
        )
    }
}

/**
 * Tells the view model that an item was added or removed, then tracks one of four action names
 * chosen by direction and list-search mode. The caller's map is changed in place: adds with custom
 * list v1 gain a USER_MESSAGES entry, and ask-anything carousel adds outside search are also
 * filled in by the view model before tracking.
 */
private fun trackActionForAddToListProduct(
    mainActivityViewModel: MainActivityViewModel,
    isProductListSearch: Boolean,
    trackingToggleActionValue: HashMap<DataKeys, Any>,
    isAdded: Boolean,
    isAskAnythingCarousel : Boolean = false
) {
    mainActivityViewModel.notifyProductAdditionOrDeletion(isAdded)
    val action = if (isAdded) {
       if (mainActivityViewModel.isCustomListV1Enabled) {
           trackingToggleActionValue[DataKeys.USER_MESSAGES] =
               String.format("toast-message|%s", getCustomListUserMessageOnAddingItem())
       }
        if (isProductListSearch)
            "add-item-to-list"
        else {
            if(isAskAnythingCarousel) mainActivityViewModel.setAnalyticsDataForAskAnything(trackingToggleActionValue as HashMap<DataKeys, Any?>)
            "product-card|add-to-list"
        }
    } else {
        if (isProductListSearch)
            "remove-item-from-list"
        else
            "product-card|remove-from-list"
    }
    AdobeAnalytics.trackAction(
        action,
        trackingToggleActionValue
    )
}

/**
 * Tracks a save-and-schedule link tap with fixed sub-page values, so every tap is reported under
 * the same four-level page path whatever screen it came from.
 */
private fun trackSnsLinkAction(productId: String?, frequencyValue: String?, isSubscribed: String?, productTrackingIsDisabled: Boolean?){
    val trackingToggleActionValue = hashMapOf<DataKeys, Any?>().apply {
        this[DataKeys.PRODUCT_ID] = productId
        this[DataKeys.PDP_FREQUENCY] = frequencyValue
        this[DataKeys.SUBSCRIBED] = isSubscribed
        this[DataKeys.SUB_PAGE1] = "shop"
        this[DataKeys.SUB_PAGE2] = "my-items"
        this[DataKeys.SUB_PAGE3] = "buy-it-again"
        this[DataKeys.SUB_PAGE4] = "view-all"
        this[DataKeys.RESTRICTED_ITEM] = productTrackingIsDisabled

    }
    AdobeAnalytics.trackAction(
        "ar:subscribe-schedule-and-save:",
        trackingToggleActionValue
    )
}

/**
 * Copies per-list settings into the static fields of ProductCardItemWrapper that the cards read.
 * When the view model is null, its Boolean flags fall back to false. totalCartCount then becomes
 * the text "null", because toString() is called on the nullable result. storeId always comes from
 * the wrapper's user preferences.
 */
fun <T>  updateProductCardItemWrapper(
    mainActivityViewModel: MainActivityViewModel? = null,
    productListResultsConfig: LoadProductListResultsConfig<T>
) {
    val isVpc= productListResultsConfig.productCardType == ProductCardType.VPC || productListResultsConfig.productCardType == ProductCardType.NON_SCROLLABLE_GRID
    ProductCardItemWrapper.noOfColumn = if (isVpc) VERTICAL_GRID_COLUMN else DEFAULT_NO_OF_COLUMN
    ProductCardItemWrapper.showCustomerReviews = mainActivityViewModel?.showCustomerReviews ?: false
    ProductCardItemWrapper.isInEditModeWithUnattendedDelivery = mainActivityViewModel?.isInEditModeWithUnattendedDelivery() == true
    ProductCardItemWrapper.storeId = ProductCardItemWrapper.userPreferences.storeId
    ProductCardItemWrapper.isOfferDetailsFragment= mainActivityViewModel?.isOfferDetailsFragment() == true
    ProductCardItemWrapper.totalCartCount = mainActivityViewModel?.getTotalCartCount().toString()
    ProductCardItemWrapper.enabledGridExperience = productListResultsConfig.enabledGridExperience
    ProductCardItemWrapper.isBaseVariantExpBEnabled = mainActivityViewModel?.isBaseVariantExpBEnabled ?: false
    ProductCardItemWrapper.isNotificationEnabledForBaseVariantExp = mainActivityViewModel?.isNotificationEnabledForBaseVariantExp ?: false
    ProductCardItemWrapper.displayPricePerWeightInWrapper = productListResultsConfig.displayPricePerWeightInWrapper
    ProductCardItemWrapper.isTestReviewsInPCmBoxEnabled = mainActivityViewModel?.isTestReviewsInPCEnabled ?: false
    ProductCardItemWrapper.isBestSellerBadgeMBoxEnabled = mainActivityViewModel?.isBestSellerBadgeEnable ?: false
}

/**
 * Reports whether the last grid item is in view, and also forwards the visible range to
 * onSponsoredAdImpression on every call. Missing state gives -1 values. The result is true when
 * first visible index plus visible count reaches the total and the first index is non-negative.
 * Example: first 8, visible 4, total 12 gives 12 >= 12, which is true; first 7 gives 11, which is
 * false. An empty grid gives 0 + (-1) against 0, which is false.
 */
fun isLast(productList: List<ProductModel>, productListResultsListener: ProductListResultsListener?, lazyColumnListState: LazyGridState? =null): Boolean {

    val visibleItemsCount =lazyColumnListState?.layoutInfo?.visibleItemsInfo?.size  ?: -1
    val totalItemsCount =lazyColumnListState?.layoutInfo?.totalItemsCount  ?: -1
    val firstVisibleItemIndex =lazyColumnListState?.layoutInfo?.visibleItemsInfo?.firstOrNull()?.index  ?: -1
    val lastVisibleItemIndex =lazyColumnListState?.layoutInfo?.visibleItemsInfo?.lastOrNull()?.index  ?: -1

    productListResultsListener?.onSponsoredAdImpression(productList, lazyColumnListState?.layoutInfo, visibleItemsCount, firstVisibleItemIndex, lastVisibleItemIndex)
    val isLast = visibleItemsCount + firstVisibleItemIndex >= totalItemsCount && firstVisibleItemIndex >= 0
    return isLast
}

/**
 * Opens the seller landing page for the product; a null product or view model is ignored.
 */
fun handleMkpSellerClickEvent(productModel: ProductModel? = null, mainActivityViewModel: MainActivityViewModel?){
    productModel ?: return
    mainActivityViewModel?.openMkpSellerLanding(productModel)
}

/**
 * Prepares and opens offer details for a single coupon. The product is stored as the view model's
 * selected product and analytics are sent even when the offer is null. A non-null offer gets the
 * product's image, UPC and promo end date. A CMS BOGO offer also takes the product's description
 * and image as its title and image.
 */
fun handleSingleCouponClick(mainActivityViewModel: MainActivityViewModel,offerObj:OfferObject?=null,product: ProductModel) {
    mainActivityViewModel.selectedProductModel = product
    mainActivityViewModel.offerDrawerAnalytics()
    offerObj?.apply {
        productImageUrl = product.imageUrl
        productUpc = product.upc
        cmsBogoEndDate = product.promoEndDate
        if (isCMSBogo()) {
            title = product.description
            image = product.imageUrl
        }
        mainActivityViewModel.openOfferDetails(this)
    }
}

/**
 * Sends offer-drawer analytics for the product and then opens its multi-offer view.
 */
fun handleMultiCouponClick(mainActivityViewModel: MainActivityViewModel,product: ProductModel) {
    mainActivityViewModel.offerDrawerAnalytics(product)
    mainActivityViewModel.openMultiOffers(product)
}

/**
 * Clips only when the listener's isSignInRequired() returns true; a collected listener stops it.
 * It then calls checkEmailPresent before clipOffer, which still does nothing unless the coupon is
 * UN_CLIPPED.
 */
fun handleClipButtonClick(position: Int,mainActivityViewModel: MainActivityViewModel,onClickRequestModel: OnClickRequestModel<*>,productListResultsListener: WeakReference<ProductListResultsListener>?,productLister: WeakReference<ProductListener>?) {
    if (productLister?.get()?.isSignInRequired() != true) return
    mainActivityViewModel.checkEmailPresent.call()
    clipOffer(
        position,
        mainActivityViewModel,
        onClickRequestModel,
        productListResultsListener
    )
}

/**
 * Posts the (position, product) pair only for ADD_TO_CART taps while a SearchContainerFragment or
 * SearchWithAskAiFragment is showing and relevancy is enabled. && binds tighter than ||, so each
 * fragment type is paired with its own isFragmentAppearing check. postValue delivers the pair
 * later, on the main thread.
 */
fun triggerRelevanceCall(currentDisplayingFragment: Fragment?,clickType: ClickType,productModel: ProductModel,position: Int,mainActivityViewModel: MainActivityViewModel?=null,isRelevancyCallEnabled: Boolean = true){
    val isSearchFragment = currentDisplayingFragment is SearchContainerFragment && currentDisplayingFragment.isFragmentAppearing || currentDisplayingFragment is SearchWithAskAiFragment && currentDisplayingFragment.isFragmentAppearing
    if(clickType == ClickType.ADD_TO_CART && isSearchFragment && isRelevancyCallEnabled) mainActivityViewModel?.productAddedToCartLiveData?.postValue(Pair(position,productModel))
}

/**
 * Tracks a list tool action for a product; a null product does nothing. ADD_TO_LIST and
 * SELECT_WEIGHT map to "product-card|add-to-list", PLUS maps to "list-tools|add_quantity", and any
 * other type, such as MINUS, maps to "list-tools|remove_quantity". Search fields are added only in
 * list search outside out-of-stock view-similar mode.
 */
private fun <T> trackAddToListButtonAction(
    productModel: ProductModel? = null,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null,
    clickType: ClickType
) {
    productModel ?: return
    val isAdded = clickType == ClickType.ADD_TO_LIST ||clickType == ClickType.SELECT_WEIGHT
    val isPlusButtonClick = clickType == ClickType.PLUS
    val action = if (isAdded) "product-card|add-to-list"
    else if(isPlusButtonClick) "list-tools|add_quantity"
    else "list-tools|remove_quantity"

    val trackingValue = hashMapOf<DataKeys, Any?>().apply {
        // The PRODUCTS value pads the id with semicolons: id 123 becomes ";123;;;;". A null id
        // leaves the key out.
        productModel.id?.let { productId ->
            DataKeys.PRODUCTS to
                    ";$productId;;;;"
        }?.let { this@apply += it }
        if (productListResultsConfig?.isProductListSearch == true && !productListResultsConfig.isViewOOSProductFromList) {
            this[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
            productListResultsConfig.searchQuery?.let { this[DataKeys.SRCH_TERM] = it }
            productModel.productTrackingIsDisabled?.let { this[DataKeys.PRODUCT_TRACKING_DISABLED] = it }
        }

    }
    ShoppingListAnalyticsHelper.trackActionShoppingList(action, trackingValue as HashMap<DataKeys, Any>)
}

/**
 * Works out which product list a cart update belongs to. A list starting with a ProductModel is a
 * grid. There, a clicked itemType 25 card gives every ProductModel with a non-empty id. Otherwise
 * the first itemType 18, 17 or 24 container holding the clicked product gives its inner list, and
 * failing all of these the whole list is returned. A list of CarouselUiModel gives the
 * ProductModels of the carousel at selectedCarouselPosition.
 */
private fun getProductListFromCarousel(mainProductList: List<*>, onClickReqModel: OnClickRequestModel<*>): List<ProductModel> {
    val clickedProduct = onClickReqModel.productModel
    val isGridView = mainProductList.firstOrNull() is ProductModel

    // An empty list makes isGridView false and leads to the non-grid branch, which returns an
    // empty list.
    if (isGridView) {

        val spotLight = mainProductList.firstOrNull {
            it is ProductModel && it.itemType == 25 && it == clickedProduct
        }

        return spotLight?.let {
            mainProductList.filterIsInstance<ProductModel>().filter { model ->
                model.id.isNotNullOrEmpty()
            }
        } ?:

        mainProductList.firstOrNull {
            it is ProductModel && it.itemType == 18 && (it.spotlightUiModel?.productList?.contains(clickedProduct) == true)
        }?.let {
            (it as ProductModel).spotlightUiModel?.productList
        } ?:
        mainProductList.firstOrNull {
            it is ProductModel && it.itemType == 17 && (it.aemZoneUiModel?.productList?.contains(
                clickedProduct
            ) == true)
        }?.let {(it as ProductModel).aemZoneUiModel?.productList
        } ?:

        mainProductList.firstOrNull {
            it is ProductModel && it.itemType == 24 && (it.spaCarouselUiModel?.spaProducts?.contains(
                clickedProduct
            ) == true)
        }?.let {(it as ProductModel).spaCarouselUiModel?.spaProducts
        } ?:


        (mainProductList as List<ProductModel>)
    } else {
        return if(mainProductList.firstOrNull() is CarouselUiModel<*>){
            // runCatching turns an out-of-range selectedCarouselPosition into an empty list
            // instead of an exception.
            runCatching {
                (mainProductList[ProductCardItemWrapper.selectedCarouselPosition] as? CarouselUiModel<*>)?.productList?.filterIsInstance<ProductModel>()
            }.getOrNull() ?: listOf()
        }else{
            listOf()
        }
    }


}

/**
 * Preview with an empty HPC list, idle state and no view model or listeners, so the layout renders
 * but clicks do nothing.
 */
@Preview
@Composable
fun LoadProductListResultsToUiPreview(){
    LoadProductListResultsToUi(LoadProductListResultsConfig(
        productListResults = remember { mutableStateListOf<Any?>() },
        productCardType = ProductCardType.HPC,
        productListState = ProductListState.IDLE,
    ))
}
