/*
 * Shows a marketplace seller's landing page: a list of header, aisle and product data loaded by
 * SellerLandingViewModel, with more product pages fetched as the user scrolls to the bottom.
 * Navigation flags read from the fragment arguments decide how analytics are tracked, which search
 * options are offered and how the back press unwinds the back stacks. A MainActivityViewModel
 * shared with the activity carries cart count, add-to-cart, email-alert and product-refresh
 * events, plus visibility flags that other screens read. Loading goes in a fixed order: the
 * headers first, then popular products, then seller product pages, and a failure at any step shows
 * a try-again or go-back dialog.
 */
package com.gg.uma.feature.marketplace.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.dashboard.home.adapter.NoPredictiveItemAnimationsLayoutManager
import com.gg.uma.feature.marketplace.AisleTaxonomy
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.adapter.SellerLandingDataAdapter
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.uimodel.PopularProductCarouselUiModel
import com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModelFactory
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSellerLandingBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SellerLandingFragment : MarketplaceBaseFragment(R.layout.fragment_seller_landing) {

    /**
     * Scoped to this fragment through SellerLandingViewModelFactory; it holds the paging index,
     * the loaded list data and the API status LiveData watched below.
     */
    private lateinit var sellerLandingViewModel: SellerLandingViewModel
    /**
     * Scoped to the activity, so flags written here, such as isSellerLandingPageVisible, are seen
     * by other screens using the same activity.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * The entry flags below come from the fragment arguments in onCreate and default to false when
     * an argument is absent; handleBackPress and trackStateAnalytics branch on them.
     */
    var isFromCart: Boolean = false
    var isFromHomeToPdp: Boolean = false
    var isFromCartToPDPOrOrderItemDetails: Boolean = false
    var isFromSearch: Boolean = false
    var isFromAEMLandingPage: Boolean = false
    var isFromCrossSellerSearch: Boolean = false
    var backPressedNeedsHandling: Boolean = false

    /**
     * Loads the next product page when the last item in the list becomes fully visible, as long as
     * not every aisle is marked loaded.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast assumes rvSellerLanding is laid out by
            // NoPredictiveItemAnimationsLayoutManager; any other layout manager would throw here.
            val layoutManager = recyclerView.layoutManager as NoPredictiveItemAnimationsLayoutManager
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            // For example, with 20 items, 5 attached children and item 19 fully visible: 5 + 19 >=
            // 20 and 19 == 20 - 1, so the page index goes up when isLast() is false.
            val pastVisibleItems: Int = layoutManager.findLastCompletelyVisibleItemPosition()
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && (pastVisibleItems == totalItemCount - 1) && !isLast()) { //is scrolling down
                // Skips the request while a load is already in progress, so repeated scroll
                // callbacks at the bottom do not stack up fetches for the same page.
                if (sellerLandingViewModel.progressSpinnerStatus.value == false) {
                    // enableScrollListener is cleared while a failed aisle or product request is
                    // being retried from the error dialog, which keeps scrolling from asking for
                    // another page during the retry.
                    if (sellerLandingViewModel.enableScrollListener) {
                        // The index is raised before the fetch, and popularProductObserver
                        // compares it with 0 to pick a full-screen dialog or the inline spinner.
                        sellerLandingViewModel.apply { startPageIndex += 1 }
                        sellerLandingViewModel.fetchSellerProductData()
                    }
                }
            }
        }
    }

    /**
     * Registered with this fragment as lifecycle owner, so it only intercepts back presses while
     * the fragment is at least started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled before handling because handleBackPress can call
            // requireActivity().onBackPressed(); if still enabled, that call would come straight
            // back into this callback.
            isEnabled = false
            handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the lines below write into sellerLandingViewModel, and
        // trackStateAnalytics reads mainActivityViewModel.
        initViewModel()
        isFromCart = arguments?.getBoolean("isFromCart") ?: false
        sellerLandingViewModel.isFromCart = isFromCart
        backPressedNeedsHandling = arguments?.getBoolean("is_back_press_needs_to_be_handled") ?: false
        isFromSearch = arguments?.getBoolean("isFromSearch") ?: false
        isFromCrossSellerSearch = arguments?.getBoolean("isFromCrossSellerSearch") ?: false
        isFromAEMLandingPage = arguments?.getBoolean("isFromLandingPage") ?: false
        isFromHomeToPdp = arguments?.getBoolean("isFromHomeToPdp") ?: false
        sellerLandingViewModel.isFromCrossSellerSearch = isFromCrossSellerSearch
        // Called only after isFromSearch and isFromCrossSellerSearch are read, since it picks the
        // analytics state from them.
        trackStateAnalytics()
        isFromCartToPDPOrOrderItemDetails = arguments?.getBoolean("isFromCartToPDPOrOrderItemDetails") ?: false
        sellerLandingViewModel.isFromCartToPDPOrOrderItemDetails = isFromCartToPDPOrOrderItemDetails
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the base class inflated from R.layout.fragment_seller_landing rather
        // than inflating a new one.
        DataBindingUtil.bind<FragmentSellerLandingBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = sellerLandingViewModel
            onClickListener = sellerLandingViewModel
            mainViewModel = mainActivityViewModel
            // Adds the view model as an observer of the lifecycle, so the view model type must
            // implement a lifecycle observer interface for this to compile.
            viewmodel?.let { lifecycle.addObserver(it) }
            initViews(this)
        }
        // Starts the header request; the observers are registered right after, and LiveData still
        // hands them the latest value once the view lifecycle is active.
        callApi()
        observeScreenNavigation()
        apiErrorObserver()
        observePopularProducts()
    }

    /**
     * Wires the close button, the paging listener and the shared activity events that open bottom
     * sheets or refresh product carousels.
     */
    fun initViews(binding: FragmentSellerLandingBinding) {
        binding.viewmodel = sellerLandingViewModel

        binding.imgClose.setOnClickListener { handleBackPress() }

        // Cleared again in handleBackPress; the same value is also passed to the add-to-cart sheet
        // below.
        mainActivityViewModel.isSellerLandingPageVisible = true

        binding.rvSellerLanding.addOnScrollListener(scrollListener)

        // Each add-to-cart event opens a bottom sheet built from the seller currently held by
        // SellerDataHelper; every seller field is null-safe, and the emitted product supplies only
        // its price, as a string.
        mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) { productModel ->

            val selectedSellerItemUiModel = SellerDataHelper.getSelectedSellerItemUiModel()

            val addToCartFragment = SellerAddToCartBottomSheet.newInstance(
                selectedSellerItemUiModel?.sellerId, selectedSellerItemUiModel?.sellerName, productModel.price.toString(), selectedSellerItemUiModel?.minOrderAmount,
                selectedSellerItemUiModel?.shippingFee, selectedSellerItemUiModel?.domesticShippingFreeThreshold, false, mainActivityViewModel.isSellerLandingPageVisible
            )
            addToCartFragment.show(childFragmentManager, "AddToCartFragment")

            // The sheet posts its result under this key, and the cart page opens only when
            // "is_go_cart" is true; any other result just closes the sheet.
            addToCartFragment.setFragmentResultListener("cart_result_request_key") { _, bundle ->
                if (bundle.getBoolean("is_go_cart")) {
                    openMarketCartPage()
                }
            }
        }

        // On each cart count change, updates the accessibility text of the cart counter and
        // redraws the product carousels, so their add-to-cart state matches the cart.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.setCounterContentDescription(mainActivityViewModel.cartItemContentDescription())
            binding.rvSellerLanding.adapter?.let {
                (it as SellerLandingDataAdapter).refreshProductCarousels()
            }
        }

        observerProductListToBeRefresh(binding)

        mainActivityViewModel.marketplaceEmailAlertNav.observe(viewLifecycleOwner) {
            val emailSignUpFragment = EmailSignUpFragment()
            emailSignUpFragment.show(childFragmentManager, "EmailSignUpFragment")
        }
    }

    /**
     * Redraws only the affected carousel items: the listed ids on success, or the one product on
     * failure; other states are ignored.
     */
    private fun observerProductListToBeRefresh(dataBinding: FragmentSellerLandingBinding) {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A null or empty id list on success skips the refresh entirely.
                    if (!(it.productIdList.isNullOrEmpty())) {
                        dataBinding.rvSellerLanding.adapter.let { recyclerViewAdapter ->
                            (recyclerViewAdapter as SellerLandingDataAdapter).refreshCarousalState(it.productIdList)
                        }
                    }
                }
                is UpdateProductListState.Failure -> {
                    val productModel = it.productModel
                    // On failure the product's id is still refreshed, so a carousel item's cart
                    // state is redrawn even when the cart update did not succeed.
                    dataBinding.rvSellerLanding.adapter.let { recyclerViewAdapter ->
                        (recyclerViewAdapter as SellerLandingDataAdapter).refreshCarousalState(listOf(productModel.id))
                    }
                }
                else -> Unit
            }
        }
    }


    private fun initViewModel() {
        // The seller view model is created only when a context is attached, which is the case in
        // onCreate.
        context?.let {
            sellerLandingViewModel = ViewModelProvider(this, SellerLandingViewModelFactory()).get(SellerLandingViewModel::class.java)
        }

        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        /***
         * sellerId and sellerid both are checked in below code because when deeplink redirection is happened, sellerid starts with lowercase
        **/
        val sellerId = arguments?.getString("sellerId") ?: arguments?.getString("sellerid")
        // Stored as an empty string when neither argument is present, so the view model never
        // receives null here.
        sellerLandingViewModel.sellerIdFromMkpDeeplink = sellerId ?: ""

        // Selects the deeplink loading path in observePopularProducts, where popular products wait
        // until seller data has loaded.
        sellerLandingViewModel.isFlowFromMkpSellerLandingDeeplink = arguments?.getBoolean("isMkpSellerLandingFromDeepLink") ?: false
    }

    override fun onResume() {
        super.onResume()
        // Resumed screens get the seller landing status bar color; onHiddenChanged does the same
        // when a hidden fragment is shown again, since hide and show do not call onResume.
        requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
    }

    private fun observeScreenNavigation() {
        // Routes each navigation event from the view model to a screen, matching on either plain
        // action codes or navigation action ids.
        sellerLandingViewModel.screenNavigationObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                3043 -> {
                    openMarketCartPage()
                }
                3044 -> {
                    openSearchScreen()
                }
                3080 -> {
                    openSellerMoreInfoBottomSheet()
                }
                3082 -> {
                    // The view check makes sure findNavController is only used while the fragment
                    // still has a view; this route always opens the product category screen.
                    view?.let { _ ->
                        findNavController().navigate(R.id.sellerProductCategoryFragment, it.extraData)
                    }
                }
                // Unlike code 3082, this route picks between the L3/L4 screen and the category
                // screen based on the seller's aisle taxonomy.
                R.id.action_sellerLandingFragment_to_sellerProductCategoryFragment -> {
                    if (view != null) {
                        navigateToCategoryScreen(it)
                    }
                }
                R.id.action_sellerLandingFragment_to_sellerSearchFragment -> {
                    view?.let { view ->
                        Navigation.findNavController(view).navigate(R.id.sellerSearchFragment, Bundle().apply {
                            // The seller search screen is told to force add when this page was
                            // reached from the cart or from a cross-seller search.
                            putBoolean("forceAdd", isFromCart || isFromCrossSellerSearch)
                            putBoolean("isFromSellerLanding", true)
                        })
                    }
                }
                R.id.action_homeFragment_to_umaWebview -> {
                    view?.let {
                        val umaWebView = Bundle()
                        // Opens the marketplace FAQ page in the in-app webview with the
                        // marketplace color; the flag marks the page as marketplace related.
                        umaWebView.putParcelable(
                            "url", WebviewData(AllWebviewUrl.getMkpFaqURL(), requireContext().getString(R.string.marketplace_FAQs), R.color.marketplace_color)
                        )
                        umaWebView.putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true)
                        navigateSafely(R.id.action_homeFragment_to_umaWebview, umaWebView)
                    }
                }
            }
        }
    }

    /**
     * The deeplink path first waits for seller data, because a deeplink arrives with only a seller
     * id.
     */
    private fun observePopularProducts() {
        // Fetch data for marketplace seller landing page
        if (sellerLandingViewModel.isFlowFromMkpSellerLandingDeeplink) {
            observeDataLoadForMkpLandingDeeplink()
        } else {
            popularProductObserver()
        }
    }

    private fun observeDataLoadForMkpLandingDeeplink() {
        // A true value starts the normal popular-product observers; false or null shows an error
        // dialog with an empty error id.
        sellerLandingViewModel.sellerDataUpdateObserver.observe(viewLifecycleOwner) {
            if (it == true) {
                popularProductObserver()
            } else {
                val errMessage: String = getString(R.string.swap_product_error_subtext)
                displayErrorDialog("", errMessage, { _, _ ->
                    callApi()
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_LANDING_MODAL_CLICK_TRY_AGAIN")
                }, { _, _ ->
                    requireActivity().onBackPressed()
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_LANDING_MODAL_CLICK_GO_BACK")
                })
            }
        }
    }

    private fun navigateToCategoryScreen(screenNavigation: ScreenNavigation) {
        val aisleTaxonomy = sellerLandingViewModel.sellerAisleTaxonomy
        // Seller taxonomies L4 and L3 share one screen; any other value, including an unset one,
        // goes to the general category screen.
        if (aisleTaxonomy == AisleTaxonomy.L4.value || aisleTaxonomy == AisleTaxonomy.L3.value) {
            navigateSafely(R.id.action_sellerLandingFragment_to_sellerL3L4Fragment, screenNavigation.extraData)
        } else {
            findNavController().navigate(R.id.sellerProductCategoryFragment, screenNavigation.extraData)
        }
    }

    private fun openSearchScreen() {
        findNavController().navigate(R.id.sellerSearchFragment, Bundle().apply {
            // Forwards the search query this fragment was opened with, which may be null, and
            // marks the target as coming from search.
            putString("searchQuery", arguments?.getString("searchQuery"))
            putBoolean("isFromSearch", true)
        })
    }

    private fun openSellerMoreInfoBottomSheet() {
        // The more-info sheet can send two kinds of results, each handled by its own listener
        // below.
        val sellerMoreInfoFragment = SellerMoreInfoBottomSheet()
        sellerMoreInfoFragment.show(childFragmentManager, "SellerMoreInfoFragment")

        sellerMoreInfoFragment.setFragmentResultListener("cart_result_request_key") { _, bundle ->
            if (bundle.getBoolean("is_go_cart")) {
                openMarketCartPage()
            }
        }

        // The flags are checked on their own, so one result bundle can trigger more than one of
        // the actions below.
        sellerMoreInfoFragment.setFragmentResultListener("sellerInfoResult") { _, bundle ->
            if (bundle.getBoolean("orders") && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                (requireActivity() as MainActivity).navigateToNewOrderHistoryFragmentFromShop(false)
            }
            if (bundle.getBoolean("freqAskedQuestions")) {
                navigateToWebView("https://www.shop.example/mobile/marketplace-faqs.html", getString(R.string.marketplace_FAQs))
            }
            if (bundle.getBoolean("reportAnIssue")) {
                navigateToWebView("https://www.shop.example/inquiry/contact-us.html?inquiry=delivery-pickup", getString(R.string.report_an_issue))
            }
        }
    }

    /**
     * Builds the same webview bundle as the FAQ route in observeScreenNavigation, with the given
     * address and title.
     */
    private fun navigateToWebView(webViewUrl: String, pageTitle: String) {
        val umaWebView = Bundle()
        umaWebView.putParcelable("url", WebviewData(webViewUrl, pageTitle, R.color.marketplace_color))
        umaWebView.putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true)
        navigateSafely(R.id.action_homeFragment_to_umaWebview, umaWebView)
    }

    internal fun openMarketCartPage() {
        // Does nothing when the app context singleton has no context; otherwise logged-in users go
        // to the marketplace cart and others to sign-in.
        Settings.GetSingltone().appContext?.let {
            if (LoginPreferences(it).isLoggedIn) {
                (activity as? MainActivity)?.let { mainActivity ->
                    val bundle = Bundle()
                    bundle.putString("FLOW_ARG", "sellerLanding") // for notifying that flow is from seller landing page
                    mainActivity.navigateCartMarketplaceFragment(bundle)
                }
            } else {
                findNavController().navigate(R.id.signInToContinueFragment)
            }
        }
    }

    private fun callApi() {
        // Set again on every call, including retries, from the same "isFromSearch" argument that
        // onCreate reads.
        sellerLandingViewModel.navigateToWalledSearch = arguments?.getBoolean("isFromSearch") ?: false
        sellerLandingViewModel.populateHeadersData()
    }

    /**
     * Watches the header, aisle and product request statuses; only a FAILED status shows the error
     * dialog, and each dialog's try-again repeats just the step that failed.
     */
    private fun apiErrorObserver() {
        sellerLandingViewModel.headerApiStatusLiveData.observe(viewLifecycleOwner) { objectResource ->
            if (objectResource.status == DataWrapper.STATUS.FAILED) {
                displayErrorDialog(
                    objectResource.errorCode, objectResource.message, { _, _ ->
                        sellerLandingViewModel.populateHeadersData()
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_TRY_AGAIN", objectResource.errorCode, objectResource.message
                        )
                    }, { _, _ ->
                        MarketplaceProgressDialog.dismiss()
                        requireActivity().onBackPressed()
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_GO_BACK", objectResource.errorCode, objectResource.message
                        )
                    }
                )
            }
        }

        sellerLandingViewModel.categoryApiStatusLiveData.observe(viewLifecycleOwner) { objectResource ->
            if (objectResource.status == DataWrapper.STATUS.FAILED) {
                displayErrorDialog(
                    objectResource.errorCode, objectResource.message, { _, _ ->
                        MarketplaceProgressDialog.createAndDisplayDialog(requireContext(), SellerDataHelper.getSelectedSellerName().orEmpty())
                        sellerLandingViewModel.fetchSellerAislesData()
                        sellerLandingViewModel.enableScrollListener = false
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_TRY_AGAIN", objectResource.errorCode, objectResource.message
                        )
                    }, { _, _ ->
                        MarketplaceProgressDialog.dismiss()
                        requireActivity().onBackPressed()
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_GO_BACK", objectResource.errorCode, objectResource.message
                        )
                    }
                )
            }
        }

        sellerLandingViewModel.productApiStatusLiveData.observe(viewLifecycleOwner) { objectResource ->
            if (objectResource.status == DataWrapper.STATUS.FAILED) {
                displayErrorDialog(
                    objectResource.errorCode, objectResource.message, { _, _ ->
                        sellerLandingViewModel.fetchSellerProductData()
                        sellerLandingViewModel.enableScrollListener = false
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_TRY_AGAIN", objectResource.errorCode, objectResource.message
                        )
                    }, { _, _ ->
                        MarketplaceProgressDialog.dismiss()
                        requireActivity().onBackPressed()
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_GO_BACK", objectResource.errorCode, objectResource.message
                        )
                    }, {
                        // Show listener: paging is turned back on as soon as this dialog appears,
                        // and try again turns it off once more.
                        sellerLandingViewModel.enableScrollListener = true
                    }
                )
            }
        }
    }

    /**
     * Shows the shared alert with no title and the go-back label for the dismiss button, and logs
     * an error action each time a dialog is shown.
     */
    private fun displayErrorDialog(
        errorId: String?, errorMsg: String?, tryAgainListener: DialogInterface.OnClickListener, dismissListener: DialogInterface.OnClickListener,
        showListener: DialogInterface.OnShowListener? = null
    ) {
        displayAlertError(null, errorMsg, tryAgainListener, dismissListener, showListener, null, getString(R.string.go_back_text))
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_LANDING_ERROR", errorId, errorMsg)
    }

    private fun popularProductObserver() {
        // The first page (startPageIndex 0) uses a full-screen dialog with the seller name; later
        // pages use the inline progress indicator.
        sellerLandingViewModel.progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) {
                if (sellerLandingViewModel.startPageIndex == 0) MarketplaceProgressDialog.createAndDisplayDialog(
                    requireContext(), SellerDataHelper.getSelectedSellerName().orEmpty()
                )
                else showProgress()
            } else {
                if (sellerLandingViewModel.startPageIndex == 0) MarketplaceProgressDialog.dismiss()
                else hideProgress()
            }
        }

        sellerLandingViewModel.popularItemsListLiveData.observe(viewLifecycleOwner) {
            // This DataWrapper is the repository one, not the component DataWrapper checked in
            // apiErrorObserver.
            if (it.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
                // A success with null or empty data adds no carousel, and product pages are then
                // not fetched from here.
                if (it.data != null && it.data.isNotEmpty()) {
                    // Each item is parsed into a ProductModel of the PRODUCT view type, and the
                    // list is wrapped as one popular-products carousel.
                    val popularItemsList = ArrayList<ProductModel>(it.data.map { ProductModel.parse(it, true, false, ProductModel.ViewType.PRODUCT) })
                    val popularProductCarouselUiModel = PopularProductCarouselUiModel(
                        popularItemsList
                    )
                    // The carousel is appended to the list before product data is fetched, so it
                    // comes before the product pages in the list.
                    sellerLandingViewModel.sellerLandingDataList.add(popularProductCarouselUiModel)
                    sellerLandingViewModel.fetchSellerProductData()
                }
            } else {
                // Any status other than success shows the common page-load message rather than the
                // server message, and try again restarts from the headers.
                displayErrorDialog(
                    it.errorCode, getString(R.string.marketplace_page_load_common_err_msg), { _, _ ->
                        sellerLandingViewModel.populateHeadersData()
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_TRY_AGAIN", it.errorCode, getString(R.string.marketplace_page_load_common_err_msg)
                        )
                    }, { _, _ ->
                        MarketplaceProgressDialog.dismiss()
                        requireActivity().onBackPressed()
                        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                            "ACTION_SELLER_LANDING_MODAL_CLICK_GO_BACK", it.errorCode, getString(R.string.marketplace_page_load_common_err_msg)
                        )
                    }
                )
            }
        }
    }

    /**
     * True when no aisle in mapOfAisles has a false value, which also covers an empty map; the
     * scroll listener stops paging once this is true.
     */
    private fun isLast(): Boolean {
        return !sellerLandingViewModel.mapOfAisles.any { !it.value }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is shown again, not when it is hidden.
        if (hidden.not()) {
            trackStateAnalytics()
            requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        }
    }


    // state method to track analytics
    fun trackStateAnalytics() {
        // Search entry wins over cross-seller entry, and any other entry logs the plain state.
        if (isFromSearch) {
            MarketplaceAnalyticsHelper().marketPlaceTrackState(
                "SELLER_LANDING", hashMapOf(DataKeys.NAV to "cta:search-results|internal-link|marketplace")
            )
        } else if (isFromCrossSellerSearch) {
            MarketplaceAnalyticsHelper().marketPlaceTrackState(
                "SELLER_LANDING", hashMapOf(DataKeys.NAV to "cta:marketplace-landing:" + mainActivityViewModel.getMkpAuthoredPageTitleForAnalytics() + "|link|" + SellerDataHelper.getSelectedSellerName())
            )
            // Cleared after being read, so a later state tracked without a new title does not
            // reuse this one.
            mainActivityViewModel.mkpAuthoredPageTitle = null
        } else {
            MarketplaceAnalyticsHelper().marketPlaceTrackState("SELLER_LANDING")
        }
    }


    /**
     * Shared by the close button and the system back callback; each branch unwinds the stacks in a
     * different way depending on how the page was entered.
     */
    fun handleBackPress() {
        mainActivityViewModel.isSellerLandingPageVisible = false
        mainActivityViewModel.isCrossSellerSearchProduct = true

        // Entries from cart-to-PDP, the landing page or home-to-PDP pop the parent container,
        // passing whether the current fragment is a product details screen.
        if (isFromCartToPDPOrOrderItemDetails || isFromAEMLandingPage || isFromHomeToPdp) {
            (parentFragment as? BaseContainerFragment)?.popBackStack(Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment)
            mainActivityViewModel.hideIsmDialogScreen()
            (activity as? MainActivity)?.handleBackPressOnDiffContainersUMA()
        } else if (isFromCart) {
            val homeFragment = (parentFragment as? HomeContainerFragment)
            // Applies only when the home container holds MarketplaceSellerLandingFragmentV2 under
            // its class name tag.
            if (homeFragment != null && homeFragment.childFragmentManager.findFragmentByTag(MarketplaceSellerLandingFragmentV2::class.java.name) != null) {

                // Pops the activity stack unless its only entry is the fragment tagged "home"; if
                // the "home" fragment is then a product details screen, pops once more.
                if (!((activity as? MainActivity)?.fm?.backStackEntryCount == 1 && (activity as? MainActivity)?.fm?.fragments?.get(0)?.tag == "home")
                ) {
                    (activity as? MainActivity)?.fm?.popBackStackImmediate()
                    val homeFg = (activity as? MainActivity)?.fm?.findFragmentByTag("home")
                    if (homeFg is ProductDetailsFragment) {
                        (activity as? MainActivity)?.fm?.popBackStackImmediate()
                    }
                }
                (parentFragment as? HomeContainerFragment)?.let {
                    // Pops the home container back to MarketplaceSellerLandingFragmentV2, keeping
                    // that fragment, and returns so the generic cart handling below is skipped.
                    it.popBackStack(MarketplaceSellerLandingFragmentV2::class.java.name, false)
                    return
                }
            }
            // Runs for cart entries when the V2 landing fragment is not in the home container, or
            // when the parent is not a HomeContainerFragment.
            mainActivityViewModel.hideIsmDialogScreen()
            (activity as? MainActivity)?.handleScreenTransition(Utils.getCurrentFragment(activity as BaseActivity))
            (parentFragment as? BaseContainerFragment)?.popBackStack()
        } else if (isFromCrossSellerSearch) {
            (parentFragment as? BaseContainerFragment)?.popBackStack(Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment)
            (activity as? MainActivity)?.handleScreenTransition(Utils.getCurrentFragment(activity as BaseActivity))
        } else {
            // Since the back callback disabled itself, this press goes to the activity's other
            // handlers instead of returning here.
            requireActivity().onBackPressed()
        }
    }
}
