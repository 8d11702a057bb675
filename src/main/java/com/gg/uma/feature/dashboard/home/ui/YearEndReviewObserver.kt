/*
 * Reacts to a list of year-end review items on the home screen. With processDeeplink set, it
 * dismisses any snackbar in the shared holder, then shows a toast. Tapping the toast opens the
 * year-end review, but only if the current fragment is the dashboard. In every case it then tells
 * the HomeFragment to show its year-end review banner.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View

import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.gg.uma.feature.personalization.yearendreview.showYearEndToast
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2

import kotlin.jvm.internal.Ref

internal class YearEndReviewObserver(
    private val processDeeplink: Boolean,
    private val yearEndReviewSnackBar: Ref.ObjectRef<CustomSnackbarV2?>,
    private val homeFragment: HomeFragment
) : (List<YearEndItem>) -> Unit {
    override fun invoke(items: List<YearEndItem>) {
        if (processDeeplink) {
            // The holder may be empty, and a null element skips the dismiss.
            yearEndReviewSnackBar.element?.dismiss()
            // Tapping the toast opens the year-end review from the dashboard
            showYearEndToast(
                homeFragment.activity,
                "Your Year-End Review is ready! Play My Wrap",
                0,
                View.OnClickListener { Utils.getUMACurrentFragment(homeFragment.activity as BaseActivity?).let { if (it is DashBoardFragment) it.navigateDirectlyToUMAYearEndFragment(null) } },
                true
            )?.show()
        }
        homeFragment.showYearEndReviewBanner()
    }
}
