/*
 * Runs a product search inside a marketplace seller, or across sellers, and shows the paged
 * results with sort, filter, cart and navigation actions. onCreate builds both view models,
 * records a landing analytics state, registers the back handler and copies filters from deep-link
 * or AEM-zone arguments into SellerSearchViewModel. onViewCreated binds the layout, copies
 * argument flags into the view model, may start a first search, and then registers the LiveData
 * observers. Results are drawn either by a Compose horizontal product card list, when
 * isMkpCarouselCardEnabled, or by a two-column RecyclerView with ProductAdapter. Both paths load
 * the next page by advancing searchStartIndex by searchLimit and calling searchProductApiCall.
 * Navigation codes from the view model open the sort/filter dialog, the cart, global search or the
 * seller list sheet.
 */
package com.gg.uma.feature.marketplace.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.reportError
import com.bumptech.glide.Glide
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModelFactory
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.UserUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentSellerSearchBinding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment.CHANGED_METHOD
import com.dornerel.mcommerce.android.ui.FilterSortListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.InstabugHelper
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Displays the Fragment for displaying Seller search results.
 */

class SellerSearchFragment : MarketplaceBaseFragment(R.layout.fragment_seller_search),
    DialogInterface.OnDismissListener, FilterSortListener, ProductListResultsListener  {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and
     * callbacks that run after the view is gone do nothing.
     */
    private var binding: FragmentSellerSearchBinding? = null
    /**
     * Read from the arguments in onViewCreated and forwarded unchanged to every searchProductsV2
     * request.
     */
    private var isFromProductCard = false
    /**
     * The sort/filter dialog that is currently open; onDismiss sets it back to null so the next
     * open builds a new dialog.
     */
    private var filterDialogFragment: FilterSortDialogFragment? = null

    /**
     * Computed once in onViewCreated, then copied into mainActivityViewModel and into the filter
     * dialog arguments.
     */
    private var isFromMkpCrossSellerSearch = false
    /**
     * The tutorial popup on screen, if any; createMKPTTooltip sets it, the popup's show callback
     * clears it, and onStop and the error dialog remove its view.
     */
    private var tooltip: TooltipPopup? = null
    /**
     * The cast is done on first access, so it needs the fragment attached to a MainActivity at
     * that point; with any other host or a null context the cast throws.
     */
    internal val productLister: ProductListener by lazy {
        (context as MainActivity).productListener
    }
    /**
     * Milliseconds that mkptCouroutinecall waits before building the tutorial tooltip.
     */
    private val MKPT_TOOLTIP_POPUP_DELAY = 500L
    /**
     * One-element experiment list handed to InstabugHelper when the experiment is added or
     * removed.
     */
    private val mkpWalledGardenExperimentArg = ArrayList<String>().apply {
        add("MKPWalledGardenFlow")
    }

    /**
     * initViewModel must run first because the argument handling below writes into
     * sellerSearchViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // A missing "isFromSellerList" argument reads as false, so the plain seller search landing
        // state is tracked.
        if (arguments?.getBoolean("isFromSellerList") == true) {
            MarketplaceAnalyticsHelper().marketPlaceTrackState("CROSS_SELLER_SEARCH_LANDING")
        } else {
            MarketplaceAnalyticsHelper().marketPlaceTrackState("SELLER_SEARCH_LANDING")
        }
        // Registering with this fragment as owner ties the callback to its lifecycle, so the
        // dispatcher drops it when the fragment is destroyed. The property is initialised at
        // construction, so it already exists here even though it is declared below.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        arguments?.let { args ->
            if (args.getBoolean("isFilterFromDeepLink")) {
                // Department, price, brand and seller come from the stored deep-link data,
                // offertype comes from the arguments, and the flag entry is always "true" because
                // this branch runs only when the flag is set.
                val deepLinkData = AppsFlyerWrapper.getInstance().mkpDeeplinkData
                val filterList = hashMapOf<String, String?>(
                    "departmentname" to deepLinkData?.get("departmentname"),
                    "price" to deepLinkData?.get("price"),
                    "brand" to deepLinkData?.get("brand"),
                    "sellername" to deepLinkData?.get("sellername"),
                    "offertype" to args.getString("offertype"),
                    "isFilterFromDeepLink" to args.getBoolean("isFilterFromDeepLink").toString()
                )
                sellerSearchViewModel.setDeeplinkOrAEMZoneFilterList(filterList)
                // Case-sensitive comparison; a missing "pushsection" is a null receiver, and the
                // nullable equals returns false, so the block is skipped.
                if(args.getString("pushsection").equals("mkpwalledsearch",false))
                {
                    // Prefers the camel-case "sellerId" key and falls back to "sellerid",
                    // defaulting to an empty string.
                    sellerSearchViewModel.sellerId = args.getString("sellerId") ?: args.getString("sellerid", "")
                    // The seller is looked up by id only when no name is stored yet; it becomes
                    // the selected seller, and its name is then copied into the view model.
                    if(sellerSearchViewModel.sellerName.isEmpty())
                    {
                        SellerDataHelper.setSelectedSellerItemUiModel(
                            SellerDataHelper.getSellerById(sellerSearchViewModel.sellerId))
                        sellerSearchViewModel.sellerName = SellerDataHelper.getSelectedSellerName().toString()
                    }
                    sellerSearchViewModel.searchQuery = args.getString("searchQuery") ?: ""
                    // Starts the search through the same call the keyboard search action uses,
                    // with the query just stored.
                    sellerSearchViewModel.onEditActionClicked(true)

                }
            }

            // Runs independently of the deep-link block, so when both flags are set
            // setDeeplinkOrAEMZoneFilterList is called a second time with the AEM list.
            if(args?.getBoolean("isAEMZoneClick") == true)
            {
                val filterListAEM = hashMapOf<String, String?>(
                    "departmentname" to arguments?.getString("departmentname"),
                    "price" to arguments?.getString("price"),
                    "brand" to arguments?.getString("brand"),
                    "sellername" to arguments?.getString("sellername") ,
                    "offertype" to arguments?.getString("offertype"),
                    "isAEMZoneClick" to "true"
                )

                // For a walled search the seller is carried by sellerName and sellerId, so the
                // sellername filter entry is cleared before the list is stored.
                if((args.getString("pushsection").equals("walledsearch",false)))
                {
                    sellerSearchViewModel.sellerName = args.getString("sellername").toString()
                    filterListAEM["sellername"] = null
                    sellerSearchViewModel.sellerId = args.getString("sellerId") ?: args.getString("sellerid", "")
                }
                sellerSearchViewModel.setDeeplinkOrAEMZoneFilterList(filterListAEM)
            }
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling the callback first lets later back presses fall through to the next
            // callback if this screen is still present after handleBackPress.
            isEnabled = false
            handleBackPress()
        }
    }

    private fun initViewModel() {
        // The seller search model is scoped to this fragment and built by the factory;
        // MainActivityViewModel is scoped to the activity and shared with the other screens it
        // hosts.
        sellerSearchViewModel = ViewModelProvider(
            this,
            SellerSearchViewModelFactory()
        )[SellerSearchViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        // The layout is already inflated from the constructor argument, so this only attaches a
        // data binding to it.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            // Using the view lifecycle stops binding updates once the view is destroyed while the
            // fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = sellerSearchViewModel
            it.onClickListener = sellerSearchViewModel
            it.mainViewModel = mainActivityViewModel
            initViews(it)
        }

        arguments?.let {
            isFromProductCard = it.getBoolean("isFromProductCard")
        }

        arguments?.let { it ->
            if (it.getBoolean("isFromSellerList")) {
                sellerSearchViewModel.isFromSellerList = true
            }
        }

        // Read after the argument flags above have been copied into the view model.
        isFromMkpCrossSellerSearch = sellerSearchViewModel.isFromSellerListAndCrossSellerFlagIsEnable()
        mainActivityViewModel.isCrossSellerSearchProduct = isFromMkpCrossSellerSearch

        arguments?.let { it ->
            if (it.getBoolean("isFromSellerLanding")) {
                sellerSearchViewModel.isFromSellerLandingOrProductDetail = true
            }
        }

        // getBoolean returns false for a missing key, so the initial search runs only when one of
        // the three flags is set; onResume opens the keyboard in exactly the opposite case.
        arguments?.getBoolean(
            "isFromSearch"
        )?.let { isFromSearch ->
            if (isFromSearch || arguments?.getBoolean("isFromGlobalCrossSellerSearch") == true ||
                arguments?.getBoolean("isAEMZoneClick") == true
            ) {
                // A missing query becomes an empty string.
                arguments?.getString("searchQuery").let {
                    sellerSearchViewModel.searchQuery = it.orEmpty()
                }
                // The first load passes true as fromGlobalSearch; pagination, retry and filter
                // reloads pass false.
                searchProductApiCall(true)
            }
        }

        sellerSearchViewModel.excludeOutOfStockForCrossSearch()

        (requireActivity() as MainActivity).setSelectedSortPosition(
            sellerSearchViewModel.defaultSort
        )

        mainActivityViewModel.isFromMkpCrossSellerSearch = isFromMkpCrossSellerSearch

        sellerSearchViewModel.setSuggestionsData()
        // Observers are registered after the first request is issued; LiveData delivers its latest
        // value when observation starts, so a result posted earlier is still shown.
        observeLiveData()
        observeProductData()
        observeScreenNavigation()
        configureErrorObserver()
        // The carousel path builds the Compose list and paginates through
        // productListPaginationResult; the other path shows the RecyclerView and paginates through
        // a scroll listener.
        if (sellerSearchViewModel.isMkpCarouselCardEnabled)
            bindHorizontalProductCardComponent() else {
            binding?.idLayoutSellerSearchResult?.apply {
                rvSearchResult.visibility = View.VISIBLE
                horizontalProductCardComposeView.visibility = View.GONE
            }
            addRecyclerViewScrollListener()
        }
        // The FAQ sentence gets a clickable span that opens the marketplace FAQ page in the web
        // view, flagged as a marketplace page.
        binding?.idLayoutSellerSearchResult?.errorDescFaq?.text =
            context?.getString(R.string.search_error_faq)?.asClickableSpan(
                context?.getString(R.string.search_error_faq_span_text),
                foregroundColorSpan = com.obrelia.sdk.R.color.colorPrimary,
                clickHandler = {
                    navigateSafely(
                        R.id.action_homeFragment_to_umaWebview, bundleOf(
                            "url" to WebviewData(
                                AllWebviewUrl.getMkpFaqURL(),
                                requireContext().getString(R.string.marketplace_FAQs),
                                R.color.marketplace_color
                            )
                        ).apply {
                            putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true)
                        })
                })
        // A ClickableSpan only receives taps when the TextView has a link movement method.
        binding?.idLayoutSellerSearchResult?.errorDescFaq?.movementMethod =
            LinkMovementMethod.getInstance()
        // Bolds the span text inside the FAQ text already set above.
        context?.getString(R.string.search_error_faq_span_text)?.let {
            binding?.idLayoutSellerSearchResult?.errorDescFaq?.text?.bold(
                it
            )
        }
        if (sellerSearchViewModel.isFromSellerListAndCrossSellerFlagIsEnable()) {
            // Cross-seller searches use a smaller heading style.
            binding?.idLayoutSellerSearchResult?.searchHeading?.setTextAppearance(R.style.BaseTextViewTheme_SmallRegularTitle_)
        }

        binding?.ivClose?.setOnClickListener {
            // Carousel scroll reset is requested before the query is cleared.
            scrollToStart()
            sellerSearchViewModel.clearSearch()
        }

        binding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    scrollToStart()
                    // The running search job is cancelled before the new search starts, so a
                    // response to the old query cannot arrive after the new one.
                    sellerSearchViewModel.cancelSearchProductJob()
                    sellerSearchViewModel.onEditActionClicked(true)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Only the Compose list uses this flag; the RecyclerView is scrolled by the scrollToTop
     * observer instead.
     */
    private fun scrollToStart() {
        if (sellerSearchViewModel.isMkpCarouselCardEnabled) {
            loadProductListResultsConfig?.scrollToStart = true
        }
    }

    /**
     * This method will take care of configuring Error
     */
    private fun configureErrorObserver() {
        // Only FAILED statuses show the dialog; other statuses are ignored here.
        sellerSearchViewModel.getApiStatusLiveData().observe(
            viewLifecycleOwner
        ) { loggedInUserData: DataWrapper<*> ->
            if (loggedInUserData.status == DataWrapper.STATUS.FAILED) {
                displayErrorDialog(loggedInUserData.errorCode, loggedInUserData.message)
            }
        }
    }

    /**
     * This method will take care of display error and retry call
     */

    private fun displayErrorDialog(errorId: String?, errorMsg: String?) {
        // Schedules the tutorial tooltip, records the error, then shows a dialog whose retry
        // repeats the search and whose dismiss leaves the screen.
        mkptCouroutinecall()
        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
            "ACTION_SELLER_LISTING_ERROR",
            errorId,
            errorMsg
        )
        // Retry keeps the current searchStartIndex. For example, if a page fetch from 20 with
        // limit 20 failed, the index is already 20 and the retry asks for the same page.
        displayError(null,
            errorDesc = errorMsg,
            tryAgainListener = { _, _ ->
                searchProductApiCall(false)
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_TRY_AGAIN",
                    errorId,
                    errorMsg
                )
            },
            dismissListener = { di, _ ->
                di?.dismiss()
                handleBackPress()
                sellerSearchViewModel.searchQuery = ""
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_GO_BACK",
                    errorId,
                    errorMsg
                )
                tooltip?.removeTooltipView()
            },
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
            dismiss = getString(R.string.go_back_text)
        )
        // Removes a tooltip already on screen; the one scheduled at the start is built only after
        // MKPT_TOOLTIP_POPUP_DELAY.
        tooltip?.removeTooltipView()
    }

    /**
     * Called from onViewCreated with a non-null binding, after mainActivityViewModel is set, so
     * its observers use the view lifecycle.
     */
    fun initViews(binding: FragmentSellerSearchBinding) {
        binding.imgBack.setOnClickListener {
            handleBackPress()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps focus on the search field while its text changes.
                binding.etSearch.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field has text.
                binding.ivClose.isVisible = s.isNullOrEmpty().not()
            }
        })
        // In a cross-seller search the seller comes from the product's own seller id; otherwise
        // the seller picked earlier is used. Missing seller data falls back to the product's
        // seller id and name.
        mainActivityViewModel.marketplaceAddToCartNav.observe(
            viewLifecycleOwner
        ) { product: ProductModel ->
            val selectedSellerItemUiModel: SellerListItemUiModel? =
                if (sellerSearchViewModel.isFromSellerListAndCrossSellerFlagIsEnable()) {
                    SellerDataHelper.getSellerById(product.seller?.sellerId)
                } else {
                    SellerDataHelper.selectedSellerItemUiModel
                }
            val selectedSellerId =
                selectedSellerItemUiModel?.sellerId ?: product.seller?.sellerId
            val selectedSellerName =
                selectedSellerItemUiModel?.sellerName ?: product.seller?.sellerName
            SellerAddToCartBottomSheet.newInstance(
                selectedSellerId,
                selectedSellerName,
                product.price.toString(),
                selectedSellerItemUiModel?.minOrderAmount,
                selectedSellerItemUiModel?.shippingFee,
                selectedSellerItemUiModel?.domesticShippingFreeThreshold,
                sellerSearchViewModel.isFromSellerListAndCrossSellerFlagIsEnable(),
                mainActivityViewModel.isSellerLandingPageVisible
            ).also {
                // The sheet is shown in the child fragment manager, and its
                // "cart_result_request_key" result opens the cart.
                it.show(childFragmentManager, "AddToCartFragment")
                it.setFragmentResultListener("cart_result_request_key") { _, _ ->
                    openMarketCartPage()
                }
            }
        }
        // Every cart count change updates the spoken counter text and redraws the product list so
        // the cart state on each card stays in step.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            refreshAdapter()
        }
        context?.let {
            // The placeholder image is also used when the banner URL is missing or fails to load.
            Glide.with(it).load(sellerSearchViewModel.searchBanner?.imageUrl)
                .placeholder(R.drawable.ic_cross_seller_prop)
                .error(R.drawable.ic_cross_seller_prop)
                .into(binding.mkpIvMkpLandingSellerSearch)
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        // Reset on every resume so the add-to-cart sheet is told the seller landing page is not
        // the visible screen.
        mainActivityViewModel.isSellerLandingPageVisible = false
        if (arguments?.getBoolean(
                "isFromSearch"
            ) != true && arguments?.getBoolean("isFromGlobalCrossSellerSearch") != true &&
            arguments?.getBoolean("isAEMZoneClick") != true
        ) {
            // Opens the keyboard only when no initial search was started from the arguments.
            launchKeypadForSearch()
        }
    }

    /**
     * Builds the Compose list configuration from the view model's state list, last-page flag and
     * list state, and shows it in place of the RecyclerView.
     */
    private fun bindHorizontalProductCardComponent() {
        binding?.idLayoutSellerSearchResult?.apply {
            rvSearchResult.visibility = View.GONE
            val productCardType = ProductCardItemWrapper.getProductCardType(
                isToDisplayHorizontalProductCard = true
            )
            loadProductListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListResults = sellerSearchViewModel.getSearchProducStateList(),
                productCardType = productCardType,
                isLastPage = sellerSearchViewModel.isLastPage,
                productListState = sellerSearchViewModel.searchItemListState,
                isProductListSearch = sellerSearchViewModel.isProductListSearch,
            screenName = AdScreen.SEARCH)
            horizontalProductCardComposeView.apply {
                visibility = View.VISIBLE
                loadProductListResultsConfig?.let {
                    // Content is set only when a configuration was built.
                    setContent { SellerSearchFragmentListResults(it) }
                }
            }
        }
    }

    /**
     * This method will be called when the user has scrolled to end of list.
     *
     * @param shouldStartPaginate FLAG indicating whether the next set of results need to be loaded
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        // Pages only when asked, when the list is idle and when fewer items are loaded than
        // searchTotal. For example, with 40 of 45 items, index 20 and limit 20, the index moves to
        // 40 and one more request runs.
        val currentList = sellerSearchViewModel.searchProductItems.value
        if (currentList != null) {
            if (shouldStartPaginate && sellerSearchViewModel.searchItemListState == ProductListState.IDLE &&
                currentList.size < sellerSearchViewModel.searchTotal) {
                val searchStartIndex = sellerSearchViewModel.searchStartIndex
                sellerSearchViewModel.searchStartIndex = searchStartIndex + sellerSearchViewModel.searchLimit
                searchProductApiCall(false)
            }
        }
    }

    /**
     * Loads the next page when the end of the grid is visible, no request is in progress and the
     * last page has not been reached.
     */
    private fun addRecyclerViewScrollListener() {
        binding?.idLayoutSellerSearchResult?.rvSearchResult?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                with(sellerSearchViewModel) {
                    // The RecyclerView path uses the spinner state as its in-flight guard and
                    // isLastPage as its end check, in place of the list state used by the
                    // carousel path.
                    if (isLast(recyclerView) && progressProductsSpinnerStatus.value == false &&
                        !isLastPage) {
                        // Each step moves the start index by one page, for example from 20 to 40
                        // with a limit of 20.
                        searchStartIndex = searchStartIndex + searchLimit
                        searchProductApiCall(false)
                    }
                }
            }
        })
    }

    /**
     * True when the first visible index plus the number of attached children reaches the item
     * count. For example, with 20 items, the first visible at 14 and 6 children, 20 >= 20 holds.
     * An empty list reports -1 and gives false. The layout manager must be the GridLayoutManager
     * set in observeProductData.
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        val totalItemCount = (recyclerView.layoutManager as GridLayoutManager?)!!.itemCount
        val lastVisible = (recyclerView.layoutManager as GridLayoutManager?)!!.findFirstVisibleItemPosition()
        return (lastVisible + (recyclerView.layoutManager as GridLayoutManager?)!!.childCount
                >= totalItemCount) && (lastVisible >= 0)
    }

    /**
     * Wraps the current query in a suggestion model; isFromProductCard is always taken from the
     * arguments.
     */
    private fun searchProductApiCall(fromGlobalSearch: Boolean = false) {
        sellerSearchViewModel.searchProductsV2(
            SellerSearchSuggestionUiModel(sellerSearchViewModel.searchQuery),
            isFromGlobalSearch = fromGlobalSearch,
            isFromProductCard = isFromProductCard,
        )
    }

    private fun observeLiveData() {
        // When loading ends in a cross-seller search, the error text is filled with the current
        // banner name, ready if the result is empty.
        sellerSearchViewModel.progressProductsSpinnerStatus.observe(viewLifecycleOwner) { it ->
            if (it) {
                showProgress()
            } else {
                hideProgress()
                if (sellerSearchViewModel.isFromSellerList) {
                    binding?.idLayoutSellerSearchResult?.errorDesc?.text =
                        context?.getString(R.string.search_error_description_mkp_cross_seller)
                            ?.format(sellerSearchViewModel.getCurrentBannerName())
                }
            }
        }
        // A value of 0 opens the keyboard and 2 hides it; any other value is ignored.
        sellerSearchViewModel.handleKeypad.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    launchKeypadForSearch()
                }

                2 -> {
                    hideKeyboard()
                }
            }
        }
        // The RecyclerView path scrolls to the first item, and both paths schedule the tutorial
        // tooltip.
        sellerSearchViewModel.scrollToTop.observe(viewLifecycleOwner) {
            if (it) {
                if (!sellerSearchViewModel.isMkpCarouselCardEnabled) {
                    (binding?.idLayoutSellerSearchResult?.rvSearchResult?.layoutManager as GridLayoutManager).scrollToPosition(
                        0
                    )
                }
                mkptCouroutinecall()
            }
        }
        // Refresh events from other screens are applied only to the Compose list.
        if (sellerSearchViewModel.isMkpCarouselCardEnabled)
            observerProductListToBeRefresh()
    }


    /**
     * Observe Product List to be updated
     */
    private fun observerProductListToBeRefresh() {
        // A success with a non-empty id list refreshes those ids, a failure refreshes the one
        // failed product, and other states are ignored.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { res ->
            when (res) {
                is UpdateProductListState.Success -> {
                    res.productIdList?.let {
                        if(it.isNotEmpty()){
                            emitProductSearchListToBeRefreshed(res.productIdList)}
                    }
                }
                is UpdateProductListState.Failure -> {
                    emitProductSearchListToBeRefreshed(listOf(res.productModel.id))
                }
                else -> {}
            }
        }
    }


    /**
     * Collects the ids of the products to be refreshed and notifies the search list of their update.
     */
    private fun emitProductSearchListToBeRefreshed(productIdList: List<String?>?) {
        // With refreshListWithOffers set, the ids are every loaded product that has offers and a
        // non-zero price, plus the given ids. For example, if A has offers at 2.0 and B has none,
        // then given [B] the result is [A, B]. Otherwise the given list is used as is.
        val refreshIdList =
            if (mainActivityViewModel.refreshListWithOffers) sellerSearchViewModel._searchProductStateList
                .filter { product ->
                    (product.offers.isNotEmpty() && product.price != 0.0) || productIdList?.contains(
                        product.id
                    ) == true
                }.map { it.id }.toMutableList() else productIdList

        // Nothing is updated for a null id list or when containsId reports the ids are not in the
        // loaded list.
        refreshIdList?.takeIf { sellerSearchViewModel.getSearchProducStateList().containsId(it.filterNotNull()) }?.let {
            notifySearchItemHasUpdated(
                it,
                sellerSearchViewModel._searchProductStateList
            )
        }
    }

    /**
     * Update the refreshed/updated [listToUpdate] data from filtered list that needs to be refreshed.
     * @param refreshIdList: List of Ids to be refreshed
     * @param listToUpdate: List needs to be update
     * @param onNotify: Lambda function on update; if it's null the list of the composable is updated
     * */
    private fun notifySearchItemHasUpdated(
        refreshIdList: List<String?>, listToUpdate: List<ProductModel>,
        onNotify: ((Int, ProductModel) -> Unit)? = null,
    ) {
        // For each id, the matching loaded products have their price, offers and ad data written
        // onto the model found by that id. emitProductSearchListToBeRefreshed passes no onNotify,
        // so that path refills the Compose results list with listToUpdate.
        CoroutineScope(Dispatchers.Main).launch {
            refreshIdList.forEach { currentId ->
                listToUpdate.takeIf { !listToUpdate.isNullOrEmpty() }?.filterIndexed { index, product ->
                    product.id == currentId
                }?.forEachIndexed { index, product ->
                    val model = listToUpdate.find { it.id == product.id }.apply {
                        this?.price = product.price
                        this?.offers = product.offers
                        this?.inAd = product.inAd
                    }
                    // Position of the updated model, given to onNotify when a caller provides one.
                    val indexToUpdate = listToUpdate.indexOf(model)
                    if (onNotify != null) {
                        onNotify.invoke(indexToUpdate,product)
                    } else {
                        loadProductListResultsConfig?.productListResults?.apply {
                            clear()
                            addAll(listToUpdate)
                        }
                    }

                }
            }
        }
    }

    private fun observeProductData() {
        if (!sellerSearchViewModel.isMkpCarouselCardEnabled) {
            // The adapter and the two-column grid exist only on the RecyclerView path; the span
            // lookup below and the !! uses of productAdapter depend on that.
            productAdapter = ProductAdapter(
                mainActivityViewModel,
                (activity as MainActivity).productListener
            )
            binding?.idLayoutSellerSearchResult?.rvSearchResult?.adapter = productAdapter
            val mLayoutManager: GridLayoutManager = GridLayoutManager(context, 2)
            binding?.idLayoutSellerSearchResult?.rvSearchResult?.layoutManager =
                mLayoutManager
            mLayoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Item view type 9 spans both columns and every other type takes one
                        // column.
                        when (productAdapter!!.getItemViewType(position)) {
                            0 -> {
                                return 1
                            }

                            9 -> {
                                return 2
                            }

                            else -> return 1
                        }
                    }
                }
        }

        with(sellerSearchViewModel) {
            // Each new result list is copied and passed through getUpdatedList. The Compose path
            // refills the shared state list in place, and the grid path replaces the adapter data.
            searchProductItems.observe(viewLifecycleOwner) { list ->
                val dataList = ArrayList<ProductModel>()

                dataList.addAll(list)
                if (sellerSearchViewModel.isMkpCarouselCardEnabled) {
                    binding?.idLayoutSellerSearchResult?.apply {
                        rvSearchResult.visibility = View.GONE
                        horizontalProductCardComposeView.visibility = View.VISIBLE
                    }
                    sellerSearchViewModel._searchProductStateList.apply {
                        clear()
                        addAll(sellerSearchViewModel.getUpdatedList(dataList))
                    }
                } else {
                    productAdapter!!.setData(sellerSearchViewModel.getUpdatedList(dataList))
                    binding?.idLayoutSellerSearchResult?.apply {
                        (if (list.isNotEmpty()) searchHeading else errorTitle).apply {
                            // After 50 ms, focus and accessibility focus move to the heading when
                            // results exist, or to the error title when the list is empty, and the
                            // adapter is then refreshed.
                            handler.postDelayed({
                                requestFocus()
                                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                                refreshAdapter()
                            }, 50)
                        }
                    }
                }
            }
        }
    }

    private fun observeScreenNavigation() {
        // Each navigation code from the view model is routed to one of the four screens below;
        // unknown codes are ignored.
        sellerSearchViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                3045 -> openMarketPlaceSortFilterPage()
                3043 -> openMarketCartPage()
                3087 -> openGlobalSearchScreen()
                3086 -> openSellerListBottomSheet()
            }
        }
    }

    private fun openGlobalSearchScreen() {
        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
            "ACTION_GLOBAL_SEARCH_CLICK_SEARCH_BANNER",
            null, null
        )

        // When opened from the global cross-seller search, the back stack is popped up to and
        // including the seller landing screen; otherwise a search screen is launched with the
        // current query.
        if (arguments?.getBoolean("isFromGlobalCrossSellerSearch") == true) {
            (parentFragment as? BaseContainerFragment)?.popBackStack(
                MarketplaceSellerLandingFragmentV2::class.java.name,
                true
            )
        } else {
            Utils.launchSearchFragment(
                sellerSearchViewModel.searchQuery,
                null,
                requireActivity().supportFragmentManager
            )
        }
    }

    private fun openSellerListBottomSheet() {
        // The keyboard is hidden first so it does not cover the sheet.
        hideKeyboard()
        SellerListBottomSheet().also {
            it.show(childFragmentManager, "SellerListBottomSheet")
            // When the sheet reports a seller list click, the back stack returns to the seller
            // landing screen and keeps it.
            it.setFragmentResultListener("go_to_seller_list_key") { _: String, bundle: Bundle ->
                if (bundle.getBoolean("go_to_seller_list_click")) {
                    (parentFragment as? BaseContainerFragment)?.popBackStack(
                        MarketplaceSellerLandingFragmentV2::class.java.name,
                        false
                    )
                }
            }
        }
    }

    /**
     * The keyboard is hidden before the cart page opens.
     */
    fun openMarketCartPage() {
        hideKeyboard()
        openCartPage()
    }

    private fun openMarketPlaceSortFilterPage() {
        val bundle = Bundle()
        val filterList = ArrayList<FilterObject>()
        // Each FilterObject is copied, so edits in the dialog change the copies until
        // onFilterSortSaved returns the result.
        sellerSearchViewModel.mFilteredList?.let { list ->
            filterList.addAll(list.map { it.copy() })
        }
        bundle.putSerializable("ARG_FILTER", filterList)
        bundle.putSerializable("ARG_SELECTED_FILTER", sellerSearchViewModel.mSelectedFilterObject)
        bundle.putSerializable("ARG_SORT", sellerSearchViewModel.getSortOptions())
        bundle.putSerializable(
            "ARG_SELECTED_SORT",
            (requireActivity() as MainActivity).selectedSortPosition
        )
        bundle.putSerializable("ARG_IS_FROM_MARKETPLACE", true)
        bundle.putSerializable("ARG_IS_FROM_MKP_CROSS_SELLER", isFromMkpCrossSellerSearch)
        // A new dialog is only opened when none is currently showing
        filterDialogFragment?.takeIf { filterSortFragment ->
            filterSortFragment.dialog?.isShowing == true
        } ?: run {
            filterDialogFragment = FilterSortDialogFragment()
            filterDialogFragment?.setFilterSortListener(this@SellerSearchFragment)
            filterDialogFragment?.arguments = bundle
            filterDialogFragment?.setOnDismissListener(this@SellerSearchFragment)
            filterDialogFragment?.show(
                requireActivity().supportFragmentManager.beginTransaction(),
                "searchflownarrow"
            )
        }
    }

    private fun launchKeypadForSearch() {
        try {
            // The 100 ms delay lets the field become ready before it takes focus and the keyboard
            // opens; accessibility focus is also moved when accessibility is on.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                binding?.etSearch?.let {
                    it.requestFocus()
                    com.dornerel.mcommerce.android.util.Utils.showKeyboard(context, it)
                    if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
                        it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    private fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden.
        binding?.etSearch?.clearFocus()
        com.dornerel.mcommerce.android.util.Utils.hideKeyboard(context, view)
    }

    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject?>?,
        selectedSort: Int,
        changedMethod: CHANGED_METHOD?,
    ) {
        (requireActivity() as MainActivity).setSelectedSortPosition(selectedSort)
        sellerSearchViewModel.onSortSelection(selectedSort)
        // Null entries from the dialog are dropped before the filters are applied.
        sellerSearchViewModel.onFilterSelection(
            filterObjectArrayList?.filterNotNull().orEmpty(),
        )

        // If there is any change in filter or sort then it should refresh data & list, hence call the
        // API otherwise nothing has changed and currently displayed list is valid, no further action
        // is required.
        if (CHANGED_METHOD.NONE != changedMethod) {
            searchProductApiCall()
        }
    }

    /**
     * The Compose list is refreshed through its state list, so only the RecyclerView adapter is
     * redrawn here.
     */
    override fun refreshAdapter() {
        if (!sellerSearchViewModel.isMkpCarouselCardEnabled) {
            with(binding?.idLayoutSellerSearchResult?.rvSearchResult?.adapter
            ) {
                (this as? ProductAdapter)?.refreshList()
            }
        }
    }

    /**
     * Handle back press action
     */
    fun handleBackPress() {
        // Clears the landing visibility flag and the keyboard before popping.
        mainActivityViewModel.isSellerLandingPageVisible = false
        hideKeyboard()
        // When the argument asks for it, the pop flag is whether the current fragment is a product
        // details page; if it still is after the pop, the ISM dialog is hidden and the activity
        // handles back across containers. Otherwise this screen is simply popped.
        if (arguments?.getBoolean("isFragmentHandleChangeRequire") == true) {
            (parentFragment as? BaseContainerFragment)?.popBackStack(
                Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment
            )
            if (Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment) {
                mainActivityViewModel.hideIsmDialogScreen()
                (activity)?.handleBackPressOnDiffContainersUMA()
            }
        } else {
            (parentFragment as? BaseContainerFragment)?.popBackStack()
        }
    }

    /**
     * Clears the query, moves the cursor to position 0, resets the view model's values and redraws
     * the list, with the keyboard opening after its delay.
     */
    fun clearSearchValue() {
        launchKeypadForSearch()
        sellerSearchViewModel.searchQuery = ""
        binding?.etSearch?.setSelection(sellerSearchViewModel.searchQuery.length)
        sellerSearchViewModel.clearValues()
        refreshAdapter()
    }

    /**
     * Display TooltipPopup for MKPT product list view page.
     */
    private fun createMKPTTooltip() {
        // The tooltip is built only while a context is attached and the stored tutorial setting
        // still allows it.
        if (!context.isNull() && UserUtils.shouldShowMarketplaceTutorial(
                requireContext()
            )
        ) {
            val tooltipList = ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        viewTargetId = R.id.img_carrot,
                        message = R.string.tooltip_mkpt_ism_message,
                        textSize = 12.0f,
                        isTipActionEnabled = true,
                        dismissMsg = getString(R.string.common_text_got_it),
                        isTipVisible = true,
                        horizontalMargin = 10,
                        verticalMargin = 0,
                        isDarkTheme = false,
                    )
                )
            }

            tooltip = getToolTipPopUp(tooltipList).also {
                // Listeners are attached and the popup is shown only while the fragment is
                // visible; otherwise it is kept in the field without being shown.
                if (isVisible) {
                    it.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            // Tapping the done action or outside the popup both turn the tutorial
                            // off, so it is not shown again.
                            context?.let { UserUtils.disableMarketplaceTutorial(it) }
                        }
                    })
                    it.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            context?.let { UserUtils.disableMarketplaceTutorial(it) }
                        }
                    })
                    it.show {
                        // Clears the field when the popup's show callback runs.
                        tooltip = null
                    }
                }
            }
        }
    }

    /**
     * Creates the tooltip popup for the given tooltip data
     */
    private fun getToolTipPopUp(toolTipData: ArrayList<TooltipData>): TooltipPopup {
        return TooltipPopup(requireActivity(), toolTipData)
    }


    /**
     * Launches on a new main-thread scope, waits MKPT_TOOLTIP_POPUP_DELAY (500 ms) and then builds
     * the tooltip; createMKPTTooltip checks for a context itself.
     */
    private fun mkptCouroutinecall() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(MKPT_TOOLTIP_POPUP_DELAY)
            createMKPTTooltip()
        }
    }

    private fun addMkpWalledGardenExperiment() {
        // Registers the single-entry experiment list with InstabugHelper.
        InstabugHelper.addExperiment(mkpWalledGardenExperimentArg)
    }

    private fun removeMkpWalledGardenExperiment() {
        // Removes the same experiment list from InstabugHelper.
        InstabugHelper.removeExperiment(mkpWalledGardenExperimentArg)
    }

    override fun onStop() {
        // The popup is removed before the fragment stops so it does not remain over the next
        // screen.
        tooltip?.removeTooltipView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment itself stays
        // alive.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Lets openMarketPlaceSortFilterPage create a new dialog next time.
        filterDialogFragment = null
    }

    /**
     * Assigned in initViewModel during onCreate; any access before that throws because it is not
     * initialised.
     */
    lateinit var sellerSearchViewModel: SellerSearchViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Created only on the RecyclerView path in observeProductData.
     */
    private var productAdapter: ProductAdapter? = null
    /**
     * Built only on the Compose path in bindHorizontalProductCardComponent; the other paths skip
     * it through ?.
     */
    private var loadProductListResultsConfig: LoadProductListResultsConfig<ProductModel>? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // When the screen is shown again, the plain seller search landing state is tracked,
            // even for cross-seller searches.
            MarketplaceAnalyticsHelper().marketPlaceTrackState("SELLER_SEARCH_LANDING")
        }
    }
}
