/*
 * Shows opt-in choices as rows with one switch each, and hides every row whose channel is "PUSH".
 * Either setData overload replaces the whole list and redraws it. onBindViewHolder then sends each
 * row through the PUSH check before binding. A hidden row still counts in getItemCount but takes
 * up no space. Changing a switch reports the row's choice, the adapter-wide preference and the
 * channel to the listener.
 */
package com.gg.uma.feature.communicationpref.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderOptChoicePreferencesItemBinding

class OptChoicePreferencesAdapterV2(
    private val listener: ItemSelected,
    private val preference: NewPreferences?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    private val optChoicesList: MutableList<OptChoices> = mutableListOf()

    /**
     * Casts the untyped value to a list of OptChoices and forwards it to the typed overload below;
     * a value of any other type fails the cast.
     */
    override fun setData(data: Any?) {
        setData(data as List<OptChoices>)
    }

    inner class NewPreferencesViewHolder(val binding: ViewholderOptChoicePreferencesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Saved once when the holder is created, so that a holder recycled from a collapsed PUSH
         * row can get its normal size back.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams = binding.root.layoutParams

        fun bind(optChoices: OptChoices, position: Int) {
            // Position 0 is the first data item, not the first visible row, so if item 0 is a
            // hidden PUSH row, the first visible row still shows its separator.
            binding.sepLine1.setVisible(position != 0)
            binding.model = optChoices
            // Set again on every bind so that it reports the choice this row currently shows; a
            // null channel is passed as an empty string.
            binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener.onItemClicked(isChecked, optChoices, preference, optChoices.channel ?: "")
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPreferencesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderOptChoicePreferencesItemBinding.inflate(inflater, parent, false)

        return NewPreferencesViewHolder(binding)
    }

    override fun getItemCount(): Int = optChoicesList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards the list lookup below when no data has been set.
        if (optChoicesList.isEmpty())
            return
        setViewHolderForCommunicationPreferenceWithPushChannel(holder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<OptChoices>) {
        // Clears the list and fills it again rather than diffing it, so every row is rebound.
        optChoicesList.clear()
        optChoicesList.addAll(data)
        notifyDataSetChanged()
    }

    // Rows for the PUSH channel are hidden and collapsed to zero size
    private fun setViewHolderForCommunicationPreferenceWithPushChannel(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Exact, case-sensitive match; PUSH items stay in the list so that adapter positions keep
        // matching data indices.
        if (optChoicesList[position].channel != "PUSH") {
            holder.itemView.visibility = View.VISIBLE
            // Undoes any zero size left on this recycled holder by a PUSH row it showed earlier.
            holder.itemView.layoutParams = (holder as NewPreferencesViewHolder).defaultLayoutParams
            holder.bind(optChoicesList[position], position)
        } else {
            holder.itemView.visibility = View.GONE
            // Zero width and height, so the RecyclerView gives the hidden row no space.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    interface ItemSelected {
        fun onItemClicked(
            checked: Boolean,
            optChoice: OptChoices,
            preference: NewPreferences?,
            modifiedChannelType : String
        )
    }
}
