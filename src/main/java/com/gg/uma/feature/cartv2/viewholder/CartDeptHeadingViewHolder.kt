package com.gg.uma.feature.cartv2.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCartDepartmentHeaderBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Department heading row of the cart: the header ProductModel the data mapper puts above each
 * department's products, shown through the layout's product variable.
 */
class CartDeptHeadingViewHolder(private val viewBinding: ViewholderCartDepartmentHeaderBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    companion object {
        private val TAG = "CartDeptHeadingViewHolder"
        private const val ADA_FOCUS_DELAY = 200L
    }

    /**
     * Data must be the department header ProductModel; any other type throws ClassCastException.
     */
    override fun onBindData(data: BaseUiModel) {
        if (data !is ProductModel) throw ClassCastException("${TAG} requires data of type ${ProductModel::class.simpleName} but ${data.javaClass.simpleName} was provided")
        viewBinding.product = data
        viewBinding.executePendingBindings()
    }

    /**
     * Moves accessibility focus to the department title, once the list has settled.
     */
    fun regainAdaFocus() {
        viewBinding.root.postDelayed({
            viewBinding.tvCartDeptTitle.isFocusable = true
            viewBinding.tvCartDeptTitle.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }, ADA_FOCUS_DELAY)
    }
}
