/*
 * Lists a preference's opt choices, each row bound to one choice and holding a switch. Any change
 * to a row's switch goes to the ItemSelected listener. The call carries the new checked state,
 * that row's choice and the preference given to the constructor. setData copies the new choices
 * into the adapter's list and redraws every row.
 */
package com.gg.uma.feature.communicationpref.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.Preferences
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderOptChoicePreferencesItemBinding

class OptChoicePreferencesAdapter(private val listener: ItemSelected, private val preference: Preferences?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<MutableList<OptChoices>> {

    /**
     * Owned by the adapter and filled only by setData.
     */
    private var optChoicesList: MutableList<OptChoices> = mutableListOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PreferencesViewHolder {
        val viewHolderOptChoicePreferencesItemBinding = ViewholderOptChoicePreferencesItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return PreferencesViewHolder(viewHolderOptChoicePreferencesItemBinding)
    }

    override fun getItemCount(): Int {
        return optChoicesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreferencesViewHolder).bind(optChoicesList[position])
    }

    interface ItemSelected {
        fun onItemClicked(checked: Boolean, optChoice: OptChoices, preference: Preferences?)
    }

    inner class PreferencesViewHolder constructor(val binding: ViewholderOptChoicePreferencesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(optChoices: OptChoices) {
            with(binding) {
                this.model = optChoices

                // Each bind replaces the switch's listener, so a recycled row reports the choice
                // it is now bound to.
                notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
                    this@OptChoicePreferencesAdapter.listener.onItemClicked(isChecked, optChoices, preference)
                }

                executePendingBindings()
            }
        }
    }

    /**
     * Copies into the private list instead of keeping the caller's list, then redraws every row.
     */
    override fun setData(data: MutableList<OptChoices>) {
        optChoicesList.clear()
        optChoicesList.addAll(data)
        notifyDataSetChanged()
    }
}
