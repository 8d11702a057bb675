package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.databinding.DeveloperSettingsListItemBinding
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel

/**
 * Lists the local feature flags of the developer settings, one switch per flag. The list comes
 * through the screen's data binding; each switch writes its flag's value and hands the whole list
 * to [clickListener].
 */
class DevSettingsAdapter : RecyclerView.Adapter<DevSettingsAdapter.DevSettingViewHolder>(),
    BindableAdapter<ArrayList<DevSettingsObject>> {

    /** Told of every switch change, with the whole list. */
    interface OnSettingItemClickListener {
        fun onAction(list: ArrayList<DevSettingsObject>)
    }

    var clickListener: OnSettingItemClickListener? = null

    private var settingsList = ArrayList<DevSettingsObject>()

    override fun setData(data: ArrayList<DevSettingsObject>) {
        settingsList = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevSettingViewHolder =
        DevSettingViewHolder(
            DeveloperSettingsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: DevSettingViewHolder, position: Int) {
        holder.bind(settingsList[position])
    }

    override fun getItemCount(): Int = settingsList.size

    inner class DevSettingViewHolder(private val binding: DeveloperSettingsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DevSettingsObject) {
            // The binding sets the switch from the flag, so the listener is only attached after.
            binding.pushSwitch.setOnCheckedChangeListener(null)
            binding.viewModel = DevSettingsAdapterViewModel(item)
            binding.executePendingBindings()
            binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
                item.featureValue = isChecked
                clickListener?.onAction(settingsList)
            }
        }
    }
}
