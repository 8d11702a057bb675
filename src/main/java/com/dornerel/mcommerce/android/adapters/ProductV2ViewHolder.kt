/*
 * Binds one product card: name, price, aisle info, coupons, a cart quantity or weight stepper, a
 * subscribe-and-save link, delayed one-time tooltips, and an alternate "add to list" mode that
 * replaces the cart controls. bind() pushes the product, view model and flags into the data
 * binding, then attaches listeners that forward taps to MainActivityViewModel and the optional
 * ProductListener, changing the ProductModel in place as they go. previousQty and previousWeight
 * hold the last list quantity and weight so analytics can tell an add from a remove, and
 * selectWeightBtnClickForAddToList carries a button tap forward to the next weight update.
 * Tooltips depend on global flags in TooltipConstants and Constants, which are cleared once a
 * tooltip has been posted. onBindData is empty, so the adapter has to call bind() with all its
 * arguments.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.gg.uma.api.util.Utils
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.shoppinglist.utils.shoppingListSnackbar
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom10Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom12Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom14Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom16Sp
import com.gg.uma.util.extensions.applyTextViewMaxLines3
import com.gg.uma.util.extensions.getTextViewFontScaleDimensionFrom12Sp
import com.gg.uma.util.extensions.getTextViewFontScaleDimensionFrom16Sp
import com.gg.uma.util.extensions.updateButtonHeight
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import java.util.Locale

/**
 * The view holder keeps one ProductItemV2Binding for its whole life, and bind() rewires it each
 * time a product is shown; bindingAdapter, the adapter that bound this row, is cast to
 * ProductAdapter wherever search details are needed.
 */
class ProductV2ViewHolder(private val binding: ProductItemV2Binding) : BaseViewHolder<ProductModel>(binding.root) {

    /**
     * Last quantity seen by the add-to-list stepper. bind() seeds it from the model in list mode
     * and trackQuantityChange updates it; while it is 0, quantity-change analytics are suppressed.
     */
    private var previousQty = 0
    /**
     * Last list weight seen by the add-to-list weight stepper. It is seeded in bind() and replaced
     * after every weight analytics event so the next change is compared against it.
     */
    private var previousWeight = 0F
    /**
     * Set to true only by the list-mode select-weight button. The next onWeightUpdate passes it to
     * the listener, shows the "added" snackbar, tracks add-to-list and then resets it to false.
     */
    var selectWeightBtnClickForAddToList: Boolean = false
    /**
     * Built once from the root view's context; only getCartCount reads and writes it, through
     * mtoCartCount.
     */
    var cartPreferences : CartPreferences = CartPreferences(binding.root.context)

    /**
     * Binds one row. products is the whole list: it decides expandCard and the AR flag and is
     * passed back to the listener on every cart or weight change. position travels with clip
     * requests and limits tooltips to the first one or two rows. The add-to-list parameters switch
     * the card into list mode further down.
     */
    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel, products: List<ProductModel>,
        position: Int, canScrollHorizontally: Boolean = false,
        isProductListSearch : Boolean = false,
        biaSimilarProductListener: BuyItAgainProductsAdapter.BiaSimilarProductListener? = null,
        searchEntryViewModel : SearchEntryViewModel? = null,
        isFromBuyItAgainLanding: Boolean = false
    ) {
        // Local helper shared by the coupon, stepper and toggle listeners. It stamps the offer
        // with this product's id before the view model clips it, so the clip stays tied to the
        // product. The cart stepper passes showSnackBar = false when it auto-clips.
        fun clipOffer(
            viewModel: MainActivityViewModel,
            productModel: ProductModel,
            position: Int,
            offer: OfferObject,
            isAutoClip: Boolean = false,
            showSnackBar: Boolean = true
        ) {
            offer.productId = productModel.id
            viewModel.clipOffer(
                offer,
                product = productModel,
                position = position,
                showSnackBar = showSnackBar
            )
        }

        // List mode is on when the view model hides the add-to-list icon or the search entry shows
        // the usuals layout. The same condition is tested again below to swap the controls. Here
        // it also hides the cart select-weight button and suppresses the outside-store list-icon
        // tooltip.
        var showAddToListCTA = false
        if (viewModel.hideAddToListIcon || (searchEntryViewModel != null && searchEntryViewModel.showYourUsualsBuyItAgainLayout)) {
            showAddToListCTA = true
        }
        binding.showAddToListCTA = showAddToListCTA
        // Adds the underline flag with a bitwise or, so the text view's other paint flags are
        // kept.
        binding.tvSoldBySellerTxt.paintFlags = binding.tvSoldBySellerTxt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Only cross-seller products whose seller CTA link is enabled get the primary colour on
        // their price; no other price colour is set here.
        productModel.mkpCrossSellerProduct?.let {
            if (it.isSellerCtaLinkEnabled) {
                binding.price.priceColor = ContextCompat.getColor(binding.root.context, R.color.uma_primary_1)
            }
        }
        // Fonts are scaled before the height is adjusted because applyDynamicHeight reads the line
        // count of a text view that has just been scaled.
        applyDynamicFontSize()
        applyDynamicHeight()
        // applyDynamicFontSize has just set a three-line limit on the description; products with
        // offers cut it back to the two-line resource value, so this has to run after that call.
        if (productModel.offers.isNotEmpty()) {
            binding.description.maxLines =
                itemView.context.resources.getInteger(R.integer.lines_count_2)
        }

        // A vertical list always expands the card. In a horizontal carousel the card expands only
        // if any product in the whole list has offers, so every card in the carousel gets the same
        // value. For example, with three products where only the second has offers, all three get
        // true.
        var expandCard = true
        if (canScrollHorizontally) {
            expandCard = false
            products.forEach { if (it.offers.isNotEmpty()) expandCard = true }
        }

        // isArProduct is a string matched to "true" without regard to case, so "TRUE" counts and
        // null does not. A single match sets the flag for every card.
        val arProducts = products.filter { it.isArProduct != null && it.isArProduct.equals("true", ignoreCase = true) }
        val isArProductInProductList = arProducts.size > 0

        // The divider flag is stored on the model's view part before the model is handed to the
        // binding, which reads it from there.
        productModel.productModelForView.showDivider = showDivider
        binding.product = productModel
        binding.aisleInfo = productModel.getAisleInfo()
        binding.position = position
        binding.viewModel = viewModel
        binding.expandCard = expandCard
        binding.isArProductInProductList = isArProductInProductList
        binding.tvSoldBySellerTxt.paintFlags = binding.tvSoldBySellerTxt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.biaSimilarProductListener = biaSimilarProductListener
        binding.isFromBuyItAgainLanding = isFromBuyItAgainLanding

        // The second argument is true for buy-it-again products or the buy-it-again landing page.
        // Otherwise a dynamic-carousel product uses its own displaySubscribeAndSaveLink, and every
        // other product passes false.
        binding.scheduleAndSaveTextView.visibility = viewModel.scheduleAndSaveTextVisibility(
            productModel,
            if (productModel.isFromBuyItAgain || isFromBuyItAgainLanding) true else if (productModel.isDynamicCarousel) productModel.displaySubscribeAndSaveLink else false,
            isArProductInProductList
        )
        // One tap on the subscribe-and-save link builds the navigation arguments, records
        // analytics and then lets the view model decide where to navigate.
        binding.scheduleAndSaveTextView.setOnClickListener(DebounceOnClickListener {
            // The price is passed as a string. PRODUCT_SCHEDULED_DATE is null when the product has
            // no id, because the date lookup runs only for a non-null id.
            val args = bundleOf(
                "SCHEDULE_SAVE_INFO" to viewModel.saveAndScheduleBtnLabel(productModel, false),
                "PRODUCT_TITLE" to productModel.name,
                "PRODUCT_IMAGE" to productModel.imageUrl,
                "PRODUCT_DESC" to productModel.description,
                "ORIGINAL_PRICE" to productModel.price.toString(),
                "PRODUCT_SUBSCRIBED" to viewModel.isProductOptedForSaveAndSchedule(productModel.id),
                "PRODUCT_SCHEDULED_DATE" to productModel.id?.let {
                    viewModel.productFulfillmentDateForSaveAndSchedule(it)
                },
                "PRODUCT_ID" to productModel.id
            )
            // The view model's tracking flag is raised before both the analytics call and the
            // navigation call below.
            viewModel.isTrackSnsAction = true
            trackSnsLinkAction(
                productModel.id,
                viewModel.getSelectedFrequencyValueText(viewModel._saveScheduleSelectedFrequencyValue.value),
                viewModel.isProductOptedForSaveAndSchedule(productModel.id),
                productModel.productTrackingIsDisabled
            )
            // True when the link's current label contains the text returned by
            // isSubscriptionInActive(false); the navigation call uses it to decide PDP link
            // tracking.
            val isTrackPDPSnsLinkAction =
                binding.scheduleAndSaveTextView.text.contains(viewModel.isSubscriptionInActive(false))
            viewModel.navigationOnSnsUserOrNot(
                productModel,
                args,
                position,
                isTrackPDPSnsLinkAction,
                isFromBuyItAgainLanding
            )
        })

        // The coupon view reports three gestures: a tap on a single offer, a clip, and a tap on
        // the multiple-offers entry.
        binding.offer.onClickListener = object : UMACouponOnClickListener {

            // Posts the DFTA-dismiss value and drawer analytics, then copies the product's image,
            // UPC and promo end date onto the offer object itself. For CMS BOGO offers the title
            // and image are replaced with the product's description and image before the details
            // open.
            override fun onClicked(offer: OfferObject) {
                viewModel.dismissDFTALiveData.postValue(viewModel.isDftaActive)
                viewModel.offerDrawerAnalytics()
                offer.apply {
                    productImageUrl = productModel.imageUrl
                    productUpc = productModel.upc
                    cmsBogoEndDate = productModel.promoEndDate
                    if (isCMSBogo) {
                        title = productModel.description
                        image = productModel.imageUrl
                    }
                }
                viewModel.openOfferDetails(offer)
            }

            // A clip goes ahead only when the listener exists and isSignInRequired() returns true.
            // The coupon view's state is compared by enum name, so a tap on an offer whose state
            // is not "UNCLIPPED" does nothing beyond the email check.
            override fun onClipped(offer: OfferObject) {
                if (listener?.isSignInRequired() == true) {
                    viewModel.checkEmailPresent.call()
                    if (binding.offer.currentState.name == "UNCLIPPED") {
                        val customData = HashMap<DataKeys, Any>()
                        customData[DataKeys.PRODUCT_ID] = productModel.id.orEmpty()
                        // The personalization event is sent only when the adapter is a
                        // ProductAdapter whose search view model is initialised and marked as a
                        // product-list search; in every other case the offer is still clipped,
                        // just without the event.
                        if(((bindingAdapter as? ProductAdapter)?.isSearchResultViewModelInitalized() == true && (bindingAdapter as? ProductAdapter)?.isSearchResultViewModelIsProductListSearch()==true)){
                            customData[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
                            customData[DataKeys.SRCH_TERM] = (bindingAdapter as? ProductAdapter)?.searchQuery().orEmpty()
                            PersonalizationAnalytics.trackActionPersonalization(
                                "coupon_clipped",
                                customData
                            )
                        }
                        clipOffer(viewModel, productModel, position, offer)
                    }
                }
            }

            // When a product has several offers, a tap opens the multi-offer view instead of a
            // single offer's details.
            override fun onMultipleClicked() {
                viewModel.dismissDFTALiveData.postValue(viewModel.isDftaActive)
                viewModel.offerDrawerAnalytics(productModel)
                viewModel.openMultiOffers(productModel)
            }
        }

        // Locale.ROOT keeps the lowercasing independent of the device language. A null carousel
        // title leaves null on each offer.
        productModel.offers.forEach { offer ->
            offer.analyticsCarouselTitle =
                productModel.productModelForAnalytics.carouselTitle?.lowercase(Locale.ROOT)
        }

        // The coupon view gets its data after its click listener is attached.
        binding.offer.setCouponViewData(
            UMACouponViewData(
                productModel.offers,
                productModel.id
            )
        )

        // Tapping the weight stepper body reopens the weight picker tied to that same stepper.
        binding.selectWeightStepper.selectWeightListener = object : SelectWeightListener {

            override fun onClicked() {
                viewModel.openProductWeight(productModel, binding.selectWeightStepper)
            }
        }

        // The stepper is given the total number of items in the cart, not this product's quantity.
        binding.stepperV2.total = viewModel.getTotalItemsInCart()
        binding.stepperV2.addButtonLabel = itemView.context.getString(R.string.add)
        // The add button's accessibility text comes from the view model and needs a product name;
        // with a null name the description is set to null.
        binding.stepperV2.findViewById<View>(R.id.addButton).contentDescription =  productModel.name?.let {
            viewModel.addButtonContentDesc(
                it
            )
        }
        // The stepper's description is written here only for a product already in the cart;
        // onAmountUpdate rewrites it after each change.
        if(productModel.qty> 0) {
            binding.stepperV2.contentDescription = itemView.context.getString(
                R.string.product_stepper_view_button_cd,
                productModel.qty.toString(),
                productModel.name
            )
        }
        // The cart stepper listener handles made-to-order limits, sign-in gating, quantity changes
        // and auto-clipping.
        binding.stepperV2.listener = object : BaseStepperView.StepperListener {

                // Only made-to-order products open the quantity sheet; for any other product this
                // call does nothing.
                override fun showMtoQuantityBottomSheet() {
                    if (productModel.isMadeToOrderProduct) {
                        viewModel.openProductQty(productModel, binding.stepperV2)
                    }

                }

                // The stepper allows quantity changes only when a listener exists and reports
                // isSignInRequired() as true.
                override fun enableQuantityUpdate(): Boolean {
                   return (listener != null && listener.isSignInRequired())
                }

                // The next made-to-order count is the stored count plus one. It is saved, and true
                // returned, when it is below the max and the quantity is below maxQuantity, or
                // when it equals the max (&& binds tighter than ||). With a max of 5, a stored 3
                // gives 4, which is saved if the quantity is under its limit; a stored 4 gives 5,
                // which is saved whatever the quantity is; a stored 5 gives 6, which returns false
                // and saves nothing.
                override fun getCartCount(quantity:Int,maxQuantity: Int): Boolean {
                    var showAlert = false
                    var count = cartPreferences.mtoCartCount.plus(1)
                    if((count < Settings.getMaxQtyMTO()) && (quantity < maxQuantity) ||
                            (count == Settings.getMaxQtyMTO())) {
                        cartPreferences.mtoCartCount = count
                        showAlert = true
                    }
                    return showAlert
                }

                // Passes the change to the listener along with the full product list and position,
                // then refreshes the accessibility text with the new quantity.
                override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                    listener?.onAmountUpdate(
                        stepper,
                        products,
                        productModel,
                        quantity,
                        weight,
                        position
                    )
                    binding.stepperV2.contentDescription = itemView.context.getString(
                            R.string.product_stepper_view_button_cd,
                            quantity.toString(),
                            productModel.name
                    )
                    // Adding to the cart auto-clips the product's single unclipped coupon without
                    // a snackbar. && short-circuits, so offers.first() is read only after
                    // hasSingleCoupon() returns true.
                    if (listener != null
                        && listener.isSignInRequired()
                        && productModel.hasSingleCoupon()
                        && !productModel.offers.first().isClipped
                        ){
                        clipOffer(viewModel, productModel, position, productModel.offers.first(), true, false)
                    }
                }
            }

        // Weight changes follow the same forward-then-auto-clip path as quantity changes, but here
        // clipOffer keeps its default snackbar.
        binding.selectWeightStepper.listener = object : BaseWeightStepperView.StepperListener {
                override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
                    listener?.onWeightUpdate(
                        stepper,
                        products,
                        productModel,
                        quantity,
                        weight,
                        position
                    )
                    if (listener != null
                        && listener.isSignInRequired()
                        && productModel.hasSingleCoupon()
                        && !productModel.offers.first().isClipped
                    ){
                            clipOffer(viewModel, productModel, position, productModel.offers.first(),true)
                    }
                }
            }

        // The card border is picked in order: the MTO see-all bottom sheet first, then the PDP
        // related-products list, then the default border.
        if(viewModel.isCalledFromMTOSeeAllBottomSheet){
            binding.dealsCardview.foreground = ResourcesCompat.getDrawable(
                binding.root.resources,
                R.drawable.mto_see_all_bottomsheet_product_cardview_border, null
            )
        }else if(viewModel.isProdAdapterCallFromPDP){
            binding.dealsCardview.foreground = ResourcesCompat.getDrawable(
                binding.root.resources,
                R.drawable.related_product_background, null
            )
        } else {
            binding.dealsCardview.foreground = ResourcesCompat.getDrawable(
                binding.root.resources,
                R.drawable.uma_product_cardview_border, null
            )
        }

        // The cart select-weight button shows only when the view model allows the weight view, no
        // weight has been added, select-weight is preferred over Add, and the card is not in list
        // mode.
        binding.selectWeightButton.setVisible(viewModel.isToShowSelectWeightView(productModel)
                && !productModel.isWeightAdded && viewModel.hideAddButtonShowSelectWeight(productModel) && !showAddToListCTA)
        binding.selectWeightButton.setOnClickListener {
            viewModel.openProductWeight(productModel, binding.selectWeightStepper)
        }

        // When the stepper's weight drops to nothing, the model's weight fields are cleared and
        // the same visibility rule runs again, so the select-weight button comes back.
        binding.selectWeightStepper.onEmptyWeight = {
            productModel.weightStepper = 0.0
            productModel.maxWeightStepper = 0.0
            productModel.isWeightAdded = false
            binding.selectWeightButton.setVisible(viewModel.isToShowSelectWeightView(productModel)
                    && !productModel.isWeightAdded
                            && viewModel.hideAddButtonShowSelectWeight(productModel) && !showAddToListCTA
            )
        }

        // The tooltip delay in milliseconds: 3000 when arriving from home clipped deals, otherwise
        // 2000. Only the aisle tooltips use it; the list-icon tooltips use a fixed 1200.
        val tutorailTimeDealsHome =
            if (Constants.isFromHomeClippedDealsToBuyItAgain) 3000 else 2000
        // Tooltips are tried only for the first row, or for the second row when
        // isDealsOfferDetailsOrSponsoredAdIsVisible is set. This in-store branch also needs a
        // context, the ismWrapper flag, isInISM() and the global product-list tooltip flag.
        if (!itemView.context.isNull() && ((position == 0) || (position == 1 && Constants.isDealsOfferDetailsOrSponsoredAdIsVisible)) &&
            UtilFeatureFlagRetriever.ismWrapper() && viewModel.isInISM() && TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE) {
            // The aisle tooltips need a non-MTO product whose aisle text is not empty and is not
            // the "ask associate" string, compared without regard to case.
            if (!viewModel.isMtoProduct(productModel) && productModel.aisleLocation.toString().isNotEmpty() && !productModel.aisleLocation.toString()
                    .equals(itemView.context.getString(R.string.ask_associate), true)
            ) {
                // The map-link tooltip is used when the aisle info is valid for a map link and
                // that tutorial is still due; the final argument true marks it as the map-link
                // kind.
                if (viewModel.isValidForShowMapLink(productModel.getAisleInfo()) && UserUtils.shouldShowProductListMapLinkTutorial(
                        itemView.context
                    )
                ) {
                    // The Handler is created during binding on the main thread and posts to its
                    // looper. After the delay, the search screen's shared listener is used when
                    // its flag is set; otherwise this holder builds the tooltip itself.
                    Handler().postDelayed({
                        if (TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                            ProductAdapter.toolTipListeners?.createToolTip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp,
                                productModel.isAddedToProductList, true
                            )

                        } else {
                            createToolTip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp,
                                productModel.isAddedToProductList, true
                            )
                        }
                        // The tooltip flags are cleared inside the delayed block, once a tooltip
                        // has been requested.
                        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
                        TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false
                    }, tutorailTimeDealsHome.toLong())
                } else if (UserUtils.shouldShowProductListTutorial(itemView.context) && !viewModel.isValidForShowMapLink(productModel.getAisleInfo())) {
                    Handler().postDelayed({
                        if (TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                            ProductAdapter.toolTipListeners?.createToolTip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp,
                                productModel.isAddedToProductList, false
                            )

                        } else {
                            createToolTip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp,
                                productModel.isAddedToProductList, false
                            )
                        }
                        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
                        TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false

                    }, tutorailTimeDealsHome.toLong())
                }
            } else {
                // When the aisle tooltip does not apply, the list-icon tooltip is shown instead,
                // but only for a product not yet in a list, while the PCP flag is set and that
                // tutorial is due, and unless both the list and map-link tutorials are still
                // pending.
                if (productModel.isAddedToProductList==false && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE
                    &&
                    UserUtils.shouldShowProductCardsListIconTutorial(
                        itemView.context
                    )
                    && !(UserUtils.shouldShowProductListTutorial(itemView.context)
                            && UserUtils.shouldShowProductListMapLinkTutorial(itemView.context))
                ) {
                    Handler().postDelayed({
                        if (TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                            ProductAdapter.toolTipListeners?.createProductListIconToolTip(
                                itemView.context,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp
                            )
                        } else {
                            createProductListIconToolTip(
                                itemView.context,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp
                            )

                        }
                        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false

                    }, 1200)
                }
            }
        } else {
            // Outside the store the same row rule applies, and the list-icon tooltip also needs
            // cart mode and isInISM() to be false. It anchors on toggle_add_product_to_lists
            // instead of the PCP toggle id.
            if (!itemView.context.isNull() && ((position == 0) || (position == 1 && Constants.isDealsOfferDetailsOrSponsoredAdIsVisible)) && productModel.isAddedToProductList==false && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE && !showAddToListCTA &&
                UserUtils.shouldShowProductCardsListIconTutorial(
                    itemView.context
                ) && !viewModel.isInISM()) {
                Handler().postDelayed({
                    if (TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                        ProductAdapter.toolTipListeners?.createProductListIconToolTip(
                            itemView.context,
                            R.id.toggle_add_product_to_lists,
                            binding.tooltipToggleButtonPcp
                        )
                    } else {
                        createProductListIconToolTip(
                            itemView.context,
                            R.id.toggle_add_product_to_lists,
                            binding.tooltipToggleButtonPcp
                        )

                    }
                    TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false
                    TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                    Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
                }, 1200)
            }
        }

        // The list toggle adds or removes the product. When isSignInRequired() is true it may also
        // auto-clip the product's coupon first.
        binding.toggleAddProductToLists.setOnClickListener {
            if (listener?.isSignInRequired() == true) {
                // On the offer details screen with the toggle now checked, auto-clip is requested
                // through offerDetailsAutoClip instead of a direct clip. The early return keeps
                // the product from being added to the list twice.
                if (UtilFeatureFlagRetriever.isDealsAutoClipListEnabled() && UserPreferences(Settings.GetSingltone().appContext).autoClipABTestFlag
                    && Utils.getCurrentFragment(Settings.GetSingltone().uiContext as MainActivity) is OfferDetailsFragment
                    && binding.toggleAddProductToLists.isChecked
                ) {
                    viewModel.offerDetailsAutoClip.postValue(true)
                    addProductToList(
                        viewModel,
                        listener,
                        productModel,
                        isProductListSearch,
                        binding.toggleAddProductToLists
                    )
                    return@setOnClickListener
                } else if (UtilFeatureFlagRetriever.isDealsAutoClipListEnabled() && productModel.hasSingleCoupon()
                    && !productModel.offers.first().isClipped
                    && UserPreferences(Settings.GetSingltone().appContext).autoClipABTestFlag
                    && binding.toggleAddProductToLists.isChecked
                ) {
                    clipOffer(viewModel, productModel, position, productModel.offers.first(), true)

                }
            }
            // Runs for every tap except the early return above, including when isSignInRequired()
            // is not true.
            addProductToList(
                viewModel,
                listener,
                productModel,
                isProductListSearch,
                binding.toggleAddProductToLists
            )
        }

        // List mode hides every cart control and shows the add-to-list controls. The no-item text
        // is made INVISIBLE rather than GONE, so it still takes up its layout space.
        if((searchEntryViewModel != null
                    &&
                    searchEntryViewModel.showYourUsualsBuyItAgainLayout)
            || viewModel.hideAddToListIcon) {
            binding.toggleAddProductToLists.visibility = View.GONE
            binding.stepperV2.visibility = View.GONE
            binding.selectWeightButton.visibility = View.GONE
            binding.selectWeightStepper.visibility = View.GONE
            binding.tvViewNoItemRedesign.visibility = View.INVISIBLE
            binding.stepperAddToList.addButtonLabel = itemView.context.getString(R.string.uma_coreui_add_to_list)
            // The list stepper starts from the quantity already in the list and is capped at 20.
            // previousQty and previousWeight are seeded here so the first change is compared
            // against the stored values.
            binding.stepperAddToList.quantity = productModel.quantityAddedInProductList
            binding.stepperAddToList.maxQuantity = 20
            previousQty = productModel.quantityAddedInProductList
            previousWeight = productModel.selectedWeightInProductList
            // Products sold by weight with display type 3 use the weight controls: the button
            // while no weight is chosen and the stepper once it is above zero. Every other product
            // uses the quantity stepper.
            if(productModel.sellByWeight=="W" && productModel.displayType==3){
                binding.stepperAddToList.visibility = View.GONE
                binding.selectWeightButtonAtl.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList == 0F)
                binding.selectWeightStepperAtl.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList > 0F)
            }else {
                binding.stepperAddToList.visibility = View.VISIBLE
                binding.selectWeightButtonAtl.visibility = View.GONE
                binding.selectWeightStepperAtl.visibility = View.GONE
            }
            // The list stepper listener applies each change to the model at once and restores the
            // old values if the request cannot be sent.
            binding.stepperAddToList.listener = object : BaseStepperView.StepperListener {
                // List quantity changes are allowed only when isSignInRequired() returns true; a
                // null listener blocks them.
                override fun enableQuantityUpdate(): Boolean {
                    return (listener?.isSignInRequired() == true)
                }

                override fun onAmountUpdate(
                    stepper: BaseStepperView,
                    quantity: Int,
                    weight: Float
                ) {
                    // The old values are kept before the new quantity is written into both model
                    // fields, so they can be restored if there is no network.
                    val addedBeforeTap = productModel.quantityAddedInProductList
                    val qtyBeforeTap = productModel.qty
                    productModel.quantityAddedInProductList = quantity
                    productModel.qty = quantity

                    // A tap on the Add button checks the network before calling the listener. Plus
                    // and minus taps skip that check and go to the else branch.
                    if (binding.stepperAddToList.addButtonClick) {
                        itemView.context?.let {
                            if (NetworkUtil.isNetworkAvailable(it)) {
                                // onSuccess runs only when the listener's callback reports true;
                                // on false the model keeps the new quantity.
                                listener?.onAmountUpdateForAddToList(
                                    stepper,
                                    productModel) {
                                    if(it){
                                        onSuccess(quantity)
                                    }
                                }
                            } else {
                                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
                                // Without a network the model is restored and the stepper reset to zero
                                productModel.quantityAddedInProductList = addedBeforeTap
                                productModel.qty = qtyBeforeTap
                                stepper.quantity = 0
                                stepper.onApiFinished()
                            }
                        }
                    } else {
                        // Plus and minus taps call the listener directly; success is handled the
                        // same way as for the Add button.
                        listener?.onAmountUpdateForAddToList(stepper, productModel) {
                            if (it) {
                                onSuccess(quantity)
                            }
                        }
                    }
                }
                // Handles a confirmed list change. Quantity 0 shows the "removed" snackbar.
                // Quantity 1 from an Add tap with network may auto-clip the coupon, shows the
                // "added" snackbar and tracks add-to-list. Any other quantity only refreshes the
                // description and the change analytics.
                private fun onSuccess(quantity: Int) {
                    val customData = HashMap<DataKeys, Any?>()
                    customData[DataKeys.PRODUCT_ID] = productModel.id
                    customData[DataKeys.PRODUCT_TRACKING_DISABLED] = productModel.productTrackingIsDisabled
                    customData[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
                    customData[DataKeys.SRCH_TERM] = (bindingAdapter as? ProductAdapter)?.searchQuery()
                    itemView.context?.let { context ->
                        when {

                            quantity == 0 -> {
                                if (!viewModel.isCustomListV1Enabled) {
                                    shoppingListSnackbar(
                                        binding.stepperAddToList,
                                        productModel.description,
                                        false
                                    )
                                }
                            }

                            ((quantity == 1) && NetworkUtil.isNetworkAvailable(
                                context
                            ) && binding.stepperAddToList.addButtonClick) -> {
                                // The auto-clip here needs sign-in, the deals auto-clip feature
                                // flag, the A/B flag and a single unclipped coupon, the same rules
                                // the toggle uses.
                                if (listener != null
                                    && listener.isSignInRequired() == true
                                    && UtilFeatureFlagRetriever.isDealsAutoClipListEnabled()
                                    && productModel.hasSingleCoupon()
                                    && !productModel.offers.first().isClipped
                                    && UserPreferences(Settings.GetSingltone().appContext).autoClipABTestFlag
                                ) {
                                    clipOffer(
                                        viewModel,
                                        productModel,
                                        position,
                                        productModel.offers.first(),
                                        true
                                    )
                                }
                                // Neither snackbar is shown when custom list v1 is enabled, but
                                // the analytics event still fires.
                                if (!viewModel.isCustomListV1Enabled) {
                                    shoppingListSnackbar(
                                        binding.stepperAddToList,
                                        productModel.description,
                                        true
                                    )
                                }
                                AdobeAnalytics.trackAction(
                                    "product-card|add-to-list",
                                    customData
                                )
                            }
                            else -> {}

                        }
                        // Uses quantityAddedInProductList, which onAmountUpdate has already set to
                        // the new quantity.
                        binding.stepperAddToList.contentDescription = context.getString(
                            R.string.product_stepper_view_button_cd,
                            productModel.quantityAddedInProductList.toString(),
                            productModel.description
                        )
                    }
                    // Runs even when there is no context, so previousQty is always brought up to
                    // date.
                    trackQuantityChange(quantity, customData)
                }

                // Sends an event only when previousQty is not 0 and the quantity is above 1 or has
                // dropped. For example, 0→1 sends nothing (the Add tap is tracked on its own), 1→2
                // sends add_quantity, 3→2 sends remove_quantity, and 1→0 sends remove_quantity.
                private fun trackQuantityChange(
                    quantity: Int,
                    cdata: HashMap<DataKeys, Any?>
                ) {
                    if ((quantity > 1 || quantity < previousQty) && previousQty != 0) {
                        AdobeAnalytics.trackAction(
                            if (quantity > previousQty) "list-tools|add_quantity" else "list-tools|remove_quantity",
                            cdata
                        )
                    }
                    previousQty = quantity
                }
            }
            // The list weight stepper starts from the weight already saved in the list, converted
            // to a double.
            binding.selectWeightStepperAtl.weight = productModel.selectedWeightInProductList.toDouble()
            binding.selectWeightStepperAtl.listener = object : BaseWeightStepperView.StepperListener {
                    override fun onWeightUpdate(
                        stepper: BaseWeightStepperView,
                        quantity: Int,
                        weight: Float
                    ) {
                        // The weight goes into both model fields. The listener's flag is true when
                        // the weight was cleared or the update followed a select-weight button
                        // tap.
                        productModel.selectedWeightInProductList = weight
                        productModel.selectedWeight = weight
                       listener?.onWeightUpdateForAddToList(
                           stepper,
                           productModel,
                            weight == 0F || selectWeightBtnClickForAddToList
                       )
                        // These two rules are complementary: for an eligible product, a weight of
                        // 0 or less shows the button and a weight above 0 shows the stepper.
                        binding.selectWeightButtonAtl.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList <= 0F)
                        binding.selectWeightStepperAtl.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList > 0F)
                        val customData = HashMap<DataKeys, Any?>()
                        customData[DataKeys.PRODUCT_ID] = productModel.id
                        customData[DataKeys.PRODUCT_TRACKING_DISABLED] = productModel.productTrackingIsDisabled
                        customData[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
                        customData[DataKeys.SRCH_TERM] = (bindingAdapter as? ProductAdapter)?.searchQuery()
                        if (weight == 0f) {
                            if (!viewModel.isCustomListV1Enabled) {
                                shoppingListSnackbar(
                                    binding.selectWeightStepperAtl,
                                    productModel.name,
                                    false
                                )
                            }
                        } else if (selectWeightBtnClickForAddToList) {
                            // The button flag is used once, so later changes made with the stepper
                            // are not treated as a new add.
                            selectWeightBtnClickForAddToList = false
                            if (!viewModel.isCustomListV1Enabled) {
                                shoppingListSnackbar(
                                    binding.selectWeightStepperAtl,
                                    productModel.name,
                                    true
                                )
                            }
                            AdobeAnalytics.trackAction(
                                "product-card|add-to-list",
                                customData
                            )
                        }
                        // The weight and its unit are joined with no space, so a 1.5 weight with
                        // unit "lb" reads as "1.5lb".
                        binding.selectWeightStepperAtl.contentDescription = itemView.context.getString(
                            R.string.product_stepper_view_button_cd,
                            productModel.selectedWeightInProductList.toString() + productModel.unitQuantity,
                            productModel.description
                        )
                        trackQuantityChange(weight, customData)
                    }

                    private fun trackQuantityChange(
                        weight: Float,
                        cdata: HashMap<DataKeys, Any?>
                    ) {
                        // Unlike the quantity version, this always sends an event with no zero
                        // guard. A weight equal to the previous one counts as a remove: 0.5→1.0
                        // sends add_quantity, while 1.0→1.0 and 1.0→0 send remove_quantity.
                        AdobeAnalytics.trackAction(
                            if (weight > previousWeight) "list-tools|add_quantity" else "list-tools|remove_quantity",
                            cdata
                        )
                        previousWeight = weight
                    }
                }

            // The flag is set before the picker opens, so the weight it returns is treated as a
            // fresh add to the list.
            binding.selectWeightButtonAtl.setOnClickListener {
                selectWeightBtnClickForAddToList = true
                viewModel.openProductWeightForEligibleItem(productModel, binding.selectWeightStepperAtl)
            }

            // Tapping the stepper itself reopens the picker without setting the flag, so the
            // result counts as a change rather than an add.
            binding.selectWeightStepperAtl.selectWeightListener = object : SelectWeightListener {

                override fun onClicked() {
                    viewModel.openProductWeightForEligibleItem(productModel, binding.selectWeightStepperAtl)
                }
            }
            // Only weightStepper is reset and only the button's visibility is recomputed; the list
            // weight and the stepper's visibility are left to onWeightUpdate.
            binding.selectWeightStepperAtl.onEmptyWeight = {
                productModel.weightStepper = 0.0
                binding.selectWeightButtonAtl.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList <= 0F)
            }

        } else {
            // Cart mode shows the list toggle and hides every add-to-list control.
            binding.toggleAddProductToLists.visibility = View.VISIBLE
            binding.stepperAddToList.visibility = View.GONE
            binding.selectWeightStepperAtl.visibility = View.GONE
            binding.selectWeightButtonAtl.visibility = View.GONE
        }
        // Applies the new binding values right away rather than on the next frame, so a recycled
        // row does not show the previous product.
        binding.executePendingBindings()
    }

    /**
     * Scales each text from its base sp size to the user's font scale, then limits the description
     * to three lines; bind() may then cut that to two.
     */
    private fun applyDynamicFontSize() {
        val binding = binding
        binding.description.applyTextViewFontScaleFrom14Sp()
        binding.scheduleAndSaveTextView.applyTextViewFontScaleFrom12Sp()
        binding.pricePerWeight.applyTextViewFontScaleFrom12Sp()
        binding.tvViewNoItemRedesign.applyTextViewFontScaleFrom14Sp()
        binding.stepperV2.getAddButtonTextView().applyTextViewFontScaleFrom16Sp()
        binding.stepperV2.getStepperTextView().applyTextViewFontScaleFrom16Sp()
        binding.tvViewSimilarRedesign.applyTextViewFontScaleFrom14Sp()
        binding.sponsored.applyTextViewFontScaleFrom10Sp()
        binding.price.originalPriceTextSize = getTextViewFontScaleDimensionFrom12Sp()
        binding.price.defaultFontSize = getTextViewFontScaleDimensionFrom16Sp()
        binding.price.priceApproxLabel.applyTextViewFontScaleFrom10Sp()
        binding.buyItAgain.applyTextViewFontScaleFrom12Sp()
        binding.tvAisleInformation.applyTextViewFontScaleFrom12Sp()
        binding.tvMto.applyTextViewFontScaleFrom12Sp()
        binding.tvPreparationTime.applyTextViewFontScaleFrom12Sp()
        binding.mtoCustomizeButton.applyTextViewFontScaleFrom16Sp()
        binding.stepperAddToList.getAddButtonTextView().applyTextViewFontScaleFrom16Sp()
        binding.stepperAddToList.getStepperTextView().applyTextViewFontScaleFrom16Sp()
        binding.description.applyTextViewMaxLines3()

    }

    /**
     * lineCount stays 0 until the TextView has been laid out, so a view that has not been laid out
     * yet gets the fixed height_40. A two-line label, matching the resource integer, gets its
     * height from updateButtonHeight instead.
     */
    private fun applyDynamicHeight() {
        val binding = binding
        binding.tvViewNoItemRedesign.apply {
            if (lineCount == resources.getInteger(R.integer.lines_count_2)) {
                updateButtonHeight()
            } else {
                layoutParams = layoutParams.apply {
                    height = resources.getDimension(R.dimen.height_40).toInt()
                }
            }
        }
    }

    /**
     * Left empty because all binding happens in bind(), which needs more than the model.
     */
    override fun onBindData(data: ProductModel) {
    }

    /**
     * Records a subscribe-and-save link tap. The four sub-page values are fixed, whichever screen
     * the card is on, and subscription status is passed as a string.
     */
    fun trackSnsLinkAction(
        productId: String?,
        frequencyValue: String?,
        isSubscribed: String?,
        productTrackingIsDisabled: Boolean?
    ) {
        val customData = HashMap<DataKeys, Any?>()
        customData[DataKeys.PRODUCT_ID] = productId
        customData[DataKeys.PDP_FREQUENCY] = frequencyValue
        customData[DataKeys.SUBSCRIBED] = isSubscribed
        customData[DataKeys.SUB_PAGE1] = "shop"
        customData[DataKeys.SUB_PAGE2] = "my-items"
        customData[DataKeys.SUB_PAGE3] = "buy-it-again"
        customData[DataKeys.SUB_PAGE4] = "view-all"
        customData[DataKeys.RESTRICTED_ITEM] =
            productTrackingIsDisabled
        AdobeAnalytics.trackAction(
            "ar:subscribe-schedule-and-save:",
            customData
        )
    }
    /**
     * Passes the arguments through in a new order: isAddedToProductList moves ahead of the toggle
     * id and view.
     */
    fun createToolTip(context: Context, targetId: Int, targetView : View, toggleButtonId: Int, toggleButtonView : View, isAddedToProductList: Boolean, mapLinkTooltip : Boolean) {
        generateToolTip(context, targetId,targetView, isAddedToProductList,toggleButtonId,toggleButtonView,mapLinkTooltip)
    }

    /**
     * Passes the list-icon tooltip request straight on to productListToolTip.
     */
    fun createProductListIconToolTip(context: Context, toggleButtonId: Int, toggleButtonView : ConstraintLayout) {
        productListToolTip(context,toggleButtonId,toggleButtonView)
    }


}
