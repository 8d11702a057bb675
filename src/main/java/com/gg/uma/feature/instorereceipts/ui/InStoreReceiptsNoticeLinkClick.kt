package com.gg.uma.feature.instorereceipts.ui

import android.view.View
import com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel
import com.dornerel.mcommerce.android.R

/**
 * Its R is com.dornerel.mcommerce.android.R, unlike the andztp R of the other handlers.
 */
internal class InStoreReceiptsNoticeLinkClick(
    private val viewModel: InStoreReceiptsViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.onClick(view, R.string.notice_link)
    }
}
