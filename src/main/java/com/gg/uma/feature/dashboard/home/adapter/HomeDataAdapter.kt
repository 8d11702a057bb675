/*
 * Adapter for the home dashboard list, built on BaseDataAdapter. The view type is a layout
 * resource id: onCreateViewHolder maps each home-specific id to its view holder and passes every
 * other id to the base adapter. Holders that reach the end of onCreateViewHolder are recorded in
 * viewHolders, which refreshCarousalState later walks to push product ids into carousels. Binding
 * applies the base binding first and then one type-specific step (ISM visibility, cart count or
 * accessibility text). updateDataList swaps in the list and forwards the hero carousel model,
 * while detach and recycle release handlers, listeners and feeds held by holders.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.anchorLinks.AnchorLinkHelper
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUtilityBarViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ContactlessPayViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.DwellBannerViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.dashboard.home.viewholder.HomeExclusiveStoresViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.MyKitchenCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.OrderHistoryCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.RewardsViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ShoppingModeViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.reusableui.adapter.QuickStartHomeLastPurchaseViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemUtilityBarBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/***
 * HomeDataAdapter binds the List model to the appropriate ViewHolder
 *
 * @param onClick The onClick listener
 * @param isCarouselMode whether current instance is for horizontal carousel,
 * used to pass to [BaseDataAdapter] and determine if VoiceOver contentDescription is set by the adapter
 * @param flashV2ViewModel The FlashV2ViewModel instance, required for the utility bar
 */
class HomeDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isCarouselMode: Boolean = false,
    isDSSectionHeaderEnabled: Boolean = true,
    private val flashV2ViewModel: FlashV2ViewModel? = null,
) :
    BaseDataAdapter(
        onClick,
        viewModel,
        isDSSectionHeaderEnabled,
        isCarouselMode,
        true
    ) {

    /**
     * Each branch inflates the layout named by viewType itself, so a view type must be a real
     * layout id. Some branches return straight from inside the when and skip the viewHolders.add
     * step at the end; the empty fallbacks and value-producing branches fall through and are
     * recorded.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: BaseViewHolder<BaseUiModel> = when (viewType) {
            R.layout.product_item_v2 -> {
                // When DataBindingUtil gives no binding, the row is built as an
                // EmptyBaseViewHolder instead of a product holder, so the list still has a holder
                // for that position.
                val binding = DataBindingUtil.inflate<ProductItemV2Binding>(layoutInflater, viewType, parent, false)
                if (binding != null) {
                    ProductV2ViewHolder(binding) as BaseViewHolder<BaseUiModel>
                } else {
                    val viewBinding = EmptyBaseViewHolder.getEmptyViewBinding(parent)
                    EmptyBaseViewHolder(viewBinding)
                }
            }

            // Unlike most branches, the utility bar has no empty fallback: a missing binding
            // throws IllegalAccessError.
            R.layout.viewholder_aem_utility_bar -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemUtilityBarBinding>(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The utility bar holder needs the FlashV2ViewModel, so this adapter must be built
                // with flashV2ViewModel whenever the list can contain this layout; otherwise
                // creating the holder throws.
                val viewmodel = flashV2ViewModel
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Returns directly, so this holder is not added to viewHolders and
                // refreshCarousalState never reaches it.
                return AEMZoneUtilityBarViewHolder(binding, onClick, viewmodel)
            }

            R.layout.viewholder_aem_zone_medium_banner_google -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )
                // A null binding falls through to the empty holder, which is the value of this
                // branch and is then registered.
                if (binding != null) return AEMZoneMediumBannerGoogleViewHolder(binding, onClick)
                EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_dwell_banner -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderDwellBannerBinding>(layoutInflater, viewType, parent, false)
                // Same pattern: a bound dwell banner returns early, otherwise the empty holder
                // becomes the branch result.
                if (binding != null) return DwellBannerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_special_event_banner -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderSpecialEventBannerBinding>(layoutInflater, viewType, parent, false)
                // Special event banners follow the same early-return or empty-holder pattern.
                if (binding != null) return SpecialEventViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_mykitchen_carousel -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderMykitchenCarouselBinding>(layoutInflater, viewType, parent, false)
                // The kitchen carousel also returns early when bound, skipping registration in
                // viewHolders.
                if (binding != null) return MyKitchenCarouselViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_contactless_pay -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderContactlessPayBinding>(layoutInflater, viewType, parent, false)
                // Here both outcomes are the branch value, so the contactless pay holder is
                // registered in viewHolders.
                if (binding != null) {
                    ContactlessPayViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            R.layout.viewholder_exclusive_stores_carousel -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderExclusiveStoresCarouselBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                // Exclusive stores use the same if/else form and are registered either way.
                if (binding != null) {
                    HomeExclusiveStoresViewHolder(binding, onClick)
                } else {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            // The generated binding's own inflate is used here, with no null check and no empty
            // fallback.
            R.layout.viewholder_quick_start_last_purchase -> {
                val binding =
                    ViewholderQuickStartLastPurchaseBinding.inflate(layoutInflater, parent, false)
                QuickStartHomeLastPurchaseViewHolder(binding, onClick)
            }

            R.layout.viewholder_product_item_carousel -> {
                val binding =
                    ViewholderProductItemCarouselBinding.inflate(layoutInflater, parent, false)
                // Both product carousel holders also receive the MainActivityViewModel; they are
                // among the types refreshCarousalState updates.
                ProductItemCarouselViewHolder(binding, onClick, viewModel)
            }

            R.layout.viewholder_popular_product_carousel -> {
                val binding =
                    ViewholderPopularProductCarouselBinding.inflate(layoutInflater, parent, false)
                // Registered at the end of the method, so later product id refreshes reach this
                // holder.
                PopularProductCarouselViewHolder(binding, onClick, viewModel)
            }

            R.layout.viewholder_rewards -> {
                // Rewards uses the null-check pattern as an expression, so either holder is
                // registered.
                val binding = DataBindingUtil.inflate<ViewholderRewardsBinding>(layoutInflater, viewType, parent, false)
                if (binding != null) RewardsViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                else EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_order_history_carousel -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderOrderHistoryCarouselBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                // Order history carousels likewise fall back to an empty holder when no binding is
                // produced.
                if (binding != null) OrderHistoryCarouselViewHolder(binding, onClick)
                else EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_vertical_pagination_progress -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderVerticalPaginationProgressBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )
                // The pagination progress holder takes only the binding, with no click listener.
                if (binding != null) ViewHolderVerticalPaginationProgress(binding) as BaseViewHolder<BaseUiModel>
                else EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
        // viewHolders comes from BaseDataAdapter and keeps every holder added here, including the
        // base adapter's own holders from the else branch.
        viewHolders.add(viewHolder)
        return viewHolder
    }


    /**
     * The base binding always runs first; then at most one extra step runs, because the checks
     * form an if/else chain and the first matching type wins.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        if (holder is ShoppingModeViewHolder) {
            // Shopping mode and hero carousel rows are shown or hidden by ISM state on every bind.
            handleISMMode(holder.itemView)
        } else if (holder is AEMZoneHeroCarouselViewHolder) {
            handleISMMode(holder.itemView)
        } else if (holder is BaseRefreshCartCountViewHolder) {
            // Cart-count holders re-read the cart count on each bind so the number is current
            // after the row is reused.
            holder.refreshCartCount()
        } else if (holder is AEMZoneMediumBannerViewHolder && isCarouselMode) {
            // Only in carousel mode does the adapter set the spoken description, with a 1-based
            // index and the total: position 2 in a list of 5 gives 3 and 5.
            holder.setContentDescription(itemList[position], position + 1, itemList.size)
        } else if (holder is AEMZoneSkinnyBannerViewHolder && isCarouselMode) {
            holder.setContentDescription(itemList[position], position + 1, itemList.size)
        }
    }


    /**
     * Both the feature flag and the view model's ISM state must be true to hide the row.
     */
    private fun handleISMMode(itemView: View) {
        if (UtilFeatureFlagRetriever.ismWrapper() && viewModel.isInISM()) {
            itemView.visibility = View.GONE
            // Besides GONE, the layout params become 0 by 0 so the row is given no size in the
            // list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            // The visible branch resets both visibility and MATCH_PARENT by WRAP_CONTENT params,
            // because a reused holder may still carry the hidden state from an earlier bind.
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending callback and message on a Handler. When
     * the listener is a HomeFragment the adapter-level heroCarouselHandler is cleared; otherwise
     * the hero carousel holder's own handler is cleared, if there is one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (onClick is HomeFragment) {
            heroCarouselHandler.removeCallbacksAndMessages(null)
        } else {
            heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        }
        //super should always be last in always
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * After the base handling, each listed holder type drops its listener, feed or scroll listener
     * before the holder is reused.
     */
    override fun onViewRecycled(holder: BaseViewHolder<BaseUiModel>) {
        super.onViewRecycled(holder)
        if (holder is AEMZoneViewHolder) {
            holder.clearListener()
        } else if (holder is AEMFireworkCarouselViewHolder) {
            holder.removeFWCarouselFeed()
        }else if (holder is AEMZoneDealCarouselViewHolder) {
            holder.clearCarouselScrollListener()
        }else if(holder is AEMRecipeCarouselViewHolder){
            holder.clearCarouselScrollListener()
        }
    }

    /* Sets the item list directly; deal carousel zones are replaced by fresh copies. */
    fun updateDataList(dataList: List<BaseUiModel>?) {
        (onClick as? AnchorLinkHelper).let {
            // The anchor index is recomputed only when the listener is an AnchorLinkHelper and the
            // new list differs from itemList by equality; a null list is treated as empty. This
            // must run before itemList is reassigned below, or the comparison would always see
            // equal lists.
            if (dataList != itemList) it
            else null
        }?.calculateIndexOfItem(dataList ?: emptyList())

        // A null dataList becomes an empty list.
        val filteredList = dataList?.map { item ->
            val aemZone = item as? AEMZoneUiModel
            if (aemZone?.uiType == R.layout.viewholder_aem_zone_deal_carousel) {
                // Only AEMZoneUiModel items whose uiType is the deal carousel layout are replaced
                // by a copy() instance; every other item keeps its reference.
                aemZone.copy()
            } else {
                item
            }
        } ?: listOf()
        itemList = filteredList

        // Only the first HeroCarouselUiModel is forwarded, and nothing happens when there is none
        // or no hero carousel holder exists yet. The original list is searched, which gives the
        // same result because hero items are not copied.
        dataList?.filterIsInstance<HeroCarouselUiModel>()?.firstOrNull()?.let {
            heroCarouselViewHolder?.updateDataList(it)
        }
    }

    /**
     * Delegates to the hero carousel holder and evaluates to null when no such holder exists.
     */
    fun performHeroCarouselAction(
        heroCarouselAction: HeroCarouselAction,
        accessibilityEnabled: Boolean = false
    ) = heroCarouselViewHolder?.performHeroCarouselAction(heroCarouselAction, accessibilityEnabled)

    /**
     * shouldPause is passed as-is to the hero holder's long-press handling; it does nothing
     * without a hero holder.
     */
    fun handleHeroCanvasBannerTouchEvent(shouldPause: Boolean) =
        heroCarouselViewHolder?.handleBannerLongPress(shouldPause)

    /**
     * Walks every registered holder, so holders returned early from onCreateViewHolder are not
     * reached. A null productIdList skips every holder.
     */
    fun refreshCarousalState(productIdList: List<String>?) {
        viewHolders.forEach { holder ->
            productIdList?.apply {
                // Only AEMZoneViewHolder, ProductItemCarouselViewHolder and
                // PopularProductCarouselViewHolder receive the ids; every other type is ignored.
                when (holder) {
                    is AEMZoneViewHolder -> {
                        holder.refreshCarousalData(productIdList)
                    }

                    is ProductItemCarouselViewHolder -> {
                        holder.refreshCarousalData(productIdList)
                    }

                    is PopularProductCarouselViewHolder -> {
                        holder.refreshCarousalData(productIdList)
                    }
                }
            }
        }
    }

}
