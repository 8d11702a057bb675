/*
 * Lists communication preference categories, each row showing which channels are opted in. A tap
 * on a row, or one automatic trigger, sends that row's preference to the ItemSelected listener.
 * The automatic trigger runs only when isFromBehavioralStatus is set before binding. It fires for
 * the first bound row named "Offers & Promotions", and the flag is then cleared. setData copies
 * new items into the adapter's own list and redraws.
 */
package com.gg.uma.feature.communicationpref.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.compose.base.R

import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.ui.NewCommunicationPreferencesFragment
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderCommPrefItemBinding

class NewCommunicationPreferencesAdapter(private val listener: ItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<MutableList<NewPreferences>> {
    var preferencesList: MutableList<NewPreferences> = mutableListOf()
    /**
     * One-shot flag that the caller sets; onBindViewHolder clears it after the automatic click
     * fires.
     */
    var isFromBehavioralStatus: Boolean = false

    interface ItemSelected {
        fun onItemClicked(preferenceObject: NewPreferences)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolderCommPrefItemBinding = ViewholderCommPrefItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return NewPreferencesViewHolder(viewHolderCommPrefItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewPreferencesViewHolder).bind(preferencesList[position])
        // The click handler captures the position passed to this bind, so it reports the item that
        // was at that index at bind time.
        holder.itemView.setOnClickListener {
            callListenerItemClicked(position)
        }

        // Matching ignores case, and the flag is cleared right after the automatic click, so it
        // fires at most once per setting of the flag.
        if (isFromBehavioralStatus && preferencesList[position].displayName.equals(
                "Offers & Promotions", ignoreCase = true
            )
        ) {
            callListenerItemClicked(position)
            isFromBehavioralStatus = false
        }
    }

    private fun callListenerItemClicked(position: Int) {
        listener.onItemClicked(
            preferencesList[position]
        )
    }

    override fun getItemCount(): Int {
        return preferencesList.size
    }

    inner class NewPreferencesViewHolder constructor(val binding: ViewholderCommPrefItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(preferenceObject: NewPreferences) {
            with(binding) {
                this.model = preferenceObject

                // The ORDERS subcategory always shows this fixed text, whatever its opt choices
                // say.
                this.tvPreferenceOpts.text =
                    if (preferenceObject.subCategory == "ORDERS") {
                        "Push, Email, Text Message"
                    } else {
                        var optedInChannels = ""
                        preferenceObject.optChoices.forEach {
                            // Only an exact, case-sensitive "OPT_IN" counts as opted in.
                            if (it.choice.equals("OPT_IN")) {
                                optedInChannels += it.channelDescription + ", "
                            }
                        }

                        if (optedInChannels.isNotEmpty()) {
                            // For "Email, Text Message, ", trim drops the trailing space and
                            // dropLast(1) the comma, giving "Email, Text Message".
                            optedInChannels.trim().dropLast(1)
                        } else {
                            (listener as? NewCommunicationPreferencesFragment)?.getString(R.string.off)
                                .toString()
                        }
                    }
                executePendingBindings()
            }
        }
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is not kept.
     */
    override fun setData(data: MutableList<NewPreferences>) {
        preferencesList.clear()
        preferencesList.addAll(data)
        notifyDataSetChanged()
    }
}
