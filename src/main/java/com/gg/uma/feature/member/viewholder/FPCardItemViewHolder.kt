/*
 * Binds one FP card info row and styles its subtitle as italic text or as a link. Taps on the
 * subtitle go to the shared listener along with the row's model.
 */
package com.gg.uma.feature.member.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.member.uimodel.FPCardItemModel
import com.dornerel.andztp.R
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.databinding.LayoutFpCardInfoItemBinding
import com.dornerel.mcommerce.android.util.asClickableSpan

class FPCardItemViewHolder(private val binding: LayoutFpCardInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBindData(data: FPCardItemModel, listener: OnClick<Any>) {
        binding.model = data
        if (data.isItalic())
            // Passes the first "O" in the subtitle as a one-character range. With no "O" the range
            // is -1 to 0, and with a null subtitle both ends are null.
            with(CoreUIUtils) { binding.textViewFPCardItemSubTitle.setItalicText(data.subTitle ?: "", data.subTitle?.indexOf("O"), data.subTitle?.indexOf("O")?.plus(1)) }
        else if (data.isLink())
            // The span's own tap action is empty, so taps reach the caller only through the click
            // listener set in onLinkClick.
            binding.textViewFPCardItemSubTitle.text = data.subTitle?.asClickableSpan("here", color = R.color.uma_secondary_1, isUnderLine = true) {}
        binding.position = absoluteAdapterPosition
        onLinkClick(listener, data)
        binding.executePendingBindings()
    }

    private fun onLinkClick(listener: OnClick<Any>, data: FPCardItemModel) {
        binding.textViewFPCardItemSubTitle.setOnClickListener {
            listener.onClick(it, data)
        }
    }
}
