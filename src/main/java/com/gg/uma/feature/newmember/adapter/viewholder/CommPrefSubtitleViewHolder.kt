/*
 * Binds a communication-preference subtitle row through data binding. Only the model is set as a
 * layout variable, and no listener is given to the layout.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubtitleBinding

class CommPrefSubtitleViewHolder(
    private val binding: ItemCommPrefsSubtitleBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<CommPrefSubtitleUiModel>(binding.root) {

    override fun onBindData(data: CommPrefSubtitleUiModel) {
        with(binding) {
            uiModel = data
            // Applying at once keeps a recycled row from being drawn with the previous item's
            // text.
            executePendingBindings()
        }
    }
}
