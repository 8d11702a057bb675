/*
 * Turns a list of BaseUiModel items into rows by treating each item's uiType as both the
 * RecyclerView view type and the layout resource to inflate. Items arrive through submitList,
 * refreshDeals or a direct assignment to itemList. getItemViewType hands uiType to
 * onCreateViewHolder, which inflates the matching data binding and wraps it in a holder;
 * onBindViewHolder then binds the item at that position. Some created holders are recorded in the
 * base class's viewHolders list, which refreshProductCarousels and refreshFeatureItems later walk
 * to update rows in place. The hero carousel shares one main-thread Handler owned by the adapter,
 * and the suppressAutoNotify flag keeps refreshDeals down to a single set of change notifications.
 */
package com.gg.uma.feature.deals.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkGridViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneBannerCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleFourEqualViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleTwoEqualHorizontalViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.FeatureNavigationViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HaloNavigationViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HomeBrowseByAisleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HomeDealsCarouselNewViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.WeeklyCouponCarouselNewViewHolder
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.deals.viewholder.SeeAllViewHolder
import com.gg.uma.feature.personalization.aemsmartbasket.ui.viewholder.AEMZoneSmartBasketViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductViewHolder
import com.dornerel.mcommerce.android.databinding.SeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkGridBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmartBasketBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealsHomeCarouselNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHaloNavigationBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import kotlin.properties.Delegates

/**
 * The constructor flags only shape holder creation. isDSSectionHeaderEnabled goes to several
 * holders, isCarouselMode goes to the medium and skinny banner holders, and enabledAEMComponent
 * decides whether the inner layout switch runs at all.
 */
open class BaseDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val isCarouselMode: Boolean = false,
    private val enabledAEMComponent: Boolean = false
) : BaseRecyclerAdapter<BaseUiModel>() {

    /**
     * Reassigned each time a hero carousel holder is created, so after several creations it points
     * only to the most recent one.
     */
    var heroCarouselViewHolder: AEMZoneHeroCarouselViewHolder? = null  // Holds the reference
    /**
     * True only between the two assignments inside refreshDeals. The observable below reads it, so
     * the diff dispatch is the only notification for that update.
     */
    private var suppressAutoNotify = false
    /**
     * Every assignment outside refreshDeals runs autoNotify, which compares old and new entries with ==. submitList and
     * refreshDeals also post their own notifications after assigning.
     */
    var itemList: List<BaseUiModel> by
    Delegates.observable(
        emptyList()
    ) { _, oldList, newList ->
        if (!suppressAutoNotify) autoNotify(oldList, newList) { o, n ->
            o == n
        }
    }
    /**
     * Lazy, so no Handler is built until the first hero carousel holder is created. Every hero
     * carousel holder from this adapter then receives this same main-looper instance.
     */
    val heroCarouselHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Holders returned directly from a branch are not tracked in viewHolders
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is a layout id from getItemViewType, so each branch passes it straight to
        // DataBindingUtil.inflate as the layout. attachToParent is false because RecyclerView
        // attaches the row view itself.
        val viewHolder: BaseViewHolder<BaseUiModel> = when (viewType) {
            R.layout.viewholder_deal_cardview_item_new -> {
                // In the first eight branches a null binding throws IllegalAccessError. The
                // branches behind enabledAEMComponent instead fall back to an EmptyBaseViewHolder.
                val binding = DataBindingUtil.inflate<ViewholderDealCardviewItemNewBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                DealsItemNewViewHolder(binding, onClick)
            }
            R.layout.viewholder_weekly_coupon_carousel_new -> {
                val binding = DataBindingUtil.inflate<ViewholderWeeklyCouponCarouselNewBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                WeeklyCouponCarouselNewViewHolder(binding, onClick, isDSSectionHeaderEnabled)
            }
            R.layout.viewholder_deals_home_carousel_new -> {
                val binding = DataBindingUtil.inflate<ViewholderDealsHomeCarouselNewBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                HomeDealsCarouselNewViewHolder(binding, onClick)
            }
            R.layout.see_all_card -> {
                val binding = DataBindingUtil.inflate<SeeAllCardBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Because this branch returns early, refreshProductCarousels and
                // refreshFeatureItems never see a SeeAllViewHolder.
                return SeeAllViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_aisle_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAisleCarouselBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                HomeBrowseByAisleViewHolder(binding, onClick, viewModel, isDSSectionHeaderEnabled)
            }
            R.layout.viewholder_feature_navigation -> {
                val binding = DataBindingUtil.inflate<ViewholderFeatureNavigationBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FeatureNavigationViewHolder(binding, onClick)
            }
            R.layout.viewholder_halo_navigation -> {
                val binding = DataBindingUtil.inflate<ViewholderHaloNavigationBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                HaloNavigationViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding>(layoutInflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleTwoEqualHorizontalViewHolder(binding, onClick)
            }
            else -> if (enabledAEMComponent) {
                when (viewType) {
                    R.layout.viewholder_aem_zone_deal_carousel -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneDealCarouselBinding>(layoutInflater, viewType, parent, false)
                        // This shape repeats in most branches below. A non-null binding returns
                        // its holder at once, and a null binding falls through to an empty holder
                        // that becomes the when value.
                        if (binding != null) return AEMZoneDealCarouselViewHolder(binding, onClick)
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }
                    R.layout.viewholder_aem_zone_banner_carousel -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneBannerCarouselBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneBannerCarouselViewHolder(binding, onClick, viewModel) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }
                    // Unlike most branches here, this one does not return early. Its holder, or
                    // the empty fallback, becomes the when value and is added to viewHolders.
                    R.layout.viewholder_aem_zone -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneBinding>(layoutInflater, viewType, parent, false)
                        if (binding == null) {
                            EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                        } else {
                            binding.let { it ->
                                it.cvAemZone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                        super.onScrolled(recyclerView, dx, dy)
                                        viewModel.checkSponsoredAdViewImpression(recyclerView)
                                    }
                                })
                            }
                            // The header flag is true only when both the constructor flag and the
                            // retriever's flag are true. For example, true from the constructor
                            // with false from the retriever passes false.
                            AEMZoneViewHolder(binding, onClick, viewModel, isDSSectionHeaderEnabled && (UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()))
                        }
                    }

                    // Returns early on success, so the holder is not recorded in viewHolders.
                    R.layout.viewholder_aem_zone_firework_carousel -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFireworkCarouselBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMFireworkCarouselViewHolder(binding, onClick)
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    // Returns early on success, so the holder is not recorded in viewHolders.
                    // Otherwise it is the same fallback pattern as the previous branch.
                    R.layout.viewholder_aem_zone_firework_grid -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFireworkGridBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMFireworkGridViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    // This and the four fixed-arrangement flex module branches below all follow
                    // the same early-return pattern with only the click callback.
                    R.layout.viewholder_aem_zone_flex_module -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneFlexModuleViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_flex_module_four_equal -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleFourEqualBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneFlexModuleFourEqualViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    // Also kept as the when value rather than returned, so the hero carousel
                    // holder is both recorded in viewHolders and stored in heroCarouselViewHolder.
                    R.layout.viewholder_aem_zone_hero_carousel -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneHeroCarouselBinding>(layoutInflater, viewType, parent, false)
                        if (binding == null) {
                            EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                        } else {
                            // The shared heroCarouselHandler is passed in here. Calling it for the
                            // first time is what creates the lazy Handler.
                            AEMZoneHeroCarouselViewHolder(binding, onClick, heroCarouselHandler).also {
                                heroCarouselViewHolder = it
                            }
                        }
                    }

                    // The banner holders receive isCarouselMode unchanged from the constructor.
                    // The skinny banner branch below does the same.
                    R.layout.viewholder_aem_zone_medium_banner -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneMediumBannerViewHolder(binding, onClick, isCarouselMode)
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_skinny_banner -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneSkinnyBannerBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneSkinnyBannerViewHolder(binding, onClick, isCarouselMode)
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_recipe_carousel -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemRecipeCarouselBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) {
                            // This uses the same two-flag AND as the AEMZoneViewHolder branch, so
                            // constructor true with retriever false yields false.
                            val isEnhancedSectionHeaderEnabled = isDSSectionHeaderEnabled && (UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
                            return AEMRecipeCarouselViewHolder(binding, onClick, isEnhancedSectionHeaderEnabled)
                        }
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    // Not returned early, so a related-categories holder is recorded in
                    // viewHolders. It receives the raw constructor header flag, not the combined
                    // one.
                    R.layout.viewholder_aem_zone_related_categories -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneRelatedCategoriesBinding>(layoutInflater, viewType, parent, false)
                        if (binding == null) {
                            EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                        } else {
                            AemZoneRelatedCategoriesViewHolder(binding, onClick, isDSSectionHeaderEnabled)
                        }
                    }

                    // The headline holder is built from the binding alone and is given no click
                    // callback.
                    R.layout.viewholder_aem_zone_headline_section_header -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneHeadlineSectionHeaderBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneHeadlineSectionHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    R.layout.viewholder_aem_zone_regular_collection -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneRegularCollectionBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) return AEMZoneRegularCollectionViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                        EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    // The holder is the when value rather than an early return, so it lands in
                    // viewHolders. That is what lets refreshProductCarousels reach it and call
                    // refreshSmartBasket.
                    R.layout.viewholder_aem_zone_smart_basket -> {
                        val binding = DataBindingUtil.inflate<ViewholderAemZoneSmartBasketBinding>(layoutInflater, viewType, parent, false)
                        if (binding != null) AEMZoneSmartBasketViewHolder(binding, onClick)
                        else EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                    }

                    else -> EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            } else {
                EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
        } as BaseViewHolder<BaseUiModel>
        // viewHolders belongs to BaseRecyclerAdapter. The holders added here are the only ones the
        // refresh methods below can reach.
        viewHolders.add(viewHolder)
        return viewHolder
    }

    /**
     * Follows the current itemList, so an empty list gives zero rows and onCreateViewHolder is
     * never called.
     */
    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // The model's uiType must be one of the layout ids matched in onCreateViewHolder. Any
        // other value is rendered by an EmptyBaseViewHolder.
        return itemList[position].uiType
    }

    /***
     *  Refreshes cart counts and smart baskets on the tracked view holders
     */
    fun refreshProductCarousels() {
        // Uses safe casts, so holders of other types are skipped. A holder matching both types
        // would get both refreshes. Only holders recorded in viewHolders are visited.
        viewHolders.forEach { baseItem ->
            (baseItem as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
            (baseItem as? AEMZoneSmartBasketViewHolder)?.refreshSmartBasket()
        }
    }

    /**
     * Product items bypass the holder's own onBindData and go through ProductViewHolder.bind
     * instead, so the holder at a ProductModel position must be a ProductViewHolder or the cast
     * throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The listener comes from MainActivity only when the row's context is one; otherwise null
        // is passed. The whole itemList and the position are also handed over, so the holder sees
        // the row's neighbours.
        if (itemList[position] is ProductModel) {
            (holder as ProductViewHolder).bind(
                viewModel,
                if (holder.itemView.context is MainActivity) (holder.itemView.context as MainActivity).productListener else null,
                true,
                itemList[position] as ProductModel,
                itemList as List<ProductModel>,
                position
            )
        } else {
            // Every other item type binds itself through the holder's onBindData.
            holder.onBindData(itemList[position])
        }
    }

    /**
     * The assignment runs autoNotify because the suppress flag is false. notifyDataSetChanged then
     * makes RecyclerView rebind every visible row, whatever autoNotify dispatched.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    fun refreshDeals(itemList: List<BaseUiModel>) {
        // The diff has to be computed while this.itemList still holds the old entries, because the
        // callback compares old against new. It runs synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(ClipDealsDiffCallback(this.itemList, itemList))
        // Without this flag, autoNotify would post its own change events and the diff dispatch
        // below would post a second, overlapping set.
        suppressAutoNotify = true
        this.itemList = itemList
        suppressAutoNotify = false
        // This comes after the assignment so that RecyclerView, when it queries getItemCount and
        // binds the changed positions, reads the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    fun refreshFeatureItems() {
        // Only the first recorded FeatureNavigationViewHolder is refreshed. If none has been
        // recorded, this does nothing.
        val featureVH = viewHolders.filterIsInstance<FeatureNavigationViewHolder>().firstOrNull()
        featureVH?.refreshRewardsCount()
    }
}
