/*
 * Shows vaccine models in a RecyclerView through data binding and updates rows by diffing instead
 * of reloading everything. setData copies the incoming list into vaccinesList. The observable
 * delegate on that property then diffs the previous list against the new one and dispatches the
 * inserts, removals, moves and changes to this adapter. Each row is a VaccineViewHolder that binds
 * one model and passes taps to the listener.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.databinding.VaccineItemBinding
import com.dornerel.pharmacy.model.VaccineModel
import kotlin.properties.Delegates

/**
 * Adapter for showing list of vaccines
 */
@Deprecated(message = "Please move to VaccineItemViewHolderV2")
class VaccinesListAdapter(private val listener: VaccineSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<VaccineModel>> {
    interface ItemSelected {
        fun onItemClick(vaccineModel: VaccineModel)
    }

    /**
     * The callback runs after the new value is stored, so getItemCount already reports the new
     * size when the updates reach the adapter. On the first assignment the old list is the empty
     * default.
     */
    var vaccinesList: List<VaccineModel> by Delegates.observable(listOf()) { _, oldList, newList ->
        dispatchDiffUtils(oldList, newList)
    }

    private fun dispatchDiffUtils(oldList: List<VaccineModel>, newList: List<VaccineModel>) {
        val diffResult  = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows are matched by serviceId, so a model whose other fields change stays in the
                // same row rather than being removed and reinserted.
                return oldList[oldItemPosition].serviceId == newList[newItemPosition].serviceId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // Whenever the selected flag differs, the change carries the payload true;
                // otherwise it carries the default null. For example, serviceId 7 going from
                // unselected to selected becomes a change with payload true at that row.
                return if (oldList[oldItemPosition].selected == newList[newItemPosition].selected) {
                    super.getChangePayload(oldItemPosition, newItemPosition)
                } else true
            }

            override fun getOldListSize(): Int {
                return oldList!!.size
            }

            override fun getNewListSize(): Int {
                return newList!!.size
            }
        })
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineViewHolder {
        val binding =
            VaccineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaccineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VaccineViewHolder).bind(vaccinesList[position], listener)
    }

    override fun getItemCount(): Int {
        return vaccinesList.size
    }

    override fun setData(data: List<VaccineModel>) {
        // Copying keeps later edits to the caller's list out of vaccinesList, which serves as the
        // old list in the next diff.
        vaccinesList = ArrayList(data)
    }

    class VaccineViewHolder(private val binding: VaccineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vaccineModel: VaccineModel, listener: VaccineSelectedListener?) {
            binding.vaccineModel = vaccineModel
            binding.root.setOnClickListener {
                listener?.onItemClick(vaccineModel)
            }
            // Applies the binding immediately rather than on the next frame, so a recycled row
            // does not briefly show its previous model.
            binding.executePendingBindings()
        }
    }

}
