/*
 * Displays a list of BaseUiModel items whose uiType is itself a layout resource id, used directly
 * as the RecyclerView view type. onCreateViewHolder maps four known layouts to offer, free-form,
 * product and out-of-stock holders that all share one onClick listener, and the two product
 * holders also get the main view model; any other type becomes a margin holder. Data arrives whole
 * through updateData, and onBindViewHolder passes items only to the content holders, leaving
 * margin holders without data.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyProductListViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyListMarginViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListFreeFormItemNewViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListFreeFormItemViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListItemsViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListOffersItemViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.ProductItemsOutOfStockViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MyProductListMostRecentItemAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : RecyclerView.Adapter<MyProductListViewHolder>() {

    /**
     * Empty until updateData runs, so no rows show before then.
     */
    private var uiData: List<BaseUiModel> = listOf()

    fun updateData(data: List<BaseUiModel>) {
        // Keeps the caller's list reference and redraws every row, with no diffing of old against
        // new items.
        uiData = data
        notifyDataSetChanged()
    }

    /**
     * For example, an item with uiType R.layout.viewholder_product_card_out_of_stock yields that
     * id, which onCreateViewHolder turns into a ProductItemsOutOfStockViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return uiData[position].uiType
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyProductListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_horizontal_deals_card -> {
                val binding: ViewholderMyProductListOffersCardBinding = ViewholderMyProductListOffersCardBinding.inflate(
                    layoutInflater, parent, false
                )
                MyProductListOffersItemViewHolder(binding, onClick)
            }

            R.layout.viewholder_my_product_list_ff_item_card -> {
                val binding = ViewholderMyProductListFfItemCardNewBinding.inflate(
                    layoutInflater, parent, false
                )
                MyProductListFreeFormItemNewViewHolder(binding, onClick)
            }

            R.layout.viewholder_product_card_for_product_list -> {
                val binding = ViewholderProductCardForProductListBinding.inflate(
                    layoutInflater, parent, false
                )
                MyProductListItemsViewHolder(binding, onClick, mainViewModel)
            }

            R.layout.viewholder_product_card_out_of_stock -> {
                val binding = ViewholderProductCardOutOfStockBinding.inflate(
                    layoutInflater, parent, false
                )
                ProductItemsOutOfStockViewHolder(binding, onClick, mainViewModel)
            }

            else -> {
                // Any unrecognised view type lands here instead of throwing, so an unexpected
                // uiType shows as a margin view rather than a crash.
                val viewHolderMarginViewBinding = ViewholderMarginViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                MyListMarginViewHolder(viewHolderMarginViewBinding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: MyProductListViewHolder,
        position: Int
    ) {
        // Holders outside this check, such as MyListMarginViewHolder, are not bound and show only
        // what their layout contains.
        if (holder is MyProductListItemsViewHolder
            || holder is MyProductListFreeFormItemViewHolder
            || holder is MyProductListFreeFormItemNewViewHolder
            || holder is MyProductListOffersItemViewHolder
            || holder is ProductItemsOutOfStockViewHolder) {
            holder.onBindData(uiData[position])
        }
    }

    override fun getItemCount(): Int = uiData.size

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever it moves within uiData.
        return position.toLong()
    }
}
