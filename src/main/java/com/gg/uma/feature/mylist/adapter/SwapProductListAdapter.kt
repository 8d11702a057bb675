/*
 * Shows swap product cards in a RecyclerView and keeps a parallel list of product models, one per
 * card at the same index. setData stores the card list, builds the model list from it, and
 * refreshes the whole list. Binding passes each holder its card, both full lists and its position.
 * notifyAdapterForReset clears the quantity on the matching model and redraws only that row.
 */
package com.gg.uma.feature.mylist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.MyProductListViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.adapters.CustomViewHolder
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.SwapProductItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.properties.Delegates

/**
 * This is 0, the value RecyclerView's default getItemViewType returns, so rows get the product
 * swap holder unless view types are overridden.
 */
const val TYPE_PRODUCT_VIEW: Int = 0

class SwapProductListAdapter(
    val viewModel: MainActivityViewModel,
    val myListViewModel: MyListViewModel,
    val listener: ProductListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<MyListSwapProductCardUIModel>> {

    /**
     * Each assignment compares the old and new lists by equality through autoNotify before the
     * value is stored.
     */
    var products: List<MyListSwapProductCardUIModel> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old == new }
    }
    var productModel: List<ProductModel> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old == new }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PRODUCT_VIEW) {
            // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
            MyProductListViewHolder.ProductSwapItemViewHolder(
                SwapProductItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            // Here viewType is used directly as the layout resource to inflate.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
            CustomViewHolder(binding)
        }
    }

    /**
     * The holder gets both full lists and the position, so it can look up the model that matches
     * this card by index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyProductListViewHolder.ProductSwapItemViewHolder).bind(
            viewModel,
            myListViewModel,
            listener,
            products[position],
            products,
            productModel,
            position
        )
    }

    override fun getItemCount(): Int = products.size

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: List<MyListSwapProductCardUIModel>) {
        products = data
        // Cards without a price become null entries rather than being dropped, so index i still
        // lines up with products[i].
        productModel = convertToProductModels(data) as List<ProductModel>
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapterForReset(currentItemId: Int) {
        // Read as nullable because entries for price-less cards are null.
        for ((index, item) in (productModel as List<ProductModel?>).withIndex()) {
            // Ids are compared as strings, so id "42" matches currentItemId 42; every matching row
            // is reset, not only the first.
            if (item != null && item.id.equals(currentItemId.toString())) {
                //Set Qty 0 so that Item was not Selected
                item.qty = 0
                notifyItemChanged(index)
            }
        }
    }

    private fun convertToProductModels(dataList: List<MyListSwapProductCardUIModel>): List<ProductModel?> {
        return dataList.map {
            // A null price gives a null entry at this position.
            it.price?.let { price ->
                val price = price.toDouble()
                ProductModel(
                    id = it.id,
                    name = it.name,
                    upc = it.upc,
                    productAvgRating = it.description,
                    imageUrl = it.imageUrl,
                    price = price
                )
            }
        }
    }

}
