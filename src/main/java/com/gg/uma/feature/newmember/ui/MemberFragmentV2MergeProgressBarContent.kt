/*
 * Composable for merge progress: it observes the view model's progress LiveData, starting at 0
 * before any value arrives, and shows it with a localized in-progress message.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.mergeaccount.components.MergeProgressBar
import com.dornerel.mcommerce.android.R

@Composable
fun MemberFragmentV2.MergeProgressBarContent() {
    val progress = memberViewModelV2.mergeProgressValue.observeAsState(0)
    val message = getString(R.string.merge_account_in_progress_msg)
    MergeProgressBar(progress = progress.value, progressMessage = message)
}
