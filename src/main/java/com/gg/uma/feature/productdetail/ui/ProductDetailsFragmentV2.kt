/*
 * Shows the details page of a made-to-order product and handles adding it to the cart. In onCreate
 * it reads the product id and cart state from the fragment arguments and the activity-scoped main
 * view model. It then asks its own view model to load the catalog details and reacts, through
 * observers bound to the view lifecycle, to the load result, the add-to-cart result, offer clips
 * and rating updates. The adapter's option listener and the sticky add-to-cart listener send user
 * choices back: option counts redraw modifier rows, and stepper changes recompute how many more
 * items the made-to-order cart can take. After a successful add, the cart count decides whether
 * the activity's bottom sheet opens, the CTA is disabled or the page closes.
 */
package com.gg.uma.feature.productdetail.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.dornerel.coreui.customviews.MTOAddToCartListener
import com.dornerel.coreui.listener.MTOAddToCartListener as MTOStickyAddToCartListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsBinding
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.AllReviewsFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The fragment itself is given to the binding both as the required-option listener and as the
 * add-to-cart listener, so adapter rows and the sticky CTA call back into the overrides below.
 */
class ProductDetailsFragmentV2: BaseFragment(R.layout.fragment_product_details),
    ProductDetailsAdapter.RequiredOptionSelectedListener, MTOAddToCartListener, MTOStickyAddToCartListener {

    // region Private Variables
    private var viewBinding: FragmentProductDetailsBinding? = null
    private lateinit var productDetailsViewModel: ProductDetailsViewModelV2
    /**
     * Scoped to the activity, so the review fields set in reviewClicked live on after this
     * fragment and are shared with other screens in the same activity.
     */
    private lateinit var allReviewsViewModel: AllReviewsViewModel
    private lateinit var nMainActivityViewModel: MainActivityViewModel
    /**
     * Set only when the add result comes from the sticky CTA and the activity implements
     * MTOBottomSheet, and cleared in onDetach so the activity is not held after detach.
     */
    private var openMTOBottomSheet: MTOBottomSheet? = null
    /**
     * Holds the persisted flag that limits the item-limit toast in onQuantityStepperUpdate to a
     * single showing.
     */
    private var oneTimePreferences: OneTimePreferences? = null
    /**
     * Written by isToAddProductToCart before the add request and read by addCtaApiStatusObserver
     * when the result arrives, so the reported action matches the quantity change that was sent.
     */
    private var addCtaAnalyticsAction = AnalyticsAction.ADD_TO_CART_NEW
    // endregion

    companion object {
        /**
         * Argument key for the product id; when it is absent, checkArgs falls back to the id of
         * the main view model's selected product.
         */
        const val PRODUCT_ID = "PRODUCT_ID"
    }

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel also runs checkArgs, so productId is already set when onViewCreated calls
        // fetchProductDetailApi.
        initViewModel()
        oneTimePreferences = OneTimePreferences(Settings.GetSingltone().getAppContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns a nullable binding, which is why each assignment inside apply uses a safe
        // call.
        viewBinding = DataBindingUtil.bind<FragmentProductDetailsBinding>(view).apply {
            this?.lifecycleOwner = viewLifecycleOwner
            // Resolved from the activity's provider, so this is the same instance as
            // nMainActivityViewModel.
            this?.mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
            this?.viewmodel = productDetailsViewModel
            this?.isRequiredOptionSelectedListener = this@ProductDetailsFragmentV2
            this?.mtoAddToCartListener = this@ProductDetailsFragmentV2
        }

        // The banner is hidden before going back so it does not stay visible on the next screen.
        viewBinding?.tbPdpDetails?.setNavigationOnClickListener {
            hideDismissableBanner()
            mainActivity?.onBackPressed()
        }

        viewBinding?.ivCart?.setOnClickListener {
            navigateToCartPage(isFromEditOrderDeepLink = false)
        }

        viewBinding?.tvCartCount?.setOnClickListener {
            navigateToCartPage(isFromEditOrderDeepLink = false)
        }
        viewBinding?.ivSearch?.setOnClickListener {
            hideDismissableBanner()
            navigateSafely(R.id.action_product_details_to_search_container)
        }

        // A reviews click only starts the review request; the reviews screen is added later by
        // configureApiProgressAndErrorObserver, once the API status arrives.
        productDetailsViewModel.reviewsOnClick.observe(
            viewLifecycleOwner,
            {
                hideDismissableBanner()
                reviewClicked()
            }
        )

        // Observers are registered before the fetch so that its result is delivered to
        // productDetailsObserver.
        initObservers()

        fetchProductDetailApi()

        // Each cart count change registers the result listener for the "FLAG_SHOULD_REFRESH_CART"
        // key again; FragmentManager keeps one listener per key, so a later registration replaces
        // the earlier one.
        nMainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner,
        Observer {
            mainActivity?.fm?.setFragmentResultListener(
                "FLAG_SHOULD_REFRESH_CART",
                viewLifecycleOwner
            ) { _, bundle ->
                val shouldRefreshPDP = bundle.getBoolean("shouldRefreshPDP", false)
                // The stepper value is reset on every result, whether or not a refresh is asked
                // for.
                productDetailsViewModel.updatedQty = -1
                if (shouldRefreshPDP) {
                    productDetailsViewModel.setAdditionalCharges(0.0)
                    productDetailsViewModel.onBackPressFromCartToPdpLiveData.value = true
                    // The fragment is looked up in the main container first and then in the
                    // fallback container.
                    val fragment: Fragment? =
                        mainActivity?.supportFragmentManager?.findFragmentById(R.id.fragment_uma_container)
                            ?: mainActivity?.supportFragmentManager?.findFragmentById(R.id.fragment_container)
                    // Only a fragment tagged "productdetail" is refreshed: it is removed
                    // synchronously and then added back into the same container under the same
                    // tag, which runs its view setup again.
                    if (fragment != null && fragment.tag.equals("productdetail")) {
                        val containerId = fragment.id
                        mainActivity?.supportFragmentManager?.apply {
                            beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                            beginTransaction().add(containerId, fragment, "productdetail").commitAllowingStateLoss()
                        }
                    }
                }
            }
        })
    }

    /**
     * The bottom sheet reference points at the activity, so it is dropped here together with the
     * banner.
     */
    override fun onDetach() {
        super.onDetach()
        openMTOBottomSheet = null
        hideDismissableBanner()
    }

    /**
     * Method to initialize observers with respect to the live data.
     */
    private fun initObservers() {
        // All four observers are tied to the view lifecycle, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated.
        productDetailsViewModel.mtoProductDetailsLiveData.observe(viewLifecycleOwner, productDetailsObserver)
        productDetailsViewModel.addCtaApiStatusLiveData.observe(viewLifecycleOwner, addCtaApiStatusObserver)
        nMainActivityViewModel.scissorClip.observe(viewLifecycleOwner, offerClipObserver)
        productDetailsViewModel.productRatingUpdatedLiveData.observe(viewLifecycleOwner, productRatingsObserver)
    }

    /**
     * Observer to get product details API data from the VM.
     */
    private val productDetailsObserver = Observer<DataWrapper<CatalogProduct>> { dataWrapper ->
        hideProgress()
        // Every status other than SUCCESS falls through to the error dialog.
        when (dataWrapper.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // The sticky CTA is shown only after the details have loaded.
                productDetailsViewModel.setStickyCtaVisibility(true)
                if (nMainActivityViewModel.isMtoCartCountExceedsLimit()) {
                    showDismissibleBanner()
                    setDismissibleBannerClickListener()
                }
                // Page analytics are sent only after a successful load, since getProductDataMap
                // reads the loaded productModel.
                analyticsTrackState()
            }
            else -> {
                // The retry action re-reads the arguments and fetches the details again. The popup
                // action closes the dialog and leaves the page.
                displayError(dataWrapper.errorCode, dataWrapper.message, tryAgainListener = { _: DialogInterface, _: Int -> checkArgs(); fetchProductDetailApi() }, dismissListener = { di: DialogInterface, _: Int ->
                    di.dismiss()
                    mainActivity?.let {
                        it.supportFragmentManager.popBackStack()
                    }
                }, Gravity.START)
            }
        }
    }


    /**
     * Observer for add cta api's status.
     */
    private val addCtaApiStatusObserver = Observer<DataWrapper<Any>>{ dataWrapper ->
        hideProgress()
        // The action is reported for both success and failure, using the value chosen in
        // isToAddProductToCart.
        trackAction(addCtaAnalyticsAction)
        when(dataWrapper.status){
            DataWrapper.STATUS.SUCCESS->{
                // The badge is recomputed from the main view model's total rather than from the
                // quantity that was sent.
                updateCartBadge()
                // Passing true marks this call as coming from the sticky CTA, which allows the
                // bottom sheet to open.
                checkAddToCartBottomSheetConditions(true)
                updateHorizontalOrCarouselProductCardList()
            }
            else->{
                // The retry here only re-reads the arguments; it does not send the add request
                // again.
                displayError(
                    dataWrapper.errorCode, dataWrapper.message, tryAgainListener = {
                            _: DialogInterface, _: Int ->  checkArgs()
                    }, dismissListener = {
                            di: DialogInterface, _: Int ->  di.dismiss() }, Gravity.START
                )
            }
        }
    }

    /**
     * Writing to cartCountLiveData also triggers the observer set in onViewCreated, which
     * registers the cart-refresh result listener again.
     */
    fun updateCartBadge() {
        val totalCartCount = nMainActivityViewModel.getTotalCartCount()
        nMainActivityViewModel.cartCountLiveData.value = totalCartCount.toString()
    }
    /**
     * Observer to get offer clip status.
     */
    private val offerClipObserver = Observer<Boolean> { scissorClipped ->
        if (scissorClipped) {
            // The flag is kept on the activity-scoped view model, so other screens sharing it can
            // see that offers changed.
            nMainActivityViewModel.refreshListWithOffers = true
            updateHorizontalOrCarouselProductCardList()
            productDetailsViewModel.onOfferClipped()
        }
    }

    /**
     * Queues the loaded product on the main view model so the product card lists can refresh that
     * product later; nothing is queued when productModel is null.
     */
    private fun updateHorizontalOrCarouselProductCardList() {
        // Product ids are queued for refresh only when the lists show horizontal or carousel
        // product cards.
        if (ProductCardItemWrapper.isHorizontalProductCard || ProductCardItemWrapper.isCarouselProductCard) {
            productDetailsViewModel.productModel?.run {
                nMainActivityViewModel.updateProductIdsToBeRefreshed(this)
            }
        }
    }

    /**
     * Does nothing when the fragment has no arguments. Otherwise an absent "isfromcart" reads as
     * false, a missing selected product gives entryId -1, not customizable and an empty
     * ProductModel, and the over-limit state is copied for the view model.
     */
    private fun checkArgs() {
        arguments?.let {
            productDetailsViewModel.setFromCartPage(it.getBoolean("isfromcart"))
            productDetailsViewModel.productId = it.getString(PRODUCT_ID) ?: nMainActivityViewModel.selectedProductModel?.id
            productDetailsViewModel.cartEntryId = nMainActivityViewModel.selectedProductModel?.entryId ?: -1
            productDetailsViewModel.isCustomizable = nMainActivityViewModel.selectedProductModel?.isMtoCustomizeProduct ?: false
            productDetailsViewModel.selectedProductModel = nMainActivityViewModel.selectedProductModel ?: ProductModel()
            productDetailsViewModel.mtoCartCountExceedsLimit = nMainActivityViewModel.isMtoCartCountExceedsLimit()
        }
    }

    /**
     * A null or empty productId skips the request, and no progress indicator is shown.
     */
    fun fetchProductDetailApi() {
        productDetailsViewModel.productId?.let {
            if (it.isNotEmpty()) {
                showProgress()
                productDetailsViewModel.setProductDetailsData(productDetailsViewModel.productId)
            }
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, unlike the two view models below, which are shared across the
        // activity.
        productDetailsViewModel = ViewModelProvider(this, ProductDetailsViewModelV2.Factory())[ProductDetailsViewModelV2::class.java]
        allReviewsViewModel = ViewModelProvider(requireActivity(), AllReviewsViewModel.Factory())[AllReviewsViewModel::class.java]
        nMainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Must run after the view models exist, because it writes into both of them.
        checkArgs()
    }
    // endregion

    // region RequiredOptionSelectedListener implemented fun
    override fun isRequiredOptionSelected(
        parentPosition: Int,
        childPosition: Int,
        data: MTOOptionsUiModel
    ) {
        // Finds the modifier whose id equals parentPosition, copies the option's selected count
        // onto it and redraws the row at data.parentPositon, using the option as the payload.
        val adapter = viewBinding?.productDetailsRecyclerView?.adapter as ProductDetailsAdapter
        var modifiersData = (adapter.itemList as ArrayList<BaseUiModel>).firstOrNull { it is MTOModifiersUiModel && (it.id == parentPosition) }
        modifiersData?.let {
            (it as MTOModifiersUiModel).mRequiredOptionSelectedCount = data.mRequiredOptionSelectedCount
        }
        adapter.notifyItemChanged(data.parentPositon, data)
        // Only wrapper products with a positive calorie or price factor trigger a pass over every
        // modifier.
        if(data.isWrapperProduct && (data.caloriesFactor > 0.0 || data.priceFactor > 0.0)) {
            updateCaloriesForOptions(adapter, data)
        }
    }

    /**
     * Walks every adapter item and, for each modifier, applies the option's calorie and price
     * factors to all of its options through the view model. Only modifier rows in which at least
     * one option changed are redrawn.
     */
    private fun updateCaloriesForOptions(
        productDetailsAdapter: ProductDetailsAdapter,
        data: MTOOptionsUiModel
    ) {
        productDetailsAdapter.itemList.forEachIndexed{ index, baseUiModel ->
            if(baseUiModel is MTOModifiersUiModel) {
                // Placing the view model call before the || makes it run for every option even
                // after the flag is true. For example, if option A returns false and option B
                // returns true, both are updated and the modifier row at that index is redrawn
                // once.
                var isCaloriesUpdated = false
                baseUiModel.options?.forEach { uiModel ->
                    if(uiModel is MTOOptionsUiModel) {
                        // The flag is set when any MTOOptionsUiModel of this modifier is updated.
                        // That value decides whether this modifier row is redrawn.
                        isCaloriesUpdated = productDetailsViewModel.updateOptionData(uiModel, data.caloriesFactor, data.priceFactor) || isCaloriesUpdated
                    }
                }
                if(isCaloriesUpdated) {
                    productDetailsAdapter.notifyItemChanged(index,baseUiModel)
                }
            }
        }
    }
    // endregion

    // region reviewClicked
    /**
     * Observe for product ratings and update the UI accordingly
     * if rating is updated successfully.
     */
    private val productRatingsObserver = Observer<com.dornerel.core.component.data.DataWrapper<Boolean>> { dataWrapper ->
        when (dataWrapper.status) {
            // The safe cast leaves the rating bar unchanged when the adapter is not yet set or is
            // of another type.
            com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                (viewBinding?.productDetailsRecyclerView?.adapter as? ProductDetailsAdapter)?.run {
                    setRatingBarData(
                        productDetailsViewModel.getProductAvgRating(),
                        productDetailsViewModel.getProductReviewCount(),
                        productDetailsViewModel.getReviewsEnabled()
                    )
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Order matters: the one-shot status observer is registered and old reviews are cleared before
     * the product fields are set and the fetch starts, so the result of this request reaches the
     * observer.
     */
    private fun reviewClicked() {
        showProgress()
        configureApiProgressAndErrorObserver()
        allReviewsViewModel.clearReviews()
        // Set together with the product fields so the shared reviews view model knows the request
        // came from this page.
        allReviewsViewModel.observeForProductDetailPage = true
        allReviewsViewModel.productImageUrl = productDetailsViewModel.productModel?.imageUrl ?: ""
        allReviewsViewModel.apply {
            productName = productDetailsViewModel.productModel?.name ?: ""
            productUpcId = productDetailsViewModel.productModel?.upc ?: ""
            productBpnId = productDetailsViewModel.productModel?.bpnId ?: ""
            merchantId = Utils.getReviewsMerchantId()
            productId = productDetailsViewModel.productModel?.id ?: ""
        }
        allReviewsViewModel.fetchAllReviewsDetails()
    }

    private fun configureApiProgressAndErrorObserver() {
        // One-shot: the first status hides the progress indicator and removes every observer this
        // view lifecycle holds on apiStatusLiveData, so each reviews click registers a new one.
        allReviewsViewModel.apiStatusLiveData.observe(viewLifecycleOwner, Observer {
            hideProgress()
            allReviewsViewModel.apiStatusLiveData.removeObservers(viewLifecycleOwner)
            // Non-null data adds AllReviewsFragment tagged "allreviewsfragment"; otherwise the
            // status message is shown in an error snackbar.
            if (!GeoExt.isNull(it.data)) {
                Utils.addFragment(
                    mainActivity,
                    AllReviewsFragment(),
                    "allreviewsfragment",
                    "productdetail"
                )
            } else {
                // The snackbar is skipped when the view is already gone.
                view?.let { fragmentView ->
                    val bottomNavMarginBottom =
                        fragmentView.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
                    val message = it.message
                    val builder: SpannableStringBuilder =
                        SpannableStringBuilder().append(message)
                    val mSettingSnackBar = CustomSnackbar.make(
                        fragmentView, builder,
                        CustomSnackbar.Type.ERROR,
                        icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                        marginBottom = bottomNavMarginBottom
                    )
                    mSettingSnackBar?.show()
                }
            }
        })
    }
    // endregion

    //region Navigate to cart Page
    private fun navigateToCartPage(isFromEditOrderDeepLink: Boolean) {
        // The banner is hidden before the cart screen opens so it is not left visible behind it.
        hideDismissableBanner()
        (requireActivity() as MainActivity).launchCartFragment(isFromEditOrderDeepLink)
    }
    //endregion


    override fun isToAddProductToCart(
        selectedQuantity: Int,
        estimatedPrice: Int,
        selectedWeight: Float
    ) {
        // When the view model reports that the item cannot be added, the user is sent to sign in
        // with a made-to-order flag, and nothing is added.
        if (!productDetailsViewModel.canAddToCart()) {
            navigateSafely(
                R.id.action_product_details_to_sign_in,
                bundleOf(
                    "IS_FROM_MTO_PDP" to true
                )
            )
            return
        }
        val quantityFromCart = productDetailsViewModel.getQuantityFromCart()
        val isProductAlreadyInCart = quantityFromCart > 0
        // With 2 already in the cart: a selected quantity of 3 gives CART_ADD_QUANTITY, 1 or 0
        // gives CART_REMOVE_QUANTITY, and 2 falls to ADD_TO_CART_NEW, which is also the result
        // when the product is not yet in the cart.
        addCtaAnalyticsAction = when {
            isProductAlreadyInCart && selectedQuantity > 0 && selectedQuantity > quantityFromCart -> {
                AnalyticsAction.CART_ADD_QUANTITY
            }
            isProductAlreadyInCart && selectedQuantity < quantityFromCart -> {
                AnalyticsAction.CART_REMOVE_QUANTITY
            }
            else -> {
                AnalyticsAction.ADD_TO_CART_NEW
            }
        }
        // First modifier whose required options are not yet satisfied
        val index = (viewBinding?.productDetailsRecyclerView?.adapter as? ProductDetailsAdapter)?.itemList
            ?.indexOfFirst { it is MTOModifiersUiModel && it.mRequiredOptionSelectedCount < it.minSelect && it.minSelect != 0
        } ?: -1
        // A modifier with minSelect 0 never blocks. One with minSelect 1 and no option chosen is
        // scrolled into view instead of being added.
        if (index != -1) {
            viewBinding?.productDetailsRecyclerView?.layoutManager?.scrollToPosition(index)
        } else {
            showProgress()
            // Quantity and weight are written onto the shared productModel before
            // addProductToCart, which sends it.
            productDetailsViewModel.productModel?.qty = selectedQuantity
            productDetailsViewModel.productModel?.selectedWeight = selectedWeight
            productDetailsViewModel.addProductToCart()
        }
    }

    // The page binding's listener reports the weight too; the count alone sets the cart total.
    override fun onQuantityStepperUpdate(updatedQty: Int, selectedWeight: Float) {
        onQuantityStepperUpdate(updatedQty)
    }

    /**
     * Swaps this product's cart quantity for the stepper value in the made-to-order total. For
     * example, a total of 8 with 2 of this product in the cart and a stepper value of 3 gives 9.
     */
    override fun onQuantityStepperUpdate(updatedQty: Int) {
        val updatedTotalMtoCartCount = nMainActivityViewModel.getTotalMtoCartCount().minus(productDetailsViewModel.getQuantityFromCart()).plus(updatedQty)
        updateMaxQty(updatedQty, updatedTotalMtoCartCount)
        // The toast appears only when the new total equals the maximum exactly, and the persisted
        // flag limits it to a single showing.
        if (updatedTotalMtoCartCount == Settings.getMaxQtyMTO() && oneTimePreferences?.isMtoItemLimitToastShown == false) {
            oneTimePreferences?.let {
                it.isMtoItemLimitToastShown = true
                val containerView = viewBinding?.root
                val addCtaView = viewBinding?.addCtaCardComposeView
                // The message comes from AEMSupportPreferences and may be null.
                MtoDismissibleUi.showItemLimitToast(containerView,addCtaView, AEMSupportPreferences.getInstance(requireActivity()).madeToOrderInfo?.pdpMaxItemMessage)
            }
        }
    }

    /**
     * The add option is offered only while the cart total is under the made-to-order maximum and
     * the quantity is below the product's maxPurchaseQty; a null maxPurchaseQty turns it off.
     */
    fun updateMaxQty(updatedQty: Int, updatedTotalMtoCartCount: Int) {
        val isVisible = (Settings.getMaxQtyMTO() - updatedTotalMtoCartCount) > 0 &&
            productDetailsViewModel.productModel?.maxPurchaseQty?.let { updatedQty < it } == true
        productDetailsViewModel.updatedQty = updatedQty
        productDetailsViewModel.setCanAddItemToMtoCart(isVisible)
        // Reaching either limit caps the maximum at the current quantity; otherwise it is the room
        // left in the cart. For example, with a maximum of 10, a total of 7, a quantity of 2 and a
        // maxPurchaseQty of 5, the option stays offered and the maximum is 3.
        productDetailsViewModel.setMaxQuantity(
            when {
                updatedTotalMtoCartCount >= Settings.getMaxQtyMTO() -> updatedQty
                productDetailsViewModel.productModel?.maxPurchaseQty?.let { updatedQty >= it } == true -> updatedQty
                else -> Settings.getMaxQtyMTO() - updatedTotalMtoCartCount
            }
        )
    }

     private fun analyticsTrackState() {
        AnalyticsReporter.trackState(
            AnalyticsScreen.MTO_PRODUCT_DETAILS, getProductDataMap()
        )
    }


    /**
     * Builds the product analytics map on top of AnalyticsReporter.mapWith, whose result is
     * asserted non-null, and adds fixed made-to-order channel and sub-page values.
     */
    private fun getProductDataMap(action: AnalyticsAction? = null): HashMap<DataKeys, Any?> {
        val map: HashMap<DataKeys, Any?> = AnalyticsReporter.mapWith(DataKeys.PRODUCT, productDetailsViewModel.productModel)!!
        // The same fixed seller id value also starts the cart id built below.
        map[DataKeys.SELLER_ID] = "33333333"
        map[DataKeys.CHANNEL_KEY] = "made-to-order"
        map[DataKeys.SUB_PAGE1] = "mto"
        map[DataKeys.SUB_PAGE2] = "product-details"
        // A cart id is added only for the three add or update actions, as seller id, cart id and
        // total cart value joined by "#".
        action?.let { analyticsAction ->
            if (analyticsAction in arrayOf(
                    AnalyticsAction.ADD_TO_CART_NEW,
                    AnalyticsAction.CART_ADD_QUANTITY,
                    AnalyticsAction.CART_REMOVE_QUANTITY
                )
            ) {
                val preferences =
                    CartPreferences(Settings.GetSingltone().appContext)
                val cartId = "33333333#${preferences.cartId}#${AbandonedCartAnalytics.getTotalCartValue()}"
                map[DataKeys.CART_ID_MADE_TO_ORDER] = cartId
            }
        }
        return map
    }


    /**
     * Called with the action set in isToAddProductToCart, so the cart id is included for add and
     * update results.
     */
    private fun trackAction(action: AnalyticsAction) {
        AnalyticsReporter.reportAction(action, getProductDataMap(action))
    }

    /**
     * Decides what happens after an add result, based on whether the CTA label currently reads
     * Update and on the made-to-order count.
     */
    fun checkAddToCartBottomSheetConditions(isMtoStickyCtaClicked: Boolean = false){
        if(isMtoStickyCtaClicked) {
            // With the flag set, an activity that does not implement MTOBottomSheet ends the
            // method here, before any label or CTA change.
            openMTOBottomSheet = mainActivity as? MTOBottomSheet ?: return
        }
        // Over the limit, the whole made-to-order cart total is compared; otherwise only this
        // product's quantity in the cart.
        val totalMTOCartCount =
            if (nMainActivityViewModel.isMtoCartCountExceedsLimit()) nMainActivityViewModel.getTotalMtoCartCount() else productDetailsViewModel.getQuantityFromCart()
        // Once a sticky add leaves the cart under the limit, the banner and any other
        // made-to-order notices are cleared.
        if (nMainActivityViewModel.isMtoCartCountExceedsLimit().not() && isMtoStickyCtaClicked) {
            hideDismissableBanner()
            MtoDismissibleUi.dismissAll()
        }
        val binding = viewBinding ?: return
        val updateBtnText = binding.root.context.getString(com.dornerel.fulfillment.R.string.update)
        val addToCartButton = binding.root.context.getString(R.string.add_to_cart)
        // The comparison ignores case.
        val isUpdateCTA = productDetailsViewModel.getAddUpdateBtnLabel().equals(updateBtnText,true)
        // With the Add label, reaching the maximum disables the CTA and, for a product that is not
        // customizable, switches the label to Update. Any other count opens the bottom sheet and
        // goes back; for example, with a maximum of 10 and a count of 4, the sheet opens with 4.
        if (isUpdateCTA.not()) {
            when {
                totalMTOCartCount == Settings.getMaxQtyMTO() -> {
                    if (isMtoStickyCtaClicked) {
                        openMTOBottomSheet?.openMTOBottomSheet(true, totalMTOCartCount)
                    }
                    if (!productDetailsViewModel.isCustomizable) {
                        productDetailsViewModel.setAddUpdateBtnLabel(updateBtnText)
                    }
                    productDetailsViewModel.setEnableAddUpdateCTA(false)
                }
                else -> {
                    openMTOBottomSheet?.openMTOBottomSheet(true, totalMTOCartCount)
                    mainActivity?.onBackPressed()
                }
            }
        }else if (totalMTOCartCount == 0) {
            // With the Update label and nothing in the cart, the stepper is disabled and the label
            // returns to Add to cart.
            MTOStickyAddCtaUiHelper.disableStepper(productDetailsViewModel.mtoStickyAddCtaState)
            // The compose CTA redraws its stepper from that state.
            productDetailsViewModel.setEnableAddUpdateCTA(false)
            productDetailsViewModel.setAddUpdateBtnLabel(addToCartButton)
        } else if (totalMTOCartCount == Settings.getMaxQtyMTO() ) {
            if (isMtoStickyCtaClicked) {
                openMTOBottomSheet?.openMTOBottomSheet(true, totalMTOCartCount)
            }
            productDetailsViewModel.setEnableAddUpdateCTA(false)
        } else {
            productDetailsViewModel.setEnableAddUpdateCTA(false)
            // With the Update label and a count between zero and the maximum, the CTA is disabled
            // and the page is popped at once.
            mainActivity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

     fun hideDismissableBanner(){
        viewBinding?.dismisableBanner?.clDismissibleBannerRoot?.visibility=View.GONE
    }

     /**
      * The message from AEMSupportPreferences wins when it is not empty. Otherwise, when the
      * redesign flag is on, a string with the made-to-order maximum is used. If neither applies,
      * the previous message stays, and the banner is shown in every case.
      */
     fun showDismissibleBanner(){

        val noProductsAboveMaxMsg = AEMSupportPreferences.getInstance(requireActivity()).madeToOrderInfo?.dissmissableBannerMessage
        if (noProductsAboveMaxMsg.isNullOrEmpty().not()){
            viewBinding?.dismisableBanner?.dismissibleBannerMsg = AEMSupportPreferences.getInstance(requireActivity()).madeToOrderInfo?.dissmissableBannerMessage

        }else if(UtilFeatureFlagRetriever.isMtoOnBoardingRedesignEnable()){
            viewBinding?.dismisableBanner?.dismissibleBannerMsg = requireActivity().resources.getString(
                R.string.mto_add_to_cart_bottom_sheet_limit_msg, Settings.getMaxQtyMTO().toString())
        }
        viewBinding?.dismisableBanner?.clDismissibleBannerRoot?.visibility=View.VISIBLE

    }


    /**
     * The close icon only hides the banner; the review-order link opens checkout through
     * MainActivity.
     */
    fun setDismissibleBannerClickListener(){
        viewBinding?.dismisableBanner?.ivCloseDismissibleBanner?.setOnClickListener {
            hideDismissableBanner()
        }
        viewBinding?.dismisableBanner?.tvMtoReviewOrderHyperlink?.setOnClickListener {
            (requireActivity() as MainActivity).launchCheckoutFragment()
        }
    }


}
