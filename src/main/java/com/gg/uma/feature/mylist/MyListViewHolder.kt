/*
 * Supplies the RecyclerView row holders for the My List and shopping-list screens: a sealed base
 * with shared helpers, plus one subclass per row kind (category header, deal card, deal card with
 * eligible items, item card, margin spacer, empty header). An adapter builds a subclass and calls
 * onBindData with a BaseUiModel, and each holder either casts or type-checks the model, pushes it
 * into its data binding and routes clicks to the shared OnClick. The eligible-items holder keeps a
 * Compose snapshot list that is refilled on each bind. It then refreshes that list in the
 * background on the main view model's scope and writes results back on the main thread only while
 * the holder is still bound to the same model.
 */
package com.gg.uma.feature.mylist

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBinding
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every row kind extends this base, so subclasses share the swipe-action TalkBack mapping, the
 * pixel sizes and the legacy eligible-items rendering in displayData.
 */
sealed class MyListViewHolder(viewBinding: ViewDataBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * getClickConstant compares context-menu labels against this value to tell a delete action
     * from any other action.
     */
    private val DELETE = "Delete"
    /**
     * These dimension resources are resolved to pixels once, when the holder is constructed, and
     * truncated to Int.
     */
    private val fourDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_4).toInt()
    protected val twoDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_2).toInt()
    protected val zeroDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()

    /**
     * Eligible Items Carousal
     */
    val MAX_VISIBLE_ITEMS = 10

    /**
     * Common Talkback click action for swipe actions
     */
    fun bindTalkBack(
        umaSlideToRevealLayout: UMASlideToRevealLayout,
        action: (path: String) -> Unit
    ) {
        // The context menu listener is replaced on every bind.
        umaSlideToRevealLayout.setAdaContextMenuClickListener(object :
            UMASlideToRevealLayout.OnContextMenuClick {
            // Each context-menu label is turned into a click constant before it reaches the
            // caller's action, so the callers only ever see those constants.
            override fun onActionClicked(label: String) {
                action(getClickConstant(label))
            }
        })
    }

    /**
     * The comparison is exact and case-sensitive, so only "Delete" gives the delete constant and
     * any other label, "delete" included, gives the item-click constant.
     */
    internal fun getClickConstant(label: String): String {
        return if (label.equals(DELETE)) {
            "MY_LIST_CARD_DELETE_CLICKED"
        } else {
            "MY_LIST_ITEM_CARD_CLICKED"
        }
    }

    /**
     * Renders the eligible-items section without the redesign. Each call builds a new
     * ProductAdapter, so whatever the recycler held before is dropped. The view's context must be
     * MainActivity, or the cast throws ClassCastException.
     */
    fun displayData(
        binding: ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding,
        modelData: MyListDealsWithEligibleItemsUiModel,
        mainViewModel: MainActivityViewModel,
        isExpanded: Boolean,
        onShowMoreClick: View.OnClickListener
    ) {
        binding.layoutEligibleItemsCta.eligibleItemsRecyclerView.adapter = ProductAdapter(
            mainViewModel,
            (binding.layoutEligibleItemsCta.eligibleItemsRecyclerView.context as MainActivity).productListener,
            true
        )

        // A down arrow marks the collapsed state and an up arrow marks the expanded one.
        val drawable = if (!isExpanded) R.drawable.ic_arrow_down_uma // Collapsed state
        else R.drawable.ic_arrow_up_uma // Expanded state

        binding.layoutEligibleItemsCta.eligibleItemsRecyclerView.visibility = if (isExpanded) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The flag is a nullable Boolean, so only true selects llIcDown, while false or null
        // selects icDown.
        if (binding.layoutEligibleItemsCta.isForShoppingList == true) {
            binding.layoutEligibleItemsCta.llIcDown.setImageResource(drawable)
            binding.layoutEligibleItemsCta.llIcDown.setColorFilter(
                binding.root.context.getColor(
                    com.obdaria.menu.R.color.uma_primary_1
                )
            )
        } else {
            binding.layoutEligibleItemsCta.icDown.setImageResource(drawable)
            binding.layoutEligibleItemsCta.icDown.setColorFilter(
                binding.root.context.getColor(
                    com.obdaria.menu.R.color.uma_primary_1
                )
            )
        }
        // When the list is null the new adapter stays empty, and the recycler is still shown if
        // the section is expanded.
        val eligibleProductsList = modelData.eligibleProductsList
        if (eligibleProductsList != null) {
            (binding.layoutEligibleItemsCta.eligibleItemsRecyclerView.adapter as ProductAdapter)
                .setEligibleDataModelList(
                    eligibleProductsList,
                    onShowMoreClick
                )
        }
    }

    /**
     * Binds a section header and shows the uncheck-all control only on checked sections of the
     * shopping list.
     */
    class MyListCategoryHeaderViewHolder(
        val binding: ViewholderDealsCategoryBinding,
        val onClick: OnClick<BaseUiModel>,
        val isForShoppingList: Boolean?
    ) :
        MyListViewHolder(binding) {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindData(data: BaseUiModel) {
            val model = data as MyListUiModel

            // The rename is written back into the model itself, so the header reads "Misc items"
            // on this bind and on every later one.
            if (model.sectionTitle == "Added Items") model.sectionTitle = "Misc items"

            binding.uiModel = model

            // The forward icon is hidden while the clipped-deals flag is on.
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                binding.icForward.visibility = View.GONE
            }

            // Only the first seven characters of the title are checked, case-sensitively. For
            // example, "Checked items (3)" shows the control, while "checked" or a null title
            // hides it.
            binding.clUncheckAllFromList.visibility =
                if ((isForShoppingList == true) && model.sectionTitle?.take(7)
                        .equals("Checked")
                ) View.VISIBLE else View.GONE

            // The click listener is registered through the AppDynamics instrumentation helper
            // rather than set on the view directly.
            InstrumentationCallbacks.setOnClickListenerCalled(
                binding.btnUncheckAllFromList
            ) {
                // The click reaches the shared handler with the clicked view and the header model.
                onClick.onClick(it, model)
            }

            // Applies the binding right away instead of on the next frame, so the row is measured
            // with the new data.
            binding.executePendingBindings()
        }
    }

    /**
     * Binds a swipeable deal card, and can tighten its spacing when the next row is also a deal.
     */
    class MyListDealsViewHolder(
        private val binding: ViewholderHorizontalDealsCardBinding,
        private val onClick: OnClick<BaseUiModel>
    ) :
        MyListViewHolder(binding) {


        override fun onBindData(data: BaseUiModel) {
            // Any other model type is ignored, and the recycled row keeps whatever it showed
            // before.
            if (data is MyListDealsUiModel) {
                // A swipe action reaches the handler with the constant from getClickConstant and
                // the row's root view.
                bindTalkBack(binding.slideToRefreshLayout) {
                    onClick.onClick(data, absoluteAdapterPosition, it, binding.root)
                }
                binding.uiModel = data
                binding.clickListener = onClick
                // The adapter position is captured at bind time, so it goes stale if rows move
                // without a rebind.
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        /**
         * When the following row is also a deal, every margin and padding becomes zero except a
         * two-dp bottom, which stacks the cards closely. Otherwise the spacing is left as it was,
         * and then the card is bound as usual.
         */
        fun onBindDataV2(currentData: BaseUiModel, nextData: BaseUiModel) {
            if (nextData is MyListDealsUiModel) {
                setMarginForDealCardUi(zeroDp, zeroDp, zeroDp, twoDp)
            }
            onBindData(currentData)
        }

        // Close the Slide to reveal layout
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayout.close()
        }

        /**
         * The same four values are applied as margins to the underlay and as padding to both the
         * underlay and the overlay.
         */
        private fun setMarginForDealCardUi(left: Int, top: Int, right: Int, bottom: Int) {
            val layoutParams =
                binding.clMyListDealsItemUnderlay.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(left, top, right, bottom)
            // Setting layoutParams again is what makes the changed margins take effect in layout.
            binding.clMyListDealsItemUnderlay.layoutParams = layoutParams
            binding.clMyListDealsItemUnderlay.setPadding(left, top, right, bottom)
            binding.cvMyListDealsItemOverlay.setPadding(left, top, right, bottom)
        }
    }

    /**
     * Binds a deal card with an expandable eligible-products section, drawn either as a Compose
     * carousel (redesign flag on) or through a ProductAdapter recycler.
     */
    class MyListDealsWithEligibleItemsViewHolder(
        private val binding: ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding,
        private val onClick: OnClick<BaseUiModel>,
        internal val mainViewModel: MainActivityViewModel,
        private val isForShoppingList: Boolean? = false
    ) :
        MyListViewHolder(binding) {

        /**
         * Holds the model from the latest bind. The carousel refresh reads it, and background work
         * uses it as an identity token to detect a rebind.
         */
        private var dealEligibleItemsDataModel: MyListDealsWithEligibleItemsUiModel? = null

        /**
         * Compose content observes this snapshot list, so changing its entries recomposes the
         * carousel without calling setContent again.
         */
        private var _eligibleItemsStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
        override fun onBindData(data: BaseUiModel) {
            // This is a hard cast, so any other model type throws ClassCastException.
            val dataModel = data as MyListDealsWithEligibleItemsUiModel
            val mIsListPCRedesignEnabled = MyListFeatureFlagUtils.isListPCRedesignEnabled()
            // This must be assigned before updateEligibleItemListState, which reads the field
            // rather than the parameter.
            dealEligibleItemsDataModel = dataModel
            bindTalkBack(binding.slideToRefreshLayout) {
                onClick.onClick(data, absoluteAdapterPosition, it, binding.root)
            }

            binding.uiModel = dataModel
            binding.isForShoppingList = isForShoppingList
            binding.layoutEligibleItemsCta.isForShoppingList = isForShoppingList
            binding.position = absoluteAdapterPosition
            binding.clickListener = onClick
            // The model also records its own adapter position for later click handling.
            dataModel.position = absoluteAdapterPosition
            // Visibility is reset first because recycled holders may still carry the GONE state
            // from an earlier bind.
            binding.layoutEligibleItemsCta.eligibleItems.visibility = View.VISIBLE
            if (mIsListPCRedesignEnabled) updateEligibleItemListState()
            // With no UPCs, both eligible-items views are hidden and no expand listeners are
            // attached.
            if (dataModel.upcs.isNullOrEmpty()) {
                binding.layoutEligibleItemsCta.eligibleItems.visibility = View.GONE
                binding.layoutEligibleItemsCta.eligibleItemsPcComposeView.visibility = View.GONE
            } else {
                // Notifies the handler first, then flips expanded on the model so the state
                // survives rebinding. In the redesign only the visibility and the caret change,
                // because the Compose content is already set. The legacy path rebuilds the whole
                // section through displayData.
                fun toggleExpandedState() {
                    onClick.onClick(dataModel)
                    dataModel.expanded = !dataModel.expanded
                    if (mIsListPCRedesignEnabled) {
                        binding.layoutEligibleItemsCta.eligibleItemsPcComposeView.visibility =
                            if (dataModel.expanded) View.VISIBLE else View.GONE
                        setExpandedCaretUi(dataModel.expanded)
                    } else {
                        displayData(
                            binding,
                            dataModel,
                            mainViewModel,
                            dataModel.expanded,
                            { view ->
                                onClick.onClick(
                                    dataModel,
                                    absoluteAdapterPosition,
                                    "OFFER_CARD_DETAILS",
                                    view
                                )
                            })
                    }
                }

                // The first render follows the model's stored expanded state, so a row scrolled
                // back into view opens as it was left.
                if (mIsListPCRedesignEnabled) {
                    bindVerticalCarouselComponent(dataModel.expanded, dataModel)
                    setExpandedCaretUi(dataModel.expanded)
                } else {
                    displayData(
                        binding,
                        dataModel,
                        mainViewModel,
                        dataModel.expanded,
                        { view ->
                            onClick.onClick(
                                dataModel,
                                absoluteAdapterPosition,
                                "OFFER_CARD_DETAILS",
                                view
                            )
                        })
                }
                // In the shopping list, the header row toggles the section and a separate layout
                // opens offer details. Elsewhere, the eligible-items view toggles the section.
                if (isForShoppingList == true) {
                    InstrumentationCallbacks.setOnClickListenerCalled(
                        binding.layoutEligibleItemsCta.llEligibleItems
                    ) { toggleExpandedState() }
                    InstrumentationCallbacks.setOnClickListenerCalled(
                        binding.layoutEligibleItemsCta.newEligibleItemsLayout
                    ) { view ->
                        onClick.onClick(
                            dataModel,
                            absoluteAdapterPosition,
                            "OFFER_CARD_DETAILS",
                            view
                        )
                    }
                } else {
                    InstrumentationCallbacks.setOnClickListenerCalled(
                        binding.layoutEligibleItemsCta.eligibleItems
                    ) { toggleExpandedState() }
                }
            }
        }


        /**
         * Applies the same caret rule as displayData, picking the icon by the shopping-list flag.
         */
        private fun setExpandedCaretUi(isExpanded: Boolean) {
            val drawable = if (!isExpanded) R.drawable.ic_arrow_down_uma // Collapsed state
            else R.drawable.ic_arrow_up_uma // Expanded state
            if (isForShoppingList == true) {
                binding.layoutEligibleItemsCta.llIcDown.setImageResource(drawable)
                binding.layoutEligibleItemsCta.llIcDown.setColorFilter(
                    binding.root.context.getColor(
                        com.obdaria.menu.R.color.uma_primary_1
                    )
                )
            } else {
                binding.layoutEligibleItemsCta.icDown.setImageResource(drawable)
                binding.layoutEligibleItemsCta.icDown.setColorFilter(
                    binding.root.context.getColor(
                        com.obdaria.menu.R.color.uma_primary_1
                    )
                )
            }
        }

        /**
         * Setting the content again on each bind ties the composition to this holder's snapshot
         * list and to the current model.
         */
        private fun bindVerticalCarouselComponent(
            isExpanded: Boolean,
            dealEligibleItemsDataModel: BaseUiModel
        ) {
            binding.layoutEligibleItemsCta.eligibleItemsPcComposeView.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
            val productCardType: ProductCardType = ProductCardItemWrapper.getProductCardType(
                isMyListScreen = true
            )
            // If onClick is not the expected view model for this screen, the safe cast gives null
            // and the cards get no results listener.
            val onAmendClickListener: ProductListResultsListener? =
                if (isForShoppingList == true) (onClick as? ShoppingListViewModel) else (onClick as? MyListViewModel)

            // The content reads the state list through getEligibleItemsStateList, so the
            // background refresh updates the cards in place.
            binding.layoutEligibleItemsCta.eligibleItemsPcComposeView.setContent {
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = getEligibleItemsStateList(),
                    productCardType = productCardType,
                    showOriginalPriceWhenPersRecoRemoved = true,
                    isNewMyListDesignEnabled = true,
                    myListUiModel = dealEligibleItemsDataModel
                ).apply {
                    LoadProductListResultsToUi(this,
                        mainActivityViewModel = mainViewModel,
                        productLister = (itemView.context as MainActivity).productListener,
                        productListResultsListener = onAmendClickListener
                    )
                }
            }
        }

        private fun getEligibleItemsStateList() = this._eligibleItemsStateList

        /**
         * Converts the bound model's eligible products through the main view model and caps the
         * carousel. For example, 14 products give the first 10 plus one appended entry, 11 in all,
         * while 10 products give exactly 10 with nothing appended.
         */
        private fun updateEligibleItemListState() {
            val list =
                mainViewModel.getProductListDataInfoPCcarousel(
                    dealEligibleItemsDataModel?.eligibleProductsList ?: emptyList()
                )
            // Clearing first stops products from a recycled holder's earlier model from staying in
            // the list.
            this._eligibleItemsStateList.clear()
            if (list.size > MAX_VISIBLE_ITEMS) {
                this._eligibleItemsStateList.addAll(
                    list.take(MAX_VISIBLE_ITEMS).toMutableList()
                        .apply {
                            // Trailing "view all" card of the carousel
                            add(
                                ProductModel(
                                    itemType = 15
                                )
                            )
                        }
                )
            } else {
                this._eligibleItemsStateList.addAll(list)
            }
            // Products without an id are dropped. When no id is left, refreshCarousalData returns
            // without starting any work.
            refreshCarousalData(dealEligibleItemsDataModel?.eligibleProductsList?.mapNotNull { it.id }
                ?: emptyList())
        }

        fun refreshCarousalData(productIdList: List<String>) {
            // An empty id list starts no background work.
            if (productIdList.isEmpty()) return
            emitEligibleItemListToBeRefreshed(productIdList)
        }

        private fun emitEligibleItemListToBeRefreshed(id: List<String>) {
            // With refreshListWithOffers on, the ids to refresh are those entries in the current
            // carousel that have offers and a non-zero price, or whose id was passed in. Entries
            // with a null id are skipped. For example, passing ["a"] when "b" has offers at 2.99
            // refreshes both "a" and "b". With the flag off, the passed ids are used as they are.
            val idList = if (mainViewModel.refreshListWithOffers) {
                getEligibleItemsStateList().filter { model ->
                    (model.offers.isNotEmpty() && model.price != 0.0) || id.contains(model.id)
                }.mapNotNull { it.id }// Having Offer or price has become available from list load
            } else id

            notifyEligibleItemListHasUpdated(
                idList
            )
        }

        /**
         * The model is captured before launching, so the main-thread write can check that the
         * holder was not rebound meanwhile.
         */
        private fun notifyEligibleItemListHasUpdated(refreshIdList: List<String>) {
            val boundModel = dealEligibleItemsDataModel
            // The work runs on the Default dispatcher in the view model's scope, so it is tied to
            // that scope rather than to the holder.
            mainViewModel.viewModelScope.launch(Dispatchers.Default) {
                if (refreshIdList.isNotEmpty()) {
                    refreshHorizontalProductListState(
                        getEligibleItemsStateList(),
                        refreshIdList = refreshIdList,
                        updateModel = true,
                        notifier = { idx, updateProduct ->
                            if (idx != -1) {
                                // Each product reported at a valid index is passed through
                                // updateMyListSyncData before it is stored.
                                val updatedProduct = mainViewModel.updateMyListSyncData(
                                    updateProduct
                                )
                                // Snapshot list writes that drive the UI are moved back onto the
                                // main thread.
                                launch(Dispatchers.Main) {
                                    // Skips the write if the holder now shows a different model,
                                    // checked by reference, or if the list has shrunk below idx
                                    // since the work started.
                                    if (dealEligibleItemsDataModel === boundModel &&
                                        idx < getEligibleItemsStateList().size
                                    ) {
                                        getEligibleItemsStateList()[idx] = updatedProduct
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Binds a swipeable item card in the same way as a deal card, without any spacing adjustment.
     */
    class MyListItemViewHolder(
        private val binding: ViewholderMyListItemCardBinding,
        private val onClick: OnClick<BaseUiModel>
    ) :
        MyListViewHolder(binding) {

        override fun onBindData(data: BaseUiModel) {
            // Models of any other type leave the recycled row unchanged.
            if (data is MyListItemUiModel) {

                bindTalkBack(binding.slideToRefreshLayout) {
                    onClick.onClick(data, absoluteAdapterPosition, it, binding.root)
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        // Close the Slide to reveal layout
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayout.close()
        }
    }

    /**
     * A spacer row whose look comes entirely from its layout, so binding does nothing.
     */
    class MyListMarginViewHolder(
        private val binding: ViewholderMarginViewBinding
    ) : MyListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
        }
    }

    /**
     * The hide flag is read on each bind, so it can be changed between binds.
     */
    class EmptyHeaderViewHolder(
        private val binding: ViewholderEmptyHeaderBinding,
        private var hide: Boolean = false
    ) :
        MyListViewHolder(binding) {
        override fun onBindData(data: BaseUiModel) {
            // Pushes the current hide flag into the binding and applies it at once.
            binding.setHideHeader(hide)
            binding.executePendingBindings()
        }

        /**
         * Only the field changes here. The header updates on the next onBindData.
         */
        fun hide(value: Boolean) {
            hide = value
        }
    }
}
