/*
 * Feeds a RecyclerView carousel of AEM zone items and picks one of three layouts for each item by
 * its uiType. When a binding can't be inflated, it falls back to an empty holder. In infinite mode
 * the adapter reports a large fixed count and maps each adapter position back into the list with
 * modulo. Binding, view type lookup and impression tracking all use that same mapping. Data
 * arrives through updateDataList, and the assignment triggers diff-based change notifications. The
 * host calls trackAdImpression with the visible position to send Google ad or hero banner
 * impressions.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyCarouselBaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMHeroCanvasItemViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselItemViewHolder
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.viewholder.AEMZoneSmallBannerViewHolder
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemHeroCanvasItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHeroCarouselItemBinding
import com.dornerel.mcommerce.android.util.copy
import java.util.Locale
import kotlin.properties.Delegates

class HeroCarouselAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val isInfinite: Boolean? = false
) : RecyclerView.Adapter<BaseViewHolder<AEMZoneUiModel>>() {

    // Item count reported while in infinite mode
    private val maxListSize = 10000

    /**
     * Each assignment runs autoNotify on the old and new lists and compares items by equality.
     * Changes made inside the current list without reassigning it are never announced.
     */
    private var itemList: List<AEMZoneUiModel> by
            Delegates.observable(emptyList()) { _, oldItems, newItems ->
                autoNotify(oldItems, newItems) { o, n -> o == n }
            }

    /**
     * Gives a starting position near the middle of the virtual range so the user can scroll both
     * ways. With 10000 this is 5000, and with 3 items 5000 % 3 = 2, so the carousel opens on the
     * third item.
     */
    fun getHalfOfMaxListSize(): Int {
        return maxListSize / 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AEMZoneUiModel> {

        // viewType is the layout resource id returned by getItemViewType, so it is passed straight
        // to DataBindingUtil.inflate as the layout to inflate.
        return when (viewType) {
            R.layout.viewholder_aem_hero_canvas_item -> {
                val viewBinder: ViewholderAemHeroCanvasItemBinding? =

                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )
                // If we have a valid view binding object use that.
                // Else use an empty view holder object.
                viewBinder?.let { AEMHeroCanvasItemViewHolder(it, onClick) }
                    ?: EmptyCarouselBaseViewHolder(EmptyCarouselBaseViewHolder.getEmptyCarouselViewBinding(parent))
            }

            R.layout.viewholder_aem_zone_small_banner -> {

                val viewBinder: ViewholderAemZoneSmallBannerBinding? =

                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )

                // If we have a valid view binding object use that.
                // Else use an empty view holder object.
                viewBinder?.let { AEMZoneSmallBannerViewHolder(it, onClick) }
                    ?: EmptyCarouselBaseViewHolder(EmptyCarouselBaseViewHolder.getEmptyCarouselViewBinding(parent))
            }

            R.layout.viewholder_hero_carousel_item -> {
                val viewBinder: ViewholderHeroCarouselItemBinding? =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), viewType, parent, false
                    )
                // If we have a valid view binding object use that.
                // Else use an empty view holder object.
                viewBinder?.let { HeroCarouselItemViewHolder(it, onClick) }
                    ?: EmptyCarouselBaseViewHolder(EmptyCarouselBaseViewHolder.getEmptyCarouselViewBinding(parent))
            }

            else -> {
                // Any uiType that matches none of the three layouts is shown as an empty
                // placeholder holder.
                EmptyCarouselBaseViewHolder(EmptyCarouselBaseViewHolder.getEmptyCarouselViewBinding(parent))
            }
        }
    }

    fun updateDataList(data: List<AEMZoneUiModel>) {
        itemList = data.copy()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AEMZoneUiModel>, position: Int) {

        // Maps a virtual position to a real index. For example, position 5001 with 3 items becomes
        // 5001 % 3 = 0, the first item.
        val positionTemp = if (isInfinite == true) {
            position % itemList.size
        } else {
            position
        }
        holder.onBindData(itemList[positionTemp])

        if (holder is HeroCarouselItemViewHolder) {
            // The content description uses the one-based real index and the real list size, not
            // the virtual position or count.
            holder.setContentDescription(itemList[positionTemp].mediumBannerContentDescription(), positionTemp + 1, itemList.size)
        } else if (holder is AEMZoneSmallBannerViewHolder) {
            holder.setContentDescription(itemList[positionTemp].mediumBannerContentDescription(), positionTemp + 1, itemList.size)
        }
    }

    override fun getItemCount(): Int {
        var count = if (isInfinite == true) {
            maxListSize
        } else {

            itemList.size
        }

        // A single item always reports a count of 1, so infinite mode never repeats one lone
        // banner.
        if (itemList.size == 1) count = 1

        return count
    }

    override fun getItemViewType(position: Int): Int {

        val positionTemp = if (isInfinite == true) {
            position % itemList.size
        } else {
            position

        }

        // Uses the same modulo mapping as onBindViewHolder, so the view type and the bound item
        // always agree.
        return itemList[positionTemp].uiType
    }

    fun trackAdImpression(currentPosition: Int) {
        val positionTemp = if (isInfinite == true) {
            currentPosition % itemList.size
        } else {
            currentPosition
        }
        val item = itemList[positionTemp]
        // Ad banners are tracked through whichever of the three host types the listener is, after
        // checking that placement hasn't been tracked yet. A missing placement is passed as an
        // empty string, and any other listener type tracks nothing.
        if (item.isGAMBanner) {
            if (onClick is DealsAllViewModel) {
                if (onClick.isGoogleAdImpressionNotTracked(item.placement ?: "")) {
                    item.googleAdObject?.let {
                        onClick.trackGoogleAdsImpression(item.placement ?: "", it)
                    }
                }
            } else if (onClick is HomeFragment) {
                if (onClick.isGoogleAdImpressionNotTracked(item.placement ?: "")) {
                    item.googleAdObject?.let {
                        (onClick as? HomeFragment)?.trackGoogleAdsImpression(
                            item.placement ?: "",
                            it
                        )
                    }
                }
            } else {
                if (onClick is IsmHomeFragment) {
                    if (onClick.isIsmGoogleAdImpressionNotTracked(item.placement ?: "")) {
                        item.googleAdObject?.let {
                            (onClick as? IsmHomeFragment)?.trackIsmGoogleAdsImpression(
                                item.placement ?: "",
                                it
                            )
                        }
                    }
                }
            }
        } else {
            // A non-ad item counts as hero canvas when designType contains "hero" in any letter
            // case. A null designType counts as not hero.
            val isHeroCanvas = item.designType?.contains("hero", true) ?: false
            if (isHeroCanvas) {
                if (!item.heroImpressionTracked && item.bannerType == "p13n-segmented-banners") {
                    // The flag is set on the item before tracking, so each item object reports
                    // this impression only once.
                    item.heroImpressionTracked = true
                    // A metricA of "abc" becomes "#abc", while a null or empty metricA becomes
                    // "generic".
                    val contentId =
                        item.p13NPersonalizationAdobeMetrics?.metricA.takeIf { it.isNullOrEmpty().not() }
                            ?.let { "#$it" } ?: "generic"
                    val title = item.title?.replace(
                        " ",
                        "-"
                    )?.lowercase(Locale.ROOT) ?: "no-value"
                    // A title "Summer Deals" with segment "s1" gives "summer-deals|s1". A missing
                    // title or segment is written as "no-value".
                    AEMZoneUtil.trackUAEMediumBanner(contentId, title + "|" + (item.segmentId ?: "no-value"))
                }
            }
        }


    }
}
