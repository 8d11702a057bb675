/*
 * Supplies the pages of a promo pager, turning each BaseUiModel into one of six card or carousel
 * view holders. getItemViewType returns the item's uiType, which onCreateViewHolder treats as a
 * layout resource id: it inflates that layout with data binding and wraps the binding in the
 * matching holder, passing the shared onClick. onBindViewHolder then hands the item at the
 * position to the holder's onBindData. getDataItem lets callers read the model behind a page, and
 * submitList swaps the whole list.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.HealthOffersCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.OnlineExclusiveOffersViewHolder
import com.gg.uma.feature.deals.viewholder.PartnerOffersCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.PromoLargeCardViewHolder
import com.gg.uma.feature.deals.viewholder.PromoSmallCardViewHolder
import com.gg.uma.feature.deals.viewholder.PromoStaticLargeCardViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderHealthOffersCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderOnlineExclusiveOfferBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPromoBigCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPromoSmallCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderStaticPromoBigCardBinding

class PromoViewPagerAdaptor(itemList: List<BaseUiModel>, private val onClick: OnClick<BaseUiModel>) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Holds the list reference given to the constructor or to submitList, not a copy, so changes
     * the caller makes to that same list object are seen on the adapter's next read.
     */
    private var itemList = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each branch inflates viewType as the layout, so an item's uiType must equal one of
            // these six layout ids; a null binding throws IllegalAccessError.
            R.layout.viewholder_promo_big_card -> {
                DataBindingUtil.inflate<ViewholderPromoBigCardBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?.let {
                        PromoLargeCardViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_static_promo_big_card -> {
                DataBindingUtil.inflate<ViewholderStaticPromoBigCardBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?.let {
                        PromoStaticLargeCardViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_promo_small_card -> {
                DataBindingUtil.inflate<ViewholderPromoSmallCardBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?.let {
                        PromoSmallCardViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_partner_promos_offer_carousel -> {
                DataBindingUtil.inflate<ViewholderPartnerPromosOfferCarouselBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?.let {
                        PartnerOffersCarouselViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.viewholder_online_exclusive_offer -> {
                DataBindingUtil.inflate<ViewholderOnlineExclusiveOfferBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?.let {
                        OnlineExclusiveOffersViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            
            R.layout.viewholder_health_offers_carousel -> {
                DataBindingUtil.inflate<ViewholderHealthOffersCarouselBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?.let {
                        HealthOffersCarouselViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            else -> {
                // Reached for any uiType not handled above, so an unknown item type fails when its
                // page is created and not when it is bound.
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned uiType is what onCreateViewHolder later receives as viewType.
        return itemList[position].uiType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
       holder.onBindData(itemList[position])
    }

    fun getDataItem(position: Int): BaseUiModel? {
        // Guards only the upper bound: with 3 items, position 3 gives null instead of an
        // exception, while positions 0 to 2 return the item.
        return if (position < itemCount) itemList[position] else null
    }

    fun submitList(itemList: List<BaseUiModel>) {
        // Replaces the reference, then notifyDataSetChanged makes every page rebind, since no diff
        // is computed.
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
