/*
 * Binds a benefits carousel item and gives its card a spoken description built from the title, the
 * subtitle and the item's place in the list. The caller supplies position and size. Position is
 * zero-based and is announced one-based.
 */
package com.gg.uma.feature.member.viewholder

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselInfoItemBinding
import com.dornerel.mcommerce.android.util.Settings

class FPBenefitsCarouselItemViewHolder(val binding: LayoutFpCarouselInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data: FPBenefitsCarouselItemModel, position: Int, size: Int) {
        binding.model = data

        if(data.isItalic()) {
            with(CoreUIUtils) { binding.textViewFPBenefitsItemSubTitle.setItalicText(data.subTitle ?: "",
                data.subTitle?.indexOf("O"), data.subTitle?.indexOf("O")?.plus(1)) }
        }

        // The delegate is set again on every bind, so its closure always holds this item's
        // position and size rather than those of an earlier item bound to the same recycled view.
        ViewCompat.setAccessibilityDelegate(binding.cardViewBenefitsCarousel, object : AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val title = binding.textViewFPBenefitsItemTitle.text
                // The subtitle's content description is used rather than its visible text.
                val subTitle = binding.textViewFPBenefitsItemSubTitle.contentDescription
                // The string is formatted with position + 1 and size, so position 0 in a list of 5
                // supplies 1 and 5.
                val message = Settings.GetSingltone().appContext?.getString(R.string.ada_showing_item_from_list)?.let { s ->
                    String.format(
                        s, position + 1,
                        size
                    )
                }

                // This replaces the card's description, so the screen reader announces title,
                // subtitle and position as one phrase.
                info.contentDescription = "$title $subTitle. $message"
            }
        })

        binding.executePendingBindings()
    }
}
