package com.gg.uma.feature.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.wallet.model.ContactlessPayModel
import com.gg.uma.feature.wallet.viewholder.ContactlessPayViewHolder
import com.gg.uma.feature.wallet.viewholder.OnContactlessPayBannerListener
import com.dornerel.mcommerce.android.databinding.ItemContactlessPayBinding

private const val CONTACT_LESS_PAY_ITEM_VIEW_TYPE = 3

/**
 * Shows at most one contactless pay banner: the count is 1 once updateData has stored a model and
 * 0 before that, and every position reports view type 3. Each holder gets the clickListener value
 * that is current when the holder is created.
 */
class ContactlessPayAdapter(
    var clickListener: OnContactlessPayBannerListener?
) : RecyclerView.Adapter<ContactlessPayViewHolder>() {

    private var uiModel: ContactlessPayModel? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactlessPayViewHolder {
        
        val itemBinding = ItemContactlessPayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ContactlessPayViewHolder(itemBinding, clickListener)
    }

    override fun onBindViewHolder(holder: ContactlessPayViewHolder, position: Int) {
        // A null model binds nothing, though getItemCount keeps this from being reached when there
        // is no model.
        uiModel?.let { holder.onBindData(it) }
    }
    
    /**
     * Replacing the model refreshes the whole adapter, which binds the new model into the single
     * row.
     */
    fun updateData(data: ContactlessPayModel) {
        uiModel = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (uiModel != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return CONTACT_LESS_PAY_ITEM_VIEW_TYPE
    }


}
