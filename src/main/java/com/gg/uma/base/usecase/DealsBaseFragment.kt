/*
 * Base fragment for deal screens that provides shared error dialogs, navigation to the FP and
 * rewards destinations, and a visibility flag. On resume, and whenever the fragment is shown again
 * after being hidden, it sets the window's soft-input mode and runs the app review eligibility
 * check. Error handling starts in showErrorAlertDialog, which maps a message key to dialog texts
 * for showErrorDialog. A positive button tagged with the generic action calls reloadData, which
 * subclasses override to fetch their content again.
 */
package com.gg.uma.base.usecase

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

abstract class DealsBaseFragment(layout: Int) : BaseFragment(layout) {

    /**
     * Written by screenVisible and setFragmentVisible and read through isFragmentVisible(); it
     * stays false until a caller reports the screen as visible.
     */
    private var isFragmentVisible: Boolean = false

    /**
     * The default does nothing; it is the retry hook called from the positive button of dialogs
     * whose action is the generic error action.
     */
    open fun reloadData() {}

    open fun screenVisible(isVisible: Boolean) {
        isFragmentVisible = isVisible
        getLoggingTag()
    }

    override fun onResume() {
        super.onResume()
        // Adjust-nothing keeps the layout from resizing or panning when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        checkEligibilityAndShowAppReviewDialog()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments that are shown and hidden do not get onResume again, so the review check is
        // repeated here when the fragment becomes visible.
        if (!hidden) {
            checkEligibilityAndShowAppReviewDialog()
        }
    }


    fun showErrorAlertDialog(errorMessage: String) {

        // A "204" code gets the same dialog as the generic key, and a message that matches none of
        // the four branches shows no dialog.
        if (errorMessage == "Generic Error Action") {
            showErrorDialog(
                getString(R.string.service_problem),
                getString(R.string.clip_error_dialog_desc),
                getString(R.string.try_again),
                getString(com.dornerel.andztp.R.string.cancel),
                "Generic Error Action"
            )
        } else if (errorMessage == "204") {
            showErrorDialog(
                getString(R.string.service_problem),
                getString(R.string.clip_error_dialog_desc),
                getString(R.string.try_again),
                getString(com.dornerel.andztp.R.string.cancel),
                "Generic Error Action"
            )
        } else if (errorMessage == getString(R.string.internet_not_enabled)) {
            // Passing null for the negative text gives a single OK button, and with no action that
            // button only dismisses the dialog.
            showErrorDialog(
                getString(R.string.network_problem_title),
                getString(R.string.no_internet_connection),
                getString(R.string.ok),
                null
            )
        } else if (errorMessage == "Partner Promo API Error Action") {
            showErrorDialog(
                getString(R.string.unable_to_load_page),
                getString(R.string.sorry_we_could_not_load_page),
                getString(R.string.try_again),
                getString(R.string.dismiss_placeholder),
                "Generic Error Action"
            )
        }
    }


    fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null
    ) {
        val posBtn = positiveButton?.let {
            DialogButton(it) { dialog, _ ->
                if (action == "Generic Error Action") reloadData()
                dialog.dismiss()
            }
        }
        val negBtn = negativeButton?.let {
            DialogButton(it) { dialog, _ ->
                dialog.dismiss()
            }
        }
        Utils.showMessageDialog(title, desc, posBtn, negBtn, null, Gravity.CENTER)
    }

    fun navigateDealsToFPFragment(bundle: Bundle? = null) {
        FPUtils.setHeaderTitleBackground(true)
        // The caller's extras are copied into a fresh Bundle, so a null bundle navigates with
        // empty arguments.
        val args = Bundle().apply {
            bundle?.let { putAll(it) }
        }
        navigateSafely(R.id.action_launchPad_to_fpFragment, args)
    }

    fun navigateDealsToRewardsFragment(bundle: Bundle? = null) {
        FPUtils.setHeaderTitleBackground(true)
        val args = Bundle().apply {
            bundle?.let { putAll(it) }
        }
        navigateSafely(R.id.action_launchPad_to_rewardsFragment, args)
    }

    protected fun isFragmentVisible() = isFragmentVisible

    protected fun setFragmentVisible(isFragmentVisible: Boolean) {
        this.isFragmentVisible = isFragmentVisible
    }

    companion object {
        private const val TAG = "DealsBaseFragment"
        private const val SWIPE_ICON_PADDING = 6
    }
}
