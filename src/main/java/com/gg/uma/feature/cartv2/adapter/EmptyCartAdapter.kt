/*
 * Shows a recycler list of BaseUiModel rows and picks each row's view holder by the item's uiType,
 * which is matched against layout resource ids. Items are swapped in as a whole through
 * refreshItems, which redraws the entire list. Row clicks go to the onClick passed in. The
 * carousel row instead gets clickListener, which forwards full clicks unchanged and turns a
 * model-only click into a fixed view-all event. A uiType that matches none of the known layouts
 * gets an empty placeholder holder instead of failing.
 */
package com.gg.uma.feature.cartv2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.cartv2.viewholder.EmptyCartIconLabelViewHolder
import com.gg.uma.feature.cartv2.viewholder.LayoutShopDealsAndListViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBinding
import com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class EmptyCartAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseRecyclerAdapter<BaseUiModel>() {

    /**
     * Wrapper handed only to the carousel holder, so its model-only clicks can be turned into the
     * view-all event below.
     */
    val clickListener: OnClick<BaseUiModel> = object : OnClick<BaseUiModel> {
        override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
            onClick.onClick(dataModel, pos, tag, view)
        }

        override fun onClick(dataModel: BaseUiModel) {
            // The model is dropped; the receiver sees only position -1 and this fixed tag.
            onClick.onClick(-1, "BUY_IT_AGAIN_VIEW_ALL")
        }
    }

    /**
     * Method trigger while creating the view holder for every row item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // The view type is the layout id returned by getItemViewType, so each branch both inflates
        // that layout and builds its matching holder.
        return when (viewType) {
            R.layout.layout_empty_cart_icon_label -> {
                val binding = LayoutEmptyCartIconLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                EmptyCartIconLabelViewHolder(binding)
            }

            R.layout.viewholder_product_item_carousel -> {
                val binding = ViewholderProductItemCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                // Unlike the other rows, the carousel also needs the activity view model and
                // receives the wrapping listener instead of the raw onClick.
                ProductItemCarouselViewHolder(binding, clickListener, mainActivityViewModel)
            }

            R.layout.layout_shop_deals_and_list -> {
                val binding = LayoutShopDealsAndListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                LayoutShopDealsAndListViewHolder(
                    binding, onClick
                )
            }

            R.layout.viewholder_quick_banner -> {
                val binding =
                    ViewholderQuickBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                QuickBannerViewHolder(
                    binding,
                    onClick
                )
            }


            else -> {
                // Any other id, for example a uiType with no row layout here, falls back to an
                // empty view instead of throwing.
                val binding = EmptyBaseViewHolder.getEmptyViewBinding(parent)
                EmptyBaseViewHolder(binding)
            }
        }
    }

    /**
     * Binds the item at the given position when it is within the list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Binds only positions inside the current list, so a stale position after a list swap
        // leaves the holder unbound.
        if (position < itemList.size) {
            holder.onBindData(itemList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each model's uiType must be one of the four layout ids above; otherwise its row renders
        // empty.
        return itemList[position].uiType
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up on the next redraw.
     */
    fun refreshItems(itemList: List<BaseUiModel>) {
        try {
            this.itemList = itemList
            if (itemList.isNotEmpty()) {
                notifyDataSetChanged()
            }
            // This final notify runs whatever the list size, so passing an empty list still clears
            // the rows already shown.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
