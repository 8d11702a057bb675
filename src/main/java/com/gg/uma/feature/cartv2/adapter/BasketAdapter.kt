/*
 * Shows one basket of a marketplace cart as a RecyclerView section by placing a header row, the
 * basket's item rows or a preview strip, and footer rows around the item list that CartV2Adapter
 * already renders. View types are layout resource ids that getItemViewType picks from the row
 * count in getItemCount, the expansion state and whether the cart has a single basket. Rows
 * between the header and the footers go to the parent adapter with the position shifted down by
 * one. Tapping the header's drop control flips isExpanded, which writes the state back to the
 * basket model, tells the MarketplaceViewModel and rebuilds every row.
 */
package com.gg.uma.feature.cartv2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel
import com.gg.uma.feature.cartv2.viewholder.BasketCartItemsImagePreviewViewHolder
import com.gg.uma.feature.cartv2.viewholder.BasketCartNotAvailableFooter
import com.gg.uma.feature.cartv2.viewholder.BasketFooterViewHolder
import com.gg.uma.feature.cartv2.viewholder.BasketHeaderViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSummaryV2ViewHolder
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketFooterBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemsImagePreviewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartNotAvailableFooterBinding
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged", "SyntheticAccessor")
class BasketAdapter(
    basketUiModel: BasketUiModel,
    onClick: OnClick<BaseUiModel>,
    cartViewModelV2: CartViewModelV2,
    private val mainActivityViewModel: MainActivityViewModel
) : CartV2Adapter(
    itemList = basketUiModel.itemList,
    onClick = onClick as OnClick<BaseUiModel?>,
    cartViewModelV2 = cartViewModelV2,
    mainActivityViewModel = mainActivityViewModel
) {
    /**
     * Read by every bind and count; the header, footer, preview and not-available rows all bind to
     * this one object.
     */
    var basketUiModel = basketUiModel
    /**
     * Kept with the non-null type for the listeners set here; the parent gets the same object cast
     * to OnClick<BaseUiModel?>.
     */
    var onClick: OnClick<BaseUiModel> = onClick

    /**
     * Starts from the model's flag at construction. Each assignment, including the one in
     * onHeaderClick, copies the new value into the current basketUiModel and reports it to the
     * view model. cartViewModelV2 must be a MarketplaceViewModel here and in every other cast, or
     * a ClassCastException is thrown.
     */
    var isExpanded: Boolean by Delegates.observable(basketUiModel.isExpanded) { _, _, newValue ->
        this.basketUiModel.isExpanded = newValue
        (cartViewModelV2 as MarketplaceViewModel).basketExpanded(this.basketUiModel)
        // A full refresh is needed because toggling changes both the row count and the view type
        // at most positions.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType, so it is also the layout to
        // inflate.
        return when (viewType) {
            R.layout.viewholder_cart_item_basket_header -> {
                // A null binding ends in an IllegalAccessError that names the layout id, so a null
                // holder is never returned.
                val binding: ViewholderCartItemBasketHeaderBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return BasketHeaderViewHolder(binding, mainActivityViewModel, cartViewModelV2)
            }

            R.layout.viewholder_cart_item_basket_footer -> {
                val binding: ViewholderCartItemBasketFooterBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return BasketFooterViewHolder(binding, cartViewModelV2, mainActivityViewModel)
            }

            R.layout.viewholder_cart_items_image_preview -> {
                val binding: ViewholderCartItemsImagePreviewBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return BasketCartItemsImagePreviewViewHolder(binding)
            }
            R.layout.viewholder_cart_not_available_footer -> {
                val binding: ViewholderCartNotAvailableFooterBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return BasketCartNotAvailableFooter(binding)
            }

            else -> {
                // Any other id is a row type of the parent adapter.
                return super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Basket-level rows bind to basketUiModel, while rows from the item list are bound by the
     * parent at position - 1, because position 0 here is the header.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        if (holder is BasketHeaderViewHolder) {
            holder.onBindData(basketUiModel)
            holder.viewBinding.removeListener = onClick
            // BasketHeader
            if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart()) {
                holder.viewBinding.tvCartDrop.visibility = View.GONE
            }

            if (Features.CART_LOGO_NAME_NAVIGATION) {
                val cartCategory = basketUiModel.cartCategory

                if (cartCategory != null) {
                    // The title and logo become tappable only when the basket's category string
                    // exactly equals some CartCategory label; the first match wires both and stops
                    // the loop.
                    for (cat in CartCategory.values()) {
                        if (cat.label.compareTo(cartCategory) == 0) {
                            holder.viewBinding.tvStoreTitle.setOnClickListener {
                                onClick.onClick(
                                    holder.viewBinding.tvStoreTitle,
                                    basketUiModel
                                )
                            }
                            // The logo passes tvStoreTitle, not itself, so the listener gets the
                            // same view whichever one is tapped.
                            holder.viewBinding.ivStoreLogo.ivGenericLogo.setOnClickListener {
                                onClick.onClick(
                                    holder.viewBinding.tvStoreTitle,
                                    basketUiModel
                                )
                            }
                            break
                        }
                    }
                }
            }

            // layoutPosition is read at tap time, so the handler uses the header's current place
            // in the list.
            holder.viewBinding.tvCartDrop.setOnClickListener {
                onHeaderClick(
                        parent = holder.viewBinding.root.parent as RecyclerView,
                    holder.layoutPosition
                )
            }
        } else if (holder is BasketFooterViewHolder) {
            holder.onBindData(basketUiModel)
            holder.viewBinding.checkoutListener = onClick
        } else if (holder is BasketCartItemsImagePreviewViewHolder) {
            holder.onBindData(basketUiModel)
        } else if (holder is CartSummaryV2ViewHolder) {
            with(holder.viewBinding) {
                // Builds the row title from the basket title and the count held by the summary
                // item, which is itemList[position - 1] because of the same shift used for other
                // item rows.
                tvCartItems.text =
                    root.context?.getString(
                        R.string.marketplace_cartv2_items_title,
                        basketUiModel.basketTitle,
                        (itemList[position-1] as CartSummaryV2UiModel).cartItemsCount
                    )
                estSubtotalGroup.visibility = View.VISIBLE
                tvEstSubtotalValue.text = root.context?.getString(R.string.cartv2_dollar, basketUiModel.cartEstSubTotal.formatPrice())
                // Under highlight variant b or c the subtotal is shown only for multi-basket
                // carts; under any other value it stays visible as set above.
                if (UtilFeatureFlagRetriever
                        .enableOrderSavingsHighlight() == BannerUtils.getString(
                        R.string.mbox_content_b) || UtilFeatureFlagRetriever
                        .enableOrderSavingsHighlight() == BannerUtils.getString(
                        R.string.mbox_content_c
                    )
                ) {
                    estSubtotalGroup.visibility =
                        if (basketUiModel.isMultipleBasket) View.VISIBLE else View.GONE
                }
            }
            // After the overrides above, the parent still binds the summary row with the shifted
            // index.
            super.onBindViewHolder(holder, position - 1)
        } else if (holder is BasketCartNotAvailableFooter) {
            holder.viewBinding.removeListener = onClick
            holder.onBindData(basketUiModel)
        } else {
            super.onBindViewHolder(holder, position - 1)
        }
    }

    /**
     * Expanded gives the header, every item and the footer, so 5 items make 7 rows. Collapsed
     * usually gives 3 rows: header, preview strip and footer.
     */
    override fun getItemCount(): Int {
        val defaultViewCount = if (isExpanded) {
            basketUiModel.itemList.size + 2
        } else {
            // A single available basket never collapses to the preview and keeps all its item
            // rows.
            if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart() && basketUiModel.available == true) {
                basketUiModel.itemList.size + 2
            } else {
                DEFAULT_VIEW_COUNT
            }
        }

        // Single-basket carts drop one row when the basket is available or the not-available
        // message shows. For example, 5 items in a single available basket give 5 + 2 - 1 = 6
        // rows: the header plus five items. A single unavailable basket with the message gives 3 -
        // 1 = 2 rows: the header and the not-available footer.
        return if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart() && (basketUiModel.available == true || basketUiModel.showNotAvailableMessage())) {
            defaultViewCount - 1
        }else {
            defaultViewCount
        }
    }

    /**
     * Position 0 is checked first, so in a two-row count the header wins even though 0 is also
     * itemCount - 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return R.layout.viewholder_cart_item_basket_header
        } else if (position == itemCount - 2) {
            // In a collapsed multi-basket cart with the message, position 1 shows the
            // not-available footer where the preview would otherwise be.
            if (basketUiModel.showNotAvailableMessage()) {
                return R.layout.viewholder_cart_not_available_footer
            } else if (isExpanded) {
                // When expanded, itemCount - 2 is the last item, at itemList index itemCount - 3.
                return super.getItemViewType(position - 1)
            } else {
                if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart()) {
                    return super.getItemViewType(position - 1)
                }
            }
        } else if (position == itemCount - 1) {
            if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart() && basketUiModel.available == true) {
                return super.getItemViewType(position - 1)
            }
            // Reached only when the single basket is unavailable; the not-available row then takes
            // the last slot, because getItemCount dropped the basket footer.
            if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart() && basketUiModel.showNotAvailableMessage()){
                return R.layout.viewholder_cart_not_available_footer
            }
            return R.layout.viewholder_cart_item_basket_footer
        } else if (!isExpanded) {
            if ((cartViewModelV2 as MarketplaceViewModel).isSingleBasketCart()) {
                return super.getItemViewType(position - 1)
            }
            return R.layout.viewholder_cart_items_image_preview
        } else {
            return super.getItemViewType(position - 1)
        }

        // Reached from the itemCount - 2 branch when a multi-basket cart is collapsed with no
        // message, which makes position 1 of the 3-row layout the image preview.
        return R.layout.viewholder_cart_items_image_preview
    }

    /**
     * Toggles the basket and, on expand, brings the header into view.
     */
    private fun onHeaderClick(parent: RecyclerView, layoutPosition: Int) {
        isExpanded = !isExpanded
        // Expanding scrolls so that the header row sits at the top, offset by parent.top.
        if (isExpanded) {
            (parent
                .layoutManager as LinearLayoutManager).scrollToPositionWithOffset(layoutPosition, parent.top)
        }
        // Accessibility Focus
        if (Utils.isAccessibilityEnabled(parent.context)) {
            // The delay lets the refresh triggered by isExpanded lay out before the header holder
            // is looked up; if the holder is not attached by then, nothing is announced.
            parent.postDelayed({
                parent.findViewHolderForAdapterPosition(layoutPosition)?.itemView?.findViewById<ConstraintLayout>(com.dornerel.andztp.R.id.root_layout)?.let { view ->
                    view.handler?.post {
                        // Reads the drop control's content description aloud, then moves
                        // accessibility focus onto it.
                        view?.announceForAccessibility(view.findViewById<TextView?>(R.id.tv_cart_drop)?.contentDescription)
                        view.findViewById<TextView?>(R.id.tv_cart_drop)?.gainAccessibilityFocus()
                    }
                }
            }, SCREEN_SCROLL_DELAY_TIME)
        }
    }

    companion object {
        /**
         * Collapsed row count: header, preview and footer.
         */
        private const val DEFAULT_VIEW_COUNT = 3
        /**
         * Delay in milliseconds before the accessibility lookup.
         */
        private const val SCREEN_SCROLL_DELAY_TIME: Long = 200
    }
}
