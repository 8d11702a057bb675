/*
 * Binds a section header. The text model always goes to the data-binding layout, and while the
 * section-header flag is on, a Compose view in the same layout also renders the title.
 */
package com.gg.uma.feature.deals.viewholder

import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.HeaderTextUiModel
import com.gg.uma.ui.compose.deals.CategoriesSubTabSectionHeaders
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HeaderViewHolder(
    private val viewBinding: ViewholderHeaderBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<HeaderTextUiModel>(viewBinding.root) {

    override fun onBindData(data: HeaderTextUiModel) {
        viewBinding.data = data
        // The flag is checked on every bind, so a changed value applies from the next bind onward.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            // setContent replaces any earlier composition of this view, so a recycled row shows
            // the title of the header it is now bound to.
            viewBinding.savingsSectionHeaderComposeView.setContent {
                MaterialTheme {
                    CategoriesSubTabSectionHeaders(
                        title = data.text,
                    )
                }
            }
        }
        viewBinding.executePendingBindings()
    }
    companion object {
        fun create(viewBinding: ViewholderHeaderBinding, onClick: OnClick<BaseUiModel>) =
            HeaderViewHolder(viewBinding, onClick)
        private const val TAG = "HeaderViewHolder"
    }
}
