/*
 * Shows deal categories as one flat RecyclerView list in which expanding a category inserts its
 * deals right after it, followed by a collapse footer, and collapsing removes them again.
 * submitList and refreshDeals rebuild the list from the categories alone and expand those that the
 * fragment's categoryViewModel picks. A tap on a category row or a footer toggles it through
 * expandCategory and collapseCategory. Every item's uiType is a layout id, which getItemViewType
 * returns and onCreateViewHolder maps to a view holder. All of these methods mutate itemList in
 * place, and the notifyChange flag lets batch callers skip the per-category notify and redraw
 * once.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewholder.AllCouponItemViewHolder
import com.gg.uma.feature.deals.viewholder.CategoriesViewHolder
import com.gg.uma.feature.deals.viewholder.HeaderViewHolder
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment
import com.gg.uma.util.ClipDealsDiffCallback
import com.gg.uma.util.ClippedDealsUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2FooterBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBinding

class CategoryTabAdapter(
    val fragment: DealsCategoriesFragment,
    val recyclerView: RecyclerView,
    private val onClick: OnClick<BaseUiModel>
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Holds categories, their inserted deals and their footers in display order; the rebuild
     * methods clear and refill this same instance rather than replacing it.
     */
    var itemList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * Passed to shouldExpandCategory on the next rebuild and reset after the first category that
     * expands, so only one category consumes it.
     */
    var isDealsOnBoardingCtaClicked = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType; a null binding from
        // DataBindingUtil.inflate is turned into an error, and any layout id not listed here
        // throws.
        return when (viewType) {
            R.layout.viewholder_categories -> {
                val binding: ViewholderCategoriesBinding =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CategoriesViewHolder(binding, onClick)
            }

            R.layout.viewholder_deal_gridview_item -> {
                val binding: ViewholderDealGridviewItemBinding =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")

                AllCouponItemViewHolder(binding, onClick)

            }

            R.layout.viewholder_deals_categories_v2 -> {
                val binding: ViewholderDealsCategoriesV2Binding =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ViewholderDealsCategoriesV2(binding, onClick)
            }

            R.layout.viewholder_deals_categories_v2_footer -> {
                val binding: ViewholderDealsCategoriesV2FooterBinding =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ViewholderCategoriesFooter(binding)
            }

            R.layout.viewholder_header -> {
                val binding: ViewholderHeaderBinding =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                HeaderViewHolder(binding, onClick)
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Data is bound before the try, so a failure in the listener or footer setup below cannot
        // stop the row's content from showing; such exceptions are caught and dropped.
        holder.onBindData(itemList[position])
        try {
            val category = itemList[position] as? CategoriesUiModel
            // name is read from the item at bind time and is null for rows that are not
            // CategoriesUiModel; the announcements and the footer label use this captured value.
            val name = category?.categoryName

            holder.itemView.setOnClickListener {
                // The position is read again at click time because expanding or collapsing other
                // categories shifts rows after this holder was bound. Footers are
                // CategoriesUiModel too, so tapping one also reaches this branch.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION && itemList[currentPosition] is CategoriesUiModel) {
                    val currentCategory = itemList[currentPosition] as? CategoriesUiModel
                    if (currentCategory?.isExpanded == false) {
                        expandCategory(currentCategory)
                        holder.itemView.announceForAccessibility(
                            String.format(
                                holder.itemView.context.getString(R.string.expanded_state_ada),
                                name
                            )
                        )
                    } else {
                        // Reached when isExpanded is true or currentCategory is null.
                        collapseCategory(currentCategory)
                        holder.itemView.announceForAccessibility(
                            String.format(
                                holder.itemView.context.getString(R.string.collapsed_state_ada),
                                name
                            )
                        )
                    }

                }
            }

            (holder as? ViewholderCategoriesFooter)?.let { footer ->
                val collapseAda =
                    name + " " + holder.itemView.context.getString(R.string.collapse)
                val collapseCtaContentAda =
                    String.format(
                        holder.itemView.context.getString(R.string.coupon_offer_content_description),
                        collapseAda,
                        holder.itemView.context.getString(R.string.double_tap_active)
                    )
                footer.footerAccessibilityFocus(collapseCtaContentAda)
            }
            (holder as? AllCouponItemViewHolder)?.toggleToNewUIUX()
        } catch (e: Exception) {
        }
    }

    override fun getItemViewType(position: Int): Int {
        // uiType holds a layout resource id; deals get theirs assigned in expandCategory.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    fun submitList(itemList: List<BaseUiModel>) {
        // Clears the existing list object and rebuilds into it. Only CategoriesUiModel items from
        // the input are kept, so deals and footers reappear only through expansion.
        this.itemList.clear()
        val updatedList = this.itemList
        itemList.forEachIndexed { index, item ->
            when (item) {
                is CategoriesUiModel -> {
                    val shouldExpand =
                        fragment.categoryViewModel.shouldExpandCategory(isDealsOnBoardingCtaClicked, item)

                    if (shouldExpand) {
                        updatedList.add(item)
                        // The category is added before it is expanded because expandCategory
                        // locates it with indexOf and inserts after it; input [A, B] with A
                        // expanding gives [A, a1, a2, footer] before B is appended.
                        expandCategory(item, false)
                        isDealsOnBoardingCtaClicked = false
                    } else {
                        item.isExpanded = false
                        updatedList.add(item)
                        // itemList here is the parameter, not the field, so the weekly ad flag is
                        // cleared only when the input's last item is reached without being
                        // expanded.
                        if (Util.isWeeklyAdSavingsPushSection() && item == itemList.last()) {
                            Util.clearWeeklyAdSavingsPushSection()
                        }
                    }
                }

                else -> {
                    /*do nothing*/
                }
            }
        }
        this.itemList = updatedList
        // Dispatch the update to the adapter
        notifyDataSetChanged()
    }

    /**
     * Refresh deals data and dispatch the changes with DiffUtil.
     */
    fun refreshDeals(itemList: List<BaseUiModel>) {
        // A copy is needed because the clear below empties the same list object, which would
        // otherwise be compared against itself.
        val oldList = this.itemList.toList()  // Snapshot for DiffUtil
        this.itemList.clear()
        val updatedList = this.itemList

        itemList.forEachIndexed { index, item ->
            when (item) {
                is CategoriesUiModel -> {
                    val shouldExpand = fragment.categoryViewModel.shouldExpandCategory(isDealsOnBoardingCtaClicked, item)

                    if (shouldExpand) {
                        updatedList.add(item)
                        expandCategory(item, false)
                        isDealsOnBoardingCtaClicked = false
                    } else {
                        item.isExpanded = false
                        updatedList.add(item)
                        if (Util.isWeeklyAdSavingsPushSection() && item == itemList.last()) {
                            Util.clearWeeklyAdSavingsPushSection()
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
        // Unlike submitList, only the changed rows are dispatched, as ClipDealsDiffCallback
        // determines by comparing the snapshot with the rebuilt list.
        val diffResult = DiffUtil.calculateDiff(ClipDealsDiffCallback(oldList, updatedList))
        diffResult.dispatchUpdatesTo(this)
    }


    // Expand a category and add its items to the list
    fun expandCategory(category: CategoriesUiModel?, notifyChange: Boolean = true) {
        val updatedList = itemList
        category?.let {
            // Returns early for an already expanded category, so repeated calls never insert its
            // deals twice, and for footers, which carry no deals.
            if (it.isExpanded || it.uiType == R.layout.viewholder_deals_categories_v2_footer) return@let
            it.dealsList?.forEach { item ->
                when (item) {
                    is DealUiModel -> {
                        // The new type makes getItemViewType route these deals to
                        // AllCouponItemViewHolder.
                        item.uiType = R.layout.viewholder_deal_gridview_item
                    }

                    else -> {
                        /*do nothing*/
                    }
                }

            }
            it.dealsList?.let { deal ->
                runCatching {
                    // Only DealUiModel entries are inserted, directly after the category;
                    // runCatching swallows a failing insert.
                    updatedList.addAll(itemList.indexOf(category) + 1, deal.filterIsInstance<DealUiModel>())
                }
            }
            // The footer goes after the row equal to the last element of dealsList; if dealsList
            // is null or empty, the index is -1 and no footer is added. For example, [A, B] with
            // A's deals d1 and d2 becomes [A, d1, d2, footer, B].
            val targetIndex = updatedList.indexOfFirst { item ->
                item == it.dealsList?.lastOrNull()
            }

            targetIndex.takeIf { it >= 0 }?.let { index ->
                it.collapseFooter = CategoriesUiModel(
                    categoryName = it.categoryName,
                    isCollapseFooter = true,
                    uiType = R.layout.viewholder_deals_categories_v2_footer
                )
                it.collapseFooter?.let { footer -> updatedList.add(index + 1, footer) }
            }

            it.isExpanded = true
            this.itemList = updatedList
            ClippedDealsUtils.setCategoryMethod(true, it.categoryName)

            // Batch callers pass false and notify once themselves.
            if (notifyChange) {
                fragment.updateExpandedState(category)
                notifyDataSetChanged()
            }
        }

    }

    // Collapse a category and remove its items from the list
    fun collapseCategory(category: CategoriesUiModel?, notifyChange: Boolean = true) {
        // Rows are collected first and then deleted in one removeAll, which drops every list
        // element equal to any collected row.
        val itemToRemove = mutableListOf<BaseUiModel>()
        category?.let {
            // Footer tapped: the footer itself is removed, and its owning category is found
            // because its collapseFooter is that footer; the category's deals are then removed and
            // its footer reference cleared.
            if (it.uiType == R.layout.viewholder_deals_categories_v2_footer) {
                itemToRemove.add(it)
                it.isExpanded = false
                val categoryIndex = itemList.indexOfFirst { index ->
                    index is CategoriesUiModel && index.collapseFooter == category
                }
                categoryIndex.takeIf { i -> i >= 0 }?.let { i ->
                    val matchedCategory = itemList[i] as? CategoriesUiModel
                    matchedCategory?.let { m ->
                        itemToRemove.addAll(m.dealsList as List<DealUiModel>)
                        m.collapseFooter = null
                        m.isExpanded = false
                    }
                }
            } else {
                // Category row tapped: its deals are removed, along with its footer if it has one.
                itemToRemove.addAll((it.dealsList as? List<DealUiModel>).orEmpty())
                it.collapseFooter?.let { footer -> itemToRemove.add(footer) }
                it.isExpanded = false
            }
            ClippedDealsUtils.setCategoryMethod(false, category.categoryName)
        }
        itemList.removeAll(itemToRemove)

        // With a null category nothing is removed, but the fragment is still told and the list
        // redrawn when notifyChange is true.
        if (notifyChange) {
            fragment.updateExpandedState(category)
            notifyDataSetChanged()
        }
    }

    fun expandAll() {
        // filterIsInstance returns a new list, so inserting deals into itemList during the loop
        // does not disturb iteration; any footers in it are skipped by expandCategory.
        itemList.filterIsInstance<CategoriesUiModel>().forEach { category ->
            expandCategory(category, false)
        }
        notifyDataSetChanged()
    }

    fun collapseAll() {
        // The snapshot can include footers; a footer whose category was collapsed earlier in the
        // loop finds no owner, since that category's collapseFooter is already null, and so
        // removes nothing more.
        itemList.filterIsInstance<CategoriesUiModel>().forEach { category ->
            collapseCategory(category, false)
        }
        notifyDataSetChanged()
    }
}
