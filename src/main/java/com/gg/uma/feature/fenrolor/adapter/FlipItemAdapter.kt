/*
 * Renders a mixed list of BaseUiModel items (flyers, coupon carousels, banner zones and a
 * contextual card) in a RecyclerView, picking a view holder from each item's uiType, which also
 * serves as the layout resource id to inflate. onCreateViewHolder inflates the matching
 * data-binding layout and falls back to an EmptyBaseViewHolder when inflation returns null or the
 * type is unknown. The adapter keeps the most recently created hero carousel and contextual card
 * holders, so callers can drive the carousel through stopScrollHeroCarousel and reach the card
 * directly. Detaching from the RecyclerView clears the carousel handler's pending work and drops
 * the GAM listener. submitData replaces the whole list and redraws every row.
 */
package com.gg.uma.feature.fenrolor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder.Companion.getEmptyViewBinding
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.WeeklyCouponCarouselNewViewHolder
import com.gg.uma.feature.fenrolor.viewholder.FlipItemViewHolder
import com.gg.uma.feature.fenrolor.viewholder.FlipItemViewHolderV2
import com.gg.uma.feature.fenrolor.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FlyerListItemBinding
import com.dornerel.mcommerce.android.databinding.FlyerListItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadContextualCardBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * FlipItemAdapter
 *  try to render Flyer, Coupon & Banner zones in flyer screen.
 */
class FlipItemAdapter(
    private var flipItemList: List<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val onClick: OnClick<BaseUiModel>,
    private var gamBannerBindListener: GAMBannerBindListener? = null
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Callback that onBindViewHolder invokes while the list contains any GAM banner zone; it is
     * cleared in onDetachedFromRecyclerView.
     */
    interface GAMBannerBindListener {
        fun onGAMBannerBind()
    }
    /**
     * Reassigned each time a hero carousel holder is created, so only the latest one is reset by
     * stopScrollHeroCarousel or has its handler cleared on detach.
     */
    private var heroCarouselViewHolder: AEMZoneHeroCarouselViewHolder? = null
    /**
     * Public and reassigned on every creation of a contextual card holder, so it always points at
     * the most recent one, or null if none has been created.
     */
    var contextualCardViewHolder: WeeklyAdContextualCardViewHolder? = null

    /**
     * Each concrete holder is cast to BaseViewHolder<BaseUiModel>, and the compiler cannot check
     * that cast against the generic parameter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType and is a layout id, so each branch inflates the
        // layout it matched; an unrecognised id gets an empty holder instead of throwing.
        return when (viewType) {
            R.layout.flyer_list_item -> {
                val flyerItemBinding = DataBindingUtil.inflate<FlyerListItemBinding>(
                    inflater,
                    R.layout.flyer_list_item,
                    parent,
                    false
                )
                // A null binding yields an empty placeholder row, so that position renders blank
                // rather than crashing the list.
                if (flyerItemBinding != null) {
                    FlipItemViewHolder(flyerItemBinding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }

            R.layout.flyer_list_item_v2 -> {
                val flyerItemBinding = DataBindingUtil.inflate<FlyerListItemV2Binding>(
                    inflater,
                    R.layout.flyer_list_item_v2,
                    parent,
                    false
                )
                if (flyerItemBinding != null) {
                    FlipItemViewHolderV2(flyerItemBinding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }


            R.layout.viewholder_aem_zone_hero_carousel -> {
                val aemZoneBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneHeroCarouselBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                if (aemZoneBinding != null) {
                    // The holder is stored before the cast so the adapter can later reset its
                    // carousel and clear its handler.
                    AEMZoneHeroCarouselViewHolder(aemZoneBinding, onClick).also {
                        heroCarouselViewHolder = it
                    } as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }

            R.layout.viewholder_aem_zone_medium_banner -> {
                val aemZoneBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                if (aemZoneBinding != null) {
                    AEMZoneMediumBannerViewHolder(aemZoneBinding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }
            R.layout.viewholder_aem_zone_medium_banner_google -> {
                val aemZoneGoogleMediumBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                if (aemZoneGoogleMediumBinding != null) {
                    AEMZoneMediumBannerGoogleViewHolder(aemZoneGoogleMediumBinding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }
            R.layout.viewholder_aem_zone_ultra_skinny_banner_google -> {
                val aemZoneGoogleUltraSkinnyBinding =
                    DataBindingUtil.inflate<ViewholderAemZoneUltraSkinnyBannerGoogleBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                if (aemZoneGoogleUltraSkinnyBinding != null) {
                    AEMZoneUltraSkinnyBannerGoogleViewHolder(aemZoneGoogleUltraSkinnyBinding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }
            R.layout.viewholder_weekly_coupon_carousel_new -> {
                val weeklyCarouselBinding =
                    DataBindingUtil.inflate<ViewholderWeeklyCouponCarouselNewBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                if (weeklyCarouselBinding != null) {
                    WeeklyCouponCarouselNewViewHolder(weeklyCarouselBinding, onClick, true) as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }

            R.layout.viewholder_weeklyad_contextual_card -> {
                val contextualCardBinding =
                    DataBindingUtil.inflate<ViewholderWeeklyadContextualCardBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                if (contextualCardBinding != null) {
                    // Unlike the other holders, this one gets no click listener, and it is kept in
                    // the public field for outside access.
                    WeeklyAdContextualCardViewHolder(contextualCardBinding).also {
                        contextualCardViewHolder = it
                    } as BaseViewHolder<BaseUiModel>
                } else {
                    EmptyBaseViewHolder(getEmptyViewBinding(parent))
                }
            }
            else -> {
                EmptyBaseViewHolder(getEmptyViewBinding(parent))
            }
        }
    }

    override fun getItemCount() = flipItemList.size

    /**
     * For example, an item whose uiType is R.layout.flyer_list_item_v2 is routed to
     * FlipItemViewHolderV2 in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = flipItemList[position].uiType

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Binding runs first, so the visibility and layout params that handleISMMode then sets on
        // the hero carousel override whatever the bind did.
        holder.onBindData(flipItemList[position])
        if (holder is AEMZoneHeroCarouselViewHolder) {
            handleISMMode(holder.itemView)
        }

        // Check if the list contains an AEMZoneUiModel with isGAMBanner == true and gamBannerBindListener is not null
        if (gamBannerBindListener != null && flipItemList.any { it is AEMZoneUiModel && it.isGAMBanner }) {
            // Because the whole list is scanned on every bind, the listener fires once for each
            // bound row while any GAM banner is present, not once per banner.
            gamBannerBindListener?.onGAMBannerBind()
        }
    }

    /**
     * Holders are recycled, so both branches set visibility and layout params explicitly; the else
     * branch restores a view collapsed earlier. Zero-size params along with GONE make the carousel
     * take no space in the list.
     */
    private fun handleISMMode(itemView: View) {
        if (UtilFeatureFlagRetriever.ismWrapper() && mainActivityViewModel.isInISM()) {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Passing null removes every pending callback and message on the carousel's handler, so
        // queued carousel work stops once the list is gone.
        heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        // With the listener dropped, later binds skip the GAM callback, since the field has no
        // setter here to restore it.
        gamBannerBindListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Forwards both flags to the stored hero carousel holder; when none has been created, the call
     * does nothing and returns null.
     */
    fun stopScrollHeroCarousel(
        heroCarouselReset: Boolean = false,
        heroCarouselResume: Boolean = false
    ) = heroCarouselViewHolder?.resetHeroCarousel(
        heroCarouselReset, heroCarouselResume
    )

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(dataList: List<BaseUiModel>) {
        // The given list reference is kept as is and read by getItemCount, getItemViewType and
        // onBindViewHolder.
        flipItemList = dataList
        // Without any diffing, every row is rebound and recreated as needed, which is why the lint
        // warning is suppressed.
        notifyDataSetChanged()
    }
}
