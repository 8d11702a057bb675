/*
 * Extends the shared deals adapter so that the AEM hero carousel layout gets its own view holder,
 * while every other view type is built by BaseDataAdapter. The carousel holder created most
 * recently is kept in heroCarouselViewHolder. That reference lets performHeroCarouselAction reach
 * the holder and lets detaching from the RecyclerView clear its handler's pending work.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Adapter for deals data that also provides the AEM hero carousel view holder.
 */
class DealsDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    viewModel: MainActivityViewModel,
    isDSSectionHeaderEnabled: Boolean = false
) : BaseDataAdapter(onClick, viewModel, isDSSectionHeaderEnabled) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_aem_zone_hero_carousel -> {
                val binding: ViewholderAemZoneHeroCarouselBinding? = DataBindingUtil.inflate(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )
                // When the binding is null, an empty placeholder holder is returned and
                // heroCarouselViewHolder is left unchanged.
                if (null != binding) {
                    AEMZoneHeroCarouselViewHolder(binding, onClick).also {
                        heroCarouselViewHolder = it
                    }
                } else {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Passing null removes all pending callbacks and messages, so scheduled carousel work
        // stops once the adapter leaves the RecyclerView.
        heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun performHeroCarouselAction(heroCarouselAction: HeroCarouselAction): Unit? {
        // Returns null when no carousel holder exists, for example before the carousel row has
        // been created.
        return heroCarouselViewHolder?.performHeroCarouselAction(heroCarouselAction)
    }
}
