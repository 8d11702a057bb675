/*
 * Hosts the schedule-and-save graph and picks its first screen from the arguments and the
 * activity's view model. The companion keys let callers build the bundle with the same strings
 * that getStartDestination and the destinations read. The learn-more screen comes first when
 * requested, and the other two screens depend on whether the user is new to the feature.
 */
package com.gg.uma.common.container

import android.os.Bundle
import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScheduleAndSaveContainerFragment :
    BaseContainerFragment(R.layout.fragment_save_schedule_container, true) {

    companion object {
        val TAG: String = "ScheduleAndSaveContainerFragment"
        const val INFO_ICON = "INFO_ICON"
        const val SCHEDULE_SAVE_INFO = "SCHEDULE_SAVE_INFO"
        const val PRODUCT_TITLE = "PRODUCT_TITLE"
        const val PRODUCT_DESC = "PRODUCT_DESC"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val PRODUCT_QTY = "PRODUCT_QTY"
        const val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        const val PRODUCT_TRACKING = "PRODUCT_TRACKING"
        const val PRODUCT_ORIGINAL_PRICE = "ORIGINAL_PRICE"
        const val PRODUCT_SCHEDULED_DATE = "PRODUCT_SCHEDULED_DATE"
        const val PRODUCT_SUBSCRIBED = "PRODUCT_SUBSCRIBED"
        const val SCHEDULE_AND_SAVE_INFO_ICON = "SCHEDULE_AND_SAVE_INFO_ICON"
        const val IS_SUBSCRIBED = "IS_SUBSCRIBED"
        const val SNS_CHECKBOX_CHECKED_STATUS = "SNS_CHECKBOX_CHECKED_STATUS"

        @JvmStatic
        fun newInstance(): ScheduleAndSaveContainerFragment {
            return ScheduleAndSaveContainerFragment()
        }

        /**
         * Attaches the bundle as arguments. With null, getStartDestination skips the argument
         * check and uses only the view-model test.
         */
        @JvmStatic
        fun newInstance(bundleArgs: Bundle? = null): ScheduleAndSaveContainerFragment {
            return ScheduleAndSaveContainerFragment().apply {
                arguments = bundleArgs
            }
        }
    }
    /**
     * Lazy and cast from context, so the first read must come after the fragment is attached to a
     * MainActivity; otherwise the cast throws.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    override fun getContainerId(): Int = R.id.schedule_save_fragment_container

    override fun getGraphId(): Int = R.navigation.nav_graph_save_schedule

    /**
     * The learn-more screen wins whenever INFO_ICON exactly equals SCHEDULE_AND_SAVE_INFO_ICON,
     * case included. A missing key gives null, which matches nothing, so new users then get the
     * frequency picker and other users get the save-and-schedule screen.
     */
    override fun getStartDestination(): Int {
        arguments?.let { argument ->
            if (argument.getString(INFO_ICON)
                    .equals(SCHEDULE_AND_SAVE_INFO_ICON, ignoreCase = false)
            ) {
                return R.id.scheduleAndSaveLearnMoreFragment
            }
        }

        return if (nMainActivityViewModel.isNewSnSUser())
            R.id.setYourFrequencyFragment
        else R.id.saveAndScheduleFragment
    }
}
