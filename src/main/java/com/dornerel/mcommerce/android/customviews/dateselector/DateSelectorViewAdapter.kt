/*
 * Binds each OrderSlotDate to a date card and tracks which card is selected. setData replaces the
 * list, callback and selected index, then redraws everything. onBindViewHolder fills in the texts
 * and the accessibility text, and setBoxStyleColor turns selection and slot availability into view
 * states that color state lists render. A tap on a different card moves the selection, redraws and
 * then reports that date to the callback.
 */
package com.dornerel.mcommerce.android.customviews.dateselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

class DateSelectorViewAdapter constructor(private val context: Context) : RecyclerView.Adapter<DateSelectorViewAdapter.ViewHolder>() {

    private var items: List<OrderSlotDate> = emptyList()
    private var onItemClick: ((OrderSlotDate) -> Unit)? = null
    /**
     * -1 means nothing is selected, so no card shows as selected until setData supplies an index.
     */
    private var selectedPosition: Int = -1
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayText: TextView = view.findViewById(R.id.dayView)
        val dateText: TextView = view.findViewById(R.id.dateView)
        val parentView: ConstraintLayout = view.findViewById(R.id.parentView)
        val cardView: CardView = view.findViewById(R.id.cardView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.date_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateItem = items[position]
        holder.dayText.text = dateItem.day
        // The spoken description is built from the date, its position and the list size, for
        // example position 0 of 7 items.
        holder.parentView.contentDescription =
            dateItem.getFullDayTextWithPositionForContentDescription(
                position,
                items.size,
                dateItem.date
            )
        holder.dateText.text = dateItem.date
        setBoxStyleColor(holder, position, dateItem)
        holder.parentView.setOnClickListener {
            // Tapping the card that is already selected does nothing, so the callback fires only
            // when the selection changes.
            if (selectedPosition == position) return@setOnClickListener
            selectedPosition = position
            // A full refresh rebinds both the old and the new selected card, and re-creates the
            // listeners with current positions.
            notifyDataSetChanged()
            onItemClick?.invoke(dateItem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(
        data: List<OrderSlotDate>,
        clickListener: (OrderSlotDate) -> Unit,
        position: Int
    ) {
        items = data
        onItemClick = clickListener
        selectedPosition = position
        notifyDataSetChanged()
    }

    private fun setBoxStyleColor(
        holder: ViewHolder,
        position: Int,
        dateItem: OrderSlotDate
    ) {
        // These selected and enabled flags drive the color state lists below; with
        // selectedPosition 2, the item at position 2 with slotAvailable false is selected but
        // disabled.
        holder.dateText.isSelected = selectedPosition == position
        holder.dayText.isSelected = selectedPosition == position
        holder.cardView.isSelected = selectedPosition == position

        holder.dateText.isEnabled = dateItem.slotAvailable
        holder.dayText.isEnabled = dateItem.slotAvailable
        holder.cardView.isEnabled = dateItem.slotAvailable
        // Colors come from state lists rather than fixed values, so they follow the flags just
        // set.
        holder.dateText.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.date_text_color
            )
        )
        holder.dayText.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.date_text_color
            )
        )
        holder.cardView.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                context,
                R.color.date_cardview_bg_color
            )
        )
    }
}
