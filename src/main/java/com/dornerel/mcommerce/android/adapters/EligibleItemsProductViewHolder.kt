/*
 * Binds one product card in an eligible-items list to a ProductModel and wires its controls to
 * MainActivityViewModel and an optional ProductListener. bind fills the data-binding variables,
 * decides whether the schedule-and-save label shows, and installs listeners on the add-to-list
 * stepper and the weight stepper. It also schedules a one-time aisle tooltip. Each listener is a
 * closure over the productModel and position of the latest bind call. The select-weight button and
 * the weight stepper's callback share a local flag: the button sets it, and the next non-zero
 * weight update reads it and clears it.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.os.Handler
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.constants.Constants
import com.gg.uma.constants.TooltipConstants
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.UserUtils
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom10Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom12Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom14Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom16Sp
import com.gg.uma.util.extensions.applyTextViewMaxLines3
import com.gg.uma.util.extensions.getTextViewFontScaleDimensionFrom12Sp
import com.gg.uma.util.extensions.getTextViewFontScaleDimensionFrom16Sp
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProductEligibleItemListBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Holds the generated binding for one eligible-item card. All of the work happens in bind, not in
 * onBindData.
 */
class EligibleItemsProductViewHolder(val binding: ProductEligibleItemListBinding) :
    BaseViewHolder<ProductModel>(binding.root) {

    /**
     * Call this on every rebind. It replaces each listener it sets, so older closures over a
     * previous productModel stop receiving events. products is the whole list and is scanned
     * twice: once for offers and once for AR items.
     */
    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int,
        canScrollHorizontally: Boolean = false,
        isProductListSearch: Boolean = false,

        ) {
        applyDynamicFontSize()
        val holder = this
        // In a horizontally scrolling row, cards expand only if at least one product in the list
        // has offers. Three products with no offers give false. Outside a scrolling row, cards
        // always expand.
        val expandCard = when {
            canScrollHorizontally -> {
                products.any { product ->
                    product.offers.isNotEmpty()
                }
            }
            else -> true
        }
        // A model counts as AR only when isArProduct equals "true" in any letter case, so "TRUE"
        // counts and a null value does not.
        val isArInList: Boolean = products.filter { model ->
            model.isArProduct?.equals("true", ignoreCase = true) == true
        }.isNotEmpty()
        // The divider flag is stored on the model's view state before the model is handed to the
        // binding, so the layout reads the current value.
        productModel.productModelForView.showDivider = showDivider
        binding.product = productModel
        binding.aisleInfo = productModel.getAisleInfo()
        binding.position = position
        binding.viewModel = viewModel
        binding.expandCard = expandCard
        binding.isArProductInProductList = isArInList
        // Set only by the select-weight button and cleared in the weight stepper's add branch. It
        // tells onWeightUpdate that this update came from that button.
        var selectWeightBtnClickForAddToList = false
        // Because && binds tighter than ||, the INVISIBLE case has two alternatives. The first is
        // a non-AR item in a list that holds AR items. The second is an out-of-stock item. Both
        // need the info to be visible and the item to come from the buy-it-again carousel.
        // INVISIBLE keeps the label's space in the layout, while GONE drops it.
        binding.scheduleAndSaveTextView.visibility =
            if (viewModel.saveAndScheduleInfoVisibility(productModel)
                && viewModel.isFromBuyItAgainCarousel(productModel) &&
                viewModel.isArProduct(productModel) && !viewModel.isProductOutOfStock(
                    productModel
                )
            ) {
                View.VISIBLE
            } else if (viewModel.saveAndScheduleInfoVisibility(
                    productModel
                ) && viewModel.isFromBuyItAgainCarousel(productModel) &&
                isArInList && !viewModel.isArProduct(productModel) ||
                viewModel.saveAndScheduleInfoVisibility(
                    productModel
                ) &&
                viewModel.isFromBuyItAgainCarousel(productModel) &&
                viewModel.isProductOutOfStock(productModel)
            ) {
                View.INVISIBLE
            } else {
                View.GONE
            }


        // The bundle is built on every click, but only the saveScheduleCta branch uses it.
        binding.scheduleAndSaveTextView.setOnClickListener(DebounceOnClickListener {
            val bundle = bundleOf(
                "SCHEDULE_SAVE_INFO" to viewModel.saveAndScheduleBtnLabel(
                    productModel,
                    false
                ),
                "PRODUCT_TITLE" to productModel.name,
                "PRODUCT_IMAGE" to productModel.imageUrl,
                "PRODUCT_DESC" to productModel.description,
                "ORIGINAL_PRICE" to productModel.price.toString(),
                "PRODUCT_SUBSCRIBED" to viewModel.isProductOptedForSaveAndSchedule(productModel.id),
                "PRODUCT_SCHEDULED_DATE" to productModel.id?.let { id ->
                    viewModel.productFulfillmentDateForSaveAndSchedule(id)
                },
                "PRODUCT_ID" to productModel.id

            )
            // Set before any branch, so every click path, including the early return, marks the
            // action for tracking.
            viewModel.isTrackSnsAction = true
            // An active subscription with no fulfillment date goes straight to the
            // schedule-and-save partner webview and skips the label check.
            if (viewModel.isSubscriptionActive(productModel) && viewModel.getFullFillmentDate(productModel)
                    .isNullOrEmpty()
            ) {
                PartnerWebviewHelper.createPartnerWebview(Constants.Partner.SCHEDULE_SAVE, false, true)
                return@DebounceOnClickListener
            }
            // label is a Boolean: true when the label's current text contains the string returned
            // by isSubscriptionInActive(false).
            val label =
                binding.scheduleAndSaveTextView.text.contains(viewModel.isSubscriptionInActive(false))
            // There are three outcomes. The first is the new-user schedule CTA with the bundle.
            // The second opens product details for a new user. The third is the partner webview.
            if (viewModel.isSnsBiaFlowNewUserSnsLabel(label))
                viewModel.saveScheduleCta(bundle, label)
            else if (viewModel.isNewSnSUser()) {
                viewModel.openProductDetails(
                    productModel,
                    position,
                    false,
                    false,
                    false,
                    true
                )
            } else {
                PartnerWebviewHelper.createPartnerWebview(Constants.Partner.SCHEDULE_SAVE, false, true)
            }
        })


        // The add button reads as add-to-list, and the stepper total is the current cart item
        // count from the view model.
        binding.stepperV2.addButtonLabel = itemView.context.getString(R.string.uma_coreui_add_to_list)
        binding.stepperV2.total = viewModel.getTotalItemsInCart()
        val addButton = binding.stepperV2.findViewById<View>(R.id.addButton)
        // With a null product name the add button gets no content description.
        addButton.contentDescription =
            productModel.name?.let { itemView.context.getString(R.string.product_add_to_list, it) }

        // The stepper description is written here for a positive quantity and cleared
        // otherwise. onSuccess refreshes it after each successful update.
        if (productModel.qty > 0) {
            binding.stepperV2.contentDescription =
                itemView.context.getString(
                    R.string.product_stepper_view_button_cd,
                    productModel.qty.toString(),
                    productModel.name
                )
        } else {
            binding.stepperV2.contentDescription = null
        }
        // Bridges stepper events to the ProductListener. With no listener, quantity updates are
        // disabled and no request is sent.
        binding.stepperV2.listener = object : BaseStepperView.StepperListener {
            override fun enableQuantityUpdate(): Boolean {
                // Quantity updates are allowed only when the listener reports that sign-in is
                // required. With no listener the result is false.
                return listener?.isSignInRequired() ?: false
            }

            override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                // Tracking fires on every amount change, including a decrement to zero, before any
                // network check.
                AdobeAnalytics.trackAction(
                    "item-add-to-list",
                    HashMap<String, Any?>()
                )
                // The model's quantity is updated before the request is sent, and restored if
                // the request cannot be sent. A failed request keeps it for the retry.
                val previousQty = productModel.qty
                productModel.qty = quantity
                // Only taps on the add button check the network first. Changes from the plus and
                // minus controls are passed to the listener without a check.
                if (holder.binding.stepperV2.addButtonClick) {
                    holder.itemView.context?.let {
                        if (NetworkUtil.isNetworkAvailable(it)) {
                            listener?.onAmountUpdateForAddToList(
                                stepper,
                                productModel
                            ) { isSuccess -> if (isSuccess) onSuccess(quantity) }
                        } else {
                            // Offline, the model's quantity is restored, the stepper falls back to
                            // zero, and onApiFinished ends its loading state.
                            Utils.showNetworkNotAvailableError()
                            productModel.qty = previousQty
                            stepper.quantity = 0
                            stepper.onApiFinished()
                        }
                    }
                } else {
                    // The callback reports success as a Boolean, and only true reaches onSuccess.
                    // On failure the updated model quantity stays as it is.
                    listener?.onAmountUpdateForAddToList(stepper, productModel) { isSuccess ->
                        if (isSuccess) onSuccess(quantity)
                    }
                }
            }

            // Snackbars show only when isCustomListV1Enabled is false. A quantity of 0 gives the
            // removed message, and a quantity of 1 from an add-button tap gives the added message.
            // Other quantities, such as 2, show nothing. The content description is refreshed in
            // every case.
            private fun onSuccess(quantity: Int) {
                holder.itemView.context?.let {
                    if (!viewModel.isCustomListV1Enabled)
                        when {
                            // The third argument to getMessageForCustomSnackBar is 1 for the
                            // removed message and 0 for the added message below.
                            quantity == 0 -> {
                                val msg = it.getString(
                                    R.string.product_removed,
                                    Utils.getMessageForCustomSnackBar(
                                        it,
                                        productModel.name,
                                        1
                                    )
                                )
                                customSnackbarWithADA(
                                    viewModel,
                                    holder.binding.stepperV2,
                                    Utils.getUnderlinedTextForMyListAdd(msg),
                                    it, Utils.getToastDuration(msg,it)
                                )
                            }
                            quantity == 1 -> {
                                // Connectivity is checked again when the success callback runs, so
                                // a connection lost in the meantime suppresses the added snackbar.
                                if (NetworkUtil.isNetworkAvailable(holder.itemView.context)) {
                                    if (holder.binding.stepperV2.addButtonClick) {
                                        val messageToToast =
                                            Utils.getAddToastMsg(
                                                Utils.getMessageForCustomSnackBar(
                                                    holder.itemView.context,
                                                    productModel.name,
                                                    0
                                                )
                                            )
                                        customSnackbarWithADA(
                                            viewModel,
                                            holder.binding.stepperV2,
                                            Utils.getUnderlinedTextForMyListAdd(messageToToast),
                                            it, Utils.getToastDuration(messageToToast,it)
                                        )
                                    }
                                }
                            }
                        }
                    // This reads productModel.qty, which onAmountUpdate already set to the new
                    // quantity.
                    holder.binding.stepperV2.contentDescription =
                        it.getString(
                            R.string.product_stepper_view_button_cd,
                            productModel.qty.toString(),
                            productModel.name
                        )
                }
            }
        }

        // Writes the product id onto the offer before delegating, so the view model's clip call
        // can tell which product the offer belongs to.
        fun clipOffer(
            viewModel: MainActivityViewModel,
            productModel: ProductModel,
            position: Int,
            offer: OfferObject,
            isFromProductListAfterSelectWeight: Boolean = false,

            ) {
            offer.productId = productModel.id
            viewModel.clipOffer(
                offer, false,
                productModel, position, true
            )
        }

        // Handles weight changes for items sold by weight, mirroring the quantity stepper's flow
        // for the add-to-list action.
        binding.selectWeightStepper.listener = object : BaseWeightStepperView.StepperListener {
            override fun onWeightUpdate(
                stepper: BaseWeightStepperView,
                quantity: Int,
                weight: Float
            ) {
                // Both weight fields get the same value before the listener runs, so the listener
                // sees the new weight on the model.
                productModel.selectedWeightInProductList = weight
                productModel.selectedWeight = weight
                // The third argument is true when the weight is removed (0) or when the update
                // follows a tap on the select-weight button.
                listener?.onWeightUpdateForAddToList(
                    stepper,
                    productModel,
                    weight == 0F || selectWeightBtnClickForAddToList
                )
                // A zero weight takes the first branch even if the button flag is set, so in that
                // case the flag is left as it is.
                when {
                    weight == 0F -> {
                        if (!viewModel.isCustomListV1Enabled) {
                            val msg = holder.itemView.context.getString(
                                R.string.product_removed,
                                Utils.getMessageForCustomSnackBar(
                                    holder.itemView.context,
                                    productModel.name,
                                    1
                                )
                            )
                            customSnackbarWithADA(
                                viewModel,
                                holder.binding.selectWeightStepper,
                                Utils.getUnderlinedTextForMyListAdd(
                                    msg
                                ),
                                holder.itemView.context, Utils.getToastDuration(msg,holder.itemView.context)
                            )
                        }
                    }
                    selectWeightBtnClickForAddToList -> {
                        selectWeightBtnClickForAddToList = false
                        if (!viewModel.isCustomListV1Enabled) {
                            val messageToToast = Utils.getAddToastMsg(
                                Utils.getMessageForCustomSnackBar(
                                    holder.itemView.context,
                                    productModel.name,
                                    0
                                )
                            )
                            customSnackbarWithADA(
                                viewModel,
                                holder.binding.selectWeightStepper,
                                Utils.getUnderlinedTextForMyListAdd(messageToToast),
                                holder.itemView.context, Utils.getToastDuration(messageToToast,holder.itemView.context)
                            )
                        }
                    }
                }
                // When sign-in is required and the product has a single coupon that is not yet
                // clipped, the first offer is clipped after the weight update.
                if (listener?.isSignInRequired() == true && productModel.hasSingleCoupon() && !productModel.offers.first().isClipped) {
                    clipOffer(
                        viewModel,
                        productModel,
                        position,
                        productModel.offers.first(),
                        true
                    )
                }
            }
        }
        // Sets the card border as a foreground drawable. Passing null as the theme resolves it
        // without theme attributes.
        binding.dealsCardview.foreground = ResourcesCompat.getDrawable(
            binding.root.resources,
            R.drawable.uma_product_cardview_border,
            null
        )
        // The flag is set before the weight picker opens, so the stepper update that follows shows
        // the added snackbar.
        binding.selectWeightButton.setOnClickListener {
            selectWeightBtnClickForAddToList = true
            viewModel.openProductWeightForEligibleItem(
                productModel,
                holder.binding.selectWeightStepper
            )
        }
        // Opening the picker from the stepper itself does not set the flag, so those updates show
        // no added snackbar.
        binding.selectWeightStepper.selectWeightListener = object : SelectWeightListener {
            override fun onClicked() {
                viewModel.openProductWeightForEligibleItem(
                    productModel,
                    holder.binding.selectWeightStepper
                )
            }
        }
        // Clearing the weight resets both weight fields and isWeightAdded. The select-weight
        // button's visibility then depends only on the two view model checks.
        binding.selectWeightStepper.onEmptyWeight = {
            productModel.weightStepper = 0.0
            productModel.maxWeightStepper = 0.0
            productModel.isWeightAdded = false
            holder.binding.selectWeightButton.setVisible(
                viewModel.isToShowSelectWeightViewForList(productModel) &&
                        !productModel.isWeightAdded && viewModel.hideAddButtonShowSelectWeight(
                    productModel
                )
            )
        }
        // Applies the variables set above right away instead of on the next frame, so the bound
        // views hold the new values before the tooltip and layout code below runs.
        binding.executePendingBindings()
        // Show the aisle tooltip once, on the first item, while in store mode
        if (!itemView.context.isNull() && position == 0 && UtilFeatureFlagRetriever.ismWrapper() && viewModel.isInISM() && TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE) {
            // The checks run 1200 ms later against the captured model. The map-link tooltip shows
            // when the aisle supports a map link and its tutorial is due. Otherwise the plain
            // tooltip shows when no map link is valid and its tutorial is due. Either one clears
            // the shared flag, so later binds skip it. If neither shows, the flag stays set for
            // the next bind at position 0.
            Handler().postDelayed({
                if (!viewModel.isMtoProduct(productModel)) {
                    // No tooltip is shown when the aisle text is the ask-associate string.
                    if ((binding.tvAisleInformation.text.toString() != this.itemView.context.getString(R.string.ask_associate))) {
                        if (viewModel.isValidForShowMapLink(productModel.getAisleInfo()) && UserUtils.shouldShowProductListMapLinkTutorial(
                                this.itemView.context
                            )
                        ) {
                            createTooltip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                0,
                                binding.tvAisleInformationLinear,
                                productModel.isAddedToProductList,
                                true
                            )
                            TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        } else if (UserUtils.shouldShowProductListTutorial(
                                this.itemView.context
                            ) && !viewModel.isValidForShowMapLink(productModel.getAisleInfo())
                        ) {
                            createTooltip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                0,
                                binding.tvAisleInformationLinear,
                                productModel.isAddedToProductList,
                                false
                            )

                            TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        }
                    }
                }

            }, 1200L)
        }
        // getDimension returns pixels as a float and toInt truncates them, so 212.6 becomes 212.
        val param = binding.dealsCardview.layoutParams
        param.height =
            Settings.GetSingltone().getAppContext().getResources()
                .getDimension(R.dimen.uma_product_card_height_eligible_item).toInt()
        // The card height is fixed from a dimension resource read through the application context.
        binding.dealsCardview.setLayoutParams(param);
    }

    /**
     * Passes the arguments through to generateToolTip in its own order, with isAddedToProductList
     * placed ahead of the toggle button id and anchor.
     */
    private fun createTooltip(
        mContext: Context,
        target: Int,
        anchor: View,
        toggleBtnID: Int,
        toggleBtnAnchor: View,
        isAddedToProductList : Boolean,
        isTooltipOnMaplinkClick: Boolean

    ) {
        generateToolTip(mContext, target, anchor , isAddedToProductList ,toggleBtnID , toggleBtnAnchor , isTooltipOnMaplinkClick)
    }
    override fun onBindData(data: ProductModel) {

    }

    /**
     * Runs at the start of each bind, scaling each text view from its base sp size. The price view
     * receives sizes as dimensions rather than through a TextView extension, and the description
     * is capped at three lines.
     */
    private fun applyDynamicFontSize() {
        with(binding) {
            description.applyTextViewFontScaleFrom14Sp()
            scheduleAndSaveTextView.applyTextViewFontScaleFrom12Sp()
            pricePerWeight.applyTextViewFontScaleFrom12Sp()
            (stepperV2.getAddButtonTextView() as AppCompatTextView).applyTextViewFontScaleFrom16Sp()
            stepperV2.getStepperTextView().applyTextViewFontScaleFrom16Sp()
            sponsored.applyTextViewFontScaleFrom10Sp()
            price.originalPriceTextSize = getTextViewFontScaleDimensionFrom12Sp()
            price.defaultFontSize = getTextViewFontScaleDimensionFrom16Sp()
            description.applyTextViewMaxLines3()
        }
    }

}
