/*
 * Fills a phone line row: the click listener, model and adapter position go to its layout and are
 * applied at once, before the row is drawn.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding

class PhoneLineViewHolder(
    private val viewBinding: ViewholderFpPhoneLineBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<PhoneLineFPUiModel>(viewBinding.root) {

    override fun onBindData(data: PhoneLineFPUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        // This is the index in the overall RecyclerView adapter, or -1 when it is unknown.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()
    }

}
