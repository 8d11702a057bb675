/*
 * Adapter that shows a list of ProductModel items in ProductV2ViewHolder rows. Assigning itemList
 * diffs the old and new lists through autoNotify. submitList then also redraws everything. Each
 * row's view type is the item's uiType, read as a layout id. Binding requires the supplied
 * ViewModel to be a MainActivityViewModel and reads the product listener from the hosting
 * MainActivity.
 */
package com.gg.uma.feature.personalization.buyitagain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.properties.Delegates

class ProductItemAdapter(private val onClick: OnClick<BaseUiModel>, private val viewModel: ViewModel? = null) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Each assignment passes the old and new lists to autoNotify, which treats items that are
     * equal as the same item.
     */
    var itemList: List<ProductModel> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old == new }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        val inflater = LayoutInflater.from(parent.context)
        // Only the product_item_v2 layout id is accepted. Any other uiType throws
        // IllegalArgumentException when the row is created.
        val holder = when (viewType) {
            R.layout.product_item_v2 -> {
                val binding: ProductItemV2Binding = ProductItemV2Binding.inflate(inflater, parent, false)
                ProductV2ViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
        return holder as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Casting viewModel to MainActivityViewModel throws if it is null or of another type. The
        // listener is null when the row's context is not a MainActivity.
        if (itemList[position] is ProductModel) {
            (holder as ProductV2ViewHolder).bind(viewModel as MainActivityViewModel, (holder.itemView.context as? MainActivity)?.productListener, false, itemList[position] as ProductModel, itemList, position)
        } else {
            holder.onBindData(itemList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // uiType must be a layout id that onCreateViewHolder accepts.
        return (itemList[position] as ProductModel).uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Callers must pass only ProductModel items, because the list is used as ProductModel
     * everywhere else. The observable setter notifies item changes, and notifyDataSetChanged then
     * refreshes every row anyway.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList as List<ProductModel>
        notifyDataSetChanged()
    }
}
