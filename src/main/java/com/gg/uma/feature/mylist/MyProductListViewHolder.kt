/*
 * Sealed family of RecyclerView view holders that draw the rows of a shopping list screen: product
 * cards in two layouts, deal cards, free-form item cards, out-of-stock rows and their header,
 * category headers, spacers and an empty header, plus a separate swap-product card. Most holders
 * check the model type in onBindData, hand it to their data-binding layout with the shared OnClick
 * listener and adapter position, then call executePendingBindings so the views update at once.
 * Accessibility context-menu actions on slide-to-reveal rows go through bindTalkBack, which turns
 * the menu label into a click-type string for the same OnClick handler. Stepper, offer-clip and
 * weight-selection events are passed to MainActivityViewModel (and MyListViewModel for swaps),
 * while the holders keep only per-view state such as initialQuantity and previousQty.
 */
package com.gg.uma.feature.mylist

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.contains
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.coreui.util.isVisible
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.SwapProductItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBinding
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemOutOfStockHeaderBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.NumberFormat
import java.util.Locale

sealed class MyProductListViewHolder(viewBinding: ViewDataBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Baseline quantity for the new product card, set from the model on each bind. Only onBindData
     * assigns it, so every stepper change in ProductListItemStepperListener is compared against
     * the quantity the row had when it was bound, not against the previous step.
     */
    protected var initialQuantity: Int = 0
    /**
     * Context-menu label that getClickConstant compares against; the match is exact and
     * case-sensitive.
     */
    private val DELETE = "Delete"
    /**
     * Marker searched for, case-sensitively, in the offer text by adjustOfferTxtMargin; text
     * containing it keeps its margins.
     */
    protected val CLIPPED = "clipped"

    /**
     * The margin_0 dimension converted to pixels and truncated to Int, used to zero all four offer
     * margins.
     */
    protected val zeroDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()
    /**
     * Offer text longer than this many characters, for example 16, triggers the margin removal in
     * adjustOfferTxtMargin.
     */
    protected val maxOfferTextLength = 15;
    /**
     * Titles longer than this many characters are cut by shortenProductTitle.
     */
    protected val maxProductTitleLength = 20;

    /**
     * Registers a context-menu listener on the slide-to-reveal layout. Each chosen label is mapped
     * through getClickConstant and handed to action, which the holders wire to onClick.onClick
     * with the bound model, the adapter position and the root view. A new listener object is set
     * on every bind, so the lambda always captures the model currently shown in the row.
     */
    fun bindTalkBack(umaSlideToRevealLayout: UMASlideToRevealLayout, action: (String) -> Unit) {
        umaSlideToRevealLayout.setAdaContextMenuClickListener(object : UMASlideToRevealLayout.OnContextMenuClick {
            override fun onActionClicked(label: String) {
                action(getClickConstant(label))
            }
        })
    }

    // Maps the talkback context menu label to the click type sent to the list click handler
    private fun getClickConstant(label: String): String =
        if (label == DELETE) "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" else "MY_LIST_ITEM_CARD_CLICKED"

    /**
     * Product card in the standard layout: binds the model, decides whether aisle info is visible
     * and wires the weight-selection link.
     */
    class MyProductListItemsViewHolder(
        private val binding: ViewholderProductCardForProductListBinding,
        private val onClick: OnClick<BaseUiModel>,
        private val mainActivityViewModel: MainActivityViewModel
    ) : MyProductListViewHolder(binding) {

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition

                // Aisle info is shown only when the model allows it, the location is non-empty,
                // and preferences.askAssociate does not match the location through the contains
                // extension with ignoreCase true; in every other case both the text and its
                // divider are hidden.
                if (data.getAisleLocationVisibility() && data.aisleInfo?.aisleLocation
                        .isNotNullOrEmpty() && !preferences.askAssociate
                        .contains(data.aisleInfo?.aisleLocation.orEmpty(), true)
                ) {
                    binding.tvAisleInformation.setVisible(true)
                    binding.tvAisleInformationDivider.setVisible(true)
                } else {
                    binding.tvAisleInformation.visibility = View.GONE
                    binding.tvAisleInformationDivider.visibility = View.GONE
                }
                // The stepper view goes along with the model so the view model can act on the same
                // stepper that opened the weight selector.
                binding.tvSelectQuantityLink.setOnClickListener {
                    mainActivityViewModel.openSelectProductWeight(
                        data, binding.selectWeightStepper
                    )
                }
                binding.executePendingBindings()
            }
        }

        /**
         * Kotlin runs property initializers during construction, so preferences is set before any
         * onBindData call even though it is declared after that method.
         */
        val preferences: AEMSupportPreferences =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)


        /**
         * Collapses the revealed delete action; the binding is private, so code outside the holder
         * has to go through this method.
         */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayoutForDeleteProduct.close()
        }
    }

    /**
     * Section header row. The cast requires a MyListUiModel; any other model type throws
     * ClassCastException.
     */
    class MyProductListCategoryHeaderViewHolder(val binding: ViewholderDealsCategoryBinding) :
        MyProductListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            val categoryModel = data as MyListUiModel
            // The title is changed on the model itself, not just in the view, so anything else
            // that reads this model later sees "Misc items".
            if (categoryModel.sectionTitle == "Added Items") {
                categoryModel.sectionTitle = "Misc items"
            }
            binding.uiModel = categoryModel
            binding.executePendingBindings()
        }

    }

    /**
     * onBindData does nothing, so the row shows only what its layout defines.
     */
    class MyListMarginViewHolder(private val binding: ViewholderMarginViewBinding) :
        MyProductListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {

        }

    }

    /**
     * The hide flag is stored in the holder and applied to the layout only when the row is bound.
     */
    class EmptyHeaderViewHolder(
        private val binding: ViewholderEmptyHeaderBinding,
        private var hide: Boolean = false
    ) :
        MyProductListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            binding.hideHeader = hide
            binding.executePendingBindings()
        }

        /**
         * Changes only the stored flag; the header shows the new value after the next onBindData.
         */
        fun hide(value: Boolean) {
            hide = value
        }

    }

    /**
     * Product card in the newer layout: adds a quantity stepper, a coupon view with clip and
     * detail callbacks, aisle-visibility rules and title shortening.
     */
    class MyProductListItemsNewViewHolder(
        private val binding: ViewholderProductCardForProductListNewBinding,
        private val onClick: OnClick<BaseUiModel>,
        private val mainActivityViewModel: MainActivityViewModel
    ) : MyProductListViewHolder(binding) {
        private val maxAisleInfoLength = 16

        val preferences: AEMSupportPreferences =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                // The !! makes a non-null productQuantity a precondition for binding this card;
                // the value becomes the analytics baseline.
                initialQuantity = data.productQuantity!!
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                // The product listener comes from MainActivity only; under any other context it is
                // null and onClipped does nothing.
                val productListener =
                    if (binding.root.context is MainActivity) (binding.root.context as MainActivity).productListener else null
                // Built once per bind and shared by all three coupon callbacks and clipOffer.
                val productModel = createProductModel(data)

                // Inside the anonymous listener below, this would refer to the listener, so the
                // holder is captured here for clipOffer.
                val holder = this
                binding.offer.onClickListener = object : UMACouponOnClickListener {
                    override fun onClipped(offer: OfferObject) {
                        if (productListener != null) {
                            // Clipping goes ahead only when isSignInRequired returns true. The
                            // email check fires first, and the offer is clipped only while the
                            // coupon's state name is "UNCLIPPED", so a coupon that is already
                            // clipped is not sent again.
                            if (productListener.isSignInRequired()) {
                                mainActivityViewModel.checkEmailPresent.call()
                                if (binding.offer.currentState.name == "UNCLIPPED")
                                    clipOffer(holder, productModel, offer)
                            }
                        }
                    }

                    // The offer is filled in with the product's image, UPC and promo end date
                    // before details open; for CMS BOGO offers the title and image are also
                    // replaced with the product's.
                    override fun onClicked(offer: OfferObject) {
                        mainActivityViewModel.offerDrawerAnalytics()
                        offer.productImageUrl = productModel.imageUrl
                        offer.productUpc = productModel.upc
                        offer.cmsBogoEndDate = productModel.promoEndDate
                        if (offer.isCMSBogo) {
                            offer.title = productModel.description
                            offer.image = productModel.imageUrl
                        }
                        mainActivityViewModel.openOfferDetails(offer)
                    }

                    // Multiple offers open as a list for the whole product, so the full product
                    // model is passed instead of a single offer.
                    override fun onMultipleClicked() {
                        mainActivityViewModel.offerDrawerAnalytics(productModel)
                        mainActivityViewModel.openMultiOffers(productModel)
                    }

                }


                // After each amount update the callback resets the overlay's content description,
                // using the stepper's stepperFor text in the dismiss string.
                binding.stepper.listener = ProductListItemStepperListener(
                        data,
                        mainActivityViewModel,
                        binding
                    ) {
                        binding.stepperOverlay.contentDescription =
                            binding.root.context.getString(
                                com.dornerel.andztp.R.string.coreui_stepper_view_dismiss,
                                binding.stepper.stepperFor
                            )
                    }



                //Split Aisle location and Offer textview
                if (binding.tvAisleInformation.isVisible && data.offers.isNotEmpty()) {
                    // Both non-empty branches show the coupon, so whatever the aisle visibility,
                    // the coupon view is visible exactly when the model has offers.
                    binding.offer.setVisible(true)
                } else if (data.offers.isNotEmpty()) {
                    binding.offer.setVisible(true)
                } else {
                    binding.offer.visibility = View.GONE
                }

                // A deli product with a customized status always shows aisle info. Otherwise aisle
                // info is hidden when isAislesSelected is true. When it is false, the row is
                // hidden if the location contains "Unknown, Ask for Help" (ignoring case) or
                // matches askAssociate, and shown otherwise. Example: location "Aisle 5",
                // isAislesSelected false, no askAssociate match, so it is shown.
                if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) binding.tvAisleInformation.setVisible(true) else if (!mainActivityViewModel.isAislesSelected) {
                    if (data.aisleInfo?.aisleLocation?.contains(
                            "Unknown, Ask for Help",
                            true
                        ) == true
                    ) {
                        binding.tvAisleInformation.visibility = View.GONE
                    } else if (!preferences.askAssociate
                            .contains(data.aisleInfo?.aisleLocation.orEmpty(), true)
                    ) {
                        binding.tvAisleInformation.setVisible(true)
                    } else {
                        binding.tvAisleInformation.visibility = View.GONE
                    }
                } else {
                    binding.tvAisleInformation.visibility = View.GONE
                }




              // The title is read back from the view and cut to maxProductTitleLength characters
              // when it is longer.
              binding.tvMyProductsListItemTitle.text = shortenProductTitle(binding)

                // Coupon data is set only when offers exist; with no offers the view was already
                // hidden above.
                if (data.offers.isNotEmpty()) {
                    binding.offer.setCouponViewData(getCouponData(data), true)
                }
                // Runs after setCouponViewData so the margin check reads the offer text that was
                // just set.
                adjustOfferTxtMargin(binding);
                binding.tvSelectWeight.setOnClickListener {
                    mainActivityViewModel.openSelectProductWeight(
                        data, binding.selectWeightStepper
                    )
                }

                binding.executePendingBindings()
            }
        }

//create ProductModel and Pass to Multi Click or Cut By type offer
       private fun createProductModel(data: MyProductListUiModel) : ProductModel {
            // Only id, image, name, offers, UPC, added date, description and title are copied;
            // every other ProductModel field keeps its default. Name and description both come
            // from data.description.
            return ProductModel(
                data.id,
                imageUrl = data.productImageUrl,
                name = data.description,
                offers = data.offers,
                upc = data.upc,
                addedDate = data.addedDate,
                description = data.description,
                productTitle = data.productTitle
            )
        }

        // Removes the offer margins when the offer text is long and not clipped
        private fun adjustOfferTxtMargin(binding: ViewholderProductCardForProductListNewBinding) {
            // Example: a 21-character offer text with no lowercase "clipped" loses all four
            // margins; text containing "Clipped" with a capital C still matches nothing, because
            // the search is case-sensitive.
            val text = binding.offer.umabinding.umaOfferTxt.text
            val clippedStatus = text.length > maxOfferTextLength

            if (clippedStatus) {
                if (!text.contains(CLIPPED, false)) {
                    val params = binding.offer.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(zeroDp, zeroDp, zeroDp, zeroDp)
                    binding.offer.layoutParams = params
                }
            }
        }

        /**
         * Titles of 20 characters or fewer are returned unchanged; longer ones are passed to
         * Utils.getTrimmedString with the 20-character limit.
         */
        private fun shortenProductTitle(binding: ViewholderProductCardForProductListNewBinding): String {
            var productTitle = binding.tvMyProductsListItemTitle.text.toString()
            if (productTitle.length > maxProductTitleLength) {
                val sizedProductText = Utils.getTrimmedString(
                    productTitle, maxProductTitleLength
                )
                productTitle = sizedProductText
            }

            return productTitle

        }

        /**
         * Declared inner so it can read initialQuantity from the holder that created it.
         */
        private inner class ProductListItemStepperListener(
            private val data: MyProductListUiModel,
            private val mainActivityViewModel: MainActivityViewModel,
            private val binding: ViewholderProductCardForProductListNewBinding,
            private val overlayContentDescriptionCallback: () -> Unit
        ) :
            BaseStepperView.StepperListener {
            /**
             * Writes the new quantity into the model. A non-zero quantity clears isItemRemoved,
             * saves the quantity through the view model and logs an add or remove event; zero
             * marks the item removed and logs a trash-icon removal. Either way the model is then
             * published on selectedMyProductLiveData and the stepper is synced. Example: bound at
             * 2, step to 3 gives add_quantity; step back to 2 gives remove_quantity, because 2 > 2
             * is false.
             */
            override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                val map = HashMap<DataKeys, Any>()
                // The product id goes into the analytics map only when it is non-null.
                data.id?.let {
                    map[DataKeys.PRODUCT_ID] = it
                }
                data.productQuantity = quantity

                // For the saved row, a null id stays null and an empty id falls back to bpnId.
                if (quantity != 0) {
                    data.isItemRemoved = false
                    //Updating the quantity in db
                    mainActivityViewModel.updateQuantityIntoDB(
                        ProductModel(
                            data.id?.ifEmpty { data.bpnId },
                            qty = data.productQuantity!!
                        ), false
                    )

                    // A quantity equal to the baseline is logged as a removal.
                    if (quantity > initialQuantity)
                        map.apply {
                            AdobeAnalytics.trackAction(
                                "list-tools|add_quantity",
                                this
                            )
                        }
                    else {
                        map.apply {
                            AdobeAnalytics.trackAction(
                                "list-tools|remove_quantity",
                                this
                            )
                        }
                    }
                } else {
                    // At zero the item stays in the model, marked as removed, and the event gets
                    // subsection "products".
                    data.isItemRemoved = true
                    map[DataKeys.SUBSECTION2] = "products"
                    map.apply {
                        AdobeAnalytics.trackAction(
                            "list-tools|remove-item-from-list-trash-icon",
                            this
                        )
                    }

                }
                // Observers receive the model on every change, removals included.
                mainActivityViewModel.selectedMyProductLiveData.value = data

                stepper.quantity = quantity
                // onApiFinished is called right away in the same callback; it does not wait for
                // the database update started above.
                stepper.onApiFinished()
                overlayContentDescriptionCallback()
            }

            /**
             * The overlay is visible exactly while the stepper is.
             */
            override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
                binding.stepperOverlay.setVisible(isStepperVisible)
            }

        }

        /**
         * Stamps the product id onto the offer, then asks the view model to clip it with the
         * holder's position and isClippedFromOfferDrawer set to true.
         */
        private fun clipOffer(
            holder: MyProductListItemsNewViewHolder,
            model: ProductModel,
            offer: OfferObject,
            isSwapItem: Boolean = false
        ) {
            holder.apply {
                val mainActivityViewModel = mainActivityViewModel
                offer.productId = model.id
                mainActivityViewModel.clipOffer(
                    offer,
                    product = model,
                    position = position,
                    isClippedFromOfferDrawer = true
                )
            }
        }


        /**
         * Keeps offers that are clipped or not yet applied and drops applied, unclipped ones.
         * Example: A (clipped, applied), B (unclipped, applied), C (unclipped, not applied) gives
         * A and C.
         */
        private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
            val offers = ArrayList<OfferObject>()
            for (offer in data.offers) {
                if (offer.isClipped || !offer.isApplied) {
                    offers.add(offer)
                }
            }
            return UMACouponViewData(offers, data.id)
        }

    }

    /**
     * Deal card that accepts two model types; any other type leaves the row unbound.
     */
    class MyProductListOffersItemViewHolder(
        private val binding: ViewholderMyProductListOffersCardBinding,
        private val onClick: OnClick<BaseUiModel>
    ) :
        MyProductListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {


            if (data is MyListDealsUiModel || data is MyListDealsWithEligibleItemsUiModel) {
                bindTalkBack(binding.slideToRefreshLayout) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                // The eligible-items model is converted to MyListDealsUiModel so the layout binds
                // a single type.
                binding.uiModel =
                    if (data is MyListDealsWithEligibleItemsUiModel) data.mapToMyListDealsUiModel() else data as MyListDealsUiModel
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Free-form text item card in the standard layout, bound with talkback actions only.
     */
    class MyProductListFreeFormItemViewHolder(
        private val binding: ViewholderMyProductListFfItemCardBinding,
        private val onClick: OnClick<BaseUiModel>
    ) :
        MyProductListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            if (data is MyListItemUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        /**
         * Collapses the revealed delete action from outside the holder.
         */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayoutForDeleteProduct.close()
        }
    }

    /**
     * Free-form item card in the newer layout, which also builds the checkbox announcement.
     */
    class MyProductListFreeFormItemNewViewHolder(
        private val binding: ViewholderMyProductListFfItemCardNewBinding,
        private val onClick: OnClick<BaseUiModel>
    ) :
        MyProductListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            if (data is MyListItemUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                // A null name becomes empty, and an empty or null quantity becomes the
                // quantity_one string.
                var itemName = data.itemName ?: ""
                var quantity =
                    if (data.quantity.isNotNullOrEmpty()) data.quantity else binding.root.context.getString(
                        R.string.quantity_one
                    )
                // isSelected == 1 means checked. The description joins the check or uncheck
                // prefix, the name, the quantity header string and the quantity. Example:
                // isSelected 1, name "Milk", quantity "2" gives check_item_announced + "Milk" +
                // quantity_header_txt + "2".
                binding.viewItemCardChecker.contentDescription = if (data.isSelected == 1) {
                    binding.root.context.getString(R.string.check_item_announced) + itemName + binding.root.context.getString(
                        R.string.quantity_header_txt
                    ) + quantity
                } else {
                    binding.root.context.getString(R.string.uncheck_item_announced) + itemName + binding.root.context.getString(
                        R.string.quantity_header_txt
                    ) + quantity
                }
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Out-of-stock product row in the standard layout, bound with talkback actions only.
     */
    class ProductItemsOutOfStockViewHolder(
        private val binding: ViewholderProductCardOutOfStockBinding,
        private val onClick: OnClick<BaseUiModel>,
        private val mainActivityViewModel: MainActivityViewModel
    ) : MyProductListViewHolder(binding) {

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Out-of-stock product row in the newer layout, with the same aisle rules, coupon filter and
     * margin rule as the new product card.
     */
    class ProductItemsOutOfStockNewViewHolder(
        private val binding: ViewholderProductCardOutOfStockNewBinding,
        private val onClick: OnClick<BaseUiModel>,
        private val mainActivityViewModel: MainActivityViewModel
    ) : MyProductListViewHolder(binding) {
        val preferences: AEMSupportPreferences =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition

                // Same order of checks as the new product card: a customized deli item always
                // shows aisle info, isAislesSelected hides it, and otherwise the "Unknown, Ask for
                // Help" text or an askAssociate match hides it.
                if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) binding.tvAisleInformation.setVisible(true) else if (!mainActivityViewModel.isAislesSelected) {
                    if (data.aisleInfo?.aisleLocation?.contains(
                            "Unknown, Ask for Help",
                            true
                        ) == true
                    ) {
                        binding.tvAisleInformation.visibility = View.GONE
                    } else if (!preferences.askAssociate
                            .contains(data.aisleInfo?.aisleLocation.orEmpty(), true)
                    ) {
                        binding.tvAisleInformation.setVisible(true)
                    } else {
                        binding.tvAisleInformation.visibility = View.GONE
                    }
                } else {
                    binding.tvAisleInformation.visibility = View.GONE
                }

                // The divider stays hidden in this layout whatever the aisle result.
                binding.tvAisleInformationDivider.visibility = View.GONE


                binding.offer.setVisible(data.offers.isNotEmpty())
                // Unlike the product card, coupon data is set even when there are no offers, so
                // the view gets an empty list while hidden.
                binding.offer.setCouponViewData(getCouponData(data), true)
                adjustOfferTxtMargin(binding);

                binding.executePendingBindings()
            }
        }

        /**
         * Same filter as the product card: clipped or not-yet-applied offers only.
         */
        private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
            val offers = ArrayList<OfferObject>()
            for (offer in data.offers) {
                if (offer.isClipped || !offer.isApplied) {
                    offers.add(offer)
                }
            }
            return UMACouponViewData(offers, data.id)
        }

        // Removes the offer margins when the offer text is long and not clipped
        private fun adjustOfferTxtMargin(binding: ViewholderProductCardOutOfStockNewBinding) {
            val text = binding.offer.umabinding.umaOfferTxt.text
            val clippedStatus = text.length > maxOfferTextLength

            if (clippedStatus) {
                if (!text.contains(CLIPPED, false)) {
                    val params = binding.offer.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(zeroDp, zeroDp, zeroDp, zeroDp)
                    binding.offer.layoutParams = params
                }
            }
        }
    }

    /**
     * Header above the out-of-stock section that shows an item count.
     */
    class ProductItemsOutOfStockHeaderViewHolder(
        private val binding: ViewholderProductItemOutOfStockHeaderBinding,
        private val onClick: OnClick<BaseUiModel>,
        private val mainActivityViewModel: MainActivityViewModel
    ) : MyProductListViewHolder(binding) {

        override fun onBindData(data: BaseUiModel) {
            if (data is MyListUiModel) {
                binding.clickListener = onClick
                // More than one item uses the plural string and exactly one uses the singular,
                // both with the count as text; a null or empty list gives an empty subheader.
                // Example: 3 items gives oos_items_section_header with "3".
                binding.subheader =
                    (if (!data.itemList.isNullOrEmpty()) {
                        when {
                            data.itemList.isNotEmpty() && data.itemList.size > 1 -> {
                                binding.root.context.getString(
                                    R.string.oos_items_section_header, data.itemList.size.toString()
                                )
                            }
                            else -> {
                                binding.root.context.getString(
                                    R.string.oos_item_section_header, data.itemList.size.toString()
                                )
                            }
                        }
                    } else {
                        ""
                    })

                binding.executePendingBindings()
            }
        }
    }

    /**
     * Swap suggestion card. It extends BaseViewHolder directly instead of the sealed parent, and
     * its data arrives through bind, not onBindData.
     */
    class ProductSwapItemViewHolder(val binding: SwapProductItemBinding) :
        BaseViewHolder<MyListSwapProductCardUIModel>(binding.root) {
        private val resource = binding.root.resources;
        /**
         * Baseline for swap add/remove analytics. It starts at 0 for each holder instance, bind
         * does not reset it, and it is updated after every tracked change.
         */
        var previousQty = 0;

        override fun onBindData(data: MyListSwapProductCardUIModel) {}


        /**
         * swapProducts and productModel are read at the same index, so both lists must have an
         * entry at position.
         */
        fun bind(
            viewModel: MainActivityViewModel,
            myListViewModel: MyListViewModel,
            listener: ProductListener?,
            swapProductModel: MyListSwapProductCardUIModel,
            swapProducts: List<MyListSwapProductCardUIModel>,
            productModel: List<ProductModel>,
            position: Int
        ) {
            binding.swapProduct = swapProducts[position]
            binding.viewModel = viewModel
            binding.position = position
            binding.product = productModel[position]
            binding.displaySelectInStepper = false
            // The price is held in cents: 349 becomes 3.49, and a null price becomes 0.0.
            binding.price = if (swapProductModel.price != null) {
                swapProductModel.price!!.toDouble() / 100
            } else {
                0.0
            }
            setupAda(swapProductModel)
            setupPriceUi(swapProductModel)

            val modelData = productModel[position]

            // The stepper is capped at 20 and shows the cart's current total item count.
            binding.swapStepperV2.addButtonLabel = itemView.context.getString(R.string.select_capitalized)
            binding.swapStepperV2.maxQuantity = 20
            binding.swapStepperV2.stepperFor = modelData?.description.toString()
            // The !! makes a non-null qty on the product model a precondition of bind.
            binding.swapStepperV2.quantity = modelData?.qty!!
            binding.swapStepperV2.moduleType = 2
            binding.swapStepperV2.total = viewModel.getTotalItemsInCart()
            binding.swapStepperV2 .listener = object : BaseStepperView.StepperListener {
                // Quantity changes are allowed only when the listener's isSignInRequired returns
                // true; with no listener they are refused.
                override fun enableQuantityUpdate(): Boolean {
                    return listener?.isSignInRequired() ?: false
                }

                // Analytics run first, while previousQty still holds the old value. Then the new
                // quantity is stored, isDeleteFFItem is set, the listener adds the swap item and
                // the model is published. If a different item was chosen before, its id is
                // published as an Int; for example, a previous "101" and a current "205" send 101
                // and then store "205". The stored id must be numeric for toInt.
                override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                    trackQuanityChange(quantity)
                    modelData?.qty = quantity
                    modelData?.let {
                        // A positive amount sets isDeleteFFItem before the listener adds the swap
                        // item.
                        myListViewModel.isDeleteFFItem = quantity > 0
                        listener?.onSwapItemAddToList(stepper, it)
                    }
                    myListViewModel.selectedSwapItemLiveData.value = modelData
                    if (myListViewModel.selectedItemForSwap != null && !myListViewModel.selectedItemForSwap.equals(
                            modelData.id
                        )
                    ) {
                        myListViewModel.previousSelectedSwapItemLiveData.value =
                            myListViewModel.selectedItemForSwap!!.toInt()
                    }
                    myListViewModel.selectedItemForSwap = modelData.id.toString()
                    binding.swapStepperV2.contentDescription = itemView.context.getString(R.string.product_stepper_view_button_cd,
                        modelData?.qty.toString(), modelData?.name)
                }
                // Two analytics paths depend on the feature flag. The multi-list path sends
                // PRODUCTS as ";id;;;;" through ShoppingListAnalyticsHelper; the other sends
                // PRODUCT_ID and PRODUCT_QUANTITY through AdobeAnalytics. On both paths, a
                // quantity equal to previousQty counts as a removal.
                private fun trackQuanityChange(quantity: Int){
                    val map = HashMap<DataKeys, Any>()
                    if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
                        swapProductModel.id?.let { id ->
                            map.put(
                                DataKeys.PRODUCTS, ";$id;;;;"
                            )
                        }
                        ShoppingListAnalyticsHelper.trackActionShoppingList((if(quantity > previousQty) "list-tools|add_quantity" else "list-tools|remove_quantity"),map)
                    }else{
                        swapProductModel.id?.let { id ->
                            map.put(
                                DataKeys.PRODUCT_ID, id
                            )
                        }
                        map.put(DataKeys.PRODUCT_QUANTITY, quantity)
                        val action = if (quantity > previousQty) "list-tools|add_quantity" else "list-tools|remove_quantity"
                        AdobeAnalytics.trackAction(action, map)
                    }
                    previousQty = quantity
                }
            }

        }

        /**
         * The label is the "select" string, a space and the product name. If the stepper has no
         * addButton view, nothing is set.
         */
        private fun setupAda(data: MyListSwapProductCardUIModel) {
            val label =
                "${itemView.context.getString(com.dornerel.andztp.R.string.select)} ${data.name}"

            //ADA ContentDescription for Button
            binding.swapStepperV2.findViewById<ButtonAnnouncingTextView>(com.dornerel.andztp.R.id.addButton)
                ?.apply {
                    this.contentDescription = label
                }
        }

        /**
         * pricePer is in cents and is formatted as US currency: 299 becomes "$2.99". If
         * unitQuantity exists, the slash_each string and the lowercased unit are appended, giving
         * for example "$2.99" + each + "lb". With a null pricePer the text starts directly with
         * the each string.
         */
        private fun setupPriceUi(swapProductModel: MyListSwapProductCardUIModel) {
            val each = resource.getString(R.string.slash_each)
            var priceFmt = ""
            if (swapProductModel.pricePer != null) {
                priceFmt = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(if (swapProductModel.pricePer != null) swapProductModel.pricePer?.toDouble()
                        ?.div(100) else null)
            }
            var final_price = priceFmt
            if (swapProductModel.unitQuantity != null) {
                final_price =
                    final_price + each + swapProductModel.unitQuantity?.lowercase(Locale.ROOT)
            }
            binding.priceForEach2.text = final_price
            // The accessibility description comes from PriceWrapper, built from the raw price, the
            // formatted per-unit text and the price as a Double (0.0 when it is null).
            val priceWrapper =
                PriceWrapper(
                    swapProductModel.price.toString(), final_price,
                    swapProductModel.price?.toDouble() ?: 0.0
                )
            binding.priceForEach2.contentDescription =
                priceWrapper.getPricePerUnitDescription()
        }

    }

}
