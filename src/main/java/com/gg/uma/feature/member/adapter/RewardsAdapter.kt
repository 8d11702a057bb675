/*
 * Shows a mixed list of BaseUiModel items in a RecyclerView, picking a view holder for each item
 * from its uiType, which is matched against layout resource ids. RecyclerView asks getItemViewType
 * for an item's uiType, then onCreateViewHolder inflates that same layout through data binding and
 * wraps it in the matching holder. onBindViewHolder then hands the model at that position to the
 * holder's onBindData. One onClick callback is shared by almost every holder, and submitList swaps
 * in a new list and redraws all rows.
 */
package com.gg.uma.feature.member.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUDisclaimerViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUEndlessPerksViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForULearnMoreCtaViewHolder
import com.gg.uma.feature.member.viewholder.ForUFPComparisionTermsViewHolder
import com.gg.uma.feature.member.viewholder.ForUFPComparisionViewHolder
import com.gg.uma.feature.member.viewholder.LearnMoreViewHolder
import com.gg.uma.feature.member.viewholder.RewardsBannerViewHolder
import com.gg.uma.feature.member.viewholder.RewardsBannerViewHolderV2
import com.gg.uma.feature.member.viewholder.RewardsCarouselViewHolder
import com.gg.uma.feature.member.viewholder.RewardsStarbucksViewHolder
import com.gg.uma.feature.reward.viewholder.CashRewardsToggleOffViewHolder
import com.gg.uma.feature.reward.viewholder.CashRewardsToggleOnViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding
import com.dornerel.mcommerce.android.databinding.LayoutRewardsStarbucksOffersBinding
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLearnMoreBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpCardTermsItemBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCashRewardsToggleOffBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderForYouRewardsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpForUComparisionItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderLearnMoreBinding
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerV2Binding

/**
 * itemList is a var so submitList can replace it, and every position RecyclerView passes in
 * indexes straight into it. Each holder is cast to BaseViewHolder<BaseUiModel> and later receives
 * whatever model sits at its position, so an item's uiType must name the layout whose holder
 * expects that model's type.
 */
class RewardsAdapter(private var itemList: List<BaseUiModel>, private val onClick: OnClick<BaseUiModel>): RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The holder here was created for the view type returned by getItemViewType for an item
        // with the same uiType, so the model and holder are paired only through uiType.
        holder.onBindData(itemList[position])
    }

    // The view type of each item is its layout resource id
    override fun getItemViewType(position: Int): Int {
        // For example, an item whose uiType is R.layout.viewholder_learn_more leads
        // onCreateViewHolder to inflate that layout and return a LearnMoreViewHolder.
        return itemList[position].uiType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // The inflater comes from the parent's context, so inflated rows use the theme of the
        // RecyclerView they are placed in.
        val inflater = LayoutInflater.from(parent.context)
        // Each branch passes viewType itself as the layout to inflate, so the branch label and the
        // inflated layout are always the same resource.
        return when(viewType) {
            R.layout.view_holder_for_u_fp_card_terms_item -> {

                // attachToParent is false because RecyclerView adds the row itself.
                // DataBindingUtil.inflate returns null when the layout is not a data binding
                // layout, and the elvis then throws with the layout id in the message.
                val binding = DataBindingUtil.inflate<ViewHolderForUFpCardTermsItemBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The cast is unchecked because of generic type erasure, so a mismatched model
                // shows up only when onBindData runs, not here.
                ForUFPComparisionTermsViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.loyaltyhub_fp_learn_more -> {

                val binding = DataBindingUtil.inflate<LoyaltyhubFpLearnMoreBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                LoyaltyHubForULearnMoreCtaViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            // Every branch follows the same pattern: the binding class chosen in the type argument
            // must be the one generated for the layout in the branch label.
            R.layout.layout_rewards_starbucks_offers ->{
                val binding = DataBindingUtil.inflate<LayoutRewardsStarbucksOffersBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                RewardsStarbucksViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_for_you_rewards_carousel ->{
                val binding = DataBindingUtil.inflate<ViewholderForYouRewardsCarouselBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                RewardsCarouselViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.view_holder_loyaltyhub_disclaimer_item ->{
                val binding = DataBindingUtil.inflate<ViewHolderLoyaltyhubDisclaimerItemBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                LoyaltyHubForUDisclaimerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            // Deal card and zone carousel holders from the deals and dashboard features are reused
            // here with the same onClick callback as the rewards rows.
            R.layout.viewholder_deal_cardview_item_new -> {

                val binding = DataBindingUtil.inflate<ViewholderDealCardviewItemNewBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                DealsItemNewViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_aem_zone_deal_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneDealCarouselBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneDealCarouselViewHolder(binding,onClick) as BaseViewHolder<BaseUiModel>
            }
            // The cash rewards on and off states use separate layouts, so switching state means
            // giving the item a different uiType and resubmitting the list.
            R.layout.cash_rewards_toggle_on ->{
                val binding = DataBindingUtil.inflate<CashRewardsToggleOnBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CashRewardsToggleOnViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_cash_rewards_toggle_off ->{
                val binding = DataBindingUtil.inflate<ViewholderCashRewardsToggleOffBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CashRewardsToggleOffViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_rewards_banner ->{
                val binding = DataBindingUtil.inflate<ViewholderRewardsBannerBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                RewardsBannerViewHolder(binding,onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_rewards_banner_v2 ->{
                val binding = DataBindingUtil.inflate<ViewholderRewardsBannerV2Binding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                RewardsBannerViewHolderV2(binding,onClick) as BaseViewHolder<BaseUiModel>
            }
            // Unlike the other branches, this holder gets no onClick, so this adapter gives
            // comparison rows no click callback.
            R.layout.viewholder_fp_for_u_comparision_item -> {
                val binding = DataBindingUtil.inflate<ViewholderFpForUComparisionItemBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ForUFPComparisionViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_loyaltyhub_foru_endless_perks_item ->{
                val binding = DataBindingUtil.inflate<ViewholderLoyaltyhubForuEndlessPerksItemBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                LoyaltyHubForUEndlessPerksViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_learn_more ->{
                val binding = DataBindingUtil.inflate<ViewholderLearnMoreBinding>(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                LearnMoreViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }



    override fun getItemCount(): Int {
        // The count always reflects the list last passed to the constructor or submitList, which
        // keeps positions in range for the two methods above.
        return itemList.size
    }
    /**
     * Lint warns about notifyDataSetChanged because it skips item-level diffing, and the
     * annotation silences that warning for this method.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(itemList: List<BaseUiModel>){
        // Stores the given list itself, so later rows read from that same list object.
        this.itemList = itemList
        // Tells RecyclerView that every item may have changed, so all visible rows are rebound and
        // view types are asked for again, without item animations.
        notifyDataSetChanged()
    }
}
