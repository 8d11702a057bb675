package com.android.safeway.receipts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.android.safeway.receipts.BR
import com.android.safeway.receipts.model.Item
import com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel

import java.util.Collections
import java.util.Comparator

class ReceiptDetailsAdapter(private val layoutId: Int, private val viewModel: ReceiptDetailsViewModel) : RecyclerView.Adapter<ReceiptDetailsAdapter.ReceiptDetailItemViewHolder>() {

    private var items: List<Item>? = null
    private val refundedItems = mutableListOf<Item>()
    val strReturn = "RETURN"


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ReceiptDetailItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId, parent,
            false)
        return ReceiptDetailItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptDetailItemViewHolder, position: Int) {
        val item = getObjForPosition(position)
        holder.isFirstInDepartment = position == 0 || item?.department == null ||
            getObjForPosition(position - 1)?.department != item.department
        item?.let { holder.bind(it) }
    }

    private fun getObjForPosition(position: Int): Item? {
        return items?.get(position)
    }

    fun setItems(items: List<Item>) {
        // Refunds first, then the rest sorted by department
        organizeData(items)
    }

    private fun organizeData(itemsToSort: List<Item>) {
        val empty = mutableListOf<Item>()

        //Step 1: Pull out all the return items (loop through).. Change the department name to "REFUNDS"
        refundedItems.clear()

        itemsToSort.forEach {
            // Matches "RETURN" in any case. Matching items are relabelled "REFUNDS", which changes
            // the caller's objects.
            if (it.lineItemType.equals(strReturn, ignoreCase = true)) {
                it.department = "REFUNDS"
                refundedItems.add(it)
            } else {
                empty.add(it)
            }
        }

        //Step 2: For the items NOT returned, sort by department alphabetically
        Collections.sort(empty, DepartmentComparator())

        // items and refundedItems are the same list, so appending the sorted rest gives the final
        // order. For example, [A bakery, B RETURN, C apples] becomes [B, C, A].
        this.items = refundedItems

        //Add refunded department items first, and then other departments follow by.
        refundedItems.addAll(empty)

    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    /**
     * Orders items by department name. Items with a null department, or null items, come last.
     */
    class DepartmentComparator : Comparator<Item> {
        override fun compare(o1: Item?, o2: Item?): Int {
            return nullsLast<String>().compare(o1?.department, o2?.department)
        }
    }

    inner class ReceiptDetailItemViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        var isFirstInDepartment = true

        fun bind(item: Item) {
            binding.apply {

                // An item with a null department always gets a header.
                setVariable(BR.showHeader, isFirstInDepartment)
                setVariable(BR.receiptItem, item)
                setVariable(BR.vm, viewModel)
                executePendingBindings()

            }
        }
    }
}
