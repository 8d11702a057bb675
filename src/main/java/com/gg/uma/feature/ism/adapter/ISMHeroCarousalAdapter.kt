/*
 * Feeds the in-store hero carousel, where each item's uiType is both its view type and the layout
 * it inflates. The AEM hero carousel layout gets an AEMZoneHeroCarouselViewHolder that shares this
 * adapter's main-thread Handler. Every other type gets the default carousel item holder. The
 * adapter keeps the last carousel holder it created so that performHeroCarouselAction can be
 * forwarded to it.
 */
package com.gg.uma.feature.ism.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.ism.viewholder.DefaultIsmHeroCarouselItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderIsmHeroCarouselDefaultItemBinding

class ISMHeroCarousalAdapter(private val onClick: OnClick<BaseUiModel>): BaseRecyclerAdapter<BaseUiModel>() {
    private var itemList: List<BaseUiModel> = emptyList()
    /**
     * Created once per adapter on the main looper and handed to each carousel holder this adapter
     * creates.
     */
    private val heroCarouselHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until a carousel-layout row is created; while null, performHeroCarouselAction
     * does nothing and returns null.
     */
    private var heroCarouselViewHolder: AEMZoneHeroCarouselViewHolder? = null

    override fun getItemCount() =  itemList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_aem_zone_hero_carousel -> {
                val binding: ViewholderAemZoneHeroCarouselBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                // Recording the holder here lets later carousel actions reach it without a lookup
                // by position.
                AEMZoneHeroCarouselViewHolder(binding, onClick, heroCarouselHandler, true).apply {
                    heroCarouselViewHolder = this
                }
            }
            else -> {
                // Any other uiType is inflated as the default item binding, and the holder gets
                // onClick only when it is an IsmHomeFragment, otherwise null.
                val binding: ViewholderIsmHeroCarouselDefaultItemBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                DefaultIsmHeroCarouselItemViewHolder(
                    binding!!,
                    onClick as? IsmHomeFragment
                )
            }
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // This value reaches onCreateViewHolder as viewType and is inflated directly, so it must
        // be a layout resource id.
        return itemList[position].uiType
    }

    fun setData(mList: List<BaseUiModel>) {
        // The given list is kept as is, not copied, and notifyDataSetChanged rebinds every row.
        this.itemList = mList
        notifyDataSetChanged()
    }

    fun performHeroCarouselAction(heroCarouselAction: HeroCarouselAction, accessibilityEnabled: Boolean = false) =
        heroCarouselViewHolder?.performHeroCarouselAction(heroCarouselAction, accessibilityEnabled)
}
