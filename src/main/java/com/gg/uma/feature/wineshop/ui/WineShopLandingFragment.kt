/*
 * Shows the wine shop landing page and routes every action on it. The landing view model first
 * delivers an AEM parity config; each non-null config is applied and then triggers a zone fetch,
 * and the zones are rendered by the RecyclerView's WalledGardenLandingAdapter. Taps on the header,
 * carousels, banners and see-all links lead to wine search, a webview, see-all dialogs or the
 * cart, and an add-to-cart signal from the activity view model opens a confirmation bottom sheet.
 * Back handling depends on the isFromHome and isFromCart flags read from the arguments. The global
 * Constants.IS_FROM_WINE_SCREEN flag is set in onCreate and onResume and cleared in onStop.
 */
package com.gg.uma.feature.wineshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.UMAWebviewFragment
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.common.walledgarden.ui.WalledGardenCategoriesSeeAllDialogFragment
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.wineshop.adapter.WalledGardenLandingAdapter
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel
import com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel
import com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModelFactory
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenHeaderView
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWineShopLandingBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class WineShopLandingFragment : BaseFragment(R.layout.fragment_wine_shop_landing), OnBottomSheetClickListener,
    OnClick<Any>, DeeplinkProtocol {
    val screenName = HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE
    private lateinit var wineShopLandingViewModel: WineShopLandingViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Both flags are read from the arguments in onCreate; when no arguments are given, isFromHome
     * defaults to true and isFromCart to false.
     */
    var isFromHome: Boolean = false
    var isFromCart: Boolean = false
    private lateinit var binding: FragmentWineShopLandingBinding
    /**
     * Stays null until a product see-all dialog is opened; navigateToNextScreen uses it to close
     * that dialog before going to the cart.
     */
    private var wineShopSeeAllDialogFragment: WineShopSeeAllDialogFragment? = null
    /**
     * Assigned only in openAddToCartBottomSheet, so continueBtnClick and navigateToNextScreen must
     * not run before a sheet has been shown, or the lateinit access throws.
     */
    private lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet

    companion object {
        fun getInstance(): WineShopLandingFragment {
            return WineShopLandingFragment()
        }

        /**
         * Bundle key set to true when the header cart button opens the cart from this page.
         */
        const val IS_FROM_WINE_LANDING_TO_CART = "isFromWineToCart"
    }

    override fun getPushSection(): String = "wineshop"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromCart = arguments?.getBoolean("isFromCart", false) ?: false
        isFromHome = arguments?.getBoolean("isFromHomeToWineLandingFlow", true) ?: true
        // Cleared again in onStop and set again in onResume, so it stays true while this fragment
        // is started.
        Constants.IS_FROM_WINE_SCREEN = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so cart counts, add-to-cart signals and product refresh events
        // are shared with other screens.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        wineShopLandingViewModel = ViewModelProvider(
            this, WineShopLandingViewModelFactory()
        ).get(WineShopLandingViewModel::class.java)
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again when it is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding = FragmentWineShopLandingBinding.inflate(inflater, container, false)

        // Exposes the fragment and both view models to the layout's data-binding expressions.
        binding.fragment = this
        binding.mainViewModel = mainActivityViewModel
        binding.viewModel = wineShopLandingViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.wineShopHeaderView.showMtoShippingContainer(false)
        binding.wineShopHeaderView.setDepartmentDetailsAvailable(true)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header taps arrive as string tags; any tag other than the three handled here is ignored.
        binding.wineShopHeaderView.setOnClickListener(object : WalledGardenHeaderView.WalledGardenClickListener {
            override fun onClick(tag: String) {
                when (tag) {
                    "CLOSE_BUTTON" -> handleBackPress()
                    "SEARCH_BUTTON" -> navigateToWineSearch()
                    "CART_BUTTON" -> {
                        (requireActivity() as MainActivity).navigateCartMarketplaceFragment(Bundle().apply {
                            // These extras let the marketplace cart know it was opened from the
                            // wine landing page and which flow led here.
                            putString("FLOW_ARG", "wineLanding")
                            putBoolean("isFromHomeToWineLandingFlow", isFromHome)
                            putBoolean(IS_FROM_WINE_LANDING_TO_CART, true)
                        })
                    }
                }
            }
        })
        // Starting the fetch before the observers are attached loses nothing, because LiveData
        // hands its latest value to a new observer once the owner is started.
        wineShopLandingViewModel.getActiveZones()
        observeActiveZoneResponse()
        observeCartCountUpdates()
        observerProductListToBeRefresh()

        // The sheet opens only when Utils.isInstanceOfWine(activity) returns true for the hosting
        // activity.
        mainActivityViewModel.wineShopAddToCartNav.observe(viewLifecycleOwner) {
            if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfWine(activity)) {
                openAddToCartBottomSheet()
            }
        }

        // Runs after the observers are set up, so a pending search query navigates away only once
        // the page is wired.
        handleArgument()
    }

    /**
     * Starts enabled; if a UMAWebviewFragment is showing, only that webview is popped and the
     * callback stays on. Otherwise it disables itself first, so the
     * requireActivity().onBackPressed() call in handleBackPress reaches the next handler instead
     * of coming back here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val activity = Settings.GetSingltone().uiContext as MainActivity
            val currentFragment = Utils.getCurrentDisplayingUMAFragment(activity)

            when (currentFragment) {
                is UMAWebviewFragment -> handleUMAWebViewBackPress()
                else -> {
                    isEnabled = false
                    handleBackPress()
                }
            }
        }
    }

    /**
     * Picks one of four exits: pop the onboarding fragment, unwind the activity stack when entered
     * from home via the cart, pop the container when entered from the cart only, or fall back to
     * the activity's own back handling.
     */
    fun handleBackPress() {
        val isWineOnBoardingFragmentVisible =
            (parentFragment as? BaseContainerFragment)?.childFragmentManager?.findFragmentByTag(WineShopOnBoardingFragment::class.java.name) != null
        if (isWineOnBoardingFragmentVisible) {
            (parentFragment as? BaseContainerFragment)?.popBackStack(
                WineShopOnBoardingFragment::class.java.name, true
            )
            // The landing page is still on screen after onboarding closes, so back handling is
            // turned on again for it.
            onBackPressedCallback.isEnabled = true
        } else if (isFromCart && isFromHome) {
            if (activity?.fm?.backStackEntryCount == 1 && activity?.fm?.fragments?.get(0)?.tag == "home") {
                // Home is the only entry left, so nothing is popped
            } else {
                activity?.fm?.popBackStackImmediate()
                // After one pop, if the fragment tagged "home" is a ProductDetailsFragment, a
                // second pop is made so that the product screen is removed as well.
                if (activity?.fm?.findFragmentByTag("home") is ProductDetailsFragment) {
                    activity?.fm?.popBackStackImmediate()
                }
            }
            (parentFragment as? HomeContainerFragment)?.popBackStack(
                WineShopLandingFragment::class.java.name, true
            )
        } else if (isFromCart) {
            // In the cart-only case, the dialog is hidden and the activity is told about the new
            // screen before the container pops this page.
            mainActivityViewModel.hideIsmDialogScreen()
            (activity as? MainActivity)?.handleScreenChange(Utils.getCurrentFragment(activity))
            (parentFragment as? BaseContainerFragment)?.popBackStack()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Pops the webview and everything above it, inclusive; does nothing if the container holds no
     * fragment with that tag.
     */
    fun handleUMAWebViewBackPress() {
        val isWebviewFragmentVisible =
            (parentFragment as? BaseContainerFragment)?.childFragmentManager?.findFragmentByTag(
                UMAWebviewFragment::class.java.name
            ) != null
        if (isWebviewFragmentVisible) {
            (parentFragment as? BaseContainerFragment)?.apply {
                popBackStack(
                    UMAWebviewFragment::class.java.name, true
                )
            }
        }
    }

    private fun observeCartCountUpdates() {
        // Each cart count change redraws the product carousels so their quantities match the cart;
        // a missing adapter skips the refresh.
        activity!!.viewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.rvWineLanding.adapter?.run {
                (this as WalledGardenLandingAdapter).refreshProductCarousels()
            }
        }


    }

    /**
     * Does the same carousel refresh as the cart count observer, when called from outside.
     */
    override fun refreshAdapter() {
        binding.rvWineLanding.adapter?.run {
            (this as WalledGardenLandingAdapter).refreshProductCarousels()
        }
    }

    override fun onResume() {
        super.onResume()
        Constants.IS_FROM_WINE_SCREEN = true
        requireActivity().setStatusBarColor()
    }

    /**
     * The flag is cleared before the status bar color is set again and before the superclass
     * stops.
     */
    override fun onStop() {
        Constants.IS_FROM_WINE_SCREEN = false
        requireActivity().setStatusBarColor()
        super.onStop()
    }

    /**
     * Read once per fragment instance on first use, so a flag change applies only to later
     * instances.
     */
    private val isNewPCVineCellarCardEnabled by lazy { UtilFeatureFlagRetriever.isNewPcVineCellarEnabled() }

    /**
     * Observes the AEM parity config and, once it arrives, applies the wine shop
     * configuration and fetches the zone data.
     */

    private fun observeActiveZoneResponse() {
        // Null emissions are skipped; every non-null config is applied before fetchZonesData runs,
        // so a repeated emission applies the config and fetches the zones again.
        val aemResponse = wineShopLandingViewModel.aemParityConfigLiveData
        aemResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                wineShopLandingViewModel.updateAemParityConfig(
                    response.configurations?.wineshop
                )
                wineShopLandingViewModel.fetchZonesData()
            }
        }
    }

    private fun openAddToCartBottomSheet() {
        val wallGuardedPreferences = WallGuardedPreferences(Settings.GetSingltone().appContext)
        val imageUrl = wallGuardedPreferences.getWgHeaderThumbnailImageUrl()
        val imageContentDesc = getString(com.dornerel.mcommerce.android.R.string.wine_shop_icon_description)
        // For a stored title "Wine Shop", the sheet body reads "Added to Wine Shop order".
        val bodyText = String.format("Added to %s order", wallGuardedPreferences.getWgTitle())
        val subBodyText = "Shipping fee <b>calculated at checkout</b>"
        walledGardenAddToCartBottomSheet = WalledGardenAddToCartBottomSheet.create(
            WalledGardenAddToCartBottomSheetModel(
                R.color.wineshop_carousel_title_color,
                imageUrl,
                imageContentDesc,
                bodyText,
                subBodyText,
                "",
                "Continue shopping",
                "Go to cart",
                true,
                true
            )
        )
        // The sheet is shown first and its listener attached after, routing its two buttons to
        // continueBtnClick and navigateToNextScreen.
        walledGardenAddToCartBottomSheet.show(childFragmentManager, "AddToCartFragment")
        walledGardenAddToCartBottomSheet.setOnClickListener(this)
    }

    override fun continueBtnClick() {
        walledGardenAddToCartBottomSheet.dismiss()
    }

    /**
     * Closes the sheet, closes the product see-all dialog only if it is visible, then opens the
     * cart.
     */
    override fun navigateToNextScreen() {
        walledGardenAddToCartBottomSheet.dismiss()
        wineShopSeeAllDialogFragment?.let { dialog ->
            if (dialog.isVisible) {
                wineShopSeeAllDialogFragment?.dismiss()
            }
        }
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {

    }

    /**
     * The query of the zone's CTA link is appended to the wine webview base URL; with no link or
     * query the base URL is used unchanged.
     */
    private fun navigateToWebView(dataModel: AEMZoneUiModel) {
        navigateSafely(
            R.id.action_WineShopLandingFragment_to_umaWebview,
            bundleOf(
                "url" to WebviewData(
                    "${AllWebviewUrl.getWineBaseUrlForWebView()}${dataModel.ctaLink?.query.orEmpty()}",
                    dataModel.ctaLandingPgTitle.orEmpty(),
                    com.dornerel.mcommerce.android.R.color.wineshop_color,
                    false
                ),
                "BOTTOM_NAVIGATION_FLAG" to false
            )
        )
    }

    /**
     * Uses the default status bar color unless a UMAWebviewFragment or ProductDetailsFragment is
     * in front, in which case the wine search color is used.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (Utils.getCurrentDisplayingUMAFragment(activity) !is UMAWebviewFragment &&
            Utils.getCurrentFragment(activity) !is ProductDetailsFragment
        ) {
            activity?.setStatusBarColor()
        } else {
            activity?.setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
        }
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Clicks are routed by view id; ids not listed here cause no action after the superclass
     * handler.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (view.id) {
            R.id.aem_category_container, R.id.cv_category_carousel -> {
                (dataModel as? WalledGardenCategoriesBottomSheetUiModel)?.let {
                    uiModel ->
                    onSeeAllClicked(uiModel)
                    return
                }
                val aemCTALinkModel = dataModel as AEMZoneUiModel
                navigateToWineSearch(
                    aemCTALinkModel.ctaLink?.query.orEmpty(),
                    aemCTALinkModel.ctaLink?.getCategoryBundleForWine(),
                    true
                )
            }

            R.id.tv_see_all -> {
                val aemZoneUiModel = dataModel as AEMZoneUiModel
                // Out-of-stock items are removed before counting; with 5 products of which 2 are
                // out of stock, the dialog lists 3 and the plural subtitle is built with quantity
                // 3.
                val productList = aemZoneUiModel.productList.filter { !it.isItemOutOfStock }
                onSeeAllClicked(
                    WineBottomSheetUiModel(
                        title = aemZoneUiModel.title,
                        subTitle = activity?.resources?.getQuantityString(
                            R.plurals.n_product_count, productList.size, productList.size
                        ).orEmpty(),
                        data = productList.toMutableList()
                    )
                )
            }

            R.id.skinny_banner -> {
                navigateToWebView(dataModel as AEMZoneUiModel)
            }


        }
    }

    /**
     * A categories model gets the shared walled-garden dialog, marked as coming from wine, with
     * this fragment as its click listener; anything else is cast to WineBottomSheetUiModel and
     * shown in the wine see-all dialog.
     */
    private fun onSeeAllClicked(uiModel: BaseUiModel) {
        if (uiModel is WalledGardenCategoriesBottomSheetUiModel) {
            uiModel.isFromWine = true
            val dialogFragment = WalledGardenCategoriesSeeAllDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL", uiModel)
            dialogFragment.arguments = bundle
            dialogFragment.setOnClickListener(this@WineShopLandingFragment)
            dialogFragment.show(parentFragmentManager, WalledGardenCategoriesSeeAllDialogFragment.TAG)
            return
        }

        // A new dialog is created on each call and kept in the field so that navigateToNextScreen
        // can dismiss it.
        wineShopSeeAllDialogFragment = WineShopSeeAllDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL", uiModel as WineBottomSheetUiModel)
        wineShopSeeAllDialogFragment?.arguments = bundle
        wineShopSeeAllDialogFragment?.show(parentFragmentManager, WineShopSeeAllDialogFragment.TAG)
    }

    /**
     * The query is removed from the arguments once it is used, so recreating the view does not run
     * the same search again.
     */
    private fun handleArgument() {
        arguments?.let { bundle ->
            bundle.getString("query", "").toString().also {
                if (it.isNotNullOrEmpty()) {
                    bundle.remove("query")
                    navigateToWineSearch(it)
                }
            }
        }

    }

    /**
     * On Success, only the listed product ids are refreshed, and a null or empty list is ignored;
     * on Failure, the single failed product is refreshed, and listOfNotNull yields an empty list
     * if its id is null.
     */
    private fun observerProductListToBeRefresh() {
        val liveData = mainActivityViewModel.triggerProductListToBeRefresh
        liveData.observe(viewLifecycleOwner) { updateProductListState ->
            if (updateProductListState is UpdateProductListState.Success) {
                val productIdList = updateProductListState.productIdList
                if (!productIdList.isNullOrEmpty()) {
                    val adapter = binding.rvWineLanding.adapter
                    (adapter as? WalledGardenLandingAdapter)?.refreshCarousalState(
                        productIdList
                    )
                }
            } else if (updateProductListState is UpdateProductListState.Failure) {
                val adapter = binding.rvWineLanding.adapter
                (adapter as? WalledGardenLandingAdapter)?.refreshCarousalState(listOfNotNull(updateProductListState.productModel.id))
            }
        }
    }

    /**
     * Does nothing when the view is gone; forceAdd passes on whether this page was opened from the
     * cart.
     */
    fun navigateToWineSearch(
        ctaLinkQuery: String = "",
        extraBundle: Bundle? = null,
        isFromWineCategory: Boolean = false
    ) {
        if (view != null) {
            navigateSafely(
                R.id.action_wineshop_landing_fragment_to_wineshop_search, Bundle().apply {
                    putBundle("aemCTALinkModel", extraBundle)
                    putString("query", ctaLinkQuery)
                    putBoolean("isFromWineCategory", isFromWineCategory)
                    putBoolean("forceAdd", isFromCart)
                })
        }
    }

    /**
     * A CTA link opens wine search with its category bundle; a zone opens the product see-all
     * dialog only when the new vine cellar card flag is on; all other models are ignored.
     */
    override fun onClick(dataModel: Any) {
        when (dataModel) {
            is AEMCTALinkModel -> {
                navigateToWineSearch(
                    dataModel.query.orEmpty(),
                    dataModel.getCategoryBundleForWine(),
                    true
                )
            }

            is AEMZoneUiModel -> {
                if (isNewPCVineCellarCardEnabled) {
                    val productList = dataModel.productList.filter { !it.isItemOutOfStock }.orEmpty()

                    onSeeAllClicked(
                        WineBottomSheetUiModel(
                            title = dataModel.title,
                            subTitle = activity?.resources?.getQuantityString(
                                R.plurals.n_product_count, productList.size, productList.size
                            ).orEmpty(),
                            data = productList.toMutableList()
                        )
                    )
                }
            }
        }
    }

}
