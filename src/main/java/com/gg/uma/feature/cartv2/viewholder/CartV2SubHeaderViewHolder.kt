/*
 * Binds a cart sub-header row. onBindData accepts only a ProductModel with a non-null description
 * and pushes that text into the layout. The close-all icon is wired separately by setCloseAllCL.
 * Its click reads productList at tap time, so setProductList only has to run before the user taps.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity

class CartV2SubHeaderViewHolder(private val viewBinding: ViewholderCartItemSubheaderBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    companion object {
        private val TAG = "CartV2SubHeaderViewHolder"
    }

    private var productList: List<ProductModel> = listOf()

    override fun onBindData(data: BaseUiModel) {
        // A null description below raises the same ClassCastException and message as a wrong data
        // type does.
        if (data !is ProductModel) throw ClassCastException("${TAG} requires data of type ${ProductModel::class.simpleName} but ${data.javaClass.simpleName} was provided")
        val subHeaderText = data.description
        if (subHeaderText == null) {
            throw ClassCastException("${TAG} requires data of type ${ProductModel::class.simpleName} but ${data.javaClass.simpleName} was provided")
        } else {
            viewBinding.subheader = subHeaderText
            viewBinding.executePendingBindings()
        }
    }

    fun setCloseAllCL(pos: Int) {
        // pos is captured when this is called. The list is read on click, and the root context
        // must be a MainActivity or the cast throws ClassCastException.
        viewBinding.ivCloseAll.setOnClickListener {
            (viewBinding.root.context as MainActivity).productListener.onItemRemoved(productList, pos, true)
        }
    }

    fun setProductList(products: List<ProductModel>) {
        this.productList = products
    }
}
