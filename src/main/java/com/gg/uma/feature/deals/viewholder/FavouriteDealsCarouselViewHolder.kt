/*
 * Shows a nested list of favourite deals inside one row of an outer list. On each bind the layout
 * receives the carousel model, the row position and this holder as listener. The inner
 * DealsDataAdapter is reused if one is already set, or created and filled on first bind. The
 * holder implements OnClick itself and forwards both callbacks to the outer listener, so clicks on
 * inner deal cards reach the same handler as the rest of the screen.
 */
package com.gg.uma.feature.deals.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFavouriteDealsCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class FavouriteDealsCarouselViewHolder(
    private val binding: ViewholderFavouriteDealsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : BaseViewHolder<FavouriteDealCarouselUiModel>(binding.root), OnClick<BaseUiModel> {

    override fun onBindData(data: FavouriteDealCarouselUiModel) {
        binding.model = data
        binding.listener = this
        binding.position = absoluteAdapterPosition
        // With no item animator, refreshing the coupons on a rebind changes the inner list without
        // change animations.
        binding.rvFavoriteDeals.itemAnimator = null
        (binding.rvFavoriteDeals.adapter as? DealsDataAdapter)?.refreshDeals(data.couponsList) ?: kotlin.run {
            // This branch runs when the left side of the elvis is null: when no adapter is set, or
            // when it is not a DealsDataAdapter. The new adapter gets this holder as its listener.
            binding.rvFavoriteDeals.adapter = DealsDataAdapter(this, mainViewModel).apply {
                submitList(data.couponsList)
            }
        }
        binding.executePendingBindings()
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        onClick.onClick(
            dataModel = dataModel,
            pos = pos,
            tag = tag,
            view = view
        )
    }

    /**
     * Runs the OnClick default first, then forwards the view and model to the outer listener.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        super.onClick(view, dataModel)
        onClick.onClick(
            view = view,
            dataModel = dataModel

        )
    }

    companion object {
        fun create(binding: ViewholderFavouriteDealsCarouselBinding, onClick: OnClick<BaseUiModel>, mainViewModel: MainActivityViewModel) =
            FavouriteDealsCarouselViewHolder(binding, onClick, mainViewModel)
        private val TAG: Class<FavouriteDealsCarouselViewHolder> =
            FavouriteDealsCarouselViewHolder::class.java
    }
}
