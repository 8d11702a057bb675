/*
 * Shows a list of product filters in a RecyclerView as group headers, selectable items and "view
 * more" rows, and reports every selection change to a delegate. The caller's mFilterList is the
 * full model, and each FilterObject's isVisible flag decides whether it is shown;
 * refreshVisibleFilters copies the visible ones into visibleFilters, and filterMap maps each
 * adapter position back to its index in mFilterList. Binding wires the click handlers, which
 * change isSelected or isVisible on the shared FilterObjects, rebuild the visible list, then
 * notify RecyclerView. Focus moves and accessibility events are posted with a delay, so they run
 * after the rows are laid out again.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DietRestrictionSingleChoiceItemLayoutBinding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.lang.ref.WeakReference

class FilterAdapter @JvmOverloads constructor(
    private val mContext: Context? = null,
    val mFilterList: ArrayList<FilterObject>? = null,
    private val isDropDownShown: Boolean = false,
    private val isShowClearBtns: Boolean = false,
    delegate: OnFilterChangedDelegate? = null,
    viewMoreDelegate: OnViewMoreClickedDelegate? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and used only to find view holders for the delayed focus
     * moves. Before the adapter is attached it stays null, and those focus calls then do nothing.
     */
    private var mRecyclerView: WeakReference<RecyclerView>? = null
    private var isModified: Boolean = false
    /**
     * Set by a header's Clear click. The next header row bound while accessibility is on takes the
     * flag and resets it, so the focus move happens once.
     */
    private var isClearSelected: Boolean = false
    /**
     * Holds the listener weakly, so each call site first checks get() and skips the callback once
     * the listener has been collected.
     */
    private val delegate: WeakReference<OnFilterChangedDelegate?> =
        WeakReference<OnFilterChangedDelegate?>(delegate)
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Null when no view-more listener was given. In that case a view-more click expands the group
     * inside this list instead of handing its items to the listener.
     */
    private val viewMoreDelegate: WeakReference<OnViewMoreClickedDelegate>? =
        if (viewMoreDelegate != null) WeakReference<OnViewMoreClickedDelegate>(viewMoreDelegate) else null
    /**
     * Only the FilterObjects whose isVisible was true at the last refresh, in mFilterList order.
     * getItemCount and onBindViewHolder both index this list.
     */
    private var visibleFilters: ArrayList<FilterObject>? = null
    /**
     * Maps an adapter position to its index in mFilterList, so a row can be traced back to its
     * place in the full list.
     */
    private var filterMap: MutableMap<Int, Int>? = null

    /**
     * The property initializers above run first, so visibleFilters is still null here.
     * resetFilterList therefore hides nothing on this first refresh.
     */
    init {
        refreshVisibleFilters()
    }

    /**
     * Keeps only a weak reference, so the adapter does not keep a detached RecyclerView alive.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = WeakReference<RecyclerView>(recyclerView)
    }

    /**
     * viewType comes from getItemViewType. Any type other than TITLE, SEE_MORE or the
     * single-choice type gets the check-box cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TITLE -> {
                val view: View = mInflater.inflate(R.layout.pl_filter_header, parent, false)
                viewHolder = TitleHolder(view)
            }
            SEE_MORE -> {
                val view: View = mInflater.inflate(R.layout.pl_filter_see_more, parent, false)
                viewHolder = SeeMoreHolder(view)
            }
            // This row is inflated through data binding with the parent's context, while the other
            // rows use mInflater, which was built from the constructor context.
            DIET_RESTRICTION_SINGLE_CHOICE_TYPE -> {
                val binding = DataBindingUtil.inflate<DietRestrictionSingleChoiceItemLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.diet_restriction_single_choice_item_layout,
                    parent,
                    false
                )
                viewHolder = DietRestrictionSingleChoiceViewHolder(binding)
            }
            else -> {
                val view: View = mInflater.inflate(R.layout.pl_filter_item_cell, parent, false)
                viewHolder = ItemHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Gives the index in mFilterList of the first selected filter, not an adapter position. It is
     * -1 when nothing is selected or the list is null.
     */
    val selectedPosition: Int
        get() {
            if (mFilterList != null) {
                var i = 0
                for (filterObject in mFilterList) {
                    if (filterObject.isSelected) {
                        return i
                    }
                    i++
                }
            }
            return -1
        }

    /**
     * The literals 2, 0 and 1 below have the same values as ITEM, TITLE and SEE_MORE. A type
     * matched by no branch falls to the RecyclerView default of 0, so it is drawn as a header row.
     */
    override fun getItemViewType(position: Int): Int {
        val type: FilterType? = visibleFilters?.get(position)?.type
        // With the flag on, dietary-restriction items become single-choice radio rows. With it
        // off, the same items fall into the check-box branch below.
        return if (type == FilterType.FILTER_DIET_RESTRICTION_NAME && UtilFeatureFlagRetriever.isDietRestSingleChoiceFilterEnabled())
            DIET_RESTRICTION_SINGLE_CHOICE_TYPE
        else if (type == FilterType.FILTER_DYNAMIC_NAME || type == FilterType.FILTER_AISLE_NAME || type == FilterType.FILTER_BRAND_NAME || type == FilterType.FILTER_SELLER_NAME ||
            type == FilterType.FILTER_NUTRITION_NAME || type == FilterType.FILTER_PRICE_NAME || type == FilterType.FILTER_AVAILABLE_NAME ||
            type == FilterType.FILTER_SAVINGS_NAME || type == FilterType.FILTER_VARIETAL_NAME || type == FilterType.FILTER_REGION_NAME ||
            type == FilterType.FILTER_NUTRITION_CONTENT_NAME || type == FilterType.FILTER_DIET_NAME || (type == FilterType.FILTER_DIET_RESTRICTION_NAME && !UtilFeatureFlagRetriever.isDietRestSingleChoiceFilterEnabled())
        ) 2
        else if (type == FilterType.FILTER_TITLE_DYNAMIC || type == FilterType.FILTER_TITLE_AISLE || type == FilterType.FILTER_TITLE_BRAND || type == FilterType.FILTER_TITLE_SELLERS ||
            type == FilterType.FILTER_NUTRITION_NAME || type == FilterType.FILTER_PRICE_NAME || type == FilterType.FILTER_TITLE_AVAILABLE ||
            type == FilterType.FILTER_TITLE_SAVINGS || type == FilterType.FILTER_TITLE_VARIETAL || type == FilterType.FILTER_TITLE_REGION ||
            type == FilterType.FILTER_TITLE_NUTRITION_CONTENT || type == FilterType.FILTER_TITLE_DIET || type == FilterType.FILTER_TITLE_DIET_RESTRICTION
        ) 0
        else if (type == FilterType.FILTER_SEE_MORE_DYNAMIC
            || type == FilterType.FILTER_SEE_MORE_AILSE
            || type == FilterType.FILTER_SEE_MORE_BRANDS
            || type == FilterType.FILTER_SEE_MORE_SELLERS
            || type == FilterType.FILTER_SEE_MORE_NUTRITION
            || type == FilterType.FILTER_SEE_MORE_PRICE
            || type == FilterType.FILTER_SEE_MORE_VARIETAL
            || type == FilterType.FILTER_SEE_MORE_REGION
            || type == FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT
            || type == FilterType.FILTER_SEE_MORE_DIET
            || type == FilterType.FILTER_SEE_MORE_DIET_RESTRICTION
        ) 1
        else super.getItemViewType(position)
    }

    /**
     * Each branch reads from visibleFilters, so position is a position among the shown rows, not
     * an index in mFilterList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The returns inside this let lambda leave onBindViewHolder itself, because let is inline.
        visibleFilters?.get(position)?.let { filterObject ->
            if (holder is TitleHolder) {
                holder.titleTextView.text = filterObject.name
                // The header text is mapped back to a name type through the label table, so the
                // Clear link appears only when some item of that type is selected. A title that
                // matches no label gives null.
                holder.clearTextView.visibility = if(isShowClearBtns && filterExists(
                        getNameFilterType(holder.titleTextView.text.toString())
                    )) View.VISIBLE else View.GONE
                // Only when clear buttons are shown does the spoken heading also say whether the
                // group is expanded or collapsed.
                holder.itemView.contentDescription = if(isShowClearBtns)"${filterObject.name}${holder.itemView.resources.getString(R.string.heading_text)}${if(filterObject.isExpanded)" expanded" else " collapsed"}" else "${filterObject.name}${holder.itemView.resources.getString(R.string.heading_text)}"
                if (filterObject.isExpanded) {
                    holder.arrowDown.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    holder.arrowDown.setImageResource(R.drawable.ic_down_arrow)
                }

                // Reads the system accessibility setting each time a header is bound. If it cannot
                // be read, the bind ends here, after the header's text and icons are already set.
                val isTalkBackEnabled = try {
                    Settings.Secure.getInt(
                        mContext?.applicationContext?.contentResolver,
                        Settings.Secure.ACCESSIBILITY_ENABLED
                    ) == 1
                } catch (e: Exception) {
                    return
                }
                if (isTalkBackEnabled) {
                    // Only the first header bound after a Clear click takes the flag.
                    // notifyDataSetChanged rebinds every row, so that header is not always the one
                    // whose link was clicked.
                    if (isClearSelected) {
                        isClearSelected = false
                        // The 500 ms delay lets the rebind from notifyDataSetChanged finish before
                        // focus is requested.
                        holder.itemView.postDelayed({
                            holder.itemView.requestFocus()
                            holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }, 500)
                    }
                }
            } else if (holder is DietRestrictionSingleChoiceViewHolder) {
                holder.dieteryRestrictionRb.contentDescription = filterObject.contentDescription
                // Drops any checked-change listener before the button is set up for this item.
                holder.dieteryRestrictionRb.setOnCheckedChangeListener(null)
                holder.dieteryRestrictionRb.text =
                    "${filterObject.name}${if (filterObject.count != null && filterObject.count!! > 0) " (${filterObject.count})" else ""}"
                // Single choice: every selected dietary-restriction item is cleared, then this one
                // is selected. Every row is notified, so the other radio buttons uncheck when they
                // are bound again.
                holder.dieteryRestrictionRb.setOnClickListener {
                    resetDietaryRestriction()
                    isModified = true
                    filterObject.isSelected = true
                    mFilterList?.let {
                        // The range uses the size of the full mFilterList, not itemCount.
                        notifyItemRangeChanged(0, it.size)
                    }
                    if (delegate.get() != null) delegate.get()?.onFilterChanged(filterObject)
                }
                holder.dieteryRestrictionRb.isChecked = filterObject.isSelected
            } else if (holder is ItemHolder) {
                holder.multiSelectionCB.contentDescription = filterObject.contentDescription
                // The listener must be removed before isChecked is set. Otherwise a recycled
                // holder would fire the previous item's listener and write this item's state into
                // that other FilterObject.
                holder.multiSelectionCB.setOnCheckedChangeListener(null)
                holder.multiSelectionCB.text =
                    "${filterObject.name}${if (filterObject.count != null && filterObject.count!! > 0) " (${filterObject.count})" else ""}"
                holder.multiSelectionCB.isChecked = filterObject.isSelected
                holder.multiSelectionCB.setButtonDrawable(R.drawable.radio_button_selector)
                // Only the row's own FilterObject changes. No rows are rebound, and the delegate
                // gets the changed item.
                holder.multiSelectionCB.setOnCheckedChangeListener { _, isChecked ->
                    isModified = true
                    filterObject.isSelected = isChecked
                    if (delegate.get() != null) delegate.get()?.onFilterChanged(filterObject)
                }
            } else if (holder is SeeMoreHolder) {
                holder.setContentDescription(filterObject)
                holder.seeMoreTextView.setOnClickListener {
                    // With a view-more listener, the group's items are gathered and handed over.
                    // The rows in this list do not change.
                    if (viewMoreDelegate != null && viewMoreDelegate.get() != null) {
                        val filterList: ArrayList<FilterObject> = ArrayList()
                        // Converts the clicked row to its mFilterList index and walks back to the
                        // group's header. Example: a view-more row at adapter position 4 that maps
                        // to full index 9, with a header at full index 6, gives 6.
                        val headerPosition: Int = getHeaderPositionFromViewMore(position)
                        // Gives the full index just before the next header, or the last index of
                        // the list.
                        val lastFilterListPosition = getLastFilterListPositionFrom(headerPosition)
                        // Marks every item of the group visible, except view-more entries. These
                        // items are not added to visibleFilters, so the next refreshVisibleFilters
                        // sets them back to hidden.
                        for (i in headerPosition + 1..lastFilterListPosition) {
                            val viewMoreFilterItem: FilterObject? = mFilterList?.get(i)
                            if (viewMoreFilterItem != null && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_DYNAMIC
                                && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_AILSE && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_SELLERS
                                && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_BRANDS && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_NUTRITION
                                && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_VARIETAL && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_REGION
                                && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_PRICE && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT
                                && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_DIET && viewMoreFilterItem.type != FilterType.FILTER_SEE_MORE_DIET_RESTRICTION
                            ) {
                                viewMoreFilterItem.isVisible = true
                                filterList.add(viewMoreFilterItem)
                            }
                        }
                        // Passes the header's name and the bound position of the view-more row.
                        viewMoreDelegate?.get()
                            ?.onClick(filterList, mFilterList?.get(headerPosition)?.name, position)
                    } else {
                        // No view-more delegate: reveal the hidden items of this group in place
                        var positionChanged: Int = 0
                        // Reads the holder's current adapter position, which can differ from the
                        // position that was bound.
                        val adapterPosition = holder.adapterPosition
                        visibleFilters?.get(adapterPosition)?.let { seeMoreFilterObject ->
                            filterMap?.let { map ->
                                var i = map[adapterPosition]!! + 1
                                mFilterList?.let { filterList ->
                                    while (i < filterList.size) {
                                        // Reveals items for as long as their type is the group's
                                        // name type, and stops at the first item of any other
                                        // type. Example: a brand view-more row at full index 8,
                                        // followed by hidden brand items at 9 and 10 and a header
                                        // at 11, reveals two items.
                                        if (filterList[i].type == getNameFilterType(seeMoreFilterObject.type)) {
                                            filterList[i].isVisible = true
                                            // Kept in the current visible list so resetFilterList does not hide it again
                                            visibleFilters?.add(filterList[i])
                                            positionChanged++
                                        } else break
                                        i++
                                    }
                                }
                            }
                            // The view-more row is hidden, so the rebuilt list no longer contains
                            // it.
                            seeMoreFilterObject.isVisible = false
                        }
                        // Runs after the revealed items were added to visibleFilters, so
                        // resetFilterList keeps them visible, and the new list and map are built
                        // from isVisible.
                        refreshVisibleFilters()
                        if (adapterPosition < itemCount) {
                            // The removed view-more row and the new items share the same start
                            // position, so they take its place. In the earlier example, one row is
                            // removed at the clicked position and two rows are inserted there.
                            notifyItemRemoved(adapterPosition)
                            notifyItemRangeInserted(adapterPosition, positionChanged)
                        }
                        // Moves accessibility focus to the row just above where the view-more row
                        // was, once the list has been laid out again.
                        Handler().postDelayed({
                            mRecyclerView?.get()?.findViewHolderForAdapterPosition(adapterPosition - 1)
                                ?.let { viewHolder ->
                                    viewHolder.itemView.requestFocus()
                                    viewHolder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                }
                        }, 200)
                    }
                }
            }
        }
    }

    /**
     * Hides every filter that is not in the current visibleFilters. An item set visible outside
     * this adapter is hidden again at the next refresh unless it was already shown. When
     * visibleFilters is null the comparison is never false, so nothing is hidden.
     */
    fun resetFilterList() {
        if (mFilterList != null) {
            for (filterObject in mFilterList) {
                // Matching uses the list's contains check, which compares with FilterObject
                // equality.
                if (visibleFilters?.contains(filterObject) == false){
                    filterObject.isVisible = false
                }
            }
        }
    }

    /**
     * Returns null only when mFilterList is null. It does not notify RecyclerView; the caller does
     * that.
     */
    fun resetDietaryRestriction(): Unit? = mFilterList?.asSequence()?.filter {
        it.type == FilterType.FILTER_DIET_RESTRICTION_NAME && it.isSelected
    }?.forEach { it.isSelected = false }

    /**
     * Rebuilds visibleFilters and filterMap from isVisible, then sets the spoken descriptions.
     * Every click handler that changes visibility or clears selections calls this before it
     * notifies RecyclerView.
     */
    private fun refreshVisibleFilters() {

        resetFilterList()

        visibleFilters = ArrayList<FilterObject>()
        // Maps are rebuilt from scratch, so positions from an earlier refresh must not be reused.
        filterMap = HashMap<Int, Int>()
        mFilterList?.let {
            for (i in 0 until it.size) {
                val filterObject: FilterObject = it[i]
                if (filterObject.isVisible) {
                    visibleFilters?.let {
                        it.add(filterObject)
                        // The key is the new item's position in visibleFilters. Example: for a
                        // full list [header visible, A hidden, B visible], visibleFilters is
                        // [header, B] and the map is {0→0, 1→2}.
                        filterMap?.put(it.size-1, i)
                    }
                }
            }
        }


        // Only shown items with a name and a group name get a description. Position and total
        // count are taken within each group among the shown items, so they change when more items
        // are revealed.
        visibleFilters?.asSequence()?.filter { it.name.isNotNullOrEmpty() }
            ?.groupBy { it.groupName }?.filter { it.key.isNotNullOrEmpty() }?.values?.forEach { filterList ->
            for ((index, item) in filterList.withIndex()) {
                // The count text is filled only when count is above zero. A null or zero count
                // gives an empty string, and if mContext is null the text itself is null.
                val count = if (!item.count.isNull()) {
                    if (item.count != null && item.count!! > 0) {
                        mContext?.getString(R.string.filter_item_count_text, item.count.toString())
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                // Single-choice dietary items use their own string, so the spoken text fits a
                // radio button.
                val accessibleRes: Int = if (item.type == FilterType.FILTER_DIET_RESTRICTION_NAME && UtilFeatureFlagRetriever.isDietRestSingleChoiceFilterEnabled()) {
                    R.string.content_desc_filter_item_single_choice
                } else {
                    R.string.content_desc_filter_item
                }

                // Arguments in order: group name, item name, count text, 1-based position in the
                // group, group size. Example: the second of five brand items gives "2" and "5".
                item.contentDescription = mContext?.getString(
                    accessibleRes,
                    item.groupName,
                    item.name, count, (index + 1).toString(),
                    "${filterList.size}"
                )
            }
        }
    }

    /**
     * Counts only the shown rows.
     */
    override fun getItemCount(): Int {
        return visibleFilters?.size ?: 0
    }

    /**
     * Focuses the row at this adapter position after 200 ms. If that row has not been laid out, or
     * the adapter is not attached, nothing happens.
     */
    fun focusInPosition(position: Int) {
        Handler().postDelayed({
            mRecyclerView?.get()?.findViewHolderForAdapterPosition(position)
                ?.let { viewHolder ->
                    viewHolder.itemView.requestFocus()
                    viewHolder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
        }, 200)
    }

    /**
     * Matches only the aisle, brand, nutrition and price title types. isHeader covers more types.
     */
    private fun isTitleType(filter: FilterObject): Boolean {
        return filter.type == FilterType.FILTER_TITLE_AISLE || filter.type == FilterType.FILTER_TITLE_BRAND || filter.type == FilterType.FILTER_TITLE_NUTRITION ||
                filter.type == FilterType.FILTER_TITLE_PRICE
    }

    /**
     * Case-insensitive label lookup. "Aisles" and "Departments" both give the aisle view-more
     * type, and labels other than these four give null.
     */
    private fun getSeeMoreFilterType(name: String): FilterType? {
        if (name.equals(FILTER_LABEL_AISLES, ignoreCase = true) || name.equals(FILTER_LABEL_DEPARTMENTS, ignoreCase = true)) return FilterType.FILTER_SEE_MORE_AILSE else if (name.equals(
                FILTER_LABEL_BRAND, ignoreCase = true
            )
        ) return FilterType.FILTER_SEE_MORE_BRANDS else if (name.equals(
                FILTER_LABEL_NUTRITION, ignoreCase = true
            )
        ) return FilterType.FILTER_SEE_MORE_NUTRITION else if (name.equals(
                FILTER_LABEL_PRICE, ignoreCase = true
            )
        ) return FilterType.FILTER_SEE_MORE_PRICE
        return null
    }

    /**
     * Case-insensitive lookup from a header's text to its items' name type. "Departments" is
     * treated like "Aisles", and the dynamic label has no entry, so it gives null.
     */
    private fun getNameFilterType(name: String): FilterType? {
        if (name.equals(FILTER_LABEL_AISLES, ignoreCase = true) || name.equals(FILTER_LABEL_DEPARTMENTS, ignoreCase = true)) return FilterType.FILTER_AISLE_NAME else if (name.equals(
                FILTER_LABEL_BRAND, ignoreCase = true
            )
        ) return FilterType.FILTER_BRAND_NAME else if (name.equals(
                FILTER_LABEL_NUTRITION, ignoreCase = true
            )
        ) return FilterType.FILTER_NUTRITION_NAME else if (name.equals(
                FILTER_LABEL_VARIETAL, ignoreCase = true
            )
        ) return FilterType.FILTER_VARIETAL_NAME else if (name.equals(
                FILTER_LABEL_REGION, ignoreCase = true
            )
        ) return FilterType.FILTER_REGION_NAME else if (name.equals(
                FILTER_LABEL_PRICE, ignoreCase = true
            )
        ) return FilterType.FILTER_PRICE_NAME else if (name.equals(
                FILTER_LABEL_NUTRITION_CONTENT, ignoreCase = true
            )
        ) return FilterType.FILTER_NUTRITION_CONTENT_NAME else if (name.equals(
                FILTER_LABEL_DIET, ignoreCase = true
            )
        ) return FilterType.FILTER_DIET_NAME else if (name.equals(
                FILTER_LABEL_DIETARY_RESTRICTION, ignoreCase = true
            )
        ) return FilterType.FILTER_DIET_RESTRICTION_NAME else if (name.equals(
                FILTER_LABEL_SELLER, ignoreCase = true
            )
        ) return FilterType.FILTER_SELLER_NAME
        return null
    }

    /**
     * The title and see-more types of a group both resolve to that group's name type, dynamic
     * included. Any other types give null.
     */
    private fun getNameFilterType(filterType: FilterType?): FilterType? {
        return when (filterType) {
            FilterType.FILTER_TITLE_DYNAMIC, FilterType.FILTER_SEE_MORE_DYNAMIC -> FilterType.FILTER_DYNAMIC_NAME
            FilterType.FILTER_TITLE_AISLE, FilterType.FILTER_SEE_MORE_AILSE -> FilterType.FILTER_AISLE_NAME
            FilterType.FILTER_TITLE_BRAND, FilterType.FILTER_SEE_MORE_BRANDS -> FilterType.FILTER_BRAND_NAME
            FilterType.FILTER_TITLE_SELLERS, FilterType.FILTER_SEE_MORE_SELLERS -> FilterType.FILTER_SELLER_NAME
            FilterType.FILTER_TITLE_NUTRITION, FilterType.FILTER_SEE_MORE_NUTRITION -> FilterType.FILTER_NUTRITION_NAME
            FilterType.FILTER_TITLE_VARIETAL, FilterType.FILTER_SEE_MORE_VARIETAL -> FilterType.FILTER_VARIETAL_NAME
            FilterType.FILTER_TITLE_REGION, FilterType.FILTER_SEE_MORE_REGION -> FilterType.FILTER_REGION_NAME
            FilterType.FILTER_TITLE_PRICE, FilterType.FILTER_SEE_MORE_PRICE -> FilterType.FILTER_PRICE_NAME
            FilterType.FILTER_TITLE_NUTRITION_CONTENT, FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT -> FilterType.FILTER_NUTRITION_CONTENT_NAME
            FilterType.FILTER_TITLE_DIET, FilterType.FILTER_SEE_MORE_DIET -> FilterType.FILTER_DIET_NAME
            FilterType.FILTER_TITLE_DIET_RESTRICTION, FilterType.FILTER_SEE_MORE_DIET_RESTRICTION -> FilterType.FILTER_DIET_RESTRICTION_NAME
            else -> null
        }
    }

    /**
     * Receives the changed item, or null when a Clear or clear-all changed many items at once.
     */
    interface OnFilterChangedDelegate {
        fun onFilterChanged(filter: FilterObject?)
    }


    /**
     * Receives the group's items, the header's name and the adapter position of the view-more row
     * that was clicked.
     */
    interface OnViewMoreClickedDelegate {
        fun onClick(
            filterList: ArrayList<FilterObject>,
            type: String?,
            positionInList: Int
        )
    }

    /**
     * position is an adapter position, and the result is an mFilterList index. Returns 0 when the
     * position has no map entry or no header is found at or before it.
     */
    private fun getHeaderPositionFromViewMore(position: Int): Int {
        filterMap?.get(position)?.let {
            for (i in it downTo 0) {
                if (isHeader(i)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * position is an mFilterList index. Example: with headers at full indexes 0 and 6, a start of
     * 0 gives 5. With no later header it gives the last index, and with a null list it gives
     * position itself, so the caller's loop runs zero times.
     */
    private fun getLastFilterListPositionFrom(position: Int): Int {
        mFilterList?.let { filterList ->
            for (i in position + 1 until filterList.size) {
                if (isHeader(i)) {
                    return i-1
                }
            }
            return filterList.size-1
        }
        return position
    }

    /**
     * Takes an mFilterList index, not an adapter position. It lists eleven title types, one for
     * each group kind.
     */
    private fun isHeader(position: Int): Boolean {
        val type: FilterType? = mFilterList?.get(position)?.type
        return (type == FilterType.FILTER_TITLE_AISLE
                || type == FilterType.FILTER_TITLE_BRAND
                || type == FilterType.FILTER_TITLE_NUTRITION
                || type == FilterType.FILTER_TITLE_PRICE
                || type == FilterType.FILTER_TITLE_VARIETAL
                || type == FilterType.FILTER_TITLE_REGION
                || type == FilterType.FILTER_TITLE_NUTRITION_CONTENT
                || type == FilterType.FILTER_TITLE_DIET
                || type == FilterType.FILTER_TITLE_DIET_RESTRICTION
                || type == FilterType.FILTER_TITLE_SELLERS
                || type == FilterType.FILTER_TITLE_DYNAMIC)
    }

    /**
     * Deselects every filter, rebuilds and rebinds all rows, and tells the delegate with null.
     * Visibility is kept as it was.
     */
    fun clearAll() {
        mFilterList?.forEach {
            it.isSelected = false
            isModified = true
            isClearSelected = false
        }
        refreshVisibleFilters()
        notifyDataSetChanged()
        if (delegate.get() != null) delegate.get()?.onFilterChanged(null)
    }

    /**
     * True when any item of the given type is selected. A null type matches items whose type is
     * null.
     */
    private fun filterExists(filterObjectType: FilterType?): Boolean {
        mFilterList?.forEach {
            if (it.type == filterObjectType && it.isSelected) return true
        }
        return false
    }

    /**
     * Check-box row for multi-select filters. Its listener is set again on each bind.
     */
    inner class ItemHolder(var mainView: View) : RecyclerView.ViewHolder(mainView) {
        var multiSelection: ViewGroup
        var multiSelectionCB: MaterialCheckBox

        init {
            multiSelection = itemView.findViewById<View>(R.id.cell_parent) as ViewGroup
            multiSelectionCB = itemView.findViewById(R.id.multipleSelectionCheckBoxCB)
        }
    }

    /**
     * Radio-button row used only when the single-choice flag is on for dietary restrictions.
     */
    inner class DietRestrictionSingleChoiceViewHolder(var binding: DietRestrictionSingleChoiceItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var dieteryRestrictionRb: RadioButton = binding.dieteryRestrictionRb
    }

    /**
     * Header row. The Clear listener is set once, when the holder is created, and reads the title
     * text each time it is clicked, so it acts on whatever group the holder is bound to at that
     * moment.
     */
    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView
        var clearTextView: TextView
        var arrowDown: ImageView

        init {
            titleTextView = itemView.findViewById<View>(R.id.title_text_view) as TextView
            clearTextView = itemView.findViewById<View>(R.id.clear_text_view) as TextView

            clearTextView.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // Deselects every item of this header's group, found through the header text's name
            // type, then rebuilds, rebinds and reports null to the delegate.
            clearTextView.setOnClickListener {
                clearTextView.visibility = View.GONE
                mFilterList?.let { filterList ->
                    for (headerPosition in 0 until filterList.size) {
                        // Compares the whole list against the type of the header's label.
                        // Visibility is not changed.
                        if (filterList[headerPosition].type == getNameFilterType(
                                titleTextView.text.toString()
                            )
                        ) {
                            filterList[headerPosition].isSelected = false
                        }
                    }
                }
                isModified = true
                // Asks the next header bound while accessibility is on to take focus, so focus is
                // not lost after the full rebind.
                isClearSelected = true
                refreshVisibleFilters()
                notifyDataSetChanged()
                if (delegate.get() != null) delegate.get()?.onFilterChanged(null)
            }
            arrowDown = itemView.findViewById<View>(R.id.arrow1) as ImageView
            // The arrow is shown or hidden for the whole adapter. Whether it points up or down is
            // set per row at bind time from isExpanded.
            arrowDown.visibility = if (isDropDownShown) View.VISIBLE else View.GONE
        }
    }

    /**
     * Row that opens the rest of a group. Its click handler is set in onBindViewHolder.
     */
    inner class SeeMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var seeMoreTextView: TextView
        var mainView: View

        init {
            seeMoreTextView = itemView.findViewById<View>(R.id.see_more_text_view) as TextView
            mainView = itemView
        }

        /**
         * Builds the spoken label from the row's group. A type not listed here leaves the current
         * description unchanged.
         */
        fun setContentDescription(item: FilterObject) {
            val filterTypeName: String?
            when (item.type) {
                FilterType.FILTER_SEE_MORE_DYNAMIC -> {
                    // Dynamic groups use their facetId, or an empty string when it is null.
                    filterTypeName = item.facetId ?: ""
                }
                FilterType.FILTER_SEE_MORE_AILSE -> {
                    filterTypeName = FILTER_LABEL_AISLES
                }
                FilterType.FILTER_SEE_MORE_BRANDS -> {
                    filterTypeName = FILTER_LABEL_BRAND
                }
                FilterType.FILTER_SEE_MORE_SELLERS -> {
                    filterTypeName = FILTER_LABEL_SELLER
                }
                FilterType.FILTER_SEE_MORE_NUTRITION -> {
                    filterTypeName = FILTER_LABEL_NUTRITION
                }
                FilterType.FILTER_SEE_MORE_VARIETAL -> {
                    filterTypeName = FILTER_LABEL_VARIETAL
                }
                FilterType.FILTER_SEE_MORE_REGION -> {
                    filterTypeName = FILTER_LABEL_REGION
                }
                FilterType.FILTER_SEE_MORE_PRICE -> {
                    filterTypeName = FILTER_LABEL_PRICE
                }
                FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT -> {
                    filterTypeName = FILTER_LABEL_NUTRITION_CONTENT
                }
                FilterType.FILTER_SEE_MORE_DIET -> {
                    filterTypeName = FILTER_LABEL_DIET
                }
                FilterType.FILTER_SEE_MORE_DIET_RESTRICTION -> {
                    filterTypeName = FILTER_LABEL_DIETARY_RESTRICTION
                }
                else -> return
            }
            // The resource string is filled in with String.format. If mContext is null, the
            // description becomes null.
            seeMoreTextView.contentDescription =
                mContext?.getString(R.string.view_more_button_type)?.format(filterTypeName)
        }
    }

    /**
     * TITLE, SEE_MORE, ITEM and the single-choice constant are the view types shared by
     * getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val TITLE = 0
        const val SEE_MORE = 1
        const val ITEM = 2
        const val DIET_RESTRICTION_SINGLE_CHOICE_TYPE = 3

        /**
         * String keys kept with the adapter. Nothing shown in this adapter reads them.
         */
        const val SERIALIZED_NAME_COLORS = "colors"
        const val SERIALIZED_NAME_COLOR_GROUPS = "color_groups"
        const val SERIALIZED_NAME_SIZES = "sizes"
        const val SERIALIZED_NAME_WINE_VARIETAL = "wineVarietal"
        const val SERIALIZED_NAME_WINE_REGION = "wineRegion"
        const val SERIALIZED_NAME_DEPARTMENT_NAME_ID = "departmentname_id"
        const val SERIALIZED_NAME_DEPARTMENT_NAME = "departmentName"
        const val SERIALIZED_NAME_NUTRITION = "nutrition"
        const val SERIALIZED_NAME_NUTRITION_CONTENT = "nutritionContent"
        const val SERIALIZED_NAME_BRAND = "brand"
        const val SERIALIZED_NAME_SELLER_NAME = "sellerName"
        const val SERIALIZED_NAME_DIET = "diet"
        const val SERIALIZED_NAME_DIETARY_RESTRICTION = "dietaryRestriction"

        /**
         * Group labels. The name lookups match a header's text against these without regard to
         * case, so a header's text must equal one of them for its Clear link to work.
         */
        const val FILTER_LABEL_DYNAMIC = "Dynamic"
        const val FILTER_LABEL_AISLES = "Aisles"
        const val FILTER_LABEL_DEPARTMENTS = "Departments"
        const val FILTER_LABEL_BRAND = "Brand"
        const val FILTER_LABEL_NUTRITION = "Nutrition"
        const val FILTER_LABEL_VARIETAL = "Varietal"
        const val FILTER_LABEL_REGION = "Region"
        const val FILTER_LABEL_PRICE = "Price"
        const val FILTER_LABEL_NUTRITION_CONTENT = "Nutrition Content"
        const val FILTER_LABEL_DIET = "Diet"
        const val FILTER_LABEL_DIETARY_RESTRICTION = "Dietary Restriction"
        const val FILTER_LABEL_SELLER = "Sold by"
        const val FILTER_LABEL_IN_STOCK_ONLY = "In-stock only"
        const val FILTER_LABEL_PRODUCTS_WITH_DEALS = "Products with Deals"
        const val FILTER_LABEL_SAVINGS = "Savings"
        const val FILTER_LABEL_AVAILABLE = "Available"
        const val FILTER_LABEL_INCLUDE_OUT_OF_STOCK = "Include Out of Stock"

        /**
         * Maps a name type to its group label. The sellers title type also gives the seller label,
         * and every other type gives null.
         */
        @JvmStatic
        fun getFilterLabel(type: FilterType?): String? {
            return when (type) {
                FilterType.FILTER_DIET_RESTRICTION_NAME -> FILTER_LABEL_DIETARY_RESTRICTION
                FilterType.FILTER_DIET_NAME -> FILTER_LABEL_DIET
                FilterType.FILTER_NUTRITION_CONTENT_NAME -> FILTER_LABEL_NUTRITION_CONTENT
                FilterType.FILTER_REGION_NAME -> FILTER_LABEL_REGION
                FilterType.FILTER_VARIETAL_NAME -> FILTER_LABEL_VARIETAL
                FilterType.FILTER_PRICE_NAME -> FILTER_LABEL_PRICE
                FilterType.FILTER_NUTRITION_NAME -> FILTER_LABEL_NUTRITION
                FilterType.FILTER_BRAND_NAME -> FILTER_LABEL_BRAND
                FilterType.FILTER_AISLE_NAME -> FILTER_LABEL_AISLES
                FilterType.FILTER_SELLER_NAME, FilterType.FILTER_TITLE_SELLERS -> FILTER_LABEL_SELLER
                FilterType.FILTER_DYNAMIC_NAME -> FILTER_LABEL_DYNAMIC
                else -> null
            }
        }
    }
}
