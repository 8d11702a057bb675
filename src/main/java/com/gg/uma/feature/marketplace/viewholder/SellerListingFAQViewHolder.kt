/*
 * Binds one FAQ entry and makes it expand or collapse when tapped. The model goes to the layout
 * first, and then a click listener on the accessibility view toggles the answer. The open or
 * closed state lives only in the answer view's visibility, not in the model.
 */
package com.gg.uma.feature.marketplace.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel
import com.dornerel.coreui.util.isVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBinding

class SellerListingFAQViewHolder(private val binding: ViewholderSellerlistFaqItemBinding) : BaseViewHolder<SellerListFAQUiModel>(binding.root) {

    override fun onBindData(data: SellerListFAQUiModel) {
        binding.apply {
            model = data
            executePendingBindings()
        }

        with(binding){
            // Each bind sets a new listener that replaces the old one, so a recycled view runs
            // only one toggle per tap.
            accessibilityView.setOnClickListener {
                // A visible answer means the entry is expanded. That branch collapses it, shows
                // the drop-down icon, restores the heading color and sets the description to the
                // title plus the expand hint. The other branch does the reverse with the red title
                // and the collapse icon.
                if (binding.txtSellerFaqDescription.isVisible) {
                    binding.txtSellerFaqDescription.visibility = View.GONE
                    binding.ivCollapseIcon.setImageResource(R.drawable.ic_drop_down_feq_item)
                    binding.accessibilityView.contentDescription = " " + binding.txtTitle.text + " " +
                            binding.txtTitle.context.getString(R.string.drop_down_expand_answer_accessibility_for_FAQ)
                    binding.txtTitle.setTextColor((ContextCompat.getColor(binding.txtTitle.context ,R.color.marketplace_category_heading_color)))
                } else {
                    binding.txtTitle.setTextColor((ContextCompat.getColor(binding.txtTitle.context,R.color.marketplace_red_text_color)))
                    binding.txtSellerFaqDescription.visibility = View.VISIBLE
                    binding.ivCollapseIcon.setImageResource(R.drawable.ic_collapse_up_faq_item)
                    binding.accessibilityView.contentDescription = " " + binding.txtTitle.text +
                            binding.txtTitle.context.getString(R.string.drop_down_collapse_accessibility_for_FAQ)
                }
            }
        }
    }
}
