/*
 * Feeds a RecyclerView of seller search suggestions, where each row's model uiType is also the
 * layout resource that gets inflated for it. Data comes in through setData or by assigning
 * itemList. The list's observer passes the old and new lists to autoNotify. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then all read that same list by position. Header and
 * suggestion rows receive the shared SellerSearchViewModel, and product rows do not.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerSearchSuggestionHeaderViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerSearchSuggestionItemViewHolder
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionItemBinding
import kotlin.properties.Delegates

class SellerSearchSuggestionAdapter(
    val searchViewModel: SellerSearchViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Every assignment, including the one in setData, calls autoNotify with the previous and new
     * lists and an equality comparator, so items are matched by equals.
     */
    var itemList: List<BaseUiModel> by Delegates.observable(
        emptyList()
    ) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o == n }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType, so it goes straight to inflate;
        // any uiType other than these three layouts ends in IllegalArgumentException.
        when (viewType) {
            R.layout.product_item_v2 -> {
                val binding = DataBindingUtil.inflate<ProductItemV2Binding>(inflater, viewType, parent, false)
                return (ProductV2ViewHolder(binding!!) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_seller_search_suggestion_header -> {
                val binding = DataBindingUtil.inflate<ViewholderSellerSearchSuggestionHeaderBinding>(inflater, viewType, parent, false)
                return (SellerSearchSuggestionHeaderViewHolder(binding!!, searchViewModel) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_seller_search_suggestion_item -> {
                val binding = DataBindingUtil.inflate<ViewholderSellerSearchSuggestionItemBinding>(inflater, viewType, parent, false)
                return (SellerSearchSuggestionItemViewHolder(binding!!, searchViewModel) as BaseViewHolder<BaseUiModel>)
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")

        }
    }

    override fun getItemViewType(position: Int): Int {
        val item: BaseUiModel = itemList[position]
        return item.uiType
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int
    ) {
        holder.onBindData(itemList[position])
    }

    fun setData(data: List<BaseUiModel>) {
        itemList = data
        // This runs after the itemList observer has already passed the lists to autoNotify, and
        // then asks RecyclerView to rebind every row.
        notifyDataSetChanged()
    }
}
