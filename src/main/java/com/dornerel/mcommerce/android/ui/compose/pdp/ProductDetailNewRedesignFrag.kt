/*
 * Shows a product detail page as a fragment whose view is a Compose tree: a scaffold with a top
 * app bar, the page content and a sticky call-to-action bar. onCreate copies navigation arguments
 * into local flags and into the fragment-scoped product details view model, then picks the page's
 * product model, and onViewCreated asks that view model to fetch the page data for it. While the
 * view exists, weight and quantity changes published by the activity-scoped view model are copied
 * onto the page's model whenever the ids match. Sign-in and weight clicks from the sticky bar run
 * at once; all other clicks pass through a single debounced coroutine job before reaching the
 * activity's product listener. onStart and onStop hide and restore the activity's action bar and
 * bottom bar and switch a shared PDP flag on the product card wrapper.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.ui.compose.pdp.PDPStickyCTAComponent
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Implements ProductListResultsListener so that the scaffold can pass the fragment itself to
 * PdpContent as the results listener.
 */
class ProductDetailNewRedesignFrag :
    BaseFragment(
        R.layout.fragment_product_details_new_redesign
    ),
    ProductListResultsListener {

    /**
     * Holds the one pending debounced click. Each new debounced click cancels it and replaces it,
     * so only the last click within API_DELAY milliseconds reaches handleDebounceAction.
     */
    var job: Job? = null

    /**
     * Set to the model's selected weight just before the weight picker is opened from the sticky
     * bar.
     */
    private var previousWeight: Float? = null
    /**
     * Assigned in onCreate. The observer in onCreateView, fetchProduct and handleDebounceAction
     * all read it, so none of them may run before onCreate.
     */
    lateinit var productModelFromObject: ProductModel
    /**
     * Debounce wait in milliseconds. With 1000, a PLUS click at t=0 and another at t=400 cancel
     * the first job, and only the second click runs, at t=1400.
     */
    internal var API_DELAY: Long = 1000

    /**
     * Resolved on first use by casting the current context to BaseActivity. The first use must
     * therefore come while the fragment is attached to a BaseActivity, or the cast fails.
     */
    private val listener: ProductListener by lazy {
        (context as BaseActivity).baseActivityProductListener
    }
    /**
     * Comes from the "sellerId" argument. When that key is missing it stays null, and fetchProduct
     * then falls back to the selected seller id and finally to "".
     */
    private var sellerId: String? = null
    /**
     * Shared with the activity. It supplies the preselected product model, the LiveData of product
     * updates and the cart count shown in the app bar badge.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { MainActivityViewModel.Factory() }
    /**
     * Scoped to this fragment. It holds the product object that checkArgs fills, the marketplace
     * and wine flags, and the state the sticky bar reads.
     */
    private val productDetailsViewModel by viewModels<ProductDetailsViewModel>(factoryProducer = ProductDetailNewRedesignFragProductDetailsFactory::invoke)
    /**
     * This flag and the flags below mirror optional navigation arguments. checkArgs writes a flag
     * only when its key is present, so a missing key leaves the default shown here.
     */
    private var fromDeepLink = false
    private var isItemOutOfStock = false
    private var gridPosition: Int? = null
    var isFromOfferDetails = false
    private var isProp65Clicked = false
    var isFromCart = false
    private var isFromSellerSearch = false
    var isFromOrderItemDetail = false
    var isFromQuickAdd = false
    var isFromChat = false
    /**
     * Filled from the lowercase "sellerid" key (MKP_PDP_SELLER_ID). This is a separate key from
     * the "sellerId" that onCreate reads into sellerId.
     */
    private var mkpSellerId = ""
    var isFromBiaSns = false
    var isFromCrossSellerSearch = false
    var isFromGlobalSearchAndMKPUnifiedItem = false
    private var isFromLandingPage = false
    private var isFromAskAnything = false
    private var isFromDFTA = false
    private var isFromLastOrder = false
    private var isFromShoppingList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("product-details")
        // Tell the [ProductCardItemWrapper] that we are on the PDP page.
        ProductCardItemWrapper.isFromPDP = true
        // An empty string stored under "sellerId" is kept as is. Only a missing key or a null
        // value leaves sellerId null.
        arguments?.getString("sellerId")?.let { sellerId = it }
        // Must run before the product model is chosen. The view model's product object is filled
        // from the arguments here, and ProductModel.parse builds the model from that object
        // whenever the activity has no selected model.
        checkArgs()
        // set product model
        productModelFromObject = mainActivityViewModel.selectedProductModel ?: ProductModel.parse(
                productDetailsViewModel.product
        )
    }

    /**
     * Returns the view model's product object after the arguments are applied, or null when the
     * fragment has no arguments. onCreate ignores the return value and relies only on the side
     * effects.
     */
    private fun checkArgs(): ProductObject? {
        // Inside apply, containsKey and the getters act on the argument bundle.
        arguments?.let { bundle ->
            bundle.apply {
                if (containsKey(IS_FROM_LAST_ORDER)) {
                    isFromLastOrder = getBoolean(IS_FROM_LAST_ORDER)
                }

                if (containsKey(IS_FROM_OFFER_DETAILS)) {
                    isFromOfferDetails = getBoolean(IS_FROM_OFFER_DETAILS)
                }
                if (containsKey(IS_PROP65_CLICKED)) {
                    isProp65Clicked = getBoolean(IS_PROP65_CLICKED)
                }
                if (containsKey(IS_FROM_CART)) {
                    isFromCart = getBoolean(IS_FROM_CART)
                }
                // The containsKey guard matters here: getInt returns 0 for a missing key, so
                // without the guard gridPosition would become 0 instead of staying null.
                if (containsKey(POSITION)) {
                    gridPosition = getInt(POSITION)
                }
                if (containsKey(FROM_DEEPLINK)) {
                    fromDeepLink = getBoolean(FROM_DEEPLINK)
                }
                if (containsKey(IS_FROM_MARKET_PLACE)) {
                    // SetAppBarContent and LoadStickyCTA both branch on this view model flag.
                    productDetailsViewModel.isFromMarketplace = getBoolean(IS_FROM_MARKET_PLACE)
                }
                // product_id is passed for deeplinking
                if (containsKey("product_id")) {
                    // A null string value under "product_id" becomes "".
                    productDetailsViewModel.productIdFromMkpDeeplink =
                            getString("product_id") ?: ""
                }
                if (containsKey("isMkpPDPFlowFromDeepLink")) {
                    productDetailsViewModel.isPDPFromMkpDeeplink =
                            getBoolean("isMkpPDPFlowFromDeepLink")
                }
                if (containsKey(IS_FROM_SELLER_SEARCH)) {
                    isFromSellerSearch = getBoolean(IS_FROM_SELLER_SEARCH)
                }
                if (containsKey(IS_ITEM_OUT_OF_STOCK)) {
                    isItemOutOfStock = getBoolean(IS_ITEM_OUT_OF_STOCK)
                }
                if (containsKey(IS_FROM_CHAT)) {
                    isFromChat = getBoolean(IS_FROM_CHAT)
                }
                if (containsKey(IS_FROM_ORDER_ITEM_DETAILS)) {
                    isFromOrderItemDetail = getBoolean(IS_FROM_ORDER_ITEM_DETAILS)
                }
                if (containsKey(IS_FROM_WINE_SCREEN)) {
                    // Goes through the view model setter. The value is read back later as
                    // wineWalledGardenProgram, which selects the wine layout of the app bar.
                    productDetailsViewModel.setWineWalledGardenProgram(getBoolean(IS_FROM_WINE_SCREEN))
                }
                if (containsKey(IS_FROM_QUICK_ADD)) {
                    isFromQuickAdd = getBoolean(IS_FROM_QUICK_ADD)
                }
                if (containsKey(IS_FROM_BIA_SNS)) {
                    isFromBiaSns = getBoolean(IS_FROM_BIA_SNS)
                }

                if (containsKey(IS_FROM_CROSS_SELLER_SEARCH)) {
                    isFromCrossSellerSearch = getBoolean(IS_FROM_CROSS_SELLER_SEARCH)
                }

                if (containsKey(IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED)) {
                    isFromGlobalSearchAndMKPUnifiedItem = getBoolean(IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED)
                }
                if (containsKey(IS_FROM_LANDING_PAGE)) {
                    isFromLandingPage = getBoolean(IS_FROM_LANDING_PAGE)
                }
                if (containsKey(IS_FROM_DFTA)) {
                    isFromDFTA = getBoolean(IS_FROM_DFTA)
                }
                if (containsKey(PAGE_UID)) {
                    // getString can still return null here if the key is present with a null
                    // value.
                    productDetailsViewModel.pageUid = getString(PAGE_UID)
                }
                if (containsKey(IS_FROM_SHOPPING_LIST)) {
                    isFromShoppingList = getBoolean(IS_FROM_SHOPPING_LIST)
                }
            }

            // Checked outside the apply block but against the same bundle. A null value under the
            // key becomes "".
            if (bundle.containsKey(MKP_PDP_SELLER_ID)) {
                // if arguments contains sellerId then set it
                mkpSellerId = arguments?.getString(MKP_PDP_SELLER_ID) ?: ""
            }
            // apply returns the same product object it mutates, so the setters below change the
            // view model's product in place. Each setter is called only for a key that is present.
            return productDetailsViewModel.product.apply {
                if (bundle.containsKey(PRODUCT_ID)) { setProductId(bundle.getString(PRODUCT_ID)) }
                if (bundle.containsKey(PRODUCT_PRICE)) { setPrice(bundle.getDouble(PRODUCT_PRICE)) }
                if (bundle.containsKey(FEATURED)) { setFeatured(bundle.getBoolean(FEATURED)) }
                if (bundle.containsKey(FEATURED_PRODUCT_ID)) {
                    setFeaturedProductId(bundle.getString(FEATURED_PRODUCT_ID))
                }
                if (bundle.containsKey(PAGE_IMPRESSION_ID)) {
                    setPageImpressionId(bundle.getString(PAGE_IMPRESSION_ID))
                }
                if (bundle.containsKey(CAROUSEL_SECTION)) { setCarouselSection(bundle.getString(CAROUSEL_SECTION)) }
                if (bundle.containsKey(AGREEMENT_ID)) { setAgreementId(bundle.getString(AGREEMENT_ID)) }
                if (bundle.containsKey(PAST_PURCHASED)) { setPastPurchased(bundle.getBoolean(PAST_PURCHASED)) }
                if (bundle.containsKey(PAGE_ACTION)) { setEvar12(bundle.getString(PAGE_ACTION)) }
                if (bundle.containsKey(ZONE_ANALYTICS)) { setAemZoneAnalytics(bundle.getString(ZONE_ANALYTICS)) }
                if (bundle.containsKey(ANALYTICS_PRODUCT_ROW_SLOT_POSITION)) {
                    // The explicit null default keeps the view model property null when the stored
                    // value is not a string.
                    productDetailsViewModel.analyticsProductRowSlotPosition =
                            bundle.getString(ANALYTICS_PRODUCT_ROW_SLOT_POSITION, null)
                }
                if (bundle.containsKey(ANALYTICS_PRODUCT_CAROUSEL_TYPE)) {
                    productDetailsViewModel.analyticsCarouselType =
                            bundle.getString(ANALYTICS_PRODUCT_CAROUSEL_TYPE, null)
                }
                if (bundle.containsKey(ANALYTICS_SEARCH_TERM)) {
                    productDetailsViewModel.analyticsSearchTerm = bundle.getString(ANALYTICS_SEARCH_TERM, null)
                }
                if (bundle.containsKey(IS_FROM_ASK_ANYTHING)) {
                    isFromAskAnything = bundle.getBoolean(IS_FROM_ASK_ANYTHING)
                }
            }
        }
        // Reached only when arguments is null.
        return null
    }

    /**
     * Returns a ComposeView built in code instead of inflating a layout. The observer is bound to
     * the view lifecycle, so it is removed when the view is destroyed and is registered again if
     * the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every emission updates the view model's stepper, even when it is for another product.
        // Only an emission with the page product's id changes the page's own model.
        mainActivityViewModel.selectedProductLiveData.observe(
            viewLifecycleOwner,
        ) { updatedProduct ->
            productDetailsViewModel.updateProductStepper(updatedProduct!!)
            // Only update selected weight and quantity for the currently opened product
            if (productModelFromObject.id == updatedProduct.id) {
                productModelFromObject.selectedWeight = updatedProduct.selectedWeight
                // Each value is stored twice, once as a plain field and once as its state
                // counterpart, with Float widened to Double. For example, a weight of 1.5f becomes
                // 1.5, while 0.1f becomes 0.10000000149011612.
                productModelFromObject.selectedWeightState = updatedProduct.selectedWeight.toDouble()
                productModelFromObject.maxWeight = updatedProduct.maxWeight
                productModelFromObject.maxWeightState = updatedProduct.maxWeight.toDouble()
                // When the update has no weight increment, incrementWeight keeps its old value but
                // weightIncrement is still set to null on the next line.
                updatedProduct.weightIncrement?.let { productModelFromObject.incrementWeight = it.toFloat() }
                productModelFromObject.weightIncrement = updatedProduct.weightIncrement
                productModelFromObject.qty = updatedProduct.qty
                productModelFromObject.qtyState = updatedProduct.qty
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // mkpSellerId and sellerId are passed as the values they hold when the content is
                // first set. onCreate has already filled both by this point.
                PdpScaffold(
                    mainActivityViewModel = mainActivityViewModel,
                    productDetailsViewModel = productDetailsViewModel,
                    mkpSellerId = mkpSellerId,
                    sellerId = sellerId
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetch product detail data
        fetchProduct()
    }

    /**
     * Public so that it can be called again to reload the page. For example, with no "sellerId"
     * argument and no selected seller, the second argument is "".
     */
    fun fetchProduct() {
        productDetailsViewModel.fetchPDPData(
            mkpSellerId,
            sellerId ?: SellerDataHelper.getSelectedSellerId() ?: "",
            productModelFromObject
        )
    }

    /**
     * Needs at least two back stack entries. With five entries whose last two names are
     * "BaseCartFragment" and "x", the top entry "x" is not "productdetail", so the entry below it
     * is checked and the method returns true. It returns false when the activity is null or there
     * are fewer than two entries.
     */
    private fun isExistenceOfProductDetailAndCart(): Boolean {
        (activity as MainActivity?)?.fm?.let {
            if (it.backStackEntryCount >= 2) {
                val currentBackStackIndex = it.backStackEntryCount - 1
                val value = it.getBackStackEntryAt(currentBackStackIndex)?.name
                return if (value == "productdetail") {
                    true
                } else {
                    val value2 = (activity as MainActivity?)?.fm?.getBackStackEntryAt(currentBackStackIndex - 1)?.name
                    value2 == "BaseCartFragment"
                }
            }
        }
        return false
    }

    override fun onStart() {
        // Runs every time the page becomes visible again, including a return from the back stack
        // where onCreate does not run again. That is why the shared PDP flag is set once more here
        // after onStop has cleared it.
        super.onStart()
        // disable action bar and bottom nav bar
        (activity as? MainActivity)?.apply {
            showActionBar(false)
            showBottomNavigationBar(false)
        }
        ProductCardItemWrapper.isFromPDP = true
    }

    override fun onStop() {
        super.onStop()
        // enable action bar and bottom nav bar again
        (activity as? MainActivity)?.apply {
            // This undoes onStart: the status bar colour and both bars are restored when the page
            // is no longer visible.
            setStatusBarColor()
            showActionBar(true)
            showBottomNavigationBar(true)
        }

        // If the user is not on the PDP page anymore, we should set this to false.
        ProductCardItemWrapper.isFromPDP = false
    }

    /**
     * Owns four remembered states: title, subtitle text with its color resource, seller logo URL
     * and toolbar color. The same MutableState objects go to the app bar, which reads them, and to
     * PdpContent, so any write to them from the content changes what the app bar shows.
     */
    @Composable
    fun PdpScaffold(
        mainActivityViewModel: MainActivityViewModel,
        productDetailsViewModel: ProductDetailsViewModel,
        mkpSellerId: String,
        sellerId: String?
    ) {
        val context = LocalContext.current
        val title = remember { mutableStateOf("") }
        // The second value of the pair is a color resource id, and SetAppBarContent treats -1 as
        // plain black.
        val subTitle = remember { mutableStateOf(Pair("", R.color.black)) }
        val sellerLogo = remember { mutableStateOf("") }
        val pdpToolBarColor = remember { mutableStateOf(Color.White) }

        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                PdpAppBar(
                    productDetailsViewModel,
                    mainActivityViewModel,
                    title,
                    subTitle,
                    sellerLogo,
                    pdpToolBarColor
                )
            },
            bottomBar = { LoadStickyCTA() },
            snackbarHost = {},
            content = { paddingValues ->
                PdpContent(
                    modifier = Modifier.padding(paddingValues),
                    mkpSellerId = mkpSellerId,
                    sellerId = sellerId,
                    productDetailsViewModel = productDetailsViewModel,
                    mainActivityViewModel = mainActivityViewModel,
                    title = title,
                    subTitle = subTitle,
                    productListResultsListener = this,
                    pdpToolBarColor = pdpToolBarColor,
                    sellerLogo = sellerLogo
                )
            }
        )
    }

    /**
     * The third argument is true for marketplace or wine pages. Product and schedule-and-save
     * state are read from the view model on each composition.
     */
    @Composable
    private fun LoadStickyCTA() {
        PDPStickyCTAComponent(
            Modifier,
            productDetailsViewModel.productModel.value,
            productDetailsViewModel.isFromMarketplace || productDetailsViewModel.wineWalledGardenProgram,
            productDetailsViewModel.isScheduleAndSaveChecked.value
        ) {
            // Sign-in and weight-selection clicks act at once. Every other click type is
            // debounced.
            when (it.clickType) {
                ClickType.SHOW_SIGNUP_PAGE -> listener.isSignInRequired()
                ClickType.SELECT_WEIGHT -> {
                    previousWeight = productDetailsViewModel.productModel.value.selectedWeight
                    // The weight picker is opened through the activity view model. Its result
                    // returns through selectedProductLiveData, which the observer in onCreateView
                    // applies.
                    mainActivityViewModel.openProductWeight(
                        productDetailsViewModel.productModel.value,
                        null
                    )
                }
                else -> {
                    // Debounce repeated clicks: cancel the pending action and start a new one
                    job?.cancel()
                    // Launched in the fragment's lifecycle scope, so a pending action is cancelled
                    // together with that scope when the fragment is destroyed.
                    job = lifecycleScope.async {
                        delay(API_DELAY)
                        // Here it is the click model captured from the sticky bar callback,
                        // handled only after the delay has passed without cancellation.
                        it.let {
                            handleDebounceAction(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always sends productModelFromObject to the listener, not the product carried in the click.
     * Only the click type, stepper type, quantity and weight come from the click.
     */
    internal fun handleDebounceAction(onClickAction: OnClickRequestModel<out ProductModel?>) {
        // The page's own product (the one it was opened with) carries the id the cart takes.
        val product = productModelFromObject
        when (onClickAction.clickType) {
            // The cart changes go through the activity's product listener, as the product cards'
            // steppers do; its response refreshes the cart count the app bar's badge shows.
            ClickType.ADD_TO_CART, ClickType.MINUS, ClickType.PLUS -> {
                // For example, a PLUS click on a weighted stepper with weight 2.5 sends 2.5f to
                // onWeightUpdate. A non-weighted click sends its quantity to onAmountUpdate
                // instead.
                if (onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    listener.onWeightUpdate(null, listOf(product), product, 0, onClickAction.weight.toFloat(), 0)
                } else {
                    listener.onAmountUpdate(null, listOf(product), product, onClickAction.quantity, onClickAction.weight.toFloat(), 0, false)
                }
            }
            // ADD_TO_LIST and every other click type that reaches here do nothing.
            ClickType.ADD_TO_LIST -> {
            }
            else -> {
            }
        }
    }

    @Composable
    fun PdpAppBar(
        productDetailsViewModel: ProductDetailsViewModel,
        mainActivityViewModel: MainActivityViewModel,
        title: MutableState<String>,
        subTitle: MutableState<Pair<String, Int>>,
        sellerLogo: MutableState<String>,
        pdpToolBarColor: MutableState<Color>
    ) {

        // Observed as Compose state, so the badge recomposes on each cart count change. The value
        // starts as null, and the badge then shows an empty string through orEmpty.
        val cartCount = mainActivityViewModel.cartCountLiveData.observeAsState()
        // App bar content
        TopAppBar(
            title = {
                SetAppBarContent(
                    title.value,
                    subTitle.value,
                    sellerLogo.value,
                    productDetailsViewModel
                )
            },
            modifier = Modifier
                .fillMaxWidth(),
            navigationIcon = {
                PDSIconButton(
                    onClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    modifier = Modifier.padding(end = PDSGlobal.space200),
                    size = PDSButtonSize.SMALL,
                    variant = PDSButtonVariant.TRANSPARENT,
                ) {
                    // The back button goes through the activity's back dispatcher, so it follows
                    // the same path as the system back action.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                PdpDataHelper.actionItems.forEach {
                    // The cart opens the marketplace cart in this page's graph. Every other action
                    // item navigates to the search container.
                    ActionButtons(Modifier, it, cartCount, NavigateFromPdpAppBar(this@ProductDetailNewRedesignFrag))
                }
            },
            backgroundColor = pdpToolBarColor.value,
            contentColor = PDSTheme.colorForegroundPrimary
        )
    }

    @Composable
    fun SetAppBarContent(
        title: String,
        subTitle: Pair<String, Int>,
        sellerLogo: String,
        productDetailsViewModel: ProductDetailsViewModel
    ) {
        // Chooses one of three layouts from two flags. Neither flag set shows the title and a
        // colored subtitle, wine only shows the title, and marketplace only shows the seller logo.
        // When both flags are true, no branch matches and the title slot stays empty.
        if (!productDetailsViewModel.isFromMarketplace && !productDetailsViewModel.wineWalledGardenProgram) {
            // Load title and colored subtitle for the own store
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PDSText(
                    text = title,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    textDecoration = TextDecoration.None
                )

                PDSText(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = if (subTitle.second == -1) Color.Black else colorResource(
                                    id = subTitle.second
                                )
                            )
                        ) {
                            append(subTitle.first)
                        }
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    textDecoration = TextDecoration.None
                )
            }
        } else if (productDetailsViewModel.wineWalledGardenProgram && !productDetailsViewModel.isFromMarketplace) {
            // Load title for the wine store
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PDSText(
                    text = title,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    textDecoration = TextDecoration.None
                )
            }
        } else if (!productDetailsViewModel.wineWalledGardenProgram && productDetailsViewModel.isFromMarketplace) {
            // Load seller logo for mkp store
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent), contentAlignment = Alignment.Center
            ) {
                // The logo box fills the title slot and centers the image. The image is loaded
                // from sellerLogo and scaled to fit inside the fixed size.
                PDSImageContainer(
                    modifier =
                    Modifier
                        .width(PDSGlobal.sizeWidth600)
                        .height(PDSGlobal.sizeHeight600),
                    url = sellerLogo,
                    contentDescription = "",
                    fit = PDSImageFit.CONTAIN,
                    placeholder = com.dornerel.mcommerce.android.R.drawable.product_card_image_coming_soon
                )
            }
        }
    }

    /**
     * The cart item is drawn as a clickable badge with the count, and every other item as a small
     * transparent icon button. Both call navigate with their own item, and the passed modifier is
     * applied to the outer box and also to the badge.
     */
    @Composable
    fun ActionButtons(
        modifier: Modifier = Modifier,
        pdpActionItem: PDPActionItem,
        cartCount: State<String?>,
        navigate: (item: PDPActionItem) -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxHeight()
                .width(PDSGlobal.space1200),
            contentAlignment = Alignment.Center
        ) {
            if (pdpActionItem is PDPActionItem.Cart) {
                BadgedBox(
                    badge = {
                        Badge { Text(text = cartCount.value.orEmpty()) }
                    },
                    modifier = modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .clickable(onClick = { navigate(pdpActionItem)
                        })
                ) {
                    Icon(painter = painterResource(id = pdpActionItem.icon), contentDescription = null)
                }
            } else {
                PDSIconButton(
                    onClick = {
                        navigate(pdpActionItem)
                    },
                    size = PDSButtonSize.SMALL,
                    variant = PDSButtonVariant.TRANSPARENT,
                ) {
                    Icon(painter = painterResource(id = pdpActionItem.icon), contentDescription = null)
                }
            }
        }
    }

    /**
     * Preview entry points that are members of the fragment and reuse its view models.
     */
    @Preview
    @Composable
    fun PreviewPdpScaffold() {
        PdpScaffold(
            mainActivityViewModel = mainActivityViewModel,
            productDetailsViewModel = productDetailsViewModel,
            mkpSellerId = "",
            sellerId = ""
        )
    }

    @Preview
    @Composable
    fun PreviewTopAppBar() {
        PdpAppBar(
            productDetailsViewModel,
            mainActivityViewModel,
            remember { mutableStateOf("") },
            remember { mutableStateOf(Pair("", R.color.black)) },
            remember { mutableStateOf("") },
            remember { mutableStateOf(Color.White) }
        )
    }

    @Preview
    @Composable
    fun PreviewActionItem() {
        // Previews the cart button with a count of "1". Its handler opens the activity's cart
        // dialog for the cart item and navigates to searchContainer for any other item.
        ActionButtons(Modifier, PDPActionItem.Cart(R.drawable.cart_outlined_16),
            remember { mutableStateOf("1") }
        ) {
            when (it) {
                is PDPActionItem.Cart -> {
                    // Handle cart action
                    (getActivity() as MainActivity).showMyCartDialog("")
                }
                else -> {
                    // handle search icon click
                    NavHostFragment.findNavController(this@ProductDetailNewRedesignFrag).navigate(
                        R.id.searchContainer
                    )
                }
            }
        }
    }

    /**
     * Bundle keys read by checkArgs, plus other constants. MKP_PDP_SELLER_ID is the lowercase
     * "sellerid", a different key from the "sellerId" that onCreate reads. TYPE_DELIVERY,
     * TYPE_IN_STORE and TYPE_PICKUP are integer codes, not bundle keys.
     */
    companion object {
        const val FROM_DEEPLINK = "FROM_DEEPLINK"
        const val POSITION = "POSITION"
        private const val IS_FROM_CART = "IS_FROM_CART"
        const val PRODUCT_PRICE = "PRODUCT_PRICE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val IS_PROP65_CLICKED = "IS_PROP65_CLICKED"
        private const val IS_FROM_OFFER_DETAILS = "IS_FROM_OFFER_DETAILS_PAGE"
        const val FEATURED = "FEATURED"
        private const val IS_FROM_LAST_ORDER = "IS_FROM_LAST_ORDER"
        const val FEATURED_PRODUCT_ID = "FEATURED_PRODUCT_ID"
        const val PAGE_IMPRESSION_ID = "PAGE_IMPRESSION_ID"
        const val CAROUSEL_SECTION = "CAROUSEL_SECTION"
        const val AGREEMENT_ID = "AGREEMENT_ID"
        const val PAST_PURCHASED = "PAST_PURCHASED"
        const val PAGE_UID = "PAGE_UID"
        const val PAGE_ACTION = "PAGE_ACTION"
        const val ZONE_ANALYTICS = "ZONE_ANALYTICS"
        const val TYPE_DELIVERY = 2
        const val TYPE_IN_STORE = 3
        const val TYPE_PICKUP = 6
        const val IS_FROM_MARKET_PLACE = "IS_FROM_MARKET_PLACE"
        const val MKP_PDP_SELLER_ID = "sellerid"
        const val IS_FROM_SELLER_SEARCH = "IS_FROM_SELLER_SEARCH"
        const val IS_ITEM_OUT_OF_STOCK = "IS_ITEM_OUT_OF_STOCK"
        const val IS_FROM_CHAT = "IS_FROM_CHAT"
        const val IS_FROM_BIA_SNS = "IS_FROM_BIA_SNS"
        const val IS_FROM_CROSS_SELLER_SEARCH = "IS_FROM_CROSS_SELLER_SEARCH"
        const val IS_FROM_QUICK_ADD = "IS_FROM_QUICK_ADD"
        const val IS_FROM_ORDER_ITEM_DETAILS = "IS_FROM_ORDER_ITEM_DETAILS"
        const val IS_FROM_SHOPPING_LIST = "IS_FROM_SHOPPING_LIST"
        const val IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED = "IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED"
        const val IS_FROM_LANDING_PAGE = "IS_FROM_LANDING_PAGE"
        const val IS_FROM_ASK_ANYTHING = "IS_FROM_ASK_ANYTHING"
        const val IS_FROM_WINE_SCREEN = "IS_FROM_WINE_SCREEN"
        const val IS_FROM_DYNAMIC_CAROUSEL = "IS_FROM_DYNAMIC_CAROUSEL"
        const val ANALYTICS_PRODUCT_ROW_SLOT_POSITION = "ANALYTICS_PRODUCT_ROW_SLOT_POSITION"
        const val ANALYTICS_PRODUCT_CAROUSEL_TYPE = "ANALYTICS_PRODUCT_CAROUSEL_TYPE"
        const val ANALYTICS_SEARCH_TERM = "ANALYTICS_SEARCH_TERM"

        const val IS_FROM_DFTA = "IS_FROM_DFTA"
        const val IS_FROM_DRAWER = "IS_FROM_DRAWER"
    }
}
