/*
 * Shows search suggestions as header, recent and popular rows, and supports live filtering of
 * them. It keeps two lists: `arraylist` is the full set, and `tempArrayList` is the visible subset
 * that every adapter position indexes. `filter` rebuilds the visible list from the full set,
 * `updateData` replaces both and then refilters, `refreshList` swaps in a new visible list, and
 * `remove` deletes from both. Row types come from each item's `isItemRecent` and `isHeader` flags,
 * and row taps go to `RecentSelectedListener`.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.StringUtils
import java.util.Locale

/**
 * The list passed in is kept by reference, and `filter`, `updateData` and `remove` clear or change
 * it in place.
 */
class RecentListAdapter(private val mContext: Context, private var tempArrayList: ArrayList<RecentSearchObject>,
                        private val selectedListener: RecentSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full copy of the items, taken once in `init`; filtering always starts from this list.
     */
    private val arraylist: ArrayList<RecentSearchObject> = ArrayList()

    companion object {
        private const val TAG = "RecentListAdapter"
        const val TYPE_HEADER = 0
        const val TYPE_RECENT = 1
        const val TYPE_POPULAR = 2
        // No layout exists for this type, and `onCreateViewHolder` throws for it.
        const val TYPE_INVALID = 4
    }

    init {
        arraylist.addAll(tempArrayList)
    }

    interface RecentSelectedListener {
        fun onRecentClicked(selectedRecent: RecentSearchObject)
        /**
         * Receives a position in the visible, filtered list.
         */
        fun onRecentDeleted(position: Int)
    }

    inner class RecentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSearchTerm: TextView
        val recentIcon: ImageView
        val recentRemoveIcon: ImageView

        init {
            tvSearchTerm = itemView.findViewById(R.id.txt)
            recentIcon = itemView.findViewById(R.id.recent_icon)
            recentRemoveIcon = itemView.findViewById(R.id.recent_remove_icon)
        }

    }

    inner class PopularViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPopularTerm: TextView

        init {
            tvPopularTerm = itemView.findViewById(R.id.txt)
        }

    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeader: TextView

        init {
            tvHeader = itemView.findViewById(R.id.popular_text)
        }

    }

    /**
     * Indexes the visible list, so positions refer to filtered results.
     */
    fun getItem(position: Int): RecentSearchObject {
        return tempArrayList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.popular_list_header, parent, false)
                HeaderViewHolder(v)
            }
            TYPE_RECENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.recent_search_item, parent, false)
                RecentViewHolder(view)
            }
            TYPE_POPULAR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_search_item, parent, false)
                PopularViewHolder(view)
            }
            else -> throw RuntimeException("There is no type that matches the type $viewType, make sure you're using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val position = pos
        val recentSearchObject = getItem(position)
        when (holder) {
            is RecentViewHolder -> {
                // Recent holders bind nothing for header items.
                if (!recentSearchObject.isHeader) {
                    try {
                        // This uses `isRecent`, whereas the view type was chosen from
                        // `isItemRecent`. An item that took the recent layout without `isRecent`
                        // shows aisle text and no icons.
                        if (recentSearchObject.isRecent) {
                            holder.recentIcon.visibility = View.VISIBLE
                            holder.tvSearchTerm.text = StringUtils.capitalizeFirstLetter(tempArrayList[position].searchString)
                            holder.recentRemoveIcon.visibility = View.VISIBLE
                            holder.recentRemoveIcon.contentDescription = String.format(mContext.getString(R.string.content_desc_remove_recent_item), recentSearchObject.searchString)
                            holder.recentRemoveIcon.setOnClickListener {
                                holder.tvSearchTerm.announceForAccessibility(String.format(mContext.getString(R.string.content_desc_recent_item_removed), recentSearchObject.searchString))
                                // Passes the row's current position, not the one from bind time.
                                val currentPosition = holder.adapterPosition
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    selectedListener.onRecentDeleted(currentPosition)
                                }
                            }
                        } else {
                            // With an aisle, the row reads "term in aisle" and the aisle part is
                            // bold. For example, "milk" with aisle "Dairy" gives "Milk in Dairy",
                            // with characters 8 to 13 bold.
                            if (!TextUtils.isEmpty(recentSearchObject.aisle)) {
                                val builder = recentSearchObject.aisle?.let {
                                    makeSectionOfTextBold(StringUtils.capitalizeFirstLetter(tempArrayList[position].searchString + " in " + tempArrayList[position].aisle), it)
                                }
                                holder.tvSearchTerm.text = TextUtils.concat(builder)
                            } else {
                                holder.tvSearchTerm.text = StringUtils.capitalizeFirstLetter(tempArrayList[position].searchString)
                            }
                            // INVISIBLE keeps the icon's space so the text stays aligned, while
                            // GONE removes the remove icon's space entirely.
                            holder.recentIcon.visibility = View.INVISIBLE
                            holder.recentRemoveIcon.visibility = View.GONE
                        }
                        // One listener serves both the row and the text view, and an exception
                        // thrown by the callback is logged rather than passed on.
                        val listener = View.OnClickListener {
                            try {
                                selectedListener.onRecentClicked(recentSearchObject)
                            } catch (e: Exception) {
                                LogAdapter.error(TAG, "Error in $TAG$e")
                            }
                        }
                        holder.itemView.setOnClickListener(listener)
                        holder.tvSearchTerm.setOnClickListener(listener)
                    } catch (e: Exception) {
                        LogAdapter.error(TAG, "Error in $TAG$e")
                    }
                }
            }
            is PopularViewHolder -> {
                // Popular rows bind only non-recent, non-header items.
                if (!recentSearchObject.isItemRecent && !recentSearchObject.isHeader) {
                    holder.tvPopularTerm.text = StringUtils.capitalizeFirstLetter(tempArrayList[position].searchString)
                    val listener = View.OnClickListener {
                        try {
                            selectedListener.onRecentClicked(recentSearchObject)
                        } catch (e: Exception) {
                            LogAdapter.error(TAG, "Error in $TAG$e")
                        }
                    }
                    holder.itemView.setOnClickListener(listener)
                    holder.tvPopularTerm.setOnClickListener(listener)
                }
            }
            is HeaderViewHolder -> {
                if (recentSearchObject.isHeader) {
                    holder.tvHeader.text = StringUtils.capitalizeFirstLetter(tempArrayList[position].searchString)
                }
            }
        }
    }

    /**
     * Header wins over the recent flag: a header marked recent still gets TYPE_HEADER through the
     * third branch, because the first two require `!isHeader`.
     */
    override fun getItemViewType(position: Int): Int {
        val recentSearchObject = getItem(position)
        return when {
            recentSearchObject.isItemRecent && !recentSearchObject.isHeader -> TYPE_RECENT
            !recentSearchObject.isItemRecent && !recentSearchObject.isHeader -> TYPE_POPULAR
            recentSearchObject.isHeader -> TYPE_HEADER
            else -> TYPE_INVALID
        }
    }

    override fun getItemCount(): Int {
        return tempArrayList.size
    }

    /**
     * This does a case-insensitive substring match in the default locale, so "mi" keeps "Milk" and
     * "Chili". Empty text restores every item, and items with a null search string drop out
     * whenever the text is not empty.
     */
    fun filter(charText: String) {
        val text = charText.lowercase(Locale.getDefault())
        tempArrayList.clear()
        if (text.isEmpty()) {
            tempArrayList.addAll(arraylist)
        } else {
            for (wp in arraylist) {
                wp.searchString?.let {
                    if (it.lowercase(Locale.getDefault()).contains(text)) {
                        tempArrayList.add(wp)
                    }
                }
            }
        }
        // The whole visible list was rebuilt, so the entire data set is reported as changed.
        notifyDataSetChanged()
    }

    /**
     * Both lists are replaced, then `filter` clears the visible list again and refills it for
     * `text`. The rows shown therefore match the current query.
     */
    fun updateData(arrayList: ArrayList<RecentSearchObject>, text: String) {
        arraylist.clear()
        arraylist.addAll(arrayList)
        tempArrayList.clear()
        tempArrayList.addAll(arrayList)
        filter(text)
        notifyDataSetChanged()
    }

    /**
     * The caller's list becomes the visible list without any filtering, and the full copy is taken
     * from it. Later `filter` calls change this new list in place.
     */
    fun refreshList(tempArrayList: ArrayList<RecentSearchObject>) {
        this.tempArrayList = tempArrayList
        arraylist.clear()
        arraylist.addAll(tempArrayList)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // Removal takes the item out of the visible list by index, then takes out the first equal
        // element from the full set, so it stays hidden after the next `filter` call.
        val removed = tempArrayList.removeAt(position)
        arraylist.remove(removed)
        // Only this row is reported as removed, so later rows move up by one position.
        notifyItemRemoved(position)
    }

    override fun getItemId(position: Int): Long {
        // The id follows the position, so a row's id changes after a removal or a filter.
        return position.toLong()
    }

    /**
     * This finds the first case-insensitive match of `textToBold` (US locale) and makes it bold.
     * An empty `textToBold` or no match returns the text unstyled.
     */
    private fun makeSectionOfTextBold(text: String, textToBold: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (textToBold.isNotEmpty()) {
            val textLower = text.lowercase(Locale.US)
            val textToBoldLower = textToBold.lowercase(Locale.US)
            val startingIndex = textLower.indexOf(textToBoldLower)
            val endingIndex = startingIndex + textToBoldLower.length
            return if (startingIndex >= 0 && endingIndex >= 0) {
                builder.append(text)
                builder.setSpan(StyleSpan(Typeface.NORMAL), 0, startingIndex, 0)
                builder.setSpan(StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0)
                builder.setSpan(StyleSpan(Typeface.NORMAL), endingIndex, textLower.length, 0)
                builder
            } else {
                builder.append(text)
            }
        }
        return builder.append(text)
    }
}
