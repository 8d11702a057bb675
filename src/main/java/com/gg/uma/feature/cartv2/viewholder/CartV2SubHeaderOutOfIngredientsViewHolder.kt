/*
 * Binds a sub-header row by setting its text to the ProductModel's description and flushing the
 * binding at once.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderOutOfIngredientsBinding
import com.dornerel.mcommerce.android.model.ProductModel

class CartV2SubHeaderOutOfIngredientsViewHolder(
    private val viewBinding: ViewholderCartItemSubheaderOutOfIngredientsBinding,
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        (data as? ProductModel)?.description?.let {
            viewBinding.apply {
                subheader = it
                executePendingBindings()
            }
        } ?: throw ClassCastException("$TAG requires data of type ${ProductModel::class.simpleName} but ${data.javaClass.simpleName} was provided")
    }

    companion object {
        private val TAG = "CartV2SubHeaderOutOfIngredientsViewHolder"
    }
}
