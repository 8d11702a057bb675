/*
 * Shows a merge-account progress screen whose bar advances on a fixed timer and then leaves the
 * screen. The view model holds the numeric progress, and its LiveData feeds a Compose progress
 * indicator drawn inside the bound layout. After the view is created, the fragment starts
 * observing, pushes the current value once, and starts a timer; each tick then updates the value
 * on the UI thread. The timer is cancelled when the view is destroyed.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel
import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountProcessBinding
import java.util.Timer
import java.util.TimerTask

class MergeAccountProcessFragment :
    BaseFragment(R.layout.fragment_merge_account_process), DeeplinkProtocol {

    companion object {
        /**
         * Used as both the first delay and the repeat period, so ticks come every 10 seconds.
         */
        private const val COUNT_DOWN_DELAY = 10000L
        const val TWENTY = 20
        const val FORTY = 40
        const val SIXTY = 60
        const val EIGHTY = 80
    }

    private var analyticsTimer: Timer? = null

    private val mergeAccountProcessViewModel: MergeAccountProcessViewModel by viewModels {
        MergeAccountProcessViewModel.Factory()
    }

    private var binding: FragmentMergeAccountProcessBinding? = null

    override fun getPushSection(): String {
        return "magicalPush"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewmodel = mergeAccountProcessViewModel
        observeProgressAction()
        // Pushes the stored value before the first tick, so the bar is not blank for the first ten
        // seconds.
        mergeAccountProcessViewModel.initData(mergeAccountProcessViewModel.progressPercentage)
        startTimer()
    }

    private fun observeProgressAction() {
        mergeAccountProcessViewModel.mergeProgressPercentage.observe(
            viewLifecycleOwner
        ) {
            // Each emission replaces the Compose content with a new indicator showing the latest
            // value.
            binding?.mergeAccountProgressView?.apply {
                setContent {
                    MaterialTheme {
                        CustomLinearProgressIndicator(
                            progress = it,
                            showProgressText = false
                        )
                    }
                }
            }
        }
    }

    // Advances the progress by a step each interval; once it reaches the last step, leaves the screen.
    private fun startTimer() {
        // Stops any earlier timer so that two timers never advance the same value.
        analyticsTimer?.cancel()

        analyticsTimer = Timer()
        analyticsTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // Starting from 0, ticks give 20, 40, 60 and 80 by 40 seconds, and the tick at
                    // 50 seconds exits.
                    if (mergeAccountProcessViewModel.progressPercentage < EIGHTY) {
                        mergeAccountProcessViewModel.progressPercentage += TWENTY
                        mergeAccountProcessViewModel.initData(
                            mergeAccountProcessViewModel.progressPercentage
                        )
                    } else {
                        // This cancels only the task, not the timer; onDestroyView releases the
                        // timer.
                        cancel()
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }, COUNT_DOWN_DELAY, COUNT_DOWN_DELAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        analyticsTimer?.cancel()
        analyticsTimer = null
    }
}
