/*
 * Shows one collapsible list section as a RecyclerView: adapter position 0 is always a header, and
 * when the section is expanded, positions 1 to n show the entries of the section's item list.
 * updateData must run before any other member is used, because the model is lateinit and every
 * method reads it. The add, remove and check methods change the shared item list in place and send
 * the matching item notifications, shifted by one for the header. Header clicks flip isExpanded,
 * whose observer inserts or removes the item rows and redraws the header.
 */
package com.gg.uma.feature.mylist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.MyProductListViewHolder
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBinding
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemOutOfStockHeaderBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import kotlin.properties.Delegates

/**
 * Adapter for a single section; the header row's view type depends on the section title, and each
 * item row's view type depends on the class and stock state of its model.
 */
class MyProductListExpandableAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : RecyclerView.Adapter<MyProductListViewHolder>() {

    /**
     * The section currently shown; the item mutators below change its itemList directly rather
     * than copying it.
     */
    private lateinit var myListUiModel: MyListUiModel
    /**
     * Number of out-of-stock products, used to hide the empty header when it is zero; it can be
     * set from outside through setOosCount.
     */
    var oosItemCount = 0
        private set

    /**
     * The observer runs on every assignment, even when the value does not change, and it reads
     * myListUiModel, so assigning before updateData throws UninitializedPropertyAccessException.
     * Each run also writes the flag back into the model and redraws the header so its arrow and
     * description follow the state.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, _, newValue ->
        myListUiModel.isExpanded = newValue
        if (newValue) {
            // Item rows start at position INITIAL_INDEX, after the header; with 4 items, positions
            // 1 to 4 are inserted.
            notifyItemRangeInserted(
                INITIAL_INDEX,
                myListUiModel.itemList.size
            )
            notifyItemChanged(0)
        } else {
            notifyItemRangeRemoved(
                INITIAL_INDEX,
                myListUiModel.itemList.size
            )
            notifyItemChanged(0)
        }
    }

    val sectionName: String?
        get() = myListUiModel.sectionTitle

    /**
     * Replaces the whole section; the model is assigned before isExpanded so the observer sees the
     * new list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: MyListUiModel, isExpanded: Boolean) {
        myListUiModel = data
        this.isExpanded = isExpanded

        // The count is recomputed only for the out-of-stock section; other sections keep the
        // previous count. Example: 3 products, 2 of them out of stock, gives 2.
        if (data.sectionTitle == "ITEM_OUT_OF_STOCK") {
            oosItemCount =
                data.itemList.filterIsInstance<MyProductListUiModel>().filter { it.isItemOutOfStock }.size
        }

        // Full refresh after the observer's range notices, so every row is rebound against the new
        // list.
        notifyDataSetChanged()
    }

    /**
     * Item rows map to itemList[position - 1]; for example, position 3 reads itemList[2].
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> when {
            myListUiModel.sectionTitle == "ITEM_OUT_OF_STOCK" -> VIEW_TYPE_PRODUCT_ITEM_OUT_OF_STOCK_HEADER
            myListUiModel.sectionTitle == "EMPTY" -> VIEW_TYPE_EMPTY_HEADER
            else -> VIEW_TYPE_HEADER
        }

        // Positions that match no list index fall through to the else branch, which logs the index
        // and returns the free-form item type.
        myListUiModel.itemList.isNotEmpty() && ((position - 1) in myListUiModel.itemList.indices) -> {
            try {
                when (val item = myListUiModel.itemList[position - 1]) {
                    is MyProductListUiModel -> {
                        when {
                            item.isItemOutOfStock -> VIEW_TYPE_PRODUCT_ITEM_OUT_OF_STOCK
                            else -> VIEW_TYPE_PRODUCT_ITEM
                        }
                    }

                    is MyListDealsUiModel, is MyListDealsWithEligibleItemsUiModel -> {
                        VIEW_TYPE_WEEKLY_ADS_PRODUCT_ITEM
                    }

                    else -> VIEW_TYPE_ITEM
                }
            } catch (e: Exception) {
                LogAdapter.error(
                    TAG,
                    Util.formatLog(
                        ADDITIONAL_TAG,
                        errorMessage = "myListUiModel itemList size: ${myListUiModel.itemList.size} position dec ${(position - 1)} Exception ${e.message}"
                    ),
                    true
                )
                VIEW_TYPE_ITEM
            }
        }

        else -> {
            val i = position - 1
            LogAdapter.error(
                TAG,
                Util.formatLog(
                    ADDITIONAL_TAG,
                    errorMessage = "myListUiModel itemList size: ${myListUiModel.itemList.size} position dec $i"
                ),
                true
            )
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Returns 0 until updateData has run, 1 + size when expanded (4 items give 5), and only the
     * header when collapsed.
     */
    override fun getItemCount(): Int {
        return when {
            !this::myListUiModel.isInitialized -> 0
            isExpanded -> INITIAL_INDEX + myListUiModel.itemList.size
            else -> INITIAL_INDEX
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyProductListViewHolder {
       // Builds one holder per view type; any unmatched type, including VIEW_TYPE_ITEM, gets the
       // free-form card.
       return when (viewType) {
            VIEW_TYPE_PRODUCT_ITEM_OUT_OF_STOCK_HEADER -> MyProductListViewHolder.ProductItemsOutOfStockHeaderViewHolder(
                ViewholderProductItemOutOfStockHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onClick, mainViewModel
            )

           VIEW_TYPE_EMPTY_HEADER -> MyProductListViewHolder.EmptyHeaderViewHolder(
               ViewholderEmptyHeaderBinding.inflate(
                   LayoutInflater.from(
                       parent.context
                   ), parent, false
               )
           )

            VIEW_TYPE_PRODUCT_ITEM_OUT_OF_STOCK -> MyProductListViewHolder.ProductItemsOutOfStockNewViewHolder(
                ViewholderProductCardOutOfStockNewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onClick, mainViewModel
            )

            VIEW_TYPE_PRODUCT_ITEM -> MyProductListViewHolder.MyProductListItemsNewViewHolder(
                ViewholderProductCardForProductListNewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onClick, mainViewModel
            )

            VIEW_TYPE_HEADER -> MyProductListViewHolder.MyProductListCategoryHeaderViewHolder(
                ViewholderDealsCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_WEEKLY_ADS_PRODUCT_ITEM -> MyProductListViewHolder.MyProductListOffersItemViewHolder(
                ViewholderMyProductListOffersCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onClick
            )

            else -> MyProductListViewHolder.MyProductListFreeFormItemNewViewHolder(
                ViewholderMyProductListFfItemCardNewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick
            )
        }
    }

    /**
     * Returns the first matching index in itemList, not the adapter position, which is one higher;
     * returns -1 when no id matches. The cast throws if an entry is not a MyListBaseUiModel.
     */
    fun getItemIndex(itemModel: MyListBaseUiModel): Int {
        myListUiModel.itemList.forEachIndexed { index, baseUiModel ->
            if ((baseUiModel as MyListBaseUiModel).id == itemModel.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Removes the first entry whose id matches; when none matches, nothing changes and no
     * notification is sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItemFromList(itemModel: MyListBaseUiModel) {
        val removePosition = myListUiModel.itemList.indexOfFirst { baseUiModel ->
            (baseUiModel as MyListBaseUiModel).id == itemModel.id
        }

        if (removePosition >= 0 && removePosition < myListUiModel.itemList.size) {
            myListUiModel.itemList.removeAt(removePosition)

            // While items remain, the row is removed only if it is visible, at adapter position
            // index + 1, and the header is redrawn so its count changes.
            if(myListUiModel.itemList.isNotEmpty()) { //Handle notify changed according to list size
                if (isExpanded) {
                    notifyItemRemoved((removePosition + 1))
                }
                notifyItemChanged(0)
            } else {
                // The last item is gone, so the section becomes an empty "EMPTY" section,
                // collapsed, with a full refresh.
                updateData(MyListUiModel("EMPTY", itemList = mutableListOf()), false)
            }
        }
    }

    /**
     * Appends to the end of the shared list and redraws the header count.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItemToList(item: MyListBaseUiModel) {
        val targetItemList = myListUiModel.itemList
        targetItemList.add(item)

        if (isExpanded) {
            // After the add, the new size equals the new row's adapter position: 3 items plus 1
            // gives index 3, position 4.
            notifyItemInserted(myListUiModel.itemList.size)
        }
        notifyItemChanged(0)
    }

    /**
     * Stores the checked state on the matching model and rebinds only that row; an unknown id does
     * nothing.
     */
    fun updateCheckStatus(checkedStatus: Int, itemModel: MyListBaseUiModel) {
        val targetPosition = myListUiModel.itemList.indexOfFirst { baseUiModel ->
            (baseUiModel as MyListBaseUiModel).id == itemModel.id
        }

        if (targetPosition >= 0 && targetPosition < myListUiModel.itemList.size) {
            val model = myListUiModel.itemList[targetPosition] as MyListBaseUiModel
            model.isSelected = checkedStatus
            notifyItemChanged((targetPosition + 1)) // + 1 For parent offset
        }
    }

    /**
     * Each holder type binds either one list entry or the whole section model; the header holders
     * bind the section.
     */
    override fun onBindViewHolder(holder: MyProductListViewHolder, position: Int) {
        when (holder) {
            is MyProductListViewHolder.MyProductListFreeFormItemViewHolder,
            is MyProductListViewHolder.MyProductListFreeFormItemNewViewHolder,
            is MyProductListViewHolder.MyProductListOffersItemViewHolder,
            is MyProductListViewHolder.MyProductListItemsNewViewHolder,
            is MyProductListViewHolder.MyProductListItemsViewHolder -> {
                // The bounds check keeps a stale position from indexing past the list; in that
                // case the holder keeps its old content.
                if (myListUiModel.itemList.isNotEmpty() && ((position - 1) in myListUiModel.itemList.indices)) {
                    holder.onBindData(myListUiModel.itemList[position - 1])
                }
            }

            is MyProductListViewHolder.ProductItemsOutOfStockHeaderViewHolder -> {
                holder.onBindData(myListUiModel)
            }

            is MyProductListViewHolder.EmptyHeaderViewHolder -> {
                // The empty header is hidden when there are no out-of-stock items.
                holder.hide(oosItemCount == 0)
                holder.onBindData(myListUiModel)
            }

            is MyProductListViewHolder.ProductItemsOutOfStockViewHolder, is MyProductListViewHolder.ProductItemsOutOfStockNewViewHolder -> {
                if (myListUiModel.itemList.isNotEmpty()) {
                    holder.onBindData(myListUiModel.itemList[position - 1])
                }
            }

            is MyProductListViewHolder.MyProductListCategoryHeaderViewHolder -> {
                holder.onBindData(myListUiModel)
                holder.itemView.apply {
                    // The inner header is left out of accessibility so the whole row is announced
                    // as one element by the description set below.
                    holder.binding.clStoreDetailsHeader.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    this.setOnClickListener(onHeaderClickListener)
                    // The arrow points one way collapsed (90°) and the other way expanded (270°).
                    holder.binding.icForward.run {
                        rotation =
                            if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG
                    }
                    // Reads as section name, item count, the header label, the state and the word
                    // "button"; for example, a name, then 5, then the label with the expanded
                    // state.
                    val contentDescription =
                        "$sectionName${myListUiModel.itemList.size}\n" + this.context.getString(R.string.content_desc_header) + if (isExpanded) {
                            this.context.getString(R.string.status_expanded) + this.context.getString(
                                com.dornerel.andztp.R.string.button
                            )
                        } else {
                            this.context.getString(R.string.status_collapsed) + this.context.getString(
                                com.dornerel.andztp.R.string.button
                            )
                        }
                    this.contentDescription = contentDescription
                    // Replaces the generic click label with "collapse" or "expand", chosen from
                    // the current state each time the node info is built.
                    ViewCompat.setAccessibilityDelegate(
                        this,
                        object : AccessibilityDelegateCompat() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                val customString = if (isExpanded) {
                                    this@apply.context.getString(R.string.item_collapse)
                                } else {
                                    this@apply.context.getString(R.string.item_expand)
                                }
                                val customClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                                    customString
                                )
                                info.addAction(customClick)
                            }
                        })
                    // Take first 7 ("Checked") to show/hide Uncheck all
                    if (sectionName?.take(7).equals("Checked")) {
                        holder.binding.clUncheckAllFromList.visibility = View.VISIBLE
                    }else{
                        holder.binding.clUncheckAllFromList.visibility = View.GONE
                    }
                    // Sends the whole section to the listener, together with the clicked view.
                    holder.binding.btnUncheckAllFromList.setOnClickListener{
                        onClick.onClick(it, myListUiModel)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Uses the position as the id, so ids move whenever rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * onHeaderClickListener toggles the expanded state of the section, announces the new state
     * for accessibility services and forwards the click to [onClick].
     */
    private val onHeaderClickListener = View.OnClickListener { view ->
        isExpanded = !isExpanded
        // Focus stays on the header so the announcement below is read for it.
        view.requestFocus()
        view.announceForAccessibility(
            "$sectionName${myListUiModel.itemList.size}\n" +
                    view.context.getString(R.string.content_desc_header)
                    + if (isExpanded) {
                view.context.getString(R.string.expanded_button_behaviour)
            } else {
                view.context.getString(R.string.collapsed_button_behaviour)
            }
        )

        // The listener is told after the state has flipped, so the model's isExpanded already
        // holds the new value.
        onClick.onClick(myListUiModel)
    }

    companion object {
        private const val IC_COLLAPSED_ROTATION_DEG = 90F
        private const val IC_EXPANDED_ROTATION_DEG = 270F
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_PRODUCT_ITEM = 3
        private const val VIEW_TYPE_PRODUCT_ITEM_OUT_OF_STOCK_HEADER = 4
        private const val VIEW_TYPE_PRODUCT_ITEM_OUT_OF_STOCK = 5
        private const val VIEW_TYPE_WEEKLY_ADS_PRODUCT_ITEM = 7
        private const val VIEW_TYPE_EMPTY_HEADER = 6
        /**
         * Offset of the single header row, used to turn list indexes into adapter positions.
         */
        private const val INITIAL_INDEX = 1
        private const val TAG = "MyProductListExpandableAdapter"
        private const val ADDITIONAL_TAG = "IndexOutOfBoundError"
    }

    /**
     * Overrides the count from updateData; it takes effect the next time the empty header is
     * bound.
     */
    fun setOosCount(count: Int) {
        oosItemCount = count
    }
}
