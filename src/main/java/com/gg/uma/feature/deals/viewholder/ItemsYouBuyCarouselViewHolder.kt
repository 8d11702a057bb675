package com.gg.uma.feature.deals.viewholder

import android.view.View
import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel
import com.gg.uma.ui.compose.deals.ItemsYouBuySectionHeaders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoubuyCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ItemsYouBuyCarouselViewHolder(
    private val binding: ViewholderItemsyoubuyCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : BaseViewHolder<ItemsYouBuyCarouselUiModel>(binding.root), OnClick<BaseUiModel> {

    companion object {
        fun create(binding: ViewholderItemsyoubuyCarouselBinding, onClick: OnClick<BaseUiModel>, mainViewModel: MainActivityViewModel) =
            ItemsYouBuyCarouselViewHolder(binding, onClick, mainViewModel)
        private val TAG = ItemsYouBuyCarouselViewHolder::class.java
        /**
         * At most this many deals are shown; with the SEE_ALL card the list can reach 11 items.
         */
        private const val DEALS_LIMIT = 10
    }

    override fun onBindData(data: ItemsYouBuyCarouselUiModel) {
        binding.run {
            binding.model = data
            // The holder itself is the listener so every click passes through its onClick
            // overrides before reaching the outer listener.
            binding.listener = this@ItemsYouBuyCarouselViewHolder
            binding.position = absoluteAdapterPosition

            // Limit the number of deals and add SEE_ALL item
            val limitedDeals = getLimitedDeals(data.couponsList)

            // Check if adapter is already set and reuse it, otherwise create new one
            val existingAdapter = binding.rvOffers.adapter
            // Rebinding a recycled holder refreshes the existing DealsDataAdapter instead of
            // building a new one.
            val adapter = if (existingAdapter is DealsDataAdapter) {
                existingAdapter.refreshDeals(limitedDeals)
                existingAdapter
            } else {
                DealsDataAdapter(this@ItemsYouBuyCarouselViewHolder, mainViewModel).apply {
                    submitList(limitedDeals)
                }
            }

            // Set adapter to RecyclerView (will reuse existing or set new one)
            if (binding.rvOffers.adapter != adapter) {
                // Setting even the same adapter again makes RecyclerView drop and rebuild its
                // child views, so it is assigned only when it differs.
                binding.rvOffers.adapter = adapter
            }

            // Set up Section Headers Component when flag is enabled
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                binding.forUTabSectionHeaderComposeView.setContent {
                    MaterialTheme {
                        ItemsYouBuySectionHeaders(
                            data = data,
                            clickListener = this@ItemsYouBuyCarouselViewHolder
                        )
                    }
                }
            }

            executePendingBindings()
        }
    }

    /**
     * Gets limited deals list with maximum of DEALS_LIMIT items plus SEE_ALL item
     * If we have 10 or fewer deals, shows all deals without SEE_ALL item
     * If we have more than 10 deals, shows first 10 deals plus SEE_ALL item
     */
    private fun getLimitedDeals(deals: List<DealUiModel>): List<DealUiModel> {
        // For example, 12 deals give the first 10 plus one SEE_ALL card, 11 items; exactly 10
        // deals give those 10 and no card.
        return if (deals.size <= DEALS_LIMIT) {
            // Show all deals, no SEE_ALL item
            deals
        } else {
            // Show first 10 deals plus SEE_ALL item for additional deals
            val limitedList = deals.take(DEALS_LIMIT).toMutableList()

            // Title text from string resource
            val title = binding.root.context.getString(R.string.items_you_buy_title)

            // Add SEE_ALL item
            limitedList.add(
                DealUiModel(
                    "",
                    name = title,
                    uiType = R.layout.see_all_card
                )
            )
            // The SEE_ALL entry is told apart only by its see_all_card view type, with an empty
            // first argument.
            limitedList
        }
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        onClick.onClick(dataModel, pos, tag, view)
    }

    /**
     * The interface's own handling runs before the click is forwarded.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        super.onClick(view, dataModel)
        onClick.onClick(view, dataModel)
    }

    override fun onClick(dataModel: BaseUiModel) {
        super.onClick(dataModel)
        onClick.onClick(dataModel)
    }
}
