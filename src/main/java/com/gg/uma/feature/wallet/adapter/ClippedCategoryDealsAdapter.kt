/*
 * Shows clipped deals grouped by category in a RecyclerView, where each category row can expand to
 * insert its deals as grid items directly after it in the same flat list. The expanded state of
 * each category lives in a flag obtained from ClippedDealsUtils by category name. submitList
 * re-expands categories whose flag is set, a row click toggles the flag and edits the list, and
 * collapseCategories clears every flag. After each change the whole adapter is refreshed. The
 * fragment's expand/collapse text and the shared expand status are updated when all or none of the
 * categories are expanded.
 */
package com.gg.uma.feature.wallet.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.AllCouponItemViewHolder
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.feature.wallet.viewholder.ClippedDealCategoryItemViewHolder
import com.gg.uma.feature.wallet.viewholder.ClippedDealCategoryItemViewHolderV2
import com.gg.uma.util.ClippedDealsUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ClippedCategoryDealsAdapter(
    private val uiModelList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val fragment: ClippedDealsFragment
) :
    BaseRecyclerAdapter<BaseUiModel>() {
    /**
     * The flat list that is actually displayed, with category rows each followed by their deals
     * when expanded; every position and the item count are taken from it.
     */
    var itemList: MutableList<BaseUiModel> = mutableListOf()

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each item's uiType is a layout resource id, which onCreateViewHolder both switches on and
     * inflates, so a new row type needs a matching branch there.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_clipped_deals_categories -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderClippedDealsCategoriesBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ClippedDealCategoryItemViewHolder(dataBinding, onClick, viewModel).also {
                    viewHolders.add(it)
                }
            }
            R.layout.viewholder_clipped_deals_categories_v2 -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderClippedDealsCategoriesV2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ClippedDealCategoryItemViewHolderV2(dataBinding, onClick, viewModel).also {
                    viewHolders.add(it)
                }
            }
            R.layout.viewholder_deal_gridview_item -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderDealGridviewItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Deal items reach this branch because the click handler sets their uiType to this
                // layout before inserting them.
                AllCouponItemViewHolder(dataBinding, onClick)
            }
            else -> {
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        } as BaseViewHolder<BaseUiModel>
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
        // The list held at bind time; a click expands or collapses the category's deals in it
        val newItemList = itemList

        // The listener captures this bind's position; since every change ends in
        // notifyDataSetChanged, rows are rebound and get listeners with current positions.
        holder.itemView.setOnClickListener {
            if (newItemList[position] is ClippedDealUiModel
            ) {
                with(
                    (ClippedDealsUtils.getAppropriateClippedDealPrefMethod((newItemList[position] as ClippedDealUiModel).categoryName ?: "")
                        ?.method)
                ) {
                    // A missing flag for the category name leads to the collapse branch, as does a
                    // flag that is already set.
                    if (this != null && !this.get()) {
                        (newItemList[position] as ClippedDealUiModel).dealsList?.forEach {
                            it.uiType = R.layout.viewholder_deal_gridview_item
                        }
                        // Example: with categories [A, B] and A holding deals d1 and d2, a click
                        // on A at position 0 gives [A, d1, d2, B].
                        newItemList.addAll(
                            position + 1, (newItemList[position] as ClippedDealUiModel).dealsList!!
                        )
                        itemList = newItemList
                        // Both the category's flag and its isExpanded are set, so a later
                        // submitList re-inserts its deals and the model reports the expanded
                        // state.
                        ClippedDealsUtils.getAppropriateClippedDealPrefMethod(
                            (newItemList[position] as ClippedDealUiModel).categoryName ?: ""
                        )?.method?.set(true)
                        (newItemList[position] as ClippedDealUiModel).isExpanded = true
                        if (ClippedDealsUtils.isAllCategoriesExpanded()) {
                            fragment.toggleExpandCollapseText(false)
                            isExpandOrCollapseStatus(false)
                        }
                        // The announcement joins the category name, the buttons string and the
                        // expanded status string with no separator added.
                        holder.itemView.announceForAccessibility("${(newItemList[position] as ClippedDealUiModel).categoryName ?: ""}${
                                holder.itemView.context.getString(
                                    R.string.buttons
                                )
                            }${holder.itemView.context.getString(R.string.status_expanded)}")
                    } else {
                        // removeAll drops every list element equal to one of the category's deals,
                        // leaving the category row itself in place.
                        newItemList.removeAll((newItemList[position] as ClippedDealUiModel).dealsList!!)
                        itemList = newItemList
                        // isAnyCategoryExpanded is checked against the already shortened list,
                        // before this category's flag is cleared.
                        if (!ClippedDealsUtils.isAnyCategoryExpanded(itemList)) {
                            fragment.toggleExpandCollapseText(true)
                            isExpandOrCollapseStatus(true)
                        }
                        ClippedDealsUtils.getAppropriateClippedDealPrefMethod(
                            (newItemList[position] as ClippedDealUiModel).categoryName ?: ""
                        )?.method?.set(false)
                        (newItemList[position] as ClippedDealUiModel).isExpanded = false
                        holder.itemView.announceForAccessibility("${(newItemList[position] as ClippedDealUiModel).categoryName ?: ""}${
                                holder.itemView.context.getString(
                                    R.string.buttons
                                )
                            }${holder.itemView.context.getString(R.string.status_collapsed)}")
                    }
                    // Runs after both branches; the full refresh rebinds every row after a
                    // variable number of rows was inserted or removed.
                    notifyDataSetChanged()
                }
            }
        }
        // Only AllCouponItemViewHolder holders reach toggleToNewUIUX; for category holders the
        // cast throws, and the exception is caught and ignored.
        try{
            (holder as AllCouponItemViewHolder).toggleToNewUIUX()
        }
        catch (e: Exception){}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(itemList: List<BaseUiModel>) {
        // Replaces the content of the existing list object rather than assigning a new one.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        var i = 0
        while (i < this.itemList.size) {
            // Every submitted item is cast to ClippedDealUiModel, and an expanded category must
            // have a non-null dealsList.
            if (ClippedDealsUtils.getAppropriateClippedDealPrefMethod((this.itemList[i] as ClippedDealUiModel).categoryName ?: "")?.method?.get() == true) {
                this.itemList.addAll(i + 1, (this.itemList[i] as ClippedDealUiModel).dealsList!!)
                // Skipping past the inserted deals keeps them from being cast and checked; with
                // [A, B] and A expanded with two deals, i goes from 0 to 3, where B now sits.
                i += (this.itemList[i] as ClippedDealUiModel).dealsList!!.size + 1
            } else
                i++
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun collapseCategories(itemList: List<BaseUiModel>) {
        this.itemList.clear()
        this.itemList.addAll(itemList)
        // map is used only for its side effect of clearing each category's flag; categories with a
        // null name keep theirs.
        itemList.map {
            (it as ClippedDealUiModel).categoryName?.let { categoryName ->
                ClippedDealsUtils.getAppropriateClippedDealPrefMethod(categoryName)?.method?.set(false)
            }
        }
        notifyDataSetChanged()
    }
    private fun isExpandOrCollapseStatus(isExpand: Boolean) {
        // Stores the expand status on the category preferences object held by ClippedDealsUtils,
        // outside this adapter's own state.
        ClippedDealsUtils.clippedDealsCategoryPreferences.isExpandStatus = isExpand
    }
}
