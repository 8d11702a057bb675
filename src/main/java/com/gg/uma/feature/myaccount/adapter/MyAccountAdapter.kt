/*
 * Shows a RecyclerView list with two kinds of rows: legal/help and preferences. Each model's
 * uiType is a layout resource id. getItemViewType returns it as the view type, and
 * onCreateViewHolder inflates that same layout with data binding and wraps it in the matching
 * holder. onBindViewHolder then passes the model at that position to the holder. Both holder kinds
 * share the single click listener given to the adapter.
 */
package com.gg.uma.feature.myaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.adapter.viewholder.LegalHelpViewHolder
import com.gg.uma.feature.myaccount.adapter.viewholder.MyAccountPreferencesViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemMyAccountLegalHelpBinding
import com.dornerel.mcommerce.android.databinding.ItemMyAccountPreferencesBinding

class MyAccountAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private var itemList: List<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * The viewType is inflated directly as the layout, so it must be one of the two layouts below.
     * Any other uiType throws IllegalArgumentException, and a null binding throws
     * IllegalAccessError.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_my_account_legal_help -> {
                val binding = DataBindingUtil.inflate<ItemMyAccountLegalHelpBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                (binding?.let {
                    // The cast to BaseViewHolder<BaseUiModel> lets the adapter bind any model. It
                    // relies on every item whose uiType is this layout being a
                    // LegalHelpMyAccountUiModel.
                    LegalHelpViewHolder(
                        it,
                        onClick
                    )
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")) as BaseViewHolder<BaseUiModel>
            }
            R.layout.item_my_account_preferences -> {
                val binding = DataBindingUtil.inflate<ItemMyAccountPreferencesBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                (binding?.let {
                    // The same rule applies here: items with this uiType must be
                    // PreferencesMyAccountUiModel instances.
                    MyAccountPreferencesViewHolder(
                        it,
                        onClick
                    )
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")) as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        }

    }

    /**
     * The model comes from the same itemList that getItemViewType reads, so this holder receives
     * the model whose uiType created it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * For example, a PreferencesMyAccountUiModel with its default uiType returns
     * R.layout.item_my_account_preferences, which selects the preferences branch above.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType


    override fun getItemCount() = itemList.size
}
