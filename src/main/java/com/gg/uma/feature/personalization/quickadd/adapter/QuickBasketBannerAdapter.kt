/*
 * Adapter that shows at most six products from a list as banner item rows and flags the sixth one
 * to its holder. The click listener lives in the companion object, so it is shared by every
 * instance of this adapter rather than held per instance.
 */
package com.gg.uma.feature.personalization.quickadd.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBasketBannerItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketBannerItemBinding
import com.dornerel.mcommerce.android.model.ProductModel

class QuickBasketBannerAdapter(
    private var itemList: List<ProductModel?>
) : RecyclerView.Adapter<QuickBasketBannerItemViewHolder>() {


    companion object {
        /**
         * Static, so the last setOnItemClickListener call on any instance replaces it for all of
         * them.
         */
        var itemClickListener: OnItemClickListener? = null
        const val NUMBER_OF_ITEMS_TO_SHOW = 5
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickBasketBannerItemViewHolder {
        return QuickBasketBannerItemViewHolder(
            ViewholderQuickBasketBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: QuickBasketBannerItemViewHolder,
        position: Int
    ) {
        // A null entry skips binding and leaves the holder as it was. The flag is true only at
        // position 5, the last possible row: with 8 items, rows 0 to 5 are shown and row 5 is
        // flagged; with 4 items no row is flagged.
        holder.onBindData(
            itemList[position] ?: return,
            NUMBER_OF_ITEMS_TO_SHOW == position,
            itemList.size,
            position
        )
    }
    /* shows NUMBER_OF_ITEMS_TO_SHOW items
     plus one trailing item */
    override fun getItemCount(): Int {
        // Worked numbers: 3 items give 3 rows, 10 items give 6.
        return itemList.size.coerceAtMost(NUMBER_OF_ITEMS_TO_SHOW+1)
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        itemClickListener = clickListener
    }

    interface OnItemClickListener {
        fun onItemClickListener()
    }
}
