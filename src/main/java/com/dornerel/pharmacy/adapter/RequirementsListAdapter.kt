/*
 * Shows a list of requirement strings, one data-bound row per string. New data arrives through
 * either setData overload. Assigning the list fires the observable delegate, which calls
 * autoNotify with the old and new lists so the adapter can update its rows.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.databinding.RequirementsItemBinding
import kotlin.properties.Delegates

class RequirementsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),BindableAdapter<Any?> {

    /**
     * The lambda passed to autoNotify compares items by string equality, so two equal strings
     * count as the same item.
     */
    private var requirementsList by Delegates.observable(listOf<String>()){
            property, oldValue, newValue ->
        autoNotify(
            oldValue,
            newValue
            ) { old, new ->
            old == new
        }
    }

    override fun setData(data: Any?) {
        // The data must be a List of strings. Null or any non-list value throws at this cast
        // before the list is replaced.
        setData(data as List<String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RequirementsItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return RequirementsViewHolder(binding)
    }

    override fun getItemCount() = requirementsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RequirementsViewHolder).bind(requirementsList[position])
    }

    fun setData(data: List<String>){
        requirementsList = data
    }

    class RequirementsViewHolder(val binding:RequirementsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(requirement: String){
            binding.requirement = requirement
            // Applies the new text right away instead of on the next frame, so a recycled row does
            // not briefly show its previous requirement.
            binding.executePendingBindings()
        }
    }
}
