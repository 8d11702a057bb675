/*
 * Feeds a carousel of global-search seller items whose view type also serves as the layout to
 * inflate. Every row becomes a SellerGlobalSearchCarouselItemViewHolder, and setData swaps the
 * whole list and redraws it.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerGlobalSearchCarouselItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchCarouselItemBinding

class SellerGlobalSearchCarouselAdapter(
    var itemList: List<BaseUiModel>,
    private var onClick: OnClick<BaseUiModel>? = null,
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseUiModel> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // viewType is passed as the layout resource, so each item's uiType must be a layout whose
        // binding is ViewholderMkpGlobalSearchCarouselItemBinding.
        val viewBinding =
            DataBindingUtil.inflate<ViewholderMkpGlobalSearchCarouselItemBinding>(
                inflater,
                viewType,
                parent,
                false,
            )
        // Without an onClick the rows take no clicks.
        return SellerGlobalSearchCarouselItemViewHolder(
            viewBinding,
            onClick ?: object : OnClick<BaseUiModel> {},
        ) as BaseViewHolder<BaseUiModel>
    }

    /**
     * Returns the item's uiType unchanged; it reaches onCreateViewHolder as the layout to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int,
    ) {
        holder.onBindData(itemList[position])
    }

    /**
     * Replaces itemList and redraws all rows; itemList is also public, but assigning it directly
     * sends no change notice to the RecyclerView.
     */
    fun setData(data: List<BaseUiModel>) {
        itemList = data
        notifyDataSetChanged()
    }
}
