package com.gg.uma.feature.orderhistory.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ChatBotRowBinding

/**
 * The chat bot row of the order history list; a tap on it hands the row's model to [onClick].
 */
class ChatBotViewHolder(
    private val viewBinding: ChatBotRowBinding,
    private val onClick: OnClickAction<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        viewBinding.chatBotParentLayout.setOnClickListener {
            onClick.onClickAction(data)
        }
        viewBinding.executePendingBindings()
    }
}
