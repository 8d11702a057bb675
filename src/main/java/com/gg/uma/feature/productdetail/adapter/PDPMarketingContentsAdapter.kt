/*
 * Shows marketing-title rows on the product detail page, each inflated from marketing_titles_row
 * and bound to the same ProductDetailsViewModel. Default models fill the binding's model variable
 * and hide both legend slots. Legend models fill legendModel and show exactly one slot, chosen by
 * row position. submitList swaps the whole list and redraws every row.
 */
package com.gg.uma.feature.productdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.MarketingTitlesRowBinding
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class PDPMarketingContentsAdapter(
    private var marketingContentList: List<MarketingTitlesModel>,
    private var viewModel: ProductDetailsViewModel,
) : RecyclerView.Adapter<PDPMarketingContentsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            DataBindingUtil.inflate<MarketingTitlesRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.marketing_titles_row,
                parent,
                false,
            )
        // If DataBindingUtil returns null, row creation fails with IllegalAccessError naming the
        // view type.
        return binding?.let {
            ViewHolder(binding, viewModel)
        } ?: run {
            throw IllegalAccessError("DataBinding Error for $viewType")
        }
    }

    override fun getItemCount(): Int = marketingContentList.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.onBindData(marketingContentList[position])
    }

    fun submitList(itemList: List<MarketingTitlesModel>) {
        // The list is replaced by reference with no diffing, so every visible row is rebound.
        marketingContentList = itemList
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val binding: MarketingTitlesRowBinding,
        private var viewModel: ProductDetailsViewModel,
    ) : BaseViewHolder<MarketingTitlesModel>(binding.root) {
        override fun onBindData(data: MarketingTitlesModel) {
            // The view model is set on every bind, before the model variables, so it is in place
            // when executePendingBindings runs.
            binding.productDetailViewModel = viewModel

            when (data) {
                is MarketingTitlesModel.DefaultMarketingTitlesModel -> {
                    binding.model = data
                    // Both slots are hidden explicitly because holders are recycled, and a holder
                    // that last showed a legend row would otherwise keep its slot visible.
                    setLegendsVisibility(View.GONE, View.GONE)
                }
                is MarketingTitlesModel.LegendsMarketingTitlesModel -> {
                    binding.legendModel = data
                    // Which legend slot shows depends on the row's position: even rows show item 1,
                    // odd rows show item 2.
                    if (bindingAdapterPosition % 2 == 0) {
                        setLegendsVisibility(View.VISIBLE, View.GONE)
                    } else {
                        // NO_POSITION (-1) gives -1 % 2 == -1 in Kotlin, so an unattached holder
                        // also lands here and shows slot 2, as row 3 does (3 % 2 == 1).
                        setLegendsVisibility(View.GONE, View.VISIBLE)
                    }
                }
            }
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show its previous data.
            binding.executePendingBindings()
        }

        private fun setLegendsVisibility(
            visibility1: Int,
            visibility2: Int,
        ) {
            binding.legendsItem1.visibility = visibility1
            binding.legendsItem2.visibility = visibility2
        }
    }

    /**
     * Returns the list currently held, the same reference last passed to submitList or the
     * constructor.
     */
    fun getItemList(): List<MarketingTitlesModel> = marketingContentList
}
