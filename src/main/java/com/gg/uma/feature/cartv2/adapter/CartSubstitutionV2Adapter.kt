/*
 * Shows a mixed list of substitution UI models in a RecyclerView, choosing among five view holder
 * kinds by each item's uiType. getItemViewType returns that uiType, which is a layout resource id,
 * and onCreateViewHolder inflates that same id through data binding before wrapping it in the
 * matching holder. The click handler and the two constructor flags are handed to the holders when
 * they are built, so they stay fixed for the adapter's life. onBindViewHolder only passes the item
 * at the position to the holder's onBindData, and submitData swaps the whole list and redraws
 * everything.
 */
package com.gg.uma.feature.cartv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSubstitutionCardLoadingViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSubstitutionCardOffersViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSubstitutionCardViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSubstitutionPaginationViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSubstitutionSectionViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardLoadingBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardWithOffersBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionPaginationProgressBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionSectionBinding

/**
 * itemList is public and mutable, and assigning it directly does not notify the RecyclerView, so
 * the shown rows can fall out of step with it; submitData assigns and notifies together.
 */
class CartSubstitutionV2Adapter(
    var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val isSearchResults: Boolean,
    private val showScrollAnimation: Boolean

) : BaseRecyclerAdapter<BaseUiModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        val inflater = LayoutInflater.from(parent.context)
        // viewType is the item's uiType, so it doubles as the layout to inflate; a uiType that is
        // not one of these five layouts ends in IllegalArgumentException.
        return when (viewType) {

            // For Loading
            R.layout.viewholder_substitution_card_loading -> {
                // attachToParent is false because the RecyclerView adds the row to itself; a null
                // binding is raised as IllegalAccessError naming the layout id.
                val binder = DataBindingUtil.inflate<ViewholderSubstitutionCardLoadingBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartSubstitutionCardLoadingViewHolder(binder, onClick)
            }

            // For on item
            R.layout.viewholder_substitution_card -> {
                val binder = DataBindingUtil.inflate<ViewholderSubstitutionCardBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Plain and offer cards both get isSearchResults and showScrollAnimation, while
                // the section holder gets only the animation flag.
                CartSubstitutionCardViewHolder(binder, onClick, isSearchResults, showScrollAnimation)
            }

            // For on item
            R.layout.viewholder_substitution_card_with_offers -> {
                val binder = DataBindingUtil.inflate<ViewholderSubstitutionCardWithOffersBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartSubstitutionCardOffersViewHolder(binder, onClick, isSearchResults, showScrollAnimation)
            }

            // For pagination progress
            R.layout.viewholder_substitution_pagination_progress -> {
                val binder = DataBindingUtil.inflate<ViewholderSubstitutionPaginationProgressBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The pagination progress holder is built without the click handler, so it has no
                // way to report taps.
                CartSubstitutionPaginationViewHolder(binder)
            }
            R.layout.viewholder_substitution_section -> {
                val binder = DataBindingUtil.inflate<ViewholderSubstitutionSectionBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartSubstitutionSectionViewHolder(binder, onClick, showScrollAnimation)
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Each model picks its own row layout, for example an item whose uiType is
        // R.layout.viewholder_substitution_section is given a section holder by
        // onCreateViewHolder.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int = itemList.size

    fun submitData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // notifyDataSetChanged rebinds every visible row and skips item change animations, since
        // no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
