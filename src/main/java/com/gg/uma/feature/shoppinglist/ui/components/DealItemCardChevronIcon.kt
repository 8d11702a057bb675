/*
 * Composable icon content that shows an up chevron while the deal's expanded state is true, and a
 * down chevron otherwise.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.dornerel.andztp.R

class DealItemCardChevronIcon(
    private val data: MyListDealsWithEligibleItemsUiModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The expanded value is read during composition, so a change to it recomposes this icon
        // with the other drawable. The null contentDescription gives accessibility services no
        // label.
        Icon(
            painter =
                painterResource(
                    id =
                        if (data.expandedState.value) {
                            R.drawable.chevron_up_outlined_16
                        } else {
                            R.drawable.chevron_down_outlined_16
                        }
                ),
            contentDescription = null
        )
    }
}
