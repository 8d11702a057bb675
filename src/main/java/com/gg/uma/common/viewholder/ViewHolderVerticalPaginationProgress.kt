/*
 * Wraps the pagination-progress binding so a VerticalPaginationProgress item shows as a loading
 * row in a list.
 */
package com.gg.uma.common.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.model.VerticalPaginationProgress
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding

class ViewHolderVerticalPaginationProgress(binder: ViewholderVerticalPaginationProgressBinding) :
    BaseViewHolder<VerticalPaginationProgress>(binder.root) {

    /**
     * The model holds only its layout id, so there is nothing to bind.
     */
    override fun onBindData(data: VerticalPaginationProgress) {

    }
}
