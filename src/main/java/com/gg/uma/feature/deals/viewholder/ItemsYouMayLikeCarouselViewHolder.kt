/*
 * Shows a horizontal carousel of deals. It caps the coupon list at ten and adds a "see all" card
 * when there are more. It feeds that list to a DealsDataAdapter, which it creates on the first
 * bind and refreshes on later binds. Behind a feature flag it also draws Compose section headers.
 * The holder is the click listener for the adapter, the data binding and the headers, and passes
 * each click on to the injected listener.
 */
package com.gg.uma.feature.deals.viewholder

import android.view.View
import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel
import com.gg.uma.ui.compose.deals.ItemsYouMayLikeSectionHeaders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoumaylikeCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ItemsYouMayLikeCarouselViewHolder(
    private val binding: ViewholderItemsyoumaylikeCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) :
    BaseViewHolder<ItemsYouMayLikeCarouselUiModel>(binding.root), OnClick<BaseUiModel> {

    companion object {
        fun create(binding: ViewholderItemsyoumaylikeCarouselBinding, onClick: OnClick<BaseUiModel>, mainViewModel: MainActivityViewModel) =
            ItemsYouMayLikeCarouselViewHolder(binding, onClick, mainViewModel)
        private const val DEALS_LIMIT = 10
        private val TAG = ItemsYouMayLikeCarouselViewHolder::class.java
    }

    override fun onBindData(data: ItemsYouMayLikeCarouselUiModel) {

        binding.model = data
        binding.listener = this
        // The position is read at bind time, so the binding keeps the value that was current when
        // this row was last bound.
        binding.position = absoluteAdapterPosition

        // Limit deals for Items You May Like carousel - show only 10
        val limitedDeals = getLimitedDeals(data.couponsList)

        // With no item animator, the list swap done on each rebind does not run item change
        // animations.
        binding.rvOffers.itemAnimator = null
        binding.rvOffers.run {
            (adapter as? DealsDataAdapter)?.run {
              // A recycled holder already owns a DealsDataAdapter, so it is given the new deals
              // instead of being replaced.
              this.refreshDeals(limitedDeals)
            } ?: DealsDataAdapter(this@ItemsYouMayLikeCarouselViewHolder, mainViewModel).apply {
                setHasStableIds(true)
                submitList(limitedDeals)
                adapter = this
            }
        }

        // The header content is set only when the flag is on; otherwise the compose view is left
        // untouched.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            binding.forUTabSectionHeaderComposeView.setContent {
                MaterialTheme {
                    ItemsYouMayLikeSectionHeaders(
                        data = data,
                        clickListener = this@ItemsYouMayLikeCarouselViewHolder
                    )
                }
            }
        }
        // Flushes the binding variables set above now, not on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Returns a limited list of deals for Items You May Like carousel.
     * If total deals <= DEALS_LIMIT, returns all deals.
     * Otherwise, returns first DEALS_LIMIT deals.
     */
    private fun getLimitedDeals(offers: List<DealUiModel>): List<DealUiModel> {
        if (offers.size <= DEALS_LIMIT) {
            return offers
        }
        // For example, 15 offers give the first 10 plus one CTA card, 11 items in all; exactly 10
        // offers are returned unchanged with no CTA card.
        val limited = offers.take(DEALS_LIMIT).toMutableList()
        // Add CTA item for "See All" at the end
        val ctaTitle = binding.root.context.getString(R.string.items_you_may_like_title)
        // The CTA card has an empty id, the title string as its name, and the see_all_card layout
        // as its uiType.
        limited.add(
            DealUiModel(
                id = "",
                name = ctaTitle,
                uiType = R.layout.see_all_card
            )
        )
        return limited
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        // Relays the click with its position and tag unchanged.
        onClick.onClick(dataModel, pos, tag, view)
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        // Runs the inherited handling first, then relays the click.
        super.onClick(view, dataModel)
        onClick.onClick(view, dataModel)
    }

    override fun onClick(dataModel: BaseUiModel) {
        super.onClick(dataModel)
        onClick.onClick(dataModel)
    }
}
