/*
 * Builds view holders for four deal carousels and a links row on top of BaseDataAdapter, which
 * handles every other view type through super.onCreateViewHolder. The carousel holders come from
 * their create factories and receive both the click listener and the MainActivityViewModel. Each
 * holder built by a carousel branch or by super is recorded in the inherited viewHolders
 * collection. Item ids are the adapter positions.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.AssociateOffersCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.DealsLinksViewHolder
import com.gg.uma.feature.deals.viewholder.FavouriteDealsCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.ItemsYouBuyCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.ItemsYouMayLikeCarouselViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAssociateOffersCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealsLinksBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFavouriteDealsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoubuyCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoumaylikeCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * onClick and viewmodel are kept here as well as passed to BaseDataAdapter, because the carousel
 * holders below need both.
 */
class DealsDataAdapter(private val onClick: OnClick<BaseUiModel>,
                                private val viewmodel: MainActivityViewModel) : BaseDataAdapter(onClick, viewmodel) {
    /**
     * Covers the casts of the when result and of the links holder to BaseViewHolder<BaseUiModel>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each view type is a layout id used directly for inflation; a null binding in any
        // carousel branch throws IllegalAccessError naming the type.
        val viewHolder = when (viewType) {

            R.layout.viewholder_associate_offers_carousel -> {
                AssociateOffersCarouselViewHolder.create(DataBindingUtil.inflate<ViewholderAssociateOffersCarouselBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick, viewmodel)
            }
            R.layout.viewholder_itemsyoubuy_carousel -> {
                ItemsYouBuyCarouselViewHolder.create(DataBindingUtil.inflate<ViewholderItemsyoubuyCarouselBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick, viewmodel)
            }
            R.layout.viewholder_itemsyoumaylike_carousel -> {
                ItemsYouMayLikeCarouselViewHolder.create(DataBindingUtil.inflate<ViewholderItemsyoumaylikeCarouselBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick, viewmodel)
            }

            R.layout.viewholder_favourite_deals_carousel -> {
                FavouriteDealsCarouselViewHolder.create(DataBindingUtil.inflate<ViewholderFavouriteDealsCarouselBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                )?: throw IllegalAccessError("DataBinding Error for $viewType"), onClick, viewmodel)
            }

            // This branch returns at once, so the links holder is never added to viewHolders; its
            // binding goes to the constructor without a null check, and it gets onClick but not
            // the viewmodel.
            R.layout.viewholder_deals_links -> {
                return DealsLinksViewHolder(
                    DataBindingUtil.inflate<ViewholderDealsLinksBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    ), onClick
                ) as BaseViewHolder<BaseUiModel>
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
        // Every holder reaching this line, including those from super, is appended, so the
        // collection grows with each creation and is not trimmed here.
        viewHolders.add(viewHolder as BaseViewHolder<BaseUiModel>)
        return viewHolder as BaseViewHolder<BaseUiModel>
    }

    /**
     * Ids equal adapter positions, so an item's id changes whenever it moves to a different
     * position.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
