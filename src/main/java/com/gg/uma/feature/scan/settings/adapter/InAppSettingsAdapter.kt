/*
 * Feeds a RecyclerView a fixed list of settings rows and picks each row's layout from the model's
 * uiType. The view type for a position is the layout resource id itself, so onCreateViewHolder
 * inflates that id directly with data binding. It then wraps the binding in a header holder or a
 * toggle-item holder, and both share the one click callback. Binding casts each model to
 * InAppSettingItemUiModel, so every list entry must be that type.
 */
package com.gg.uma.feature.scan.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel
import com.gg.uma.feature.scan.settings.viewholder.InAppSettingHeaderItemViewHolder
import com.gg.uma.feature.scan.settings.viewholder.InAppSettingsItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAppSettingHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderInAppSettingItemBinding

class InAppSettingsAdapter(
    private val uiModeList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {


    companion object {
        private const val TAG = "InAppSettingsAdapter"
    }

    override fun getItemCount(): Int {
        return uiModeList.size
    }

    /**
     * uiType holds a layout id, for example the model's default
     * R.layout.viewholder_in_app_setting_item, and it serves as both the view type and the layout
     * to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return uiModeList[position].uiType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layouts throws IllegalArgumentException, and a null
        // binding throws IllegalAccessError. The final unchecked cast is needed because both
        // holders are typed to InAppSettingItemUiModel rather than BaseUiModel.
        return when (viewType) {
            R.layout.viewholder_in_app_setting_item -> {
                val binding: ViewholderInAppSettingItemBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                InAppSettingsItemViewHolder(binding, onClick)
            }

            R.layout.viewholder_app_setting_header_item -> {
                val binding: ViewholderAppSettingHeaderItemBinding =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                InAppSettingHeaderItemViewHolder(binding, onClick)
            }

            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // A list entry of any other BaseUiModel type fails here with ClassCastException.
        holder.onBindData(uiModeList[position] as InAppSettingItemUiModel)
    }
}
