/*
 * Lists a receipt's items in a RecyclerView, with a department header above the first item of each
 * group. Every row uses the layout passed in and receives the shared view model. setItems reorders
 * the input: return lines are relabelled as the REFUNDS department and placed first in input
 * order, and the remaining items follow, sorted by department. onBindViewHolder then compares each
 * item's department with the previous one to decide whether the row shows a header.
 */
package com.dornerel.andztp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.BR
import com.dornerel.andztp.model.Item
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel
import java.util.Collections
import java.util.Comparator

class ReceiptDetailsAdapter(private val layoutId: Int, private val viewModel: ReceiptDetailsViewModel) : RecyclerView.Adapter<ReceiptDetailsAdapter.ReceiptDetailItemViewHolder>() {

    private var items: MutableList<Item>? = null
    /**
     * Holds the return lines. After organizeData it is also the same list object that items points
     * to.
     */
    private val refundedItems = mutableListOf<Item>()
    val strReturn = "RETURN"

    fun setItems(items: List<Item>) {
        organizeData(items)
    }

    private fun organizeData(itemsToSort: List<Item>) {

        val nonRefundedItems = mutableListOf<Item>()
        refundedItems.clear()
        for (item  in itemsToSort) {
            if (item.lineItemType.equals(strReturn, ignoreCase = true)) {
                // This overwrites the department on the caller's Item objects, which groups all
                // returns under one header.
                item.department = "REFUNDS"
                refundedItems.add(item)
            } else {
                nonRefundedItems.add(item)
            }
        }

        // The standard sort is stable, so items in the same department keep their input order.
        Collections.sort(nonRefundedItems, DepartmentComparator())

        // items and refundedItems become one list, so the next organizeData call's clear() empties
        // the displayed list before it is refilled.
        items = refundedItems
        items?.addAll(nonRefundedItems)
    }

    class DepartmentComparator : Comparator<Item> {
        override fun compare(item1: Item?, item2: Item?): Int {
            // Items with a null department, or null items, come last. For example, "BAKERY"
            // against "DELI" is negative, so BAKERY comes first.
            return nullsLast<String>().compare(item1?.department, item2?.department)
        }
    }

    private fun getObjForPosition(position: Int): Item? {
        return items?.get(position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptDetailItemViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ReceiptDetailItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptDetailItemViewHolder, position: Int) {
        val item = getObjForPosition(position)
        // For example, departments [REFUNDS, REFUNDS, BAKERY, BAKERY] give headers at positions 0
        // and 2 only.
        holder.isFirstInDepartment = position == 0 || item?.department == null ||
            getObjForPosition(position - 1)?.department != item.department
        item?.let {
            holder.bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    inner class ReceiptDetailItemViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var isFirstInDepartment = true

        fun bind(item: Item) {

            // Showing header if item is the first of its department in the list. An item with a
            // null department always shows one.
            binding.setVariable(BR.showHeader, isFirstInDepartment)

            binding.setVariable(BR.receiptItem, item)
            binding.setVariable(BR.vm, viewModel)

            binding.executePendingBindings()
        }
    }
}
