/*
 * Shows a mixed list of loyalty-hub UI models in a RecyclerView, using each item's uiType as the
 * view type and as the layout resource to inflate. onCreateViewHolder inflates that layout with
 * data binding and wraps it in the matching view holder, and every holder shares the single
 * onClick listener. onBindViewHolder hands each item to its holder. It also remembers the holder
 * bound to a benefits item whose pushSection is partner offer, so that
 * requestFocusOnPartnerOffersButton can reach that row later. submitList swaps the whole list and
 * redraws every row.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUBenefitsViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUDisclaimerViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForUEndlessPerksViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubForULearnMoreCtaViewHolder
import com.gg.uma.feature.loyaltyhub.deals.viewholder.LoyaltyHubFpLifeTimeSavingsViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLearnMoreBinding
import com.dornerel.mcommerce.android.databinding.LoyaltyhubFpLifetimeSavingsBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderForUAboutBenefitsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksItemBinding

class ForUAboutPageAdapter(itemList: List<BaseUiModel>, private val onClick: OnClick<BaseUiModel>) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Every position lookup reads this list directly, so getItemCount, getItemViewType and
     * onBindViewHolder always agree after submitList replaces it.
     */
    private var itemList: List<BaseUiModel> = itemList
    /**
     * Stays null until a partner-offer item has been bound. onBindViewHolder only overwrites it
     * and never clears it.
     */
    var partnerOfferViewHolder: LoyaltyHubForUBenefitsViewHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        // The viewType comes from getItemViewType, which returns the item's uiType. An item with
        // uiType R.layout.loyaltyhub_fp_learn_more therefore gets a
        // LoyaltyHubForULearnMoreCtaViewHolder. Each holder is typed for its own model, so the
        // result is cast to BaseViewHolder<BaseUiModel>.
        return when (viewType) {
            R.layout.viewholder_for_u_about_benefits -> {
                val binding: ViewholderForUAboutBenefitsBinding? = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
                // DataBindingUtil.inflate returns null if the layout is not a data binding layout.
                // In that case an IllegalAccessError is thrown instead of a holder being returned.
                // The other branches work the same way.
                binding?.let { LoyaltyHubForUBenefitsViewHolder(it, onClick) } ?: throw IllegalAccessError(
                    "DataBinding Error for $viewType"
                )
            }

            R.layout.view_holder_loyaltyhub_disclaimer_item -> {
                val binding: ViewHolderLoyaltyhubDisclaimerItemBinding? =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )
                binding?.let { LoyaltyHubForUDisclaimerViewHolder(it, onClick) }
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.loyaltyhub_fp_learn_more -> {
                val binding: LoyaltyhubFpLearnMoreBinding? =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )
                binding?.let { LoyaltyHubForULearnMoreCtaViewHolder(it, onClick) }
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_loyaltyhub_foru_endless_perks_item -> {
                val binding: ViewholderLoyaltyhubForuEndlessPerksItemBinding? =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )
                binding?.let { LoyaltyHubForUEndlessPerksViewHolder(it, onClick) }
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.loyaltyhub_fp_lifetime_savings -> {
                val binding: LoyaltyhubFpLifetimeSavingsBinding? =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )
                binding?.let { LoyaltyHubFpLifeTimeSavingsViewHolder(it, onClick) }
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            else -> {
                // Any uiType that is not one of the five layouts above ends up here and throws.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }

        } as BaseViewHolder<BaseUiModel>
    }

    /**
     * The pushSection check ignores case, so "PartnerOffer" matches and a null pushSection does
     * not. The safe cast leaves the field null if the holder is not a benefits holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        (itemList[position] as? LoyaltyHubForUBenefitsUiModel)?.takeIf { item ->
            item.pushSection?.equals("partneroffer", true) == true
        }?.let {
            partnerOfferViewHolder = holder as? LoyaltyHubForUBenefitsViewHolder
        }
        // The holder is captured before binding, but binding happens for every position
        // regardless.
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // Every visible row is rebound, which runs the partner-offer capture again for the new
        // data.
        notifyDataSetChanged()
    }

    /**
     * Request focus on the partner offers button.
     */
    fun requestFocusOnPartnerOffersButton() {
        // Does nothing until a partner-offer row has been bound.
        partnerOfferViewHolder?.requestFocusOnPartnerOffersButton()
    }
}
