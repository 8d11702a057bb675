/*
 * Shows one collapsible list section in a RecyclerView: adapter position 0 is a header built from
 * a MyListUiModel, and the positions below it are that model's itemList entries, present only
 * while expanded, so list index i sits at position i + 1. A model must be given through updateData
 * or updateDataWithDiff first; until then getItemCount reports 0, and several methods read the
 * model without a check. The add, remove, check-status and eligible-products methods change the
 * shared model's list in place and send narrow notifications, often with a header redraw because
 * the header shows the item count. Tapping the header toggles isExpanded and announces the new
 * state. Every created holder is kept so refreshCarousalState can push product ids to
 * eligible-items holders.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.MyListViewHolder
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.util.ClipDealsDiffCallback
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBinding
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * onClick goes to every holder type except the empty header, and isForShoppingList goes only to
 * the header and eligible-items holders.
 */
class MyListExpandableAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel,
    private val isForShoppingList: Boolean? = false
) :
    RecyclerView.Adapter<MyListViewHolder>() {
    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_DEALS = 3
        private const val VIEW_TYPE_DEALS_WITH_ELIGIBLE_ITEMS = 4
        private const val VIEW_TYPE_EMPTY_HEADER = 5
        /**
         * Adapter position of itemList[0]; each list index is shifted by this to get its row, and
         * each row minus this gives the index.
         */
        private const val INITIAL_INDEX = 1
        private const val HEADER_POSITION = 0
        /**
         * Icon angles for the header's forward arrow, set in onBindViewHolder from isExpanded when
         * the clipped-deals flag is off.
         */
        private const val IC_COLLAPSED_ROTATION_DEG = 90f
        private const val IC_EXPANDED_ROTATION_DEG = 270f
    }

    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before a model is set;
     * only some methods check isInitialized first.
     */
    private lateinit var myListUiModel: MyListUiModel
    private var eligibleProductsList: List<ProductModel>? = null
    /**
     * Every holder from onCreateViewHolder is appended here; refreshCarousalState walks this list.
     */
    private val viewHolders = mutableListOf<RecyclerView.ViewHolder>()

    /**
     * The setter reads myListUiModel, so a model must be set before this is assigned. Callers set
     * the model first. A change of state inserts or removes rows from row 1 over the whole
     * itemList; assigning the current state only redraws the header.
     */
    var isExpanded = false
        set(value) {
            // Computed before the field is written so rows are inserted or removed only on a real
            // transition; re-assigning true must not insert rows that already exist.
            val changed = field != value
            field = value
            // Mirrored onto the model so the model handed to the header holder carries the same
            // state.
            myListUiModel.isExpanded = value
            if (value) {
                // Example: with 3 items, expanding inserts positions 1 to 3, and getItemCount goes
                // from 1 to 4.
                if (changed) notifyItemRangeInserted(INITIAL_INDEX, myListUiModel.itemList.size)
                notifyItemChanged(HEADER_POSITION)
            } else {
                if (changed) notifyItemRangeRemoved(INITIAL_INDEX, myListUiModel.itemList.size)
                notifyItemChanged(HEADER_POSITION)
            }
        }

    /**
     * Attached only when the clipped-deals flag is off. The toggle runs first, so the announcement
     * built below reads the new state.
     */
    private val onHeaderClickListener = View.OnClickListener { v ->
        isExpanded = !isExpanded

        // 1. Move focus to the header view.
        v.requestFocus()

        // 2. Send a focus event to accessibility services for this view.
        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Joins section title, header label, a newline, the item count and the expanded or
        // collapsed word; the if-expression is the last operand of the concatenation.
        val currentText = getSectionName() +
                v.context.getString(R.string.content_desc_header) + "\n" +
                myListUiModel.itemList.size + if (isExpanded) {
            v.context.getString(R.string.status_expanded)
        } else {
            v.context.getString(R.string.status_collapsed)
        }

        v.announceForAccessibility(currentText)
    }

    /**
     * The model is assigned before isExpanded because the setter reads it. The full refresh
     * afterwards covers every row, because the setter's range notifications are sized by the new
     * list, which may differ from the rows shown before.
     */
    fun updateData(data: MyListUiModel, isExpanded : Boolean) {
        myListUiModel = data
        this.isExpanded = isExpanded
        notifyDataSetChanged()
    }

    /**
     * The old list is read before the model is replaced so the diff compares old items with new
     * ones. The first call has no rows to diff against and sets the model as updateData does.
     * The diff is applied only to rows that stay shown: collapsing removes the old rows and
     * expanding inserts the new ones.
     */
    fun updateDataWithDiff(newData: MyListUiModel, isExpanded : Boolean) {
        if (!::myListUiModel.isInitialized) {
            updateData(newData, isExpanded)
            return
        }

        // Both lists are captured here; the diff must be computed while the old model is still in
        // place.
        val oldList = myListUiModel.itemList
        val newList = newData.itemList

        val diffCallback = ClipDealsDiffCallback(oldList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Collapsing removes the rows shown, which are the old model's.
        if (!isExpanded) this.isExpanded = false
        // True only if the old rows are still on screen after any collapse above; when false, the
        // diff is not dispatched and the setter below alone inserts rows if needed.
        val rowsShown = this.isExpanded

        // Always replace the entire model so the header properties stay in sync.
        myListUiModel = newData

        // Example: old expanded with 3 items, new expanded with 4. rowsShown is true, the setter
        // sees no change and only redraws the header, and a diff insert at index 3 becomes
        // position 4. Going from collapsed to expanded, the setter inserts all of the new rows
        // instead.
        this.isExpanded = isExpanded
        // Diff positions are list indices; each row sits one below its index, under the header.
        if (rowsShown) diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + INITIAL_INDEX, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + INITIAL_INDEX, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + INITIAL_INDEX, toPosition + INITIAL_INDEX)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + INITIAL_INDEX, count, payload)
        })
    }

    /**
     * A null title becomes an empty string, so concatenated descriptions never contain "null".
     */
    fun getSectionName(): String {
        return myListUiModel.sectionTitle.orEmpty()
    }

    /**
     * Either branch yields itemList.size, since getItemListSizeWithoutEligibleItems returns that
     * same value; the result is never null here.
     */
    fun getMyListItemCount(): Int? {
        return if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            getItemListSizeWithoutEligibleItems()
        } else {
            myListUiModel.itemList.size
        }
    }

    /**
     * Position 0 uses the empty-header layout when the section title is "EMPTY", which
     * removeItemFromList produces. Other positions look up itemList[position - 1], so position 2
     * reads index 1. Deals models are tested before eligible-items models, and anything else gets
     * the item card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == HEADER_POSITION && myListUiModel.sectionTitle == "EMPTY") {
            VIEW_TYPE_EMPTY_HEADER
        } else if (position == HEADER_POSITION) {
            VIEW_TYPE_HEADER
        } else if (myListUiModel.itemList[position - 1] is MyListDealsUiModel) {
            VIEW_TYPE_DEALS
        } else if (myListUiModel.itemList[position - 1] is MyListDealsWithEligibleItemsUiModel) {
            VIEW_TYPE_DEALS_WITH_ELIGIBLE_ITEMS
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * One header row plus the items only when expanded: a collapsed section with 5 items reports
     * 1, and an expanded one reports 6.
     */
    override fun getItemCount(): Int {
        return if (::myListUiModel.isInitialized) {
            1 + if (isExpanded) myListUiModel.itemList.size else 0
        } else {
            0
        }
    }

    /**
     * The id is the adapter position itself and is not derived from the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Finds the deal by id and stores the products on it, then redraws its row at index + 1. Every
     * list entry must be a MyListBaseUiModel, and the matched one must be a
     * MyListDealsWithEligibleItemsUiModel, or a cast throws.
     */
    fun setEligibleProducts(
        productsList: List<ProductModel>,
        position: Int,
        dealId: String? = null
    ) {
        if (::myListUiModel.isInitialized) {
            val index = myListUiModel.itemList.indexOfFirst { (it as MyListBaseUiModel).id == dealId }
            // indexOfFirst returns -1 when no id matches, and then nothing changes.
            if (index >= 0 && myListUiModel.itemList.size > index) {
                (myListUiModel.itemList[index] as MyListDealsWithEligibleItemsUiModel)
                    .eligibleProductsList = productsList
                notifyItemChanged(index + 1)
            }
        }
    }

    /**
     * Collapses every eligible-items model, then redraws only pos, which is used as an adapter
     * position with the header counted. Other rows pick up the change when they are next bound.
     */
    fun notifyAdapterForAPIError(pos: Int) {
        eligibleProductsList = null

        if (::myListUiModel.isInitialized) {
            myListUiModel.itemList.forEach {
                if (it is MyListDealsWithEligibleItemsUiModel) {
                    it.expanded = false
                }
            }
        }

        // Refresh only the item at the given position.
        notifyItemChanged(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type maps to its own binding and holder; the else branch covers
        // VIEW_TYPE_ITEM.
        val holder = when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ViewholderDealsCategoryBinding.inflate(inflater, parent, false)
                MyListViewHolder.MyListCategoryHeaderViewHolder(binding, onClick, isForShoppingList)
            }
            VIEW_TYPE_DEALS -> {
                val binding = ViewholderHorizontalDealsCardBinding.inflate(inflater, parent, false)
                MyListViewHolder.MyListDealsViewHolder(binding, onClick)
            }
            VIEW_TYPE_DEALS_WITH_ELIGIBLE_ITEMS -> {
                val binding =
                    ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                MyListViewHolder.MyListDealsWithEligibleItemsViewHolder(binding, onClick, mainViewModel, isForShoppingList)
            }
            VIEW_TYPE_EMPTY_HEADER -> {
                val binding = ViewholderEmptyHeaderBinding.inflate(inflater, parent, false)
                MyListViewHolder.EmptyHeaderViewHolder(binding)
            }
            else -> {
                val binding = ViewholderMyListItemCardBinding.inflate(inflater, parent, false)
                MyListViewHolder.MyListItemViewHolder(binding, onClick)
            }
        }

        viewHolders.add(holder) // Track the created ViewHolder
        return holder
    }

    /**
     * Binds by holder type, and item rows read itemList[position - 1]. An EmptyHeaderViewHolder
     * matches no branch, so it stays as inflated.
     */
    override fun onBindViewHolder(holder: MyListViewHolder, position: Int) {
        if (holder is MyListViewHolder.MyListDealsViewHolder) {
            holder.onBindData(myListUiModel.itemList[position - 1])
        } else if (holder is MyListViewHolder.MyListItemViewHolder) {
            holder.onBindData(myListUiModel.itemList[position - 1])

        } else if (holder is MyListViewHolder.MyListCategoryHeaderViewHolder) {
            holder.onBindData(myListUiModel)

            holder.itemView.let {

                // With the clipped-deals flag off, the header toggles on tap, rotates its arrow,
                // and describes itself as a button with its state. With the flag on, no listener
                // is set here, and the description ends with the items label instead.
                if (!MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    it.setOnClickListener(onHeaderClickListener)
                    if (isExpanded) {
                        holder.binding.icForward.rotation = IC_EXPANDED_ROTATION_DEG
                    } else {
                        holder.binding.icForward.rotation = IC_COLLAPSED_ROTATION_DEG
                    }
                }


                if (!MyListFeatureFlagUtils.isClippedDealsEnabled()) {

                    var currentDesc =
                        getSectionName() + it.context.getString(R.string.content_desc_header) + "\n" +
                                (getItemListSizeWithoutEligibleItems()) + if (isExpanded) {
                            it.context.getString(R.string.status_expanded) + it.context.getString(com.dornerel.andztp.R.string.button)
                        } else {
                            it.context.getString(R.string.status_collapsed) + it.context.getString(com.dornerel.andztp.R.string.button)
                        }
                    it.contentDescription = currentDesc

                    ViewCompat.setAccessibilityDelegate(
                        it,
                        object : AccessibilityDelegateCompat() {
                            // isExpanded is read when accessibility services query the node, so
                            // the click action's label follows the current state without a rebind.
                            // It names the action a click will perform, so the label is collapse
                            // while expanded.
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                val actionName =
                                    if (isExpanded) {
                                        it.context.getString(R.string.item_collapse)
                                    } else {
                                        it.context.getString(R.string.item_expand)
                                    }
                                // Add the "Click" action with the custom label
                                info.addAction(
                                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                                        actionName
                                    )
                                )
                            }
                        }
                    )
                } else {
                    var currentDesc =
                        getSectionName() + it.context.getString(R.string.content_desc_header) + "\n" +
                                getItemListSizeWithoutEligibleItems() + it.context.getString(R.string.items)
                    it.contentDescription = currentDesc
                }

            }
        } else if (holder is MyListViewHolder.MyListDealsWithEligibleItemsViewHolder) {
            holder.onBindData(myListUiModel.itemList[position - 1])
        }
    }

    /**
     * Looks the item up by id. If items remain, its row at index + 1 is removed and the header is
     * redrawn for the new count. If the list becomes empty, a new model built with "EMPTY" and an
     * empty list is loaded collapsed through updateData, so position 0 becomes the empty header.
     */
    fun removeItemFromList(itemModel: MyListBaseUiModel) {
        val index = myListUiModel.itemList.indexOfFirst { (it as MyListBaseUiModel).id == itemModel.id }
        if (index >= 0 && myListUiModel.itemList.size > index) {
            myListUiModel.itemList.removeAt(index)
            if (myListUiModel.itemList.isNotEmpty()) {
                notifyItemRemoved(index + INITIAL_INDEX)
                notifyItemChanged(HEADER_POSITION)
            } else {
                updateData(MyListUiModel("EMPTY", false, mutableListOf()),false)
            }
        }
    }

    /**
     * The item is appended, so with 2 items the new one lands at index 2, which is position 3 and
     * equals the new size. No row is inserted while collapsed, but the header always redraws for
     * the count.
     */
    fun addItemToList(item: MyListBaseUiModel) {
        myListUiModel.itemList.add(item)
        if (isExpanded) {
            notifyItemInserted(myListUiModel.itemList.size)
        }
        notifyItemChanged(HEADER_POSITION)
    }

    /**
     * Stores the status on the item with the same id and redraws only that row at index + 1; an
     * unmatched id changes nothing.
     */
    fun updateCheckStatus(checkedStatus: Int, itemModel: MyListBaseUiModel) {
        val index = myListUiModel.itemList.indexOfFirst { (it as MyListBaseUiModel).id == itemModel.id }
        if (index >= 0 && myListUiModel.itemList.size > index) {
            (myListUiModel.itemList[index] as MyListBaseUiModel).isSelected = checkedStatus
            notifyItemChanged(index + INITIAL_INDEX)
        }
    }

    /**
     * Counts every entry in itemList; the header counts and descriptions use this value.
     */
    private fun getItemListSizeWithoutEligibleItems() : Int {
        return myListUiModel.itemList.size
    }

    /**
     * Walks every holder created so far; a null id list does nothing, and only eligible-items
     * holders receive the ids.
     */
    fun refreshCarousalState(productIdList: List<String>?) {
        for(holder in viewHolders) {
            if(productIdList != null && holder is MyListViewHolder.MyListDealsWithEligibleItemsViewHolder) {
                holder.refreshCarousalData(productIdList)
            }
        }
    }
}
