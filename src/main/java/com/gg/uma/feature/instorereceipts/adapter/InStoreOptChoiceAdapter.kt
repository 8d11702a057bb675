/*
 * RecyclerView adapter that shows a list of UI models for in-store receipt opt-choice preferences.
 * Each item's uiType serves both as its view type and as the layout id to inflate. Only the
 * opt-choice preference layout is supported, and its view holder receives the ItemSelected
 * listener so it can report toggles.
 */
package com.gg.uma.feature.instorereceipts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.instorereceipts.viewholder.InStoreReceiptOptChoicePreferenceViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderInStoreOptChoicePreferencesItemBinding

internal class InStoreOptChoiceAdapter(
    private val listener: ItemSelected,
    private var itemList: List<BaseUiModel>,
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Any uiType other than the opt-choice preference layout throws IllegalAccessError, so
        // every item in itemList must carry that layout id.
        return when (viewType) {
            R.layout.viewholder_in_store_opt_choice_preferences_item -> {
                // The view type is inflated directly as a layout resource, and a null binding
                // throws instead of returning a holder.
                val binding: ViewholderInStoreOptChoicePreferencesItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        viewType,
                        parent,
                        false,
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // An unchecked cast lets the specific holder be returned under the adapter's
                // generic holder type.
                InStoreReceiptOptChoicePreferenceViewHolder(binding, listener) as BaseViewHolder<BaseUiModel>
            }
            else -> {
                throw IllegalAccessError("Invalid View Type")
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int,
    ) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Callback that receives the new checked state, the toggled opt choice and its preference,
     * which may be null.
     */
    interface ItemSelected {
        fun onItemClicked(
            isChecked: Boolean,
            optChoices: OptChoices,
            preferences: NewPreferences?,
        )
    }
}
