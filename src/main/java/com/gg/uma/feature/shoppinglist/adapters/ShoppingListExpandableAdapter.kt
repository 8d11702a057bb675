package com.gg.uma.feature.shoppinglist.adapters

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
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingListItemHeaderBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Adapter responsible for displaying expandable shopping list data in a RecyclerView.
 *
 * This adapter handles displaying grouped items (headers + items) and supports
 * various item types such as free-form items, product cards, out-of-stock items,
 * and weekly ad offers.
 *
 * @param onClick        Callback interface for handling click events on list items.
 * @param mainViewModel  ViewModel used for managing shared UI state.
 * @param shoppingListDataModel Optional data model containing shopping list metadata.
 */
class ShoppingListExpandableAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel,
    private val shoppingListDataModel: ShoppingListDataModel? = null
) : RecyclerView.Adapter<ShoppingListViewHolder>() {

    /** Observable state indicating whether the expandable section is expanded. */
    var isExpanded: Boolean by IsExpandedObservable(false, this)

    /** The data model holding section title, list items, and UI display states. */
    lateinit var myListUiModel: MyListUiModel

    /** Number of out-of-stock items. */
    private var oosItemCount = 0

    // -------------------------------------------------
    // Companion object
    // -------------------------------------------------
    companion object {

        // -------------------------------------------------
        // Private constants
        // -------------------------------------------------

        /** Tag used for logging in adapter. */
        private const val TAG = "ShoppingListExpandableAdapter"

        /** Tag used for additional error logging when index exceptions occur. */
        private const val ADDITIONAL_TAG = "IndexOutOfBoundError"

        /** Rotation angle applied when header is collapsed. */
        private const val IC_COLLAPSED_ROTATION_DEG = 90.00f

        /** Rotation angle applied when header is expanded. */
        private const val IC_EXPANDED_ROTATION_DEG = 270.00f

        /** Header row position in expandable list. */
        private const val HEADER_POSITION = 0

        /** Offset of the first item row after the header. */
        private const val INITIAL_INDEX = 1

        /** ViewType representing list header. */
        private const val VIEW_TYPE_HEADER = 1

        /** ViewType representing a simple list item (free form). */
        private const val VIEW_TYPE_ITEM = 2

        /** ViewType representing a product card item. */
        private const val VIEW_TYPE_PRODUCT_ITEM = 3

        /** ViewType representing an out-of-stock product card item. */
        private const val VIEW_TYPE_PRODUCT_OUT_OF_STOCK_ITEM = 4

        /** ViewType representing a weekly ad offer item. */
        private const val VIEW_TYPE_WEEKLY_ADS_PRODUCT_ITEM = 5
    }

    // -------------------------------------------------
    // Click listener for header
    // -------------------------------------------------

    /**
     * Click listener for header view. Toggles expanded/collapsed state and
     * announces accessibility info.
     */
    private val onHeaderClickListener = View.OnClickListener {
        // Toggling runs the delegate, which inserts or removes the item rows and refreshes the
        // header.
        isExpanded = !isExpanded
        // Focus is kept on the header so the announcement and next traversal start from it.
        it.requestFocus()

        // The announcement is the section title, the full item count, the header description and
        // the new state.
        val accessibilityInfo = getSectionName() + myListUiModel.itemList.size + "\n" +
                it.context.getString(R.string.content_desc_header) +
                if (isExpanded) {
                    it.context.getString(R.string.expanded_button_behaviour)
                } else {
                    it.context.getString(R.string.collapsed_button_behaviour)
                }
        it.announceForAccessibility(accessibilityInfo)

        // The caller receives the model after the local toggle has already been applied.
        onClick.onClick(myListUiModel)
    }

    // -------------------------------------------------
    // Public helper methods
    // -------------------------------------------------

    /**
     * Updates adapter data and UI state.
     *
     * @param data The MyListUiModel to display.
     * @param isExpanded Whether the list should be displayed expanded.
     */
    fun updateData(data: MyListUiModel, isExpanded: Boolean) {
        // The model must be assigned before isExpanded, because the isExpanded delegate reads
        // myListUiModel and would fail if it were still uninitialized.
        this.myListUiModel = data
        this.isExpanded = isExpanded
        // The full refresh follows the delegate's range notification and rebinds every row against
        // the new model.
        notifyDataSetChanged()
    }

    /**
     * Returns the section title associated with this adapter.
     */
    fun getSectionName() = myListUiModel.sectionTitle

    // -------------------------------------------------
    // Adapter overrides
    // -------------------------------------------------

    /**
     * Determines the type of view needed at a given position.
     *
     * @param position Position in the list.
     * @return View type constant.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == HEADER_POSITION) {
            VIEW_TYPE_HEADER
        } else {
            // Adapter positions are one ahead of list indexes because the header is at 0. For
            // example, position 3 reads itemList[2]. Positions outside the list are logged and
            // fall back to the free-form type.
            if (myListUiModel.itemList.isNotEmpty() &&
                (myListUiModel.itemList.size > (position - 1)) &&
                ((position - 1) >= 0)
            ) {
                try {
                    if (myListUiModel.itemList[position - 1] is MyProductListUiModel) {
                        if ((myListUiModel.itemList[position - 1] as MyProductListUiModel).isItemOutOfStock) {
                            VIEW_TYPE_PRODUCT_OUT_OF_STOCK_ITEM
                        } else {
                            VIEW_TYPE_PRODUCT_ITEM
                        }
                    } else if ((myListUiModel.itemList[position - 1] is MyListDealsUiModel || myListUiModel.itemList[position - 1] is MyListDealsWithEligibleItemsUiModel)) {
                        VIEW_TYPE_WEEKLY_ADS_PRODUCT_ITEM
                    } else {
                        VIEW_TYPE_ITEM
                    }
                } catch (exception: Exception) {
                    LogAdapter.error(
                        TAG, Util.formatLog(
                            ADDITIONAL_TAG, null, "myListUiModel itemList size: ${myListUiModel.itemList.size} " +
                                    "position dec ${position - 1} " +
                                    "Exception ${exception.message}"
                        ), leaveADBreadcrumb = true
                    )
                    VIEW_TYPE_ITEM
                }
            } else {
                LogAdapter.error(
                    TAG, Util.formatLog(
                        ADDITIONAL_TAG, null, "myListUiModel itemList size: ${myListUiModel.itemList.size} " +
                                "position dec ${position - 1}"
                    ), leaveADBreadcrumb = true
                )
                VIEW_TYPE_ITEM
            }
        }
    }

    /**
     * Returns total item count, including header.
     *
     * @return Total count of items in the adapter.
     */
    override fun getItemCount(): Int {
        // Before updateData runs there is no model, so nothing is shown. When collapsed only the
        // header row counts; when expanded, 4 items give 5 rows.
        return if (!(::myListUiModel.isInitialized)) {
            0
        } else {
            if (isExpanded) {
                myListUiModel.itemList.size + INITIAL_INDEX
            } else {
                INITIAL_INDEX
            }
        }
    }

    /**
     * Creates the ViewHolder for a given viewType.
     *
     * @param parent The RecyclerView parent.
     * @param viewType View type identifier.
     * @return Corresponding ViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ViewholderShoppingListItemHeaderBinding.inflate(inflater, parent, false)
                ShoppingListViewHolder.ShoppingListCategoryHeaderViewHolder(binding, onClick)
            }

            VIEW_TYPE_PRODUCT_ITEM -> {
                val binding = ViewholderProductCardForProductListNewBinding.inflate(inflater, parent, false)
                ShoppingListViewHolder.ShoppingListProductCardViewHolder(binding, onClick, mainViewModel, shoppingListDataModel)
            }

            VIEW_TYPE_PRODUCT_OUT_OF_STOCK_ITEM -> {
                val binding = ViewholderProductCardOutOfStockNewBinding.inflate(inflater, parent, false)
                ShoppingListViewHolder.ShoppingListProductOutofStockCardViewHolder(binding, onClick, mainViewModel)
            }

            VIEW_TYPE_WEEKLY_ADS_PRODUCT_ITEM -> {
                val binding = ViewholderMyProductListOffersCardBinding.inflate(inflater, parent, false)
                ShoppingListViewHolder.MyProductListOffersItemViewHolder(binding, onClick)
            }

            else -> {
                val binding = ViewholderMyProductListFfItemCardNewBinding.inflate(inflater, parent, false)
                ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder(binding, onClick)
            }
        }
    }

    /**
     * Returns index of given item inside list.
     *
     * @param itemModel Item model to look for.
     * @return Index in list or -1 if not found.
     */
    fun getItemIndex(itemModel: MyListBaseUiModel): Int {
        var index = -1
        for (item in myListUiModel.itemList) {
            index += 1
            // The returned value is a list index, not an adapter position; add INITIAL_INDEX to
            // get the row.
            if ((item as MyListBaseUiModel).id == itemModel.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Removes an item from the list and updates UI accordingly.
     *
     * @param itemModel Item to remove.
     */
    fun removeItemFromList(itemModel: MyListBaseUiModel) {
        // Every item must be a MyListBaseUiModel, or this cast throws. Items are matched by id,
        // not by identity.
        val index = myListUiModel.itemList.indexOfFirst { (it as MyListBaseUiModel).id == itemModel.id }

        if (index >= 0 && index < myListUiModel.itemList.size) {
            myListUiModel.itemList.removeAt(index)
            if (myListUiModel.itemList.isNotEmpty()) {
                // The list index is shifted by one to reach the adapter row, and the header is
                // rebound to update its count.
                if (isExpanded) {
                    notifyItemRemoved(index + INITIAL_INDEX)
                }
                notifyItemChanged(HEADER_POSITION)
            } else {
                // When the last item is removed, the section becomes an empty, collapsed model
                // instead of keeping an empty expanded list.
                updateData(MyListUiModel("EMPTY", itemList = arrayListOf()), false)
            }
        }
    }

    /**
     * Adds item to the list and updates UI if needed.
     *
     * @param item The item to add.
     */
    fun addItemToList(item: MyListBaseUiModel) {
        myListUiModel.itemList.add(item)
        if (isExpanded) {
            // After the add, the list size equals the new row's adapter position. For example, 2
            // items become 3, and the new row sits at position 3. When collapsed only the header
            // is visible, so nothing is inserted.
            notifyItemInserted(myListUiModel.itemList.size)
        }
        // The header is refreshed on every add so its item count stays current.
        notifyItemChanged(HEADER_POSITION)
    }

    /**
     * Updates the selected/checked status of a given item.
     *
     * @param checkedStatus New checked status.
     * @param itemModel Item to update.
     */
    fun updateCheckStatus(checkedStatus: Int, itemModel: MyListBaseUiModel) {
        val index = myListUiModel.itemList.indexOfFirst { (it as MyListBaseUiModel).id == itemModel.id }

        if (index >= 0 && index < myListUiModel.itemList.size) {
            (myListUiModel.itemList[index] as MyListBaseUiModel).isSelected = checkedStatus
            // The changed row is at list index plus one because of the header.
            notifyItemChanged(index + INITIAL_INDEX)
        }
    }

    /** Uses the position as the item ID. */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Binds data to ViewHolders depending on the type.
     */
    override fun onBindViewHolder(holder: ShoppingListViewHolder, position: Int) {
        if (holder is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder ||
            holder is ShoppingListViewHolder.ShoppingListProductCardViewHolder ||
            holder is ShoppingListViewHolder.ShoppingListProductOutofStockCardViewHolder ||
            holder is ShoppingListViewHolder.MyProductListOffersItemViewHolder
        ) {

            // Out-of-range positions leave the holder as previously bound.
            if (myListUiModel.itemList.isNotEmpty() &&
                (myListUiModel.itemList.size > (position - 1)) &&
                ((position - 1) >= 0)
            ) {
                holder.onBindData(myListUiModel.itemList[position - 1])
            }
        } else if (holder is ShoppingListViewHolder.ShoppingListCategoryHeaderViewHolder) {
            holder.onBindData(myListUiModel)

            val currentItemView = holder.itemView
            // The inner container is hidden from accessibility so the whole row is read as one
            // node using the description set below.
            holder.binding.clStoreDetailsHeader.importantForAccessibility = (View.IMPORTANT_FOR_ACCESSIBILITY_NO)

            if (myListUiModel.isClickable) {
                // A header that is not clickable has its listener cleared, because recycled views
                // may still hold one.
                currentItemView.setOnClickListener(onHeaderClickListener)
            } else {
                currentItemView.setOnClickListener(null)
            }

            // The arrow is at 270 degrees when expanded and 90 degrees when collapsed.
            holder.binding.icForward.rotation =
                if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG

            //Accessibility setting
            if (!myListUiModel.isOutOfStockHeader) {
                currentItemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

                val accessibilityInfo =
                    getSectionName() + myListUiModel.itemList.size + "\n" +
                            currentItemView.context.getString(R.string.content_desc_header) +
                            if (isExpanded) {
                                currentItemView.context.getString(R.string.status_expanded) +
                                        currentItemView.context.getString(com.dornerel.andztp.R.string.button)
                            } else {
                                currentItemView.context.getString(R.string.status_collapsed) +
                                        currentItemView.context.getString(com.dornerel.andztp.R.string.button)
                            }

                currentItemView.contentDescription = accessibilityInfo

                ViewCompat.setAccessibilityDelegate(
                    currentItemView,
                    object : AccessibilityDelegateCompat() {
                        // The action label is built each time the node info is requested, so it
                        // reflects the current isExpanded: it offers collapse when expanded and
                        // expand when collapsed.
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            val action = if (isExpanded) {
                                currentItemView.context.getString(R.string.item_collapse)
                            } else {
                                currentItemView.context.getString(R.string.item_expand)
                            }
                            val combinedString =
                                action
                            val accessibilityAction =
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                                    combinedString,
                                )
                            info.addAction(accessibilityAction)
                        }
                    },
                )
            } else {
                // Out-of-stock headers are skipped by accessibility services.
                currentItemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            val sectionName = getSectionName()
            // This is a case-sensitive match on the first seven characters. A null title compares
            // as false and hides the uncheck-all control.
            if (sectionName?.take(7).equals("Checked")) {
                holder.binding.clUncheckAllFromList.visibility = View.VISIBLE
            } else {
                holder.binding.clUncheckAllFromList.visibility = View.GONE
            }

            // The two-argument onClick passes the tapped view along with the section model.
            holder.binding.btnUncheckAllFromList.setOnClickListener { view ->
                onClick.onClick(view, myListUiModel)
            }

        }
    }
}
