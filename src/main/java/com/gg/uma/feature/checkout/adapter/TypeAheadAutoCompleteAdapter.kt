/*
 * Supplies address suggestion strings to an autocomplete view, inflating one row per suggestion
 * and reusing rows through a ListRowHolder stored in the view tag. The filter does no matching:
 * for any non-null query it returns the current list unchanged, so the rows shown are whatever
 * setData last supplied. Empty results or a null query invalidate the view instead of redrawing
 * it.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.dornerel.mcommerce.android.R

class TypeAheadAutoCompleteAdapter(resultsList: MutableList<String>) : BaseAdapter(), Filterable {

    /**
     * Held by reference, so the clear in publishResults also empties the list object the caller
     * passed in.
     */
    private var resultsList = resultsList

    fun setData(updatedAddressList: MutableList<String>) {
        resultsList = updatedAddressList
        notifyDataSetChanged()
    }

    override fun getCount() = resultsList.size

    override fun getItem(position: Int) = resultsList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View? {
        var view: View? = view
        val layoutInflater = LayoutInflater.from(viewGroup?.context)
        var rowHolder: ListRowHolder?
        if (view == null) {
            view = layoutInflater.inflate(R.layout.address_type_ahead_list_row, viewGroup, false)
            rowHolder = ListRowHolder(view)
            view!!.tag = rowHolder
        } else {
            rowHolder = view.tag as ListRowHolder?
        }
        rowHolder!!.label.text = resultsList[i]
        return view
    }

    private val filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null query leaves count at 0, which publishResults treats as invalidation.
            if (charSequence != null) {
                filterResults.values = resultsList
                filterResults.count = resultsList.size
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null && filterResults.count > 0) {
                // Copies first, because values points at the same list that is cleared on the next
                // line.
                val filteredList = (filterResults.values as MutableList<String>).toMutableList()
                this@TypeAheadAutoCompleteAdapter.resultsList.clear()
                this@TypeAheadAutoCompleteAdapter.resultsList = filteredList
                notifyDataSetChanged()
            } else {
                // Tells the view the data is no longer valid, as happens for an empty list or a
                // null query.
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }
}
