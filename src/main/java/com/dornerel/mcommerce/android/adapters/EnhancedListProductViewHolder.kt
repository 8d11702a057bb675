/*
 * Binds one ProductModel into an enhanced list card and wires every interactive part of it: card
 * taps, the schedule-and-save label, coupons, the add-to-list stepper, weight selection and the
 * add-to-list toggle. The adapter must call bind, because onBindData does nothing. bind writes its
 * values into the data-binding object, forces those bindings to apply, and then posts a delayed
 * tooltip check. That check reads and clears global flags in TooltipConstants, so a tooltip shown
 * by one holder stops the others from showing it. Card height is set last from dimension
 * resources, depending on whether the card is in the out-of-stock similar-items view.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.constants.TooltipConstants
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.ProductItemEnhanceListBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Enhanced list view holder to handle enhancement changes for the list page of the application
 */
class EnhancedListProductViewHolder(internal val binding: ProductItemEnhanceListBinding) : BaseViewHolder<ProductModel>(binding.root) {

    /**
     * Does nothing; all binding goes through bind, which also needs the view model, listener and
     * list context.
     */
    override fun onBindData(data: ProductModel) {
    }

    /**
     * Binds the product to the list card and sets up its listeners and tooltips
     * @param viewModel: main activity view model
     * @param showDivider: divider to be shown or not
     * @param productModel: product shown on this card
     * @param products: list of multiple products that can have offers
     * @param position: position of the product in the list
     */
    fun bind(viewModel: MainActivityViewModel, listener: ProductListener?, showDivider: Boolean,
             productModel: ProductModel, products: List<ProductModel>, position: Int, canScrollHorizontally: Boolean = false,
             isFromListOOSViewSimilar: Boolean = false, dismissSnackbar: () -> Unit) {

        // Cards expand by default. Only in horizontally scrolling lists does this depend on the
        // other products: for example, three products with no offers give false, while one product
        // with an offer gives true.
        var expandCard = true

        if (canScrollHorizontally) {
            expandCard = false
            // The loop stops at the first product that has any offer, since one is enough to
            // expand the card.
            for (product in products) {
                if (product.offers.isNotEmpty()) {
                    expandCard = true
                    break
                }
            }
        }

        // isArProduct is a nullable string matched to "true" ignoring case, so "TRUE" counts and
        // null or any other value does not.
        val arProductsList = products.filter { product ->
            product.isArProduct?.equals("true", true) == true
        }

        val isArProductInList = arProductsList.isNotEmpty()

        // The divider flag is stored on the model's view data before the model is handed to the
        // binding.
        productModel.productModelForView.showDivider = showDivider
        binding.product = productModel
        binding.aisleInfo = productModel.getAisleInfo()
        binding.position = position
        binding.viewModel = viewModel
        binding.expandCard = expandCard
        binding.isArProductInProductList = isArProductInList
        // Opens product details and dismisses the snackbar. In the out-of-stock similar view this
        // listener is removed again further down.
        binding.itemParentLayout.setOnClickListener {
            viewModel.openProductDetails(productModel, position)
            dismissSnackbar.invoke()
        }

        // The schedule-and-save label is hidden on every bind, but its debounced click handler
        // below is still attached.
        binding.scheduleAndSaveTextView.visibility = View.GONE

        // The subscription counts as inactive when the shown label contains the text returned by
        // isSubscriptionInActive(false). The scheduled date is null when the product id is null,
        // and the bundle goes to saveScheduleCta.
        binding.scheduleAndSaveTextView.setOnClickListener(DebounceOnClickListener(listenerBlock =  {
            val isSubscriptionInactive = binding.scheduleAndSaveTextView.text.contains(viewModel.isSubscriptionInActive(false))
            val bundle = bundleOf(
                "SCHEDULE_SAVE_INFO" to viewModel.saveAndScheduleBtnLabel(productModel, false),
                "PRODUCT_TITLE" to productModel.name,
                "PRODUCT_IMAGE" to productModel.imageUrl,
                "PRODUCT_DESC" to productModel.description,
                "ORIGINAL_PRICE" to productModel.price.toString(),
                "PRODUCT_SUBSCRIBED" to viewModel.isProductOptedForSaveAndSchedule(productModel.id),
                "PRODUCT_SCHEDULED_DATE" to productModel.id?.let { viewModel.productFulfillmentDateForSaveAndSchedule(it) },
                "PRODUCT_ID" to productModel.id
            )
            viewModel.saveScheduleCta(bundle, isSubscriptionInactive)
        }))

        // Coupon taps are handed to CouponClickListener together with this holder and the list
        // position.
        binding.offer.onClickListener = CouponClickListener(listener, viewModel, this, productModel, position)

        binding.offer.setCouponViewData(data = UMACouponViewData(productModel.offers,productModel.id))

        // Cards shown from the product details page get a different foreground drawable from the
        // standard bordered card.
        if(viewModel.isProdAdapterCallFromPDP){
            binding.dealsCardview.foreground  = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.related_product_background, null)
        }
        else{
            binding.dealsCardview.foreground  = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.uma_product_cardview_border, null)
        }

        binding.stepperAddToList.moduleType = 2

        // In the out-of-stock similar view the toggle is hidden. The stepper shows only for
        // eligible products that are not made-to-order customizable. A selected weight of 0 or
        // less shows the select-weight button, and a weight above 0, such as 0.5, shows the weight
        // stepper instead, so at most one of the two appears.
        if (isFromListOOSViewSimilar) {
            binding.toggleAddProductToLists.visibility = View.GONE
            binding.stepperAddToList.setVisible(viewModel.isToDisplayIncrementOrStepperForList(productModel) && !productModel.isMtoCustomizeProduct)
            binding.selectWeightButton.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList <= 0.0f)
            binding.selectWeightStepper.setVisible(viewModel.isToShowSelectWeightViewForList(productModel) && productModel.selectedWeightInProductList > 0.0f)

        } else {
            // Outside that view only the add-to-list toggle is visible.
            binding.stepperAddToList.visibility = View.GONE
            binding.selectWeightStepper.visibility = View.GONE
            binding.selectWeightButton.visibility = View.GONE
            binding.toggleAddProductToLists.visibility = View.VISIBLE
        }

        binding.stepperAddToList.addButtonLabel = itemView.context.getString(R.string.uma_coreui_add_to_list)

        // This must run after the card click listener is set, because it clears that listener so
        // tapping the card does nothing here.
        if (isFromListOOSViewSimilar)
            binding.itemParentLayout.setOnClickListener(null)

        // sets the current quantity in the product list
        binding.stepperAddToList.quantity = productModel.quantityAddedInProductList
        // The stepper cannot go above 20 items.
        binding.stepperAddToList.maxQuantity = 20
        binding.stepperAddToList.listener = StepperClickListener(listener, productModel, position,this)

        // show the currently selected weight data in product list
        binding.selectWeightStepper.weight = productModel.selectedWeightInProductList.toDouble()
        binding.selectWeightStepper.listener = WeightStepperListener(productModel, listener, position,this)
        binding.selectWeightButton.setOnClickListener {
            viewModel.openProductWeightForEligibleItem(productModel, binding.selectWeightStepper, true)
        }
        binding.selectWeightStepper.selectWeightListener = SelectWeightChangeListener(viewModel, productModel,this)
        binding.selectWeightStepper.onEmptyWeight = EmptyWeightCallback(productModel,this,viewModel)

        // Applies the pending data-binding values now rather than on the next frame, so a recycled
        // card does not briefly keep the previous product's views.
        binding.executePendingBindings()

        // The tooltip is considered only for the first position, and only when the feature flag,
        // in-store mode and the global tooltip flag are all on. Handler() uses the current
        // thread's looper, and the check runs 1200 ms later, reading context and flags at that
        // time.
        if (!isNull(itemView.context)
            && position == 0
            && UtilFeatureFlagRetriever.ismWrapper()
            && viewModel.isInISM()
            && TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE) {
            Handler().postDelayed({
                // Made-to-order products, or aisle text equal to the ask-associate string, get the
                // list-icon tooltip on the toggle. Setting the flag to false keeps later binds
                // from showing it again while it stays false.
                if (viewModel.isMtoProduct(productModel) || binding.tvAisleInformation.text.toString() == (itemView.context.getString(R.string.ask_associate))) {
                    if (!productModel.isAddedToProductList && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE) {
                        if (UserUtils.shouldShowProductCardsListIconTutorial(itemView.context)) {
                            createProductListIconToolTip(itemView.context, R.id.tooltip_toggle_button_pcp, binding.tooltipToggleButtonPcp)
                            TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        }
                    }
                } else {
                    // When a map link is valid and its tutorial is pending, the map-link variant
                    // is shown. When there is no map link and the plain tutorial is pending, the
                    // plain variant is shown. A valid map link whose tutorial was already seen
                    // shows nothing.
                    if (viewModel.isValidForShowMapLink(productModel.getAisleInfo()) && UserUtils.shouldShowProductListMapLinkTutorial(itemView.context)) {
                        createToolTip(itemView.context, R.id.tv_aisle_information_linear, binding.tvAisleInformationLinear, R.id.tooltip_toggle_button_pcp, binding.tooltipToggleButtonPcp, productModel.isAddedToProductList, true)
                        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                    } else if (UserUtils.shouldShowProductListTutorial(itemView.context) && !viewModel.isValidForShowMapLink(productModel.getAisleInfo())) {
                        createToolTip(itemView.context, R.id.tv_aisle_information_linear, binding.tvAisleInformationLinear, R.id.tooltip_toggle_button_pcp, binding.tooltipToggleButtonPcp, productModel.isAddedToProductList, false)
                        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                    }
                }
            }, 1200)
        } else {
            // Outside in-store mode only the list-icon tooltip is possible. It is anchored on the
            // toggle and skipped in the out-of-stock similar view, where the toggle is hidden.
            Handler().postDelayed({
                if (!isNull(itemView.context) && position == 0 && !productModel.isAddedToProductList && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE) {
                    if (!isFromListOOSViewSimilar) {
                        if (UserUtils.shouldShowProductCardsListIconTutorial(itemView.context)) {
                            createProductListIconToolTip(itemView.context, R.id.toggle_add_product_to_lists, binding.tooltipToggleButtonPcp)
                            TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        }
                    }
                }
            }, 1200)
        }

        // By the time this runs, isChecked already holds the state after the tap. Logged-out users
        // are asked to sign in. A checked toggle adds the product only when the network is up;
        // otherwise it is reverted to unchecked and an error is shown. An unchecked toggle asks to
        // remove the product. The product id and tracking flag travel to the callbacks through
        // dataMap.
        binding.toggleAddProductToLists.setOnClickListener {
            val isUserLoggedIn = LoginPreferences(itemView.context).isLoggedIn
            if (isUserLoggedIn) {
                val dataMap = HashMap<DataKeys, Any?>()
                dataMap[DataKeys.PRODUCT_ID] = productModel.id
                dataMap[DataKeys.PRODUCT_TRACKING_DISABLED] = productModel.productTrackingIsDisabled
                if (binding.toggleAddProductToLists.isChecked) {
                    val context = binding.toggleAddProductToLists.context
                    context?.let {
                        if (NetworkUtil.isNetworkAvailable(it)) {
                            listener?.onAddToProductListClicked(true,productModel, binding.toggleAddProductToLists, OfferSelectionCallback(this, viewModel, dataMap, productModel))
                        } else {
                            binding.toggleAddProductToLists.isChecked = false
                            Utils.showNetworkNotAvailableError()
                        }
                    }
                } else {
                    listener?.onAddToProductListClicked(false,productModel, binding.toggleAddProductToLists, OfferDeselectionCallback(this, viewModel, dataMap, productModel))
                }
            } else {
                listener?.isSignInRequired()
            }
        }

        // The height comes from dimension resources through the Settings application context.
        // Reassigning the layout params makes the new height take effect.
        val lp = binding.dealsCardview.layoutParams
        // card height depends on whether this is the list OOS similar-items view
        lp.height = (if (isFromListOOSViewSimilar) {
            Settings.GetSingltone().appContext.resources.getDimension(R.dimen.uma_product_card_height).toInt()
        } else {
            Settings.GetSingltone().appContext.resources.getDimension(R.dimen.uma_product_card_height_no_cta).toInt()
        })
        binding.dealsCardview.layoutParams = lp
    }

    /**
     * Sets the product id on the offer and clips it
     */
    internal fun bindClipOffer(viewModel: MainActivityViewModel, productModel: ProductModel,
                              position: Int, offer: OfferObject, isFromOptOut: Boolean = false) {
        // The offer is stamped with this product's id before clipping, so the clip applies to this
        // product.
        offer.productId = productModel.id
        viewModel.clipOffer(offer, false, productModel,position,false)
    }



    /**
     * Forwards to generateToolTip, passing isAddedToProductList before the toggle id and view, so
     * the argument order differs from this method's own.
     */
    fun createToolTip(context: Context, targetId: Int, targetView:View, toggleButtonId:Int, toggleButtonView:View, isAddedToProductList:Boolean, mapLinkTooltip:Boolean){
        generateToolTip(context,targetId,targetView,isAddedToProductList,toggleButtonId,toggleButtonView, mapLinkTooltip)
    }

    /**
     * Forwards to productListToolTip unchanged.
     */
    fun createProductListIconToolTip(context: Context, toggleButtonId:Int, toggleButtonView:ConstraintLayout){
        productListToolTip(context,toggleButtonId,toggleButtonView)
    }


}
