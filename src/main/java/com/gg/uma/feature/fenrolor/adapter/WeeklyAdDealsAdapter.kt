/*
 * Builds the RecyclerView rows for the weekly ad deals list, where each view type is a layout
 * resource id. onCreateViewHolder inflates that layout and wraps the binding in the matching
 * holder, and any layout it does not list goes to BaseDataAdapter. Holders get the constructor's
 * click callback, and some also get the MainActivityViewModel, while two constructor flags shape a
 * few holders. Some holders are recorded in the inherited viewHolders collection and others are
 * returned without being recorded. Binding is left to the base class, after which holders that can
 * refresh their cart count are told to do so.
 */
package com.gg.uma.feature.fenrolor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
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
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ContactlessPayViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.DwellBannerViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HomeExclusiveStoresViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.MyKitchenCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.RewardsViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ShoppingModeViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.fenrolor.viewholder.DealWeeklySavingViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemDealGridCarouselBinding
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
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Constructor values are forwarded to BaseDataAdapter as well as kept here, with isCarousel passed
 * on as isCarouselMode. Both flags default to false, so a caller that omits them gets a
 * non-carousel adapter with isDSSectionHeaderEnabled off, which also turns off the single-recipe
 * offset computed below.
 */
class WeeklyAdDealsAdapter (
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val isCarousel: Boolean = false
) : BaseDataAdapter(onClick, viewModel, isDSSectionHeaderEnabled, isCarouselMode = isCarousel) {

    /**
     * Because viewType is a layout id, most branches pass viewType straight to
     * DataBindingUtil.inflate. A branch either returns its holder at once, or assigns
     * baseViewHolder and falls through to the shared add-and-return at the end. Only that second
     * path, plus the two branches that call viewHolders.add themselves, leaves the holder
     * recorded. A null binding ends in IllegalAccessError naming the id, except for the pagination
     * progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // Declared without a value, so Kotlin's definite-assignment check forces every branch that
        // reaches the end to assign it. A new branch must assign, return or throw, or the file
        // will not compile.
        var baseViewHolder: BaseViewHolder<BaseUiModel>
        // Taken from the parent's context, so inflated rows use that context's theme.
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {

            // Deals Card
            R.layout.viewholder_aem_deal_grid_carousel -> {
                // attachToParent is false because RecyclerView adds the row view itself when it
                // lays out the holder.
                val binding: ViewholderAemDealGridCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                // When binding is non-null, the return inside the inline let leaves
                // onCreateViewHolder directly, so this holder never reaches viewHolders.add. The
                // run block executes only when binding is null.
                binding?.let {
                    // Returned without a cast, so DealWeeklySavingViewHolder must already be a
                    // BaseViewHolder<BaseUiModel> subtype for this to compile.
                    return DealWeeklySavingViewHolder(binding, onClick, viewModel)
                } ?: run {
                    // IllegalAccessError is an Error, not an Exception, so a catch of Exception
                    // will not intercept it. The message carries only the numeric layout id.
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Product Cards
            R.layout.product_item_v2 -> {
                val binding: ProductItemV2Binding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                // Here the let block assigns instead of returning. It therefore yields Unit, which
                // is non-null, so the elvis run is skipped and control continues to the add at the
                // end.
                binding?.let {
                    // The cast checks only that the object is a BaseViewHolder, because the model
                    // type argument is erased at runtime. It cannot catch a holder written for
                    // another model type, and any mismatch shows up only where the holder uses the
                    // item.
                    baseViewHolder = (ProductV2ViewHolder(binding) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Returns early like the deal card, so special event holders are not recorded in
            // viewHolders.
            R.layout.viewholder_special_event_banner -> {
                val binding: ViewholderSpecialEventBannerBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (SpecialEventViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Quick Add
            R.layout.viewholder_quick_banner -> {
                // The generated binding's own inflate gives a non-null binding, so this branch
                // needs no null check and always falls through to be recorded.
                baseViewHolder = QuickBannerViewHolder(
                    ViewholderQuickBannerBinding.inflate(inflater, parent, false), onClick
                )
            }
            R.layout.viewholder_popular_product_carousel -> {
                baseViewHolder = (PopularProductCarouselViewHolder(
                    ViewholderPopularProductCarouselBinding.inflate(inflater, parent, false),
                    onClick, viewModel
                ) as BaseViewHolder<BaseUiModel>)
            }

            // ContactlessPay Card
            R.layout.viewholder_contactless_pay -> {
                val binding: ViewholderContactlessPayBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    baseViewHolder = (ContactlessPayViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Assigned without a cast, so ProductItemCarouselViewHolder must already be typed as
            // BaseViewHolder<BaseUiModel>.
            R.layout.viewholder_product_item_carousel -> {
                baseViewHolder = ProductItemCarouselViewHolder(
                    ViewholderProductItemCarouselBinding.inflate(inflater, parent, false),
                    onClick, viewModel
                )
            }
            R.layout.viewholder_mykitchen_carousel -> {
                val binding: ViewholderMykitchenCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (MyKitchenCarouselViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Shopping Mode cards
            R.layout.viewholder_shopping_mode -> {
                val binding: ViewholderShoppingModeBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    // Like the quick banner and product item carousel, this holder needs no cast
                    // and is recorded at the end.
                    baseViewHolder = ShoppingModeViewHolder(binding, onClick)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }
            R.layout.viewholder_rewards -> {
                val binding: ViewholderRewardsBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    baseViewHolder = (RewardsViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }
            R.layout.viewholder_aem_recipe_carousel -> {
                val binding: ViewholderAemRecipeCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    // True only when this adapter was built with isDSSectionHeaderEnabled and the
                    // feature flag also reports part 3 as on. For example, a false constructor
                    // flag gives false without calling the retriever, since && short-circuits. The
                    // flag is read each time a holder is created, not once per adapter.
                    val shouldOffsetSingleRecipe = (isDSSectionHeaderEnabled &&
                            UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
                    return AEMRecipeCarouselViewHolder(binding, onClick, shouldOffsetSingleRecipe)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // The firework, medium banner, flex module, headline, banner carousel, deal carousel
            // and regular collection branches below all return early, so none of those holders are
            // recorded in viewHolders.
            R.layout.viewholder_aem_zone_firework_carousel -> {
                val binding: ViewholderAemZoneFireworkCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return AEMFireworkCarouselViewHolder(binding, onClick)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_firework_grid -> {
                val binding: ViewholderAemZoneFireworkGridBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMFireworkGridViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_medium_banner_google -> {
                val binding: ViewholderAemZoneMediumBannerGoogleBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return AEMZoneMediumBannerGoogleViewHolder(binding, onClick)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_flex_module -> {
                val binding: ViewholderAemZoneFlexModuleBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneFlexModuleViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_flex_module_four_equal -> {
                val binding: ViewholderAemZoneFlexModuleFourEqualBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneFlexModuleFourEqualViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Each of the four three-mixed flex layouts maps to its own holder class, and the
            // class must match the layout id exactly. Swapping two of them would hand a holder the
            // wrong generated binding type and fail to compile.
            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> {
                val binding: ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(
                        binding,
                        onClick
                    ) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> {
                val binding: ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> {
                val binding: ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> {
                val binding: ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            // Assigned rather than returned, so exclusive store holders are recorded at the end.
            R.layout.viewholder_exclusive_stores_carousel -> {
                val binding: ViewholderExclusiveStoresCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    baseViewHolder = HomeExclusiveStoresViewHolder(binding, onClick)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_headline_section_header -> {
                val binding: ViewholderAemZoneHeadlineSectionHeaderBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    // This holder takes only the binding, so it receives no click callback.
                    return (AEMZoneHeadlineSectionHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone -> {
                val binding: ViewholderAemZoneBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    // The scroll listener is attached once, when the view is inflated rather than
                    // on bind, so a recycled holder keeps a single listener however often it is
                    // rebound. Each scroll event of the inner cvAemZone list, in either direction,
                    // passes that list to the view model to check sponsored ad impressions.
                    binding.cvAemZone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            viewModel.checkSponsoredAdViewImpression(recyclerView)
                        }
                    })
                    // This is the same condition as the recipe carousel, so a zone and a recipe
                    // carousel in one adapter agree on the offset as long as the flag does not
                    // change between their creation.
                    val shouldOffsetSingleRecipe = (isDSSectionHeaderEnabled &&
                            UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
                    baseViewHolder = AEMZoneViewHolder(
                        binding, onClick, viewModel, shouldOffsetSingleRecipe
                    )
                    // Recorded here because the return below skips the add at the end. Falling
                    // through as well would record the same holder twice.
                    viewHolders.add(baseViewHolder)
                    return baseViewHolder
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_banner_carousel -> {
                val binding: ViewholderAemZoneBannerCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneBannerCarouselViewHolder(binding, onClick, viewModel) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_deal_carousel -> {
                val binding: ViewholderAemZoneDealCarouselBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return AEMZoneDealCarouselViewHolder(binding, onClick)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_related_categories -> {
                val binding: ViewholderAemZoneRelatedCategoriesBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    // This holder gets the constructor flag alone, without the feature flag check
                    // used for the recipe offset.
                    baseViewHolder = (AemZoneRelatedCategoriesViewHolder(
                        binding, onClick, isDSSectionHeaderEnabled
                    ) as BaseViewHolder<BaseUiModel>)
                    // Like the zone branch, this records the holder itself before returning early.
                    viewHolders.add(baseViewHolder)
                    return baseViewHolder
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_aem_zone_regular_collection -> {
                val binding: ViewholderAemZoneRegularCollectionBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (AEMZoneRegularCollectionViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            R.layout.viewholder_vertical_pagination_progress -> {
                val binding: ViewholderVerticalPaginationProgressBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                // This branch uses !! instead of the let/run pattern, so a null binding raises
                // NullPointerException rather than the IllegalAccessError used elsewhere. On
                // success it falls through and is recorded.
                baseViewHolder = (ViewHolderVerticalPaginationProgress(binding!!) as BaseViewHolder<BaseUiModel>)
            }

            // Returns early, so dwell banner holders are not recorded.
            R.layout.viewholder_dwell_banner -> {
                val binding: ViewholderDwellBannerBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                binding?.let {
                    return (DwellBannerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
                } ?: run {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }

            else -> {
                // Any layout id not listed above is left to BaseDataAdapter, and the holder it
                // returns is recorded by the add below.
                baseViewHolder = super.onCreateViewHolder(parent, viewType)
            }
        }

        // Reached only by branches that assigned baseViewHolder. These are the product, quick
        // banner, popular product, contactless pay, product item carousel, shopping mode, rewards,
        // exclusive stores and pagination progress rows, plus anything the base class creates.
        viewHolders.add(baseViewHolder)
        return baseViewHolder
    }

    /**
     * The base class binds first, so refreshCartCount runs after the holder has been bound to the
     * item at position. The safe cast makes the refresh a no-op for any holder that is not a
     * BaseRefreshCartCountViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
    }
}
