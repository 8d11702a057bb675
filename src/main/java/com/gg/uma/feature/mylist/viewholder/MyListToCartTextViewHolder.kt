/*
 * Holds the text row of the list-to-cart screen. The standard onBindData does nothing, and bind
 * only flushes pending bindings.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemTextBinding
import com.dornerel.mcommerce.android.model.ProductModel

class MyListToCartTextViewHolder(
        val viewBinding: ViewholderListToCartItemTextBinding
) : BaseViewHolder<ProductModel>(viewBinding.root) {
    /**
     * Left empty, so binding through the base holder path changes nothing in the view.
     */
    override fun onBindData(data: ProductModel) {

    }

    /**
     * None of the three arguments is read. The call only applies bindings already queued on
     * viewBinding.
     */
    fun bind(productModel: ProductModel, position: Int, products: List<ProductModel>) {
        viewBinding.executePendingBindings()
    }

    companion object {
        /**
         * Fixed tag string exposed through getTAG.
         */
        private val TAG: String = "MyListToCartTextViewHolder"

        fun getTAG(): String = TAG
    }
}
