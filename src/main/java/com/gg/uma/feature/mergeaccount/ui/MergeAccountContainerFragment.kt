/*
 * Hosts the merge-account navigation graph and owns the view model that all of its screens share.
 * Child screens reach this container through their parentFragment chain to read the view model,
 * leave the flow, show the account-limit bottom sheet or show a retry dialog. The view model is
 * created in onCreate, so it exists before any child view is built.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountContainerViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Utils

class MergeAccountContainerFragment : BaseContainerFragment(R.layout.fragment_merge_account_container), DeeplinkProtocol {

    companion object {
        val TAG = "MergeAccountContainerFragment"
        const val STORE_ENROLLMENT = "STORE_ENROLLMENT"
        const val ONLINE_LABEL = "online"
        const val IN_STORE_LABEL = "in store"
        /**
         * Verification attempt markers: -1 means not yet verified, counting starts at 0, and 3 is
         * the limit.
         */
        const val UNVERIFIED_VERIFICATION_ATTEMPT = -1
        const val INITIAL_VERIFICATION_ATTEMPT = 0
        const val MAX_VERIFICATION_ATTEMPT = 3
        /**
         * Total number of steps on the progress slider shown by each screen in the flow.
         */
        const val MergeAccountSliderMaxStep = 4
        const val MAX_ACCOUNTS_TO_MERGE = 9

        /**
         * Any given bundle, null included, becomes the fragment arguments unchanged.
         */
        @JvmStatic
        fun newInstance(bundleArgs: Bundle? = null): MergeAccountContainerFragment =
            MergeAccountContainerFragment().apply {
                arguments = bundleArgs
            }
    }

    lateinit var mergedAccountContainerViewModel: MergeAccountContainerViewModel

    override fun getGraphId(): Int = R.navigation.nav_graph_merge_account

    override fun getStartDestination(): Int = R.id.mergeAccountFragment

    override fun getContainerId() = R.id.merge_account_fragment_container

    override fun getPushSection(): String = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()
    }


    /**
     * Scoped to this container, so every child screen that reads the field gets the same instance.
     * That instance survives configuration changes.
     */
    private fun setUpViewModel() {
        mergedAccountContainerViewModel =
            ViewModelProvider(this, MergeAccountContainerViewModel.Factory(ProfileRepository())).get(
                MergeAccountContainerViewModel::class.java
            )
    }

    /**
     * The flow-type string tells the sheet which message to show. The sheet is placed on the same
     * fragment manager that holds this container.
     */
    fun showMergeAccountInfoBottomSheet() {
        val mergeAccountInfoBottomSheet = MergeAccountInfoBottomSheet.getInstanceWithBundle(
            "FLOW_TYPE_MORE_THAN_MAX_LIMIT_ACCOUNT"
        )
        mergeAccountInfoBottomSheet.show(
            parentFragmentManager, MergeAccountInfoBottomSheet.TAG
        )
    }

    /**
     * Called with the defaults, as the close action does: no result is published, the container is
     * popped, and the skip status is recorded. With navigateToMemberScreen set, the status is
     * posted as a fragment result before the pop.
     */
    fun exitMergeAccountFlow(skipCall: Boolean = true, navigateToMemberScreen: Boolean = false, status: String? = null) {
        if (navigateToMemberScreen) {
            setFragmentResult(
                "navigate_to_member_screen",
                bundleOf("merge_account_status" to status)
            )
        }
        parentFragmentManager.popBackStack()
        if (skipCall)
        mergedAccountContainerViewModel.updateMergeAccountSkipStatus()
    }

    fun showErrorAlertDialog(tryAgain: () -> Unit) {
        // The dialog appears only while the screen is visible. Its retry button runs tryAgain, and
        // its dismiss button just closes it.
        if (isScreenVisible()) {
            Utils.showAlertMessageDialog(
                getString(R.string.service_problem),
                "Sorry, we're having technical difficulties, please check back later.",
                getRetryDialogButton(DialogInterface.OnClickListener { _, _ -> tryAgain.invoke() }, getString(R.string.try_again)),
                null,
                getDismissDialogButton(DialogInterface.OnClickListener { di, _ -> di?.dismiss() }),
                null,
                null
            )
        }
    }
}
