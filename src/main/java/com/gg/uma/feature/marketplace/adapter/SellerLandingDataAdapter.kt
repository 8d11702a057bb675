/*
 * Builds the view holders for the seller landing list by mapping each item view type, which is a
 * layout resource id, to a binding and a matching holder, and hands the shared click handler and
 * activity view model to holders that take them. Holders from branches that assign viewHolder,
 * including those from the base adapter's fallback, are appended to viewHolders. Branches that
 * return early bypass that list. refreshCarousalState later walks the list to push a product id
 * list into the AEMZoneViewHolder and AisleProductItemCarouselViewHolder instances it finds, so
 * those two types only update if they were recorded. Binding is delegated to the base adapter, and
 * afterwards any holder that is a BaseRefreshCartCountViewHolder refreshes its cart count.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneBannerCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleFourEqualViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.marketplace.viewholder.AisleCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.AisleProductItemCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.MkpMobileBannerViewHolder
import com.gg.uma.feature.marketplace.viewholder.MkpProductItemCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.MkpSellerCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.PopularProductItemCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerBannerViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerLandingValuePropositionViewHolderV2
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQHeaderViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQSeeAllQuestionButtonViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpMobileBannerUnitBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerLandingSkinnyFaqBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerListCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderValuePropositionItemSellerLandingV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * SellerLandingDataAdapter is responsible for displaying different UI items on the seller landing screen.
 * It extends the BaseDataAdapter and adds the seller landing specific view holders.
 */
class SellerLandingDataAdapter(private val onClick: OnClick<BaseUiModel>, private val viewModel: MainActivityViewModel, private val isDSSectionHeaderEnabled : Boolean = true) : BaseDataAdapter(onClick, viewModel) {

    /**
     * The viewType is matched against R.layout ids, so an item must report the layout id itself as
     * its type. The DataBindingUtil branches also pass that same value as the layout to inflate. A
     * value matching no branch here goes to BaseDataAdapter's own onCreateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // The inflater is obtained from the parent's context, so every view created below belongs
        // to the context of the list that hosts it.
        val layoutInflater = LayoutInflater.from(parent.context)
        // The variable is declared without a value, so Kotlin's definite-assignment check forces
        // every branch that falls through to the add call to assign it. Branches that return do
        // not need to.
        val viewHolder: BaseViewHolder<BaseUiModel>
        // Branches that return directly are not tracked in viewHolders
        when (viewType) {

            R.layout.viewholder_aem_zone-> {
                // DataBindingUtil.inflate can yield null, for example for a layout that is not a
                // data binding layout. The elvis turns that into an IllegalAccessError naming the
                // viewType, so the failure surfaces at creation rather than at first bind.
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The section header flag is true only when the constructor's
                // isDSSectionHeaderEnabled, which defaults to true, and
                // UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled() both hold. For
                // example, an adapter built with false passes false whatever the feature flag
                // returns. The holder is assigned rather than returned, so it is recorded and
                // receives refreshCarousalState updates.
                viewHolder = AEMZoneViewHolder(binding = binding, onClick = onClick, mainActivityViewModel = viewModel, isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
            }

            R.layout.viewholder_aisle_category_carousel -> {
                // The generated binding's static inflate fixes the layout by its class and returns
                // a non-null binding, so neither viewType nor a null check is needed.
                val binding = ViewholderAisleCategoryCarouselBinding.inflate(layoutInflater, parent, false)
                // The cast widens the holder's type parameter to BaseUiModel. Because generics are
                // erased, at runtime it only checks that the object is a BaseViewHolder.
                viewHolder = (AisleCarouselViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_special_event_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderSpecialEventBannerBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Because this holder is returned here, refreshCarousalState never reaches it.
                return (SpecialEventViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_aem_zone_banner_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBannerCarouselBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Unlike the flex module holders below, the banner carousel also receives the
                // activity view model.
                return (AEMZoneBannerCarouselViewHolder(binding = binding, onClick = onClick, viewModel = viewModel) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_aem_zone_flex_module -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Each flex module variant from here down takes only the binding and the click
                // handler, and each is returned untracked.
                return (AEMZoneFlexModuleViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_aem_zone_flex_module_four_equal -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleFourEqualBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (AEMZoneFlexModuleFourEqualViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }
            // This layout and the next differ only in word order (lrg_block against block_lrg).
            // Each branch's binding type parameter must name the binding generated for that exact
            // layout.
            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }
            // The same word-order pairing applies to the two vertical layouts. A binding type that
            // does not match its layout is not caught by the elvis check, which only guards
            // against null.
            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_aem_zone_regular_collection -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneRegularCollectionBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The regular collection holder is returned directly, so product id refreshes from
                // refreshCarousalState do not reach it.
                return (AEMZoneRegularCollectionViewHolder(binding = binding, onClick = onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_aem_zone_medium_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // This holder needs no cast because its type is already assignable to the return
                // type. It receives the click handler under the parameter name action.
                return AEMZoneMediumBannerViewHolder(binding = binding, action = onClick)
            }
            R.layout.viewholder_aem_zone_skinny_banner -> {
                val binding = ViewholderAemZoneSkinnyBannerBinding.inflate(layoutInflater, parent, false)
                // The skinny banner uses the generated inflate, so it has no null check, and it is
                // returned untracked.
                return AEMZoneSkinnyBannerViewHolder(binding = binding, onClick = onClick)
            }
            R.layout.viewholder_aem_zone_headline_section_header -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneHeadlineSectionHeaderBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The headline header receives only its binding and no click handler from this
                // adapter.
                return (AEMZoneHeadlineSectionHeaderViewHolder(binding = binding) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_category_product_item_carousel -> {
                val binding = ViewholderCategoryProductItemCarouselBinding.inflate(layoutInflater, parent, false)
                // AisleProductItemCarouselViewHolder must stay on this assigning path, because it
                // is one of the two types refreshCarousalState updates.
                viewHolder = AisleProductItemCarouselViewHolder(binding, onClick, viewModel)
            }
            R.layout.viewholder_aem_zone_related_categories -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneRelatedCategoriesBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Only the constructor's isDSSectionHeaderEnabled is passed here, without the
                // feature flag check applied to the AEM zone and recipe carousel holders. It is
                // followed by a positional true whose parameter is not named at this call site.
                viewHolder = (AemZoneRelatedCategoriesViewHolder(binding = binding, onClick = onClick, isDSSectionHeaderEnabled = isDSSectionHeaderEnabled, true) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.product_item_v2 -> {
                val binding = DataBindingUtil.inflate<ProductItemV2Binding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // ProductV2ViewHolder is built from the binding alone and is recorded like the
                // other assigning branches.
                viewHolder = (ProductV2ViewHolder(binding = binding) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_product_item_carousel -> {
                val binding = ViewholderProductItemCarouselBinding.inflate(layoutInflater, parent, false)
                // ProductItemCarouselViewHolder is recorded but is not one of the types
                // refreshCarousalState updates, so product id refreshes pass over it.
                viewHolder = ProductItemCarouselViewHolder(binding, onClick, viewModel)
            }

            R.layout.viewholder_popular_product_carousel -> {
                val binding = ViewholderPopularProductCarouselBinding.inflate(layoutInflater, parent, false)
                // The popular product carousel receives the click handler and view model and is
                // recorded in viewHolders.
                viewHolder = (PopularProductCarouselViewHolder(binding, onClick, viewModel) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_popular_product_item_carousel -> {
                val binding = ViewholderPopularProductItemCarouselBinding.inflate(layoutInflater, parent, false)
                // The popular product item carousel holder is assigned without a cast, so its
                // declared type already fits BaseViewHolder<BaseUiModel>.
                viewHolder = PopularProductItemCarouselViewHolder(binding, onClick, viewModel)
            }

            R.layout.viewholder_quick_banner -> {
                val binding = ViewholderQuickBannerBinding.inflate(layoutInflater, parent, false)
                // The quick banner takes only the binding and click handler.
                viewHolder = QuickBannerViewHolder(binding, onClick)
            }

            R.layout.viewholder_value_proposition_item_seller_landing_v2 -> {
                val binding = ViewholderValuePropositionItemSellerLandingV2Binding.inflate(layoutInflater, parent, false)
                // The value proposition holder is built from its binding alone, so this adapter
                // passes it no click handling.
                viewHolder = SellerLandingValuePropositionViewHolderV2(binding)
            }

            R.layout.viewholder_mkp_product_item_carousel -> {
                val binding = ViewholderMkpProductItemCarouselBinding.inflate(layoutInflater, parent, false)
                // The marketplace product carousel is recorded but, like the other carousels apart
                // from the two refreshCarousalState matches, gets no product id refresh.
                viewHolder = MkpProductItemCarouselViewHolder(binding, onClick, viewModel)
            }

        R.layout.viewholder_mkp_mobile_banner_unit -> {
               val binding = ViewholderMkpMobileBannerUnitBinding.inflate(layoutInflater, parent, false)
               // The mobile banner unit takes the binding and click handler and is recorded.
               viewHolder = MkpMobileBannerViewHolder(binding, onClick)
           }
        R.layout.viewholder_mkp_seller_landing_skinny_faq_banner -> {
                val binding = ViewholderMkpSellerLandingSkinnyFaqBannerBinding.inflate(layoutInflater, parent, false)
                // The FAQ skinny banner gets the click handler and is recorded in viewHolders.
                viewHolder = (MkpFaqSkinnyBannerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }
        R.layout.viewholder_seller_banner -> {
                val binding = ViewholderSellerBannerBinding.inflate(layoutInflater, parent, false)
                viewHolder = (SellerBannerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_mkp_seller_list_card -> {
                val binding = ViewholderMkpSellerListCardBinding.inflate(layoutInflater, parent, false)
                // The seller list card is the one seller-specific holder here that also receives
                // the activity view model.
                viewHolder = (MkpSellerCarouselViewHolder(binding, onClick, viewModel) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_seller_lising_faq_heading -> {
                val binding = ViewholderSellerLisingFaqHeadingBinding.inflate(layoutInflater, parent, false)
                // The FAQ heading and FAQ item holders take only their bindings, so this adapter
                // hands them no click handler.
                viewHolder = (SellerListingFAQHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_sellerlist_faq_item -> {
                val binding = ViewholderSellerlistFaqItemBinding.inflate(layoutInflater, parent, false)
                viewHolder = (SellerListingFAQViewHolder(binding) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_seller_lising_see_all_faq_button -> {
                val binding = ViewholderSellerLisingSeeAllFaqButtonBinding.inflate(layoutInflater, parent, false)
                // Of the FAQ holders, only the see-all button receives the click handler.
                viewHolder = (SellerListingFAQSeeAllQuestionButtonViewHolder(binding,onClick) as BaseViewHolder<BaseUiModel>)
            }

            R.layout.viewholder_aem_recipe_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemRecipeCarouselBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The recipe carousel uses the same combined header flag as the AEM zone holder,
                // both constructor value and feature flag. Because it is returned, it is not
                // recorded.
                return AEMRecipeCarouselViewHolder(binding = binding, onClick = onClick,isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
            }

            R.layout.viewholder_vertical_pagination_progress ->{
                val binding = DataBindingUtil.inflate<ViewholderVerticalPaginationProgressBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false)
                // This branch uses !! instead of the elvis check, so a null binding here throws
                // NullPointerException rather than IllegalAccessError.
                viewHolder = (ViewHolderVerticalPaginationProgress(binding!!) as BaseViewHolder<BaseUiModel>)
            }

            else -> {
                // Holders built by the base adapter also fall through to the add call, so every
                // unmatched layout type ends up in viewHolders as well.
                viewHolder = super.onCreateViewHolder(parent, viewType)
            }

        }
        // The add runs once per created holder, not once per bind, so a holder reused for many
        // positions appears once. refreshCarousalState iterates exactly what accumulates here.
        viewHolders.add(viewHolder)
        return viewHolder
    }

    /**
     * The cart count refresh runs on every bind, including rebinding of reused holders, after the
     * base adapter's bind has run. Holders that are not BaseRefreshCartCountViewHolder get null
     * from the safe cast and are skipped.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
    }

    /**
     * Refreshes the state of all carousel view holders with updated product lists.
     */
    fun refreshCarousalState(productIdList: List<String?>?) {
        // A null productIdList refreshes nothing. Only AEMZoneViewHolder and
        // AisleProductItemCarouselViewHolder react to the list, and every other recorded holder is
        // skipped. Null ids are dropped; an empty list is still passed on to those two types.
        viewHolders.forEach { viewHolder ->
            productIdList?.filterNotNull()?.let { productList ->
                when (viewHolder) {
                    // Handles refreshing for carousel item view holders
                    is AEMZoneViewHolder -> viewHolder.refreshCarousalData(productList)
                    // Handles refreshing for carousel product item view holders
                    is AisleProductItemCarouselViewHolder -> viewHolder.refreshCarousalData(productList)
                }
            }
        }
    }
}
