/*
 * Binds the all-coupons refine header row by handing the data, click listener and optional deals
 * view model to the generated binding. It then installs a checked-change listener on the
 * sort/filter pill group, replacing any previous one on each bind. When a pill is checked, the
 * listener moves accessibility focus to it, announces the filtered result count, and scrolls the
 * pill strip so the pill sits near mid-screen. executePendingBindings runs last so the row shows
 * current data immediately.
 */
package com.gg.uma.feature.deals.viewholder

import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.HorizontalScrollView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.google.android.material.chip.Chip
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAllCouponsRefineBinding
import com.dornerel.mcommerce.android.util.Utils

class AllCouponsHeaderViewHolder(
    private val viewBinding: ViewholderAllCouponsRefineBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val allDealsViewModel: DealsAllViewModel? = null
) : BaseViewHolder<AllCouponsHeaderTextUiModel>(
    viewBinding.root
) {

    companion object {
        private const val TAG: String = "AllCouponsHeaderViewHolder"
    }

    override fun onBindData(data: AllCouponsHeaderTextUiModel) {

        viewBinding.setData(data)
        viewBinding.setListener(onClick)
        allDealsViewModel?.let { vm ->
            viewBinding.setAllDealsViewModel(vm)
        }

        // If the checked id matches no chip, the focus and announcement are skipped, but the
        // scroll call still runs and returns early on its own null lookup.
        viewBinding.dealsSortFilterPills.pillsChipGroup.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<Chip?>(checkedId)?.let { chip ->
                chip.handler?.post {
                    // Move accessibility focus to the selected pill and announce the result count
                    chip.requestFocus()
                    chip.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    Utils.sendAccessibilityMessage(
                        chip.resources.getString(
                            R.string.show_results_cd,
                            allDealsViewModel?.filteredDealsCount?.value
                        )
                    )
                }
            }

            viewBinding.dealsSortFilterPills.pillsHorizontalSv.scrollToPosition<View>(checkedId)
        }

        viewBinding.executePendingBindings()
    }

    /**
     * Centres the child on the device screen width, not the scroller's width, using the child's
     * left offset within the scroll content. For example, with a 1080 px screen (centre 540), a
     * child at left 900 and width 200 gives 900 - 540 + 100 = 460, while a child at left 300 is
     * left of centre and scrolls to 0.
     */
    inline fun <T : View> HorizontalScrollView.scrollToPosition(id: Int) {
        val view: View? = findViewById(id)

        view ?: return

        val positionX = view.left
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenCenterX = screenWidth / 2
        val scrollX = if (positionX < screenCenterX) 0
        else positionX - screenCenterX + view.width / 2
        // The smooth scroll is posted so it runs after any pending layout of the strip.
        post {
            this.smoothScrollTo(scrollX, view.top)
        }
        view.requestFocus()
    }

}
