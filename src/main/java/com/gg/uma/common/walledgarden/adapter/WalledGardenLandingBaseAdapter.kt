/*
 * Builds and binds RecyclerView rows for a walled-garden landing list, adding extra row kinds on
 * top of BaseDataAdapter. The item's view type is a layout resource id. onCreateViewHolder
 * inflates that layout and wraps it in the matching holder, and any unknown id falls back to the
 * parent adapter. Some holders are recorded in the inherited viewHolders list. The most recent
 * hero carousel holder is kept in heroCarouselViewHolder so its handler can be drained when the
 * adapter is detached. On bind, shopping-mode and hero rows are shown or collapsed from the ISM
 * flag and view model state, and cart-count holders are refreshed.
 */
package com.gg.uma.common.walledgarden.adapter

import android.view.LayoutInflater
import android.view.View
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
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.DwellBannerViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.MyKitchenCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ShoppingModeViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkGridBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * isDSSectionHeaderEnabled is forwarded to the parent and to the holders that draw section
 * headers, while isMtoScreen reaches only AEMZoneViewHolder. The viewModel is shared by several
 * holders and by the ISM check on bind.
 */
open class WalledGardenLandingBaseAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val isMtoScreen: Boolean = false
) : BaseDataAdapter(onClick, viewModel, isDSSectionHeaderEnabled) {

    /**
     * Each branch inflates the layout whose id equals viewType, so the view type a model reports
     * must match one of these cases or be handled by the parent adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder<BaseUiModel> = when (viewType) {
            R.layout.viewholder_aem_zone_hero_carousel -> {
                // DataBindingUtil.inflate can yield null for a layout that is not a data-binding
                // layout; each branch that uses it turns that into an IllegalAccessError naming
                // the view type.
                val binding: ViewholderAemZoneHeroCarouselBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                val heroHolder =
                    AEMZoneHeroCarouselViewHolder(
                        binding, onClick
                    )
                // Only one reference is kept, so if several hero carousels are created the field
                // points at the last one, and onDetachedFromRecyclerView clears only that holder's
                // handler.
                heroCarouselViewHolder = heroHolder
                heroHolder
            }
            R.layout.viewholder_aem_zone_firework_grid -> {
                val binding: ViewholderAemZoneFireworkGridBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Returning here, as several branches below also do, skips the viewHolders.add at
                // the end, so these holders are not recorded in that list; only branches that
                // yield a value through the when expression reach it.
                return (AEMFireworkGridViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_aem_zone_firework_carousel -> {
                val binding: ViewholderAemZoneFireworkCarouselBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMFireworkCarouselViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_related_categories -> {
                val binding: ViewholderAemZoneRelatedCategoriesBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // This holder gets the constructor flag alone, unlike the zone and recipe holders,
                // which also need the part-3 remote flag.
                AemZoneRelatedCategoriesViewHolder(
                    binding, onClick, isDSSectionHeaderEnabled
                ) as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_aem_zone_regular_collection -> {
                val binding: ViewholderAemZoneRegularCollectionBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (AEMZoneRegularCollectionViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_aem_zone -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Section headers are on only when both flags are true; for example,
                // isDSSectionHeaderEnabled true with isDsSectionHeadersPart3Enabled() false passes
                // false. The remote flag is read as each holder is created, so a change reaches
                // only holders created afterwards.
                AEMZoneViewHolder(
                    binding,
                    onClick,
                    viewModel,
                    isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled(),
                    isMtoScreen,
                )
            }
            R.layout.viewholder_aem_recipe_carousel -> {
                val binding: ViewholderAemRecipeCarouselBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMRecipeCarouselViewHolder(binding, onClick, isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
            }
            R.layout.viewholder_aem_zone_medium_banner -> {
                val binding: ViewholderAemZoneMediumBannerBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneMediumBannerViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_medium_banner_google -> {
                val binding: ViewholderAemZoneMediumBannerGoogleBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneMediumBannerGoogleViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_skinny_banner -> {
                val binding: ViewholderAemZoneSkinnyBannerBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneSkinnyBannerViewHolder(binding, onClick)
            }
            R.layout.viewholder_special_event_banner -> {
                val binding: ViewholderSpecialEventBannerBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (SpecialEventViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_dwell_banner -> {
                val binding: ViewholderDwellBannerBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (DwellBannerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_quick_banner -> {
                // The generated binding's own inflate is used here and for the two product
                // carousels, so there is no null check, and these holders reach viewHolders.add.
                val binding =
                    ViewholderQuickBannerBinding.inflate(inflater, parent, false)
                QuickBannerViewHolder(binding, onClick)
            }
            R.layout.product_item_v2 -> {
                val binding: ProductItemV2Binding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ProductV2ViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }
            // Both product carousels also receive the view model, unlike most other holders here.
            R.layout.viewholder_popular_product_carousel -> PopularProductCarouselViewHolder(ViewholderPopularProductCarouselBinding.inflate(inflater, parent, false), onClick, viewModel)
            R.layout.viewholder_product_item_carousel -> ProductItemCarouselViewHolder(ViewholderProductItemCarouselBinding.inflate(inflater, parent, false), onClick, viewModel)
            R.layout.viewholder_mykitchen_carousel -> {
                val binding: ViewholderMykitchenCarouselBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return (MyKitchenCarouselViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }

            else -> {
                // Any layout id not matched above is created by BaseDataAdapter and is still
                // recorded below.
                super.onCreateViewHolder(parent, viewType)
            }
        }
        // Collects the holders that come through the when expression: hero, related categories,
        // zone, quick banner, product, both product carousels and those created by the parent.
        viewHolders.add(holder)
        return holder
    }

    /**
     * The parent binds the model first, and the steps here then adjust visibility and cart counts
     * on the already-bound view.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The ISM check is evaluated on every bind, so a rebound holder takes the current ISM
        // state rather than the one from when it was created.
        if (holder is ShoppingModeViewHolder) {
            val itemView = holder.itemView
            handleISMMode(itemView)
        }
        if (holder is AEMZoneHeroCarouselViewHolder) {
            val itemView = holder.itemView
            handleISMMode(itemView)
        }

        // The cart count is refreshed on every bind, so each bound row shows the count as of that
        // bind.
        if (holder is BaseRefreshCartCountViewHolder) {
            holder.refreshCartCount()
        }
    }

    // Collapses the item while the ISM wrapper is active and the app is in ISM.
    private fun handleISMMode(itemView: View) {
        // Both the ismWrapper feature flag and viewModel.isInISM() must be true to collapse the
        // row; if either is false, the row is shown.
        if (UtilFeatureFlagRetriever.ismWrapper() && viewModel.isInISM()) {
            itemView.visibility = View.GONE
            // Replacing the layout params with 0 by 0 leaves the hidden row no width or height in
            // the list, beyond what GONE alone changes.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            // The size must be restored here because the same holder may have been collapsed on an
            // earlier bind. The new params are full width and content height, and any margins from
            // the inflated layout's params are not kept.
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Passing null to removeCallbacksAndMessages removes every pending callback and message on
        // the hero handler, so nothing queued on it runs after the adapter leaves the list. This
        // is done before the parent's detach logic.
        heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The parent's recycling runs first, and then zone holders drop their listener before the
     * holder is reused for another item.
     */
    override fun onViewRecycled(holder: BaseViewHolder<BaseUiModel>) {
        super.onViewRecycled(holder)
        if (holder is AEMZoneViewHolder) {
            holder.clearListener()
        }
    }
}
