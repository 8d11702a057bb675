/*
 * Turns a list of BaseUiModel items into membership screen rows for a RecyclerView, using each
 * item's uiType as the view type and as the layout resource to inflate. onCreateViewHolder
 * inflates that layout as a data binding and wraps it in the matching view holder. It passes the
 * shared onClick listener, and for two layouts the optional FPViewModel, so clicks and plan state
 * reach the caller. Any uiType not listed here falls through to BaseDataAdapter. Binding and
 * counting read itemList, which this class uses but does not declare, so item order and contents
 * come from whoever fills that list.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.deals.viewholder.PartnerOffersCarouselViewHolder
import com.gg.uma.feature.fp.viewholder.FPDialogueViewHolder
import com.gg.uma.feature.fp.viewholder.FPFaqTncViewHolder
import com.gg.uma.feature.fp.viewholder.FPOnePlanCampaignBannerViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanRebrandingViewHolder
import com.gg.uma.feature.fp.viewholder.FPPriceCardViewHolder
import com.gg.uma.feature.fp.viewholder.FPRebrandPlanOptionsViewHolder
import com.gg.uma.feature.fp.viewholder.FpPlanComponentViewHolder
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.member.viewholder.FPBenefitsCarouseTypeTwoItemViewHolder
import com.gg.uma.feature.member.viewholder.FPBenefitsDisclaimerItemViewHolder
import com.gg.uma.feature.member.viewholder.FPPerksTitleItemViewHolder
import com.gg.uma.feature.member.viewholder.MoreFpBenefitsCarouselViewHolder
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselItemTypeTwoBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpPerksTitleItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpUnSubcribedPriceCardBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpDisclaimerItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpOneplanCampaignBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanContainerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMoreFpBenefitsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * viewModel defaults to null and is read by only two view types: the price card gets it as given,
 * and the rebranding review needs it set to an FPBaseViewModel.
 */
class MemberFPUnSubbedAdapter (private val onClick: OnClick<BaseUiModel>, private val viewModel: FPViewModel? = null, private val mainActivityViewModel: MainActivityViewModel) : BaseDataAdapter(onClick,mainActivityViewModel, false, false, true){

    /**
     * The view type is a layout id, so each branch inflates the same viewType it matched, e.g.
     * layout_fp_dialogue inflates LayoutFpDialogueBinding and yields FPDialogueViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        return when (viewType) {
            R.layout.layout_fp_perks_title_item -> {
                // attachToParent is false because the RecyclerView attaches the row itself; a null
                // binding, as for a layout without a data binding root, throws IllegalAccessError
                // naming the view type.
                val binding = DataBindingUtil.inflate<LayoutFpPerksTitleItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPPerksTitleItemViewHolder(binding)
            }

            R.layout.layout_fp_carousel_item_type_two -> {
                val binding = DataBindingUtil.inflate<LayoutFpCarouselItemTypeTwoBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPBenefitsCarouseTypeTwoItemViewHolder(binding)
            }

            R.layout.view_holder_for_u_fp_disclaimer_item -> {
                val binding = DataBindingUtil.inflate<ViewHolderForUFpDisclaimerItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Unlike the title and carousel rows above, the disclaimer row gets onClick, so
                // its taps reach the listener given to this adapter.
                FPBenefitsDisclaimerItemViewHolder(binding,onClick)
            }

            R.layout.viewholder_fp_faq_tnc_card ->
                FPFaqTncViewHolder(
                    DataBindingUtil.inflate<ViewholderFpFaqTncCardBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )

            R.layout.layout_fp_dialogue -> {
                val binding = DataBindingUtil.inflate<LayoutFpDialogueBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPDialogueViewHolder(binding, onClick)
            }

            R.layout.viewholder_more_fp_benefits_carousel ->
                MoreFpBenefitsCarouselViewHolder(
                    DataBindingUtil.inflate<ViewholderMoreFpBenefitsCarouselBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick
                )

            R.layout.layout_fp_un_subcribed_price_card -> {
                val binding = DataBindingUtil.inflate<LayoutFpUnSubcribedPriceCardBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The price card gets the possibly null viewModel directly instead of the click
                // listener.
                FPPriceCardViewHolder(binding,viewModel)
            }

            R.layout.viewholder_partner_promos_offer_carousel ->
                PartnerOffersCarouselViewHolder(DataBindingUtil
                    .inflate<ViewholderPartnerPromosOfferCarouselBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick)

            R.layout.viewholder_fp_oneplan_campaign_banner ->
                FPOnePlanCampaignBannerViewHolder(DataBindingUtil.inflate<ViewholderFpOneplanCampaignBannerBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick)

            R.layout.viewholder_fp_plan_container ->
                FpPlanComponentViewHolder(DataBindingUtil.inflate<ViewholderFpPlanContainerBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick)

            R.layout.viewholder_fp_rebrand_plan_options ->
                FPRebrandPlanOptionsViewHolder(DataBindingUtil.inflate<ViewholderFpRebrandPlanOptionsBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick)

            // This branch casts viewModel to FPBaseViewModel, so the adapter must be built with a
            // non-null viewModel of that type before this layout appears in the list.
            R.layout.viewholder_rebranding_review_selected_plan ->
                FPPlanRebrandingViewHolder(DataBindingUtil.inflate<ViewholderRebrandingReviewSelectedPlanBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick, (viewModel as FPBaseViewModel))

            else -> super.onCreateViewHolder(parent, viewType)
        } as BaseViewHolder<BaseUiModel>
    }

    /**
     * Each item goes to the holder made for its uiType, which relies on getItemViewType and
     * onCreateViewHolder agreeing on the same id.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * uiType must be a layout id handled above or by BaseDataAdapter, because it decides which
     * branch of onCreateViewHolder runs.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
