/*
 * Binds the list screen's filter pill row. It passes the optional view model to the data binding
 * and makes whichever chip becomes checked take both input focus and accessibility focus. The
 * bound data object is not read here.
 */
package com.gg.uma.feature.mylist

import android.view.accessibility.AccessibilityNodeInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.google.android.material.chip.Chip
import com.dornerel.mcommerce.android.databinding.ViewholderMylistSortFilterPillsBinding

class MyListFilterPillsViewHolder(
    private val viewBinding: ViewholderMylistSortFilterPillsBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val myListViewModel: MyListViewModel? = null,
) : BaseViewHolder<MyListFilterPillsUiModel>(viewBinding.root) {

    override fun onBindData(data: MyListFilterPillsUiModel) {
        myListViewModel?.let {
            viewBinding.myListViewModel = it
        }
        viewBinding.chipgroupMylistFilters.setOnCheckedChangeListener { group, checkId ->
            // Move focus and accessibility focus to the newly checked chip
            group.findViewById<Chip>(checkId)?.run {
                // Posting waits until the chip group has finished updating its checked state. A
                // chip that is not attached has a null handler, so nothing is posted for it.
                handler?.post {
                    requestFocus()
                    performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }
            }
        }
        // Applies the view model variable at once rather than on the next frame, so the pills show
        // their state the first time the row is drawn.
        viewBinding.executePendingBindings()
    }

}
