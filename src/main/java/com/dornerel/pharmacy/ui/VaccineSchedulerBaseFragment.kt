/*
 * Base for steps of the vaccine scheduling flow that keeps a host's stepper in sync. It reports
 * whether the stepper should show on creation and when the fragment is shown again, and re-sends
 * its step position then and whenever the menu is prepared. The listener and position are set from
 * outside, so a listener assigned after onCreate misses the first visibility update.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.PharmacyFlowHelper

abstract class VaccineSchedulerBaseFragment : PharmacyBaseFragment() {

    var stepProgressListener: StepProgressListener? = null
    var stepViewPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        stepProgressListener?.updateStepperVisibility(shouldShowStepperView())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            stepProgressListener?.updateStepperVisibility(shouldShowStepperView())
            stepViewPosition?.let {
                stepProgressListener?.updateCurrentStep(it)
            }
        }
    }

    fun replaceFragment(fragment: Fragment, fragmentTag: String? = fragment.javaClass.simpleName, currentFragmentTag: String?, container: Int) {
        replaceFragment(fragment, fragmentTag, currentFragmentTag, container, parentFragmentManager)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only a visible fragment acts, so hidden fragments further back do not overwrite the
        // current step.
        if (isVisible) {
            super.onPrepareOptionsMenu(menu)
            stepViewPosition?.let {
                stepProgressListener?.updateCurrentStep(it)
            }
            menu?.findItem(R.id.menu_skip)?.isVisible = false
        }
    }

    /**
     * The stepper is hidden in the unified flow; a null flag counts as not unified, so the stepper
     * shows.
     */
    protected open fun shouldShowStepperView(): Boolean {
        var isFlowUnified: Boolean? = false
        PharmacyFlowHelper.isUnifiedFlow?.apply { isFlowUnified = this }
        return !isFlowUnified!!
    }

}
