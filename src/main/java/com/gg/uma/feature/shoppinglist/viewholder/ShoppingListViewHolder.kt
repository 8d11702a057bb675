/*
 * Binds each kind of shopping-list row to its layout: product cards, out-of-stock product cards,
 * free-form items, deal cards and category headers. Every onBindData first checks or casts the
 * model type, then hooks the slide-to-reveal accessibility menu through bindTalkBack. It then sets
 * the binding variables and ends with executePendingBindings. The in-stock product card also
 * installs a stepper listener and a coupon listener that call MainActivityViewModel to save
 * quantities, clip offers and open offer screens. The only state shared across a bind is
 * initialQuantity, which is captured at bind time and read later by the stepper listener.
 */
package com.gg.uma.feature.shoppinglist.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.contains
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.coreui.util.isVisible
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingListItemHeaderBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Sealed base for all shopping-list row holders; it holds the accessibility-menu wiring and the
 * constants that subclasses use for offer and title layout.
 */
sealed class ShoppingListViewHolder(viewBinding: ViewDataBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    /**
     * Set from productQuantity when a product card binds and compared by
     * ProductListItemStepperListener to pick the add or remove analytics event; other subclasses
     * leave it at 0.
     */
    protected var initialQuantity = 0
    /**
     * Only this exact label, case-sensitive, maps to the delete constant in getClickConstant.
     */
    private val DELETE = "Delete"
    /**
     * Case-sensitive substring that adjustOfferTxtMargin looks for in the offer text before it
     * drops the margins.
     */
    protected val CLIPPED = "clipped"
    /**
     * Read from the margin_0 dimension resource and truncated to Int; it is applied to all four
     * offer margins.
     */
    protected val zeroDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()
    protected val maxOfferTextLength = 15
    protected val maxProductTitleLength = 20

    /**
     * Registers a context-menu listener on the slide layout; each label chosen is turned into a
     * click-action string and passed to action, which every subclass forwards to onClick with the
     * row position and root view.
     */
    fun bindTalkBack(umaSlideToRevealLayout: UMASlideToRevealLayout, action: (String) -> Unit) {
        umaSlideToRevealLayout.setAdaContextMenuClickListener(object : UMASlideToRevealLayout.OnContextMenuClick {
            override fun onActionClicked(label: String) {
                action(getClickConstant(label))
            }
        })
    }

    /**
     * For example "Delete" yields MY_PRODUCT_LIST_CARD_DELETE_CLICKED, while any other label,
     * including "delete" in lower case, yields MY_LIST_ITEM_CARD_CLICKED.
     */
    internal fun getClickConstant(label: String): String {
        return if (label == DELETE) "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" else "MY_LIST_ITEM_CARD_CLICKED"
    }

    /**
     * Declared inner so it reads the enclosing holder's initialQuantity; a new instance is made on
     * each bind, so it always holds the model bound last.
     */
    private inner class ProductListItemStepperListener(private val data: MyProductListUiModel,
                                                       private val mainActivityViewModel: MainActivityViewModel,
                                                       private val binding: ViewholderProductCardForProductListNewBinding,
                                                       private val shoppingListDataModel: ShoppingListDataModel? = null,
                                                       private val overlayContentDescriptionCallback: () -> Unit) : BaseStepperView.StepperListener {
        /**
         * Order matters: the active list is stored first, then the model is changed, then the item
         * is saved or flagged, then the change is published and the stepper is settled.
         */
        override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
            }
            val fields: HashMap<DataKeys, Any> = HashMap()
            // The analytics product string is ";<id>;;;;" and is added only when id is non-null.
            data.id?.let { id -> fields[DataKeys.PRODUCTS] = ";$id;;;;" }
            // The model is changed in place before anything else reads it, so the ProductModel
            // below and the LiveData both see the new quantity.
            data.productQuantity = quantity
            // A quantity of zero only flags the model as removed and sends the trash-icon event;
            // no database write happens on that path.
            if (quantity != 0) {
                data.isItemRemoved = false
                mainActivityViewModel
                    .updateQuantityIntoDB(
                        (ProductModel(data.id?.ifEmpty { data.bpnId }, qty = data.productQuantity!!, listItemId = data.itemId, listId = data.listId)),
                        false
                    )
                // Compared against the quantity at bind time, not the previous step: bound at 2,
                // stepping to 3 sends add_quantity, and stepping back to 2 sends remove_quantity
                // because 2 is not greater than 2.
                if (quantity > initialQuantity) {
                    ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|add_quantity", fields)
                } else {
                    ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|remove_quantity", fields)
                }

            } else {
                data.isItemRemoved = true
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|remove-item-from-list-trash-icon", fields)
            }
            // Published after the model changes so observers of selectedMyProductLiveData get the
            // updated quantity and isItemRemoved flag.
            mainActivityViewModel.selectedMyProductLiveData.value = data
            stepper.quantity = quantity
            // The stepper is given its final quantity before onApiFinished is called; the callback
            // then refreshes the overlay description.
            stepper.onApiFinished()
            overlayContentDescriptionCallback()
        }

        /**
         * The overlay view follows the stepper's expanded state.
         */
        override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
            binding.stepperOverlay.setVisible(isStepperVisible)
        }
    }

    /**
     * Binds an in-stock product row: stepper, coupon strip, aisle label, shortened title and
     * weight selector.
     */
    class ShoppingListProductCardViewHolder(private val binding: ViewholderProductCardForProductListNewBinding,
                                            private val onClick: OnClick<BaseUiModel>,
                                            private val mainActivityViewModel: MainActivityViewModel,
                                            private val shoppingListDataModel: ShoppingListDataModel? = null) : ShoppingListViewHolder(binding) {

        /**
         * Fetched once per holder; its askAssociate text decides whether an aisle location is
         * hidden.
         */
        val preferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) { action ->
                    onClick.onClick(data, absoluteAdapterPosition, action, binding.root)
                }
                // Throws if productQuantity is null; the value is the baseline for the add or
                // remove analytics.
                initialQuantity = data.productQuantity!!
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                // Holds MainActivity's productListener, or null when the context is not
                // MainActivity; when null, tapping clip does nothing.
                val isBottomSheet = if (binding.root.context is MainActivity) {
                    (binding.root.context as MainActivity).productListener
                } else {
                    null
                }
                val productModel = createProductModel(data)

                // Stamps the product id onto the offer before asking the view model to clip it for
                // this product.
                fun clipOffer(model: ProductModel, offer: OfferObject, isFromDetail: Boolean = false) {
                    mainActivityViewModel.clipOffer(
                        offer.apply {
                            productId = model.id
                        }, product = model, position = position, isFromProductList = true)
                }

                binding.offer.onClickListener = object : UMACouponOnClickListener {
                    // Runs only when a productListener exists and its isSignInRequired returns
                    // true; it checks the email, then clips only if the coupon view's state is
                    // named "UNCLIPPED".
                    override fun onClipped(offer: OfferObject) {

                        isBottomSheet?.let {
                            if (it.isSignInRequired()) {
                                mainActivityViewModel.checkEmailPresent.call()
                                if (binding.offer.currentState.name == "UNCLIPPED") {
                                    clipOffer(productModel, offer)

                                }

                            }
                        }
                    }

                    // Sends the offer-drawer analytics with the product, then opens the list of
                    // several offers for it.
                    override fun onMultipleClicked() {
                        mainActivityViewModel.offerDrawerAnalytics(productModel)
                        mainActivityViewModel.openMultiOffers(productModel)
                    }

                    // Copies the product image, UPC and promo end date onto the offer before it
                    // opens the details; for CMS BOGO offers the title and image are also replaced
                    // with the product's.
                    override fun onClicked(offer: OfferObject) {
                        mainActivityViewModel.offerDrawerAnalytics()
                        mainActivityViewModel.openOfferDetails(
                            offer.apply {
                                productImageUrl = productModel.imageUrl
                                productUpc = productModel.upc
                                cmsBogoEndDate = productModel.promoEndDate
                                if (offer.isCMSBogo) {
                                    this.title = productModel.description
                                    this.image = productModel.imageUrl

                                }
                            }
                        )

                    }

                }
                // The callback gives the overlay a dismiss description built from the stepper's
                // stepperFor value.
                binding.stepper.listener = ProductListItemStepperListener(
                        data, mainActivityViewModel, binding, shoppingListDataModel
                    ) {
                        binding.stepperOverlay.contentDescription =
                            binding.root.context.getString(com.dornerel.andztp.R.string.coreui_stepper_view_dismiss, binding.stepper.stepperFor)
                    }

                when {
                    binding.tvAisleInformation.isVisible()
                            && data.offers.isNotEmpty() -> {
                        binding.offer.setVisible(true)
                    }
                    data.offers.isNotEmpty() -> {
                        binding.offer.setVisible(true)
                    }
                    else -> binding.offer.visibility = View.GONE

                }

                // Aisle label rules: a customized deli item shows it; otherwise it is hidden when
                // aisles are selected, when the location contains "Unknown, Ask for Help" in any
                // case, or when the location is found inside askAssociate.
                if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) {
                    binding.tvAisleInformation.setVisible(true)
                } else {
                    if (!mainActivityViewModel.isAislesSelected) {
                        if (data.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", true) == true) {
                            binding.tvAisleInformation.visibility = View.GONE
                        } else {
                            // A null aisleInfo or location skips the let and gives false, so the
                            // label is shown; for example, a null location with aisles unselected
                            // shows it.
                            if (!(data.aisleInfo?.aisleLocation?.let {
                                    preferences.askAssociate.contains(it, true)
                                } ?: false)
                            ) {
                                binding.tvAisleInformation.setVisible(true)
                            } else {
                                binding.tvAisleInformation.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.tvAisleInformation.visibility = View.GONE
                    }
                }
                // Reads the title view's current text and trims it with Utils.getTrimmedString
                // only when it is longer than 20 characters.
                binding.tvMyProductsListItemTitle.text = shortenProductTitle(binding)
                // Coupon data is set only when offers exist, so the strip keeps whatever it showed
                // before when the list is empty.
                if (data.offers.isNotEmpty()) {
                    binding.offer.setCouponViewData(getCouponData(data), true)
                }
                // Runs after the coupon data is set; if the offer text is longer than 15
                // characters and lacks "clipped", all margins become zeroDp, and nothing here sets
                // them back on a later bind.
                adjustOfferTxtMargin(binding)
                // Stores the active list first, then opens the weight picker with this row's model
                // and its select-weight stepper.
                binding.tvSelectWeight.setOnClickListener {
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
                    }
                    mainActivityViewModel.openSelectProductWeight(data, binding.selectWeightStepper)
                }
                // Applies the pending binding changes now so the row is drawn with this model
                // right away.
                binding.executePendingBindings()
            }
        }

        /**
         * Builds only the fields the offer actions need; description fills both productDescription
         * and description.
         */
        private fun createProductModel(data: MyProductListUiModel): ProductModel {
            return ProductModel(
                id = data.id,
                upc = data.upc,
                imageUrl = data.productImageUrl,
                addedDate = data.addedDate,
                productDescription = data.description,
                productTitle = data.productTitle,
                description = data.description,
                offers = data.offers
            )
        }

        private fun adjustOfferTxtMargin(binding: ViewholderProductCardForProductListNewBinding) {
            val offer = binding.offer.umabinding.umaOfferTxt.text
            if (offer.length > maxOfferTextLength) {
                if (!offer.contains(CLIPPED)) {
                    val params = binding.offer.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(zeroDp, zeroDp, zeroDp, zeroDp)
                    binding.offer.layoutParams = params
                }
            }
        }

        private fun shortenProductTitle(binding: ViewholderProductCardForProductListNewBinding): String {
            var txt = binding.tvMyProductsListItemTitle.text.toString()
            if (txt.length > maxProductTitleLength) {
                txt = Utils.getTrimmedString(txt, maxProductTitleLength)
            }
            return txt
        }

        // Offers that are applied but not clipped are left out
        private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
            // For example, an offer that is applied but not clipped is dropped, while a clipped
            // one or one not applied is kept.
            return UMACouponViewData(data.offers.filterNot { (!it.isClipped && it.isApplied) }, data.id)
        }

        /**
         * Collapses the revealed delete action on this row's slide layout.
         */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayoutForDeleteProduct.close()
        }
    }

    /**
     * Binds a free-form text item, with its announced checked state and quantity.
     */
    class ShoppingListFreeFormItemViewHolder(private val binding: ViewholderMyProductListFfItemCardNewBinding, private val onClick: OnClick<BaseUiModel>) : ShoppingListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            if (data is MyListItemUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) { action ->
                    onClick.onClick(data, absoluteAdapterPosition, action, binding.root)
                }
                binding.uiModel = data
                binding.clickListener = onClick
                // An empty listener makes the overlay consume taps so they do not reach the views
                // beneath it.
                binding.cvMyProductsListItemOverlay.setOnClickListener { }
                binding.position = absoluteAdapterPosition
                val itemName = data.itemName ?: ""
                // A null or empty quantity falls back to the quantity_one string for the
                // announcement.
                val quantity = if (data.quantity.isNotNullOrEmpty()) data.quantity else binding.root.context.getString(R.string.quantity_one)
                // Only isSelected == 1 counts as checked; the text is the state string, then the
                // item name, the quantity header and the quantity, joined with no separators.
                binding.viewItemCardChecker.contentDescription = if (data.isSelected == 1) {
                    binding.root.context.getString(R.string.check_item_announced) + itemName + binding.root.context.getString(R.string.quantity_header_txt) + quantity
                } else {
                    binding.root.context.getString(R.string.uncheck_item_announced) + itemName + binding.root.context.getString(R.string.quantity_header_txt) + quantity
                }
                binding.executePendingBindings()
            }
        }

        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayoutForDeleteProduct.close()
        }
    }

    /**
     * Binds a deal card from either of two deal models.
     */
    class MyProductListOffersItemViewHolder(private val binding: ViewholderMyProductListOffersCardBinding,
                                            private val onClick: OnClick<BaseUiModel>): ShoppingListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            if (data is MyListDealsUiModel || data is MyListDealsWithEligibleItemsUiModel) {
                bindTalkBack(binding.slideToRefreshLayout) { action -> onClick.onClick(data, absoluteAdapterPosition, action, binding.root) }
                // The eligible-items model is mapped to MyListDealsUiModel so the layout takes one
                // type; the else branch's cast holds because of the type check above.
                binding.uiModel = if (data is MyListDealsWithEligibleItemsUiModel) data.mapToMyListDealsUiModel() else data as MyListDealsUiModel
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Binds an out-of-stock product row, with the same aisle rules as the in-stock card but no
     * stepper and no coupon listener.
     */
    class ShoppingListProductOutofStockCardViewHolder(private val binding: ViewholderProductCardOutOfStockNewBinding,
                                                      private val onClick: OnClick<BaseUiModel>,
                                                      private val mainActivityViewModel: MainActivityViewModel
                                                      )
        : ShoppingListViewHolder(binding) {

        val preferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

        override fun onBindData(data: BaseUiModel) {
            if (data is MyProductListUiModel) {
                bindTalkBack(binding.slideToRefreshLayoutForDeleteProduct) { action -> onClick.onClick(data, absoluteAdapterPosition, action, binding.root) }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.cvMyProductsListItemOverlay.setOnClickListener { }

                if (data.isDeliProduct && data.deliCustomizedStatus.isNotEmpty()) {
                    binding.tvAisleInformation.setVisible(true)
                } else {
                    if (!mainActivityViewModel.isAislesSelected) {
                        if (data.aisleInfo?.aisleLocation?.contains("Unknown, Ask for Help", true) == true) {
                            binding.tvAisleInformation.visibility = View.GONE
                        } else {
                            if (!(data.aisleInfo?.aisleLocation?.let { preferences.askAssociate.contains(it, true) } ?: false)) {
                                binding.tvAisleInformation.setVisible(true)
                            } else {
                                binding.tvAisleInformation.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.tvAisleInformation.visibility = View.GONE
                    }
                }
                // The divider is always hidden on out-of-stock cards.
                binding.tvAisleInformationDivider.visibility = View.GONE
                binding.offer.setVisible(data.offers.isNotEmpty())
                // Unlike the in-stock card, coupon data is set even when offers is empty, while
                // the strip is hidden.
                binding.offer.setCouponViewData(getCouponData(data), true)
                // Same 15-character and "clipped" rule as the in-stock card, applied to this
                // layout's offer strip.
                adjustOfferTxtMargin(binding)
                binding.executePendingBindings()
            }
        }

        private fun adjustOfferTxtMargin(binding: ViewholderProductCardOutOfStockNewBinding) {
            val offer = binding.offer.umabinding.umaOfferTxt.text
            if (offer.length > maxOfferTextLength) {
                if (!offer.contains(CLIPPED)) {
                    val params = binding.offer.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(zeroDp, zeroDp, zeroDp, zeroDp)
                    binding.offer.layoutParams = params
                }
            }
        }


        // Offers that are applied but not clipped are left out
        private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
            // Same filter as the in-stock card: applied but unclipped offers are removed before
            // display.
            return UMACouponViewData(data.offers.filterNot { (!it.isClipped && it.isApplied) }, data.id)
        }
    }

    /**
     * Binds a section header, and for the out-of-stock section adds a subheader with the item
     * count.
     */
    class ShoppingListCategoryHeaderViewHolder(val binding: ViewholderShoppingListItemHeaderBinding, val onClick: OnClick<BaseUiModel>)
        : ShoppingListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            // Unchecked cast: any model other than MyListUiModel throws ClassCastException.
            val myListUiModel = data as MyListUiModel
            // Renames the model in place, so later binds and other readers of this model see "Misc
            // items".
            if (myListUiModel.sectionTitle == "Added Items") myListUiModel.sectionTitle = "Misc items"
            binding.uiModel = myListUiModel
            binding.clShoppingListItemHeader.isClickable = myListUiModel.isClickable
            // Set only for the "ITEM_OUT_OF_STOCK" section with a non-empty list; for example, 3
            // items use the oos_items_section_header string with "3", and 1 item uses
            // oos_item_section_header.
            binding.subheader = if (myListUiModel.itemList?.isNotEmpty() == true && myListUiModel.sectionTitle == "ITEM_OUT_OF_STOCK") {
                val count = myListUiModel.itemList?.size
                if (myListUiModel.itemList?.isNotEmpty() == true && myListUiModel.itemList?.size!! > 1)
                    binding.root.context.getString(R.string.oos_items_section_header, count.toString())
                else
                    binding.root.context.getString(R.string.oos_item_section_header, count.toString())
            } else {
                ""
            }
            // Forwards the clicked view with null data to onClick.
            binding.ivCancelOutOfStock.setOnClickListener { onClick.onClick(it, null) }
            binding.executePendingBindings()
        }
    }
}
