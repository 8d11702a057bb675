/*
 * Fills one menu row with its label, gives the layout binding the fragment and the row position,
 * and sets an accessibility description.
 */
package com.gg.uma.feature.legal.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.legal.LegalAndAboutFragment
import com.gg.uma.feature.legal.model.LegalAndAboutMenuOptions
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemMenuLegalAndAboutBinding
import com.dornerel.mcommerce.android.util.BannerUtils

class LegalAndAboutViewHolder(private val itemBinding: ItemMenuLegalAndAboutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(title: LegalAndAboutMenuOptions, position: Int, fragment: LegalAndAboutFragment) {
        itemBinding.tvItemMenuOptionLegalAndAbout.text = title.subTitle
        itemBinding.fragment = fragment
        // The position goes through setVariable with its BR id, so layout expressions can read it.
        itemBinding.setVariable(BR.position, position)
        // Talkback reads the link prefix string followed by the label; a null label appends the
        // text null.
        itemBinding.itemOption.contentDescription = BannerUtils.getString(R.string.link_for_talk_back_view_binding) + title.subTitle
    }
}
