/*
 * Flags modifier groups that still need selections, which lets callers locate the first incomplete
 * one.
 */
package com.gg.uma.feature.productdetail.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel

// Returns the index of a required modifier whose checked options are fewer than its minimum selection, else null.
internal val MTOCakeProductDetailsViewModelScrollPosition = { index: Int, item: BaseUiModel ->
    (item as? MTOModifiersUiModel)?.let {
        // A minSelect of zero or less marks the group optional, so it is never flagged.
        if (it.minSelect > 0) {
            // For these four chip controls, the checkable choices sit one level down, inside each
            // option's customizationOptions.
            val checkedItemCount = if (setOf(
                    "border-color-chip",
                    "frosting-color-chip",
                    "piped-color-chip",
                    "message-color-chip"
                )
                    .contains(it.controlType)
            ) {
                // Adds up checked sub-options across every option. For example, options with 1 and
                // 2 checked sub-options give 3.
                it.options?.sumOf {
                    (it as? MTOOptionsUiModel)?.customizationOptions?.count { (it as? MTOOptionsUiModel)?.isChecked == true }
                        ?: 0
                } ?: 0
            } else it.options?.count { (it as? MTOOptionsUiModel)?.isChecked == true }
            // Missing options count as zero, so a group with minSelect 1 and null options returns
            // its index.
            if ((checkedItemCount ?: 0) < it.minSelect) index else null
        } else null
    }
}
