/*
 * Builds the rows of the member For You tab from a list of BaseUiModel items whose uiType is a
 * layout resource id. getItemViewType returns that id, onCreateViewHolder inflates the matching
 * data-binding layout and wraps it in the holder for that row kind, and onBindViewHolder hands the
 * item at the position to its holder. Every holder except the FP comparison one also receives the
 * shared click listener. submitList swaps the whole list and redraws every row.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUDisclaimerViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUEndlessPerksViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForULearnMoreCtaViewHolder
import com.gg.uma.feature.member.viewholder.ForUFPComparisionTermsViewHolder
import com.gg.uma.feature.member.viewholder.ForUFPComparisionViewHolder
import com.gg.uma.feature.member.viewholder.LearnMoreViewHolder
import com.gg.uma.feature.member.viewholder.MemberForYouStarbucksViewHolder
import com.gg.uma.feature.member.viewholder.RewardsBannerViewHolder
import com.gg.uma.feature.member.viewholder.RewardsBannerViewHolderV2
import com.gg.uma.feature.member.viewholder.RewardsMemberForYouCarouselViewHolder
import com.gg.uma.feature.reward.viewholder.CashRewardsToggleOffViewHolder
import com.gg.uma.feature.reward.viewholder.CashRewardsToggleOnViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding
import com.dornerel.mcommerce.android.databinding.LayoutMemberForYouStarbucksOffersBinding
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLearnMoreBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpCardTermsItemBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCashRewardsToggleOffBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderForYouRewardsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpForUComparisionItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderLearnMoreBinding
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerV2Binding

/**
 * Adapter class for showing the items of the member For You tab
 */
class MemberForYouTabAdapter(private var itemList: List<BaseUiModel>, private val onClick: OnClick<BaseUiModel>) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * The view type is the layout id itself, so one value both picks the branch and is passed to
     * DataBindingUtil.inflate as the layout to inflate. For example, an item whose uiType is
     * R.layout.viewholder_learn_more inflates that layout and gets a LearnMoreViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView calls this once per view type for each holder it needs and then reuses that
        // holder for later items of the same type, so a branch runs per live row of that kind, not
        // per item.
        val viewHolder = when (viewType) {
            // This is the only branch whose holder is built without onClick, so this holder gets
            // no reference to the listener.
            R.layout.viewholder_fp_for_u_comparision_item -> {
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself. Attaching it here as well would add it twice.
                val binding = DataBindingUtil.inflate<ViewholderFpForUComparisionItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    // A null binding becomes an IllegalAccessError that names the view type, so a
                    // layout that yields no binding fails when the row is created, not when it is
                    // bound.
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                ForUFPComparisionViewHolder(binding)
            }

            // The terms row has its own layout and holder, separate from the comparison row above,
            // and unlike that row it is given the click listener.
            R.layout.view_holder_for_u_fp_card_terms_item -> {
                val binding = DataBindingUtil.inflate<ViewHolderForUFpCardTermsItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                ForUFPComparisionTermsViewHolder(binding, onClick)
            }

            // Each of the three loyalty hub layouts below is a separate view type with its own
            // holder class. Items of one kind are never bound into a holder of another.
            R.layout.loyaltyhub_fp_learn_more -> {
                val binding = DataBindingUtil.inflate<LoyaltyhubFpLearnMoreBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                LoyaltyHubForULearnMoreCtaViewHolder(binding, onClick)
            }

            R.layout.viewholder_loyaltyhub_foru_endless_perks_item -> {
                val binding = DataBindingUtil.inflate<ViewholderLoyaltyhubForuEndlessPerksItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                LoyaltyHubForUEndlessPerksViewHolder(binding, onClick)
            }

            R.layout.view_holder_loyaltyhub_disclaimer_item -> {
                val binding = DataBindingUtil.inflate<ViewHolderLoyaltyhubDisclaimerItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                LoyaltyHubForUDisclaimerViewHolder(binding, onClick)
            }
            // The Starbucks offers row is chosen only by this layout id. A model with any other
            // uiType never reaches this holder.
            R.layout.layout_member_for_you_starbucks_offers -> {
                val binding = DataBindingUtil.inflate<LayoutMemberForYouStarbucksOffersBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                MemberForYouStarbucksViewHolder(binding, onClick)
            }
            // The carousel row is one holder for the whole carousel, and it gets the same onClick
            // as the flat rows.
            R.layout.viewholder_for_you_rewards_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderForYouRewardsCarouselBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                RewardsMemberForYouCarouselViewHolder(binding, onClick)
            }

            // The v2 and original banner layouts are distinct view types, so RecyclerView keeps
            // their holders in separate recycle pools. An item switches between them only by
            // carrying the other uiType.
            R.layout.viewholder_rewards_banner_v2 -> {
                val binding = DataBindingUtil.inflate<ViewholderRewardsBannerV2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                RewardsBannerViewHolderV2(binding, onClick)
            }

            R.layout.viewholder_rewards_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderRewardsBannerBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                RewardsBannerViewHolder(binding, onClick)
            }

            // The toggle-off and toggle-on cash rewards rows use two layouts and two holder
            // classes. The item's uiType alone decides which one a row shows.
            R.layout.viewholder_cash_rewards_toggle_off -> {
                val binding = DataBindingUtil.inflate<ViewholderCashRewardsToggleOffBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                CashRewardsToggleOffViewHolder(binding, onClick)
            }

            R.layout.cash_rewards_toggle_on -> {
                val binding = DataBindingUtil.inflate<CashRewardsToggleOnBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                CashRewardsToggleOnViewHolder(binding, onClick)
            }

            // Deal cards use the DealsItemNewViewHolder from the deals feature, bound here with
            // this adapter's click listener.
            R.layout.viewholder_deal_cardview_item_new -> {
                val binding = DataBindingUtil.inflate<ViewholderDealCardviewItemNewBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                DealsItemNewViewHolder(binding, onClick)
            }

            // The last listed layout. Any uiType not matched by a branch above falls to the else
            // and throws IllegalArgumentException with the offending value.
            R.layout.viewholder_learn_more -> {
                val binding = DataBindingUtil.inflate<ViewholderLearnMoreBinding>(
                    inflater,
                    viewType,
                    parent,
                    false,
                ) ?: run {
                    throw IllegalAccessError("DataBinding Error for " + viewType)
                }
                LearnMoreViewHolder(binding, onClick)
            }

            else -> throw IllegalArgumentException("Invalid View type:" + viewType)
        }

        // Each holder takes the model of its own layout, which is the model its row carries.
        return viewHolder as BaseViewHolder<BaseUiModel>
    }

    /**
     * Only the item is passed here, because the listener was given once when the holder was
     * created. A recycled holder keeps that listener while its item changes.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * The item's uiType is returned unchanged, so it must be one of the layout ids handled in
     * onCreateViewHolder, or row creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Keeps the passed list reference without copying it. notifyDataSetChanged then rebinds all
     * visible rows with no diffing or item animations. Later changes made to the same list object
     * show only after another notify.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
