/*
 * Lists search terms as clickable rows and reports a tapped term to the PopularSelectedListener
 * given at construction. The adapter keeps the constructor's list object and changes it in place:
 * updateData and refreshList replace its contents and redraw all rows, while remove drops one
 * entry and animates just that row. Errors while binding or clicking are logged instead of thrown.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

class PopularListAdapter(private val arraylist: ArrayList<String>, private val selectedListener: PopularSelectedListener) : RecyclerView.Adapter<PopularListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.popular_search_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.tvSearchTerm.text =arraylist.get(position)
            // If the row has no adapter position when tapped, getItem throws and the inner catch
            // logs it, so no callback fires.
            holder.itemView.setOnClickListener({
                try {
                    // The item is read at click time using the holder's current adapter position.
                    selectedListener.onPopularClicked(getItem(holder.adapterPosition))
                } catch (e: Exception) {
                    LogAdapter.error(TAG, "Error in PopularListAdapter" + e)
                }
            })
        }
        catch (e: Exception) {
            LogAdapter.error(TAG, "Error in PopularListAdapter" + e)
        }
    }

    override fun getItemCount(): Int {
        return arraylist.size
    }

    interface PopularSelectedListener {
        /**
         * Selection listener
         * @param selectedPopular selected popular search term
         */
        fun onPopularClicked(selectedPopular: String?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSearchTerm: TextView = itemView.findViewById<View>(R.id.txt) as TextView

    }
    fun getItem(position: Int): String {
        return arraylist.get(position)
    }


     // Updates array list data.

    fun updateData(arrayList: ArrayList<String> ) {

        // Copies the new terms into the held list rather than keeping the argument, so later
        // changes to the caller's list do not reach the adapter.
        arraylist.clear()
        arraylist.addAll(arrayList)
        notifyDataSetChanged()
    }

    // Refresh array list data.

    fun refreshList(tempArrayList: ArrayList<String>) {
        arraylist.clear()
        arraylist.addAll(tempArrayList)
        notifyDataSetChanged()

    }

    // Remove item from array list items.
    fun remove(position: Int) {
        // Later items shift down one index; notifyItemRemoved lets RecyclerView remove only this
        // row and move the rest.
        arraylist.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The id is the position, so an item's id changes when an earlier item is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {

        private val TAG = "PopularListAdapter"
    }
}
