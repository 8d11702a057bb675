package com.dornerel.mcommerce.android.ui

import android.view.View
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.ActionBarTheme
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {

    private var baseVariantList: ArrayList<BaseVariantDataChildList>? = null
    private var isFromOfferDetails = false
    private var isFromQuickAdd = false
    private var isFromShoppingList: Boolean = false

    companion object {
        const val ANALYTICS_POSITION = "POSITION"
        const val ZONE_ANALYTICS_NAME = "ZONE_ANALYTICS"
        const val FROM_DYNAMIC_CAROUSEL = "IS_FROM_DYNAMIC_CAROUSEL"
        const val ADOBE_METRICS_C = "ADOBE_METRICS_C"
    }

    private var tooltip: TooltipPopup? = null
    private var showMapLinkTooltipOnce: Boolean = false
    private var isFreshnessGuaranteeEnabled: Boolean? = null

    private fun getProductDataMap(): HashMap<DataKeys, Any> {
        val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
        // Position, media placement and nav are added only for featured products whose arguments
        // carry a position, so the position reads in getMediaPlacement see a real value here.
        if (viewModel.product.isFeatured && arguments != null && arguments?.containsKey(ANALYTICS_POSITION) == true) {
            map[DataKeys.PRODUCT_POSITION] = arguments?.getInt(ANALYTICS_POSITION)
            map[DataKeys.MEDIAPLACEMENT] = getMediaPlacement(productModelFromObject)
            map[DataKeys.NAV] = getNav(productModelFromObject)
        }
        map[DataKeys.AEM_ZONE_ANALYTICS] = arguments?.getString(ZONE_ANALYTICS_NAME)
        // Bundle.getBoolean returns false for a missing key; the entry is null only when there are
        // no arguments at all.
        map[DataKeys.IS_DYNAMIC_CAROUSEL] = arguments?.getBoolean(FROM_DYNAMIC_CAROUSEL, false)
        arguments?.let {
            if (it.getString(ADOBE_METRICS_C)?.isNotNullOrEmpty() == true) {
                map[DataKeys.METRIC_C] = arguments?.getString(ADOBE_METRICS_C)
            }
        }
        // A missing flag reads as false through Bundle.getBoolean, so the entry is false rather
        // than absent.
        map[DataKeys.IS_FROM_DRAWER] = arguments?.getBoolean("IS_FROM_DRAWER")
        if (viewModel.isFromMarketplace()) {
            map[DataKeys.SELLER_ID] = SellerDataHelper.getSelectedSellerId()
            map[DataKeys.PRODUCT_PFM] = viewModel.PFMValueForMarketPlacePDP
            map[DataKeys.NAV] =
                "cta:marketplace-landing:" + (mainActivityViewModel.getMkpAuthoredPageTitleForAnalytics()) + "|product-card|" + viewModel.productName
            // Cleared after it is read, so the authored page title feeds the nav value of one
            // marketplace detail event only; a later product opened without it falls back to
            // whatever the getter returns when the title is null.
            mainActivityViewModel.mkpAuthoredPageTitle = null
        } else if (viewModel.wineWalledGardenProgram) {
            map[DataKeys.SELLER_ID] = "22222222"
        }
        if (viewModel.shouldAllowPreviousBackState()) {
            // Added only when true; the key is never written as false.
            map[DataKeys.TRACK_PREVIOUS] = viewModel.shouldAllowPreviousBackState()
        }

        if (viewModel.getWellNessTagsVisibility() && viewModel.getWellNessTagsList().isNotEmpty()) {
            val wellnessData = viewModel.getWellNessTagsList().joinToString(" || ") { wellnessTag ->
                getWellNessTagText(wellnessTag)
            }
            map[DataKeys.IMPRESSIONS] = getString(R.string.wellness_tag_analytics_value, wellnessData)
        }

        if (isFromShoppingList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            // Entries are overwritten in order and the last write wins, so this shopping-list nav
            // replaces any nav set above for featured or marketplace products.
            map[DataKeys.NAV] = String.format("cta:lp-my-list:shopping-list-details|linkclick|%s", "product")
        }
        map[DataKeys.SSCUSTOMER_STATUS] = true

        // Null means the flag is unknown and is handled like false.
        if (isFreshnessGuaranteeEnabled == true) {
            // With wellness impressions present, the department is appended after a comma behind
            // the R.string.dpt prefix; without them the impressions value is the bare department
            // id, with no prefix.
            if (map.containsKey(DataKeys.IMPRESSIONS)) {
                map[DataKeys.IMPRESSIONS] = map.getValue(DataKeys.IMPRESSIONS).toString() + "," + getString(
                    R.string.dpt
                ) + viewModel.product.departmentId
            } else {
                map[DataKeys.IMPRESSIONS] = viewModel.product.departmentId
            }
        }
        //Call viewModel method to add analytics data guid based base variant list
        viewModel.addBaseVariantAnalytics(map, productModelFromObject, baseVariantList)
        return map
    }

    private fun getMediaPlacement(productModel: ProductModel): String {
        val analyticMediaPlacementSource =
            productModel.getProductModelForAnalytics().mediaPlacementSource
        return when {
            // The when branches are tried in order, so a spotlight carousel item never reaches the
            // cross-sell or video checks.
            isSpotlightItemCarousel(productModel) -> {
                // The stored position is zero-based and is shifted to one-based. Position 2 with
                // source "x" gives "x#sponsored#z01#sp03"; -1 appears only when there are no
                // arguments.
                analyticMediaPlacementSource + "#sponsored#z01#sp0" + (arguments?.getInt(
                    ANALYTICS_POSITION
                )?.plus(1) ?: -1)
            }

            analyticMediaPlacementSource == "cross-sell-carousel" -> {
                productModel.getProductModelForAnalytics().carouselTitle?.replaceMultipleWhiteSpaces()
                    ?.lowercase() + "#sponsored#r00#sp00"
            }

            isSpotlightVideoAd(productModel) -> {
                // Position 0 gives "<source>#sponsored#r1#s01".
                analyticMediaPlacementSource + "#sponsored#r" + (arguments?.getInt(
                    ANALYTICS_POSITION
                )?.plus(1) ?: -1) + "#s01"
            }

            else -> {
                // A null row/slot position falls back to row 1, slot 1.
                analyticMediaPlacementSource + "#sponsored" + (viewModel.analyticsProductRowSlotPosition
                    ?: "#r01#s01")
            }
        }
    }

    private fun getNav(productModel: ProductModel): String {
        val analyticMediaPlacementSource =
            productModel.getProductModelForAnalytics().mediaPlacementSource
        // Here the video ad check runs before the cross-sell check, the reverse of
        // getMediaPlacement.
        return when {
            isSpotlightItemCarousel(productModel) -> {
                "cta:search-results|link|search-results-" + analyticMediaPlacementSource
            }

            isSpotlightVideoAd(productModel) -> {
                "cta:search-results:products|link|video-criteo-product"
            }

            analyticMediaPlacementSource == "cross-sell-carousel" -> {
                "cta:product-details|link|" + productModel.getProductModelForAnalytics().carouselTitle?.replaceMultipleWhiteSpaces()
                    ?.lowercase()
            }

            else -> {
                ""
            }
        }
    }

    private fun createToolTip(tooltipMessage: Int) {
        // Nothing happens while the application context is unset.
        Settings.GetSingltone().appContext?.let {
            if (!GeoExt.isNull(activity)) {
                //Checks if the tooltip has been shown previously
                val shouldShowToolTip = UserUtils.shouldShowPdpTutorial(it)
                if (shouldShowToolTip && TooltipConstants.PDP_SCREEN_TOOLTIP_ACTIVE) {
                    val tooltip = TooltipPopup(
                        activity,
                        getTooltipTutorialData(tooltipMessage)
                    )
                    // A popup is shown only while the fragment is visible; otherwise the tutorial
                    // is not marked as shown, so a later call can build it again.
                    if (isVisible) {
                        // Done, tapping outside and tapping the overlay all count as having seen
                        // the tutorial, and each drops the stored popup.
                        tooltip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onDoneClick() {
                                UserUtils.setPdpTutorialShown(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onOutsideClick() {
                                UserUtils.setPdpTutorialShown(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                        tooltip.show(overlayAction = {
                            UserUtils.setPdpTutorialShown(it)
                            this@ProductDetailsFragment.tooltip = null
                        })
                    }
                    // The reference is kept whether or not the popup was shown.
                    this.tooltip = tooltip
                }
            }
        }
    }

    private fun createWayFinderToolTip(tooltipMessage: Int) {
        Settings.GetSingltone().appContext?.let {
            // The wayfinder tip additionally requires showMapLinkTooltipOnce to be set.
            if (!GeoExt.isNull(activity) && showMapLinkTooltipOnce) {
                //Checks if the tooltip has been shown previously
                val shouldShowToolTip = UserUtils.shouldShowWayFinderTutorial(it)
                if (shouldShowToolTip && TooltipConstants.PDP_SCREEN_WAY_FINDER_TOOLTIP_ACTIVE) {
                    val tooltip = TooltipPopup(
                        activity,
                        getTooltipTutorialData(tooltipMessage)
                    )
                    if (isVisible) {
                        tooltip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onDoneClick() {
                                UserUtils.setWayFinderTutorialShown(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onOutsideClick() {
                                UserUtils.setWayFinderTutorialShown(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setOverlayContentDescription(
                            getString(R.string.exit_tooltip_message)
                        )
                        tooltip.show(overlayAction = {
                            UserUtils.setWayFinderTutorialShown(it)
                            this@ProductDetailsFragment.tooltip = null
                        })
                    }
                    // All three tooltip builders share this one field, so the latest popup
                    // replaces the previous reference.
                    this.tooltip = tooltip
                }
            }
        }
    }

    fun createProductListIconToolTip() {
        Settings.GetSingltone().appContext?.let {
            // No product-list tip once the item is already on a list.
            if (!GeoExt.isNull(activity) && !viewModel.isAddedToProductList) {
                //Checks if the tooltip has been shown previously
                val shouldShowToolTip = UserUtils.shouldShowPdpProductListIconTutorial(it)
                if (shouldShowToolTip && TooltipConstants.PDP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE) {
                    val tooltipDataList = arrayListOf(
                        TooltipData(
                            tooltipMessageRes = R.string.product_list_tooltip_message,
                            startView = R.id.listTooltipView,
                            endView = R.id.listTooltipView,
                            showBoarder = true,
                            buttonLabel = getString(R.string.common_text_got_it),
                            showButton = true,
                            showCloseIcon = false,
                            horizontalOffset = 14,
                            textColor = R.color.white,
                            isFocusable = true
                        )
                    )
                    val tooltip = TooltipPopup(activity, tooltipDataList)
                    if (isVisible) {
                        tooltip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onDoneClick() {
                                UserUtils.setPdpProductListIconTutorialShown(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onOutsideClick() {
                                UserUtils.setPdpProductListIconTutorialShown(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setOverlayContentDescription(
                            getString(R.string.exit_tooltip_message)
                        )
                        tooltip.show(overlayAction = {
                            UserUtils.setPdpProductListIconTutorialShown(it)
                            this@ProductDetailsFragment.tooltip = null
                        })
                    }
                    this.tooltip = tooltip
                }
            }
        }
    }

    private fun getTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        val tooltipDataList = arrayListOf(
            TooltipData(
                tooltipMessageRes = tooltipMessage,
                startView = R.id.aisleTooltipLayout,
                buttonLabel = getString(R.string.clip_deal_tooltip_dismiss),
                showButton = true,
                horizontalOffset = 10,
                textColor = R.color.white,
                isFocusable = true
            )
        )
        return tooltipDataList
    }

    /**
     * requireView throws if this runs before the view is created or after it is destroyed.
     */
    private fun getSnsTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        val tooltipDataList = arrayListOf(
            TooltipData(
                tooltipMessageRes = tooltipMessage,
                startView = requireView().findViewById<View>(R.id.tv_checkbox_repeat_delivery).id,
                hasCustomAnchor = true,
                anchorView = requireView().findViewById(R.id.tv_checkbox_repeat_delivery),
                showButton = false,
                isTextArrowView = true,
                horizontalOffset = -12,
                verticalOffset = -16,
                isArrowPositionBottom = true,
                showArrow = true,
                isFocusable = true
            )
        )
        return tooltipDataList
    }

    /**
     * The default arguments are read from the view model at each call, not once.
     */
    private fun setTitlePage(
        title: String?,
        subTitle: String?,
        hasValidCoordinates: Boolean = viewModel.hasValidAisleCoordinates(),
        hasValidDepartments: Boolean = viewModel.hasValidAisleDepartments()
    ) {
        // Branch order sets priority: marketplace wins over the wine program, which wins over
        // offer details and then quick add.
        val actionBarProperties = when {
            viewModel.isFromMarketplace() -> {
                ActionBarProperties(
                    backButtonEnable = View.GONE,
                    shoppingCartVisible = View.GONE,
                    deliveryPostViewInButton = View.GONE,
                    isOpenDeliveryVisible = false,
                    actionMarketPlacePage = true,
                    sellerLogoUrl = viewModel.sellerLogo
                ).apply {
                    setActionBarTheme(ActionBarTheme.MARKETPLACE)
                    showSellerLogo = true
                    // The seller name and the description string are joined with no separator, so
                    // any spacing has to come from the resource.
                    sellerLogoDescription = viewModel.sellerName+ getString(
                        R.string.marketplace_content_description_seller_logo_image
                    )
                }
            }

            // Like marketplace, this branch never adds the aisle location to the toolbar.
            viewModel.wineWalledGardenProgram -> {
                ActionBarProperties(
                    backButtonEnable = View.VISIBLE,
                    shoppingCartVisible = View.GONE,
                    deliveryPostViewInButton = View.GONE,
                    title
                ).apply {
                    setActionBarTheme(ActionBarTheme.WINE_WALLED_GARDEN)
                    defaultNavButtonId = R.drawable.ic_back_primary
                    showSellerLogo = false
                }
            }

            isFromOfferDetails -> {
                ActionBarProperties(
                    backButtonEnable = View.VISIBLE,
                    shoppingCartVisible = View.GONE,
                    deliveryPostViewInButton = View.GONE,
                    title
                ).apply {
                    isWhiteToolBar = true
                    showSellerLogo = false
                    // The aisle location is added only once the toolbar view exists; before that
                    // the bar shows the title alone.
                    if (toolBarView != null) {
                        aisleLocationWithToolTip(
                            title,
                            subTitle,
                            true,
                            hasValidCoordinates,
                            hasValidDepartments
                        )
                    }
                }
            }

            isFromQuickAdd -> {
                ActionBarProperties(
                    backButtonEnable = View.GONE,
                    shoppingCartVisible = View.GONE,
                    deliveryPostViewInButton = View.GONE,
                    "",
                    true,
                    true
                ).apply {
                    if (toolBarView != null) {
                        aisleLocationWithToolTip(
                            title,
                            subTitle,
                            true,
                            hasValidCoordinates,
                            hasValidDepartments
                        )
                    }
                }
            }

            else -> {
                ActionBarProperties(
                    backButtonEnable = View.VISIBLE,
                    shoppingCartVisible = View.GONE,
                    deliveryPostViewInButton = View.GONE,
                    title
                ).apply {
                    if (toolBarView != null) {
                        // Only this default branch lets isDftaActive decide the aisle flag; offer
                        // details and quick add always pass true.
                        aisleLocationWithToolTip(
                            title,
                            subTitle,
                            mainActivityViewModel.isDftaActive,
                            hasValidCoordinates,
                            hasValidDepartments
                        )
                    }
                }
            }
        }
        // Set after the when so the cross button is hidden for every branch, whatever the
        // constructors chose.
        actionBarProperties.isCrossButtonVisible = false
        showCustomActionBar(true, this, null, actionBarProperties)
    }

}
