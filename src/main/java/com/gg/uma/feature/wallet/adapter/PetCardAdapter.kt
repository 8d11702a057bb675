package com.gg.uma.feature.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.wallet.model.PetCardMemberUiModel
import com.gg.uma.feature.wallet.viewholder.PetCardViewHolder
import com.dornerel.mcommerce.android.databinding.LayoutMemberPetCardBinding

/**
 * The wallet list shares view types across its adapters, so this one keeps a type of its own.
 */
private const val PET_CARD_ITEM_VIEW_TYPE = 4

/**
 * Shows at most one row: the pet card model most recently passed to updateData.
 */
class PetCardAdapter(
    var onClick: OnClick<Any>?
) : RecyclerView.Adapter<PetCardViewHolder>() {

    private var uiModel: PetCardMemberUiModel? = null
    private var holder: PetCardViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetCardViewHolder {
        val itemBinding = LayoutMemberPetCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PetCardViewHolder(itemBinding, onClick)
    }

    override fun onBindViewHolder(holder: PetCardViewHolder, position: Int) {
        this.holder = holder
        holder.click = onClick
        uiModel?.let { holder.onBindData(it) }
    }

    fun updateData(data: PetCardMemberUiModel) {
        uiModel = data
        notifyDataSetChanged()
    }

    /**
     * The holder last bound, or null before the row is first shown.
     */
    fun getHolder(): PetCardViewHolder? = holder

    override fun getItemCount(): Int = if (uiModel != null) 1 else 0

    override fun getItemViewType(position: Int): Int = PET_CARD_ITEM_VIEW_TYPE
}
