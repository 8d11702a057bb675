/*
 * Click handler for the show more/less label. It flips the model's expanded flag and asks the
 * adapter to rebind this holder's row, so the title is laid out again.
 */
package com.gg.uma.feature.productdetail.adapter

import android.view.View
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel

class ShowMoreLessToggleAction(
    private val detail: ProductDetailUiModel,
    private val adapter: ProductDetailsAdapter,
    private val holder: ProductDetailsAdapter.ProductDetailsViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        detail.isExpanded = !detail.isExpanded
        adapter.notifyItemChanged(holder.absoluteAdapterPosition)
    }
}
