/*
 * Shows a list of recommended products that the user can tick and add to the cart in one go,
 * drawing the list with Compose inside a view-based fragment. Fragment arguments supply the header
 * texts, flags and products; the products go into QuickBasketViewModel, either through its
 * saved-state path or fresh, and each change to its item LiveData redraws the Compose content. The
 * sticky CTA turns the selection into product requests and sends them through the activity-scoped
 * MainActivityViewModel; on success the screen hides the CTA, clears the saved list, reports cart
 * analytics and closes itself. Most other observers only turn view model events into analytics
 * actions. mainActivityViewModel is fetched in onCreate and must be set before onCreateView binds
 * it.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.personalization.aemsmartbasket.smartBasketItemClicks
import com.gg.uma.feature.personalization.buyitagain.viewmodel.QuickBasketViewModelFactory
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAEMSmartBasketBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AEMSmartBasketFragment :
    BaseFragment(R.layout.fragment_a_e_m_smart_basket),
    DeeplinkProtocol {

    /**
     * Set only after a successful cart add; onHiddenChanged reads it to skip the
     * return-from-product-details handling once the items are already in the cart.
     */
    internal var itemsAddedToCart = false
    /**
     * Taken from the activity's ViewModelProvider, so the activity and its other fragments share
     * this instance; it is lateinit and stays unset until onCreate runs.
     */
    internal lateinit var mainActivityViewModel: MainActivityViewModel

    companion object {
        val TAG = "AEMSmartBasketFragment"
    }

    internal lateinit var binding: FragmentAEMSmartBasketBinding
    private val pushSection: String = "magicalPush"
    /**
     * Keeps the CTA's accessibility label while it reads as loading, so onError can put the label
     * back.
     */
    private var submitCtaContentDescription: CharSequence? = null

    val quickBasketViewModel: QuickBasketViewModel by viewModels { QuickBasketViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads mainActivityViewModel into the binding.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The lifecycle owner is the view's, so LiveData bound in the layout stops updating once
        // the view is destroyed; the fragment itself is passed in so layout expressions can reach
        // its methods.
        binding = FragmentAEMSmartBasketBinding.inflate(inflater, container, false).apply {
            this.mainViewModel = mainActivityViewModel
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            this.lifecycleOwner = viewLifecycleOwner
            this.quickBasketViewModel = this@AEMSmartBasketFragment.quickBasketViewModel
            this.fragment = this@AEMSmartBasketFragment
        }
        // ORs the underline flag into the existing paint flags, so any flags already set stay on.
        binding.tvBiaLp.paintFlags = binding.tvBiaLp.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getBoolean gives false when the key is absent, so the link stays off unless a caller
            // asks for it.
            val displayBuyItAgainLink = it.getBoolean("displayBuyItAgainLink")
            quickBasketViewModel.displayBuyItAgainLink = displayBuyItAgainLink
        }

        arguments?.let {
            it.getString("TITLE")?.let { title ->
                quickBasketViewModel.header.value = title
            }
        }

        arguments?.let {
            it.getString("SUB_TITLE")?.let { subtitle ->
                quickBasketViewModel.subHeader.value = subtitle
            }
        }

        arguments?.let {
            it.getParcelableArrayList<ProductModel>("data_model")?.let { products ->
                if (QuickBasketLocalStore.isQuickBasketListSaved) {
                    quickBasketViewModel.updateQuickBasketFromSavedState(products)
                } else {
                    quickBasketViewModel.updateQuickBasketItems(products)
                }
            }
        }

        // Re-render the list whenever the quick basket items change
        quickBasketViewModel.quickBasketItemsLiveData.observe(viewLifecycleOwner) {
            // A null list is drawn as an empty one.
            uiContent(it.orEmpty())
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.qcsCart) {
            launchCartFragment()
        }

        binding.qcsStickyCta.apply {
            InstrumentationCallbacks.setOnClickListenerCalled(submitCta) {
                // Shows progress and swaps in loading text before the request goes out; onError
                // undoes both, while success hides the whole CTA instead.
                this@AEMSmartBasketFragment.quickBasketViewModel.showCtaProgress = true
                submitCtaContentDescription = submitCta.contentDescription
                submitCta.contentDescription = context?.resources?.getString(R.string.loading)
                addItemsToCart()
                AnalyticsReporter.reportAction(AnalyticsAction.QUICK_ADD_ALL_CTA)
            }
        }

        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        // Copies the selection onto the matching item in the current list, found by equality; with
        // no match or no list nothing changes, and because the item is changed in place no new
        // value is posted and no redraw follows.
        quickBasketViewModel.updateItemAdapterLiveData.observe(viewLifecycleOwner) { updatedModel ->
            quickBasketViewModel.quickBasketItemsLiveData.value?.firstOrNull { it == updatedModel }
                ?.isItemSelected = updatedModel?.isItemSelected == true
        }

        quickBasketViewModel.checkBoxTrackLiveData.observe(viewLifecycleOwner) { trackCheckBox ->
            if (trackCheckBox == true) { // when checkBox select
                // A check uses the dynamic BIA flag to pick the action; an uncheck on a screen
                // opened with IS_FROM_OMNI_QUICK_START_CART goes to cart tracking instead.
                AnalyticsReporter.reportAction(if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) AnalyticsAction.QUICK_START_CART_CHECK else AnalyticsAction.QUICK_ADD_CHECK)
            } else { // When checkBox unselect
                if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
                    CartAdobeAnalytics.trackActionCart("your-go-to-fav|uncheck", hashMapOf())
                } else {
                    AnalyticsReporter.reportAction(if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) AnalyticsAction.QUICK_START_CART_UNCHECK else AnalyticsAction.QUICK_ADD_UNCHECK)
                }
            }
        }

        quickBasketViewModel.qtyOrWeightIncrementTrackLiveData.observe(viewLifecycleOwner) { isIncrement ->
            // Report quantity or weight increase and decrease
            AnalyticsReporter.reportAction(if (isIncrement == true) AnalyticsAction.QUICK_ADD_TO_LIST_INCREASE else AnalyticsAction.QUICK_ADD_TO_LIST_DECREASE)
        }

        // Reports the screen state once per view creation; refreshAdapter reports it again each
        // time the fragment is shown.
        trackState()
    }

    private fun initViewModel() {
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    /**
     * Runs when the fragment is shown again, as after returning from product details. If nothing
     * was added to the cart yet and the details screen marked its product as added, the view model
     * updates the basket, and a false result closes this screen. The stored product is cleared
     * either way, so it is handled only once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshAdapter()
            if (!itemsAddedToCart) {
                val itemModel = QuickBasketLocalStore.productModelFromPDP
                if (itemModel != null && itemModel.isItemAdded) {
                    if (quickBasketViewModel.updateQuickBasketAfterPdp() == false) {
                        // Waits until the fragment is resumed and then a further 100 ms before
                        // going back.
                        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            delay(100)
                            (activity as? MainActivity)?.onBackPressed()
                        }
                    }
                }
            }
            QuickBasketLocalStore.productModelFromPDP = null
        }
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Redraws from the current list value at once instead of waiting for a LiveData change.
     */
    override fun refreshAdapter() {
        trackState()
        uiContent(quickBasketViewModel.quickBasketItemsLiveData.value ?: listOf())
    }

    private fun addItemsToCart() {
        // When the view model returns no requests, nothing is sent.
        quickBasketViewModel.getProductRequests()?.let {
            mainActivityViewModel.updateItemInCart(it,
                object : MainActivity.ApiCallBack {
                    override fun onSuccess() {
                        // lifecycleScope runs this on the main thread and drops it if the fragment
                        // is destroyed first.
                        lifecycleScope.launch {
                            itemsAddedToCart = true
                            // Hides the CTA and removes the bottom margin the list kept for it.
                            binding.qcsStickyCta.root.isGone = true
                            (binding.qscComposeList.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                                0
                            Utils.displayToastForCartAdd(quickBasketViewModel.itemsSelectedCount, requireActivity().findViewById(android.R.id.content), false, false, true)
                            QuickBasketLocalStore.clearSavedList()
                            (activity as? MainActivity)?.updateCartQuantityForUMA()
                            val selectedProductList = quickBasketViewModel.getProductsSelected()

                            // Filter null values and ensure elements are ProductModel
                            val nonNullProductList = selectedProductList?.filterNotNull()

                            // One success wrapper is reused for every analytics call below.
                            val testSuccess = DataWrapper<Any>(null, DataWrapper.STATUS.SUCCESS)
                            // Each selected product is reported with its index, quantity and
                            // selected weight, after its evar14 is set against the whole list.
                            nonNullProductList?.forEachIndexed { index, it ->
                                quickBasketViewModel.setEvar14ForAnalytics(it, nonNullProductList)
                                mainActivityViewModel.updateCartAnalytics(
                                    nonNullProductList, it.qty, it.selectedWeight,
                                    index, false, testSuccess, isFromPdp = false
                                )
                            }
                            QuickBasketLocalStore.filterQSConHP()
                            // Closes the screen only after the saved list is cleared and the
                            // analytics are sent.
                            onBackPressed()
                        }
                    }

                    override fun onError(errorCode: String, errorMessage: String) {
                        // Progress is cleared at once; restoring the label is posted to the main
                        // thread through lifecycleScope.
                        quickBasketViewModel.showCtaProgress = false
                        lifecycleScope.launch {
                            binding.qcsStickyCta.submitCta.contentDescription = submitCtaContentDescription
                        }
                    }
                })
        }
    }

    /**
     * Before navigating, stores an sf.nav value built from the current page's context values; with
     * values "a" and "b" it reads "cta:a:b|link|view-all-your-bia-items". With the multi-list flag
     * on, the shopping list BIA screen opens; otherwise MyItemsFragment is told to select Buy It
     * Again, and the tab changes only if the current fragment is the dashboard.
     */
    fun navigateToBiaLandingPage(view: View) {
        //Analytics
        val analyticsMap = hashMapOf(
            "sf.nav" to "cta" + ":" +
                    AdobeAnalytics.currentTrackState.page.adobeContextMap.values.joinToString(":") +
                    "|link" + "|" + "view-all-your-bia-items"
        )

        AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            (activity as? MainActivity)?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
        } else {
            MyItemsFragment.selectBuyItAgain = true
            val baseActivity = activity as? MainActivity
            val currentFragment = Utils.getUMACurrentFragment(baseActivity)

            // set the dashboard to my items tab
            if (currentFragment is DashBoardFragment) {
                currentFragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
        }
    }

    private fun trackState() {
        // Counts the products in the arguments; with no list this is null and the message reads
        // "recs:null".
        val numOfProdItemToTrack =
            arguments?.getParcelableArrayList<ProductModel>("data_model")?.size
        val map: HashMap<DataKeys, Any> = hashMapOf()
        // Added only when the cart count is known; with 5 products and 3 in the cart the value is
        // "quick-start-cart|recs:5|cart:3".
        mainActivityViewModel.cartCountLiveData.value?.let { cartCount ->
            map[DataKeys.USER_MESSAGES] =
                "quick-start-cart" + "|" +
                        "recs" + ":" + numOfProdItemToTrack + "|" +
                        "cart" + ":" + cartCount
        }

        AnalyticsReporter.trackState(
            if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) {
                AnalyticsScreen.QUICK_SMART_BASKET
            } else {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    AnalyticsScreen.SHOPPING_LIST_QUICK_ADD_SCREEN_LOAD
                } else {
                    AnalyticsScreen.BIA_QUICK_ADD
                }
            }, map
        )
    }

    override fun getPushSection(): String {
        return pushSection
    }

    override fun onDestroy() {
        // Clears the view model only when the screen was opened from a product list; otherwise its
        // state is left as it is.
        if (quickBasketViewModel.isFromProductList) {
            quickBasketViewModel.clear()
        }
        super.onDestroy()
    }

    internal fun navigateToOffersDetails(productModel: ProductModel) {
        mainActivityViewModel.selectedProductModel = productModel
        mainActivityViewModel.offerDrawerAnalytics()
        // Selected product and offer analytics are set first; with no offers nothing opens, one
        // offer opens its details, and more than one opens the multi-offer view.
        if (productModel.offersState.isNotEmpty()) {
            if (productModel.offersState.size > 1) {
                mainActivityViewModel.openMultiOffers(productModel)
            } else {
                mainActivityViewModel.openOfferDetails(productModel.offersState[0])
            }
        }
    }

    internal fun couponClipped(
        productModel: ProductModel,
        autoClipped: Boolean = false,
        position: Int
    ) {
        // first() throws on an empty offer list, so this needs a product with at least one offer;
        // that offer is changed in place before it is clipped.
        val offer = productModel.offersState.first()
        offer.productId = productModel.id
        offer.analyticsCarouselTitle = "quick-add"

        mainActivityViewModel.clipOffer(
            offer,
            autoClipped,
            productModel,
            position,
            true
        )
    }

    internal fun openProductDetails(
        productModel: ProductModel,
        adapterPosition: Int
    ) {
        // Passes a copy, not the list's own instance, and marks the call as coming from Buy It
        // Again.
        mainActivityViewModel.openProductDetails(
            productModel.copy(),
            adapterPosition,
            isFromBuyItAgain = true
        )
    }

    private fun uiContent(items: List<ProductModel>) {
        // The view model's productList is refreshed first because the Compose content reads it;
        // item clicks go through smartBasketItemClicks with this fragment's offer, coupon and
        // product-details handlers.
        quickBasketViewModel.updateProductList(items)
        binding.qscComposeList.setContent {
            AEMSmartBasketDetailItemContainer({ clickType, productModel, position ->
                smartBasketItemClicks(
                    clickType,
                    productModel,
                    position,
                    ::navigateToOffersDetails,
                    ::couponClipped,
                    ::openProductDetails,
                    quickBasketViewModel
                )
            }, quickBasketViewModel.productList)
        }
    }
}
