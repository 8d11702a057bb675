/*
 * Shows ProductModel rows in one of two layouts, chosen per item from its uiType. Rows whose
 * uiType is the list-to-cart item layout get a MyListToCartViewHolder, which receives both view
 * models and the adapter's shared map; every other row gets the text holder. submitList replaces
 * the whole list and redraws every row, and recycled item holders get their own onViewRecycled
 * call.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewholder.MyListToCartTextViewHolder
import com.gg.uma.feature.mylist.viewholder.MyListToCartViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemTextBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MyListToCartAdapter(
    itemList: MutableList<ProductModel>,
    val myListToCartViewModel: MyListToCartViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseRecyclerAdapter<ProductModel>() {

    /**
     * Replaceable list behind every count, view type and bind lookup; the constructor argument
     * only seeds it.
     */
    var itemList = itemList
    /**
     * A single map handed to every MyListToCartViewHolder this adapter creates, so entries written
     * while binding one row are visible to the others and outlive holder recycling.
     */
    private val map = mutableMapOf<String, Boolean>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ProductModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_list_to_cart_item -> {
                // A null binding throws instead of returning a holder, so a layout without data
                // binding fails when the holder is created.
                val binding =
                    DataBindingUtil.inflate<ViewholderListToCartItemBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                MyListToCartViewHolder(
                    binding,
                    mainActivityViewModel,
                    myListToCartViewModel,
                    map
                )
            }

            R.layout.viewholder_list_to_cart_item_text -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderListToCartItemTextBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                MyListToCartTextViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ProductModel>, position: Int) {
        when (holder) {
            is MyListToCartViewHolder -> {
                holder.bind(itemList[position], position, itemList)
            }

            is MyListToCartTextViewHolder -> {
                holder.bind(itemList[position], position, itemList)
            }

            else -> {
                holder.onBindData(itemList[position])
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<ProductModel>) {
        super.onViewRecycled(holder)
        if (holder is MyListToCartViewHolder) {
            holder.onViewRecycled()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any uiType other than the item layout, including zero or unrelated ids, maps to the text
        // layout, so this method never yields a type that reaches onCreateViewHolder's else
        // branch.
        return if (itemList[position].uiType != R.layout.viewholder_list_to_cart_item)
            R.layout.viewholder_list_to_cart_item_text
        else
            R.layout.viewholder_list_to_cart_item
    }

    override fun getItemCount(): Int = itemList.size

    fun submitList(itemList: MutableList<ProductModel>?) {
        // A null list is ignored and the current rows stay; otherwise the new list replaces the
        // reference outright and all rows rebind.
        if (itemList != null) {
            this.itemList = itemList
            notifyDataSetChanged()
        }
    }
}
