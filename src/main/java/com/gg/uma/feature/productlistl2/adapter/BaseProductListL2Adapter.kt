/*
 * Builds and manages the rows of a RecyclerView product list whose view types are layout resource
 * ids. onCreateViewHolder maps each known layout to its data-bound view holder and hands any other
 * type to the parent BaseDataAdapter. Some holders are registered in the inherited viewHolders
 * collection so that refreshCarousalState can later push a product id list into the carousel
 * holders among them. Binding defers to the parent, then refreshes cart counts and, in carousel
 * mode, sets banner content descriptions. Recycling and detaching clear zone listeners, the
 * Firework carousel feed and the hero carousel's pending handler work.
 */
package com.gg.uma.feature.productlistl2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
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
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ContactlessPayViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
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
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Constructor values are read only when holders are created or bound. isDSSectionHeaderEnabled is
 * also passed to the parent. isCarouselMode reaches only the skinny and medium banner holders.
 * onCategoryEventListener reaches only the related categories holder, so it may stay null for
 * screens without that row.
 */
class BaseProductListL2Adapter(
    private val onClick: OnClick<BaseUiModel>,
    private val onCategoryEventListener: OnCategoryEventListener? = null,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val isCarouselMode: Boolean = false
) : BaseDataAdapter(onClick, viewModel, isDSSectionHeaderEnabled) {

    /**
     * The view type is itself a layout resource id, so most branches inflate that same id through
     * DataBindingUtil, and a null binding becomes an IllegalAccessError naming the type. The whole
     * when expression is cast unchecked to BaseViewHolder<BaseUiModel>, so the compiler does not
     * check here which model type each holder accepts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // Taking the inflater from the parent's context gives the rows the RecyclerView's theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.product_item_v2 -> {
                // attachToParent is false because RecyclerView adds the item view itself; the
                // parent is still passed so the layout params are resolved against it.
                val viewDataBinding =
                    DataBindingUtil.inflate<ProductItemV2Binding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                (ProductV2ViewHolder(viewDataBinding) as BaseViewHolder<BaseUiModel>).also { viewHolders.add(it) }
            }

            R.layout.viewholder_special_event_banner -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderSpecialEventBannerBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // This holder is returned without being added to viewHolders, so
                // refreshCarousalState never visits it. The same holds for every branch below that
                // does not call add.
                SpecialEventViewHolder(viewDataBinding, onClick)
            }
            R.layout.viewholder_contactless_pay -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderContactlessPayBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                (ContactlessPayViewHolder(viewDataBinding, onClick) as BaseViewHolder<BaseUiModel>).also { viewHolders.add(it) }
            }
            R.layout.viewholder_product_item_carousel -> {
                // Uses the generated binding's own inflate, which takes its layout from the
                // binding class rather than from viewType, so no null check is written here.
                val viewDataBinding = ViewholderProductItemCarouselBinding.inflate(layoutInflater, parent, false)
                // Gets viewModel as well as onClick. Once registered, refreshCarousalState can
                // pass it the id list exactly as received.
                ProductItemCarouselViewHolder(viewDataBinding, onClick, viewModel).also { viewHolders.add(it) }
            }
            R.layout.viewholder_popular_product_carousel -> {
                val viewDataBinding = ViewholderPopularProductCarouselBinding.inflate(layoutInflater, parent, false)
                // Registered like the product carousel above, but refreshCarousalState gives it
                // the id list with nulls removed.
                PopularProductCarouselViewHolder(viewDataBinding, onClick, viewModel).also { viewHolders.add(it) }
            }
            R.layout.viewholder_aem_zone -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The holder's section-header flag is true only when both the constructor flag and
                // isDsSectionHeadersPart3Enabled are true. With the constructor default of false,
                // && short-circuits and the feature flag is never queried.
                AEMZoneViewHolder(viewDataBinding, onClick, viewModel, isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
                    .also { viewHolders.add(it) }
            }
            R.layout.viewholder_aem_zone_banner_carousel -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneBannerCarouselBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Takes viewModel like the zone holder, but it is not registered in viewHolders.
                AEMZoneBannerCarouselViewHolder(viewDataBinding, onClick, viewModel)
            }
            R.layout.viewholder_aem_zone_related_categories -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneRelatedCategoriesBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                (AemZoneRelatedCategoriesViewHolder(viewDataBinding, onClick, isDSSectionHeaderEnabled, onCategoryEventListener = onCategoryEventListener) as BaseViewHolder<BaseUiModel>).also { viewHolders.add(it) }
            }
            R.layout.viewholder_aem_zone_firework_grid -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFireworkGridBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMFireworkGridViewHolder(viewDataBinding, onClick)
            }
            // onViewRecycled calls removeFWCarouselFeed on holders of this type.
            R.layout.viewholder_aem_zone_firework_carousel -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFireworkCarouselBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMFireworkCarouselViewHolder(viewDataBinding, onClick)
            }
            R.layout.viewholder_aem_zone_headline_section_header -> {
                val viewDataBinding = DataBindingUtil.inflate<ViewholderAemZoneHeadlineSectionHeaderBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Built from the binding alone; no click callback is passed to headline rows.
                AEMZoneHeadlineSectionHeaderViewHolder(viewDataBinding)
            }
            R.layout.viewholder_aem_zone_hero_carousel -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneHeroCarouselBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                val aemZoneHeroCarouselViewHolder = AEMZoneHeroCarouselViewHolder(viewDataBinding, onClick)
                // Kept so its handler callbacks can be cleared on detach
                heroCarouselViewHolder = aemZoneHeroCarouselViewHolder
                // heroCarouselViewHolder holds a single reference, so if several hero rows are
                // created it points at the latest one. The holder is also registered in
                // viewHolders.
                aemZoneHeroCarouselViewHolder.also {
                    viewHolders.add(it)
                }
            }
            R.layout.viewholder_aem_zone_skinny_banner -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneSkinnyBannerBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Besides being passed to the holder, isCarouselMode makes onBindViewHolder set
                // this row's content description with its position.
                AEMZoneSkinnyBannerViewHolder(viewDataBinding, onClick, isCarouselMode)
            }
            // This and the following flex module branches each inflate their own layout and build
            // their holder from the binding and onClick only.
            R.layout.viewholder_aem_zone_flex_module -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneFlexModuleViewHolder(viewDataBinding, onClick)
            }
            R.layout.viewholder_aem_zone_deal_carousel -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneDealCarouselBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneDealCarouselViewHolder(viewDataBinding, onClick)
            }

            // Gets the same carousel-mode handling as the skinny banner: it is built with the flag
            // and labelled in onBindViewHolder.
            R.layout.viewholder_aem_zone_medium_banner -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneMediumBannerViewHolder(viewDataBinding, onClick, isCarouselMode)
            }

            R.layout.viewholder_aem_zone_regular_collection -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneRegularCollectionBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneRegularCollectionViewHolder(viewDataBinding, onClick)
            }

            // Has its own layout and holder, separate from the medium banner above, and is given
            // no carousel-mode flag, so onBindViewHolder does not label it.
            R.layout.viewholder_aem_zone_medium_banner_google -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneMediumBannerGoogleViewHolder(viewDataBinding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(viewDataBinding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(viewDataBinding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(viewDataBinding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(viewDataBinding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_four_equal -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleFourEqualBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AEMZoneFlexModuleFourEqualViewHolder(viewDataBinding, onClick)
            }

            R.layout.viewholder_aem_recipe_carousel -> {
                val viewDataBinding =
                    DataBindingUtil.inflate<ViewholderAemRecipeCarouselBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Uses the same combined section-header check as the zone row, but the holder is
                // not registered in viewHolders.
                AEMRecipeCarouselViewHolder(viewDataBinding, onClick, isDSSectionHeaderEnabled
                    && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()
                )
            }

            else -> {
                // Any other view type is built by BaseDataAdapter, and whatever it returns is
                // registered, so refreshCarousalState also walks those holders.
                super.onCreateViewHolder(parent, viewType).also {
                    viewHolders.add(it)
                }
            }
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The parent binds the item first. The cart count refresh then runs on every bind of a
        // BaseRefreshCartCountViewHolder, not only when the holder is created.
        super.onBindViewHolder(holder, position)
        (holder as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
        // In carousel mode each banner gets a 1-based position and the total count: position 2 in
        // a list of 6 items gives 3 and 6. itemList is read at the same position the parent just
        // bound.
        if (isCarouselMode) {
            (holder as? AEMZoneMediumBannerViewHolder)?.setContentDescription(itemList[position], position + 1, itemList.size)
            (holder as? AEMZoneSkinnyBannerViewHolder)?.setContentDescription(itemList[position], position + 1, itemList.size)
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // removeCallbacksAndMessages(null) drops every pending callback and message on the hero
        // holder's handler before the parent detaches. If no hero row was created, the ?. chain
        // skips the call.
        heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: BaseViewHolder<BaseUiModel>) {
        // Parent cleanup runs first, then zone holders clear their listener and Firework carousels
        // remove their feed. Other holder types get only the parent's handling.
        super.onViewRecycled(holder)
        (holder as? AEMZoneViewHolder)?.clearListener()
        (holder as? AEMFireworkCarouselViewHolder)?.removeFWCarouselFeed()
    }

    /**
     * Pushes the given product ids into each registered carousel holder. If productIdList is null,
     * no holder is touched, because the let inside the loop never runs.
     */
    fun refreshCarousalState(productIdList: List<String?>?) {
        // Only holders added to viewHolders in onCreateViewHolder are visited, and any type other
        // than the three checked below is skipped.
        viewHolders.forEach {
            productIdList?.let { ids ->
                if (it is AEMZoneViewHolder) {
                    // Zone and popular carousels get the list with nulls removed: ["a", null, "b"]
                    // becomes ["a", "b"].
                    it.refreshCarousalData(ids.filterNotNull())
                } else if (it is ProductItemCarouselViewHolder) {
                    // This holder receives the list as given, nulls included, since its
                    // refreshCarousalData accepts List<String?>.
                    it.refreshCarousalData(ids)
                }
                else if (it is PopularProductCarouselViewHolder) {
                    // Filtered again for this holder, so each zone and popular carousel filters
                    // the list separately.
                    it.refreshCarousalData(ids.filterNotNull())
                }
            }
        }
    }


}
