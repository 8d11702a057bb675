package com.gg.uma.feature.cartv2.viewholder

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Substitution product card without offers: the layout shows the product through its variables,
 * and picking the card (radio button or selection button) is passed on to the substitution flow,
 * as the card with offers does.
 */
class CartSubstitutionCardViewHolder(
    private val viewBinding: ViewholderSubstitutionCardBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isSearchResults: Boolean = false,
    private val shouldAnimateScroll: Boolean = false,
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Binds the substitution product card; data must be a ProductModel.
     */
    override fun onBindData(data: BaseUiModel) {
        val productItem = data as ProductModel
        viewBinding.dataModel = productItem
        viewBinding.listener = onClick
        viewBinding.position = absoluteAdapterPosition
        viewBinding.isSearchScreen = isSearchResults
        viewBinding.viewModel = onClick as SubstitutionV2FlowViewModel

        viewBinding.rbSelectedSubstitute.setOnClickListener {
            viewBinding.rbSelectedSubstitute.isChecked = true
            onClick.onClick(data, viewBinding.position, "SUBSTITUTION_SELECT_CLICKED", viewBinding.rbSelectedSubstitute)
        }

        viewBinding.substitutionSelected.setOnClickListener {
            (viewBinding.viewModel as SubstitutionV2FlowViewModel).isPreferenceSelected = true
            // Accessibility focus moves to the tapped view so screen readers announce the choice.
            it?.let { v ->
                v.isSelected = true
                v.requestFocus()
                v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                v.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                onClick.onClick(data, viewBinding.position, "SUBSTITUTION_SELECT_CLICKED", viewBinding.substitutionSelected)
            }
        }
        viewBinding.executePendingBindings()
    }
}
