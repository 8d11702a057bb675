/*
 * Adapter for a RecyclerView list of ProductModel rows of two kinds, label rows and item rows,
 * chosen per position from the model's uiType, which is used directly as the layout resource id.
 * onCreateViewHolder inflates that layout through data binding and wraps it in the matching
 * holder; item holders also receive both view models and one shared map. onBindViewHolder sends
 * item holders to bind with the full list and every other holder to onBindData. submitList swaps
 * the whole list and redraws every row.
 */
package com.gg.uma.feature.personalization.quickadd.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBasketItemViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBasketLabelViewHolder
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.QuickBasketLabelViewholderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class QuickBasketAdapter(
    var itemList: List<ProductModel>, val quickBasketViewModel: QuickBasketViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseRecyclerAdapter<ProductModel?>() {

    /**
     * One map instance is handed to every item view holder this adapter creates, so whatever they
     * record in it outlives a single holder and is kept across recycling and submitList.
     */
    private val map = mutableMapOf<String, Boolean>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ProductModel?> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder<ProductModel?>
        // viewType comes from getItemViewType, so it is a layout resource id and is passed
        // straight to inflate; any uiType other than these two layouts throws.
        when (viewType) {
            R.layout.quick_basket_label_viewholder -> {
                // inflate returns null when the layout has no data binding, which is turned into
                // an exception here.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                holder = QuickBasketLabelViewHolder(
                    binding as QuickBasketLabelViewholderBinding
                ) as BaseViewHolder<ProductModel?>
            }
            R.layout.viewholder_quick_basket_item -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                holder = QuickBasketItemViewHolder(
                    binding as ViewholderQuickBasketItemBinding,
                    mainActivityViewModel, quickBasketViewModel,  map
                ) as BaseViewHolder<ProductModel?>
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ProductModel?>, position: Int) {
        if (holder is QuickBasketItemViewHolder){
            // Item holders get the position and the whole list as well as the model, unlike label
            // holders, which see only their own entry.
            holder.bind(itemList[position]!!, position, itemList)
            return
        }
        holder.onBindData(itemList[position])
    }

    override fun onViewRecycled(holder: BaseViewHolder<ProductModel?>) {
        // The base recycling runs first, then the item holder releases its own state; label
        // holders need nothing extra.
        super.onViewRecycled(holder)
        if (holder is QuickBasketItemViewHolder){
            holder.onViewRecycled()
        }
    }

    /**
     * For example, a model whose uiType is R.layout.quick_basket_label_viewholder gets a label
     * holder at that position.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position]!!.uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * A null list is ignored and the current rows stay; a non-null list replaces the old one and
     * every row is rebound, with no diffing.
     */
    fun submitList(itemList: List<ProductModel>?) {
        itemList?.let {
            this.itemList = itemList
            notifyDataSetChanged()
        }
    }

}
