/*
 * Shows recent list content as a mix of deal cards, deal cards with an eligible-items section,
 * list item cards and margin spacers, and picks the holder from each model's uiType. updateData
 * replaces uiData as a whole. setEligibleProducts and notifyAdapterForAPIError change models in
 * place and then rebind a single position. Every created holder is tracked in viewHolders, so
 * refreshCarousalState can push product IDs to the eligible-items holders without a rebind. Clicks
 * go through the given OnClick, and the eligible-items holder also receives MainActivityViewModel.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListViewHolder
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MyListMostRecentItemAdapter(private val onClick: OnClick<BaseUiModel>, private val mainViewModel: MainActivityViewModel) :
    RecyclerView.Adapter<MyListViewHolder>() {

    /**
     * Every created holder is kept here so refreshCarousalState can reach holders without a
     * position. Entries are removed when their holder is recycled and added again when rebound.
     */
    private val viewHolders: MutableList<RecyclerView.ViewHolder> = mutableListOf()
    /**
     * Positions index straight into this list, so it must match what the RecyclerView was last
     * notified about.
     */
    private val uiData: MutableList<BaseUiModel> = mutableListOf()
    override fun getItemViewType(position: Int): Int {
        return uiData[position].uiType
    }

    override fun getItemCount(): Int {
        return uiData.size
    }

    /**
     * Only the row at position receives this list and is rebound.
     */
    fun setEligibleProducts(productsList: List<ProductModel>, position: Int) {
        (uiData.getOrNull(position) as? MyListDealsWithEligibleItemsUiModel)?.eligibleProductsList = productsList
        // If the row is not an eligible-items model, or the position is out of range, no products
        // are set, but the position is still notified.
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any uiType other than the three card layouts falls through to a margin spacer, so
        // unknown types never throw.
        val myListViewHolder =  when (viewType) {
            R.layout.viewholder_horizontal_deals_card -> {
                MyListViewHolder.MyListDealsViewHolder(
                    ViewholderHorizontalDealsCardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onClick
                )
            }
            R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item -> {
                MyListViewHolder.MyListDealsWithEligibleItemsViewHolder(
                    ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onClick, mainViewModel
                )
            }

            R.layout.viewholder_my_list_item_card -> {
                MyListViewHolder.MyListItemViewHolder(
                    ViewholderMyListItemCardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), onClick
                )
            }
            else -> {
                MyListViewHolder.MyListMarginViewHolder(
                    ViewholderMarginViewBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
        // The holder is recorded at creation as well as on bind, since a new holder has not yet
        // been bound.
        viewHolders+=myListViewHolder
        return myListViewHolder
    }

    override fun onViewRecycled(holder: MyListViewHolder) {
        super.onViewRecycled(holder)
        viewHolders.remove(holder)
    }

    override fun onBindViewHolder(holder: MyListViewHolder, position: Int) {
        // The membership check keeps one entry per holder even though holders are also added in
        // onCreateViewHolder.
        if (holder !in viewHolders) viewHolders += holder
        // Margin holders match neither branch and are never bound with data.
        if (holder is MyListViewHolder.MyListDealsViewHolder || holder is MyListViewHolder.MyListItemViewHolder)
            holder.onBindData(uiData[position])
        else if (holder is MyListViewHolder.MyListDealsWithEligibleItemsViewHolder) {
            val data = uiData[position]
            // The holder reads the products from its own data model.
            holder.onBindData(data)
        }
    }

    /**
     * IDs equal positions, so an item keeps its ID only while it stays at the same index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The contents are copied into uiData, so later changes to the caller's list do not reach the
     * adapter until updateData is called again.
     */
    fun updateData(data: List<BaseUiModel>) {
        uiData.clear()
        uiData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A null list makes this do nothing; otherwise every tracked eligible-items holder receives
     * the same ID list.
     */
    fun refreshCarousalState(productIdList: List<String>?) {
        viewHolders.forEach {
            if (productIdList != null) {
                if (it is MyListViewHolder.MyListDealsWithEligibleItemsViewHolder) {
                    it.refreshCarousalData(productIdList)
                }
            }
        }
    }

    /**
     * Notifying adapter for specific arrow position.
     */
    fun notifyAdapterForAPIError(pos:Int){
        // Adding arrow is collapse state.
        uiData.filterIsInstance<MyListDealsWithEligibleItemsUiModel>().forEach {
            // Every eligible-items model is collapsed and its products are cleared, but only pos
            // is rebound below.
            it.expanded = false
            it.eligibleProductsList = null
        }
        notifyItemChanged(pos)
    }
}
