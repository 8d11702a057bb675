/*
 * Adapter for the wine global search carousel with two row kinds chosen by each model's uiType: a
 * product card and a "more" card, both bound from WineShopProductUiModel. setData swaps the whole
 * list and redraws every row. Any other uiType throws, both when creating and when binding a
 * holder.
 */
package com.gg.uma.feature.wineshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.gg.uma.feature.wineshop.viewholder.WineShopGlobalSearchCarouselMoreViewHolder
import com.gg.uma.feature.wineshop.viewholder.WineShopGlobalSearchCarouselViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemMoreBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class WineGlobalSearchCarouselAdapter(
    var itemList: List<BaseUiModel>,
    private var onClick: OnClick<BaseUiModel>? = null,
    val mainViewModel: MainActivityViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When onClick is null the let yields null, and the cast to the non-null BaseViewHolder
     * throws, so both row kinds need a click listener.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        return when (viewType) {
            TYPE_WINE_PRODUCT_VIEW -> {
                val binding =
                    ViewholderWineGlobalSearchCarouselItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                onClick?.let { WineShopGlobalSearchCarouselViewHolder(binding, it) } as BaseViewHolder<BaseUiModel>
            }
            TYPE_WINE_PRODUCT_VIEW_MORE -> {
                val binding =
                    ViewholderWineGlobalSearchCarouselItemMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                onClick?.let { WineShopGlobalSearchCarouselMoreViewHolder(binding, it) } as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid type")
        }
    }

    /**
     * The view type is the model's uiType, so every item must carry TYPE_WINE_PRODUCT_VIEW (0) or
     * TYPE_WINE_PRODUCT_VIEW_MORE (1).
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    /**
     * Replaces the list reference and redraws all rows without diffing; going from 5 to 6 items,
     * for example, rebinds all 6.
     */
    fun setData(data: List<BaseUiModel>) {
        itemList = data
        notifyDataSetChanged()
    }

    /**
     * The holder and the model are cast to the kind matching the view type, and only the product
     * card receives mainViewModel.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_WINE_PRODUCT_VIEW_MORE -> {
                (holder as WineShopGlobalSearchCarouselMoreViewHolder).onBindData(
                    itemList[position] as WineShopProductUiModel
                )
            }
            TYPE_WINE_PRODUCT_VIEW ->
                (holder as WineShopGlobalSearchCarouselViewHolder).bind(
                    itemList[position] as WineShopProductUiModel,
                    mainViewModel
                )
            else -> throw IllegalArgumentException("Invalid type")
        }
    }

}
