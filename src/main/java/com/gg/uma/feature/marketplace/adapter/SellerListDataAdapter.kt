/*
 * Builds the view holders for the seller listing screen: header, value proposition, FAQ heading,
 * FAQ entries, see-all FAQ button, pagination spinner, seller list rows and seller cards. Each
 * branch keys on a layout resource ID as the view type and inflates that layout's binding. View
 * types it does not know go to BaseDataAdapter. Every holder made, including those from the base,
 * is then added to viewHolders.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.marketplace.viewholder.MkpSellerCardViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListHeaderViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListItemViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListValuePropositionViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQHeaderViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQSeeAllQuestionButtonViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistValuePropositiionItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Passes the click listener and view model up to BaseDataAdapter, and also keeps onClick for the
 * holders it builds here.
 */
class SellerListDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
) : BaseDataAdapter(onClick, viewModel) {
    /**
     * Each result is cast to BaseViewHolder<BaseUiModel> so that all branches share the adapter's
     * holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The header, value proposition, FAQ heading and FAQ item holders are built without
            // the click listener.
            R.layout.viewholder_sellerlist_header_item -> {
                val binding = ViewholderSellerlistHeaderItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                SellerListHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_sellerlist_value_propositiion_item -> {
                val binding = ViewholderSellerlistValuePropositiionItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                SellerListValuePropositionViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_seller_lising_faq_heading -> {
                val binding = ViewholderSellerLisingFaqHeadingBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                SellerListingFAQHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_sellerlist_faq_item -> {
                val binding = ViewholderSellerlistFaqItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                )

                SellerListingFAQViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }

            // The see-all button is one of three holders built here that receive onClick.
            R.layout.viewholder_seller_lising_see_all_faq_button -> {
                val binding = ViewholderSellerLisingSeeAllFaqButtonBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                SellerListingFAQSeeAllQuestionButtonViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }

            // Unlike the other branches, this one inflates through DataBindingUtil and uses
            // viewType as the layout, which is the same layout as the branch key.
            R.layout.viewholder_vertical_pagination_progress -> {
                val binding = DataBindingUtil.inflate<ViewholderVerticalPaginationProgressBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                )
                ViewHolderVerticalPaginationProgress(binding) as BaseViewHolder<BaseUiModel>
            }

            // Two seller layouts are handled here, the list row and the card, and each is wired to
            // the shared click listener.
            R.layout.viewholder_sellerlist_item -> {
                val binding = ViewholderSellerlistItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                SellerListItemViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }

            // Seller cards use the same MkpSellerCardViewHolder as MkpSellerListCardAdapter, here
            // typed as BaseUiModel.
            R.layout.viewholder_mkp_seller_card -> {
                val binding = ViewholderMkpSellerCardBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
                MkpSellerCardViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }.apply {
            // Runs for every branch, including the fallback, so any holder this adapter creates is
            // recorded in viewHolders.
            viewHolders.add(this)
        }
    }
}
